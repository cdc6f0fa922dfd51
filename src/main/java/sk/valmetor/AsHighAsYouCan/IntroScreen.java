package sk.valmetor.AsHighAsYouCan;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.JPAZWindow;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.TransitionEffect;
import sk.valmetor.jpaz2.Turtle;

/**
 * Trieda IntroScreen, ktorá je hlavným menu hry.
 * Na IntroScreen sú zakomponované tlačidlá Play, Instructions, Records, Exit.
 * <p>
 * Uľahčia tak hráču navigáciu pri vstupe do hlavného menu.
 * 
 */

public class IntroScreen extends Pane {
	
	private JPAZWindow hlavneOkno;
	
	/**
	 * Static, so every IntroScreen and zastavUvodnuHudbu use one shared clip rather than one per
	 * screen.
	 */
	static AudioClip backgroundMusic = new AudioClip("audio", "MENUmusic.wav", true);
	
	/**
	 * Konštruktor triedy IntroScreen, ktorý prepne okno na túto obrazovku,
	 * spustí hudbu menu a vykreslí pozadie s tlačidlami.
	 */
	public IntroScreen(JPAZWindow hlavneOkno) {
		super(700, 600);
		this.hlavneOkno = hlavneOkno;
		
		hlavneOkno.rebindWithEffect(this, TransitionEffect.FADE_OUT_BLACK_FADE_IN, 1600);
		this.setBorderWidth(0);
		// This runs on every return to the menu, including after game over, where Play had stopped
		// it.
		backgroundMusic.playInLoop();

		Turtle kreslic = new Turtle();
		kreslic.setShape(new ImageShape("images", "IntroScreen.png"));
		add(kreslic);
		kreslic.center();
		kreslic.stamp();
		remove(kreslic);
	}
	
// =====================================================================================
	
	/**
	 * Metóda tlacidloPlay zistí, či sa kurzor myši nachádza v priestore tlačidla Play.
	 * 
	 *@param x, y aktuálne pozície x, y kurzora myši.
	 *
	 *@return true, ak je kurzor v obdĺžniku tlačidla, inak false.
	 */
	public boolean tlacidloPlay(int x, int y) {
		// The button rectangles have separate y ranges, so one click hits at most one button.
		if (x <= 540 && x >= 420) {
			if (y <= 375 && y >= 330) {
				return true;
			}
		}
		return false;
	}
// =====================================================================================
	
	/**
	 * Táto metóda tlacidloInstructions, v princípe rovnakého spôsobu,
	 * identifikuje stlačenie myši na tlačidle Instructions.
	 * 
	 * @return true v prípade stlačenia daného tlačidla mysou,
	 *         inak vráti návratovú hodnotu false.
	 */
	public boolean tlacidloInstructions(int x, int y) {
		if (x <= 640 && x >= 310) {
			if (y <= 435 && y >= 390) {
				return true;
			}
		}
		return false;
	}
// =====================================================================================
	
	/**
	 * Metóda tlacidloRecords identifikuje stlačenie myši na tlačidle Records.
	 * 
	 * @return true pri jej stlačení, inak vráti false.
	 */
	private boolean tlacidloRecords(int x, int y) {
		if (x <= 590 && x >= 390) {
			if (y <= 495 && y >= 450) {
				return true;
			}
		}
		return false;
	}
// =====================================================================================
	
	/**
	 * Metóda tlacidloExit zistí, či sa kurzor myši nachádza v priestore tlačidla Exit.
	 * 
	 * @param x suradnice x udáva pozíciu kurzora v smere horizontálneho posunu.
	 * @param y suradnice y udáva pozíciu kurzora v smere vertikálneho posunu.
	 * @return true pri jej stlačení, inak vráti false.
	 */
	public boolean tlacidloExit(int x, int y) {
		if (x <= 560 && x >= 420) {
			if (y <= 552 && y >= 508) {
				return true;
			}
		}
		return false;
	}
	
// =====================================================================================
	
	/**
	 * Zastaví hudbu hlavného menu.
	 */
	public static void zastavUvodnuHudbu() {
		backgroundMusic.stop();
	}
	
// =====================================================================================	
	
	/**
	 * Metóda onMousePressed zodpovedná za správne fungovanie
	 * tlačidiel menu.
	 */
	@Override
	protected void onMousePressed(int x, int y, MouseEvent detail) {
		// Play button
		if (tlacidloPlay(x, y)) {
			// The menu music stops because GameScreen plays its own background music.
			backgroundMusic.stop();
			new GameScreen(hlavneOkno);
		}
		// Instructions button
		if (tlacidloInstructions(x, y)) {
			// Instructions and Records do not stop the menu music, so it keeps playing there.
			new InstructionsScreen(hlavneOkno);
		}
		// Records button
		if (tlacidloRecords(x, y)) {
			new RecordsScreen(hlavneOkno);
		}
		// Exit button
		if (tlacidloExit(x, y)) {
			// This ends the JVM at once. Records are saved only when a game ends.
			System.exit(0);
		}
	}
}
