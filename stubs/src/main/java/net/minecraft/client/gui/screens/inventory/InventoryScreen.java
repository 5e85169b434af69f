// Stand-in for the game's inventory screen: it shows the player's inventory menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
	public InventoryScreen(LocalPlayer player) {
		super(player.inventoryMenu);
	}
}
