package sk.valmetor.AsHighAsYouCan;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;

/**
 * 
 * Riadena raketa - jej cela animacia a polohovanie.
 *
 */
public class Raketa extends Turtle {
	
	
	
	public Raketa(GameScreen plocha) {
		setShape(new ImageShape("images", "StojacaRaketa.png"));
		plocha.add(this);
		setPosition(350, 400);
	}
	
	/*
	 * Raketa sa posunie vlavo, ak nie je na lavom okraji (X-ovo)
	 * 
	 * Riadene uzivatelskym vstupom
	 */
	public void posunVlavo() {
		// The edge is checked before the 8 px move, so x can reach 94 on the left and 614 on the
		// right.
		if (getX() >= 102) setX(this.getX()-8);
	}
	
	/*
	 * Raketa sa posunie vpravo, ak nie je na pravom okraji (X-ovo)
	 * 
	 * Riadene uzivatelskym vstupom
	 */
	public void posunVpravo() {
		if (getX() <= 606) setX(this.getX()+8);
	}
	
	
	
}
