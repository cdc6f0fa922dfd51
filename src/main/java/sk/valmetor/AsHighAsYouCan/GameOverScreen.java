package sk.valmetor.AsHighAsYouCan;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.JPAZWindow;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

/**
 * Trieda {@code GameOverScreen}, ktorá po prehre zobrazí obrazovku
 * s informáciami "game over" a dosiahnutá výška.
 * 
 */

public class GameOverScreen extends Pane{

	/**
	 * Each game-over screen builds its own clip, and the explosion is heard once per lost game.
	 */
	private AudioClip explosion = new AudioClip("audio", "GameOver.wav", true);

	private JPAZWindow hlavneOkno;

	/**
	 * Konštruktor triedy GameOverScreen, ktorý prehrá zvuk výbuchu, nastaví pozadie
	 * a vypíše dosiahnutú výšku.
	 *@param vyska výška, ktorej raketa dosiahla
	 *@param hlavneOkno JPAZWindow, s ktorým je priamo táto trieda GameOverScreen prepojená;
     *                  toto okno prepína medzi jednotlivými obrazovkami 
	 */
	public GameOverScreen(double vyska, JPAZWindow hlavneOkno) {
		super(700, 600);
		explosion.play();
		this.hlavneOkno = hlavneOkno;
		// The pane is set directly without a fade, so the result appears at once.
		hlavneOkno.setPane(this);
		this.setBorderWidth(0);
		
		Turtle kreslic = new Turtle();
		kreslic.setShape(new ImageShape("images", "GameOver.png"));
		add(kreslic);
		kreslic.center();
		kreslic.stamp();
		remove(kreslic);
		
		Turtle pisar = new Turtle();
		add(pisar);
		pisar.setPosition(350, 290);
		pisar.setDirection(90);
		pisar.setPenColor(Color.red);
		pisar.setFont(new Font("Comic Sans MS", Font.BOLD, 40));
		// Height is a double holding a whole number, so it prints as, e.g., "300.0 km".
		pisar.printCenter(vyska + " km");
		remove(pisar);
	}
	
// =====================================================================================
	
	/**
	 * Metóda onMousePressed spustí novú trieda IntroScreen v prípade stlačenia tlačidla Home.
	 */
	@Override
	protected void onMousePressed(int x, int y, MouseEvent detail) {
		// Home button
		if (x <= 410 && x >= 290) {
			// The Home button spans x 290 to 410 and y 225 to 265, edges included.
			if (y <= 265 && y >= 225) {
				// IntroScreen switches the window itself and restarts the menu music.
				new IntroScreen(hlavneOkno);
			}
		}
	}
}
