/*
 * Checks Tools.ceil, zeroPaste, day-of-year date parsing and matchIndex against fixed values.
 */
package kr.co.syritro.sys.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/**
 * Number and date helpers: digits zeroed or padded, day-of-year dates, matches from a position.
 */
public class ToolsTest {

	@Test
	public void digitsAreZeroedAndPaddedToTheGivenCount() {
		assertEquals(100.0, Tools.ceil(100.0, 2), 0);
		// Two digits are zeroed: 12345 becomes 12300, while 100 already ends in two zeros and
		// stays.
		assertEquals(12300.0, Tools.ceil(12345.0, 2), 0);
		assertEquals("0007", Tools.zeroPaste(7, 4));
	}

	@Test
	public void dayOfYearDatesAreReadAndChecked() {
		// Day 45 of 2026 is the 31 days of January plus 14, so 14 February.
		Calendar date = Tools.getCalendar("2026045", "yyyyDDD");
		assertEquals(Arrays.asList(2026, Calendar.FEBRUARY, 14),
				Arrays.asList(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE)));
		assertTrue(Tools.isValidDate("2026045", "yyyyDDD"));
		// 2026 has 365 days, so day 400 is rejected.
		assertFalse(Tools.isValidDate("2026400", "yyyyDDD"));
	}

	@Test
	public void aMatchIsSearchedFromTheStartPosition() {
		// Searching from index 2 skips the 1 at index 1 and finds the 2 at index 3.
		assertEquals(3, Tools.matchIndex("a1b2", "[0-9]", 2));
	}
}
