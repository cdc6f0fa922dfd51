/*
 * Shows the victory image at once, with no transition, and plays the winning clip once when the
 * screen is built. A click inside the PLAY AGAIN area creates a new IntroScreen on the same
 * window.
 */
package sk.valmetor.AsHighAsYouCan;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.JPAZWindow;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

/**
 * 
 * Obrazovka, ktora sa ukaze po vyhre hraca.
 *
 */
public class VictoryScreen extends Pane {

	private AudioClip vyhra = new AudioClip("audio", "Winner.wav", true);
	private JPAZWindow hlavneOkno;
	
	public VictoryScreen(JPAZWindow hlavneOkno) {
		super(700, 600);
		this.hlavneOkno = hlavneOkno;
		hlavneOkno.setPane(this);    //Bez efektov
		setBorderWidth(0);
		
		vyhra.play();
		
		Turtle kreslic = new Turtle();
		kreslic.setShape(new ImageShape("images", "Victory.png"));
		add(kreslic);
		kreslic.center();
		kreslic.stamp();
		remove(kreslic);
		
	}
	
	
	@Override
	protected void onMousePressed(int x, int y, MouseEvent detail) {
		//Ak stlaci PLAY AGAIN
		if(x<=410 && x>=290 && y<=380 && y>=339) {
			new IntroScreen(hlavneOkno);
		}
	}
	
}
