// Stand-in for the game's item.
package net.minecraft.world.item;

public record Item(String name) {
	public String getDescriptionId() { return "item.minecraft." + name; }
	public String toString() { return name; }
}
