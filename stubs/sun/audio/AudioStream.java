/*
 * Stand-in for sun.audio.AudioStream, which the JDK dropped after Java 8. Only the member that
 * CommonSkill.playSound calls is here: the stream's audio format is read with
 * javax.sound.sampled, and AudioPlayer plays it.
 */
package sun.audio;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream extends FilterInputStream {

	/**
	 * The sound data with its format, read from the given stream.
	 */
	final AudioInputStream audio;

	public AudioStream(InputStream in) throws IOException {
		this(open(in));
	}

	private AudioStream(AudioInputStream audio) {
		super(audio);
		this.audio = audio;
	}

	private static AudioInputStream open(InputStream in) throws IOException {
		try {
			return AudioSystem.getAudioInputStream(new BufferedInputStream(in));
		} catch (UnsupportedAudioFileException e) {
			throw new IOException(e);
		}
	}
}
