// Stand-in for the game's items.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = new Item("air");
	public static final Item TNT_MINECART = new Item("tnt_minecart");
}
