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
	 * Writes one row per item of PB, and each row repeats all of PB's header fields. Cells 0 to 40
	 * hold the 41 header values in PlusBean field order, and cells 41 to 48 hold the item's eight
	 * values. A bean with no items produces a workbook with one empty sheet.
	 */
	public void ExcelFormMaker() throws Exception{
		XSSFWorkbook wb = new XSSFWorkbook();
		XSSFSheet sheet1 = wb.createSheet("new sheet");		
		System.out.println(getFileSavePath());
		for(int k=0;k<PB.getItemSize();k++){
			int cell = 0;
			XSSFRow row = sheet1.createRow(k);
			row.createCell((short)cell++).setCellValue(PB.getBILLSEQ());
			row.createCell((short)cell++).setCellValue(PB.getBILLTYPE());
			row.createCell((short)cell++).setCellValue(PB.getREVERSEYN());
			row.createCell((short)cell++).setCellValue(PB.getDT());
			row.createCell((short)cell++).setCellValue(PB.getSUPMONEY());
			row.createCell((short)cell++).setCellValue(PB.getTAXMONEY());
			row.createCell((short)cell++).setCellValue(PB.getCASH());
			row.createCell((short)cell++).setCellValue(PB.getCHECKS());
			row.createCell((short)cell++).setCellValue(PB.getNOTE());
			row.createCell((short)cell++).setCellValue(PB.getCREDIT());
			row.createCell((short)cell++).setCellValue(PB.getGUBUN());
			row.createCell((short)cell++).setCellValue(PB.getTAXRATE());
			row.createCell((short)cell++).setCellValue(PB.getBIGO());
			row.createCell((short)cell++).setCellValue(PB.getREPORT_AMEND_CODE());
			row.createCell((short)cell++).setCellValue(PB.getUSER_SET_DIV());
			row.createCell((short)cell++).setCellValue(PB.getUSER_SET_VALUE());
			row.createCell((short)cell++).setCellValue(PB.getREPORT_EXCEPT_YN());
			row.createCell((short)cell++).setCellValue(PB.getSVENDERNO());
			row.createCell((short)cell++).setCellValue(PB.getSREG_ID());
			row.createCell((short)cell++).setCellValue(PB.getSCOMPANY());
			row.createCell((short)cell++).setCellValue(PB.getSUPTAE());
			row.createCell((short)cell++).setCellValue(PB.getSUPJONG());
			row.createCell((short)cell++).setCellValue(PB.getSADDRESS());
			row.createCell((short)cell++).setCellValue(PB.getSCEONAME());
			row.createCell((short)cell++).setCellValue(PB.getSUSER());
			row.createCell((short)cell++).setCellValue(PB.getSTELNO());
			row.createCell((short)cell++).setCellValue(PB.getSEMAIL());
			row.createCell((short)cell++).setCellValue(PB.getSIDTYPE());
			row.createCell((short)cell++).setCellValue(PB.getSENDID());
			row.createCell((short)cell++).setCellValue(PB.getRVENDERNO());
			row.createCell((short)cell++).setCellValue(PB.getRREG_ID());
			row.createCell((short)cell++).setCellValue(PB.getRCOMPANY());
			row.createCell((short)cell++).setCellValue(PB.getRUPTAE());
			row.createCell((short)cell++).setCellValue(PB.getRUPJONG());
			row.createCell((short)cell++).setCellValue(PB.getRADDRESS());
			row.createCell((short)cell++).setCellValue(PB.getRCEONAME());
			row.createCell((short)cell++).setCellValue(PB.getRUSER());
			row.createCell((short)cell++).setCellValue(PB.getRTELNO());
			row.createCell((short)cell++).setCellValue(PB.getREMAIL());
			row.createCell((short)cell++).setCellValue(PB.getRIDTYPE());
			row.createCell((short)cell++).setCellValue(PB.getRECVID());
			// The item is fetched only after the header cells, so the item columns always start at
			// index 41. Adding or removing a header cell above shifts every item column.
			PlusItemBean pib = PB.getItem(k);	
			row.createCell((short)cell++).setCellValue(pib.getITEMDT());
			row.createCell((short)cell++).setCellValue(pib.getOBJ());
			row.createCell((short)cell++).setCellValue(pib.getUNIT());
			row.createCell((short)cell++).setCellValue(pib.getVLM());
			row.createCell((short)cell++).setCellValue(pib.getDANGA());
			row.createCell((short)cell++).setCellValue(pib.getSUP());
			row.createCell((short)cell++).setCellValue(pib.getTAX());
			row.createCell((short)cell++).setCellValue(pib.getBIGO());					
		}
		// The file name is fixed, so each call writes newVersion.xlsx in the save folder and
		// replaces any earlier file. The folder comes from setFileSavePath and is concatenated as
		// text.
		FileOutputStream fileOut = new FileOutputStream(getFileSavePath() +"/"+ "newVersion.xlsx");
		try {
			wb.write(fileOut);
		} finally {
			fileOut.close();
		}
	}
	
}
