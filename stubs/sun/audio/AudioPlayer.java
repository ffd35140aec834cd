/*
 * Stand-in for sun.audio.AudioPlayer, which the JDK dropped after Java 8. Only the members that
 * CommonSkill.playSound calls are here: start plays an AudioStream on the default sound output
 * through javax.sound.sampled, in a thread of its own.
 */
package sun.audio;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

public class AudioPlayer {

	public static final AudioPlayer player = new AudioPlayer();

	public void start(AudioStream stream) {
		new Thread(() -> play(stream), "AudioPlayer").start();
	}

	private static void play(AudioStream stream) {
		try (AudioStream in = stream) {
			AudioFormat format = in.audio.getFormat();
			SourceDataLine line = AudioSystem.getSourceDataLine(format);
			line.open(format);
			line.start();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) > 0) {
				line.write(buffer, 0, length);
			}
			line.drain();
			line.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
