/*
 * Tests SysInit on one temporary install folder shared by the whole class. The ClassRule folder
 * and the BeforeClass install run once, before any test, so all three tests read and change the
 * same conf/config.xml. Written settings must show up both through the getters and in the file.
 * Certificates are added, looked up and removed by index, and error log lines must reach the file
 * named by ERROR_LOG_NAME.
 */
package kr.co.syritro.SBAgent.client.common.sysInfo;

import static kr.co.syritro.SBAgent.client.common.sysInfo.InstallFolder.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import kr.co.syritro.sys.util.log.Logwriter;
import kr.co.syritro.sys.util.security.BlowfishSec;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Settings, certificates and log files of SysInit, in a temporary install folder.
 */
public class SysInitTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static File home;
	private static File config;

	/**
	 * Must run before SysInit is first used, since it sets the Runner.HOME_PATH on which the conf,
	 * lib and log paths are built.
	 */
	@BeforeClass
	public static void install() throws Exception {
		home = InstallFolder.create(folder.getRoot());
		config = new File(home, "conf/config.xml");
	}

	@Test
	public void writtenSettingsAreReloaded() throws Exception {
		assertEquals("localhost", SysInit.getSVRCONNECT());
		SysInit.setSVRCONNECT("localhost:9090");
		assertEquals("localhost:9090", SysInit.getSVRCONNECT());
		assertTrue(read(config).contains("<SVRCONNECT>localhost:9090</SVRCONNECT>"));
		SysInit.setAUTO_SAVE(true, "user01");
		assertEquals("user01", SysInit.getAUTO_ID());
		// The file holds AUTO_ID Blowfish-encrypted and Base64-encoded, while the getter returns
		// the plain id.
		assertTrue(read(config).contains("<AUTO_ID>" + BlowfishSec.encrypt("user01") + "</AUTO_ID>"));
		assertTrue(SysInit.isAutoSave());
		assertEquals("1.1", SysInit.plusInfo("SEC_VERSION"));
	}

	@Test
	public void certificatesAreAddedFoundAndRemoved() throws Exception {
		// addCert returns 0 for a new certificate. Further down, a business number already listed
		// gives 1 and a path already listed gives 2, and the later lookups show that neither of
		// those calls changes the list.
		assertEquals(0, SysInit.addCert("1234567891", "pass1", "/certs/one", "id1", "lpw1"));
		assertEquals(0, SysInit.addCert("2208162517", "pass2", "/certs/two", "id2", "lpw2"));
		assertArrayEquals(new String[] {"/certs/one", "pass1", "id1", "lpw1", ""}, SysInit.getCertInfo("1234567891"));
		assertArrayEquals(new String[] {"/certs/two", "pass2", "id2", "lpw2", ""}, SysInit.getCertInfo("2208162517"));
		// The certificate path must not appear in config.xml as plain text.
		assertFalse(read(config).contains("/certs/one"));
		assertEquals(1, SysInit.addCert("1234567891", "pass3", "/certs/three", "id3", "lpw3"));
		assertEquals(2, SysInit.addCert("1048100000", "pass3", "/certs/two", "id3", "lpw3"));
		// Index 0 here is the certificate added later, 2208162517, which the next lookups confirm
		// is the one removed.
		assertTrue(SysInit.removeCert(0));
		assertEquals(1, SysInit.getCertInfoCnt());
		assertNull(SysInit.getCertInfo("2208162517"));
		assertEquals("/certs/one", SysInit.getCertInfo("1234567891")[0]);
	}

	@Test
	public void logLinesReachTheLogFileNamedInTheSettings() throws Exception {
		// The shipped ERROR_LOG_NAME is error.log, and the exception line must land under
		// log/error/ in the install folder.
		assertEquals("error.log", SysInit.getEnvInfo("ERROR_LOG_NAME"));
		Logwriter.printException(new IllegalStateException("marker"), "log test");
		assertTrue(read(new File(home, "log/error/error.log")).contains("log test : java.lang.IllegalStateException: marker"));
	}
}
