// Stand-in for Architectury API's entity events.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

public interface EntityEvent {
    Event<LivingCheckSpawn> LIVING_CHECK_SPAWN = new Event<>(LivingCheckSpawn.class);
    Event<LivingDeath> LIVING_DEATH = new Event<>(LivingDeath.class);

    interface LivingCheckSpawn {
        EventResult canSpawn(LivingEntity entity, Level world, double x, double y, double z, MobSpawnType type, Object spawner);
    }

    interface LivingDeath {
        EventResult die(LivingEntity entity, Object source);
    }
}
