/*
 * Builds bill files in the text, CSV, XLS and XLSX layouts and runs them through ExTransCommon's
 * filePath and FileSave, as the load and save buttons do, then reads the written file back.
 * newBill, oldBill and detailBill lay out the new single-row layout, the old tax layout and the
 * old trade-detail layout. text and excel write those rows as delimited lines or as workbook
 * cells. convert keeps the per-type counts from filePath in the counts field, which each test
 * checks after its call, and read splits the output into one field list per item row for
 * comparison with expected.
 */
package kr.co.syritro.SPTrans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import kr.co.syritro.OpenHandles;
import kr.co.syritro.SPTrans.Data.PlusBean;
import kr.co.syritro.SPTrans.FormMaker.FileMaker;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Load and save through ExTransCommon as TransFormFrame joins it, on inputs in the layouts of
 * each format: counts per bill type, and the rows and fields of the written file.
 */
public class ExTransCommonTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Twelve party fields in the new layout; for receipt types, party removes the second field.
	 */
	private static final List<Object> SUPPLIER = Arrays.asList("1234567891", "0001", "SupCo", "up", "jong",
			"Seoul", "Kim", "Lee", "0212345678", "s@x.com", "S", "sid");
	private static final List<Object> RECEIVER = Arrays.asList("2208162517", "0002", "RcvCo", "rup", "rjong",
			"Busan", "Park", "Choi", "0511234567", "r@x.com", "I", "rid");

	/** New (V1) layout: one row per bill, items after both parties. */
	private static List<Object> newBill(String seq, String type, boolean excel, Object... items) {
		// Seventeen bill fields come before the parties. In the written row the Y at index 2 comes
		// out as R, a blank is put after the 01 field, and value and div swap places.
		List<Object> row = new ArrayList<>(Arrays.asList(seq, type, "Y", "2026-01-05", "100000", "10000", "", "",
				"", "110000", "1", "0", "bigo " + seq, "01", "value", "div", "N"));
		// Types starting with 8 are receipts, whose party blocks lack the second field.
		boolean receipt = type.startsWith("8");
		row.addAll(party(SUPPLIER, receipt));
		row.addAll(party(RECEIVER, receipt));
		// Items come in groups of eight fields, and the Excel form of the layout has one empty
		// column after each item.
		for (int i = 0; i < items.length; i += 8) {
			row.addAll(Arrays.asList(items).subList(i, i + 8));
			if (excel) row.add("");
		}
		return row;
	}

	private static List<Object> party(List<Object> party, boolean receipt) {
		List<Object> fields = new ArrayList<>(party);
		if (receipt) fields.remove(1);
		return fields;
	}

	/**
	 * Eight item fields; only the name, the supply amount and the remark differ between items.
	 */
	private static Object[] item(String obj, Object sup) {
		return new Object[] {"2026-01-04", obj, "EA", "10", "10000", sup, "10000", "note " + obj};
	}

	private static Object[] items(Object[]... items) {
		List<Object> all = new ArrayList<>();
		for (Object[] item : items) all.addAll(Arrays.asList(item));
		return all.toArray();
	}

	/** Old tax layout: S, items, E between the amounts and the payment. */
	private static List<Object> oldBill(String seq, String type, Object... items) {
		// In the old tax layout the amounts here may be numbers, which excel writes as numeric
		// cells, and the items sit between the S and E markers.
		List<Object> row = new ArrayList<>(Arrays.asList(type, "F", "2026-01-05", 100000, 10000, "S"));
		row.addAll(Arrays.asList(items));
		// After E come three blanks, the total, and then the 1 and 0 fields that the new layout
		// has at indexes 10 and 11.
		row.addAll(Arrays.asList("E", "", "", "", "110000", "1", "0"));
		row.addAll(oldParties());
		// BILLSEQ leads this tail, and div comes before value, the same order as in the output.
		row.addAll(Arrays.asList(seq, "bigo " + seq, "01", "div", "value", "N"));
		return row;
	}

	/** Supplier and receiver blocks of the old layouts, with the second address and division. */
	private static List<Object> oldParties() {
		return Arrays.asList("S", "sid", "1234567891", "SupCo", "Kim", "up", "jong", "Seoul", "Gu", "Lee", "Sales",
				"0212345678", "s@x.com", "0001", "I", "rid", "2208162517", "RcvCo", "Park", "rup", "rjong", "Busan",
				"Dong", "Choi", "Buying", "0511234567", "r@x.com", "0002");
	}

	/** Old trade-detail layout: an H row, a P row per item, a T row. */
	private static List<List<Object>> detailBill(String seq, String type, Object[]... items) {
		List<List<Object>> rows = new ArrayList<>();
		// The H row holds the date and amounts, each P row holds one item's eight fields after the
		// type and P, and the T row holds the totals, the parties and the same tail as oldBill.
		rows.add(Arrays.asList(type, "H", "F", "2026-01-05", "100000", "10000"));
		for (Object[] item : items) {
			List<Object> row = new ArrayList<>(Arrays.asList(type, "P"));
			row.addAll(Arrays.asList(item));
			rows.add(row);
		}
		List<Object> total = new ArrayList<>(Arrays.asList(type, "T", "", "", "", "110000", "1", "0"));
		total.addAll(oldParties());
		total.addAll(Arrays.asList(seq, "bigo " + seq, "01", "div", "value", "N"));
		rows.add(total);
		return rows;
	}

	/**
	 * Every field, the last one too, is followed by the delimiter, and each line ends in CRLF;
	 * unclosed takes that final delimiter off again.
	 */
	private File text(String name, String delimiter, List<List<Object>> rows) throws Exception {
		StringBuilder text = new StringBuilder();
		for (List<Object> row : rows) {
			for (Object field : row) text.append(field).append(delimiter);
			text.append("\r\n");
		}
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), text.toString().getBytes());
		return file;
	}

	/** Numbers become numeric cells, everything else text cells. */
	private File excel(String name, List<List<Object>> rows) throws Exception {
		// The extension picks the workbook class: XSSF for .xlsx and HSSF for anything else.
		Workbook book = name.endsWith(".xlsx") ? new XSSFWorkbook() : new HSSFWorkbook();
		Sheet sheet = book.createSheet();
		for (int r = 0; r < rows.size(); r++) {
			Row row = sheet.createRow(r);
			for (int c = 0; c < rows.get(r).size(); c++) {
				Object value = rows.get(r).get(c);
				if (value instanceof Number) row.createCell(c).setCellValue(((Number) value).doubleValue());
				else row.createCell(c).setCellValue((String) value);
			}
		}
		File file = new File(folder.getRoot(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			book.write(out);
		}
		return file;
	}

	/** The text file with the delimiter that closes each line taken off. */
	private static File unclosed(File file, String delimiter) throws Exception {
		// Only a delimiter directly before CRLF is removed, so the delimiters inside the line
		// stay.
		Files.write(file.toPath(), new String(Files.readAllBytes(file.toPath())).replace(delimiter + "\r\n", "\r\n").getBytes());
		return file;
	}

	/** The row cut after BILLSEQ, with RREG_ID and BILLSEQ blank. */
	private static List<Object> blankEnd(List<Object> row) {
		// Dropping the six-field tail leaves the receiver's last field, RREG_ID, at the end; it is
		// blanked, and an empty BILLSEQ column is appended.
		List<Object> cut = new ArrayList<>(row.subList(0, row.size() - 6));
		cut.set(cut.size() - 1, "");
		cut.add("");
		return cut;
	}

	/**
	 * The five per-type bill counts returned by the last filePath call; the tests compare them as
	 * a whole.
	 */
	private int[] counts;

	/** Loads and saves the file as the two buttons do, into a new folder; returns the file written. */
	private File convert(File file) throws Exception {
		ExTransCommon common = new ExTransCommon();
		// The test expects FileSave to write the parsed bills into the set folder as 폼변환_ followed
		// by the input name.
		counts = common.filePath(file.getPath());
		// A fresh folder for each call keeps outputs apart, so the unknown-extension test can
		// check that its folder stays empty.
		File out = folder.newFolder();
		common.setFileSavePath(out);
		common.FileSave(file.getName());
		return new File(out, "폼변환_" + file.getName());
	}

	private static List<List<String>> read(File file) throws Exception {
		List<List<String>> rows = new ArrayList<>();
		String name = file.getName();
		if (name.endsWith(".txt") || name.endsWith(".csv")) {
			// Every written line must end with the delimiter (semicolon for .txt, comma for .csv),
			// which is checked and removed before splitting; the limit of -1 keeps trailing empty
			// fields.
			String delimiter = name.endsWith(".txt") ? ";" : ",";
			String text = new String(Files.readAllBytes(file.toPath()));
			for (String line : text.split("\r\n")) {
				assertEquals(delimiter, line.substring(line.length() - 1));
				rows.add(Arrays.asList(line.substring(0, line.length() - 1).split(delimiter, -1)));
			}
			return rows;
		}
		// Any other extension is read as a workbook: every cell of the first sheet up to the row's
		// last cell is read as a string, so written cells must be text cells, and missing cells
		// count as blanks.
		try (InputStream in = new FileInputStream(file)) {
			for (Row row : WorkbookFactory.create(in).getSheetAt(0)) {
				List<String> fields = new ArrayList<>();
				for (int c = 0; c < row.getLastCellNum(); c++) {
					Cell cell = row.getCell(c);
					fields.add(cell == null ? "" : cell.getStringCellValue());
				}
				rows.add(fields);
			}
		}
		return rows;
	}

	/** The 50 output fields of one item row for the parties above. */
	private static List<String> expected(String seq, String type, String reverse, String bigo, String userDiv,
			String userValue, String sAddress, String rAddress, String obj, String sup, String itemBigo) {
		// Dates lose their dashes, a blank follows the 01 field, and the supplier, receiver and
		// item blocks follow in that order, with the item name at index 43, the supply amount at
		// 47 and the item's tax at 48.
		return Arrays.asList(seq, type, reverse, "20260105", "100000", "10000", "", "", "", "110000", "1", "0", bigo,
				"01", "", userDiv, userValue, "N", "1234567891", "0001", "SupCo", "up", "jong", sAddress, "Kim", "Lee",
				"0212345678", "s@x.com", "S", "sid", "2208162517", "0002", "RcvCo", "rup", "rjong", rAddress, "Park",
				"Choi", "0511234567", "r@x.com", "I", "rid", "20260104", obj, "EA", "10", "10000", sup, "10000",
				itemBigo);
	}

	@Test
	public void txtNewLayout() throws Exception {
		File file = text("bill.txt", ";", Arrays.asList(
				newBill("B001", "10", false, item("Pen", "100000")),
				newBill("B002", "20", false, items(item("Ink", "60000"), item("Cap", "40000")))));
		List<List<String>> rows = read(convert(file));
		// The type-10 bill and the type-20 bill fill the first two count slots, and three item
		// rows are written, one for each item.
		assertArrayEquals(new int[] {1, 1, 0, 0, 0}, counts);
		// Conversion must leave no handle open on the input file.
		assertEquals(0, OpenHandles.on(file));
		assertEquals(3, rows.size());
		// The text parser leaves the item remark out and adds the empty second address.
		assertEquals(expected("B001", "10", "R", "bigo B001", "div", "value", "Seoul ", "Busan ", "Pen", "100000", ""),
				rows.get(0));
		// Row 2 is the second item of B002.
		assertEquals(expected("B002", "20", "R", "bigo B002", "div", "value", "Seoul ", "Busan ", "Cap", "40000", ""),
				rows.get(2));
	}

	@Test
	public void xlsOldTaxLayout() throws Exception {
		List<List<String>> rows = read(convert(excel("bill.xls", Arrays.asList(
				oldBill("B001", "11", items(item("Pen", 60000), item("Ink", 40000))),
				oldBill("B002", "31", item("Cap", 100000))))));
		// Type 11 is counted in the first slot and type 31 in the third, from cells written as
		// numbers.
		assertArrayEquals(new int[] {1, 0, 1, 0, 0}, counts);
		assertEquals(3, rows.size());
		// Old layouts give F in place of R, the joined second addresses and the item remark; row 1
		// is the second item of B001.
		assertEquals(expected("B001", "11", "F", "bigo B001", "div", "value", "Seoul Gu", "Busan Dong", "Ink", "40000",
				"note Ink"), rows.get(1));
		assertEquals(expected("B002", "31", "F", "bigo B002", "div", "value", "Seoul Gu", "Busan Dong", "Cap", "100000",
				"note Cap"), rows.get(2));
	}

	@Test
	public void xlsxTradeDetailLayout() throws Exception {
		List<List<Object>> rows = new ArrayList<>(detailBill("B001", "10", item("Pen", "60000"), item("Ink", "40000")));
		rows.addAll(detailBill("B002", "21", item("Cap", "100000")));
		List<List<String>> written = read(convert(excel("bill.xlsx", rows)));
		// Detail bills of types 10 and 21 fill the first two count slots.
		assertArrayEquals(new int[] {1, 1, 0, 0, 0}, counts);
		assertEquals(3, written.size());
		assertEquals(expected("B001", "10", "F", "bigo B001", "div", "value", "Seoul Gu", "Busan Dong", "Pen", "60000",
				"note Pen"), written.get(0));
		assertEquals(expected("B002", "21", "F", "bigo B002", "div", "value", "Seoul Gu", "Busan Dong", "Cap", "100000",
				"note Cap"), written.get(2));
	}

	@Test
	public void csvOldTaxLayout() throws Exception {
		File file = text("bill.csv", ",", Arrays.asList(
				oldBill("B001", "40", item("Pen", "100000")),
				oldBill("B002", "62", items(item("Ink", "60000"), item("Cap", "40000")))));
		List<List<String>> rows = read(convert(file));
		// Types 40 and 62 fill the first two count slots.
		assertArrayEquals(new int[] {1, 1, 0, 0, 0}, counts);
		assertEquals(0, OpenHandles.on(file));
		assertEquals(3, rows.size());
		// The column after BILLSEQ is not read in text files.
		assertEquals(expected("B002", "62", "F", "", "div", "value", "Seoul Gu", "Busan Dong", "Ink", "60000",
				"note Ink"), rows.get(1));
	}

	@Test
	public void tabsCommentRowsOneBillOverTwoRowsAndReceipts() throws Exception {
		// The ## at the start of the sequence marks this row as a comment, so its Pen item never
		// reaches the output.
		List<Object> comment = new ArrayList<>(newBill("## comment", "10", false, item("Pen", "1")));
		List<List<String>> rows = read(convert(text("bill.txt", "\t", Arrays.asList(
				newBill("B001", "10", false, item("Pen", "60000")),
				comment,
				newBill("B001", "10", false, item("Ink", "40000")),
				newBill("R001", "80", false)))));
		// The two rows with sequence B001 count as one type-10 bill with two items; receipt R001
		// of type 80 is counted in the fourth slot but writes no row, since it has no items.
		assertArrayEquals(new int[] {1, 0, 0, 1, 0}, counts);
		assertEquals(2, rows.size());
		assertEquals("Pen", rows.get(0).get(43));
		assertEquals("Ink", rows.get(1).get(43));
	}

	@Test
	public void newLayoutLinesWithoutAClosingDelimiterAndAmountsPastTheIntRange() throws Exception {
		// Both text formats run with each line's final delimiter removed and a supply amount of
		// 3000000000, above Integer.MAX_VALUE of 2147483647.
		for (String delimiter : new String[] {";", ","}) {
			List<Object> bill = newBill("B001", "10", false, item("Pen", "100000"));
			bill.set(4, "3000000000");
			File file = unclosed(text(delimiter.equals(";") ? "bill.txt" : "bill.csv", delimiter, Arrays.asList(bill)), delimiter);
			List<String> row = read(convert(file)).get(0);
			// All 50 fields must still come out, with the large amount kept as written and the
			// item tax unchanged.
			assertEquals(50, row.size());
			assertEquals(Arrays.asList("3000000000", "10000"), Arrays.asList(row.get(4), row.get(48)));
		}
	}

	@Test
	public void oldLayoutRowsEndingInBlankColumns() throws Exception {
		List<Object> bill = blankEnd(oldBill("B001", "10", item("Pen", "100000")));
		for (String delimiter : new String[] {";", ","}) {
			List<List<String>> rows = read(convert(text(delimiter.equals(";") ? "bill.txt" : "bill.csv", delimiter,
					Arrays.asList(bill))));
			assertEquals(1, rows.size());
			// The row still gives one item row, with the empty BILLSEQ written as the first field.
			assertEquals(Arrays.asList("", "Pen"), Arrays.asList(rows.get(0).get(0), rows.get(0).get(43)));
		}
		List<List<Object>> detail = new ArrayList<>(detailBill("B001", "10", item("Pen", "100000")));
		// Index 2 is the T row, after the H and P rows, and it gets the same cut.
		detail.set(2, blankEnd(detail.get(2)));
		assertEquals(1, read(convert(text("detail.csv", ",", detail))).size());
	}

	@Test
	public void aCommentWithoutDelimitersOnTheFirstLine() throws Exception {
		for (String delimiter : new String[] {";", ","}) {
			File file = text(delimiter.equals(";") ? "bill.txt" : "bill.csv", delimiter,
					Arrays.asList(newBill("B001", "10", false, item("Pen", "100000"))));
			// A first line holding only a ## comment and no delimiter must be skipped, while the
			// bill below it is still counted.
			Files.write(file.toPath(), ("## 세금계산서\r\n" + new String(Files.readAllBytes(file.toPath()))).getBytes());
			convert(file);
			assertArrayEquals(new int[] {1, 0, 0, 0, 0}, counts);
		}
	}

	@Test
	public void xlsxTradeDetailRowsOfAnotherTypeOrBlankParseNothing() throws Exception {
		List<List<Object>> rows = new ArrayList<>(detailBill("B001", "10", item("Pen", "60000")));
		List<Object> total = new ArrayList<>(rows.get(2));
		total.set(0, "20");
		// With the T row's type changed to 20, the type-10 H and P rows have no matching total,
		// and nothing is counted.
		rows.set(2, total);
		convert(excel("bill.xlsx", rows));
		assertArrayEquals(new int[5], counts);
		rows = new ArrayList<>(detailBill("B001", "10", item("Pen", "60000")));
		// A blank row between the two bills must result in no rows written at all.
		rows.add(Arrays.asList("", ""));
		rows.addAll(detailBill("B002", "21", item("Cap", "100000")));
		assertEquals(0, read(convert(excel("blank.xlsx", rows))).size());
	}

	@Test
	public void zeroRatedAndExemptBillsHaveNoTax() throws Exception {
		List<Object> bill = newBill("B001", "10", true, item("Pen", "100000"));
		// Field 11, which is 0 in the other bills, set to 1 makes the bill tax (index 5) and the
		// item tax (index 48) come out as 0, while the remark after it stays in place.
		bill.set(11, "1");
		List<String> row = read(convert(excel("new.xlsx", Arrays.asList(bill)))).get(0);
		assertEquals(Arrays.asList("0", "1", "bigo B001", "0"), Arrays.asList(row.get(5), row.get(11), row.get(12), row.get(48)));
		List<Object> old = oldBill("B002", "10", items(item("Pen", 60000), item("Ink", 40000)));
		// Index 28 is the same field in this two-item old bill: six leading fields, sixteen item
		// fields, E, three blanks, the total and the 1. Setting it to 2 zeroes the bill tax and
		// each item's tax.
		old.set(28, "2");
		List<List<String>> rows = read(convert(excel("old.xls", Arrays.asList(old))));
		assertEquals(Arrays.asList("0", "0", "0"), Arrays.asList(rows.get(0).get(5), rows.get(0).get(48), rows.get(1).get(48)));
	}

	@Test
	public void csvFieldsHoldingACommaAreQuoted() throws Exception {
		List<Object> second = new ArrayList<>(oldBill("B002", "40", item("Ink", "100000")));
		// Index 28 of a one-item old bill is the supplier's first address: six leading fields,
		// eight item fields, E, three blanks, the total, 1, 0, then S, sid, number, name, Kim, up,
		// jong. Because the input is tab-delimited, the comma survives parsing, and the CSV output
		// must quote the joined address.
		second.set(28, "Seoul, Jung");
		File written = convert(text("bill.csv", "\t", Arrays.asList(oldBill("B001", "40", item("Pen", "100000")), second)));
		assertTrue(new String(Files.readAllBytes(written.toPath())).contains(",SupCo,up,jong,\"Seoul, Jung Gu\",Kim,"));
	}

	@Test
	public void anXlsSheetTakesMoreItemRowsThanAShortCounts() throws Exception {
		// Fills a PlusBean directly and writes it with FileMaker.ExcelFormMakerxls, so no parsing
		// is involved.
		PlusBean bill = new PlusBean();
		bill.setDT("2026-01-05");
		// The loop runs from 0 to Short.MAX_VALUE + 1 inclusive, adding 32769 items.
		for (int i = 0; i <= Short.MAX_VALUE + 1; i++) bill.addItem("2026-01-04", "Pen", "EA", "1", "1", "1", "0", "");
		File out = folder.newFolder();
		new FileMaker().ExcelFormMakerxls(out, "bill.xls", new Vector<>(Arrays.asList(bill)));
		try (InputStream in = new FileInputStream(new File(out, "폼변환_bill.xls"))) {
			// A last row index of 32768 means the item rows run from row 0 past 32767, the largest
			// short.
			assertEquals(Short.MAX_VALUE + 1, WorkbookFactory.create(in).getSheetAt(0).getLastRowNum());
		}
	}

	@Test
	public void anAmountThatIsNotANumberParsesNothing() throws Exception {
		List<Object> bill = newBill("B001", "10", false, item("Pen", "100000"));
		bill.set(4, "ten");
		// A non-numeric supply amount must leave nothing counted and the output file empty or
		// absent, since length is 0 for both.
		assertEquals(0, convert(text("bill.txt", ";", Arrays.asList(bill))).length());
		assertArrayEquals(new int[5], counts);
	}

	@Test
	public void anUnknownExtensionParsesAndWritesNothing() throws Exception {
		List<Object> bill = newBill("B001", "10", false, item("Pen", "100000"));
		// The .dat extension is neither a text format nor a workbook, so nothing is counted and
		// the output folder stays empty.
		File written = convert(text("bill.dat", ";", Arrays.asList(bill)));
		assertArrayEquals(new int[5], counts);
		assertEquals(0, written.getParentFile().list().length);
	}
}
