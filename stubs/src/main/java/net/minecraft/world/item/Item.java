// Stand-in for Minecraft's item: its name translated from its registry key.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    /**
     * The properties are dropped in this stub, unlike Minecraft, whose item keeps settings such as
     * its creative tab from them.
     */
    public Item(Properties properties) {
    }

    public Item m_5456_() {
        return this;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public Component m_7626_(ItemStack stack) {
        ResourceLocation id = Registry.f_122904_.m_7981_(this);
        return Component.m_237115_("item." + id.namespace() + "." + id.path());
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public static class Properties {
        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }
    }
}
