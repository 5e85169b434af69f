/*
 * One static claim is shared by all callers. A claim fails only against a different owner's held
 * claim of equal or higher priority; otherwise it replaces the stored claim.
 */
package ralvavo.shared;

/**
 * Decides which mod may move the player's aim when several want to. A claim holds for the tick
 * it is made in and the one after.
 */
public final class AimCoordinator {
	private static String owner;
	private static int priority;
	private static int tick;

	public static boolean claim(String owner, int priority, int tick) {
		// With a stored tick of 1000, ticks 1000 and 1001 are held and 1002 is not.
		boolean held = AimCoordinator.tick == tick || AimCoordinator.tick + 1 == tick;
		if (AimCoordinator.owner != null && !AimCoordinator.owner.equals(owner) && held
				&& AimCoordinator.priority >= priority) {
			return false;
		}
		AimCoordinator.owner = owner;
		AimCoordinator.priority = priority;
		AimCoordinator.tick = tick;
		return true;
	}
}
