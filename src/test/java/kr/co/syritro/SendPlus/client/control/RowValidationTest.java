/*
 * Tests FileDataParser's row and item checks with rows built from key and value pairs, and tests
 * the business number check Data_IntegrityCheck.workCheck on its own.
 */
package kr.co.syritro.SendPlus.client.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kr.co.syritro.SBAgent.client.common.skill.Data_IntegrityCheck;
import kr.co.syritro.sys.util.Data;

import org.junit.Test;

/**
 * Row validation of the parsers and the business number check it rests on.
 */
public class RowValidationTest {

	/**
	 * Reads the arguments as key, value, key, value, so an odd count fails on the missing value.
	 */
	private static Data data(String... pairs) {
		Data data = new Data();
		for (int i = 0; i < pairs.length; i += 2) data.set(pairs[i], pairs[i + 1]);
		return data;
	}

	/**
	 * A complete bill row in which only the supplier number changes between callers.
	 */
	private static Data bill(String svenderno) {
		return data("BILLSEQ", "B001", "BILLTYPE", "10", "REVERSEYN", "F", "DT", "2026-01-05", "TAXRATE", "0",
				"GUBUN", "1", "SUPMONEY", "100000", "TAXMONEY", "10000", "CREDIT", "110000", "sumSup", "100000",
				"sumTax", "10000", "SVENDERNO", svenderno, "SIDTYPE", "S", "SENDID", "sid", "SCOMPANY", "SupCo",
				"SCEONAME", "Kim", "SADDRESS", "Seoul", "RVENDERNO", "2208162517", "RIDTYPE", "I", "RECVID", "rid",
				"RCOMPANY", "RcvCo", "RCEONAME", "Park", "RADDRESS", "Busan", "REPORT_EXCEPT_YN", "N");
	}

	@Test
	public void checkDataAcceptsAValidBillAndRejectsAWrongBusinessNumber() {
		FileDataParser parser = new FileDataParser();
		assertTrue(parser.checkData(bill("1234567891")));
		// The two numbers differ only in their last digit, so this rejection comes from the
		// business number check.
		assertFalse(parser.checkData(bill("1234567890")));
	}

	@Test
	public void checkItemKeepsTheLastFailureForGetError() {
		FileDataParser parser = new FileDataParser();
		assertTrue(parser.checkItem(data("BILLTYPE", "10", "ITEMDT", "2026-01-04", "OBJ", "Pen", "SUP", "100000",
				"TAX", "10000")));
		assertNull(parser.getError());
		// A supply amount of 1.5 fails the item check, and getError then returns the message that
		// names that value.
		assertFalse(parser.checkItem(data("BILLTYPE", "10", "ITEMDT", "2026-01-04", "OBJ", "Pen", "SUP", "1.5",
				"TAX", "10000")));
		assertEquals(" 공급가액(1.5)이 잘못 입력 되었거나 미입력 되었습니다.", parser.getError());
	}

	@Test
	public void workCheckTestsTheCheckDigit() {
		assertTrue(Data_IntegrityCheck.workCheck("1234567891"));
		assertFalse(Data_IntegrityCheck.workCheck("1234567890"));
		// Changing only the first digit of the valid number also fails, so more than the last
		// digit is checked.
		assertFalse(Data_IntegrityCheck.workCheck("0234567891"));
	}
}
