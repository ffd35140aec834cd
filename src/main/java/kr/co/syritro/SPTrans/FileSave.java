/*
 * Exports one PlusBean to an .xlsx workbook with Apache POI, one sheet row per line item. setPB
 * supplies the record and setFileSavePath the target folder, and both should be set before
 * ExcelFormMaker runs; the default PB is an empty PlusBean with no items, which yields a sheet
 * with no rows.
 */
package kr.co.syritro.SPTrans;

import java.io.File;
import java.io.FileOutputStream;

import kr.co.syritro.SPTrans.Data.PlusBean;
import kr.co.syritro.SPTrans.Data.PlusItemBean;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FileSave {
	private PlusBean PB = new PlusBean();
	private File fileSavePath;
	public PlusBean getPB() {
		return PB;
	}
	public void setPB(PlusBean pB) {
		PB = pB;
	}
	public File getFileSavePath() {
		return fileSavePath;
	}
	public void setFileSavePath(File fileSavePath) {
		this.fileSavePath = fileSavePath;
	}
	
	/**
	 * Row k holds item k, with no title row: columns 0 to 40 repeat the same 41 header values on
	 * every row and columns 41 to 48 hold that item's eight fields, 49 cells per row. Because cell
	 * is post-incremented, the order of these calls fixes the column layout, so inserting or
	 * moving one shifts every later column. With zero items the file is still written, holding an
	 * empty sheet.
	 */
	public void ExcelFormMaker() throws Exception{
		XSSFWorkbook wb = new XSSFWorkbook();
		XSSFSheet sheet1 = wb.createSheet("new sheet");		
		// Only writes the save folder to standard output as a trace; nothing else depends on this
		// line.
		System.out.println(getFileSavePath());
		for(int k=0;k<PB.getItemSize();k++){
			int cell = 0;
			XSSFRow row = sheet1.createRow(k);
			row.createCell(cell++).setCellValue(PB.getBILLSEQ());
			row.createCell(cell++).setCellValue(PB.getBILLTYPE());
			row.createCell(cell++).setCellValue(PB.getREVERSEYN());
			row.createCell(cell++).setCellValue(PB.getDT());
			row.createCell(cell++).setCellValue(PB.getSUPMONEY());
			row.createCell(cell++).setCellValue(PB.getTAXMONEY());
			row.createCell(cell++).setCellValue(PB.getCASH());
			row.createCell(cell++).setCellValue(PB.getCHECKS());
			row.createCell(cell++).setCellValue(PB.getNOTE());
			row.createCell(cell++).setCellValue(PB.getCREDIT());
			row.createCell(cell++).setCellValue(PB.getGUBUN());
			row.createCell(cell++).setCellValue(PB.getTAXRATE());
			// This is the header BIGO of PB, since PB is a plain PlusBean; the item's own BIGO
			// goes in the last column.
			row.createCell(cell++).setCellValue(PB.getBIGO());
			row.createCell(cell++).setCellValue(PB.getREPORT_AMEND_CODE());
			row.createCell(cell++).setCellValue(PB.getUSER_SET_DIV());
			row.createCell(cell++).setCellValue(PB.getUSER_SET_VALUE());
			row.createCell(cell++).setCellValue(PB.getREPORT_EXCEPT_YN());
			row.createCell(cell++).setCellValue(PB.getSVENDERNO());
			row.createCell(cell++).setCellValue(PB.getSREG_ID());
			row.createCell(cell++).setCellValue(PB.getSCOMPANY());
			row.createCell(cell++).setCellValue(PB.getSUPTAE());
			row.createCell(cell++).setCellValue(PB.getSUPJONG());
			row.createCell(cell++).setCellValue(PB.getSADDRESS());
			row.createCell(cell++).setCellValue(PB.getSCEONAME());
			row.createCell(cell++).setCellValue(PB.getSUSER());
			row.createCell(cell++).setCellValue(PB.getSTELNO());
			row.createCell(cell++).setCellValue(PB.getSEMAIL());
			row.createCell(cell++).setCellValue(PB.getSIDTYPE());
			row.createCell(cell++).setCellValue(PB.getSENDID());
			row.createCell(cell++).setCellValue(PB.getRVENDERNO());
			row.createCell(cell++).setCellValue(PB.getRREG_ID());
			row.createCell(cell++).setCellValue(PB.getRCOMPANY());
			row.createCell(cell++).setCellValue(PB.getRUPTAE());
			row.createCell(cell++).setCellValue(PB.getRUPJONG());
			row.createCell(cell++).setCellValue(PB.getRADDRESS());
			row.createCell(cell++).setCellValue(PB.getRCEONAME());
			row.createCell(cell++).setCellValue(PB.getRUSER());
			row.createCell(cell++).setCellValue(PB.getRTELNO());
			row.createCell(cell++).setCellValue(PB.getREMAIL());
			row.createCell(cell++).setCellValue(PB.getRIDTYPE());
			row.createCell(cell++).setCellValue(PB.getRECVID());
			// Items are read by the same index k as the row, so row order follows insertion order
			// in the item list of PB.
			PlusItemBean pib = PB.getItem(k);	
			row.createCell(cell++).setCellValue(pib.getITEMDT());
			row.createCell(cell++).setCellValue(pib.getOBJ());
			row.createCell(cell++).setCellValue(pib.getUNIT());
			row.createCell(cell++).setCellValue(pib.getVLM());
			row.createCell(cell++).setCellValue(pib.getDANGA());
			row.createCell(cell++).setCellValue(pib.getSUP());
			row.createCell(cell++).setCellValue(pib.getTAX());
			row.createCell(cell++).setCellValue(pib.getBIGO());					
		}
		// The file name is fixed, so each call writes newVersion.xlsx in the save folder and
		// replaces any earlier file. The folder comes from setFileSavePath and is concatenated as
		// text.
		FileOutputStream fileOut = new FileOutputStream(getFileSavePath() +"/"+ "newVersion.xlsx");
		try {
			wb.write(fileOut);
		} finally {
			// Closing in finally releases the file handle even when write fails; the exception
			// still propagates to the caller.
			fileOut.close();
		}
	}
	
}
