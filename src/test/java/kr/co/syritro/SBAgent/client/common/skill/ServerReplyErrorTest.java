/*
 * Writes a SEC_VERSION of 9.9 into a temporary lib/plus.properties and checks the error paths of
 * CommonSkill's reply parsing. Under that version a RESULT tag that is present throws
 * NullPointerException with the message shown. A missing tag gives null from getResponseParse, and
 * getSocketData turns the same missing tag into a MsgException naming the tag and the reply.
 */
package kr.co.syritro.SBAgent.client.common.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import kr.co.syritro.SBAgent.client.common.sysInfo.InstallFolder;
import kr.co.syritro.sys.util.log.MsgException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The error paths of server replies, with a SEC_VERSION that no decryption answers to.
 */
public class ServerReplyErrorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void unknownVersionAndMissingTags() throws Exception {
		File home = InstallFolder.create(folder.getRoot());
		Files.write(new File(home, "lib/plus.properties").toPath(), "SEC_VERSION=9.9\n".getBytes());
		try {
			CommonSkill.getResponseParse("<RESULT>x</RESULT>", "RESULT");
			fail();
		} catch (NullPointerException e) {
			assertEquals("암호화 버전을 확인할 수 없습니다.", e.getMessage());
		}
		assertNull(CommonSkill.getResponseParse("<CODE>0000</CODE>", "RESULT"));
		try {
			CommonSkill.getSocketData("<CODE>0000</CODE>", "RESULT");
			fail();
		} catch (MsgException e) {
			assertEquals("tagname [RESULT]\nsendData [<CODE>0000</CODE>]", e.getMessage());
		}
	}
}
