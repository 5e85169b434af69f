/*
 * Registers a single crossbow-carting key mapping, with a mouse input as its default in the misc
 * category, and getCrossCart exposes it to the rest of the mod.
 */
package ralvavo.cartcore;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public class keyBinding {
	public static final KeyMapping CROSSCART = KeyMappingHelper.registerKeyMapping(new KeyMapping(
		"key.cartcore.crossbowcart",
		InputConstants.Type.MOUSE,
		11,
		KeyMapping.Category.MISC
		));
	public static KeyMapping getCrossCart() {
		return CROSSCART;
	}
}
