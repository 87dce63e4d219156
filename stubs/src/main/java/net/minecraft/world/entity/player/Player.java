// Stand-in for Minecraft's player: inventory, menus, hand, crouching, dropped items, messages and empty save hooks.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;
    public ItemStack mainHand = ItemStack.f_41583_;
    public boolean crouching;

    public Player(Level level, String name) {
        super(level, new EntityType<>(new ResourceLocation("minecraft:player")), 20);
        this.name = name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The hand is ignored: every hand gives mainHand.
        return mainHand;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        // Both flags are ignored, and even an empty stack is spawned.
        return m_19983_(stack);
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public void m_213846_(Component message) {
        System.out.println("[" + name + "] " + message.getString());
    }

    public void m_5661_(Component message, boolean actionBar) {
        // actionBar is ignored; the message is printed like any other.
        m_213846_(message);
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }
}
