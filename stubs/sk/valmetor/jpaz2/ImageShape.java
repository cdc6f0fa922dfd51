// Stand-in for the sk.valmetor.jpaz2 library, which no registry serves: only what the game calls.
package sk.valmetor.jpaz2;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Tvar korytnačky: obrázok z classpath zdroja folder/file.
 */
public class ImageShape {

	final BufferedImage image;

	public ImageShape(String folder, String file) {
		String path = "/" + folder + "/" + file;
		try (InputStream in = ImageShape.class.getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalArgumentException("missing image " + path);
			image = ImageIO.read(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("broken image " + path, e);
		}
		if (image == null)
			throw new IllegalArgumentException("broken image " + path);
	}
}
