// Stand-in for the game's container menu: its slots in menu order.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public int containerId;

	protected void addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
	}
}
