// Stand-in for Minecraft's living entity: its type and maximum health.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final EntityType<?> type;
    private final float maxHealth;

    public LivingEntity(Level level, EntityType<?> type, float maxHealth) {
        super(level);
        this.type = type;
        this.maxHealth = maxHealth;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public float m_21233_() {
        // Fixed at construction; Minecraft reads it from the attribute.
        return maxHealth;
    }
}
