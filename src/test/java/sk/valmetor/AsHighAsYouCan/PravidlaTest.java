/*
 * Checks the game rules one at a time on a live GameScreen from ZakladTestu.odstartuj, whose
 * automatic ticks are stopped so each test drives ticks, key presses and gauge moves itself.
 * Private state (gauges, flying objects, key repeat periods) is read and changed by reflection
 * through pole. Sounds are checked in the lines captured from standard error, and the records
 * tests call ZoznamRekordov directly.
 */
package sk.valmetor.AsHighAsYouCan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import sk.valmetor.jpaz2.Turtle;

/** Pravidlá, na ktorých stoja úlohy hry. */
class PravidlaTest extends ZakladTestu {

	@Test
	void vyskaZVyskomeruOdNulyPo1200() {
		GameScreen hra = odstartuj();
		Indikatory indikatory = indikatory(hra);
		assertEquals(0, indikatory.dajVysku());
		// Eleven gauge moves from the start must read as height 1.
		for (int i = 0; i < 11; i++)
			indikatory.pohniIndikatormi();
		assertEquals(1, indikatory.dajVysku());
		// In the scale nastavVysku uses (1420 minus 2.5 per unit of y), y 88 lies at 1420 - 220 =
		// 1200.
		indikator(hra, "indikatorVysky").setY(88);
		indikatory.pohniIndikatormi();
		assertEquals(1200, indikatory.dajVysku());
	}

	@Test
	void palivoAServisSaDoplniaNajviacPoZaciatok() {
		GameScreen hra = odstartuj();
		Indikatory indikatory = indikatory(hra);
		Turtle benzin = indikator(hra, "indikatorBenzinu");
		Turtle servis = indikator(hra, "indikatorServisu");
		// At y 200 the tank counts as low. One refill lifts the gauge by 87 to 113, and the second
		// stops at 58 instead of 113 - 87 = 26, so 58 is the limit the test expects.
		benzin.setY(200);
		assertTrue(indikatory.maloBenzinu());
		indikatory.zvysBenzin();
		assertEquals(113, benzin.getY(), 1e-9);
		assertFalse(indikatory.maloBenzinu());
		indikatory.zvysBenzin();
		assertEquals(58, benzin.getY());
		// The service gauge follows the same pattern: 495 rises by 87 to 408, then stops at 379
		// instead of 321.
		servis.setY(495);
		indikatory.zvysServis();
		assertEquals(408, servis.getY(), 1e-9);
		indikatory.zvysServis();
		assertEquals(379, servis.getY());
	}

	@Test
	void hruKonciAzSiestaZrazkaAleboPrazdnaNadrz() {
		GameScreen hra = odstartuj();
		Indikatory indikatory = indikatory(hra);
		// Five collisions still leave the game running; the sixth ends it.
		for (int i = 0; i < 5; i++)
			indikatory.nastalNaraz();
		assertFalse(indikatory.koniecHry());
		indikatory.nastalNaraz();
		assertTrue(indikatory.koniecHry());
		// With the service gauge set to 379, the reading UlohyTest expects before any hit, 750
		// gauge moves must leave koniecHry true; the test name puts this down to an empty tank.
		indikator(hra, "indikatorServisu").setY(379);
		for (int i = 0; i < 750; i++)
			indikatory.pohniIndikatormi();
		assertTrue(indikatory.koniecHry());
	}

	@Test
	void raketaOstavaMedziOkrajmi() {
		GameScreen hra = odstartuj();
		// Forty left presses run the rocket into the edge at x 94, and eighty right presses into
		// the edge at x 614. At the 8 px step seen in the mirror test they would otherwise carry
		// it 320 and 640 px.
		for (int i = 0; i < 40; i++)
			stlac(hra, KeyEvent.VK_LEFT);
		assertEquals(94, xRakety(hra));
		for (int i = 0; i < 80; i++)
			stlac(hra, KeyEvent.VK_RIGHT);
		assertEquals(614, xRakety(hra));
	}

	@Test
	void mirrorEffectVymeniSipkyNa250Tikov() {
		GameScreen hra = odstartuj();
		// Bez non fair play by náhodné zrážky mohli hru ukončiť skôr.
		stlac(hra, KeyEvent.VK_F1);
		Turtle mirror = pole(pole(hra, "letiaceObjekty"), "mirrorEffect");
		// The mirror object is put on the rocket so that the next tick collects it; that tick
		// counts as the first of the 250.
		mirror.setPosition(xRakety(hra), 395);
		tikni(hra, 1);
		double x = xRakety(hra);
		stlac(hra, KeyEvent.VK_LEFT);
		assertEquals(x + 8, xRakety(hra));
		// After 250 ticks in all, right still moves the rocket left, back to x. On the 251st tick
		// the arrows are normal again and right adds 8.
		tikni(hra, 249);
		stlac(hra, KeyEvent.VK_RIGHT);
		assertEquals(x, xRakety(hra));
		tikni(hra, 1);
		stlac(hra, KeyEvent.VK_RIGHT);
		assertEquals(x + 8, xRakety(hra));
	}

	@Test
	void easyMoveZrychliSipkyNa500Tikov() {
		GameScreen hra = odstartuj();
		stlac(hra, KeyEvent.VK_F1);
		// Arrow repeat periods live in the pane's repeatPeriods map: 50 ms is the normal period
		// and 20 ms the faster one.
		Map<Integer, Integer> periody = pole(hra, "repeatPeriods");
		assertEquals(50, periody.get(KeyEvent.VK_LEFT));
		Turtle easyMove = pole(pole(hra, "letiaceObjekty"), "easyMove");
		easyMove.setPosition(xRakety(hra), 400);
		tikni(hra, 1);
		assertEquals(20, periody.get(KeyEvent.VK_RIGHT));
		// Collected on tick 1, the 20 ms period lasts through tick 500, and tick 501 restores 50.
		tikni(hra, 499);
		assertEquals(20, periody.get(KeyEvent.VK_LEFT));
		tikni(hra, 1);
		assertEquals(50, periody.get(KeyEvent.VK_LEFT));
	}

	@Test
	void pauzaNezapneStlmenuHru() {
		GameScreen hra = odstartuj();
		stlac(hra, KeyEvent.VK_M);
		// Sound lines are cleared after muting, so only the pause, M, unpause sequence is checked:
		// it must request neither volume 1.0 nor 0.5.
		zabudniZvuky();
		stlac(hra, KeyEvent.VK_P);
		stlac(hra, KeyEvent.VK_M);
		stlac(hra, KeyEvent.VK_P);
		assertFalse(zvuky().contains("setVolume 1.0"), zvuky());
		assertFalse(zvuky().contains("setVolume 0.5"), zvuky());
	}

	@Test
	void rampaZnicVsetkyZleObjekty() {
		GameScreen hra = odstartuj();
		LetiaceObjekty objekty = pole(hra, "letiaceObjekty");
		List<Turtle> zle = pole(objekty, "zleObjekty");
		Turtle rampa = pole(objekty, "rampaABomba");
		// The ramp is put on the rocket so that one tick collects it; every bad object must then
		// be at transparency 1.
		rampa.setPosition(xRakety(hra), 400);
		tikni(hra, 1);
		assertTrue(zvuky().contains("ClearAll.wav: play"));
		for (Turtle zly : zle)
			assertEquals(1, zly.getTransparency());
	}

	@Test
	void sirenaHukaKymJeMaloPaliva() {
		GameScreen hra = odstartuj();
		indikator(hra, "indikatorBenzinu").setY(200);
		tikni(hra, 2);
		// Two ticks at low fuel must start the siren loop exactly once. split with limit -1 keeps
		// trailing empty pieces, so n occurrences always give n + 1 pieces: one occurrence gives 2
		// pieces and the count 1.
		assertEquals(1, zvuky().split("Sirena.wav: playInLoop", -1).length - 1);
		indikatory(hra).zvysBenzin();
		tikni(hra, 1);
		assertTrue(zvuky().contains("Sirena.wav: stop"));
	}

	@Test
	void vyskaStmaviOblohuPridaAZrychliObjekty() {
		GameScreen hra = odstartuj();
		stlac(hra, KeyEvent.VK_F1);
		LetiaceObjekty objekty = pole(hra, "letiaceObjekty");
		Color obloha = hra.getBackground();
		// Height 42 must change the sky colour, height 150 must bring the bad objects to 11, and
		// height 200 must set the flying speed to 6.
		nastavVysku(hra, 42);
		tikni(hra, 1);
		assertNotEquals(obloha, hra.getBackground());
		nastavVysku(hra, 150);
		tikni(hra, 2);
		assertEquals(11, ((List<?>) pole(objekty, "zleObjekty")).size());
		nastavVysku(hra, 200);
		tikni(hra, 2);
		assertEquals(6, (int) pole(objekty, "rychlost"));
	}

	@Test
	void rekordyDrziaTriNajlepsieBezSuboruNuly() {
		// Setup deletes the records file, so loading finds none and the three records stay 0.
		ZoznamRekordov.nacitanieRekordov();
		assertArrayEquals(new int[] { 0, 0, 0 }, ZoznamRekordov.rekordy);
		ZoznamRekordov.rekordy = new int[] { 100, 200, 300 };
		// The array stays ascending, lowest first. 50 is below all three and changes nothing,
		// while 150.9 replaces the lowest, 100, and is stored without its fraction as 150.
		ZoznamRekordov.novyRekord(50);
		assertArrayEquals(new int[] { 100, 200, 300 }, ZoznamRekordov.rekordy);
		ZoznamRekordov.novyRekord(150.9);
		assertArrayEquals(new int[] { 150, 200, 300 }, ZoznamRekordov.rekordy);
	}
}
