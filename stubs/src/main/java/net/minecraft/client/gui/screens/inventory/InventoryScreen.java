// Stand-in for Minecraft's survival inventory screen.
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen extends AbstractContainerScreen<Object> {
}
