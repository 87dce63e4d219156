/*
 * Checks /currency and /pay with two players. Steve is the first player, the one that play acts
 * for unless a line names another source. Wallets are zeroed before each test directly through the
 * player extension, so each test starts from known totals.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import uk.co.altemex.coin.entity.PlayerEntityExtension;

class CommandsTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start(null, "Steve", "Alex");
    }

    @BeforeEach
    void emptyWallets() {
        for (ServerPlayer player : Launcher.players) {
            ((PlayerEntityExtension) player).getCoinData().setAll(0, 0, 0, 0);
        }
    }

    @Test
    void setPayAndGetMoveAndShowCoins() {
        // Steve's 7 gold minus the 3 sent leaves 4; Alex is told in chat, and "?" lists the four
        // coin names as suggestions.
        assertEquals("""
                Set gold to 7
                Sent 3 gold coins to Alex
                [Alex] Steve sent you 3 gold coins!
                Copper: 0, Iron: 0, Gold: 4, Platinum: 0
                Alex's wallet - Copper: 0, Iron: 0, Gold: 3, Platinum: 0
                [copper, iron, gold, platinum]
                """, Game.play("/currency set Steve gold 7", "/pay Alex gold 3", "/currency get", "/currency get Alex", "/pay Alex ?"));
        // The client copy of the wallet follows the server's, ending at 4.
        assertEquals(4, CoinUtil.goldCoinClient);
    }

    @Test
    void errorsAreReported() {
        // Each row holds a line and the exact text it must print. Alex cannot set or read another
        // wallet, so those commands are unknown to him; console lines print nothing.
        String[][] linesAndOutputs = {
            {"/currency set Steve diamond 5", "Failed to set diamond to 5\n"},
            {"/pay Alex diamond 1", "Failed to send diamond to Alex using typeInt -1! Contact mod developer.\n"},
            {"/currency set Steve iron 2", "Set iron to 2\n"},
            {"/pay Alex iron 3", "Insufficient funds!\n"},
            {"/currency set Steve gold 501", "Integer must not be more than 500, found 501\n"},
            {"/pay Alex gold -1", "Integer must not be less than 0, found -1\n"},
            {"/currency set Bob gold 1", "No player was found\n"},
            {"Alex: /currency set Steve gold 1", "Unknown or incomplete command\n"},
            {"Alex: /currency get Steve", "Unknown or incomplete command\n"},
            {"Alex: /currency ?", "[get]\n"},
            {"console: /currency get", ""},
            {"console: /pay Alex iron 1", ""},
        };
        for (String[] lineAndOutput : linesAndOutputs) {
            assertEquals(lineAndOutput[1], Game.play(lineAndOutput[0]), lineAndOutput[0]);
        }
        // What no longer fits the receiver's wallet goes to the receiver's inventory
        Game.play("/currency set Alex copper 450", "/currency set Steve copper 100", "/pay Alex copper 100");
        // 450 plus 100 overflows the 500 slot by 50, which is exactly the stack found in Alex's
        // inventory.
        assertEquals("Alex's wallet - Copper: 500, Iron: 0, Gold: 0, Platinum: 0\n", Game.play("console: /currency get Alex"));
        // Index 1 is Alex, in the order the players were started.
        assertEquals("[50 dotcoinmod:copper_coin]", Launcher.players.get(1).m_150109_().items.toString());
    }
}
