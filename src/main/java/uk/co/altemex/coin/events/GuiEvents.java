/*
 * Client-side handlers for the wallet overlay shown on container screens, registered only when
 * walletEnabled is set. The render hook recomputes the hover flags on the shared static overlay
 * every frame and then draws it. The mouse hooks act on those flags, so a click uses whatever was
 * hovered on the last rendered frame. Dragging the handle moves the overlay, releasing the mouse
 * saves a changed position to config, and clicking a coin slot either deposits the carried
 * matching stack or asks the server for a withdrawal. Creative inventory and non-container screens
 * are ignored by every handler.
 */
package uk.co.altemex.coin.events;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientScreenInputEvent;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.ItemStack;

import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.client.CoinScreenOverlay;
import uk.co.altemex.coin.config.ConfigHandler;
import uk.co.altemex.coin.item.ModItems;
import uk.co.altemex.coin.packet.PacketHandler;
import uk.co.altemex.coin.packet.SendAutoPickupPacket;
import uk.co.altemex.coin.packet.SendCoinDepositPacket;
import uk.co.altemex.coin.packet.SendCoinWithdrawPacket;

public class GuiEvents {

    /**
     * Starts null and is dereferenced by every handler once a container screen is open, so it must
     * be assigned before such a screen appears.
     */
    public static CoinScreenOverlay overlay = null;
    
    public static void registerEvents() {
        // Read once when registerEvents runs. Changing walletEnabled later neither adds nor
        // removes these handlers.
        if (DCM.modConfig.gui.walletEnabled) {
            ClientScreenInputEvent.MOUSE_DRAGGED_PRE.register((mc, screen, mouseX1, mouseY1, button, mouseX2, mouseY2) -> {
                // The creative inventory is itself a container screen, so it is excluded
                // explicitly before the container check.
                if (!(screen instanceof CreativeModeInventoryScreen) && screen instanceof AbstractContainerScreen<?>) {
                    // Edit coordinates if we're hovering over the draggable bounds
                    if (overlay.hoverDrag && button == 0) {
                        // Fixed offsets are subtracted from the cursor. A cursor at (100, 200)
                        // moves the overlay to (86, 119).
                        double newX = mouseX1 - 14;
                        double newY = mouseY1 - 81;
                        // Only left-button drags (button 0) that started over the handle move the
                        // overlay. The event still returns pass, so the screen sees the drag too.
                        overlay.updateCoordinates(newX, newY);
                    }
                }
                return EventResult.pass();
            });
    
            ClientScreenInputEvent.MOUSE_RELEASED_PRE.register((mc, screen, mouseX, mouseY, button) -> {
                if (!(screen instanceof CreativeModeInventoryScreen) && screen instanceof AbstractContainerScreen<?>) {
                    // Save overlay position
                    boolean hasChanged = false;
                    // Config and file are written only when a coordinate differs, so a release
                    // without a drag does nothing. The overlay's doubles are truncated to int when
                    // stored.
                    if (DCM.modConfig.gui.walletGuiX != overlay.guiPositionX) {
                        DCM.modConfig.gui.walletGuiX = (int) overlay.guiPositionX;
                        hasChanged = true;
                    }
                    if (DCM.modConfig.gui.walletGuiY != overlay.guiPositionY) {
                        DCM.modConfig.gui.walletGuiY = (int) overlay.guiPositionY;
                        hasChanged = true;
                    }
    
                    if (hasChanged) {
                        ConfigHandler.save();
                    }
                }
                return EventResult.pass();
            });
            // Click
            ClientScreenInputEvent.MOUSE_CLICKED_PRE.register((mc, screen, mouseX, mouseY, button) -> {
                if (!(screen instanceof CreativeModeInventoryScreen) && screen instanceof AbstractContainerScreen<?>) {
                    // A click on the drag handle is consumed so the screen does not treat it as a
                    // slot click. The movement itself happens in the drag handler.
                    if (overlay.hoverDrag) {
                        return EventResult.interruptTrue();
                    }
                    // Read once and shared by all four coin branches below.
                    ItemStack carriedStack = mc.f_91074_.f_36096_.m_142621_();
                    // The branches are chained with else-if, so at most one region acts per click,
                    // checked in the order copper, iron, gold, platinum, pickup.
                    if (overlay.hoverCopper) {
                        if (carriedStack != null) {
                            // Check if carried stack is the coin type we're interacting with
                            if (carriedStack.m_41720_() == ModItems.COPPER_COIN.get()) {
                                // Deposit coins
                                PacketHandler.sendToServer(new SendCoinDepositPacket(0, carriedStack.m_41613_()));
                                mc.f_91074_.f_36096_.m_142503_(ItemStack.f_41583_);
                                return EventResult.interruptTrue();
                            }
                            // When the deposit test fails and m_41619_ holds for the carried
                            // stack, left click requests 32 coins, or 64 while m_96638_ is true,
                            // and right click requests 1. Other buttons, or a carried stack
                            // failing both tests, reach the final pass and the screen handles the
                            // click normally.
                            if (carriedStack.m_41619_()) {
                                if (button == 0) {
                                    if (Screen.m_96638_()) {
                                        PacketHandler.sendToServer(new SendCoinWithdrawPacket(0, 64));
                                    } else {
                                        PacketHandler.sendToServer(new SendCoinWithdrawPacket(0, 32));
                                    }
                                    return EventResult.interruptTrue();
                                } else if (button == 1) {
                                    PacketHandler.sendToServer(new SendCoinWithdrawPacket(0, 1));
                                    return EventResult.interruptTrue();
                                }
                            }
                        }
                    } else if (overlay.hoverIron) {
                        // Same flow as copper, with coin slot 1 and the iron coin item.
                        if (carriedStack != null) {
                            // Check if carried stack is the coin type we're interacting with
                            if (carriedStack.m_41720_() == ModItems.IRON_COIN.get()) { 
                                // Deposit coins
                                PacketHandler.sendToServer(new SendCoinDepositPacket(1, carriedStack.m_41613_()));
                                mc.f_91074_.f_36096_.m_142503_(ItemStack.f_41583_);
                                return EventResult.interruptTrue();
                            }
                            if (carriedStack.m_41619_()) {
                                if (button == 0) {
                                    if (Screen.m_96638_()) {
                                        PacketHandler.sendToServer(new SendCoinWithdrawPacket(1, 64));
                                    } else {
                                        PacketHandler.sendToServer(new SendCoinWithdrawPacket(1, 32));
                                    }
                                    return EventResult.interruptTrue();
                                } else if (button == 1) {
                                    PacketHandler.sendToServer(new SendCoinWithdrawPacket(1, 1));
                                    return EventResult.interruptTrue();
                                }
                            }
                        }
                    } else if (overlay.hoverGold) {
                        // Same flow as copper, with coin slot 2 and the gold coin item.
                        if (carriedStack != null) {
                            // Check if carried stack is the coin type we're interacting with
                            if (carriedStack.m_41720_() == ModItems.GOLD_COIN.get()) {
                                // Deposit coins
                                PacketHandler.sendToServer(new SendCoinDepositPacket(2, carriedStack.m_41613_()));
                                mc.f_91074_.f_36096_.m_142503_(ItemStack.f_41583_);
                                return EventResult.interruptTrue();
                            }
                            if (carriedStack.m_41619_()) {
                                if (button == 0) {
                                    if (Screen.m_96638_()) {
                                        PacketHandler.sendToServer(new SendCoinWithdrawPacket(2, 64));
                                    } else {
                                        PacketHandler.sendToServer(new SendCoinWithdrawPacket(2, 32));
                                    }
                                    return EventResult.interruptTrue();
                                } else if (button == 1) {
                                    PacketHandler.sendToServer(new SendCoinWithdrawPacket(2, 1));
                                    return EventResult.interruptTrue();
                                }
                            }
                        }
                    } else if (overlay.hoverPlatinum) {
                        // Same flow as copper, with coin slot 3 and the platinum coin item.
                        if (carriedStack != null) {
                            // Check if carried stack is the coin type we're interacting with
                            if (carriedStack.m_41720_() == ModItems.PLATINUM_COIN.get()) { 
                                // Deposit coins
                                PacketHandler.sendToServer(new SendCoinDepositPacket(3, carriedStack.m_41613_()));
                                mc.f_91074_.f_36096_.m_142503_(ItemStack.f_41583_);
                                return EventResult.interruptTrue();
                            }
                            if (carriedStack.m_41619_()) {
                                if (button == 0) {
                                    if (Screen.m_96638_()) {
                                        PacketHandler.sendToServer(new SendCoinWithdrawPacket(3, 64));
                                    } else {
                                        PacketHandler.sendToServer(new SendCoinWithdrawPacket(3, 32));
                                    }
                                    return EventResult.interruptTrue();
                                } else if (button == 1) {
                                    PacketHandler.sendToServer(new SendCoinWithdrawPacket(3, 1));
                                    return EventResult.interruptTrue();
                                }
                            }
                        }
                    } else if (overlay.hoverPickup) {
                        // The toggle works only if serverAllowAutoPickup is set. A left click
                        // flips the local flag, tells the server the new value and saves config.
                        // The click is then passed on rather than consumed.
                        if (DCM.modConfig.loot.serverAllowAutoPickup) {
                            if (button == 0) {
                                DCM.modConfig.loot.autoPickup = !DCM.modConfig.loot.autoPickup;
                                PacketHandler.sendToServer(new SendAutoPickupPacket(DCM.modConfig.loot.autoPickup));
                                ConfigHandler.save();
                            }
                        }
                    }
                }
                return EventResult.pass();
            });
    
            // Runs after the screen has drawn, so the overlay lands on top. Hover flags are taken
            // from the same mouse coordinates used for this frame.
            ClientGuiEvent.RENDER_POST.register((screen, matrices, mouseX, mouseY, delta) -> {
                if (!(screen instanceof CreativeModeInventoryScreen) && screen instanceof AbstractContainerScreen<?>) {
                    // Handle Hovering
                    // Check hovering each frame
                    if (overlay.clickAndDragBounds.contains(mouseX, mouseY)) {
                        overlay.hoverDrag = true;
                    } else {
                        overlay.hoverDrag = false;
                    }
                    if (overlay.copperBounds.contains(mouseX, mouseY)) {
                        overlay.hoverCopper = true;
                    } else {
                        overlay.hoverCopper = false;
                    }
                    if (overlay.ironBounds.contains(mouseX, mouseY)) {
                        overlay.hoverIron = true;
                    } else {
                        overlay.hoverIron = false;
                    }
                    if (overlay.goldBounds.contains(mouseX, mouseY)) {
                        overlay.hoverGold = true;
                    } else {
                        overlay.hoverGold = false;
                    }
                    if (overlay.platinumBounds.contains(mouseX, mouseY)) {
                        overlay.hoverPlatinum = true;
                    } else {
                        overlay.hoverPlatinum = false;
                    }
                    if (overlay.pickupBounds.contains(mouseX, mouseY)) {
                        overlay.hoverPickup = true;
                    } else {
                        overlay.hoverPickup = false;
                    }
                    // Render Wallet GUI
                    overlay.render(matrices);
                }
            });
        }
    }
}
