/*
 * Starts with no config file and no players. It checks that config/dcm.json is written with its
 * default values and that the four coins and the token are registered under DCM.MOD_ID.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void firstStartWritesDefaultConfigAndRegistersItems() throws Exception {
        // A null config makes start remove any earlier file, so the test reads a freshly written
        // default.
        Game.start(null);

        JsonObject config = JsonParser.parseString(Files.readString(Path.of("config/dcm.json"))).getAsJsonObject();
        assertEquals(100, config.getAsJsonObject("coinConfig").get("conversionRate").getAsInt());
        assertEquals(500, config.getAsJsonObject("gui").get("walletMaxSlotSize").getAsInt());
        assertEquals(3, config.getAsJsonObject("loot").get("chestLootLimit").getAsInt());
        for (String item : new String[] {"copper_coin", "iron_coin", "gold_coin", "platinum_coin", "token"}) {
            assertNotNull(Registry.f_122904_.m_7745_(new ResourceLocation(DCM.MOD_ID, item)), item);
        }
    }
}
