// Stand-in for Minecraft's compound tag, the player's saved data.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128385_(String key, int[] value) {
        put(key, value);
    }

    public int[] m_128465_(String key) {
        // A key holding another type throws ClassCastException here; Minecraft returns the
        // default.
        return (int[]) getOrDefault(key, new int[0]);
    }

    public void m_128379_(String key, boolean value) {
        put(key, value);
    }

    public boolean m_128471_(String key) {
        return (Boolean) getOrDefault(key, false);
    }

    public boolean m_128441_(String key) {
        return containsKey(key);
    }
}
