/*
 * Runs one replenish with carts in slots 12 and 30 and prints the hotbar, then eases the pitch to
 * 30 and prints it. Both runs tick the stubbed game under 1000-tick caps.
 */
package ralvavo.cartcore;

import java.util.Arrays;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Example {
	public static void main(String[] args) {
		Minecraft game = Minecraft.getInstance();
		CartcoreCore.cartConfig.cartReplenishing = true;
		game.player.getInventory().setItem(12, new ItemStack(Items.TNT_MINECART, 16));
		game.player.getInventory().setItem(30, new ItemStack(Items.TNT_MINECART, 8));
		game.mouseHandler.press(11);
		// The tick == 0 check lets the first tick run while no screen is open yet, since that tick
		// is the one that opens it.
		for (int tick = 0; tick < 1000 && (tick == 0 || game.gui.screen() != null); tick++) game.runTick();
		ItemStack[] hotbar = new ItemStack[9];
		Arrays.setAll(hotbar, game.player.getInventory()::getItem);
		System.out.println("screen: " + game.gui.screen() + ", hotbar: " + Arrays.toString(hotbar));
		CartcoreCore.targetPitch = 30.0F;
		for (int tick = 0; tick < 1000 && CartcoreCore.targetPitch != null; tick++) game.runTick();
		System.out.println("pitch: " + game.player.getXRot());
	}
}
