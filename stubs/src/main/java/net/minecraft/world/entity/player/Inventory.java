// Stand-in for Minecraft's player inventory: added stacks merge into stacks of 64 in 36 slots; what does not fit stays in the stack.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public boolean m_150079_(ItemStack stack) {
        for (ItemStack slot : items) {
            if (slot.m_41720_() == stack.m_41720_()) {
                // Always 64 here, matched by item alone; Minecraft uses the item's own limit and
                // compares tags too.
                int moved = Math.min(64 - slot.m_41613_(), stack.m_41613_());
                slot.m_41764_(slot.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        while (!stack.m_41619_() && items.size() < 36) {
            int moved = Math.min(64, stack.m_41613_());
            items.add(new ItemStack(stack.m_41720_(), moved));
            stack.m_41774_(moved);
        }
        return stack.m_41619_();
    }
}
