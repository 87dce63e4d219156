// Stand-in for Minecraft's command source: its entity, its permission level, and feedback printed.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final int permission;

    public CommandSourceStack(Entity entity, int permission) {
        this.entity = entity;
        this.permission = permission;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public Entity m_81373_() {
        return entity;
    }

    public void m_81352_(Component message) {
        System.out.println(message.getString());
    }

    /**
     * broadcast is ignored; the message is only printed.
     */
    public void m_81354_(Component message, boolean broadcast) {
        System.out.println(message.getString());
    }
}
