/*
 * Runs when a player joins a level. When level.f_46443_ is false, it pushes the conversion rate,
 * the disabled-feature flags and, if the wallet is enabled, the wallet contents to that player's
 * client. Otherwise it applies the local config's conversion rate and disabled coins to ModItems.
 * With the wallet enabled, it also sends the local autoPickup choice to the server.
 */
package uk.co.altemex.coin.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.item.ModItems;
import uk.co.altemex.coin.packet.PacketHandler;
import uk.co.altemex.coin.packet.SendAutoPickupPacket;
import uk.co.altemex.coin.packet.SendCoinConversionRatePacket;
import uk.co.altemex.coin.packet.SendCoinInventoryPacket;
import uk.co.altemex.coin.packet.SendDisabledFeaturesPacket;

public class WorldJoinEvent {
    public static void onWorldLogin(Player player) {
        Level level = player.m_9236_();
        if (!level.f_46443_) {
            ServerPlayer serverPlayer = (ServerPlayer) player;

            PacketHandler.sendToClient(new SendCoinConversionRatePacket(DCM.modConfig.coinConfig.conversionRate), serverPlayer);
            // The last two flags tell the client whether the wallet and server-side auto pickup
            // are allowed.
            PacketHandler.sendToClient(new SendDisabledFeaturesPacket(DCM.modConfig.coinConfig.disableCopperCoin, DCM.modConfig.coinConfig.disableIronCoin, DCM.modConfig.coinConfig.disableGoldCoin, DCM.modConfig.coinConfig.disablePlatinumCoin, DCM.modConfig.gui.walletEnabled, DCM.modConfig.loot.serverAllowAutoPickup), serverPlayer);   // Disabled Features
            if (DCM.modConfig.gui.walletEnabled) {
                // The wallet is sent only when enabled, matching the check on the other side of
                // this branch.
                PacketHandler.sendToClient(new SendCoinInventoryPacket(serverPlayer), serverPlayer);
            }
        } else {
            ModItems.updateCoinConversion(DCM.modConfig.coinConfig.conversionRate);
            ModItems.updateDisabledCoins(DCM.modConfig.coinConfig.disableCopperCoin, DCM.modConfig.coinConfig.disableIronCoin, DCM.modConfig.coinConfig.disableGoldCoin, DCM.modConfig.coinConfig.disablePlatinumCoin);

            if (DCM.modConfig.gui.walletEnabled) {
                // Sends the same autoPickup flag that the overlay's pickup toggle flips and saves.
                PacketHandler.sendToServer(new SendAutoPickupPacket(DCM.modConfig.loot.autoPickup));
            }
        }
    }
}
