// Stand-in for the game's local player: its inventory and menus; chat lines and sounds are printed.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Entity {
	private final Inventory inventory = new Inventory();
	public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
	public AbstractContainerMenu containerMenu = inventoryMenu;

	public Inventory getInventory() { return inventory; }
	/**
	 * Always empty here; the game returns the off-hand stack.
	 */
	public ItemStack getOffhandItem() { return ItemStack.EMPTY; }
	public void displayClientMessage(Component message, boolean overlay) { System.out.println("[chat] " + message.getString()); }
	public void playSound(SoundEvent sound, float volume, float pitch) { System.out.println("[sound] " + sound.location() + " volume " + volume + " pitch " + pitch); }
}
