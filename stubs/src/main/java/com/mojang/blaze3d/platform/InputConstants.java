// Stand-in for the game's input constants.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type { KEYSYM, MOUSE }
}
