package kr.co.syritro;

import java.io.File;
import java.nio.file.Files;

/**
 * Open handles of this JVM on a file, read from /proc.
 */
public class OpenHandles {

	public static int on(File file) throws Exception {
		int count = 0;
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				if (Files.readSymbolicLink(fd.toPath()).equals(file.toPath().toAbsolutePath())) count++;
			} catch (Exception closedMeanwhile) {
			}
		}
		return count;
	}
}
