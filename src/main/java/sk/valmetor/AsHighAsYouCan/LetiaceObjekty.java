package sk.valmetor.AsHighAsYouCan;

import java.util.ArrayList;
import java.util.List;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;

/**
 * Trieda sluziaca ako container na vsetky letiace objekty v jednej hre.
 */
public class LetiaceObjekty {
	
	/**
	 * Only the bad objects use this speed. zvysRychlost raises it by 1; every other object moves
	 * at a fixed rate.
	 */
	private int rychlost = 5;
	
	private Turtle[] oblakyAHviezdy = new Turtle[3];
	private Turtle[] dobreObjekty;
	private List<Turtle> zleObjekty;
	private Turtle rampaABomba; //Na zaciatku rampa, po navrate na obrazovku bomba
	private Turtle easyMove;
	private Turtle mirrorEffect;
	private AudioClip clearAllSound;
	private AudioClip goodSound;
	private AudioClip badSound;
	
	public LetiaceObjekty(GameScreen plocha) {
		//nastavenie oblakov a hviezd
		for (int i = 0; i<oblakyAHviezdy.length; i++) {
			oblakyAHviezdy[i] = new Turtle();
			plocha.add(oblakyAHviezdy[i]);
			oblakyAHviezdy[i].penUp();
			oblakyAHviezdy[i].setShape(new ImageShape("images", "MensiOblak.png"));
			// Clouds start above the top edge, 200 px apart: y = -20, -220, -420.
			oblakyAHviezdy[i].setPosition(vygenerujMensieX(), -20-i*200);
		}
		//nastavenie zlych objektov
		zleObjekty = new ArrayList<Turtle>();
		for (int i = 0; i<10; i++) {
			Turtle novyObjekt = new Turtle();
			zleObjekty.add(novyObjekt);
			plocha.add(novyObjekt);
			novyObjekt.penUp();
			
			//Nastavenie herneho balona na novyObjekt;
			nastavBalon(novyObjekt);
			
			// Bad objects start 70 px apart above the screen. The last one (i = 9) starts at y =
			// -685.
			novyObjekt.setPosition(vygenerujX(), -55-i*70);
		}
		//nastavenie dobrych objektov
		dobreObjekty = new Turtle[2];
		for (int i = 0; i < dobreObjekty.length; i++) {
			dobreObjekty[i] = new Turtle();
			plocha.add(dobreObjekty[i]);
			dobreObjekty[i].penUp();
			// Fuel starts at y = -55 and Servis at y = -405, so the two arrive well apart.
			dobreObjekty[i].setPosition(vygenerujX(), -55-i*350);
		}
		//Nastavenie Fuelu
		dobreObjekty[0].setShape(new ImageShape("images", "Fuel.png"));
		//Nastavenie Servisu
		dobreObjekty[1].setShape(new ImageShape("images", "Servis.png"));
		
		//nastavenie Rampy alebo Bomby
		rampaABomba = new Turtle();
		plocha.add(rampaABomba);
		// The ramp alone starts on screen, near the rocket's start (350, 400). Only after it
		// leaves and returns does it become the bomb.
		rampaABomba.setPosition(353, 488);
		rampaABomba.penUp();
		rampaABomba.setShape(new ImageShape("images", "Rampa.png"));
		
		//nastavenie EasyMove
		easyMove = new Turtle();
		plocha.add(easyMove);
		// Placed far above the screen so it appears late. At 2 px per call it reaches the top
		// after about 3150 calls.
		easyMove.setPosition(vygenerujX(), -6300);
		easyMove.penUp();
		easyMove.setShape(new ImageShape("images", "EasyMove.png"));
		
		//nastavenie MirrorEffect
		mirrorEffect = new Turtle();
		plocha.add(mirrorEffect);
		// mirrorEffect falls 3 px per call, so it first shows after about 3333 calls.
		mirrorEffect.setPosition(vygenerujX(), -10000);
		mirrorEffect.penUp();
		mirrorEffect.setShape(new ImageShape("images", "MirrorEffect.png"));
		
		//nastavenie zvukov
		clearAllSound = new AudioClip("audio", "ClearAll.wav", true);
		goodSound = new AudioClip("audio", "GOODsound.wav", true);
		badSound = new AudioClip("audio", "BADsound.wav", true);
	}
	/**
	 * Nastavi zadanemu Turtle nahodny Shape s obrazkom balonceku
	 * @param objekt
	 */
	public void nastavBalon(Turtle objekt) {
		// Math.random() is in [0, 1), so the truncated value is 0, 1 or 2 with equal odds and
		// exactly one branch runs.
		int idxObr = (int) (Math.random()*3);
		
		if(idxObr ==0) {
			objekt.setShape(new ImageShape("images", "BalonA.png"));
		}
		if(idxObr ==1) {
			objekt.setShape(new ImageShape("images", "BalonB.png"));
		}
		if(idxObr ==2) {
			objekt.setShape(new ImageShape("images", "BalonC.png"));
		}
	}
	
	/**
	 * Nastavi zadanemu Turtle nahodny Shape s obrazkom helikoptery
	 * @param objekt
	 */
	public void nastavHelikopteru(Turtle objekt) {
		int idxObr = (int) (Math.random()*2);
		
		if(idxObr ==0) {
			objekt.setShape(new ImageShape("images", "HelicopterA.png"));
		}
		if(idxObr ==1) {
			objekt.setShape(new ImageShape("images", "HelicopterB.png"));
		}
	}
	/**
	 * Nastavi zadanemu Turtle nahodny Shape s obrazkom druzice
	 * @param objekt
	 */
	public void nastavDruzicu(Turtle objekt) {
		int idxObr = (int) (Math.random()*3);
		
		if(idxObr ==0) {
			objekt.setShape(new ImageShape("images", "Druzica1.png"));
		}
		if(idxObr ==1) {
			objekt.setShape(new ImageShape("images", "Druzica2.png"));
		}
		if(idxObr ==2) {
			objekt.setShape(new ImageShape("images", "Druzica3.png"));
		}
	}
	/**
	 * Nastavi zadanemu Turtle nahodny Shape s obrazkom Ufo
	 * @param objekt
	 */
	public void nastavUfo(Turtle objekt) {
		int idxObr = (int) (Math.random()*2);
		
		if(idxObr ==0) {
			objekt.setShape(new ImageShape("images", "UfoA.png"));
		}
		if(idxObr ==1) {
			objekt.setShape(new ImageShape("images", "UfoB.png"));
		}
	}
	/**
	 * Nastavi zadanemu Turtle nahodny Shape s obrazkom meteoritu
	 * @param objekt
	 */
	public void nastavMeteorit(Turtle objekt) {
		int idxObr = (int) (Math.random()*2);
		
		if(idxObr ==0) {
			objekt.setShape(new ImageShape("images", "MeteoritA.png"));
		}
		if(idxObr ==1) {
			objekt.setShape(new ImageShape("images", "MeteoritB.png"));
		}
	}
	/**
	 * Nastavi zadanemu Turtle Shape s obrazkom ciernej diery
	 * @param objekt
	 */
	public void nastavBlackHole(Turtle objekt) {
		objekt.setShape(new ImageShape("images", "BlackHole.png"));
	}
	/**
	 * Nastavi Turtle so zadanym indexom v tabulke oblakyAHviezdy Shape hviezdy
	 * @param idx
	 */
	public void nastavHviezdu(int idx) {
		oblakyAHviezdy[idx].setShape(new ImageShape("images", "Star.png"));
	}
	/**
	 * Nastavi Turtle so zadanym indexom v tabulke oblakyAHviezdy Shape cielovej pasky
	 * @param idx
	 */
	public void nastavFinish(int idx) {
		oblakyAHviezdy[idx].setShape(new ImageShape("images", "Finish.png"));
	}
	/**
	 * Nastavi objektu rampaABomba Shape bomby
	 */
	public void nastavBombu() {
		rampaABomba.setShape(new ImageShape("images", "Bomb.png"));
	}
	
	/**
	 * Vygeneruje x-ovu suradnicu pre dalsi novy objekt
	 */
	public double vygenerujX() {
		// The result lies in [100, 605).
		return 100 + Math.random()*505;
	}
	/**
	 * Vygeneruje x-ovu suradnicu pre dalsi novy OBLAK
	 */
	public double vygenerujMensieX() {
		// Clouds use the narrower range [150, 550).
		return 150 + Math.random()*400;
	}
	
	/**
	 * Posunie vsetky objekty o nastavene pocty pixelov, mirrorEffect sa pritom priblizuje k suradnicaX hraca
	 */
	public void pohniObjektmi(double suradnicaX) {
		for (int i = 0; i<oblakyAHviezdy.length; i++) {
			// A negative step moves each object down the screen, toward larger y, which the
			// off-screen checks rely on.
			oblakyAHviezdy[i].step(-2); 
		}
		for (int i = 0; i<dobreObjekty.length; i++) {
			dobreObjekty[i].step(-3); 
		}
		for (int i = 0; i<zleObjekty.size(); i++) {
			zleObjekty.get(i).step(-rychlost); 
		}
		rampaABomba.step(-2);
		easyMove.step(-2);
		// mirrorEffect drifts 2 px per call toward the player's x and falls 3 px. When x is equal,
		// signum is 0 and it does not drift.
		mirrorEffect.setPosition(mirrorEffect.getX()+(Math.signum(suradnicaX-mirrorEffect.getX())*2), mirrorEffect.getY()+3);
	}
	
	
	/**
	 * Zisti, ci nejaky z objektov v zleObjekty nenarazil do hraca 
	 * @param suradnicaX hraca
	 * @return
	 */
	public boolean zrazka(double suradnicaX) {
		for (int i = 0; i<zleObjekty.size(); i++) {
			// A hit counts only below y 320, within 54 px of the rocket's point (x, 400), and only
			// while the object is visible. Hiding it makes it count once, and the loop returns on
			// the first hit.
			if((zleObjekty.get(i).getY()>320) && ((zleObjekty.get(i).distanceTo(suradnicaX, 400)<54) && (zleObjekty.get(i).getTransparency()==0))) {
				zleObjekty.get(i).setTransparency(1);
				badSound.play();
				return true; //raketa narazila do tohto objektu
			}
		}
		return false;
	}
	/**
	 * Zisti, ci hrac zachytil Fuel
	 * @param suradnicaX hraca
	 * @return
	 */
	public boolean zasahBenzin(double suradnicaX) {
		if(( (dobreObjekty[0].getY()>320) && (dobreObjekty[0].distanceTo(suradnicaX, 400)<50) ) && (dobreObjekty[0].getTransparency()==0)) {
				dobreObjekty[0].setTransparency(1);
				goodSound.play();
				return true;
		}
		return false;
	}
	/**
	 * Zisti, ci hrac zachytil Servis
	 * @param suradnicaX hraca
	 * @return
	 */
	public boolean zasahServis(double suradnicaX) {
		if(((dobreObjekty[1].getY()>320) && (dobreObjekty[1].distanceTo(suradnicaX, 400)<50)) && (dobreObjekty[1].getTransparency()==0)){
				dobreObjekty[1].setTransparency(1);
				goodSound.play();
				return true;
		}
		return false;
	}
	
	/**
	 * Zisti, ci hrac zachytil Rampu alebo Bombu, ak ano - znici vsetky zle objekty z obrazka
	 * @param suradnicaX hraca
	 */
	public void zasahBomba(double suradnicaX) {
		// Catching the ramp or bomb also hides mirrorEffect and every bad object. They can hit
		// again only after vratNaObrazovku makes them visible.
		if(((rampaABomba.getY()>330) && (rampaABomba.distanceTo(suradnicaX, 400)<45))&& (rampaABomba.getTransparency()==0)) {
				rampaABomba.setTransparency(1);
				mirrorEffect.setTransparency(1);
				clearAllSound.play();
				for (int i = 0; i<zleObjekty.size(); i++) {
					zleObjekty.get(i).setTransparency(1);
				}
		}
	}
	/**
	 * Zisti, ci hrac zachytil easyMove
	 * @param suradnicaX hraca
	 * @return
	 */
	public boolean zasahEasyMove(double suradnicaX) {
		if(((easyMove.getY()>330) && (easyMove.distanceTo(suradnicaX, 400)<45))&& (easyMove.getTransparency()==0)) {
			easyMove.setTransparency(1);
			clearAllSound.play();
			return true;
		}
		return false;
	}
	/**
	 * Zisti, ci hrac zachytil mirrorEffect
	 * @param suradnicaX hraca
	 * @return
	 */
	public boolean zasahMirrorEffect(double suradnicaX) {
		if((mirrorEffect.getY()>330) && (mirrorEffect.distanceTo(suradnicaX, 400)<42) && mirrorEffect.getTransparency()==0) {
			mirrorEffect.setTransparency(1);
			badSound.play();
			return true;
		}
		return false;
	}

	
	/**
	 * Vrati objekty, v pripade, ze su umiestene mimo obrazovky po nastaveni ich novej suradnice 
	 * @param vyska do ktorej hrac doletel
	 * @param plocha hra
	 */
	public void vratNaObrazovku(double vyska, GameScreen plocha) {
		//vrat Finish/Oblak/Star na obrazovku
		for (int i = 0; i<oblakyAHviezdy.length; i++) {
			// 620 is past the bottom of the 600 px pane.
			if(oblakyAHviezdy[i].getY()>620) {
				// Up to 400 the recycled object keeps its current cloud shape. After that it
				// becomes a star. Above 1175 it becomes the finish line, centred at x 352.5.
				if(vyska<=1175) { //Pokial sa ma vytvorit oblak alebo hviezda
					if (vyska>400) {
						nastavHviezdu(i);
					}
					
					oblakyAHviezdy[i].setPosition(vygenerujMensieX(), -20);
				}
				else {
					nastavFinish(i);
					oblakyAHviezdy[i].setPosition(352.5, -20);
				}
			}
		}
		//vrat Benzin alebo Servis na obrazovku
		for (int i = 0; i < dobreObjekty.length; i++) {
			if(dobreObjekty[i].getY()>615+40) { //X = 100-605 
				//RESET NA POCIATOCNU POZICIU + Transparency 0
				dobreObjekty[i].setTransparency(0);
				plocha.remove(dobreObjekty[i]);
				plocha.add(dobreObjekty[i]);
				dobreObjekty[i].setPosition(vygenerujX(), -55);
			}
		}
		//vrat zly objekt na obrazok
		for (int i = 0; i<zleObjekty.size(); i++) {
			if(zleObjekty.get(i).getY()>655) { //X = 100-605
				//RESET NA POCIATOCNU POZICIU, pri cieli zostane neviditelny
				if (vyska < 1190) {
					zleObjekty.get(i).setTransparency(0);
				}
				else {
					zleObjekty.get(i).setTransparency(1);
				}
				
				zleObjekty.get(i).setPosition(vygenerujX(), -55);
				
				// Up to 200 the object keeps its current shape, the balloon set at construction.
				if(vyska>200 && vyska<=400) { 
					nastavHelikopteru(zleObjekty.get(i));
				}
				if(vyska>400 && vyska<=600) {
					nastavDruzicu(zleObjekty.get(i));
				}
				if(vyska>600 && vyska<=800) {
					nastavUfo(zleObjekty.get(i));
				}
				if(vyska>800 && vyska<=1000) {
					nastavMeteorit(zleObjekty.get(i));  
				}
				if(vyska>1000) {
					nastavBlackHole(zleObjekty.get(i));
				}
			}
		}
		//vrat Rampu alebo Bombu
		if(rampaABomba.getY()>1500) {
			//RESET NA POCIATOCNU POZICIU + Transparency 0
			rampaABomba.setTransparency(0);
			plocha.remove(rampaABomba);
			plocha.add(rampaABomba);
			// It is placed back above the screen and from now on is shown as the bomb. The 1500
			// limit acts as a delay of about 450 calls at 2 px per call.
			rampaABomba.setPosition(vygenerujX(), -30);
			nastavBombu();
		}
		if(easyMove.getY()>1500) {
			//RESET NA POCIATOCNU POZICIU + Transparency 0
			easyMove.setTransparency(0);
			plocha.remove(easyMove);
			plocha.add(easyMove);
			easyMove.setPosition(vygenerujX(), -30);
		}
		if(mirrorEffect.getY()>4500) {
			//RESET NA POCIATOCNU POZICIU + Transparency 0
			mirrorEffect.setTransparency(0);
			plocha.remove(mirrorEffect);
			plocha.add(mirrorEffect);
			// The larger 4500 limit keeps mirrorEffect away much longer than the other bonuses.
			mirrorEffect.setPosition(vygenerujX(), -100);
		}
		
		
	}
	
	/*
	 * Prida novy zly objekt, ktoreho obrazok zavisi od vysky hraca
	 */
	public void pridajObjekt(double vyska, GameScreen plocha) {
		//Nastavenie zlych objektov
				Turtle novyObjekt = new Turtle();
				zleObjekty.add(novyObjekt);
				plocha.add(novyObjekt);
				novyObjekt.penUp();
				// New objects start between y = -55 and y = -655, so several added together do not
				// arrive in one row.
				novyObjekt.setPosition(vygenerujX(), -55-Math.random()*600);
				if(vyska<=200) { 
					nastavBalon(novyObjekt);
				}
				if(vyska>200 && vyska<=400) { 
					nastavHelikopteru(novyObjekt);
				}
				if(vyska>400 && vyska<=600) {
					nastavDruzicu(novyObjekt);
				}
				if(vyska>600 && vyska<=800) {
					nastavUfo(novyObjekt);
				}
				if(vyska>800 && vyska<=1000) {
					nastavMeteorit(novyObjekt);  
				}
				if(vyska>1000) {
					nastavBlackHole(novyObjekt);
				}
				
				
	}
	
	public void zvysRychlost() {
		rychlost++;
	}
	
	public void vypniZvuky() {
		// Volume 0 mutes the clips without stopping them. zapniZvuky sets 1 again.
		clearAllSound.setVolume(0);
		goodSound.setVolume(0);
		badSound.setVolume(0);
	}
	
	public void zapniZvuky() {
		clearAllSound.setVolume(1);
		goodSound.setVolume(1);
		badSound.setVolume(1);
	}

}
