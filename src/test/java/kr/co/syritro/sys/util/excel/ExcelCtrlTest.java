package kr.co.syritro.sys.util.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The row cache of the three workbook readers: rows above a sheet's first row and rows of
 * another sheet are not served from the row read before.
 */
public class ExcelCtrlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Sheet "A" with rows 2 and 5, sheet "B" with row 5. */
	private File book(String name) throws Exception {
		Workbook book = name.endsWith(".xlsx") ? new XSSFWorkbook() : new HSSFWorkbook();
		Sheet a = book.createSheet("A");
		a.createRow(2).createCell(0).setCellValue("a2");
		a.createRow(5).createCell(0).setCellValue("a5");
		book.createSheet("B").createRow(5).createCell(0).setCellValue("b5");
		File file = new File(folder.getRoot(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			book.write(out);
		}
		return file;
	}

	/** Row 5 of "A", row 0 above its first row, then row 5 again after "B" is selected. */
	private static void rowsAboveTheFirstAndOfAnotherSheet(BiFunction<Integer, Integer, String> cell,
			Consumer<String> select) {
		assertEquals("a5", cell.apply(5, 0));
		assertEquals("", cell.apply(0, 0));
		cell.apply(5, 0);
		select.accept("B");
		assertEquals("b5", cell.apply(5, 0));
	}

	@Test
	public void xlsRowsAboveTheFirstAndOfAnotherSheet() throws Exception {
		ExcelCtrl excel = new ExcelCtrl(book("book.xls"), "A");
		rowsAboveTheFirstAndOfAnotherSheet(excel::getString, excel::setSheetName);
	}

	@Test
	public void xlsxRowsAboveTheFirstAndOfAnotherSheet() throws Exception {
		ExcelXlsxCtrl excel = new ExcelXlsxCtrl(book("book.xlsx"), "A");
		rowsAboveTheFirstAndOfAnotherSheet(excel::getString, excel::setSheetName);
	}

	@Test
	public void olderXlsReaderRowsAboveTheFirstAndOfAnotherSheetAndAPlainFileName() throws Exception {
		ExcelCtrl_bk excel = new ExcelCtrl_bk(book("book.xls"), "A");
		rowsAboveTheFirstAndOfAnotherSheet(excel::getString, excel::setSheetName);
		File plain = new File("excel-ctrl-test-" + System.nanoTime() + ".xls");
		try {
			excel.write(plain.getPath());
			assertTrue(plain.length() > 0);
		} finally {
			plain.delete();
		}
	}
}
