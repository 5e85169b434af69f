/*
 * On each client tick while a container screen is open, checks whether the hovered slot holds a
 * TNT minecart. If it does, the stack is swapped into the slot index that
 * CartcoreCore.getSlotInstance returns for replenishSlotsAbove, and the action is logged with a
 * compass-lock sound. That lookup is repeated at each step. A result of -1, or
 * CartcoreClient.findCart being false, stops the tick. A result of 9 skips the swap. Any result
 * above 8 clears the replenish flags and closes the screen.
 */
package ralvavo.cartcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Items;

import ralvavo.cartcore.mixin.client.HandledScreenAccessor;

public class replenishingMain implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientTickEvents.START_CLIENT_TICK.register(client -> {
			if (client.player == null || client.gameMode == null) return;
			Screen currentScreen = client.gui.screen();
			if (!(currentScreen instanceof AbstractContainerScreen<?> screen)) return;
			// The accessor exposes the slot under the mouse.
			Slot hovered = ((HandledScreenAccessor)screen).getFocusedSlot();
			if (hovered == null || !hovered.hasItem()) return;
			if (!hovered.getItem().is(Items.TNT_MINECART)) return;
			// Requires a usable target slot and the findCart flag set elsewhere.
			if (CartcoreCore.getSlotInstance(client.player, CartcoreCore.cartConfig.replenishSlotsAbove) == -1 || !CartcoreClient.findCart) return;
			if (CartcoreCore.getSlotInstance(client.player, CartcoreCore.cartConfig.replenishSlotsAbove) != 9) {
				// With SWAP, the third argument is the hotbar index that is exchanged with the
				// hovered slot.
				client.gameMode.handleContainerInput(client.player.containerMenu.containerId, hovered.index,
					CartcoreCore.getSlotInstance(client.player, CartcoreCore.cartConfig.replenishSlotsAbove), ContainerInput.SWAP, client.player);
				CartcoreCore.sendLog("Found a TNT Minecart in inventory, replenishing via hotbar.", client.player);
			}
			// Integer division sets the pitch, e.g. slot 3 gives 0 and 9 gives 2.
			CartcoreCore.playSoundRealPitch(SoundEvents.LODESTONE_COMPASS_LOCK, client, CartcoreCore.getSlotInstance(client.player, CartcoreCore.cartConfig.replenishSlotsAbove) / 4);
			// The lookup is repeated after the swap. A result above 8 ends replenishing and closes
			// the container.
			if (CartcoreCore.getSlotInstance(client.player, CartcoreCore.cartConfig.replenishSlotsAbove) > 8) {
				CartcoreClient.replenishStart = false;
				CartcoreClient.findCart = false;
				client.gui.screen().onClose();
			}
		});
	}
}
