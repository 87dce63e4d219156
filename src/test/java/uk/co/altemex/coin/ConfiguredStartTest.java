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
}
