/*
 * Starts with a config that turns conversion off and death drops on. It checks that the file is
 * read into DCM.modConfig with missing keys at their defaults, that using coins respects the rate
 * of 0, and that dying empties the wallet into the world and sends the empty wallet to the client.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A start with a config file already there.
 */
class ConfiguredStartTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start("{\"coinConfig\": {\"conversionRate\": 0}, \"loot\": {\"dropCoinsOnPlayerDeath\": true}}", "Steve");
    }

    @Test
    void existingConfigIsReadAndReachesTheCoins() {
        assertEquals(0, DCM.modConfig.coinConfig.conversionRate);
        assertEquals(500, DCM.modConfig.gui.walletMaxSlotSize);
        assertTrue(Game.play("hold dotcoinmod:copper_coin 5", "use").contains("Coin conversion is disabled on this server."));
    }

    @Test
    void deathDropsTheWallet() {
        // The Set lines are stripped, so only the drops and the final get are compared.
        assertEquals("Dropped 70 dotcoinmod:copper_coin in minecraft:overworld\nDropped 5 dotcoinmod:gold_coin in minecraft:overworld\nCopper: 0, Iron: 0, Gold: 0, Platinum: 0\n",
                Game.play("/currency set Steve copper 70", "/currency set Steve gold 5", "die", "/currency get").replaceAll("Set .*\n", ""));
        assertEquals(0, CoinUtil.copperCoinClient);
    }
}
