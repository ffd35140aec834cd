/*
 * Loads a data file into a Vector of records, counts its bills by type, and writes the loaded
 * records back out in a format picked by file extension. filePath must run first: it parses the
 * file with FileDataParser, stores the result in plusDataVector and returns the counts from
 * billTypeGubun. FileSave then hands that same stored Vector and the folder from setFileSavePath
 * to FileMaker.
 */
package kr.co.syritro.SPTrans;

import java.io.File;
import java.util.Vector;

import kr.co.syritro.SPTrans.Data.PlusBean;
import kr.co.syritro.SPTrans.FormMaker.FileMaker;
import kr.co.syritro.SendPlus.client.control.FileDataParser;
import kr.co.syritro.sys.util.Tools;

public class ExTransCommon {

	private Vector plusDataVector = null;
	private File fileSavePath;
	private FileDataParser FDP  =  null;

	public File getFileSavePath() {
		return fileSavePath;
	}
	public void setFileSavePath(File fileSavePath) {
		this.fileSavePath = fileSavePath;
	}

	public int[] filePath(String filePath) throws Exception {		
		String fseq = "";
		int gubun[] = new int[5];		
		// With a null path nothing is parsed, the stored Vector keeps its earlier value, and an
		// all-zero array of five is returned.
		if(filePath != null){
			File exfile  =  new File(filePath);
			FDP  =  new FileDataParser();
			setPlusDataVector(FDP.parseFile(exfile , fseq));
			gubun = billTypeGubun(getPlusDataVector());
		}
		return gubun;
	}
	public void FileSave(String fileName) throws Exception{
		File fp = getFileSavePath();
		FileMaker fm = new FileMaker();			
		// The extension is the text after the last dot, compared case-insensitively; a name
		// without a dot makes lastIndexOf return -1, so the whole name is used, and a name such as
		// report.pdf matches no branch and nothing is written.
		String fileex = fileName.substring(fileName.lastIndexOf(".")+1, fileName.length());
		if(fileex.equalsIgnoreCase("xls")) fm.ExcelFormMakerxls(fp,fileName,getPlusDataVector());
		else if(fileex.equalsIgnoreCase("xlsx")) fm.ExcelFormMakerxlsx(fp,fileName,getPlusDataVector());
		else if(fileex.equalsIgnoreCase("txt")) fm.TxtMaker(fp,fileName,getPlusDataVector());		
		else if(fileex.equalsIgnoreCase("csv")) fm.CsvMaker(fp,fileName,getPlusDataVector());
	}	
	/**
	 * Counts a bill once per run of consecutive records sharing a BILLSEQ, so records must be
	 * grouped by sequence: for sequences A, A, B, A the counter advances at A, B and A again,
	 * giving three bills. The type selects slot 0 to 3 through Tools.isIN against the
	 * pipe-separated lists, and a type found in no list is not counted.
	 */
	public  int[] billTypeGubun(Vector<PlusBean> guBunVector){
		int gubun[] = new int[5];
		String tmpsbillseq = "";			
		gubun[0] = 0;gubun[1] = 0;gubun[2] = 0;gubun[3] = 0;gubun[4] = 0;			
		if(guBunVector != null){
			for(int i=0;i<guBunVector.size();i++){
				PlusBean PB = guBunVector.get(i);
				// The tracker starts as the empty string, so a first record whose BILLSEQ is
				// itself empty is not counted.
				if(!tmpsbillseq.equals(PB.getBILLSEQ())){
					tmpsbillseq = PB.getBILLSEQ();
					if (Tools.isIN("|10|11|40|41|61|Z1|", PB.getBILLTYPE())) {
						gubun[0]++;
					} else if (Tools.isIN("20|21|62|Y1", PB.getBILLTYPE())) {
						gubun[1]++;
					} else if (Tools.isIN("30|31", PB.getBILLTYPE())) {
						gubun[2]++;
					} else if (Tools.isIN("80|81", PB.getBILLTYPE())) {
						gubun[3]++;
					}
				}
			}
		}		
		return gubun;		
	}

	public Vector getPlusDataVector() {
		return plusDataVector;
	}
	public void setPlusDataVector(Vector plusDataVector) {
		this.plusDataVector = plusDataVector;
	}

	
}
