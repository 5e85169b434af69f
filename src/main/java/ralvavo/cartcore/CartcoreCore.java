/*
 * Shared state and helpers for the replenish and aim code: the config (loaded once when the class
 * initialises), a pitch target, cart lookups, and chat and sound output that config switches can
 * silence.
 */
package ralvavo.cartcore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Items;

public class CartcoreCore {
	/**
	 * Fully qualified, since the bare name here would mean this field, which is still being
	 * initialised.
	 */
	public static cartConfig cartConfig = ralvavo.cartcore.cartConfig.load();
	/**
	 * A null target means there is none; the test expects it to be cleared once the pitch is
	 * reached.
	 */
	public static Float targetPitch;
	public static float pitchSpeed = 5.0f;

	// Main inventory only (slots 9–35): carts already moved into the hotbar do not count.
	public static boolean checkIfInInventory(LocalPlayer player, String itemName) {
		for (int slot = 9; slot < 36; slot++) {
			if (player.getInventory().getItem(slot).getItem().getDescriptionId().equals("item.minecraft." + itemName)) return true;
		}
		return false;
	}

	// The first hotbar slot from slotsAbove to 8 without a TNT minecart, or 9 when there is none.
	public static int getSlotInstance(LocalPlayer player, int slotsAbove) {
		for (int slot = slotsAbove; slot < 9; slot++) {
			if (!player.getInventory().getItem(slot).is(Items.TNT_MINECART)) return slot;
		}
		return 9;
	}

	public static void sendLog(String message, LocalPlayer player) {
		if (cartConfig.chatLogs) player.displayClientMessage(Component.literal(message), false);
	}

	public static void playSoundRealPitch(SoundEvent sound, Minecraft client, float pitch) {
		if (cartConfig.soundEffects) client.player.playSound(sound, 1.0F, pitch);
	}
}
