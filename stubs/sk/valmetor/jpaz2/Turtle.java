// Stand-in for the sk.valmetor.jpaz2 library, which no registry serves: only what the game calls.
package sk.valmetor.jpaz2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * Korytnačka: poloha, smer v stupňoch (0 hore, v smere hodinových ručičiek), tvar a priehľadnosť.
 * Čiary nekreslí; stamp a printCenter kreslia do kresby plochy.
 */
public class Turtle {

	Pane pane;
	private double x;
	private double y;
	private double direction;
	private double transparency;
	private ImageShape shape;
	private Color penColor = Color.black;
	private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setX(double x) {
		setPosition(x, y);
	}

	public void setY(double y) {
		setPosition(x, y);
	}

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
		changed();
	}

	public void setDirection(double direction) {
		this.direction = direction;
	}

	public void step(double length) {
		double angle = Math.toRadians(direction);
		setPosition(x + length * Math.sin(angle), y - length * Math.cos(angle));
	}

	public double distanceTo(double x, double y) {
		return Math.hypot(this.x - x, this.y - y);
	}

	public void center() {
		setPosition(pane.getPreferredSize().width / 2.0, pane.getPreferredSize().height / 2.0);
	}

	public void penUp() {
	}

	public double getTransparency() {
		return transparency;
	}

	public void setTransparency(double transparency) {
		this.transparency = Math.max(0, Math.min(1, transparency));
		changed();
	}

	public void setShape(ImageShape shape) {
		this.shape = shape;
		changed();
	}

	public void setPenColor(Color penColor) {
		this.penColor = penColor;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void stamp() {
		pane.drawInto(this::paint);
	}

	public void printCenter(String text) {
		pane.drawInto(g -> {
			g.setColor(penColor);
			g.setFont(font);
			FontMetrics fm = g.getFontMetrics();
			g.drawString(text, (float) (x - fm.stringWidth(text) / 2.0),
					(float) (y + (fm.getAscent() - fm.getDescent()) / 2.0));
		});
	}

	/** Nakreslí tvar so stredom v polohe korytnačky. */
	void paint(Graphics2D g) {
		if (shape == null || transparency >= 1)
			return;
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1 - transparency)));
		g.drawImage(shape.image, (int) Math.round(x - shape.image.getWidth() / 2.0),
				(int) Math.round(y - shape.image.getHeight() / 2.0), null);
	}

	private void changed() {
		if (pane != null)
			pane.repaint();
	}
}
