// Stand-in for the sk.valmetor.jpaz2 library, which no registry serves: only what the game calls.
// It stands in for the speaker: it opens its WAV resource and prints each request on standard
// error instead of playing it, as these machines have no sound device.
package sk.valmetor.jpaz2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Zvukový klip z classpath zdroja folder/file.
 * Tretí parameter stand-in nepoužíva.
 */
public class AudioClip {

	private final String name;

	public AudioClip(String folder, String file, boolean option) {
		name = folder + "/" + file;
		try (InputStream in = AudioClip.class.getResourceAsStream("/" + name)) {
			if (in == null)
				throw new IllegalArgumentException("missing sound " + name);
			AudioSystem.getAudioInputStream(new BufferedInputStream(in)).close();
		} catch (IOException | UnsupportedAudioFileException e) {
			throw new IllegalArgumentException("broken sound " + name, e);
		}
	}

	public void play() {
		System.err.println("AudioClip " + name + ": play");
	}

	public void playInLoop() {
		System.err.println("AudioClip " + name + ": playInLoop");
	}

	public void stop() {
		System.err.println("AudioClip " + name + ": stop");
	}

	public void setVolume(double volume) {
		System.err.println("AudioClip " + name + ": setVolume " + volume);
	}
}
