// Stand-in for Minecraft's chat colours.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only five of Minecraft's colours.
     */
    DARK_GRAY(0x555555), GRAY(0xAAAAAA), AQUA(0x55FFFF), RED(0xFF5555), WHITE(0xFFFFFF);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public Integer m_126665_() {
        return color;
    }
}
