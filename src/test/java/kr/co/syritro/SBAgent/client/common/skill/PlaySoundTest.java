/*
 * Checks what CommonSkill.playSound writes to System.err for a valid WAVE file, a text file and a
 * missing file. logged swaps System.err for an in-memory stream around a single call and restores
 * it in finally, so only what that call logs on the calling thread is captured.
 */
package kr.co.syritro.SBAgent.client.common.skill;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlaySoundTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** What playSound logs itself; the sound is played on a thread of its own. */
	private static String logged(String file) {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			CommonSkill.playSound(file);
		} finally {
			System.setErr(err);
		}
		return log.toString();
	}

	@Test
	public void aWaveFileIsReadAndAnythingElseIsLogged() throws Exception {
		File wave = folder.newFile("beep.wav");
		// 8000 Hz, 16-bit, mono, signed, little-endian: the 1600 zero bytes at 2 bytes per frame
		// make the 800 frames given, a tenth of a second of silence.
		AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[1600]), format, 800),
				AudioFileFormat.Type.WAVE, wave);
		// A readable file must log nothing that names CommonSkill.playSound, while the other two
		// files must log the exception class.
		assertFalse(logged(wave.getPath()).contains("CommonSkill.playSound"));
		assertTrue(logged(folder.newFile("note.txt").getPath()).contains("UnsupportedAudioFileException"));
		assertTrue(logged(new File(folder.getRoot(), "missing.wav").getPath()).contains("FileNotFoundException"));
	}
}
