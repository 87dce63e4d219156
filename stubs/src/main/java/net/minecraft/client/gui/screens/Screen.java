// Stand-in for Minecraft's screen: the host's shift state, and blits that print one line each.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

public class Screen {
    public static boolean shiftDown;

    public static boolean m_96638_() {
        // Read from a static flag set by the host, not from the keyboard as in Minecraft.
        return shiftDown;
    }

    public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.println("blit " + width + "x" + height + " at " + x + "," + y + " from " + u + "," + v);
    }
}
