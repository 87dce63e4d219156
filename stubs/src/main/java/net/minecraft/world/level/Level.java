// Stand-in for Minecraft's level: its side, its dimension, and each item dropped into it printed.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;

public class Level {
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;

    public Level(boolean clientSide, String dimension) {
        f_46443_ = clientSide;
        this.dimension = new ResourceKey<>(new ResourceLocation(dimension));
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /**
     * Only prints the dropped stack and keeps nothing, unlike Minecraft's level, which adds
     * entities to the world.
     */
    public ItemEntity add(ItemEntity item) {
        System.out.println("Dropped " + item.stack + " in " + dimension.location());
        return item;
    }
}
