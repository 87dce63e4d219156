// Stand-in for Minecraft's weighted loot entry of one item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;

public class LootItem {
    public final ItemLike item;
    private int weight = 1;

    private LootItem(ItemLike item) {
        this.item = item;
    }

    /**
     * Returns the entry itself in this stub, not a builder as in Minecraft.
     */
    public static LootItem m_79579_(ItemLike item) {
        return new LootItem(item);
    }

    public LootItem m_79707_(int weight) {
        this.weight = weight;
        return this;
    }

    public int weight() {
        return weight;
    }
}
