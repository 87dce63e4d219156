/*
 * Drives the mod through Game with one player, Steve, covering conversion on use, tooltips, chest
 * loot, mob drops, drop levels, dimension rules and the wallet after death. All tests share one
 * started game and the static config. restoreDefaults therefore resets the entity group, the rate
 * and the disabled tiers after each test, and any test that changes other settings must undo them
 * itself.
 */
package uk.co.altemex.coin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import uk.co.altemex.coin.config.ModConfig;
import uk.co.altemex.coin.item.ModItems;

class CoinsTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start(null, "Steve");
    }

    @AfterEach
    void restoreDefaults() {
        // Replacing the whole group clears the lists and the whitelist switch that the tests set.
        DCM.modConfig.entities = new ModConfig.Entities();
        ModItems.updateCoinConversion(100);
        ModItems.updateDisabledCoins(false, false, false, false);
    }

    @Test
    void rightClickConvertsCoins() {
        // At rate 100, 100 copper gives 1 iron, which is dropped into the world; the held stack is
        // used up, so the hand and inventory end empty.
        assertEquals("Dropped 1 dotcoinmod:iron_coin in minecraft:overworld\nInventory [], hand nothing, carried nothing\n", Game.play("hold dotcoinmod:copper_coin 100", "use", "inv"));
        // A shift use goes down one tier, so 1 gold becomes 100 iron.
        assertEquals("Dropped 100 dotcoinmod:iron_coin in minecraft:overworld\n", Game.play("hold dotcoinmod:gold_coin 1", "use shift"));
        // 99 copper is one short of the rate, so nothing converts and the player is told.
        assertEquals("[Steve] You need 100 coins to convert this!\n", Game.play("hold dotcoinmod:copper_coin 99", "use"));
        ModItems.updateDisabledCoins(false, true, false, false);
        // With iron disabled, 100 copper skips straight to 1 gold.
        assertEquals("Dropped 1 dotcoinmod:gold_coin in minecraft:overworld\n", Game.play("hold dotcoinmod:copper_coin 100", "use"));
        ModItems.updateCoinConversion(0);
        assertEquals("[Steve] Coin conversion is disabled on this server.\n", Game.play("hold dotcoinmod:copper_coin 100", "use"));
    }

    @Test
    void tooltipsNameTheNeighbouringTiers() {
        assertEquals("Iron Coin\nRight click to convert to Gold Coin\nShift right click to convert to Copper Coin\n", Game.play("tooltip dotcoinmod:iron_coin"));
        assertEquals("Copper Coin\nThe cheapest form of currency\nRight click to convert to Iron Coin\n", Game.play("tooltip dotcoinmod:copper_coin"));
        // Links skip disabled tiers; only a flag of 1 disables
        ModItems.updateDisabledCoins(1, 0, 1, 2);
        // Iron's upward link skips the disabled gold to platinum, whose flag of 2 leaves it
        // enabled; the downward line is gone because copper, with a flag of 1, is disabled.
        assertEquals("Iron Coin\nRight click to convert to Platinum Coin\n", Game.play("tooltip dotcoinmod:iron_coin"));
        assertTrue(Game.play("tooltip dotcoinmod:gold_coin").contains("This coin has been disabled on this server"));
    }

    @Test
    void chestLootRollsEnabledCoins() {
        // Entity loot tables get no coins; only chest tables do.
        assertEquals("Loot []\n", Game.play("loot minecraft:entities/zombie"));
        // Only gold stays enabled, so every roll must be one to three gold coins; 30 rolls
        // exercise the random count.
        ModItems.updateDisabledCoins(true, true, false, true);
        for (int i = 0; i < 30; i++) {
            String loot = Game.play("loot minecraft:chests/simple_dungeon").trim();
            assertTrue(loot.matches("Loot \\[1 dotcoinmod:gold_coin(, 1 dotcoinmod:gold_coin){0,2}]"), loot);
        }
    }

    @Test
    void mobsDropCoinsByHealth() {
        // 45 health is drop level 3, so three coins; a 12-health zombie in the Nether still gives
        // one.
        assertEquals(3, drops("mob minecraft:zombie 45 monster"));
        assertEquals(1, drops("mob minecraft:zombie 12 monster minecraft:the_nether"));
        // A pig is not a monster and a spawner mob is excluded while lootFromSpawnerEntities is
        // false, so neither drops anything.
        assertEquals(0, drops("mob minecraft:pig 45"));
        assertEquals(0, drops("mob minecraft:zombie 45 monster spawner"));
        DCM.modConfig.entities.includedEntities = new String[] {"minecraft:pig"};
        DCM.modConfig.entities.blacklistedEntities = new String[] {"MINECRAFT:ZOMBIE"};
        // Once included, the pig drops by health; the upper-case blacklist entry still stops the
        // zombie.
        assertEquals(3, drops("mob minecraft:pig 45"));
        assertEquals(0, drops("mob minecraft:zombie 45 monster"));
        ModItems.updateDisabledCoins(true, true, false, true);
        // All three husk drops fall on gold, the only enabled tier.
        assertEquals("Dropped 1 dotcoinmod:gold_coin in minecraft:overworld\n".repeat(3), Game.play("mob minecraft:husk 45 monster"));
    }

    private static int drops(String line) {
        // Counts only single-coin drop lines, so chat and other output are ignored.
        return (int) Game.play(line).lines().filter(drop -> drop.matches("Dropped 1 dotcoinmod:\\w+_coin in .*")).count();
    }

    @Test
    void dropLevelAndDimensionRules() {
        assertEquals(1F, CoinUtil.dropLevelFromHealth(9.9F));
        assertEquals(1F, CoinUtil.dropLevelFromHealth(20F));
        assertEquals(3F, CoinUtil.dropLevelFromHealth(45F));
        // With the whitelist off, every dimension passes; switched on with an empty list, none
        // does.
        assertTrue(CoinUtil.isCurrentDimensionAllowed("minecraft:the_end"));
        DCM.modConfig.entities.enableDimensionWhitelist = true;
        assertFalse(CoinUtil.isCurrentDimensionAllowed("minecraft:overworld"));
        DCM.modConfig.entities.whitelistedDimensions = new String[] {"Minecraft:The_Nether"};
        // The listed name matches despite its different case.
        assertTrue(CoinUtil.isCurrentDimensionAllowed("minecraft:the_nether"));
        // The zombie in the overworld is outside the whitelist, so it drops nothing.
        assertEquals(0, drops("mob minecraft:zombie 45 monster"));
    }

    @Test
    void walletIsKeptAcrossDeath() {
        // dropCoinsOnPlayerDeath defaults to false, so the 5 gold stay in the wallet after dying.
        Game.play("/currency set Steve gold 5", "die");
        assertEquals("Copper: 0, Iron: 0, Gold: 5, Platinum: 0\n", Game.play("/currency get"));
    }
}
