// Stand-in for Minecraft's advancement triggers: no-ops.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final CriteriaTriggers f_10571_ = new CriteriaTriggers();

    /**
     * Empty, so no advancement is ever triggered.
     */
    public void m_43149_(ServerPlayer player, Inventory inventory, ItemStack stack) {
    }
}
