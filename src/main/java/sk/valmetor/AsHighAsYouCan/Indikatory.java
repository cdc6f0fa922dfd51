package sk.valmetor.AsHighAsYouCan;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;

/**
 * Trieda, ktorá obsahuje indikátory hry.
 * Indikatory nie sú objektmi, s ktorými by raketa interagovala,
 * ale zobrazujú stav hry.
 * 
 */

public class Indikatory {

	/**
	 * Ukazovateľ výšky.
	 */
	private Turtle indikatorVysky = new Turtle();

	private Turtle indikatorBenzinu;
	private Turtle indikatorServisu;

	private Turtle indikatorEasyMove;
	private Turtle indikatorFairPlay;
	private Turtle indikatorPauzy;
	private Turtle indikatorMirrorEffect;

	/**
	 * Konštruktor vytvorí indikátory a umiestni ich na počiatočné polohy.
	 * 
	 * Indikátory easy move, mirror effect a fair play sú na začiatku skryté.
	 *@param plocha hracia plocha, na ktorú sa indikátory umiestnia.
	 */
	public Indikatory(GameScreen plocha) {

		indikatorVysky.setShape(new ImageShape("images", "HeightIndicator.png"));
		plocha.add(indikatorVysky);
		// y = 568 gives height 0 in dajVysku.
		indikatorVysky.setPosition(44, 568);
		indikatorVysky.penUp();

		indikatorBenzinu = new Turtle();
		indikatorBenzinu.setShape(new ImageShape("images", "FuelIndicator.png"));
		plocha.add(indikatorBenzinu);
		indikatorBenzinu.setPosition(677, 58);
		indikatorBenzinu.penUp();

		indikatorServisu = new Turtle();
		indikatorServisu.setShape(new ImageShape("images", "ServiceIndicator.png"));
		plocha.add(indikatorServisu);
		indikatorServisu.setPosition(677, 379);
		indikatorServisu.penUp();

		indikatorEasyMove = new Turtle();
		indikatorEasyMove.setShape(new ImageShape("images", "EasyMoveIndicator.png"));
		plocha.add(indikatorEasyMove);
		indikatorEasyMove.setPosition(670, 256);
		// Transparency 1 keeps the indicator invisible until its effect is picked up.
		indikatorEasyMove.setTransparency(1);

		indikatorMirrorEffect = new Turtle();
		indikatorMirrorEffect.setShape(new ImageShape("images", "MirrorEffectIndicator.png"));
		plocha.add(indikatorMirrorEffect);
		indikatorMirrorEffect.setPosition(670, 298);
		indikatorMirrorEffect.setTransparency(1);

		indikatorFairPlay = new Turtle();
		indikatorFairPlay.setShape(new ImageShape("images", "FairPlayIndicator.png"));
		plocha.add(indikatorFairPlay);
		indikatorFairPlay.setPosition(670, 340);
		indikatorFairPlay.setTransparency(1);

		indikatorPauzy = new Turtle();
		// The pause indicator is not added to the pane until zobrazPauzu is called.
		indikatorPauzy.setShape(new ImageShape("images", "Pause.png"));
	}
	
// =====================================================================================

	/**
	 * Metóda určujúca pohyb vysky a spotrebu benzínu.
	 */
	public void pohniIndikatormi() {
		// Each tick moves y by 0.04, which is 0.1 in height. Movement stops at y = 88, which is
		// height 1200.
		if (indikatorVysky.getY() > 88)
			indikatorVysky.step(0.04);
		// Fuel y grows from 58 by 0.232 per tick; the 174 units up to 232 last 750 ticks without
		// refills.
		if (indikatorBenzinu.getY() < 232)
			indikatorBenzinu.step(-0.232);
	}
	
// =====================================================================================

	/**
	 * Metóda aktualizuje hodnotu servisu v prípade zrážky rakety s objektom.
	 */
	public void nastalNaraz() {
		// Each crash adds 29 to y, capped at 553. From 379 that allows six crashes (6 x 29 = 174),
		// and the sixth reaches 553, which ends the game.
		if (indikatorServisu.getY() + 29 <= 553) {
			indikatorServisu.setY(indikatorServisu.getY() + 29);
		}
	}

// =====================================================================================

	/**
	 * Metóda konca hry.
	 *@return true, ak došiel benzín alebo servis, inak false
	 */
	public boolean koniecHry() {
		// Fuel stops at y >= 232, so > 231 catches it as soon as it runs out. Service ends the
		// game only at 553.
		if (indikatorBenzinu.getY() > 231 || indikatorServisu.getY() > 552) {
			return true;
		} else
			return false;
	}
	
// =====================================================================================
	
	/**
	 * Metóda prepočíta polohu ukazovateľa výšky na dosiahnutú výšku.
	 *@return dosiahnutá výška
	 */
	public int dajVysku() {
		// Linear map: y 568 gives 0, y 88 gives 1200, y 328 gives 600. The cast truncates to a
		// whole height.
		return (int) (-2.5 * indikatorVysky.getY() + 1420);
	}
	
// =====================================================================================
	
	/**
	 * Metóda, ktorá zvýši hodnotu v indikátore paliva po zásahu benzínu.
	 */
	public void zvysBenzin() {
		// Stepping 87 moves y back toward 58. Below 145 the step would pass 58, so the value is
		// clamped to full. For example, y 200 becomes 113.
		if (indikatorBenzinu.getY() >= 145) {
			indikatorBenzinu.step(87);
		} else
			indikatorBenzinu.setY(58);
	}
	
// =====================================================================================
	
	/**
	 * Metóda maloBenzinu kontroluje hodnotu indikátora paliva.
	 * 
	 *@return true, ak je paliva málo
	 */
	public boolean maloBenzinu() {
		// Low fuel means y is past 180, which leaves 52 of the 174 units.
		if (indikatorBenzinu.getY() > 180)
			return true;
		else
			return false;
	}
	
// =====================================================================================
	
	/**
	 * Metóda podobná vyššie uvedenej, ktorá reaguje po zásahu servisu k
	 * zvýšeniu hodnoty daného indikátora.
	 */
	public void zvysServis() {
		// Same refill of 87 as fuel, clamped at the starting position 379. For example, y 495
		// becomes 408.
		if (indikatorServisu.getY() >= 466) {
			indikatorServisu.step(87);
		} else
			indikatorServisu.setY(379);
	}
	
// =====================================================================================
	
	/**
	 * Zobrazí Easy move indikátor.
	 */
	public void zobrazEasyMove() {
		indikatorEasyMove.setTransparency(0);
	}
	
// =====================================================================================
	
	/**
	 * Postupne zvyšuje priehľadnosť Easy move indikátora.
	 */
	public void zoslabEasyMove() {
		// After 500 calls transparency reaches 1.0, matching the easy move duration in GameScreen.
		indikatorEasyMove.setTransparency(indikatorEasyMove.getTransparency() + 0.002);
	}
	
// =====================================================================================
	
	/**
	 * Zobrazí Mirror effect indikátor.
	 */
	public void zobrazMirrorEffect() {
		indikatorMirrorEffect.setTransparency(0);
	}
	
// =====================================================================================
	
	/**
	 * Postupne zvyšuje priehľadnosť Mirror effect indikátora.
	 */
	public void zoslabMirrorEffect() {
		// After 250 calls transparency reaches 1.0, matching the mirror effect duration.
		indikatorMirrorEffect.setTransparency(indikatorMirrorEffect.getTransparency() + 0.004);
	}
	
// =====================================================================================
	
	/**
	 * Zobrazí indikátor non fair play módu.
	 */
	public void zobrazNonFairPlay() {
		indikatorFairPlay.setTransparency(0);
	}
	
// =====================================================================================
	
	/**
	 * Skryje indikátor non fair play módu.
	 */
	public void skryNonFairPlay() {
		indikatorFairPlay.setTransparency(1);
	}
	
// =====================================================================================
	
	/**
	 * Zobrazí polopriehľadný indikátor pauzy v strede plochy.
	 */
	public void zobrazPauzu(GameScreen plocha) {
		// The indicator is added on each pause and removed again by skryPauzu.
		plocha.add(indikatorPauzy);
		indikatorPauzy.setPosition(350, 300);
		indikatorPauzy.setTransparency(0.2);
	}
	
// =====================================================================================
	
	/**
	 * Po odpauznutí indikátor pauzy zmizne.
	 */
	public void skryPauzu(GameScreen plocha) {
		plocha.remove(indikatorPauzy);
	}
}
