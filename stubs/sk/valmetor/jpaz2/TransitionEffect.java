// Stand-in for the sk.valmetor.jpaz2 library, which no registry serves: only what the game calls.
package sk.valmetor.jpaz2;

/**
 * Prechodové efekty medzi obrazovkami; stand-in ich nekreslí.
 */
public enum TransitionEffect {
	FADE_OUT_BLACK_FADE_IN
}
