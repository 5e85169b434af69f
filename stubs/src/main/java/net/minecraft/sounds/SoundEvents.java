// Stand-in for the game's sound events.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent LODESTONE_COMPASS_LOCK = new SoundEvent("item.lodestone_compass.lock");
}
