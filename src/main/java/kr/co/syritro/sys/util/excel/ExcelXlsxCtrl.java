/*
 * Loads an .xlsx workbook from a file, or builds an empty one in memory when the path is not a
 * regular file, selects one sheet, and reads cells back as strings or as a format or date. All
 * readers go through getCell and getRow, which overwrite the shared fields XSROW and XSCELL, so
 * each read depends on the sheet chosen last by setSheetName. Reading a row that does not exist
 * creates it in the in-memory workbook. Public readers catch exceptions, log them through
 * Logwriter and return "", null or -9999 instead of throwing.
 */
package kr.co.syritro.sys.util.excel;

import java.io.File;
import java.io.FileInputStream;
import java.math.RoundingMode;
import java.text.NumberFormat;

import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;

import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelXlsxCtrl
{
	private XSSFWorkbook XWBOOK;
	/**
	 * Sheet every reader works on; stays null when a loaded file lacks the requested sheet name,
	 * and the readers then return their fallback values.
	 */
	private XSSFSheet    XSHEET;
	/**
	 * Row cache written by getRow; isNewRow compares against it to skip a lookup.
	 */
	private XSSFRow      XSROW;
	/**
	 * Cell found by the latest getCell; callers inspect this field right after the call rather
	 * than the return value.
	 */
	private XSSFCell     XSCELL;
	
	private String fileName;
	
	/**
	 * Prints the built-in format and string value of every cell, using the first row's cell count
	 * as the column bound.
	 */
	public static void main(String[] args) 
	{
		try
		{
			System.out.println(Tools.getDecimalFormat("200.01", "###.##"));
			
			ExcelXlsxCtrl ec = new ExcelXlsxCtrl("D:/Project/SendPlusV3.0/src/kr/co/syritro/sys/util/excel/SendPlusSample.xlsx");
			System.out.println(" ec	" + ec);
			int c = ec.getLastCellNum(ec.getFirstRowNum());
			int r = ec.getLastRowNum();
			System.out.println(" c	" + c);
			System.out.println(" r	" + r);
			
			for(int rr = 0; rr <= r; rr++)
			{
				for(int cc = 0; cc <= c; cc++)
				{
					System.out.print("(" + ec.getCellDataFormat(rr, cc) + ")");
					System.out.print(ec.getString(rr, cc) + "	");
				}
				System.out.println("-----------------------------------------------------------------------------------------------------------");
			}
			
			System.exit(-9999);
		}
		catch(Exception e)
		{
			Logwriter.printException(e);
		}
	}
	
	
	private void createWorkBook(File file, String sheetName) throws Exception
	{
		try
		{
			// Set before loading, so getFileName reports the path even for a workbook that exists
			// only in memory.
			this.fileName = file.getPath();
			if(file.isFile())
			{
				// try-with-resources closes the input stream once POI has parsed it.
				try(FileInputStream in = new FileInputStream(file)) { this.XWBOOK = new XSSFWorkbook(in); }
			}
			else
			{
				// A new workbook is only held in memory; nothing is written to the path here.
				this.XWBOOK = new XSSFWorkbook();
				
				if(Tools.isNS(sheetName))
				{
					this.XWBOOK.createSheet();
				}
				else
				{
					this.XWBOOK.createSheet(sheetName);
				}
			}
			
			// For a loaded file, a sheet name it does not contain leaves XSHEET null; a new
			// workbook always contains the sheet just created.
			this.setSheetName(sheetName);
		}
		catch(Exception e)
		{
			// Logs the arguments, then rethrows so the constructor fails instead of leaving a
			// half-built object.
			StringBuffer err = new StringBuffer();
			err.append("\ncreateWorkBook(File file, String sheetName) ->\n");
			err.append("file = ");
			if(file != null)       { err.append(file.getPath()); }
			else                   { err.append("null");         }
			err.append("\nsheetName = "); err.append(sheetName);
			
			Logwriter.printException(e, err.toString());
			throw e;
		}
	}
	
	private void createWorkBook(String file, String sheetName) throws Exception
	{
		createWorkBook(new File(file), sheetName);
	}
	
	public String getFileName()
	{
		return this.fileName;
	}
	
	/**
	 * With no sheet name, setSheetName selects sheet index 0.
	 */
	public ExcelXlsxCtrl(File file) 
	throws Exception
	{
		createWorkBook(file, null);
	}
	
	public ExcelXlsxCtrl(String file) 
	throws Exception
	{
		createWorkBook(file, null);
	}
	
	
	/**
	 * sheetName selects a sheet of a loaded file, or names the only sheet of a new workbook.
	 */
	public ExcelXlsxCtrl(File file, String sheetName) 
	throws Exception
	{
		createWorkBook(file, sheetName);
	}
	
	
	public ExcelXlsxCtrl(String file, String sheetName) 
	throws Exception
	{
		createWorkBook(file, sheetName);
	}
	
	
	public XSSFWorkbook getWorkBook() 
	{
		return XWBOOK;
	}
	

	public XSSFSheet getSheet(int idx) 
	{
		return this.XWBOOK.getSheetAt(idx);
	}
	
	public XSSFSheet getSheet(String sheetname) 
	{
		return this.XWBOOK.getSheet(sheetname);
	}
	
	/**
	 * Selects rather than renames: a name the workbook lacks returns null and keeps the previous
	 * XSHEET, and when Tools.isNS(sheetName) holds, the first sheet is chosen.
	 */
	public XSSFSheet setSheetName(String sheetName) 
	{
		try
		{
			// 시트명이 있으나 해당 시트가 없을 경우
			if(!Tools.isNS(sheetName) && this.XWBOOK.getSheet(sheetName)==null) return null;
			else    XSHEET = Tools.isNS(sheetName) ? XWBOOK.getSheetAt(0) : XWBOOK.getSheet(sheetName);
			return this.XSHEET;
		}
		catch(Exception e)
		{
			StringBuffer err = new StringBuffer();
			err.append("\nsetSheetName(String sheetName) ->\n");
			err.append("sheetName = "); err.append(sheetName);
			Logwriter.printException(e, err.toString());
		}
		
		return null;
	}

	/**
	 * Strings are returned trimmed, formulas are evaluated through getCellFormula, and numbers are
	 * rounded to a whole number, so 12.5 gives "13" and 12.4 gives "12". Blank, boolean and
	 * missing cells, and failures, give "".
	 */
	public String getString(int row, int cell) 
	{
		String ret = null;
		
		try 
		{
			getCell(row , cell);
			
			if(XSCELL != null) 
			{
				if( XSCELL.getCellType() == XSSFCell.CELL_TYPE_STRING ) 
				{
					ret = XSCELL.getRichStringCellValue().getString();
				} 
				else if( XSCELL.getCellType() == XSSFCell.CELL_TYPE_FORMULA ) 
				{
					// A formula whose result is neither string nor number leaves ret null, which
					// the final line turns into "".
					ret = getCellFormula(row, cell);
				} 
				else if( XSCELL.getCellType() == XSSFCell.CELL_TYPE_NUMERIC ) 
				{				
					ret = String.valueOf(Math.round(XSCELL.getNumericCellValue()));
				} 
				else 
				{
					return "";
				}
			}
		} 
		catch(Exception e) 
		{
			StringBuffer err = new StringBuffer();
			err.append("\ngetString(int row, int cell) ->\n");
			err.append("row = "); err.append(row);
			err.append("\ncell = "); err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret==null?"":ret.trim();
	}
	
	
	/**
	 * Same as getString except that plain numbers keep up to two decimals with HALF_UP rounding
	 * and no grouping: 1234.567 gives "1234.57" and 3.0 gives "3". Formula results are still
	 * rounded to whole numbers by getCellFormula.
	 */
	public String getDoubleStr(int row, int cell) 
	{
		String ret = null;
		
		try 
		{
			getCell(row , cell);
			
			if(XSCELL != null) 
			{
				if( XSCELL.getCellType() == XSSFCell.CELL_TYPE_STRING ) 
				{
					ret = XSCELL.getRichStringCellValue().getString();
				} 
				else if( XSCELL.getCellType() == XSSFCell.CELL_TYPE_FORMULA ) 
				{
					ret = getCellFormula(row, cell);
				} 
				else if( XSCELL.getCellType() == XSSFCell.CELL_TYPE_NUMERIC )
				{				
					// NumberFormat.getInstance uses the default locale, so the decimal separator
					// follows it.
					NumberFormat numberFormat = NumberFormat.getInstance();
					numberFormat.setGroupingUsed(false);
					numberFormat.setMaximumFractionDigits(2);
					numberFormat.setRoundingMode(RoundingMode.HALF_UP);
					ret = String.valueOf(numberFormat.format(XSCELL.getNumericCellValue()));
				} 
				else 
				{
					return "";
				}
			}
		} 
		catch(Exception e) 
		{
			StringBuffer err = new StringBuffer();
			err.append("\ngetString(int row, int cell) ->\n");
			err.append("row = "); err.append(row);
			err.append("\ncell = "); err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret==null?"":ret.trim();
	}
	
	
	/**
	 * Exceptions are not caught here; the public readers log them and return their fallback value.
	 * Returns null when the row is absent or has no such cell.
	 */
	private XSSFCell getCell(int row, int cell) 
	throws Exception, IndexOutOfBoundsException
	{
		try 
		{
			// getRow is called for its side effect of setting XSROW; only its null result is
			// tested here.
			XSCELL = getRow(row) == null ? null : XSROW.getCell(cell);
		} 
		catch(Exception e) 
		{
			throw e;
		}
		return XSCELL;
	}
	
	
	/**
	 * Afterwards XSROW holds the requested row, created if it did not exist. The exceptions are a
	 * null XSHEET or a row above the first row: there null is returned and XSROW is cleared.
	 */
	private XSSFRow getRow(int row) 
	throws Exception
	{
		try 
		{
			if (XSHEET == null) return XSROW = null;
			if (row < XSHEET.getFirstRowNum()) return XSROW = null;
			// Reading past the last row creates an empty row and so raises the sheet's last row
			// number.
			if (row > XSHEET.getLastRowNum()) 
			{
				XSROW = XSHEET.createRow(row);
			} 
			else if(isNewRow(row)) 
			{
				XSROW = XSHEET.getRow(row);
			}
			// Undefined rows inside the range are created too: with rows 0 and 5 defined, reading
			// row 3 adds it.
			if(XSROW == null) XSROW = XSHEET.createRow(row);
		} 
		catch (Exception e) 
		{
			throw e;
		}
		return XSROW;
	}
	
	
	/**
	 * True when no row is cached or the cached row has another row number or sheet.
	 */
	private boolean isNewRow(int row)
	throws Exception
	{
		try 
		{
			// The sheet check matters because setSheetName can switch XSHEET while a row from
			// another sheet is still cached.
			if( XSROW	== null || XSROW.getRowNum() != row || XSROW.getSheet() != XSHEET )
			{
				return true;
			}
			else
			{
				return false;
			}
		} 
		catch (Exception e) 
		{
			throw e;
		}
	}
	
	/**
	 * Builds a new evaluator on every call. String results are returned as they are and numeric
	 * results are rounded to a whole number; other result types, a missing cell or a failure
	 * return null, not "".
	 */
	public String getCellFormula(int row, int cell) 
	{
		String ret = null;
		try 
		{
			getCell(row, cell);
			if(XSCELL != null) 
			{
				XSSFFormulaEvaluator hfe = new XSSFFormulaEvaluator(XWBOOK);
				CellValue fcv = hfe.evaluate(XSCELL);
				
				if(fcv.getCellType() == XSSFCell.CELL_TYPE_STRING) 
				{
					ret = fcv.getStringValue();
				} 
				else if(fcv.getCellType() == XSSFCell.CELL_TYPE_NUMERIC) 
				{
					ret = String.valueOf(Math.round(fcv.getNumberValue()));
				}
			}
		} 
		catch(Exception e) 
		{
			StringBuffer err = new StringBuffer();
			err.append("\ngetCellFormula(int row, int cell) ->\n");
			err.append("row = "); err.append(row);
			err.append("\ncell = "); err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret;
	}
	
	/**
	 * Returns XSHEET's zero-based first row index, or -9999 when no sheet is selected.
	 */
	public int getFirstRowNum()
	{
		try
		{
			return XSHEET.getFirstRowNum();
		}
		catch(Exception e)
		{
			StringBuffer err = new StringBuffer();
			err.append("\ngetFirstRowNum()");
			Logwriter.printException(e, err.toString());
		}
		return -9999;
	}
	
	public int getLastRowNum()
	{
		try
		{
			return XSHEET.getLastRowNum();
		}
		catch(Exception e)
		{
			StringBuffer err = new StringBuffer();
			err.append("\ngetLastRowNum()");
			Logwriter.printException(e, err.toString());
		}
		return -9999;
	}
	
	/**
	 * POI's getLastCellNum is one past the last cell index, so cells in columns 0 to 4 give 5, and
	 * a row with no cells gives -1. The second getRow call finds the cached row, and a missing row
	 * is created first.
	 */
	public int getLastCellNum(int row)
	{
		try
		{
			if(getRow(row)==null) return -9999;
			
			return getRow(row).getLastCellNum();
		}
		catch(Exception e)
		{
			StringBuffer err = new StringBuffer();
			err.append("\ngetLastCellNum()");
			Logwriter.printException(e, err.toString());
		}
		return -9999;
	}
	
	/**
	 * Maps the style's format index through POI's built-in table, so index 0 gives "General".
	 * Formats outside that table, and missing cells, give null.
	 */
	public String getCellDataFormat(int row, int cell)
	{
		String        ret        = null;
		XSSFCellStyle hstyle     = null;
		short         dform      = -9999;
		
		try
		{
			if(getCell(row, cell)==null) return null;
			
			hstyle = XSCELL.getCellStyle();
			dform  = hstyle.getDataFormat();
			ret = HSSFDataFormat.getBuiltinFormat(dform);
		}
		catch(Exception e)
		{
			StringBuffer err = new StringBuffer();
			err.append("\ngetCellDataFormat(int row, int cell) ->\n");
			err.append("row = ");    err.append(row);
			err.append("\ncell = "); err.append(cell);
			
			err.append("\nhstylel = "); err.append(hstyle);
			err.append("\ndform = ");   err.append(dform);
			Logwriter.printException(e, err.toString());
		}
		
		return ret;
	}
	
	public String getDateCellValue(int row, int cell, String form)
	{
		String ret = null;
		
		try
		{
			getCell(row, cell);
			
			if(
			XSCELL!=null)
			{
				// A numeric cell is read as a date through POI's date conversion, then formatted
				// by Tools.getFormDate with form.
				if(XSCELL.getCellType() == XSSFCell.CELL_TYPE_NUMERIC)
				{
					ret = Tools.getFormDate(XSCELL.getDateCellValue(), form);
				}
				else if(XSCELL.getCellType() == XSSFCell.CELL_TYPE_STRING) 
				{
					// A text cell is returned raw and untrimmed; other cell types give null.
					ret = XSCELL.getRichStringCellValue().getString();
				}
			}
		}
		catch(Exception e)
		{
			StringBuffer err = new StringBuffer();
			err.append("\ngetDateCellValue(int row, int cell) ->\n");
			err.append("row = ");   err.append(row);
			err.append("\ncell = ");   err.append(cell);
			Logwriter.printException(e, err.toString());
		}
		return ret;
	}
}
