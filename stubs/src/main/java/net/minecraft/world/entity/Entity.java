// Stand-in for Minecraft's entity: its level, its tags, and items spawned at it.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;
    private final Set<String> tags = new HashSet<>();

    public Entity(Level level) {
        f_19853_ = level;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public boolean m_20049_(String tag) {
        // No 1024-tag limit here, unlike Minecraft.
        return tags.add(tag);
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public void m_142687_(RemovalReason reason) {
    }

    public ItemEntity m_19983_(ItemStack stack) {
        return f_19853_.add(new ItemEntity(f_19853_, stack));
    }

    public enum RemovalReason {
        DISCARDED
    }
}
