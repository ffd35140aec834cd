package kr.co.syritro.SPTrans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

	private static final List<Object> SUPPLIER = Arrays.asList("1234567891", "0001", "SupCo", "up", "jong",
			"Seoul", "Kim", "Lee", "0212345678", "s@x.com", "S", "sid");
	private static final List<Object> RECEIVER = Arrays.asList("2208162517", "0002", "RcvCo", "rup", "rjong",
			"Busan", "Park", "Choi", "0511234567", "r@x.com", "I", "rid");

	/** New (V1) layout: one row per bill, items after both parties. */
	private static List<Object> newBill(String seq, String type, boolean excel, Object... items) {
		List<Object> row = new ArrayList<>(Arrays.asList(seq, type, "Y", "2026-01-05", "100000", "10000", "", "",
				"", "110000", "1", "0", "bigo " + seq, "01", "value", "div", "N"));
		boolean receipt = type.startsWith("8");
		row.addAll(party(SUPPLIER, receipt));
		row.addAll(party(RECEIVER, receipt));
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
		List<Object> row = new ArrayList<>(Arrays.asList(type, "F", "2026-01-05", 100000, 10000, "S"));
		row.addAll(Arrays.asList(items));
		row.addAll(Arrays.asList("E", "", "", "", "110000", "1", "0"));
		row.addAll(oldParties());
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

	private int[] counts;

	/** Loads and saves the file as the two buttons do, into a new folder; returns the file written. */
	private File convert(File file) throws Exception {
		ExTransCommon common = new ExTransCommon();
		counts = common.filePath(file.getPath());
		File out = folder.newFolder();
		common.setFileSaveFath(out);
		common.FileSave(file.getName());
		return new File(out, "폼변환_" + file.getName());
	}

	private static List<List<String>> read(File file) throws Exception {
		List<List<String>> rows = new ArrayList<>();
		String name = file.getName();
		if (name.endsWith(".txt") || name.endsWith(".csv")) {
			String delimiter = name.endsWith(".txt") ? ";" : ",";
			String text = new String(Files.readAllBytes(file.toPath()));
			for (String line : text.split("\r\n")) {
				assertEquals(delimiter, line.substring(line.length() - 1));
				rows.add(Arrays.asList(line.substring(0, line.length() - 1).split(delimiter, -1)));
			}
			return rows;
		}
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
		return Arrays.asList(seq, type, reverse, "20260105", "100000", "10000", "", "", "", "110000", "1", "0", bigo,
				"01", "", userDiv, userValue, "N", "1234567891", "0001", "SupCo", "up", "jong", sAddress, "Kim", "Lee",
				"0212345678", "s@x.com", "S", "sid", "2208162517", "0002", "RcvCo", "rup", "rjong", rAddress, "Park",
				"Choi", "0511234567", "r@x.com", "I", "rid", "20260104", obj, "EA", "10", "10000", sup, "10000",
				itemBigo);
	}

	@Test
	public void txtNewLayout() throws Exception {
		List<List<String>> rows = read(convert(text("bill.txt", ";", Arrays.asList(
				newBill("B001", "10", false, item("Pen", "100000")),
				newBill("B002", "20", false, items(item("Ink", "60000"), item("Cap", "40000")))))));
		assertArrayEquals(new int[] {1, 1, 0, 0, 0}, counts);
		assertEquals(3, rows.size());
		// The text parser leaves the item remark out and adds the empty second address.
		assertEquals(expected("B001", "10", "R", "bigo B001", "div", "value", "Seoul ", "Busan ", "Pen", "100000", ""),
				rows.get(0));
		assertEquals(expected("B002", "20", "R", "bigo B002", "div", "value", "Seoul ", "Busan ", "Cap", "40000", ""),
				rows.get(2));
	}

	@Test
	public void xlsOldTaxLayout() throws Exception {
		List<List<String>> rows = read(convert(excel("bill.xls", Arrays.asList(
				oldBill("B001", "11", items(item("Pen", 60000), item("Ink", 40000))),
				oldBill("B002", "31", item("Cap", 100000))))));
		assertArrayEquals(new int[] {1, 0, 1, 0, 0}, counts);
		assertEquals(3, rows.size());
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
		assertArrayEquals(new int[] {1, 1, 0, 0, 0}, counts);
		assertEquals(3, written.size());
		assertEquals(expected("B001", "10", "F", "bigo B001", "div", "value", "Seoul Gu", "Busan Dong", "Pen", "60000",
				"note Pen"), written.get(0));
		assertEquals(expected("B002", "21", "F", "bigo B002", "div", "value", "Seoul Gu", "Busan Dong", "Cap", "100000",
				"note Cap"), written.get(2));
	}

	@Test
	public void csvOldTaxLayout() throws Exception {
		List<List<String>> rows = read(convert(text("bill.csv", ",", Arrays.asList(
				oldBill("B001", "40", item("Pen", "100000")),
				oldBill("B002", "62", items(item("Ink", "60000"), item("Cap", "40000")))))));
		assertArrayEquals(new int[] {1, 1, 0, 0, 0}, counts);
		assertEquals(3, rows.size());
		// The column after BILLSEQ is not read in text files.
		assertEquals(expected("B002", "62", "F", "", "div", "value", "Seoul Gu", "Busan Dong", "Ink", "60000",
				"note Ink"), rows.get(1));
	}

	@Test
	public void tabsCommentRowsOneBillOverTwoRowsAndReceipts() throws Exception {
		List<Object> comment = new ArrayList<>(newBill("## comment", "10", false, item("Pen", "1")));
		List<List<String>> rows = read(convert(text("bill.txt", "\t", Arrays.asList(
				newBill("B001", "10", false, item("Pen", "60000")),
				comment,
				newBill("B001", "10", false, item("Ink", "40000")),
				newBill("R001", "80", false)))));
		assertArrayEquals(new int[] {1, 0, 0, 1, 0}, counts);
		assertEquals(2, rows.size());
		assertEquals("Pen", rows.get(0).get(43));
		assertEquals("Ink", rows.get(1).get(43));
	}

	@Test
	public void anAmountThatIsNotANumberParsesNothing() throws Exception {
		List<Object> bill = newBill("B001", "10", false, item("Pen", "100000"));
		bill.set(4, "ten");
		assertEquals(0, convert(text("bill.txt", ";", Arrays.asList(bill))).length());
		assertArrayEquals(new int[5], counts);
	}

	@Test
	public void anUnknownExtensionParsesAndWritesNothing() throws Exception {
		List<Object> bill = newBill("B001", "10", false, item("Pen", "100000"));
		File written = convert(text("bill.dat", ";", Arrays.asList(bill)));
		assertArrayEquals(new int[5], counts);
		assertEquals(0, written.getParentFile().list().length);
	}
}
