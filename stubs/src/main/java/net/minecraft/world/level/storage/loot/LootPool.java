// Stand-in for Minecraft's loot pool: each roll picks an entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    final List<LootItem> entries = new ArrayList<>();
    int rolls;

    public static Builder m_79043_() {
        return new Builder();
    }

    void roll(Random random, List<ItemStack> loot) {
        int total = entries.stream().mapToInt(LootItem::weight).sum();
        for (int i = 0; i < rolls && total > 0; i++) {
            int pick = random.nextInt(total);
            for (LootItem entry : entries) {
                if ((pick -= entry.weight()) < 0) {
                    loot.add(new ItemStack(entry.item));
                    break;
                }
            }
        }
    }

    /**
     * Here the builder is itself the pool and building returns it unchanged, while Minecraft's
     * builder makes a separate pool.
     */
    public static class Builder extends LootPool {
        public Builder m_165133_(ConstantValue rolls) {
            this.rolls = (int) rolls.value();
            return this;
        }

        public Builder m_79076_(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool m_79082_() {
            return this;
        }
    }
}
