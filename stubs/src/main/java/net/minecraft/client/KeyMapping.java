// Stand-in for the game's key mapping: a press of its key or button counts a click.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	public static final List<KeyMapping> ALL = new ArrayList<>();
	final InputConstants.Type type;
	final int key;
	private int clicks;

	public enum Category { MISC }

	/**
	 * Drops the name and category; the game's constructor also registers the mapping by name.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
		this.type = type;
		this.key = key;
	}

	void click() { clicks++; }

	public boolean consumeClick() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}
}
