/*
 * Drives the wallet overlay on the inventory screen through mouse lines. Plain and shift clicks
 * withdraw, a carried stack clicked on a slot deposits, the handle drags the overlay and saves its
 * position, and the toggle switches auto pickup. Each test starts on the inventory screen with no
 * copper or gold and an empty inventory, because all tests share one game and one player.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/**
 * The overlay at its default position: copper at (6, 6), gold at (6, 42), the drag handle at
 * (6, 78) and the pickup toggle at (3, 84).
 */
class OverlayTest {
    private static ServerPlayer steve;

    @BeforeAll
    static void start() throws Exception {
        Game.start(null, "Steve");
        steve = Launcher.players.get(0);
    }

    @BeforeEach
    void emptyInventory() {
        Game.play("screen inventory", "/currency set Steve copper 0", "/currency set Steve gold 0");
        steve.m_150109_().items.clear();
    }

    @Test
    void clicksWithdrawAndDepositCoins() {
        // A left click on copper takes 32 of the 40, leaving 8, which the client copy shows.
        Game.play("/currency set Steve copper 40", "click 10 10 0");
        assertEquals("[32 dotcoinmod:copper_coin]", steve.m_150109_().items.toString());
        assertEquals(8, CoinUtil.copperCoinClient);
        String frame = Game.play("mouse 0 0");
        // The next frame draws the remaining 8 beside the copper icon, and no bound texture is
        // missing.
        assertTrue(frame.contains("text 8 at 17.0,15.0 colour ffffff"));
        assertFalse(frame.contains("Missing texture"));
        // A right click takes a single coin, making 33.
        Game.play("click 10 10 1");
        assertEquals("[33 dotcoinmod:copper_coin]", steve.m_150109_().items.toString());
        // Another left click takes the remaining 7, since fewer than 32 are left.
        Game.play("click 10 10 0");
        assertEquals("[40 dotcoinmod:copper_coin]", steve.m_150109_().items.toString());

        steve.m_150109_().items.clear();
        // The first shift click takes a full stack of 64, and the second takes the remaining 36.
        Game.play("/currency set Steve gold 100", "click 10 46 0 shift", "click 10 46 0 shift");
        assertEquals("[64 dotcoinmod:gold_coin, 36 dotcoinmod:gold_coin]", steve.m_150109_().items.toString());

        steve.m_150109_().items.clear();
        // Of the 20 carried gold, 10 fill the slot to the 500 cap and the other 10 go to the
        // inventory.
        Game.play("/currency set Steve gold 490", "carry dotcoinmod:gold_coin 20", "click 10 10 0", "click 10 46 0");
        // Both the server's and the client's carried stacks end empty.
        assertTrue(steve.f_36096_.m_142621_().m_41619_());
        assertTrue(Minecraft.m_91087_().f_91074_.f_36096_.m_142621_().m_41619_());
        assertEquals(500, CoinUtil.goldCoinClient);
        assertEquals("[10 dotcoinmod:gold_coin]", steve.m_150109_().items.toString());
    }

    @Test
    void coinsTheFullInventoryCannotTakeAreKept() {
        // 2240 tokens fill 35 of the 36 slots, leaving room for only 24 copper beside the 40
        // picked up, so the shift click keeps 100 - 24 = 76 in the wallet.
        Game.play("pickup dotcoinmod:token 2240", "pickup dotcoinmod:copper_coin 40", "/currency set Steve copper 100", "click 10 10 0 shift");
        assertEquals(76, CoinUtil.copperCoinClient);
        // With no inventory room left, the 10 gold over the cap are dropped into the world
        // instead.
        assertTrue(Game.play("/currency set Steve gold 490", "carry dotcoinmod:gold_coin 20", "click 10 46 0").contains("Dropped 10 dotcoinmod:gold_coin"));
    }

    @Test
    void dragMovesOverlayAndReleaseSavesPosition() throws Exception {
        // On the creative and other screens, the handle ignores the drag and prints nothing.
        assertEquals("", Game.play("screen creative", "click 12 81 0", "drag 100 200", "screen other", "click 12 81 0", "drag 100 200"));
        // Releasing after a drag from (12, 81) to (100, 200) writes the new position, 86 and 119,
        // to the config file.
        Game.play("screen inventory", "click 12 81 0", "drag 100 200", "release 100 200");
        JsonObject gui = JsonParser.parseString(Files.readString(Path.of("config/dcm.json"))).getAsJsonObject().getAsJsonObject("gui");
        assertEquals(86, gui.get("walletGuiX").getAsInt());
        assertEquals(119, gui.get("walletGuiY").getAsInt());
        // Dragging back to (14, 81) restores the position that the other tests click against in
        // this shared game.
        Game.play("click 95 200 0", "drag 14 81", "release 14 81");
    }

    @Test
    void toggledAutoPickupPutsCoinsInWallet() {
        // The toggle at (3, 84) turns auto pickup on, so the copper goes to the wallet while the
        // token still goes to the inventory.
        Game.play("click 5 85 0", "pickup dotcoinmod:copper_coin 10", "pickup dotcoinmod:token 1");
        assertEquals(10, CoinUtil.copperCoinClient);
        assertEquals("[1 dotcoinmod:token]", steve.m_150109_().items.toString());

        // A second click turns it off, so the next copper lands in the inventory and the wallet
        // stays at 10.
        Game.play("click 5 85 0", "pickup dotcoinmod:copper_coin 5");
        assertEquals(10, CoinUtil.copperCoinClient);
        assertEquals("[1 dotcoinmod:token, 5 dotcoinmod:copper_coin]", steve.m_150109_().items.toString());
    }
}
