package sk.valmetor.AsHighAsYouCan;

import java.awt.Color;
import java.awt.event.KeyEvent;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.JPAZWindow;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.TransitionEffect;
import sk.valmetor.jpaz2.Turtle;

/**
 * Trieda GameScreen je hracia plocha, na ktorej prebieha samotná hra.
 * <p>
 * Využíva triedy Raketa, LetiaceObjekty a Indikatory,
 * ktoré za pomoci metód a konštruktorov vykonávajú takmer hotovú funkcionalitu aplikácie.
 * 
 *@see Raketa
 *@see LetiaceObjekty
 *@see Indikatory
 *@see InstructionsScreen
 * 
 */

public class GameScreen extends Pane {
	
	/**
	 * Trieda Raketa s ňou súvisiacou funkcionalitou.
	 */
	private Raketa raketa;
	/**
	 * Trieda LetiaceObjekty s jej metódami.
	 */	
	private LetiaceObjekty letiaceObjekty;
	/**
	 * boolean, ktorý určuje, či hráč ovláda raketu.
	 */
	private boolean hraBezi = false;
	/**
	 * boolean, ktorý určuje, či raketa letí.
	 */
	private boolean odstartovane = false;
	/**
	 * Ostatné atribúty, ktoré sa starajú o potrebné početné prechody medzi jednotlivými výškami.
	 */
	private int nasobokFarby = 1;
	/**
	 * Objects are added at heights 150, 300, 450 and so on, and speed rises at 200, 400 and so on.
	 * Each counter advances once per threshold.
	 */
	private int nasobokPridavania = 1;
	private int nasobokRychlosti = 1;
	
	/**
	 * Turtle zobrazujúci pokyn zahájenia hry.
	 */
	private Turtle pokyn;
	/**
	 * Trieda Indikatory.
	 */
	private Indikatory indikatory;
	/**
	 * Atribut udávajúci dosiahnutú výšku.
	 * Aj pre rýchlejší prístup k tejto hodnote sa udržiava v tomto atribúte.
	 */	
	private double vyska;
	/**
	 * Atribút uchovávajúci aktuálnu x-ovú pozíciu rakety.
	 */
	private double poloha;
	/**
	 * RGB čísla udávajúce aktuálnu farbu pozadia.
	 */
	private int r = 54;
	private int g = 148;
	private int b = 255;
	/**
	 * Hudobné a zvukové efekty.
	 */
	private AudioClip backgroundMusic;
	private AudioClip startSound;
	private AudioClip ohrozenieSound;
	/**
	 * Udáva, či je zvuk zapnutý.
	 */
	private boolean zapnutyZvuk = true;
	/**
	 * boolean-y udávajúce stavy pauzy, easy move a mirror effect
	 */
	private boolean pauza = false;
	private boolean aktivneEasyMove = false;
	private boolean nonFairPlay = false;
	private boolean aktivneMirrorEffect = false;
	private boolean hukanieSireny = false;
	/**
	 * Atribúty slúžiace na prepočítavanie dĺžok zostatku efektov easy move a mirror effect.
	 */
	private int pocitadloEasyMove;
	private int pocitadloMirrorEffect;
	
	private JPAZWindow hlavneOkno;
	
	/**
	 * Konštruktor prepne okno na hraciu plochu a nastaví jej štartovací stav.
	 */
	public GameScreen(JPAZWindow hlavneOkno) {
		super(700, 600);
		this.hlavneOkno = hlavneOkno;

		hlavneOkno.rebindWithEffect(this, TransitionEffect.FADE_OUT_BLACK_FADE_IN, 1600);
		this.setBorderWidth(0);
		pripravPlochu();
	}
	
	/**
	 * Metóda pripraví pozadie, objekty, indikátory a zvuky hracej plochy.
	 */
	public void pripravPlochu() {
		// Starting sky colour is (54, 148, 255); zmenPozadie darkens it step by step.
		this.setBackgroundColor(new Color(r, g, b));
		// Raketa musí byť vykreslená neskôr ako LetiaceObjekty.

		letiaceObjekty = new LetiaceObjekty(this);
		raketa = new Raketa(this);

		// Nakreslenie panela so zázemím.
		Turtle kreslic = new Turtle();
		this.add(kreslic);
		kreslic.setShape(new ImageShape("images", "IndicatorPanel.png"));
		kreslic.center();
		kreslic.stamp();
		this.remove(kreslic);

		indikatory = new Indikatory(this);

		pokyn = new Turtle();
		this.add(pokyn);
		pokyn.setPosition(353, 200);
		pokyn.setShape(new ImageShape("images", "StartGame.png"));
		
		// Arrow keys repeat every 50 ms normally and every 20 ms during easy move.
		nastavPerioduKlavesy(50);
		
		startSound = new AudioClip("audio", "Start.wav", true);
		backgroundMusic = new AudioClip("audio", "GAMEmusic.wav", true);
		ohrozenieSound = new AudioClip("audio", "Sirena.wav", true);
		ohrozenieSound.setVolume(0.5);
	}

// =====================================================================================

	/**
	 * Funkcia odstartuje raketu po stlačení klávesy Enter.
	 * Je prehratý zvuk štartujúcej rakety a spustená je hrací slučka.
	 */
	public void odstartujRaketu() {
		remove(pokyn);
		raketa.penUp();
		raketa.setTransparency(1);
		// The rocket is hidden while it steps back 20 and swaps to the flying image, so the jump
		// is not seen. Keeping the pen up stops it drawing a line.
		raketa.step(-20);
		raketa.setShape(new ImageShape("images", "LetiacaRaketa.png"));
		raketa.setTransparency(0);
		startSound.play();
		// Ticks only start here, so nothing moves before Enter is pressed.
		setTickPeriod(50);
	}
// =====================================================================================

	/**
	 * Metóda stmaví farbu pozadia po dosiahnutí každého ďalšieho násobku výšky 42,
	 * kým modrá zložka neklesne na 28 alebo menej.
	 */
	public void zmenPozadie() {

		// The exact comparison works because height is a whole number that rises by 0.1 per tick,
		// so every multiple of 42 is reached. Blue drops 255, 245, and so on; after 23 steps it is
		// 25 and darkening stops, with r = 8 and g = 10, all still valid colour values.
		if (vyska == 42 * nasobokFarby && b > 28) {
			r -= 2;
			g -= 6;
			b -= 10;
			this.setBackgroundColor(new Color(r, g, b));
			nasobokFarby++;
		}
	}
// =====================================================================================

	/**
	 * Metóda nastaví periódu opakovania pri držaní šípok doľava a doprava.
	 * Kratšia perióda sa používa počas efektu easy move.
	 */
	public void nastavPerioduKlavesy(int perioda) {
		setKeyRepeatPeriod(KeyEvent.VK_LEFT, perioda);
		setKeyRepeatPeriod(KeyEvent.VK_RIGHT, perioda);
	}

// =====================================================================================

	/**
	 * Métoda spracúva klávesy: Enter odštartuje raketu, šípky ju posúvajú
	 * (pri aktívnom mirror efekte opačným smerom), F1 prepína non fair play mód,
	 * "m" vypína a zapína zvuk a "p" pauzu.
	 */
	@Override
	protected void onKeyPressed(KeyEvent e) {
		// Enter starts the game only once, because odstartovane is never reset.
		if (!hraBezi && !odstartovane && e.getKeyCode() == KeyEvent.VK_ENTER) {
			odstartujRaketu();
			// A game muted before the launch stays muted.
			if (zapnutyZvuk)
				backgroundMusic.setVolume(0.5);
			backgroundMusic.playInLoop();
			hraBezi = true;
			odstartovane = true;
		}
		// Pause clears hraBezi, so the arrows do nothing while paused.
		if (hraBezi) {
			if (e.getKeyCode() == KeyEvent.VK_LEFT) {
				if (aktivneMirrorEffect)
					raketa.posunVpravo();
				else
					raketa.posunVlavo();
			}
			if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
				if (aktivneMirrorEffect)
					raketa.posunVlavo();
				else
					raketa.posunVpravo();
			}
		}
		if (e.getKeyCode() == KeyEvent.VK_F1) {
			if (nonFairPlay) {
				nonFairPlay = false;
				indikatory.skryNonFairPlay();
			} else {
				nonFairPlay = true;
				indikatory.zobrazNonFairPlay();
			}
		}
		
		if (e.getKeyCode() == KeyEvent.VK_M) {
			if (zapnutyZvuk) {
				zapnutyZvuk = false;
				letiaceObjekty.vypniZvuky();
				backgroundMusic.setVolume(0);
				startSound.setVolume(0);
				ohrozenieSound.setVolume(0);
			} else {
				// Sound cannot be turned back on during pause, which would make the paused game
				// audible.
				if (!pauza) {
					zapnutyZvuk = true;
					letiaceObjekty.zapniZvuky();
					backgroundMusic.setVolume(0.5);
					startSound.setVolume(1);
					ohrozenieSound.setVolume(0.5);
				}
			}
		}
		
		// Only a launched game can be paused, so resuming never starts ticks before Enter.
		if (odstartovane && e.getKeyCode() == KeyEvent.VK_P) {
			if (!pauza) {
				// A tick period of 0 stops onTick, which freezes the game.
				setTickPeriod(0);
				indikatory.zobrazPauzu(this);
				// Volumes change only when sound is on, so pausing and resuming does not unmute a
				// muted game.
				if (zapnutyZvuk) {
					backgroundMusic.setVolume(0);
					startSound.setVolume(0);
					ohrozenieSound.setVolume(0);
				}
				pauza = true;
				hraBezi = false;
			} else {
				setTickPeriod(50);
				indikatory.skryPauzu(this);
				if (zapnutyZvuk) {
					backgroundMusic.setVolume(0.5);
					startSound.setVolume(1);
					ohrozenieSound.setVolume(0.5);
				}
				pauza =false;
				hraBezi = true;
			}
		}
	}

// =====================================================================================

	/**
	 * Metóda volaná pri každom tiku, teda každých 50 milisekúnd.
	 * Pohne indikátormi a letiacimi objektmi, vyhodnotí zásahy,
	 * riadi trvanie efektov, sirénu a koniec hry.
	 */
	@Override
	protected void onTick() {

		// Height is read before the indicators move, so this tick's checks use the previous tick's
		// height.
		vyska = indikatory.dajVysku();
		poloha = raketa.getX();

		indikatory.pohniIndikatormi();
		letiaceObjekty.pohniObjektmi(poloha);
		letiaceObjekty.zasahBomba(poloha);
		
		if (letiaceObjekty.zrazka(poloha)) {
			indikatory.nastalNaraz();
		}
		if (letiaceObjekty.zasahBenzin(poloha)) {
			indikatory.zvysBenzin();
		}
		if (letiaceObjekty.zasahServis(poloha)) {
			indikatory.zvysServis();
		}
		if (letiaceObjekty.zasahEasyMove(poloha)) {
			aktivneEasyMove = true;
			// A new hit restarts the full duration even if the effect is already active.
			pocitadloEasyMove = 0;
			nastavPerioduKlavesy(20);
			indikatory.zobrazEasyMove();
		}
		if (letiaceObjekty.zasahMirrorEffect(poloha)) {
			aktivneMirrorEffect = true;
			raketa.setShape(new ImageShape("images", "RaketaMirrorEffect.png"));
			pocitadloMirrorEffect = 0;
			indikatory.zobrazMirrorEffect();
		}

		zmenPozadie();
		letiaceObjekty.vratNaObrazovku(vyska, this);

		// An exact match is reached because every whole height occurs for several ticks. The
		// counter then moves on, so an object is added only once per threshold.
		if (vyska == 150 * nasobokPridavania) {
			letiaceObjekty.pridajObjekt(vyska, this);
			nasobokPridavania++;
		}

		if (vyska == 200 * nasobokRychlosti) {
			letiaceObjekty.zvysRychlost();
			nasobokRychlosti++;
		}

		// Trvanie efektu easy move po zásahu.
		if (aktivneEasyMove) {
			// 500 ticks at 0.002 transparency each makes the indicator fully transparent just as
			// the effect ends.
			if (pocitadloEasyMove == 500) {
				aktivneEasyMove = false;
				nastavPerioduKlavesy(50);
			} else {
				pocitadloEasyMove++;
				indikatory.zoslabEasyMove();
			}
		}

		// Trvanie mirror efektu po zásahu.
		if (aktivneMirrorEffect) {
			// 250 ticks at 0.004 each fades the indicator out exactly when the mirror effect ends.
			if (pocitadloMirrorEffect == 250) {
				aktivneMirrorEffect = false;
				raketa.setShape(new ImageShape("images", "LetiacaRaketa.png"));
			} else {
				pocitadloMirrorEffect++;
				indikatory.zoslabMirrorEffect();
			}
		}

		// Nízka hladina paliva aktivuje zvuk sirény.
		if (indikatory.maloBenzinu()) {
			// The flag keeps the siren loop from being restarted on every tick. Non fair play
			// keeps it silent.
			if (!hukanieSireny && !nonFairPlay) {
				ohrozenieSound.playInLoop();
				hukanieSireny = true;
			}
		}

		if (!indikatory.maloBenzinu()) {
			if (hukanieSireny) {
				ohrozenieSound.stop();
				hukanieSireny = false;
			}
		}

		// In non fair play mode, running out of fuel or service never ends the game.
		if (!nonFairPlay) {

			// Ticks are stopped and the score is saved before the screen switches, so the game
			// loop does not continue behind the game-over screen.
			if (indikatory.koniecHry()){
				backgroundMusic.stop();
				ohrozenieSound.stop();
				setTickPeriod(0);
				ZoznamRekordov.novyRekord(vyska);
				ZoznamRekordov.zapisRekordov();
				new GameOverScreen(vyska, hlavneOkno);
			}
		}

		// Dosiahnutie výšky 1200 znamená víťazstvo.
		if (vyska == 1200) {
			backgroundMusic.stop();
			ohrozenieSound.stop();
			setTickPeriod(0);
			ZoznamRekordov.novyRekord(vyska);
			ZoznamRekordov.zapisRekordov();
			new VictoryScreen(hlavneOkno);
		}
	}

}
