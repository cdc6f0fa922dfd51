// Stand-in for the sk.valmetor.jpaz2 library, which no registry serves: only what the game calls.
package sk.valmetor.jpaz2;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Okno, ktoré ukazuje jednu plochu a posiela jej klávesy a myš; zatvorenie okna ukončí program.
 * Držaná klávesa sa opakuje s periódou, ktorú jej nastavila ukázaná plocha; opakovanie systému
 * sa ignoruje.
 */
public class JPAZWindow {

	private final JFrame frame = new JFrame();
	private final Map<Integer, Timer> heldKeys = new HashMap<>();

	public JPAZWindow(Pane pane) {
		onSwing(() -> {
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setResizable(false);
			frame.setContentPane(pane);
			frame.pack();
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
			if (SwingUtilities.getRoot(e.getComponent()) == frame)
				dispatch(e);
			return false;
		});
	}

	public void setPane(Pane pane) {
		onSwing(() -> {
			frame.setContentPane(pane);
			frame.revalidate();
			frame.repaint();
		});
	}

	public void rebindWithEffect(Pane pane, TransitionEffect effect, long duration) {
		// Stand-in ukáže plochu hneď, bez prechodového efektu.
		setPane(pane);
	}

	private Pane shown() {
		return (Pane) frame.getContentPane();
	}

	private void dispatch(KeyEvent e) {
		int code = e.getKeyCode();
		if (e.getID() == KeyEvent.KEY_RELEASED) {
			Timer repeat = heldKeys.remove(code);
			if (repeat != null)
				repeat.stop();
		}
		if (e.getID() != KeyEvent.KEY_PRESSED || heldKeys.containsKey(code))
			return;
		Integer period = shown().repeatPeriods.get(code);
		Timer repeat = null;
		if (period != null && period > 0) {
			repeat = new Timer(period, a -> {
				// A period changed while the key is held takes effect from the next repeat.
				((Timer) a.getSource()).setDelay(shown().repeatPeriods.getOrDefault(code, period));
				shown().onKeyPressed(e);
			});
			repeat.start();
		}
		heldKeys.put(code, repeat);
		shown().onKeyPressed(e);
	}

	private static void onSwing(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InterruptedException | InvocationTargetException e) {
			throw new IllegalStateException(e);
		}
	}
}
