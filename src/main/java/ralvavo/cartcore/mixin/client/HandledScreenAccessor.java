/*
 * Mixin accessor on AbstractContainerScreen. Casting a container screen to it reaches the slot
 * under a point, the hovered slot, and leftPos and topPos, which getX and getY return.
 */
package ralvavo.cartcore.mixin.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerScreen.class)
public interface HandledScreenAccessor {
    @Invoker("getHoveredSlot")
    Slot callGetSlotAt(double x, double y);

    @Accessor("hoveredSlot")
    Slot getFocusedSlot();

    @Accessor("leftPos")
    int getX();

    @Accessor("topPos")
    int getY();
}
