/*
 * Runs one short scenario per game task through the real window. spusti opens the menu, klik
 * presses the mouse at fixed button coordinates, and odstartuj reaches a started GameScreen whose
 * automatic ticks are stopped so that tests tick it by hand. Results are read from the screen the
 * window shows, from private fields reached by reflection, from sound requests captured on
 * standard error, and from the records file, which ZakladTestu restores after each test. The exit
 * test runs the game in a child JVM.
 */
package sk.valmetor.AsHighAsYouCan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

/** Jeden krátky test na každú úlohu hry. */
class UlohyTest extends ZakladTestu {

	@Test
	void startOtvoriMenuSHudbouARekordmiZoSuboru() throws Exception {
		// The file holds the records unsorted; after loading they must be in ascending order.
		zapisRekordy("30\n10\n20\n");
		Pane menu = spusti();
		jeObrazovka(IntroScreen.class);
		assertEquals(700, menu.getWidth());
		assertEquals(600, menu.getHeight());
		assertTrue(zvuky().contains("MENUmusic.wav: playInLoop"));
		assertArrayEquals(new int[] { 10, 20, 30 }, ZoznamRekordov.rekordy);
	}

	@Test
	void instructionsAZnovaMenu() {
		spusti();
		klik(320, 400);
		jeObrazovka(InstructionsScreen.class);
		klik(400, 585);
		jeObrazovka(IntroScreen.class);
	}

	@Test
	void recordsUkazeNajlepsiHoreVStrede() throws Exception {
		zapisRekordy("7\n1200\n45\n");
		spusti();
		klik(395, 490);
		jeObrazovka(RecordsScreen.class);
		Pane rekordy = ukazana();
		// The records screen is painted into a 700×600 image on the event dispatch thread so that
		// its pixels can be measured.
		BufferedImage obraz = new BufferedImage(700, 600, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> rekordy.paint(obraz.getGraphics()));
		// "1200 km" hore v strede je najširší, "45 km" vľavo užší, "7 km" vpravo najužší.
		int[] hore = zlte(obraz, 0, 700, 20, 110);
		int[] vlavo = zlte(obraz, 0, 300, 160, 250);
		int[] vpravo = zlte(obraz, 400, 700, 195, 285);
		// The widest text, at the top, must be centred within 4 px of x 350, the middle of the 700
		// px screen.
		assertEquals(350, (hore[0] + hore[1]) / 2, 4);
		assertTrue(hore[1] - hore[0] > vlavo[1] - vlavo[0]);
		assertTrue(vlavo[1] - vlavo[0] > vpravo[1] - vpravo[0]);
		klik(280, 574);
		jeObrazovka(IntroScreen.class);
	}

	/** Najmenšie a najväčšie x žltých bodov v obdĺžniku. */
	private static int[] zlte(BufferedImage obraz, int x1, int x2, int y1, int y2) {
		// The edges start reversed, minimum at x2 and maximum at x1, so the first yellow pixel
		// sets both. If none is found they stay reversed and the assertion fails; it also fails
		// when all the yellow lies in one column.
		int[] okraje = { x2, x1 };
		for (int x = x1; x < x2; x++)
			for (int y = y1; y < y2; y++)
				if (obraz.getRGB(x, y) == Color.yellow.getRGB()) {
					okraje[0] = Math.min(okraje[0], x);
					okraje[1] = Math.max(okraje[1], x);
				}
		assertTrue(okraje[0] < okraje[1], "žiadny text");
		return okraje;
	}

	/** Pre exitUkonciProgram: v samostatnom procese spustí hru a klikne na Exit. */
	static class Koniec {
		public static void main(String[] args) {
			// The mouse press at (490, 530) hits Exit and must end this process.
			spusti();
			klik(490, 530);
		}
	}

	@Test
	void exitUkonciProgram() throws Exception {
		// Starts a child JVM with the same java executable and classpath, running Koniec. It must
		// finish within 30 s with status 0, and its standard error must show that the menu music
		// started, so the game really ran before exiting.
		Process proces = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), Koniec.class.getName()).start();
		assertTrue(proces.waitFor(30, TimeUnit.SECONDS), "program beží ďalej");
		assertEquals(0, proces.exitValue());
		assertTrue(new String(proces.getErrorStream().readAllBytes()).contains("MENUmusic.wav: playInLoop"));
	}

	@Test
	void playEnterADrzaneSipky() throws Exception {
		spusti();
		klik(540, 375);
		GameScreen hra = (GameScreen) ukazana();
		assertTrue(zvuky().contains("MENUmusic.wav: stop"));
		stlac(hra, KeyEvent.VK_ENTER);
		assertTrue(zvuky().contains("Start.wav: play"));
		assertTrue(zvuky().contains("GAMEmusic.wav: playInLoop"));
		// The real tick timer runs for 1.5 s and must raise the height above 0. Ticks are then
		// stopped so that only key repeats move the rocket.
		Thread.sleep(1500);
		assertTrue(indikatory(hra).dajVysku() > 0, "raketa neletí");
		hra.setTickPeriod(0);
		// Šípka držaná cez okno sa opakuje.
		double x = xRakety(hra);
		// The left arrow goes through the system event queue, so it reaches the pane through the
		// window's key dispatching, which repeats a held key. Held for 500 ms, it must carry the
		// rocket at least 24 px, three of the 8 px steps seen in PravidlaTest.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
				new KeyEvent(hra, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
		Thread.sleep(500);
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
				new KeyEvent(hra, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
		Thread.sleep(100);
		assertTrue(xRakety(hra) <= x - 24, "raketa sa posunula len na " + xRakety(hra));
	}

	@Test
	void zlyObjektPriRaketeStojiServis() {
		GameScreen hra = odstartuj();
		List<Turtle> zle = pole(pole(hra, "letiaceObjekty"), "zleObjekty");
		// The first bad object, placed on the rocket, is hit on the next tick. This adds 29 to the
		// service gauge's y, taking it from 379 to 408.
		zle.get(0).setPosition(xRakety(hra), 400);
		tikni(hra, 1);
		assertEquals(379 + 29, indikator(hra, "indikatorServisu").getY());
	}

	@Test
	void nonFairPlayNekonciHruBezPaliva() {
		GameScreen hra = odstartuj();
		stlac(hra, KeyEvent.VK_F1);
		// F1 makes the fair-play indicator fully opaque. Fuel y 232 is the empty tank these tests
		// use: under non fair play a tick keeps the game going without the siren, and after a
		// second F1 the next tick ends it.
		assertEquals(0, indikator(hra, "indikatorFairPlay").getTransparency());
		indikator(hra, "indikatorBenzinu").setY(232);
		tikni(hra, 1);
		jeObrazovka(GameScreen.class);
		assertFalse(zvuky().contains("Sirena.wav: playInLoop"));
		stlac(hra, KeyEvent.VK_F1);
		tikni(hra, 1);
		jeObrazovka(GameOverScreen.class);
	}

	@Test
	void mStlmiAZapneZvuky() {
		GameScreen hra = odstartuj();
		stlac(hra, KeyEvent.VK_M);
		// M must set volume 0.0 on each of the six game clips; a second M returns the game music
		// to 0.5.
		for (String zvuk : new String[] { "GAMEmusic", "Start", "Sirena", "BADsound", "GOODsound", "ClearAll" })
			assertTrue(zvuky().contains(zvuk + ".wav: setVolume 0.0"), zvuk);
		zabudniZvuky();
		stlac(hra, KeyEvent.VK_M);
		assertTrue(zvuky().contains("GAMEmusic.wav: setVolume 0.5"));
	}

	@Test
	void pauzaZastaviTikyASipky() throws Exception {
		spusti();
		klik(480, 350);
		GameScreen hra = (GameScreen) ukazana();
		// P pred štartom nič nepozastaví a Enter potom raketu odštartuje.
		stlac(hra, KeyEvent.VK_P);
		stlac(hra, KeyEvent.VK_P);
		stlac(hra, KeyEvent.VK_ENTER);
		assertTrue(zvuky().contains("Start.wav: play"));
		// P after the start silences the music, and for 300 ms neither the height gauge nor the
		// rocket moves, even on a left press. A second P resumes ticks, and the height gauge's y
		// then drops, which in nastavVysku's scale means a greater height.
		stlac(hra, KeyEvent.VK_P);
		assertTrue(zvuky().contains("GAMEmusic.wav: setVolume 0.0"));
		Thread.sleep(100);
		double y = indikator(hra, "indikatorVysky").getY();
		double x = xRakety(hra);
		stlac(hra, KeyEvent.VK_LEFT);
		Thread.sleep(300);
		assertEquals(y, indikator(hra, "indikatorVysky").getY());
		assertEquals(x, xRakety(hra));
		stlac(hra, KeyEvent.VK_P);
		Thread.sleep(300);
		assertTrue(indikator(hra, "indikatorVysky").getY() < y, "tiky nepokračujú");
	}

	@Test
	void koniecHryZapiseVyskuADomovIdeDoMenu() throws Exception {
		GameScreen hra = odstartuj();
		// At height 300, six collisions end the game on the next tick. The saved file lists the
		// three records ascending, with 300 in place of one of the initial zeros.
		nastavVysku(hra, 300);
		for (int i = 0; i < 6; i++)
			indikatory(hra).nastalNaraz();
		tikni(hra, 1);
		jeObrazovka(GameOverScreen.class);
		assertTrue(zvuky().contains("GAMEmusic.wav: stop"));
		assertEquals("0 0 300", rekordy());
		klik(350, 245);
		jeObrazovka(IntroScreen.class);
	}

	@Test
	void vitazstvoV1200km() throws Exception {
		GameScreen hra = odstartuj();
		// Reaching 1200 on a tick shows the victory screen and saves 1200.
		nastavVysku(hra, 1200);
		tikni(hra, 1);
		jeObrazovka(VictoryScreen.class);
		assertEquals("0 0 1200", rekordy());
		klik(350, 360);
		jeObrazovka(IntroScreen.class);
	}

	@Test
	void rekordyPrejduDoDalsiehoSpusteniaLenTriNajlepsie() throws Exception {
		zapisRekordy("100\n200\n300\n");
		GameScreen hra = odstartuj();
		// With records 100, 200 and 300 and height 250, the empty tank ends the game and 250
		// pushes out 100. Clearing the array in memory and starting again shows that the file
		// carries 200, 250, 300 into the next start.
		nastavVysku(hra, 250);
		indikator(hra, "indikatorBenzinu").setY(232);
		tikni(hra, 1);
		assertEquals("200 250 300", rekordy());
		ZoznamRekordov.rekordy = new int[3];
		spusti();
		assertArrayEquals(new int[] { 200, 250, 300 }, ZoznamRekordov.rekordy);
		klik(395, 490);
		jeObrazovka(RecordsScreen.class);
	}
}
