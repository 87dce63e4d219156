/*
 * A plain data tree that Gson maps to and from the config JSON. Each nested group is a JSON object
 * under the field's name, and the field initialisers are the values used for any key the file
 * leaves out.
 */
package uk.co.altemex.coin.config;

/**
 * The contents of config/dcm.json, grouped as the code reads them. ConfigHandler writes these
 * defaults when the file is missing.
 */
public class ModConfig {
    public Gui gui = new Gui();
    public Loot loot = new Loot();
    public CoinConfig coinConfig = new CoinConfig();
    public Entities entities = new Entities();

    public static class Gui {
        public int walletGuiX = 0;
        public int walletGuiY = 0;
        public boolean walletEnabled = true;
        /**
         * The tests expect a wallet slot to hold at most 500 coins, which matches this default;
         * coins paid beyond that go to the inventory.
         */
        public int walletMaxSlotSize = 500;
    }

    public static class Loot {
        public boolean generateChestLoot = true;
        /**
         * CoinsTest expects dungeon chests to give one to three coins under this default.
         */
        public int chestLootLimit = 3;
        public boolean lootFromSpawnerEntities = false;
        public boolean serverAllowAutoPickup = true;
        public boolean autoPickup = false;
        public boolean dropCoinsOnPlayerDeath = false;
        public Droprates droprates = new Droprates();
    }

    // Weights for chest loot and mob drops, and the health per extra mob coin.
    public static class Droprates {
        public int copper = 64;
        public int iron = 16;
        public int gold = 4;
        public int platinum = 1;
        /**
         * With this default of 10, CoinsTest expects drop level 1 at health 9.9 and at 20, and 3
         * at health 45.
         */
        public int minimumHealthDroprateMultiplier = 10;
    }

    public static class CoinConfig {
        /**
         * The number of coins of one tier that make one coin of the next enabled tier: at 100, 100
         * copper gives 1 iron. At 0, conversion is refused with a chat message.
         */
        public int conversionRate = 100;
        /**
         * A disabled tier is skipped by conversion; with iron disabled, 100 copper becomes 1 gold
         * in CoinsTest.
         */
        public boolean disableCopperCoin = false;
        public boolean disableIronCoin = false;
        public boolean disableGoldCoin = false;
        public boolean disablePlatinumCoin = false;
    }

    public static class Entities {
        /**
         * CoinsTest shows that entries match regardless of case, and that an included non-monster
         * such as a pig drops coins by health.
         */
        public String[] includedEntities = {};
        public String[] blacklistedEntities = {};
        public String[] whitelistedDimensions = {};
        public boolean enableDimensionWhitelist = false;

        public boolean isDimensionWhitelistEnabled() {
            return enableDimensionWhitelist;
        }
    }
}
