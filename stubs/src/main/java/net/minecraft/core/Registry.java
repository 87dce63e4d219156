// Stand-in for Minecraft's registries: the item registry, with key lookup.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Registry<T> {
    public static final Registry<Item> f_122904_ = new Registry<>();
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    /**
     * Unknown ids here, and unknown values in the lookup below, give null; Minecraft's item
     * registry falls back to air.
     */
    public T m_7745_(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation m_7981_(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }
}
