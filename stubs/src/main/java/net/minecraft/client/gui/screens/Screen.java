// Stand-in for the game's screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

public abstract class Screen {
	public void onClose() {
		Minecraft.getInstance().gui.setScreen(null);
	}
}
