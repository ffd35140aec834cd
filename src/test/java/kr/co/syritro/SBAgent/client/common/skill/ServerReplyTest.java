/*
 * Runs under the settings of the working folder itself, with no temporary install folder. The
 * first test encrypts a RESULT with CommonSkill.aesEncrypt and expects getResponseParse to give
 * back the plain text, while CODE comes back as written. The second test feeds tagged login data
 * to SessionINFO.
 */
package kr.co.syritro.SBAgent.client.common.skill;

import static org.junit.Assert.assertEquals;

import kr.co.syritro.SBAgent.client.common.sysInfo.SessionINFO;

import org.junit.Test;

/**
 * Server replies under the shipped settings of the working folder.
 */
public class ServerReplyTest {

	@Test
	public void resultIsDecryptedUnderTheShippedSecVersion() throws Exception {
		String reply = "<RESPONSE><CODE>0000</CODE><RESULT>" + CommonSkill.aesEncrypt("결과 OK") + "</RESULT></RESPONSE>";
		assertEquals("결과 OK", CommonSkill.getResponseParse(reply, "RESULT"));
		assertEquals("0000", CommonSkill.getResponseParse(reply, "CODE"));
		assertEquals("0000", CommonSkill.getSocketData(reply, "CODE"));
	}

	@Test
	public void loginDataSettingFillsTheSession() {
		SessionINFO.loginDataSetting("<VENDERNO>1234567891</VENDERNO><COMPANY>SupCo</COMPANY><CEONAME>Kim</CEONAME>"
				+ "<UPTAE>up</UPTAE><UPJONG>jong</UPJONG><ADDRESS>Seoul </ADDRESS><ADDRESS2>Gu</ADDRESS2>"
				+ "<ENTCODE>E1</ENTCODE><USERS>Lee</USERS><TELNO>0212345678</TELNO><EMAIL>s@x.com</EMAIL>"
				+ "<REG_ID>0001</REG_ID>");
		assertEquals("1234567891", SessionINFO.getVENDERNO());
		// ADDRESS and ADDRESS2 are joined as given, so the trailing space of the first supplies
		// the gap; REG_ID 0001 is read as the int 1.
		assertEquals("Seoul Gu", SessionINFO.getADDRESS());
		assertEquals("s@x.com", SessionINFO.getEMAIL());
		assertEquals(1, SessionINFO.getIntREG_ID());
	}
}
