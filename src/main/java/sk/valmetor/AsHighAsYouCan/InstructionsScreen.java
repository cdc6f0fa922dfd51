package sk.valmetor.AsHighAsYouCan;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.JPAZWindow;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.TransitionEffect;
import sk.valmetor.jpaz2.Turtle;

/**
 * Trieda InstructionsScreen zobrazuje návod na ovládanie hry.
 * 
 */

public class InstructionsScreen extends Pane {
	
	private JPAZWindow hlavneOkno;

	/**
	 * Konštruktor triedy InstructionsScreen, ktorý prepne okno na túto obrazovku
	 * a vykreslí obrázok s návodom.
	 */
	public InstructionsScreen(JPAZWindow hlavneOkno) {
		super(700, 600);
		this.hlavneOkno = hlavneOkno;
		
		// A new screen replaces the current one through a 1600 ms fade.
		hlavneOkno.rebindWithEffect(this, TransitionEffect.FADE_OUT_BLACK_FADE_IN, 1600);
		this.setBorderWidth(0);

		Turtle kreslic = new Turtle();
		kreslic.setShape(new ImageShape("images", "InstructionsScreen.png"));
		add(kreslic);
		kreslic.center();
		kreslic.stamp();
		remove(kreslic);
	}
	
// =====================================================================================

	/**
	 * Metóda somNaTlacidle zistí, či kurzor myši je v priestore tlačidla.
	 * 
	 *@param x, y aktuálne pozície x, y kurzora myši.
	 *@return true v prípade, že sú splnené podmienky obdĺžnika presahu,
	 *        inak false.
	 */
	public boolean somNaTlacidle(int x, int y) {
		// The back button spans x 280 to 410 and y 540 to 590, edges included.
		if (x <= 410 && x >= 280) {
			if (y <= 590 && y >= 540) {
				return true;
			}
		}
		return false;
	}
	
// =====================================================================================

	/**
	 * Po kliknutí na tlačidlo zastaví hudbu hlavného menu a vráti sa na IntroScreen.
	 */
	@Override
	protected void onMousePressed(int x, int y, MouseEvent detail) {
		if (somNaTlacidle(x, y)) {
			// The menu clip is shared and was left playing on the way here. IntroScreen starts it
			// again in its constructor, so it is stopped first.
			IntroScreen.zastavUvodnuHudbu();
			new IntroScreen(hlavneOkno);
		}
	}
}
