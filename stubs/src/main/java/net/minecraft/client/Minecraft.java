// Stand-in for the game client: one game whose tick runs the mods' listeners, then draws one frame.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import static net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.*;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer player = new LocalPlayer();
	public final Object level = new Object();
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public final Gui gui = new Gui();
	public final MouseHandler mouseHandler = new MouseHandler(427, 240);

	public static Minecraft getInstance() {
		if (instance == null) {
			instance = new Minecraft();
			// Entrypoints run on the first getInstance call here; in the game, Fabric Loader runs
			// them at startup and getInstance only returns the instance.
			FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
		return instance;
	}

	/**
	 * The GUI scale is fixed at 2 here; the game's scale follows the options and the window size.
	 */
	public Window getWindow() { return new Window(0L, 2.0D); }

	public void runTick() {
		START_CLIENT_TICK.forEach(listener -> listener.accept(this));
		player.tickCount++;
		END_CLIENT_TICK.forEach(listener -> listener.accept(this));
		player.getViewXRot(1.0F);
		if (gui.screen instanceof AbstractContainerScreen<?> screen) {
			screen.extractContents(mouseHandler.xpos() / getWindow().getGuiScale(), mouseHandler.ypos() / getWindow().getGuiScale());
		}
	}

	public static class Gui {
		private Screen screen;
		public Screen screen() { return screen; }
		public void setScreen(Screen screen) { this.screen = screen; }
	}

	// The mouse rests at the centre of the 854x480 window.
	public record MouseHandler(double xpos, double ypos) {
		public void press(int button) {
			KeyMapping.ALL.stream().filter(mapping -> mapping.type == InputConstants.Type.MOUSE && mapping.key == button).forEach(KeyMapping::click);
		}
	}

	public record Window(long handle, double guiScale) {
		public double getGuiScale() { return guiScale; }
	}
}
