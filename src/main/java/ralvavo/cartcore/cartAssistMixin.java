/*
 * Lets the implementing class store and return a last pitch value.
 */
package ralvavo.cartcore;

public interface cartAssistMixin {
	void setLastPitch(float pitch);

	float getLastPitch();
}
