// Stand-in for the player's inventory menu: the main inventory in three rows, then the hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
	public InventoryMenu(Inventory inventory) {
		// Menu indices start at 0 here; in the game, crafting and armour slots come first.
		for (int slot = 9; slot < 36; slot++) addSlot(new Slot(inventory, slot, 8 + slot % 9 * 18, 84 + (slot / 9 - 1) * 18));
		for (int slot = 0; slot < 9; slot++) addSlot(new Slot(inventory, slot, 8 + slot * 18, 142));
	}
}
