/*
 * Runs CfgCtrl.main twice on a copy of the policy file in a temporary install folder. The first
 * run must leave text that no longer starts with the #OID# header and that Security.decrypt turns
 * back into the plain text; the second run must restore the plain text itself.
 */
package kr.co.syritro.SBAgent.client.common.skill;

import static kr.co.syritro.SBAgent.client.common.sysInfo.InstallFolder.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import kr.co.syritro.SBAgent.client.common.sysInfo.InstallFolder;
import kr.co.syritro.sys.util.security.Security;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CfgCtrlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void policyIsEncryptedThenRestored() throws Exception {
		// InstallFolder.create copies the shipped settings and sets Runner.HOME_PATH to the
		// temporary folder before anything reads it.
		File policy = new File(InstallFolder.create(folder.getRoot()), "conf/policy");
		String plain = "#OID#\n1.2.410.200004.5.2.1.2\n";
		Files.write(policy.toPath(), plain.getBytes());
		CfgCtrl.main(new String[0]);
		String encrypted = read(policy);
		assertFalse(encrypted.startsWith("#OID#"));
		assertEquals(plain, new Security().decrypt(encrypted));
		CfgCtrl.main(new String[0]);
		assertEquals(plain, read(policy));
	}
}
