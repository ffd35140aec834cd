/*
 * Edits one element of a small XML file through XmlCtrl, writes it back, and checks that
 * OpenHandles reports no handle on the file and that the new text is in it.
 */
package kr.co.syritro.sys.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import kr.co.syritro.OpenHandles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlCtrlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aWrittenFileIsComplete() throws Exception {
		File file = folder.newFile("config.xml");
		Files.write(file.toPath(), "<CONFIG><SYSTEM_INFO><SVRCONNECT>localhost</SVRCONNECT></SYSTEM_INFO></CONFIG>".getBytes());
		XmlCtrl xml = new XmlCtrl();
		xml.readFile(file);
		// Two treeDown calls lead through SYSTEM_INFO to SVRCONNECT, the element that setText
		// changes, as the final check shows.
		xml.treeDown("SYSTEM_INFO");
		xml.treeDown("SVRCONNECT");
		xml.setText("localhost:9090");
		xml.write(file);
		assertEquals(0, OpenHandles.on(file));
		assertTrue(new String(Files.readAllBytes(file.toPath())).contains("<SVRCONNECT>localhost:9090</SVRCONNECT>"));
	}
}
