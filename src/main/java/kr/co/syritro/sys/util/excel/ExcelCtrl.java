package kr.co.syritro.sys.util.excel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.RoundingMode;
import java.text.NumberFormat;

import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.CellValue;

/**
 * <P>
 * [엑셀조작 클래스]
 * 엑셀의 조작을 쉽게 하기 위해서 POI API를 구조화 하여 메소드를 정의해 놓는것입니다.
 */
public class ExcelCtrl {
	private POIFSFileSystem PFFILESYSTEM;
	private HSSFWorkbook HWBOOK;
	private HSSFSheet HSHEET;
	private HSSFRow HSROW;
	private HSSFCell HSCELL;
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
	
	
	private String fileName;
	
	public static void main(String[] args) {
		try {
			System.out.println(Tools.getDecimalFormat("200.01", "###.##"));
			ExcelCtrl ec = new ExcelCtrl("F:/센드 AP/문서/sample3.xls");
			// Walks every row up to the last one and every column up to the first row's last cell
			// number. Reading may add rows to the sheet.
			int c = ec.getLastCellNum(ec.getFirstRowNum());
			int r = ec.getLastRowNum();
			for(int rr = 0; rr <= r; rr++) {
				for(int cc = 0; cc <= c; cc++) {
					System.out.print("(" + ec.getCellDataFormat(rr, cc) + ")");
					System.out.print(ec.getString(rr, cc) + "\t");
				}
				System.out.println("-----------------------------------------------------------------------------------------------------------");
			}
			System.exit(-9999);
		} catch (Exception e) {
			Logwriter.printException(e);
		}
	}
	
	/**
	 * <P>
	 * WorkBook생성자
	 * @param file WorkBook File
	 * @param sheetName 해당 Sheet명
	 */
	private void createWorkBook(File file, String sheetName) throws Exception {
		try {
			// The path is recorded before loading, so getFileName returns it even when reading
			// fails.
			fileName = file.getPath();
			// An existing file is read. Any other path starts an empty workbook in memory that
			// reaches disk only through write.
			if(file.isFile()) {
				PFFILESYSTEM = new POIFSFileSystem(new FileInputStream(file));
				HWBOOK = new HSSFWorkbook(PFFILESYSTEM);
			} else {
				HWBOOK = new HSSFWorkbook();
				if(Tools.isNS(sheetName))
					HWBOOK.createSheet();
				else
					HWBOOK.createSheet(sheetName);
			}
			// For a loaded file, a sheet name the workbook lacks leaves no sheet selected, so
			// later reads fall back to their -9999, null or "" results.
			setSheetName(sheetName);
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ncreateWorkBook(File file, String sheetName) ->\n");
			err.append("file = ");
			if(file != null)
				err.append(file.getPath());
			else
				err.append("null");
			err.append("\nsheetName = ");
			err.append(sheetName);
			Logwriter.printException(e, err.toString());
			// Logged with the inputs, then rethrown so the constructor fails.
			throw e;
		}
	}
	
	/**
	 * <P>
	 * WorkBook생성자
	 * @param file 파일경로
	 * @param sheetName sheet명
	 */
	private void createWorkBook(String file, String sheetName) throws Exception {
		createWorkBook(new File(file), sheetName);
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * <P>
	 * WorkBook생성자(기본 sheet)
	 * @param file 엑셀파일
	 * @throws Exception
	 */
	public ExcelCtrl(File file) throws Exception {
		createWorkBook(file, null);
	}

	/**
	 * <P>
	 * WorkBook생성자(기본 sheet)
	 * @param file 엑셀파일 full path
	 * @throws Exception
	 */
	public ExcelCtrl(String file) throws Exception {
		createWorkBook(file, null);
	}
	
	/**
	 * <P>
	 * WorkBook생성자
	 * @param file 엑셀파일
	 * @param sheetName sheet명
	 * @throws Exception
	 */
	public ExcelCtrl(File file, String sheetName) throws Exception {
		createWorkBook(file, sheetName);
	}
	
	/**
	 * <P>
	 * WorkBook생성자
	 * @param file 엑셀파일 full path
	 * @param sheetName sheet명
	 * @throws Exception
	 */
	public ExcelCtrl(String file, String sheetName) throws Exception {
		createWorkBook(file, sheetName);
	}
	
	/**
	 * <P>
	 * WorkBook을 반환
	 * @return WorkBook
	 */
	public HSSFWorkbook getWorkBook() {
		return HWBOOK;
	}
	
	/**
	 * <P>
	 * 해당 순서의 sheet를 반환한다.
	 * @param idx 생성한 sheet 순서(First = 0)
	 * @return Sheet
	 */
	public HSSFSheet getSheet(int idx) {
		return HWBOOK.getSheetAt(idx);
	}

	/**
	 * <P>
	 * 해당 이름의 sheet를 반환한다.
	 * @param sheetname Sheet 생성시 지정된 sheet명
	 * @return Sheet
	 */
	public HSSFSheet getSheet(String sheetname) {
		return HWBOOK.getSheet(sheetname);
	}

	/**
	 * <P>
	 * 작업할 sheet를 지정한다.
	 * @param sheetName sheet이름(없으면 첫번째 sheet)
	 * @return 지정되지 않았을 경우 NULL, 지정시 해당 Sheet반환
	 */
	public HSSFSheet setSheetName(String sheetName) {
		try {
			// A blank name selects the first sheet. An unknown name keeps the current selection
			// and returns null.
			if(Tools.isNS(sheetName) || HWBOOK.getSheet(sheetName) != null) {
				HSHEET = Tools.isNS(sheetName) ? HWBOOK.getSheetAt(0) : HWBOOK.getSheet(sheetName);
			} else {//setting 시도시 변경할 수 없으면 NULL리턴
				return null;
			}
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\nsetSheetName(String sheetName) ->\n");
			err.append("sheetName = ");
			err.append(sheetName);
			Logwriter.printException(e, err.toString());
			return null;
		}
		return HSHEET;
	}
	
	/**
	 * <P>
	 * 새로운 행인지 여부
	 * @param row 행번호
	 * @return 새로운 row인지 여부
	 */
	private boolean isNewRow(int row) throws Exception {
		try {
			// The cached row counts as current only when its number and sheet match.
			if(HSROW == null || HSROW.getRowNum() != row || HSROW.getSheet() != HSHEET)
				return true;
			else
				return false;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * <P>
	 * 해당 sheet의 첫번째 행
	 * @return 첫번째 행 번호
	 */
	public int getFirstRowNum() {
		try {
			return HSHEET.getFirstRowNum();
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetFirstRowNum()");
			Logwriter.printException(e, err.toString());
			// -9999 marks a failure, for example when no sheet is selected.
			return -9999;
		}
	}
	
	/**
	 * <P>
	 * 해당 sheet의 마지막 행
	 * @return 마지막 행 번호
	 */
	public int getLastRowNum() {
		try {
			return HSHEET.getLastRowNum();
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetLastRowNum()");
			Logwriter.printException(e, err.toString());
			return -9999;
		}
	}
	
	/**
	 * <P>
	 * 해당 sheet의 입력한 'row'행을 Setting
	 * @param row 전에 정의된 행 번호
	 * @return null(sheet가 없거나 첫번째 행보다 앞의 번호로 호출하면)
	 */
	private HSSFRow getRow(int row) throws Exception {
		try {
			// HSROW is kept as the current row. A row past the last one, or a gap inside the
			// range, is created in the sheet, so reading can add empty rows that write then saves.
			// A row before the first one gives null and clears HSROW.
			if(HSHEET == null || row < HSHEET.getFirstRowNum())
				return HSROW = null;
			else if(row > HSHEET.getLastRowNum())
				HSROW = HSHEET.createRow(row);
			else if(isNewRow(row))
				HSROW = HSHEET.getRow(row);
			
			if(HSROW == null)
				HSROW = HSHEET.createRow(row);
			
			return HSROW;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * <P>
	 * 새로운 열인지 여부
	 * 새로운 cell인 경우 row번째 행을 HSROW로 지정
	 * @param row 행번호
	 * @param cell 열번호
	 * @return 새로운 cell인지 여부
	 */
	private boolean isNewCell(int row, int cell) throws Exception {
		try {
			// Refreshes HSROW as a side effect whenever a different cell is asked for.
			if(isNewRow(row) || HSCELL == null || HSCELL.getCellNum() != cell) {
				getRow(row);
				return true;
			} else
				return false;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * <P>
	 * 해당 row에 해당 하는 첫번쨰 Cell번호
	 * @param row 행 번호
	 * @return 행의 첫번째 Cell번호
	 */
	public int getFirstCellNum(int row) {
		try {
			if(getRow(row) == null)
				return -9999;
			else
				return getRow(row).getFirstCellNum();
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetFirstCellNum()");
			Logwriter.printException(e, err.toString());
			return -9999;
		}
	}
	
	/**
	 * <P>
	 * 해당 row의 마지막 Cell번호
	 * @param row 행 번호
	 * @return 해당 row의 마지막 Cell번호
	 */
	public int getLastCellNum(int row) {
		try {
			if(getRow(row) == null)
				return -9999;
			else
				return getRow(row).getLastCellNum();
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetLastCellNum()");
			Logwriter.printException(e, err.toString());
			return -9999;
		}
	}

	/**
	 * <P>
	 * 해당 Cell명을 NUMBER 로 변환해서 제공해준다.
	 * A = 0, B = 1, ...
	 * @param cellChar A, B, ..., AA, AB, AC, ..., ZZ 형태의 cellChar
	 * @return 해당 cell에 매핑되는 숫자
	 */
	public static int getCellNum(String cellChar) {
		int x = 0;
		try {
			if(Tools.isNS(cellChar))
				return -9999;
			char[] cc = cellChar.toCharArray();
			if(cc.length > 1) {
				// Only the first two letters count, and they must be uppercase: "AB" gives (1*26 +
				// 2) - 1 = 27, "A" gives 0 and "Z" gives 25. Null or empty input returns -9999.
				x = ((int)cc[0] - 64) * 26 + ((int)cc[1] - 64);// 2 자리수(앞의 두 문자만 사용)
			} else {
				x = (int)cc[0] - 64;
			}
		} catch (Exception e) {
			Logwriter.printException(e);
			return -9999;
		}
		return x - 1;
	}

	/**
	 * <P>
	 * 해당 Cell번호를 Cell명으로 변환해서 제공해준다.
	 * 0 = A, 1 = B, ...
	 * @param cellNum Cell 번호
	 * @return 해당 Cell에 매핑되는 char
	 */
	public static String getCellChar(int cellNum) {
		String ret = null;
		try {
			if(cellNum < 0)
				return null;
			// The first letter is the quotient counted from '@'. For 27, 27/26 = 1 gives 'A' and
			// 27%26 = 1 gives 'B', so the result is "AB". For 0..25 the quotient is '@' and only
			// one letter is kept, so 25 gives "Z" and 26 gives "AA".
			char fst = (char)(cellNum / 26 + 64);
			if(fst == '@')
				ret = "";
			else
				ret = "" + fst;
			ret += (char)(cellNum % 26 + 65);
		} catch (Exception e) {
			Logwriter.printException(e);
		}
		return ret;
	}
	
	/**
	 * <P>
	 * 해당 row의 cell을 Setting
	 * @param row 저장할 행번호
	 * @param cell 저장할 열번호
	 * @return 해당 Cell(없으면 null)
	 */
	private HSSFCell getCell(int row, int cell) throws Exception, IndexOutOfBoundsException {
		try {
			// The column number is narrowed to short. An absent row or cell leaves HSCELL null.
			HSCELL = getRow(row) == null ? null : HSROW.getCell(cell);
			return HSCELL;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * <P>
	 * 해당 Cell의 형식을 반환
	 * 리턴값은 pattern(포메터)
	 * ex) 000,000,000.00
	 * @param row 행번호
	 * @param cell Cell번호
	 * @return Pattern(ex 000,000,000.00)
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
			// Only built-in format indices map to a pattern; a custom format gives null.
			ret = HSSFDataFormat.getBuiltinFormat(dform);
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetCellDataFormat(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\ncell = ");
			err.append(cell);
			err.append("\nhstylel = ");
			err.append(hstyle);
			err.append("\ndform = ");
			err.append(dform);
			Logwriter.printException(e, err.toString());
		}
		return ret;
	}
	
	/**
	 * <P>
	 * 해당 Cell의 형식을 반환
	 * 리턴값은 pattern(포메터)
	 * ex) 000,000,000.00
	 * @param row 행번호
	 * @param cell ex) A
	 * @return Pattern(ex 000,000,000.00)
	 */
	public String getCellDataFormat(int row, String cell){
		return getCellDataFormat(row, getCellNum(cell));
	}
	
	/**
	 * <P>
	 * 해당 cell의 데이터를 Return
	 * @param row 행번호
	 * @param cell 열번호
	 * @return 값이 지정되지 않은경우 빈 문자열
	 */
	public String getString(int row, int cell) {
		String ret = null;
		try {
			getCell(row, cell);
			if (HSCELL == null)
				;// 반환값 없음 cell값 없음
			else if (HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING) {
				ret = HSCELL.getRichStringCellValue().getString();
			} else if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
				ret = getCellFormula(row, cell);
			} else if (HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
				// Numbers are rounded to a whole value with Math.round: 1234.56 gives "1235", 2.5
				// gives "3" and -2.5 gives "-2".
				ret = Math.round(HSCELL.getNumericCellValue()) + "";
			} else {
				// Blank, boolean and error cells read as "", the same as a missing cell.
				return "";
			}
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetString(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\ncell = ");
			err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		// The result is trimmed, so leading and trailing spaces in a cell are dropped.
		return ret == null ? "" : ret.trim();
	}

	/**
	 * <P>
	 * 해당 cell의 데이터를 Return(숫자는 소수점 2자리까지)
	 * @param row 행번호
	 * @param cell 열번호
	 * @return 값이 지정되지 않은경우 빈 문자열
	 */
	public String getDoubleStr(int row, int cell) {
		String ret = null;
		try {
			getCell(row, cell);
			if (HSCELL == null)
				;// 반환값 없음 cell값 없음
			else if (HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING) {
				ret = HSCELL.getRichStringCellValue().getString();
			} else if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
				// Formula cells still go through getCellFormula, so their numbers come back
				// rounded to whole values here too.
				ret = getCellFormula(row, cell);
			} else if (HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
				// Uses the default locale, no grouping, at most two decimals, rounded half up:
				// 1234.567 gives "1234.57" and 2.0 gives "2". The decimal separator follows the
				// default locale.
				NumberFormat numberFormat = NumberFormat.getInstance();
		        numberFormat.setGroupingUsed(false);
		        numberFormat.setMaximumFractionDigits(2);
		        numberFormat.setRoundingMode(RoundingMode.HALF_UP);

                ret = numberFormat.format(HSCELL.getNumericCellValue()) + "";
			} else {
				return "";
			}
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetString(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\ncell = ");
			err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret == null ? "" : ret.trim();
	}


	/**
	 * <P>
	 * 해당 cell의 데이터를 Return(Java double 처리)
	 * @param row 행번호
	 * @param cell 열번호
	 * @return 값이 지정되지 않은경우 빈 문자열
	 */
	public String getDecimalPoint(int row, int cell) {
		String ret = null;
		try {
			getCell(row, cell);
			if (HSCELL == null)
				;// 반환값 없음 cell값 없음
			else if (HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING) {
				ret = HSCELL.getRichStringCellValue().getString();
			} else if(HSCELL.getCellType() == HSSFCell.CELL_TYPE_FORMULA) {
				ret = getCellFormula(row, cell);
			} else if (HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
				// Plain double text: 2.0 gives "2.0" and 12345678.0 gives "1.2345678E7".
				ret = HSCELL.getNumericCellValue() + "";
			} else {
				return "";
			}
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetString(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\ncell = ");
			err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret == null ? "" : ret.trim();
	}
	
	/**
	 * <P>
	 * 해당 cell의 데이터를 Return
	 * @param row 행번호
	 * @param cell String형태의 cell(예를 들어 A, B, ..., AA 등)
	 * @return 값이 지정되지 않은경우 빈 문자열
	 */
	public String getString(int row, String cell) {
		return getString(row, getCellNum(cell));
	}
	
	/**
	 * <P>
	 * 해당 cell의 데이터를 Return
	 * @param row 행번호
	 * @param cell 열번호
	 * @return 반환값(boolean형 cell이 아닌 경우 false)
	 */
	public boolean getBoolean(int row, int cell) {
		boolean ret = false;
		try {
			getCell(row, cell);
			if (HSCELL == null)
				;// 반환값 없음 cell값 없음
			else if (HSCELL.getCellType() == HSSFCell.CELL_TYPE_BOOLEAN) {
				ret = HSCELL.getBooleanCellValue();
			}
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetBoolean(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\ncell = ");
			err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret;
	}
	
	/**
	 * <P>
	 * 해당 cell의 데이터를 Return
	 * @param row 행번호
	 * @param cell 열번호(String형태 예를 들어 A, B, ..., AA 등)
	 * @return 반환값(boolean형 cell이 아닌 경우 false)
	 */
	public boolean getBoolean(int row, String cell) {
		return getBoolean(row, getCellNum(cell));
	}
	
	/**
	 * <P>
	 * 해당 cell의 Formula데이터를 Return
	 * @param row 행번호
	 * @param cell 열번호
	 * @return 계산된 값(문자 또는 숫자가 아닌 경우 null)
	 */
	public String getCellFormula(int row, int cell) {
		String ret = null;
		try {
			getCell(row, cell);
			if (HSCELL != null) {
				HSSFFormulaEvaluator hfe = new HSSFFormulaEvaluator(HSHEET, HWBOOK);
				// The evaluator is given the row of the evaluated cell, which getCell set in HSROW
				// just above.
				hfe.setCurrentRow(HSROW);
				CellValue fcv = hfe.evaluate(HSCELL);
				
				if (fcv.getCellType() == HSSFCell.CELL_TYPE_STRING) {
					ret = fcv.getStringValue();
				} else if (fcv.getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
					// Numeric results are rounded to whole values, as in getString. Boolean or
					// error results leave null.
					ret = Math.round(fcv.getNumberValue()) + "";
				}
			}
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetCellFormula(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\ncell = ");
			err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret;
	}
	
	/**
	 * <P>
	 * 해당 cell의 Formula데이터를 Return
	 * @param row 행번호
	 * @param cell String형태의 cell번호
	 * @return 계산된 값(문자 또는 숫자가 아닌 경우 null)
	 */
	public String getCellFormula(int row, String cell) {
		return getCellFormula(row, getCellNum(cell));
	}

	/**
	 * <P>
	 * 해당 row, cell정보에 데이터를 double형태로 반환
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @return 해당 row, cell에 double데이터 반환(없을 경우 -9999)
	 */
	public double getDoubleCellValue(int row, int cell) {
		// -9999 is returned for a missing cell, for a cell that is neither numeric nor text, and
		// on error, so a stored -9999 reads the same.
		double ret = -9999;
		try {
			getCell(row, cell);
			if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC)
				ret = HSCELL.getNumericCellValue();
			else if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING)
				ret = Tools.sTod(HSCELL.getRichStringCellValue().getString());
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetString(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\ncell = ");
			err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret;
	}

	/**
	 * <P>
	 * 해당 row, cell정보에 데이터를 double형태로 반환
	 * @param row 행 번호
	 * @param cell String형태(예를 들어 A, B, ..., AA 등)
	 * @return 해당 row, cell에 double데이터 반환(없을 경우 -9999)
	 */
	public double getDoubleCellValue(int row, String cell) {
		return getDoubleCellValue(row, getCellNum(cell));
	}

	/**
	 * <P>
	 * 해당 row, cell정보에 데이터를 long형태로 반환
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @return 해당 row, cell에 long데이터 반환
	 */
	public long getLongCellValue(int row, int cell) {
		// Rounds half up, so 2.5 gives 3. The -9999 marker passes through unchanged.
		return Math.round(getDoubleCellValue(row, cell));
	}
	
	/**
	 * <P>
	 * 해당 row, cell정보에 데이터를 long형태로 반환
	 * @param row 행 번호
	 * @param cell String형태(예를 들어 A, B, ..., AA 등)
	 * @return 해당 row, cell에 long데이터 반환
	 */
	public long getLongCellValue(int row, String cell) {
		return getLongCellValue(row, getCellNum(cell));
	}
	
	/**
	 * <P>
	 * 해당 row, cell정보에 데이터를 int형태로 반환
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @return 해당 row, cell에 int데이터 반환
	 */
	public int getIntCellValue(int row, int cell) {
		// The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2, unlike the rounding in
		// getLongCellValue.
		return (int)getDoubleCellValue(row, cell);
	}

	/**
	 * <P>
	 * 해당 row,cell정보에 데이터를 int형태로 반환
	 * @param row 행 번호
	 * @param cell 열 번호(String형태 예를 들어 A, B, ..., AA 등)
	 * @return 해당 row, cell에 int데이터 반환
	 */
	public int getIntCellValue(int row, String cell) {
		return getIntCellValue(row, getCellNum(cell));
	}

	/**
	 * <P>
	 * 해당 row, cell정보에 데이터를 Date형태로 반환
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @param form 반환된 날짜 포멧
	 * @return 숫자 또는 문자 cell이 아닌 경우 null
	 */
	public String getDateCellValue(int row, int cell, String form) {
		String ret = null;
		try {
			getCell(row, cell);
			// Any numeric cell is read as a date whatever its format. Text cells are returned as
			// stored, and form is not applied to them.
			if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_NUMERIC)
				ret = Tools.getFormDate(HSCELL.getDateCellValue(), form);
			else if(HSCELL != null && HSCELL.getCellType() == HSSFCell.CELL_TYPE_STRING)
				ret = HSCELL.getRichStringCellValue().getString();
		} catch (Exception e) {
			StringBuffer err = new StringBuffer("\ngetDateCellValue(int row, int cell) ->\n");
			err.append("row = ");
			err.append(row);
			err.append("\ncell = ");
			err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret;
	}
	
	/**
	 * <P>
	 * 해당 row, cell정보에 데이터를 Date형태로 반환
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @param form 반환된 날짜 포멧
	 * @return 숫자 또는 문자 cell이 아닌 경우 null
	 */
	public String getDateCellValue(int row, String cell, String form) {
		return getDateCellValue(row, getCellNum(cell), form);
	}
	
	/**
	 * <P>
	 * 해당 row, cell의 값을 설정한다(RichTextString형태 입력 유의할 것)
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @param value 설정할 값을 java.lang.String형태로 설정(무조건 String으로 설정함, double시 자리수 표현 주의)
	 */
	public void setCellValue(int row, int cell, String value) throws Exception {
		// The cell must already exist, since getCell leaves null for an absent cell. Use addCell
		// to create one.
		HSCELL = getCell(row, cell);
		HSCELL.setCellValue(new HSSFRichTextString(value));
	}
	
	/**
	 * <P>
	 * 해당 row, cell의 값을 설정한다(RichTextString형태 입력 유의할 것)
	 * @param row 행 번호
	 * @param cell String형태의 열번호(예를 들어 A, B, ..., AA 등)
	 * @param value 설정할 값을 java.lang.String형태로 설정(무조건 String으로 설정함, double시 자리수 표현 주의)
	 */
	public void setCellValue(int row, String cell, String value) throws Exception {
		setCellValue(row, getCellNum(cell), value);
	}

	/**
	 * <P>
	 * 해당 row, cell에 Cell을 생성하고 값을 설정한다(RichTextString형태 입력 유의할 것)
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @param value 설정할 값을 java.lang.String형태로 설정(무조건 String으로 설정함, double시 자리수 표현 주의)
	 */
	public void addCell(int row, int cell, String value) throws Exception {
		getRow(row);
		// createCell puts a fresh cell at this index, so an existing value and style there are
		// replaced.
		HSCELL = HSROW.createCell(cell);
		HSCELL.setCellValue(new HSSFRichTextString(value));
	}
	
	/**
	 * <P>
	 * 해당 row, cell에 Cell을 생성하고 값을 설정한다(RichTextString형태 입력 유의할 것)
	 * @param row 행 번호
	 * @param cell String형태 열번호(예를 들어 A, B, ..., AA 등)
	 * @param value 설정할 값을 java.lang.String형태로 설정(무조건 String으로 설정함, double시 자리수 표현 주의)
	 */
	public void addCell(int row, String cell, String value) throws Exception {
		addCell(row, getCellNum(cell), value);
	}
	
	/**
	 * <P>
	 * 해당 row, cell의 Cell style을 반환한다.
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @return HSSFCellStyle
	 */
	public HSSFCellStyle getCellStyle(int row, int cell) throws Exception {
		// Needs an existing cell, as in setCellValue.
		getCell(row, cell);
		return HSCELL.getCellStyle();
	}
	
	/**
	 * <P>
	 * 해당 row, cell의 Cell style을 설정한다.
	 * @param row 행 번호
	 * @param cell 열 번호
	 * @param hcs 대입할 HSSFCellStyle
	 */
	public void setCellStyle(int row, int cell, HSSFCellStyle hcs) throws Exception {
		getCell(row,  cell);
		HSCELL.setCellStyle(hcs);
	}

	/**
	 * <P>
	 * WorkBook을 지정 File에 쓴다.(새로 만들어질수 있으나 확장자 명은 .xls로 고정, xlsx못씀)
	 * @param filePath 확장자가 .xls인 풀 파일경로
	 */
	public void write(String filePath) throws Exception {
		File file = new File(filePath);
		write(file);
	}
	
	/**
	 * <P>
	 * WorkBook을 지정 File에 쓴다.(새로 만들어질수 있으나 확장자 명은 .xls로 고정, xlsx못씀)
	 * @param file 확장자가 .xls인 파일
	 */
	public void write(File file) throws Exception {
		// Missing parent folders and the file are created first. The workbook is always written as
		// HSSF (.xls) bytes and replaces the file's contents.
		File dir = file.getParentFile();
		if(dir != null && !dir.isDirectory())
			dir.mkdirs();
		if(!file.isFile())
			file.createNewFile();
		FileOutputStream fos = new FileOutputStream(file);
		try {
			HWBOOK.write(fos);
		} finally {
			fos.close();
		}
	}
 }
