/*
 * Copies and moves a file onto its own path, written as its folder with a trailing dot or as a
 * path through that dot, and checks that the content survives.
 */
package kr.co.syritro.sys.util.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Copy and move onto the source file itself, named in another form, keep the source.
 */
public class FileUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copyAndMoveOntoTheSourceItselfKeepItsData() throws Exception {
		File source = folder.newFile("bill.txt");
		Files.write(source.toPath(), "data".getBytes());
		// The root path plus the dot segment names the file's own folder, so the target is the
		// source itself.
		String sameFolder = folder.getRoot().getPath() + File.separator + ".";
		assertNull(FileUtil.copy(sameFolder, source));
		assertNull(FileUtil.move(sameFolder, source));
		assertNull(FileUtil.move(sameFolder + File.separator + "bill.txt", source.getPath()));
		assertEquals("data", new String(Files.readAllBytes(source.toPath())));
	}
}
