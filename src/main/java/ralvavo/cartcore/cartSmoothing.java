/*
 * On each client tick while CartcoreCore.targetPitch is set, applies the pitch stored on the
 * player through the mixin interface. Once the rounded pitch matches the target, it clears the
 * target, resets pitchSpeed to 5 and zeroes the stored pitch.
 */
package ralvavo.cartcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import ralvavo.shared.AimCoordinator;

public class cartSmoothing implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientTickEvents.START_CLIENT_TICK.register(game -> {
			if (game.level == null) return;
			if (game.player == null) return;
			cartAssistMixin localPlayer = (cartAssistMixin) game.player;
			if (CartcoreCore.targetPitch != null) {
				// Skips this tick when the shared coordinator refuses the "cartcore" claim.
				if (!AimCoordinator.claim("cartcore", 200, game.player.tickCount)) return;
				float pitch = localPlayer.getLastPitch();
				// A stored pitch of 0 is treated as unset and not applied.
				if (pitch != 0) game.player.setXRot(pitch);
				// For example, a pitch of 44.6 rounds to 45 and completes a target of 45.
				if (CartcoreCore.targetPitch == Math.round(pitch)) {
					CartcoreCore.targetPitch = null;
					CartcoreCore.pitchSpeed = 5.0f;
					localPlayer.setLastPitch(0);
				}
			}
			else {
				CartcoreCore.pitchSpeed = 5.0f;
				localPlayer.setLastPitch(0);
			}
		});
	}
}
