package kr.co.syritro.sys.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

/**
 * Values read back from Data and MultiData: dates stored as text, rows that are not there, and
 * the removal of a row in which a key was skipped.
 */
public class DataTest {

	@Test
	public void datesStoredAsTextAreReadBack() {
		Data row = new Data();
		row.set("DT", "2026-01-05");
		row.set("TS", "2026-01-05 10:20:30.0");
		assertEquals("2026-01-05", Tools.getFormDate(row.getDate("DT"), "yyyy-MM-dd"));
		assertEquals("2026-01-05 10:20:30", Tools.getFormDate(row.getDate("TS"), "yyyy-MM-dd HH:mm:ss"));
	}

	@Test
	public void aRowThatIsNotThereReadsAsZero() {
		MultiData rows = new MultiData();
		rows.set("N", "7");
		assertEquals(Arrays.asList(0, 0L, 0f, 0d), Arrays.asList(rows.getInt("N", -1), rows.getLong("N", -1),
				rows.getFloat("N", -1), rows.getDouble("N", -1)));
		assertFalse(rows.getBoolean("N", -1));
	}

	@Test
	public void theLastRowIsRemovedWhereAKeyWasSkippedInIt() {
		MultiData rows = new MultiData();
		rows.set("A", "a1");
		rows.set("B", "b1");
		rows.set("A", "a2");
		rows.remove(1);
		assertEquals(1, rows.getSize());
		assertEquals(Arrays.asList("a1", "b1"), Arrays.asList(rows.getObject("A", 0), rows.getObject("B", 0)));
		assertNull(rows.getObject("A", 1));
	}
}
