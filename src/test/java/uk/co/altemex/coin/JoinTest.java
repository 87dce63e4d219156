/*
 * Starts with no players and a config that turns client auto pickup on, sets the rate to 50 and
 * disables iron. It saves two players whose wallets are 1, 2, 3 and 4 and whose auto pickup
 * choices differ, then rejoins them from the save. The test checks that the wallet comes back from
 * saved data, that joining sends the wallet and the server's coin settings to the client, and that
 * both players end with auto pickup on.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import uk.co.altemex.coin.entity.PlayerEntityExtension;

class JoinTest {
    @Test
    void savedWalletComesBackAndJoinSyncsBothSides() throws Exception {
        Game.start("{\"loot\": {\"autoPickup\": true}, \"coinConfig\": {\"conversionRate\": 50, \"disableIronCoin\": true}}");
        for (String name : new String[] {"Steve", "Alex"}) {
            ServerPlayer player = new ServerPlayer(Launcher.level, name);
            ((PlayerEntityExtension) player).getCoinData().setAll(1, 2, 3, 4);
            ((PlayerEntityExtension) player).setAutoPickup(name.equals("Alex"));
            Launcher.players.add(player);
        }
        // Saving while both players are listed stores the values just set; clearing the list makes
        // join read them back.
        Launcher.save();
        Launcher.players.clear();
        Launcher.join("Steve");
        Launcher.join("Alex");

        for (ServerPlayer player : Launcher.players) {
            assertEquals(3, ((PlayerEntityExtension) player).getCoinData().getValue(2));
            // Alex's choice comes from the saved data, Steve's from his client's config
            assertTrue(((PlayerEntityExtension) player).isAutoPickupEnabled());
        }
        // The client copy equals the wallet of the last player to join, which is 1, 2, 3 and 4 for
        // both.
        assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {CoinUtil.copperCoinClient, CoinUtil.ironCoinClient, CoinUtil.goldCoinClient, CoinUtil.platinumCoinClient});
        // The rate of 50 came from the server: 49 copper is short, 50 converts, and because iron
        // is disabled the result is gold.
        String printed = Game.play("hold dotcoinmod:copper_coin 49", "use", "hold dotcoinmod:copper_coin 50", "use");
        assertTrue(printed.contains("You need 50 coins to convert this!"), printed);
        assertTrue(printed.contains("Dropped 1 dotcoinmod:gold_coin"), printed);
    }
}
