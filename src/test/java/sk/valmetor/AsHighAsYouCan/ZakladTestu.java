package sk.valmetor.AsHighAsYouCan;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

/**
 * Spoločný základ testov: skutočné okno hry, zachytené riadky AudioClip stand-inu
 * a súbor rekordov, ktorý sa po teste vráti do pôvodného stavu.
 */
abstract class ZakladTestu {

	static final Path SUBOR = Path.of("AsHighAsYouCanRecords.txt");

	private byte[] povodnySubor;
	private PrintStream povodnyErr;
	private ByteArrayOutputStream zvuky;

	@BeforeEach
	void pripravTest() throws IOException {
		povodnySubor = Files.exists(SUBOR) ? Files.readAllBytes(SUBOR) : null;
		Files.deleteIfExists(SUBOR);
		ZoznamRekordov.rekordy = new int[3];
		povodnyErr = System.err;
		zvuky = new ByteArrayOutputStream();
		System.setErr(new PrintStream(zvuky, true));
	}

	@AfterEach
	void upracTest() throws IOException {
		Pane plocha = ukazana();
		if (plocha != null)
			plocha.setTickPeriod(0);
		for (Frame f : Frame.getFrames())
			f.dispose();
		System.setErr(povodnyErr);
		if (povodnySubor != null)
			Files.write(SUBOR, povodnySubor);
		else
			Files.deleteIfExists(SUBOR);
	}

	/** Plocha, ktorú okno hry práve ukazuje. */
	static Pane ukazana() {
		Pane plocha = null;
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable())
				plocha = (Pane) ((JFrame) f).getContentPane();
		return plocha;
	}

	/** Stlačenie myši na ukázanej ploche, ako ho pošle okno. */
	static void klik(int x, int y) {
		Pane plocha = ukazana();
		plocha.dispatchEvent(new MouseEvent(plocha, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	static Pane spusti() {
		AsHighAsYouCan.main(new String[0]);
		return ukazana();
	}

	/** Spustí hru, klikne na Play, odštartuje raketu Enterom a zastaví tiky, aby ich test volal sám. */
	static GameScreen odstartuj() {
		spusti();
		klik(480, 350);
		GameScreen hra = (GameScreen) ukazana();
		stlac(hra, KeyEvent.VK_ENTER);
		hra.setTickPeriod(0);
		return hra;
	}

	static void stlac(GameScreen hra, int kod) {
		hra.onKeyPressed(new KeyEvent(hra, KeyEvent.KEY_PRESSED, 0, 0, kod, KeyEvent.CHAR_UNDEFINED));
	}

	static void tikni(GameScreen hra, int pocet) {
		for (int i = 0; i < pocet; i++)
			hra.onTick();
	}

	/** Súkromné pole objektu, hľadané aj v nadtriedach. */
	@SuppressWarnings("unchecked")
	static <T> T pole(Object objekt, String meno) {
		for (Class<?> c = objekt.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(meno);
				f.setAccessible(true);
				return (T) f.get(objekt);
			} catch (NoSuchFieldException e) {
				// hľadá ďalej v nadtriede
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("chýba pole " + meno);
	}

	static Indikatory indikatory(GameScreen hra) {
		return pole(hra, "indikatory");
	}

	static Turtle indikator(GameScreen hra, String meno) {
		return pole(indikatory(hra), meno);
	}

	static double xRakety(GameScreen hra) {
		return ((Raketa) pole(hra, "raketa")).getX();
	}

	/** Nastaví výškomer tak, že hra nameria danú výšku. */
	static void nastavVysku(GameScreen hra, int vyska) {
		indikator(hra, "indikatorVysky").setY((1420 - vyska - 0.5) / 2.5);
	}

	/** Riadky AudioClip stand-inu od začiatku testu. */
	String zvuky() {
		return zvuky.toString();
	}

	void zabudniZvuky() {
		zvuky.reset();
	}

	static String rekordy() throws IOException {
		return Files.readString(SUBOR).trim().replaceAll("\\s+", " ");
	}

	static void zapisRekordy(String obsah) throws IOException {
		Files.writeString(SUBOR, obsah);
	}

	static void jeObrazovka(Class<?> trieda) {
		assertTrue(trieda.isInstance(ukazana()), "ukazana je " + ukazana().getClass().getSimpleName());
	}
}
