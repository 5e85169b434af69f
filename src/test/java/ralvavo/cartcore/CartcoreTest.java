/*
 * Runs the stubbed game to check replenishing, config loading, pitch easing and aim claims. All
 * tests share the one Minecraft instance and the static state of CartcoreCore, CartcoreClient and
 * AimCoordinator.
 */
package ralvavo.cartcore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import ralvavo.shared.AimCoordinator;

class CartcoreTest {
	final Minecraft game = Minecraft.getInstance();

	// Each stack's count is its slot.
	Inventory replenish(int... cartSlots) {
		// Uses a fresh player. One tick must open the screen, then up to 500 more must close it
		// and clear both flags.
		game.player = new LocalPlayer();
		CartcoreCore.cartConfig.cartReplenishing = true;
		for (int slot : cartSlots) game.player.getInventory().setItem(slot, new ItemStack(Items.TNT_MINECART, slot));
		game.mouseHandler.press(11);
		game.runTick();
		assertNotNull(game.gui.screen());
		for (int tick = 0; tick < 500 && game.gui.screen() != null; tick++) game.runTick();
		assertNull(game.gui.screen());
		assertFalse(CartcoreClient.findCart || CartcoreClient.replenishStart);
		return game.player.getInventory();
	}

	@Test
	void pressMovesMainInventoryCartsIntoHotbarSlotsSevenAndEight() {
		// Count 12 in hotbar slot 7 means slot 12's stack went there, and slot 30's stack went to
		// slot 8.
		Inventory inventory = replenish(12, 30);
		assertEquals(12, inventory.getItem(7).count());
		assertEquals(30, inventory.getItem(8).count());
		for (int slot = 9; slot < 36; slot++) assertTrue(inventory.getItem(slot).isEmpty());
	}

	@Test
	void runEndsWhenNoCartIsLeftOrTheHotbarSlotsAreFull() {
		Inventory oneStack = replenish(20);
		assertEquals(20, oneStack.getItem(7).count());
		assertTrue(oneStack.getItem(8).isEmpty());
		// Slots 7 and 8 already hold carts, so the stack in slot 20 stays where it is.
		Inventory full = replenish(7, 8, 20);
		assertEquals(8, full.getItem(8).count());
		assertEquals(20, full.getItem(20).count());
		// With replenishing off, the click is consumed and no screen opens.
		CartcoreCore.cartConfig.cartReplenishing = false;
		game.mouseHandler.press(11);
		game.runTick();
		assertNull(game.gui.screen());
	}

	@Test
	void configIsWrittenWithDefaultsAndKeptInRange() throws Exception {
		Path file = Path.of("config/cartcore.json");
		Files.deleteIfExists(file);
		assertEquals(2.0D, cartConfig.load().cartReplenishingSpeed);
		assertTrue(Files.exists(file));
		// Out-of-range values are clamped: speed 0.2 becomes 0.5, and replenishSlotsAbove 12
		// becomes 8 and -3 becomes 0. An empty file gives 7.
		Files.writeString(file, "{\"cartReplenishingSpeed\": 0.2, \"replenishSlotsAbove\": 12}");
		assertEquals(0.5D, cartConfig.load().cartReplenishingSpeed);
		assertEquals(8, cartConfig.load().replenishSlotsAbove);
		Files.writeString(file, "{\"replenishSlotsAbove\": -3}");
		assertEquals(0, cartConfig.load().replenishSlotsAbove);
		Files.writeString(file, "");
		assertEquals(7, cartConfig.load().replenishSlotsAbove);
	}

	@Test
	void pitchEasesToTargetAndOtherEntitiesKeepTheirs() {
		game.player = new LocalPlayer();
		LocalPlayer other = new LocalPlayer();
		other.setXRot(10.0F);
		CartcoreCore.targetPitch = 30.0F;
		// Easing 30 degrees at no more than 0.25 per tick needs at least 120 ticks, which fits
		// within the 500-tick cap.
		for (int tick = 0; tick < 500 && CartcoreCore.targetPitch != null; tick++) {
			float before = game.player.getXRot();
			game.runTick();
			assertTrue(Math.abs(game.player.getXRot() - before) <= 0.25F);
			assertEquals(10.0F, other.getViewXRot(1.0F));
		}
		assertNull(CartcoreCore.targetPitch);
		assertEquals(5.0F, CartcoreCore.pitchSpeed);
		assertEquals(30.0F, game.player.getXRot(), 0.5F);
	}

	@Test
	void anotherOwnersClaimHoldsForItsTickAndTheNext() {
		assertTrue(AimCoordinator.claim("other", 300, 1000));
		// Priority 200 loses to another owner's 300 at that claim's tick and the next. By 1002
		// that claim has lapsed, and then "other" loses at equal priority 200.
		assertFalse(AimCoordinator.claim("cartcore", 200, 1000));
		assertFalse(AimCoordinator.claim("cartcore", 200, 1001));
		assertTrue(AimCoordinator.claim("cartcore", 200, 1002));
		assertFalse(AimCoordinator.claim("other", 200, 1002));
	}
}
