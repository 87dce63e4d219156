// Stand-in for Minecraft's font, 6 px a character; each text drawn prints one line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    public int m_92883_(PoseStack pose, String text, float x, float y, int color) {
        System.out.println("text " + text + " at " + x + "," + y + " colour " + Integer.toHexString(color));
        // Always 0; Minecraft returns the x where the text ends.
        return 0;
    }

    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
