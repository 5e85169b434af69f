// Stand-in for the game's entity: its tick count and pitch.
package net.minecraft.world.entity;

public abstract class Entity {
	public int tickCount;
	private float xRot;

	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	/**
	 * partialTick is ignored here; the game interpolates from the previous pitch.
	 */
	public float getViewXRot(float partialTick) { return getXRot(); }
}
