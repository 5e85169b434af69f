/*
 * Eases the local player's returned view pitch toward CartcoreCore.targetPitch, moving a limited
 * step each call instead of snapping. The last eased pitch is kept per entity and can be read or
 * seeded through the cartAssistMixin accessors.
 */
package ralvavo.cartcore.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ralvavo.cartcore.CartcoreCore;
import ralvavo.cartcore.cartAssistMixin;
import ralvavo.shared.AimCoordinator;

@Mixin(value = Entity.class, priority = 700)
public abstract class cartAssister implements cartAssistMixin {
    /**
     * Last eased pitch; 0 means unset, so the next step starts from the real pitch.
     */
    private float lastPitch;

    @Inject(method = "getViewXRot", at = @At("RETURN"), cancellable = true)
    private void modifyPitch(float tickDelta, CallbackInfoReturnable<Float> cir) {
        if ((Object) this != Minecraft.getInstance().player) {
            return;
        }
        // Without a target, the speed resets to 5 and the easing state is cleared, so the next
        // target starts from the real pitch.
        if (CartcoreCore.targetPitch == null) {
            CartcoreCore.pitchSpeed = 5f;
            lastPitch = 0f;
            return;
        }
        // If AimCoordinator refuses the claim, the real pitch is returned unchanged.
        if (!AimCoordinator.claim("cartcore", 200, ((Entity) (Object) this).tickCount)) {
            return;
        }
        float currentPitch = cir.getReturnValue();
        // Example: the reset speed of 5 gives 0.25 degrees per call.
        float maxChangePerFrame = CartcoreCore.pitchSpeed / 20.0f;
        float base = lastPitch == 0.0f ? currentPitch : lastPitch;
        float newPitch = approach(base, CartcoreCore.targetPitch.floatValue(), maxChangePerFrame);
        lastPitch = newPitch;
        cir.setReturnValue(newPitch);
    }

    private float approach(float current, float target, float maxChange) {
        // wrapDegrees keeps the difference within one half-turn, so the step takes the shorter
        // direction. Example: current 10, target 40, maxChange 0.25 gives 10.25.
        float delta = Mth.wrapDegrees(target - current);
        if (Math.abs(delta) <= maxChange) {
            return target;
        }
        return current + Mth.clamp(delta, -maxChange, maxChange);
    }

    @Override
    public void setLastPitch(float pitch) {
        lastPitch = pitch;
    }

    @Override
    public float getLastPitch() {
        return lastPitch;
    }
}
