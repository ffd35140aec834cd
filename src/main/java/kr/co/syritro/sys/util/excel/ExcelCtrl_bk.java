/*
 * Wraps an Apache POI HSSF workbook (.xls) so callers can read and write cells by row index and
 * column number or column letters on one current sheet. A constructor loads the file if it exists,
 * or else builds a new in-memory workbook with one sheet. setSheetName then chooses the current
 * sheet. Every read or write goes through getCell and getRow, which keep the last row and cell in
 * HSROW and HSCELL. The public getters inspect that shared HSCELL rather than a returned value, so
 * each call overwrites the cache for the next one. Nothing reaches disk until write is called.
 */
package kr.co.syritro.sys.util.excel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ExcelCtrl_bk {
	/**
	 * Set only when an existing file is loaded; a new workbook never has one.
	 */
	private POIFSFileSystem PFFILESYSTEM;
	private HSSFWorkbook HWBOOK;
	private HSSFSheet HSHEET;
	/**
	 * Cached current row, reused by getRow while the row number and sheet still match.
	 */
	private HSSFRow HSROW;
	/**
	 * Cell found by the most recent getCell or addCell; getters read their value from here.
	 */
	private HSSFCell HSCELL;

	// HSSF palette color indexes
	public short AQUA = HSSFColor.AQUA.index;
	public short AUTOMATIC = HSSFColor.AUTOMATIC.index;
	public short BLACK = HSSFColor.BLACK.index;
	public short BLUE = HSSFColor.BLUE.index;
	public short BLUE_GREY = HSSFColor.BLUE_GREY.index;
	public short BRIGHT_GREEN = HSSFColor.BRIGHT_GREEN.index;
	public short BROWN = HSSFColor.BROWN.index;
	public short CORAL = HSSFColor.CORAL.index;
	public short CORNFLOWER_BLUE = HSSFColor.CORNFLOWER_BLUE.index;
	public short DARK_BLUE = HSSFColor.DARK_BLUE.index;
	public short DARK_GREEN = HSSFColor.DARK_GREEN.index;
	public short DARK_RED = HSSFColor.DARK_RED.index;
	public short DARK_TEAL = HSSFColor.DARK_TEAL.index;
	public short DARK_YELLOW = HSSFColor.DARK_YELLOW.index;
	public short GOLD = HSSFColor.GOLD.index;
	public short GREEN = HSSFColor.GREEN.index;
	public short GREY_25_PERCENT = HSSFColor.GREY_25_PERCENT.index;
	public short GREY_40_PERCENT = HSSFColor.GREY_40_PERCENT.index;
	public short GREY_50_PERCENT = HSSFColor.GREY_50_PERCENT.index;
	public short GREY_80_PERCENT = HSSFColor.GREY_80_PERCENT.index;
	public short INDIGO = HSSFColor.INDIGO.index;
	public short LAVENDER = HSSFColor.LAVENDER.index;
	public short LEMON_CHIFFON = HSSFColor.LEMON_CHIFFON.index;
	public short LIGHT_BLUE = HSSFColor.LIGHT_BLUE.index;
	public short LIGHT_CORNFLOWER_BLUE = HSSFColor.LIGHT_CORNFLOWER_BLUE.index;
	public short LIGHT_GREEN = HSSFColor.LIGHT_GREEN.index;
	public short LIGHT_ORANGE = HSSFColor.LIGHT_ORANGE.index;
	public short LIGHT_TURQUOISE = HSSFColor.LIGHT_TURQUOISE.index;
	public short LIGHT_YELLOW = HSSFColor.LIGHT_YELLOW.index;
	public short LIME = HSSFColor.LIME.index;
	public short MAROON = HSSFColor.MAROON.index;
	public short OLIVE_GREEN = HSSFColor.OLIVE_GREEN.index;
	public short ORANGE = HSSFColor.ORANGE.index;
	public short ORCHID = HSSFColor.ORCHID.index;
	public short PALE_BLUE = HSSFColor.PALE_BLUE.index;
	public short PINK = HSSFColor.PINK.index;
	public short PLUM = HSSFColor.PLUM.index;
	public short RED = HSSFColor.RED.index;
	public short ROSE = HSSFColor.ROSE.index;
	public short ROYAL_BLUE = HSSFColor.ROYAL_BLUE.index;
	public short SEA_GREEN = HSSFColor.SEA_GREEN.index;
	public short SKY_BLUE = HSSFColor.SKY_BLUE.index;
	public short TAN = HSSFColor.TAN.index;
	public short TEAL = HSSFColor.TEAL.index;
	public short TURQUOISE = HSSFColor.TURQUOISE.index;
	public short VIOLET = HSSFColor.VIOLET.index;
	public short WHITE = HSSFColor.WHITE.index;
	public short YELLOW = HSSFColor.YELLOW.index;
	
	/**
	 * The path exactly as given to the constructor, relative if it was relative; write does not
	 * use it.
	 */
	private String fileName;
	
	/**
	 * Demo that dumps every cell's built-in format and string value, for rows 0 to the last row
	 * and columns 0 to the first row's last cell number.
	 */
	public static void main(String[] args) {
		try {
			System.out.println(Tools.getDecimalFormat("200.01", "###.##"));
			
			ExcelCtrl_bk ec = new ExcelCtrl_bk("D:/Project/SendPlusV3.0/src/kr/co/syritro/sys/util/excel/SendPlusSample.xls");
			
			// The column bound comes from the first row alone, so wider later rows are cut off at
			// that width.
			int c = ec.getLastCellNum(ec.getFirstRowNum());
			int r = ec.getLastRowNum();
			
			for(int rr=0; rr<=r; rr++) {
				for(int cc=0; cc<=c; cc++) {
					System.out.print("("+ec.getCellDataFormat(rr, cc)+")");
					System.out.print((ec.getString(rr, cc)+"\t"));
				}
				
				System.out.println("-----------------------------------------------------------------------------------------------------------");
			}
			
			System.exit(-9999);

		}
		catch(Exception e) {
			Logwriter.printException(e);
		}
	}
	
	/**
	 * An existing regular file is parsed into HWBOOK. Otherwise an empty workbook is made with one
	 * sheet, named only when Tools.isNS rejects sheetName. Either way setSheetName then picks
	 * HSHEET.
	 */
	private void createWorkBook(File file, String sheetName) throws Exception {
		try {
			fileName = file.getPath();
			
			if(file.isFile()) {
				PFFILESYSTEM = new POIFSFileSystem(new FileInputStream(file));
				HWBOOK = new HSSFWorkbook(PFFILESYSTEM);
			}
			else {
				HWBOOK = new HSSFWorkbook();
				
				if(Tools.isNS(sheetName))
					HWBOOK.createSheet();
				else
					HWBOOK.createSheet(sheetName);
			}
			
			setSheetName(sheetName);
		}
		catch(Exception e) {
			// Logs the file path and sheet name, then rethrows so the constructor fails instead of
			// leaving HWBOOK unset.
			StringBuffer err = new StringBuffer();
			
			err.append("\ncreateWorkBook(File file, String sheetName) ->\n");
			err.append("file = ");
			if(file != null) err.append(file.getPath());
			else err.append("null");
			err.append("\n");
			err.append("sheetName = ");
			err.append(sheetName);
			
			Logwriter.printException(e ,err.toString());
			throw e;
		}
		finally { }
	}
	
	private void createWorkBook(String file, String sheetName) throws Exception {
		createWorkBook(new File(file), sheetName);
	}
	
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * A null sheet name makes the first sheet current.
	 */
	public ExcelCtrl_bk(File file) throws Exception {
		createWorkBook(file, null);
	}
	
	public ExcelCtrl_bk(String file) throws Exception {
		createWorkBook(file, null);
	}
	
	public ExcelCtrl_bk(File file, String sheetName) throws Exception {
		createWorkBook(file, sheetName);
	}
	
	public ExcelCtrl_bk(String file, String sheetName) throws Exception {
		createWorkBook(file, sheetName);
	}
	
	public HSSFWorkbook getWorkBook() {
		return HWBOOK;
	}
	
	public HSSFSheet getSheet(int idx) {
		return HWBOOK.getSheetAt(idx);
	}
	
	public HSSFSheet getSheet(String sheetname) {
		return HWBOOK.getSheet(sheetname);
	}
	
	/**
	 * Returns the sheet that is now current, or null when it could not be chosen.
	 */
	public HSSFSheet setSheetName(String sheetName) {
		HSSFSheet hs = null;
		
		try {
			if(!Tools.isNS(sheetName)) {
				hs = HWBOOK.getSheet(sheetName);
				
				// An unknown name returns null and leaves HSHEET as it was. After a load, HSHEET
				// stays null, and row lookups then give null.
				if(hs == null)
					return null;
			}
			
			// without a sheet name the first sheet is used
			HSHEET = (hs != null) ? hs : HWBOOK.getSheetAt(0);
			
			return HSHEET;
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\nsetSheetName(String sheetName) ->\n");
			err.append("sheetName = ");
			err.append(sheetName);
			
			// Any exception, such as getSheetAt(0) on a workbook without sheets, is logged and
			// null returned.
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return null;
	}
	
	/**
	 * True when HSROW is unset or holds a different row number or sheet. This is what keeps the
	 * HSROW cache in step with the requested row.
	 */
	private boolean isNewRow(int row) throws Exception {
		boolean isNew = true;
		
		try {
			if(HSROW != null && HSROW.getRowNum() == row && HSROW.getSheet() == HSHEET) {
				isNew = false;
			}
		}
		catch(Exception e) {
			throw e;
		}
		finally { }
		
		return isNew;
	}
	
	/**
	 * Returns -9999 when no sheet is current; the null-pointer failure is logged rather than
	 * thrown.
	 */
	public int getFirstRowNum() {
		
		try {
			return HSHEET.getFirstRowNum();
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetFirstRowNum()");
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return -9999;
	}
	
	/**
	 * POI gives the zero-based index of the last row, so a loop over rows should run while the
	 * index is <= this value; -9999 means no current sheet.
	 */
	public int getLastRowNum() {
		
		try {
			return HSHEET.getLastRowNum();
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetLastRowNum()");
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return -9999;
	}
	
	/**
	 * Returns the cached row when it is the same row number, so repeated reads on one row skip the
	 * sheet lookup. A row past the last one is created, so even reads can add rows to the sheet. A
	 * row before the first one gives null and clears HSROW.
	 */
	private HSSFRow getRow(int row) throws Exception {
		HSSFRow hsRow = null;
		
		try {
			// Returning through the assignment also clears the cache, so a later isNewRow check
			// sees no row.
			if(HSHEET == null || row < HSHEET.getFirstRowNum())
				return HSROW = null;
			
			if(row > HSHEET.getLastRowNum())
				HSROW = HSHEET.createRow(row);
			else if(isNewRow(row))
				HSROW = HSHEET.getRow(row);
			
			// A row number inside the sheet's range that has no row yet (a gap) is also created
			// here.
			if(HSROW == null)
				HSROW = HSHEET.createRow(row);
			
			hsRow = HSROW;
		}
		catch(Exception e) {
			throw e;
		}
		finally { }
		
		return hsRow;
	}
	
	/**
	 * True when the row changed or the cached cell has a different column index. As a side effect
	 * it refreshes HSROW through getRow.
	 */
	private boolean isNewCell(int row, int cell) throws Exception {
		boolean isNew = false;
		
		try {
			if(isNewRow(row) || HSCELL == null || HSCELL.getCellNum() != cell) {
				getRow(row);
				isNew = true;
			}
		}
		catch(Exception e) {
			throw e;
		}
		finally { }
		
		return isNew;
	}
	
	/**
	 * getRow is called twice, but the second call reuses HSROW. Asking about a row past the last
	 * one creates that empty row first.
	 */
	public int getFirstCellNum(int row) {
		
		try {
			if(getRow(row) == null)
				return -9999;
			else
				return getRow(row).getFirstCellNum();
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetFirstCellNum()");
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return -9999;
	}
	
	public int getLastCellNum(int row) {
		
		try {
			if(getRow(row) == null)
				return -9999;
			else
				return getRow(row).getLastCellNum();
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetLastCellNum()");
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return -9999;
	}
	
	/**
	 * Turns one or two column letters into a zero-based index. "A" gives 65-64=1, minus 1 = 0.
	 * "AB" gives (1*26)+2=28, minus 1 = 27. Only the first two characters count. Letters are read
	 * as uppercase codes, so "a" gives 97-64-1=32. A name that Tools.isNS rejects gives -9999.
	 */
	public static int getCellNum(String cellChar) {
		
		int x = 0;
		
		try {
			if(Tools.isNS(cellChar))
				return -9999;
			
			char[] cc = cellChar.toCharArray();
			
			x = 0;
			
			if(cc.length > 1)
				x = (((int)cc[0]-64)*26)+((int)cc[1]-64);
			else
				x = (int)cc[0]-64;
		}
		catch(Exception e) {
			Logwriter.printException(e);
			return -9999;
		}
		finally { }
		
		return x-1;
	}
	
	/**
	 * Inverse of getCellNum for 0 to 701. 25/26=0 maps to '@', which is dropped, and 25%26=25
	 * gives "Z". 27 gives 'A' then 'B', so "AB". 26 gives "AA". Negative input returns null.
	 */
	public static String getCellChar(int cellNum) {
		String ret = null;
		
		try {
			if(cellNum < 0)
				return null;
			
			char fst = (char)((cellNum/26)+64);
			
			if(fst == (char)(64))
				ret = "";
			else
				ret = String.valueOf(fst);
			
			ret += String.valueOf((char)((cellNum%26)+65));
			
		} catch(Exception e) {
			Logwriter.printException(e);
		} finally { }
		
		return ret;
	}
	
	/**
	 * Looks up the row first so HSROW is current. HSCELL is then overwritten on every call and is
	 * null when the row is absent or has no cell at that index.
	 */
	private HSSFCell getCell(int row, int cell) throws Exception, IndexOutOfBoundsException {
		HSSFCell hsCell = null;
		
		try {
			HSCELL = getRow(row) == null ? null : HSROW.getCell(cell);
			
			hsCell = HSCELL;
		}
		catch(Exception e) {
			throw e;
		}
		finally { }
		
		return hsCell;
	}
	
	/**
	 * Returns null when the cell is absent. Otherwise the style's format index is looked up only
	 * among POI's built-in format strings.
	 */
	public String getCellDataFormat(int row, int cell) {
		String ret = null;
		HSSFCellStyle hstyle = null;
		short dform = -9999;
		
		try {
			if(getCell(row, cell) == null)
				return null;
			
			hstyle = HSCELL.getCellStyle();
			dform = hstyle.getDataFormat();
			ret = HSSFDataFormat.getBuiltinFormat(dform);
			
		} catch (Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetCellDataFormat(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\n");
			err.append("cell = ");
			err.append(cell);
			err.append("\n");
			err.append("hstylel = ");
			err.append(hstyle);
			err.append("\n");
			err.append("dform = ");
			err.append(dform);
			
			Logwriter.printException(e, err.toString());
			
		} finally { }
		
		return ret;
	}
	
	/**
	 * Column letters are converted with getCellNum, and the call is delegated to the index
	 * overload. The other letter-based overloads below follow the same pattern.
	 */
	public String getCellDataFormat(int row, String cell) {
		return getCellDataFormat(row, getCellNum(cell));
	}
	
	/**
	 * Never returns null; every result is trimmed.
	 */
	public String getString(int row, int cell) {
		String ret = null;
		
		try {
			getCell(row, cell);
			
			if(HSCELL != null) {
				if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING) {
					ret = HSCELL.getRichStringCellValue().getString();
				}
				else if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
					// getCellFormula returns null here, so formula cells end up as "".
					ret = getCellFormula(row, cell);
				}
				else if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
					// The cast to long truncates toward zero: 3.7 gives "3" and -2.5 gives "-2".
					ret = String.valueOf((long)HSCELL.getNumericCellValue());
				}
				else {
					// Blank, boolean and error cells read as "".
					ret = "";
				}
			}
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetString(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\n");
			err.append("cell = ");
			err.append(cell);
			
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return ret == null ? "" : ret.trim();
	}
	
	/**
	 * Same as getString, except numbers keep their fraction through Double.toString: 3 gives "3.0"
	 * and 10000000 gives "1.0E7".
	 */
	public String getDecimalPoint(int row, int cell) {
		String ret = null;
		
		try {
			getCell(row, cell);
			
			if(HSCELL != null) {
				if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING) {
					ret = HSCELL.getRichStringCellValue().getString();
				}
				else if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
					ret = getCellFormula(row, cell);
				}
				else if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
					ret = String.valueOf(HSCELL.getNumericCellValue());
				}
				else {
					ret = "";
				}
			}
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetString(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\n");
			err.append("cell = ");
			err.append(cell);
			
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return ret == null ? "" : ret.trim();
	}
	
	public String getString(int row, String cell) {
		return getString(row, getCellNum(cell));
	}
	
	/**
	 * False when the cell is absent or is not a boolean cell. A true value must be a real boolean
	 * cell.
	 */
	public boolean getBoolean(int row, int cell) {
		boolean ret = false;
		
		try {
			getCell(row, cell);
			
			if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_BOOLEAN) {
				ret = HSCELL.getBooleanCellValue();
			}
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetBoolean(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\n");
			err.append("cell = ");
			err.append(cell);
			
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return ret;
	}
	
	public boolean getBoolean(int row, String cell) {
		return getBoolean(row, getCellNum(cell));
	}
	
	/**
	 * Returns null for every input.
	 */
	public String getCellFormula(int row, int cell) {
		String ret = null;
		
		return ret;
	}
	
	public String getCellFormula(int row, String cell) {
		return getCellFormula(row, getCellNum(cell));
	}
	
	/**
	 * -9999.0 is the result for an absent cell or a type other than numeric or string. It cannot
	 * be told apart from a stored -9999.
	 */
	public double getDoubleCellValue(int row, int cell) {
		double ret = -9999.0;
		
		try {
			getCell(row, cell);
			
			if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
				ret = HSCELL.getNumericCellValue();
			}
			else if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING) {
				// Text cells are parsed by Tools.sTod.
				ret = Tools.sTod(HSCELL.getRichStringCellValue().getString());
			}
			
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetString(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\n");
			err.append("cell = ");
			err.append(cell);
			
			Logwriter.printException(e, err.toString());
		}
		finally { }
		
		return ret;
	}
	
	public double getDoubleCellValue(int row, String cell) {
		return getDoubleCellValue(row, getCellNum(cell));
	}
	
	/**
	 * The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2. The -9999.0 default becomes
	 * -9999.
	 */
	public long getLongCellValue(int row, int cell) {
		return (long)getDoubleCellValue(row, cell);
	}
	
	public long getLongCellValue(int row, String cell) {
		return getLongCellValue(row, getCellNum(cell));
	}
	
	public int getIntCellValue(int row, int cell) {
		return (int)getDoubleCellValue(row, cell);
	}
	
	public int getIntCellValue(int row, String cell) {
		return getIntCellValue(row, getCellNum(cell));
	}
	
	/**
	 * Numeric cells are read as POI dates and formatted with form through Tools.getFormDate. Text
	 * cells come back unformatted. Unlike getString, any other case gives null.
	 */
	public String getDateCellValue(int row, int cell, String form) {
		String ret = null;
		
		try {
			getCell(row, cell);
			
			if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
				ret = Tools.getFormDate(HSCELL.getDateCellValue(), form);
			}
			else if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING) {
				ret = HSCELL.getRichStringCellValue().getString();
			}
		}
		catch(Exception e) {
			StringBuffer err = new StringBuffer();
			
			err.append("\ngetDateCellValue(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\n");
			err.append("cell = ");
			err.append(cell);
			
			Logwriter.printException(e, err.toString());
		}
		
		return ret;
	}
	
	public String getDateCellValue(int row, String cell, String form) {
		return getDateCellValue(row, getCellNum(cell), form);
	}
	
	/**
	 * The cell must already exist: getCell gives null for a missing cell, and the next line then
	 * throws. Use addCell to create one.
	 */
	public void setCellValue(int row, int cell, String value) throws Exception {
		HSCELL = getCell(row, cell);
		HSCELL.setCellValue(new HSSFRichTextString(value));
	}
	
	public void setCellValue(int row, String cell, String value) throws Exception {
		setCellValue(row, getCellNum(cell), value);
	}
	
	/**
	 * getRow creates the row when it lies past the last one. createCell replaces any cell already
	 * at that index. For a row before the sheet's first row, HSROW is null and this throws.
	 */
	public void addCell(int row, int cell, String value) throws Exception {
		getRow(row);
		HSCELL = HSROW.createCell(cell);
		HSCELL.setCellValue(new HSSFRichTextString(value));
	}
	
	public void addCell(int row, String cell, String value) throws Exception {
		addCell(row, getCellNum(cell), value);
	}
	
	/**
	 * The cell must exist, or the call throws on the null HSCELL.
	 */
	public HSSFCellStyle getCellStyle(int row, int cell) throws Exception {
		getCell(row, cell);
		
		return HSCELL.getCellStyle();
	}
	
	/**
	 * Same rule: setting a style needs an existing cell, so add one with addCell first.
	 */
	public void setCellStyle(int row, int cell, HSSFCellStyle hcs) throws Exception {
		getCell(row, cell);
		HSCELL.setCellStyle(hcs);
	}
	
	public void write(String filePath) throws Exception {

		File file = new File(filePath);
		
		write(file);
	}
	
	/**
	 * Creates missing parent directories and the file, then writes the whole workbook over any
	 * previous content.
	 */
	public void write(File file) throws Exception {
		File dir = file.getAbsoluteFile().getParentFile();
		
		if(!dir.isDirectory())
			dir.mkdirs();
		
		if(!file.isFile())
			file.createNewFile();

		FileOutputStream fos = new FileOutputStream(file);
		// The stream is closed in finally even when the workbook write throws.
		try {
			HWBOOK.write(fos);
		} finally {
			fos.close();
		}
	}
	
}
