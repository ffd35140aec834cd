package kr.co.syritro.SBAgent.client.common.sysInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A temporary install folder holding copies of the shipped settings, made the install folder
 * before SysInit loads, so the tracked files are never written.
 */
public class InstallFolder {

	public static File create(File home) throws Exception {
		for (String file : new String[] {"conf/config.xml", "lib/plus.properties"}) {
			Path copy = home.toPath().resolve(file);
			Files.createDirectories(copy.getParent());
			Files.copy(Paths.get(file), copy);
		}
		Runner.HOME_PATH = home.getPath();
		return home;
	}

	public static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}
}
