// Stand-in for Minecraft's loot table, rolled by the host.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    /**
     * Minecraft's LootTable rolls loot from a LootContext instead.
     */
    public List<ItemStack> roll(Random random) {
        List<ItemStack> loot = new ArrayList<>();
        pools.forEach(pool -> pool.roll(random, loot));
        return loot;
    }
}
