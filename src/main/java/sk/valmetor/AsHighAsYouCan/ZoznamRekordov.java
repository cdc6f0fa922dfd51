package sk.valmetor.AsHighAsYouCan;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Scanner;

/**
 * 
 * Trieda sluziaca ako staticky lokalny zoznam rekordov hraca.
 *
 */
public class ZoznamRekordov {

	/**
	 * Kept sorted ascending, so index 0 is always the smallest record.
	 */
	static int[] rekordy = new int[3];
	
	/**
	 * Nacita do int[] rekordy doteraz ulozene hodnoty, toto by sa malo diat hned na zaciatku spustenia aplikacie
	 */
	public static void nacitanieRekordov() {
		Scanner citac = null;
		try {
			// If the file is missing, the exception is ignored and the records stay 0.
			citac = new Scanner(new File("AsHighAsYouCanRecords.txt"));
			for (int i = 0; i<rekordy.length; i++) {
				rekordy[i] = citac.nextInt();
			}
			Arrays.sort(rekordy);
			
		} 
		catch (FileNotFoundException e) {
		}
		finally {
			if(citac!=null) citac.close();
		}
	}
	
	/**
	 * Zaradi novy rekord do listu rekordov
	 * @param rekord
	 */
	public static void novyRekord(double rekord) {
		// Sorting first makes index 0 the minimum. Only that slot can be replaced, and a value
		// equal to it is not stored.
		Arrays.sort(rekordy);
		
		if(rekord > rekordy[0]) { //Kontrola, ze vstup je vacsi ako najmensi rekord
			// The cast drops the fraction, so 123.9 is stored as 123.
			rekordy[0] = (int) rekord;
		}
		
		Arrays.sort(rekordy);
	}
	
	/**
	 * Do suboru "AsHighAsYouCanRecords.txt" vypise zoznam rekordov (kazdy na novom riadku)
	 * 
	 * Zabezpecuje aby sa po zapnuti aplikacie nacitali rekordy aj z predosleho hrania
	 */
	public static void zapisRekordov() {
		PrintWriter pw = null;
		
		try {
			// The file is rewritten, so it holds only the current three records.
			pw = new PrintWriter(new File("AsHighAsYouCanRecords.txt"));
			for (int i = 0; i<rekordy.length; i++) {
				pw.println(rekordy[i]);
			}	
		} 
		catch (FileNotFoundException e) {
		}
		finally {
			if(pw!=null) pw.close();
		}
	}
}
