// Stand-in for Minecraft's creative inventory screen.
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<Object> {
}
