// Stand-in for Blaze3d's render state: no-ops, but a shader texture missing from the class path is reported.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void m_69478_() {
    }

    public static void m_69461_() {
    }

    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    /**
     * Binds nothing; Blaze3d's version sets the shader texture for this slot.
     */
    public static void m_157456_(int slot, ResourceLocation texture) {
        if (ClassLoader.getSystemResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            System.out.println("Missing texture " + texture);
        }
    }
}
