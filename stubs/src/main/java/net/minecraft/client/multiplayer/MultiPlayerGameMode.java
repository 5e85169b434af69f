// Stand-in for the game's container input: SWAP exchanges a menu slot's stack with a hotbar slot's.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
	/**
	 * Every input is a local swap here; the game also sends the click to the server.
	 */
	public void handleContainerInput(int containerId, int slotId, int button, ContainerInput input, LocalPlayer player) {
		Slot slot = player.containerMenu.slots.get(slotId);
		ItemStack hotbar = player.getInventory().getItem(button);
		player.getInventory().setItem(button, slot.getItem());
		slot.set(hotbar);
	}
}
