// Stand-in for the game's item stack.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

	/**
	 * An empty stack keeps its item here, while the game returns air for any empty stack.
	 */
	public Item getItem() { return item; }
	public boolean is(Item item) { return this.item == item; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public String toString() { return count + " " + item; }
}
