/*
 * Shows the saved records on a 700x600 pane that takes over the window with a fade transition. A
 * temporary turtle stamps the Records.png background and is removed, and a second one prints the
 * three values of ZoznamRekordov.rekordy in yellow at fixed spots and is removed too. Clicking the
 * MENU area goes back to the intro screen.
 */
package sk.valmetor.AsHighAsYouCan;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.JPAZWindow;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.TransitionEffect;
import sk.valmetor.jpaz2.Turtle;

/**
 * 
 * Obrazovka vyobrazujuca momentalne platne rekordy hraca.
 *
 */
public class RecordsScreen extends Pane {
	
	private JPAZWindow hlavneOkno;
	
	public RecordsScreen(JPAZWindow hlavneOkno) {
		super(700, 600);
		this.hlavneOkno = hlavneOkno;
		hlavneOkno.rebindWithEffect(this, TransitionEffect.FADE_OUT_BLACK_FADE_IN, 1600);
		setBorderWidth(0);
		
		Turtle kreslic = new Turtle();
		kreslic.setShape(new ImageShape("images", "Records.png"));
		add(kreslic);
		kreslic.center();
		kreslic.stamp();
		remove(kreslic);
		
		Turtle pisar = new Turtle();
		add(pisar);
		pisar.setDirection(90);
		pisar.setPenColor(Color.yellow);
		pisar.setFont(new Font("Comic Sans MS",Font.BOLD,40));
		
		pisar.setPosition(580, 240);
		// ZoznamRekordov sorts rekordy ascending, so index 0 is the lowest and index 2, printed at
		// (350, 65), the highest. The values are read only once, when the screen is built.
		pisar.printCenter(ZoznamRekordov.rekordy[0] + " km");
		pisar.setPosition(135, 205);
		pisar.printCenter(ZoznamRekordov.rekordy[1] + " km");
		pisar.setPosition(350, 65);
		pisar.printCenter(ZoznamRekordov.rekordy[2] + " km");
		
		remove(pisar);
	}
	
	/**
	 * Zisti, ci sa uzivatel nachadza na tlacidle MENU
	 */
	public boolean somNaTlacidle(int x, int y) {
		// Both edges are inclusive, so the MENU area covers x from 280 to 410 and y from 525 to
		// 574.
		if(x<=410 && x>=280 && y<=574 && y>=525) {
			return true;
		}
		return false;
	}
	
	@Override
	protected void onMousePressed(int x, int y, MouseEvent detail) {
		//Navrat do menu
		if (somNaTlacidle(x, y)) {
			// The intro music is stopped before a new IntroScreen is built on the same window.
			IntroScreen.zastavUvodnuHudbu();
			new IntroScreen(hlavneOkno);
		}
	}

}
