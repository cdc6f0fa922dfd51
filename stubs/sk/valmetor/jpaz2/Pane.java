// Stand-in for the sk.valmetor.jpaz2 library, which no registry serves: only what the game calls.
package sk.valmetor.jpaz2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Plocha: farba pozadia, nad ňou kresba (pečiatky a texty) a nad tou korytnačky
 * v poradí pridania. Tiky idú cez Swing časovač.
 */
public class Pane extends JPanel {

	private final BufferedImage drawing;
	private final List<Turtle> turtles = new CopyOnWriteArrayList<>();
	private final Timer tickTimer = new Timer(0, e -> onTick());
	final Map<Integer, Integer> repeatPeriods = new HashMap<>();

	public Pane(int width, int height) {
		setPreferredSize(new Dimension(width, height));
		setBackground(Color.white);
		drawing = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				onMousePressed(e.getX(), e.getY(), e);
			}
		});
	}

	public void setBorderWidth(int width) {
		// Stand-in kreslí plochu bez okraja.
	}

	public void setBackgroundColor(Color color) {
		setBackground(color);
	}

	public void add(Turtle turtle) {
		turtles.add(turtle);
		turtle.pane = this;
		repaint();
	}

	public void remove(Turtle turtle) {
		turtles.remove(turtle);
		repaint();
	}

	public void setTickPeriod(long period) {
		tickTimer.stop();
		if (period > 0) {
			tickTimer.setDelay((int) period);
			tickTimer.setInitialDelay((int) period);
			tickTimer.start();
		}
	}

	public void setKeyRepeatPeriod(int keyCode, long period) {
		repeatPeriods.put(keyCode, (int) period);
	}

	protected void onTick() {
	}

	protected void onKeyPressed(KeyEvent e) {
	}

	protected void onMousePressed(int x, int y, MouseEvent detail) {
	}

	void drawInto(Consumer<Graphics2D> painter) {
		synchronized (drawing) {
			Graphics2D g = drawing.createGraphics();
			painter.accept(g);
			g.dispose();
		}
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		synchronized (drawing) {
			g.drawImage(drawing, 0, 0, null);
		}
		Graphics2D g2 = (Graphics2D) g.create();
		for (Turtle turtle : turtles)
			turtle.paint(g2);
		g2.dispose();
	}
}
