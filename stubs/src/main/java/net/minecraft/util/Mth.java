// Stand-in for the game's math helpers.
package net.minecraft.util;

public class Mth {
	/**
	 * Gives 180 for 180, where the game's wrapDegrees gives -180.
	 */
	public static float wrapDegrees(float degrees) { return (float) Math.IEEEremainder(degrees, 360.0D); }
	public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
