/*
 * At the end of each client tick, drains the replenish key's clicks. With replenishing enabled and
 * no screen open, a click raises the three shared flags and opens the inventory screen.
 */
package ralvavo.cartcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

public class CartcoreClient implements ClientModInitializer {
	public static boolean findCart;
	public static boolean replenishStart;
	public static boolean warpMouse;

	@Override
	public void onInitializeClient() {
		KeyMapping replenishKey = keyBinding.getCrossCart();
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Skipped clicks are still consumed. Two clicks in one tick therefore open one screen,
			// and the second click is dropped.
			while (replenishKey.consumeClick()) {
				// A click starts replenishing only while no screen is open.
				if (client.gui.screen() != null || !CartcoreCore.cartConfig.cartReplenishing) continue;
				findCart = true;
				replenishStart = true;
				warpMouse = true;
				client.gui.setScreen(new InventoryScreen(client.player));
			}
		});
	}
}
