// Stand-in for the game's container screen: 176x166 pixels centred in the 427x240 pixel GUI.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int leftPos = 125;
	protected int topPos = 37;
	protected Slot hoveredSlot;

	protected AbstractContainerScreen(T menu) { this.menu = menu; }
	public T getMenu() { return menu; }
	public void extractContents(double mouseX, double mouseY) { hoveredSlot = getHoveredSlot(mouseX, mouseY); }

	private Slot getHoveredSlot(double mouseX, double mouseY) {
		for (Slot slot : menu.slots) {
			// The hit box is 16 pixels here; the game's isHovering adds a one-pixel margin on each
			// side.
			if (Math.floor((mouseX - leftPos - slot.x) / 16) == 0 && Math.floor((mouseY - topPos - slot.y) / 16) == 0) return slot;
		}
		return null;
	}
}
