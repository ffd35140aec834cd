/*
 * Turns a list of PlusBean records into a flat form file in one of four formats: an .xlsx or .xls
 * workbook built with Apache POI, semicolon-separated text, or comma-separated values. Each public
 * writer takes a target directory, a source file name whose base name names the output, and the
 * beans. Every PlusItemBean of a bean becomes one row: the bean's 42 header fields come first,
 * then the item's 8 fields, 50 columns in all. The four writers share this column order and the
 * file naming, keep no state between calls, and can be called in any order. The csv helper is used
 * only by the CSV writer.
 */
package kr.co.syritro.SPTrans.FormMaker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Vector;

import kr.co.syritro.SPTrans.Data.PlusBean;
import kr.co.syritro.SPTrans.Data.PlusItemBean;
import kr.co.syritro.sys.util.Tools;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FileMaker {
	
	/**
	 * Directory set and read through the accessors; the four writers do not read it and take their
	 * target directory as their first argument.
	 */
	private File fileSavePath;
	

	public File getFileSavePath() {
		return fileSavePath;
	}


	public void setFileSavePath(File fileSavePath) {
		this.fileSavePath = fileSavePath;
	}


	/**
	 * Writes the beans to an .xlsx workbook with one sheet named "new sheet" and no header row. A
	 * null Vector, or beans that all have no items, still produce a file with an empty sheet.
	 * Exceptions from name parsing or I/O go to the caller.
	 */
	public void ExcelFormMakerxlsx(File file, String fileName, Vector<PlusBean> v) throws Exception{
		int rowNum = 0;
		
		XSSFWorkbook wb = new XSSFWorkbook();
		XSSFSheet sheet1 = wb.createSheet("new sheet");
		String up_report_issue_id = null ;
		
		// The base name is the text after the last "/" and before the last "." of fileName. For
		// "/data/in/sales.xls", filetmp is 8 and ext is 14, giving "sales". With no "/", filetmp
		// is -1 and the name starts at index 0. A name with no ".", or with its last "." before
		// its last "/", makes substring throw StringIndexOutOfBoundsException before any file is
		// opened.
		int filetmp = fileName.lastIndexOf("/");
		int ext = fileName.lastIndexOf(".");
		
		
		String filefullName = fileName.substring(filetmp+1, ext) + ".xlsx";
		
		if(v != null){
			for(int i = 0 ; i < v.size() ; i++){
				PlusBean PB = v.get(i);
				
				
				// The inner loop runs once per item, so a bean with three items yields three rows
				// that repeat the same bean fields, and a bean whose getItemSize() is 0 yields no
				// row.
				for(int k = 0 ; k < PB.getItemSize() ; k++){
					int cell = 0;
					XSSFRow row = sheet1.createRow(rowNum);
					
					// The setCellValue overload picked for each getter's declared type decides
					// whether the cell holds a number, text, boolean or date. cell counts up from
					// 0, so this value lands in column A and the last item value lands at index
					// 49.
					row.createCell(cell++).setCellValue(PB.getBILLSEQ());
					row.createCell(cell++).setCellValue( PB.getBILLTYPE());
					row.createCell(cell++).setCellValue( PB.getREVERSEYN());
					row.createCell(cell++).setCellValue( Tools.getFormDate(PB.getDT(), "yyyyMMdd"));
					row.createCell(cell++).setCellValue( PB.getSUPMONEY());
					row.createCell(cell++).setCellValue( PB.getTAXMONEY());
					row.createCell(cell++).setCellValue( PB.getCASH());
					row.createCell(cell++).setCellValue( PB.getCHECKS());
					row.createCell(cell++).setCellValue( PB.getNOTE());
					row.createCell(cell++).setCellValue( PB.getCREDIT());
					row.createCell(cell++).setCellValue( PB.getGUBUN());
					row.createCell(cell++).setCellValue( PB.getTAXRATE());
					row.createCell(cell++).setCellValue( PB.getBIGO());
					row.createCell(cell++).setCellValue( PB.getREPORT_AMEND_CODE());
					// Column index 14 always gets the local up_report_issue_id, a null String
					// here; no bean value feeds this column.
					row.createCell(cell++).setCellValue( up_report_issue_id);
					row.createCell(cell++).setCellValue( PB.getUSER_SET_DIV());
					row.createCell(cell++).setCellValue( PB.getUSER_SET_VALUE());
					row.createCell(cell++).setCellValue( PB.getREPORT_EXCEPT_YN());
					row.createCell(cell++).setCellValue( PB.getSVENDERNO());
					row.createCell(cell++).setCellValue( PB.getSREG_ID());
					row.createCell(cell++).setCellValue( PB.getSCOMPANY());
					row.createCell(cell++).setCellValue( PB.getSUPTAE());
					row.createCell(cell++).setCellValue( PB.getSUPJONG());
					row.createCell(cell++).setCellValue( PB.getSADDRESS());
					row.createCell(cell++).setCellValue( PB.getSCEONAME());
					row.createCell(cell++).setCellValue( PB.getSUSER());
					row.createCell(cell++).setCellValue( PB.getSTELNO());
					row.createCell(cell++).setCellValue( PB.getSEMAIL());
					row.createCell(cell++).setCellValue( PB.getSIDTYPE());
					row.createCell(cell++).setCellValue( PB.getSENDID());
					row.createCell(cell++).setCellValue( PB.getRVENDERNO());
					row.createCell(cell++).setCellValue( PB.getRREG_ID());
					row.createCell(cell++).setCellValue( PB.getRCOMPANY());
					row.createCell(cell++).setCellValue( PB.getRUPTAE());
					row.createCell(cell++).setCellValue( PB.getRUPJONG());
					row.createCell(cell++).setCellValue( PB.getRADDRESS());
					row.createCell(cell++).setCellValue( PB.getRCEONAME());
					row.createCell(cell++).setCellValue( PB.getRUSER());
					row.createCell(cell++).setCellValue( PB.getRTELNO());
					row.createCell(cell++).setCellValue( PB.getREMAIL());
					row.createCell(cell++).setCellValue( PB.getRIDTYPE());
					row.createCell(cell++).setCellValue( PB.getRECVID());
					
					// The item is fetched with the same k that drives the row loop, so item k
					// fills columns 42 to 49 of the row created for it.
					PlusItemBean pib = PB.getItem(k);
					row.createCell(cell++).setCellValue( Tools.getFormDate(pib.getITEMDT(), "yyyyMMdd"));
					row.createCell(cell++).setCellValue( pib.getOBJ());
					row.createCell(cell++).setCellValue( pib.getUNIT());
					row.createCell(cell++).setCellValue( pib.getVLM());
					row.createCell(cell++).setCellValue( pib.getDANGA());
					row.createCell(cell++).setCellValue( pib.getSUP());
					row.createCell(cell++).setCellValue( pib.getTAX());
					row.createCell(cell++).setCellValue( pib.getBIGO());
					
					// rowNum is never reset between beans, so rows stay contiguous in Vector
					// order; for example, beans with 2 and 3 items fill rows 0 to 4.
					rowNum++;
				}					
			}
		}		
		
		// The output goes to file's path, the platform separator, the fixed prefix "폼변환_" and the
		// base name. An existing file of that name is overwritten.
		FileOutputStream fileOut = new FileOutputStream(file+File.separator+"폼변환_"+filefullName);
		// The whole workbook stays in memory until this call writes it to the stream.
		wb.write(fileOut);
		fileOut.close();		
	}
	
	/**
	 * Uses the same layout and naming as the .xlsx writer but builds an HSSF workbook in the older
	 * binary .xls format. That format holds at most 65,536 rows per sheet, and POI rejects a
	 * createRow index beyond that.
	 */
	public void ExcelFormMakerxls(File file, String fileName, Vector<PlusBean> v) throws Exception{
		int rowNum = 0;
		
		
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet1 = wb.createSheet("new sheet");
		String up_report_issue_id = null ;
		
		int filetmp = fileName.lastIndexOf("/");
		int ext = fileName.lastIndexOf(".");
		
		// With the same base-name rule, "/data/in/sales.xls" becomes "폼변환_sales.xls" in the chosen
		// directory.
		String filefullName = fileName.substring(filetmp+1, ext) + ".xls";
		
		if(v != null){
			for(int i = 0 ; i < v.size() ; i++){
				PlusBean PB = v.get(i);
				
				
				for(int k = 0 ; k < PB.getItemSize() ; k++){
					int cell = 0;
					HSSFRow row = sheet1.createRow(rowNum);
					
					row.createCell(cell++).setCellValue(PB.getBILLSEQ());
					row.createCell(cell++).setCellValue( PB.getBILLTYPE());
					row.createCell(cell++).setCellValue( PB.getREVERSEYN());
					row.createCell(cell++).setCellValue( Tools.getFormDate(PB.getDT(), "yyyyMMdd"));
					row.createCell(cell++).setCellValue( PB.getSUPMONEY());
					row.createCell(cell++).setCellValue( PB.getTAXMONEY());
					row.createCell(cell++).setCellValue( PB.getCASH());
					row.createCell(cell++).setCellValue( PB.getCHECKS());
					row.createCell(cell++).setCellValue( PB.getNOTE());
					row.createCell(cell++).setCellValue( PB.getCREDIT());
					row.createCell(cell++).setCellValue( PB.getGUBUN());
					row.createCell(cell++).setCellValue( PB.getTAXRATE());
					row.createCell(cell++).setCellValue( PB.getBIGO());
					row.createCell(cell++).setCellValue( PB.getREPORT_AMEND_CODE());
					row.createCell(cell++).setCellValue( up_report_issue_id);
					row.createCell(cell++).setCellValue( PB.getUSER_SET_DIV());
					row.createCell(cell++).setCellValue( PB.getUSER_SET_VALUE());
					row.createCell(cell++).setCellValue( PB.getREPORT_EXCEPT_YN());
					row.createCell(cell++).setCellValue( PB.getSVENDERNO());
					row.createCell(cell++).setCellValue( PB.getSREG_ID());
					row.createCell(cell++).setCellValue( PB.getSCOMPANY());
					row.createCell(cell++).setCellValue( PB.getSUPTAE());
					row.createCell(cell++).setCellValue( PB.getSUPJONG());
					row.createCell(cell++).setCellValue( PB.getSADDRESS());
					row.createCell(cell++).setCellValue( PB.getSCEONAME());
					row.createCell(cell++).setCellValue( PB.getSUSER());
					row.createCell(cell++).setCellValue( PB.getSTELNO());
					row.createCell(cell++).setCellValue( PB.getSEMAIL());
					row.createCell(cell++).setCellValue( PB.getSIDTYPE());
					row.createCell(cell++).setCellValue( PB.getSENDID());
					row.createCell(cell++).setCellValue( PB.getRVENDERNO());
					row.createCell(cell++).setCellValue( PB.getRREG_ID());
					row.createCell(cell++).setCellValue( PB.getRCOMPANY());
					row.createCell(cell++).setCellValue( PB.getRUPTAE());
					row.createCell(cell++).setCellValue( PB.getRUPJONG());
					row.createCell(cell++).setCellValue( PB.getRADDRESS());
					row.createCell(cell++).setCellValue( PB.getRCEONAME());
					row.createCell(cell++).setCellValue( PB.getRUSER());
					row.createCell(cell++).setCellValue( PB.getRTELNO());
					row.createCell(cell++).setCellValue( PB.getREMAIL());
					row.createCell(cell++).setCellValue( PB.getRIDTYPE());
					row.createCell(cell++).setCellValue( PB.getRECVID());
					
					PlusItemBean pib = PB.getItem(k);
					row.createCell(cell++).setCellValue( Tools.getFormDate(pib.getITEMDT(), "yyyyMMdd"));
					row.createCell(cell++).setCellValue( pib.getOBJ());
					row.createCell(cell++).setCellValue( pib.getUNIT());
					row.createCell(cell++).setCellValue( pib.getVLM());
					row.createCell(cell++).setCellValue( pib.getDANGA());
					row.createCell(cell++).setCellValue( pib.getSUP());
					row.createCell(cell++).setCellValue( pib.getTAX());
					row.createCell(cell++).setCellValue( pib.getBIGO());
					
					rowNum++;
				}					
			}
		}		
		
		// An existing file of that name is replaced. Running this writer and the .xlsx writer on
		// the same source gives two files that differ only in extension.
		FileOutputStream fileOut = new FileOutputStream(file+File.separator+"폼변환_"+filefullName);
		wb.write(fileOut);
		fileOut.close();		
	}
	
	/**
	 * Writes one line per item in the same 50-column order as the workbooks. Values go out as
	 * their string form with no quoting, and a null object value appears as the text "null"
	 * through string concatenation.
	 */
	public void TxtMaker(File file, String fileName, Vector<PlusBean> v) throws Exception{
		
		int filetmp = fileName.lastIndexOf("/");
		int ext = fileName.lastIndexOf(".");
		
		// The name is parsed before the stream is opened, so a bad name throws without creating a
		// file.
		String filefullName = fileName.substring(filetmp+1, ext) + ".txt";
		
		FileOutputStream fos = new FileOutputStream(file+File.separator+"폼변환_"+filefullName);
		// No charset is given, so text is encoded in the platform default charset, and whoever
		// reads the file must use the same one.
		OutputStreamWriter osw = new OutputStreamWriter(fos);
		
		// In the workbooks this fixed column is null; here it is an empty string, so column 15
		// shows as two adjacent semicolons.
		String up_report_issue_id = "";
		
		
		if(v != null){
			for(int i = 0 ; i < v.size() ; i++){
				PlusBean PB = v.get(i);
				
				
				for(int k = 0 ; k < PB.getItemSize() ; k++){
					// Every field, the last included, is followed by ";", so each line holds 50
					// semicolons.
					osw.write(PB.getBILLSEQ()+ ";");
					osw.write(PB.getBILLTYPE()+ ";");
					osw.write(PB.getREVERSEYN()+ ";");
					osw.write(Tools.getFormDate(PB.getDT(), "yyyyMMdd")+ ";");
					osw.write(PB.getSUPMONEY()+ ";");
					osw.write(PB.getTAXMONEY() + ";");
					osw.write(PB.getCASH() + ";");
					osw.write(PB.getCHECKS() + ";");
					osw.write(PB.getNOTE() + ";");
					osw.write(String.valueOf(PB.getCREDIT()) + ";");
					osw.write(PB.getGUBUN() + ";");
					osw.write(PB.getTAXRATE() + ";");
					osw.write(PB.getBIGO() + ";");
					osw.write(PB.getREPORT_AMEND_CODE() + ";");
					osw.write(up_report_issue_id + ";");
					osw.write(PB.getUSER_SET_DIV() + ";");
					osw.write(PB.getUSER_SET_VALUE() + ";");
					osw.write(PB.getREPORT_EXCEPT_YN() + ";");
					osw.write(PB.getSVENDERNO() + ";");
					osw.write(PB.getSREG_ID() + ";");
					osw.write(PB.getSCOMPANY() + ";");
					osw.write(PB.getSUPTAE() + ";");
					osw.write(PB.getSUPJONG() + ";");
					osw.write(PB.getSADDRESS() + ";");
					osw.write(PB.getSCEONAME() + ";");
					osw.write(PB.getSUSER() + ";");
					osw.write(PB.getSTELNO() + ";");
					osw.write(PB.getSEMAIL() + ";");
					osw.write(PB.getSIDTYPE() + ";");
					osw.write(PB.getSENDID() + ";");
					osw.write(PB.getRVENDERNO() + ";");
					osw.write(PB.getRREG_ID() + ";");
					osw.write(PB.getRCOMPANY() + ";");
					osw.write(PB.getRUPTAE() + ";");
					osw.write(PB.getRUPJONG() + ";");
					osw.write(PB.getRADDRESS() + ";");
					osw.write(PB.getRCEONAME() + ";");
					osw.write(PB.getRUSER() + ";");
					osw.write(PB.getRTELNO() + ";");
					osw.write(PB.getREMAIL() + ";");
					osw.write(PB.getRIDTYPE() + ";");
					osw.write(PB.getRECVID() + ";");				
					PlusItemBean pib = PB.getItem(k);
					osw.write(Tools.getFormDate(pib.getITEMDT(), "yyyyMMdd") + ";");
					osw.write(pib.getOBJ() + ";");
					osw.write(pib.getUNIT() + ";");
					osw.write(pib.getVLM() + ";");
					osw.write(pib.getDANGA() + ";");
					osw.write(pib.getSUP() + ";");
					osw.write(pib.getTAX() + ";");
					// The record ends with CR LF whatever the platform's line separator is.
					osw.write(pib.getBIGO() + ";\r\n");
				}					
			}
		}		
		
		// Closing the writer first flushes its buffered characters into fos; closing only fos
		// would lose them.
		osw.close();
		fos.close();
		
		
	}
	
	/**
	 * Writes the same 50 columns separated by commas, passing each value through csv so that a
	 * comma inside a value does not split it. It follows the text writer's default charset, naming
	 * rule and CR LF line ends.
	 */
	public void CsvMaker(File file, String fileName, Vector<PlusBean> v) throws Exception{
		int filetmp = fileName.lastIndexOf("/");
		int ext = fileName.lastIndexOf(".");
		
		String filefullName = fileName.substring(filetmp+1, ext) + ".csv";
		
		FileOutputStream fos = new FileOutputStream(file+File.separator+"폼변환_"+filefullName);
		OutputStreamWriter osw = new OutputStreamWriter(fos);
		
		// csv("") returns "" unchanged, so this column is always empty.
		String up_report_issue_id = "";
		
		
		if(v != null){
			for(int i = 0 ; i < v.size() ; i++){
				PlusBean PB = v.get(i);
				
				
				for(int k = 0 ; k < PB.getItemSize() ; k++){
					// Each value reaches csv as an Object: primitives are boxed, and a null
					// becomes the text "null" rather than an empty field.
					osw.write(csv(PB.getBILLSEQ()) + ",");
					osw.write(csv(PB.getBILLTYPE()) + ",");
					osw.write(csv(PB.getREVERSEYN()) + ",");
					osw.write(csv(Tools.getFormDate(PB.getDT(), "yyyyMMdd")) + ",");
					osw.write(csv(PB.getSUPMONEY()) + ",");
					osw.write(csv(PB.getTAXMONEY()) + ",");
					osw.write(csv(PB.getCASH()) + ",");
					osw.write(csv(PB.getCHECKS()) + ",");
					osw.write(csv(PB.getNOTE()) + ",");
					osw.write(csv(String.valueOf(PB.getCREDIT())) + ",");
					osw.write(csv(PB.getGUBUN()) + ",");
					osw.write(csv(PB.getTAXRATE()) + ",");
					osw.write(csv(PB.getBIGO()) + ",");
					osw.write(csv(PB.getREPORT_AMEND_CODE()) + ",");
					osw.write(csv(up_report_issue_id) + ",");
					osw.write(csv(PB.getUSER_SET_DIV()) + ",");
					osw.write(csv(PB.getUSER_SET_VALUE()) + ",");
					osw.write(csv(PB.getREPORT_EXCEPT_YN()) + ",");
					osw.write(csv(PB.getSVENDERNO()) + ",");
					osw.write(csv(PB.getSREG_ID()) + ",");
					osw.write(csv(PB.getSCOMPANY()) + ",");
					osw.write(csv(PB.getSUPTAE()) + ",");
					osw.write(csv(PB.getSUPJONG()) + ",");
					osw.write(csv(PB.getSADDRESS()) + ",");
					osw.write(csv(PB.getSCEONAME()) + ",");
					osw.write(csv(PB.getSUSER()) + ",");
					osw.write(csv(PB.getSTELNO()) + ",");
					osw.write(csv(PB.getSEMAIL()) + ",");
					osw.write(csv(PB.getSIDTYPE()) + ",");
					osw.write(csv(PB.getSENDID()) + ",");
					osw.write(csv(PB.getRVENDERNO()) + ",");
					osw.write(csv(PB.getRREG_ID()) + ",");
					osw.write(csv(PB.getRCOMPANY()) + ",");
					osw.write(csv(PB.getRUPTAE()) + ",");
					osw.write(csv(PB.getRUPJONG()) + ",");
					osw.write(csv(PB.getRADDRESS()) + ",");
					osw.write(csv(PB.getRCEONAME()) + ",");
					osw.write(csv(PB.getRUSER()) + ",");
					osw.write(csv(PB.getRTELNO()) + ",");
					osw.write(csv(PB.getREMAIL()) + ",");
					osw.write(csv(PB.getRIDTYPE()) + ",");
					osw.write(csv(PB.getRECVID()) + ",");				
					PlusItemBean pib = PB.getItem(k);
					osw.write(csv(Tools.getFormDate(pib.getITEMDT(), "yyyyMMdd")) + ",");
					osw.write(csv(pib.getOBJ()) + ",");
					osw.write(csv(pib.getUNIT()) + ",");
					osw.write(csv(pib.getVLM()) + ",");
					osw.write(csv(pib.getDANGA()) + ",");
					osw.write(csv(pib.getSUP()) + ",");
					osw.write(csv(pib.getTAX()) + ",");
					// As in the text writer, each line keeps a trailing "," before CR LF. A field holding
					// a comma is quoted by csv, so the columns stay in place.
					osw.write(csv(pib.getBIGO()) + ",\r\n");
				}					
			}
		}		
		
		// The writer is closed before fos for the same flushing reason as in the text writer.
		osw.close();
		fos.close();
		
		
	}
	
	/**
	 * One CSV field: text holding a comma is put in double quotes, its own quotes doubled.
	 */
	private static String csv(Object field) {
		// String.valueOf gives "null" for null and toString() for anything else, so numbers appear
		// in their Java form, such as 1500.0 for a double.
		String text = String.valueOf(field);
		// Only a comma triggers quoting: a,"b" becomes "a,""b""". Text holding quotes or line
		// breaks but no comma is returned as it is.
		return text.indexOf(',') < 0 ? text : "\"" + text.replace("\"", "\"\"") + "\"";
	}
}
