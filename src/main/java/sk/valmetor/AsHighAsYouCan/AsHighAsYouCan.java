package sk.valmetor.AsHighAsYouCan;

import sk.valmetor.jpaz2.JPAZWindow;
import sk.valmetor.jpaz2.Pane;

/**
 * Trieda s metódou main na spustenie hry.
 * 
 * Zmyslom hry je vyletieť čo najvyššie a vyhnúť sa pritom letiacim objektom.
 * Úlohou hráča je v reálnom čase ovládať raketu tak,
 * aby dosiahla čo najväčšiu výšku. 
 * 
 */

public class AsHighAsYouCan {

	/**
	 * Metóda main, ktorou je spúštaná celá hra.
	 * 
	 */
	public static void main(String[] args) {

		// The 700 x 600 pane matches the size every screen passes to its Pane constructor.
		JPAZWindow hlavneOkno = new JPAZWindow(new Pane(700, 600));
		
		new IntroScreen(hlavneOkno);
		
		// Records are loaded after the menu is shown, so the first screen does not wait for them.
		ZoznamRekordov.nacitanieRekordov();
		
	}
}
