/*
 * Redirects the hovered-slot lookup of container screens so that, while CartcoreClient.findCart is
 * set, a virtual cursor moves in steps toward the first TNT minecart slot. With replenishing and
 * warpMouse enabled, the real mouse is warped along with it and the slot under the virtual cursor
 * is reported as hovered. The search ends and the screen closes once no TNT minecart remains;
 * otherwise, turning either option off drops findCart at once. While totemcore's cursor handling
 * is active, this code stands aside.
 */
package ralvavo.cartcore.mixin.client;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Items;

import org.lwjgl.sdl.SDLMouse;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ralvavo.cartcore.CartcoreClient;
import ralvavo.cartcore.CartcoreCore;

@Mixin(AbstractContainerScreen.class)
public abstract class cartReplenisher<T extends AbstractContainerMenu> {
    /**
     * A value of -1 means no virtual cursor yet; the first step seeds it from the real mouse
     * position.
     */
    @Unique private double fakeMouseX = -1;
    @Unique private double fakeMouseY = -1;

    @Redirect(
            method = "extractContents",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;getHoveredSlot(DD)Lnet/minecraft/world/inventory/Slot;"),
            require = 0
    )
    private Slot cartcore$redirectGetSlotAt(AbstractContainerScreen<T> screen, double mouseX, double mouseY) {
        // Resetting here makes the next search start from the real mouse rather than a stale
        // position.
        if (cartcore$isTotemcoreCursorActive()) {
            fakeMouseX = -1;
            fakeMouseY = -1;
            return ((HandledScreenAccessor) screen).callGetSlotAt(mouseX, mouseY);
        }
        Slot cartSlot = cartcore$findCartSlot(screen);
        HandledScreenAccessor accessor = (HandledScreenAccessor) screen;
        if (cartSlot != null && CartcoreClient.findCart) {
            if (fakeMouseX < 0) fakeMouseX = mouseX;
            if (fakeMouseY < 0) fakeMouseY = mouseY;
            // Slot positions are relative to the screen origin, and +8 aims at the middle of the
            // 16-pixel item area.
            double targetX = cartSlot.x + accessor.getX() + 8;
            double targetY = cartSlot.y + accessor.getY() + 8;
            // Each axis moves on its own by at most cartReplenishingSpeed per call. Example: x
            // 100, target 130, speed 10 gives 110.
            fakeMouseX = cartcore$approach(fakeMouseX, targetX,
                    CartcoreCore.cartConfig.cartReplenishingSpeed);
            fakeMouseY = cartcore$approach(fakeMouseY, targetY,
                    CartcoreCore.cartConfig.cartReplenishingSpeed);
            // Once no TNT minecart is left, the search stops, the open screen closes and
            // replenishStart clears.
            if (!CartcoreCore.checkIfInInventory(Minecraft.getInstance().player, "tnt_minecart")) {
                CartcoreClient.findCart = false;
                Screen currentScreen = Minecraft.getInstance().gui.screen();
                if (currentScreen != null) currentScreen.onClose();
                CartcoreClient.replenishStart = false;
                return accessor.callGetSlotAt(mouseX, mouseY);
            } else {
                if (CartcoreCore.cartConfig.cartReplenishing && CartcoreClient.warpMouse) {
                    long handle = Minecraft.getInstance().getWindow().handle();
                    // GUI coordinates are multiplied by the GUI scale to get window pixels.
                    // Example: 110 at scale 2 warps to 220.
                    double scale = Minecraft.getInstance().getWindow().getGuiScale();
                    SDLMouse.SDL_WarpMouseInWindow(handle,(float)(fakeMouseX * scale),(float)(fakeMouseY * scale));
                    return accessor.callGetSlotAt(fakeMouseX, fakeMouseY);
                } else {
                    CartcoreClient.findCart = false;
                    return accessor.callGetSlotAt(mouseX, mouseY);
                }
            }
        } else {
            // With no search running or no cart found, the cursor state resets and the real mouse
            // is used.
            fakeMouseX = -1;
            fakeMouseY = -1;
            return accessor.callGetSlotAt(mouseX, mouseY);
        }
    }
    @Unique
    private Slot cartcore$findCartSlot(AbstractContainerScreen<T> screen) {
        Minecraft client = Minecraft.getInstance();
        // An offhand already holding a TNT minecart yields null, so no search happens. Otherwise
        // the first matching slot in menu order wins.
        if (client.player.getOffhandItem().getItem() == Items.TNT_MINECART) return null;
        for (Slot slot : screen.getMenu().slots) {
            if (slot.hasItem() && slot.getItem().is(Items.TNT_MINECART)) return slot;
        }
        return null;
    }

    /** Move cur toward target by at most maxDelta */
    @Unique
    private double cartcore$approach(double cur, double target, double maxDelta) {
        double diff = target - cur;

        if (Math.abs(diff) <= maxDelta) {
            return target;
        }
        // Unlike the pitch easing, no wrapping applies. The step is always exactly maxDelta until
        // the target is within reach.
        return cur + Math.signum(diff) * maxDelta;
    }

    // Looks up totemcore's cursor state by reflection so it can be optional
    @Unique
    private boolean cartcore$isTotemcoreCursorActive() {
        // The check is true if totemcore's static totemUseSecondary or TriTotem.dTapSetupActive
        // flag is set. A missing mod, class or field counts as inactive.
        if (!FabricLoader.getInstance().isModLoaded("totemcore")) return false;
        try {
            Class<?> main = Class.forName("ralvavo.totemcore.coreMainClient");
            if (main.getField("totemUseSecondary").getBoolean(null)) return true;
            Class<?> triTotem = Class.forName("ralvavo.totemcore.TriTotem");
            return triTotem.getField("dTapSetupActive").getBoolean(null);
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }
}
