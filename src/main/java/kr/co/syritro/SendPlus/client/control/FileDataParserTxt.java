/*
 * Turns delimited invoice text into PlusBean objects, and checks invoice field maps against length
 * and value rules. Three parsers read a BufferedReader line by line. getTaxTxt_V1 takes fixed
 * columns with up to four eight-column items. getTaxTxt takes items placed between an "S" marker
 * and an "E" marker. getTranDetailText builds one bean from an H row, its P item rows and a
 * closing total row. All three split on the shared dataDiv field. checkItem, checkNewItem and
 * checkData are not called by the parsers; they read Data maps under the same key names, pass
 * every failure to insertError and return false if any rule failed.
 */
package kr.co.syritro.SendPlus.client.control;

import java.io.BufferedReader;
import java.util.Vector;

import kr.co.syritro.SBAgent.client.common.skill.Data_IntegrityCheck;
import kr.co.syritro.SBAgent.client.common.sysInfo.SysInit;
import kr.co.syritro.SPTrans.Data.PlusBean;
import kr.co.syritro.sys.util.Data;
import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;

/**
 * The only instance state is dataDiv and errMsg. The check methods are synchronized on this
 * instance, but the parse methods are not, and every parser reads dataDiv and may change it.
 */
public class FileDataParserTxt {


	/**
	 * Field delimiter, shared by all three parse methods. The first line that yields a single
	 * field, other than a "##" comment, changes it to tab, and it stays tab for the rest of this
	 * instance's life, including later files, so later semicolon lines are split on tab.
	 */
	private String dataDiv = ";";
	/**
	 * Holds the last failure message written by checkItem or checkNewItem, and getError returns
	 * it. Each new failure overwrites the previous message, and nothing resets the field when a
	 * later check passes. checkData declares a local of the same name, so its messages never reach
	 * this field.
	 */
	private String errMsg = null;


	public FileDataParserTxt() {

	}

	/**
	 * Synchronized like checkItem and checkNewItem, which write errMsg, so the read and the writes
	 * share the instance lock. The field stays null until one of those two methods records a
	 * failure.
	 */
	public synchronized String getError() {
		return this.errMsg;
	}

	/**
	 * Reads br to its end and returns one PlusBean per data line, in file order. nextBr is read
	 * once before the loop and once for every br line, so it is always one line further on than
	 * br. A malformed amount, or a line too short for the columns its bill type needs, throws out
	 * of the method, and none of the file's beans are returned.
	 */
	@SuppressWarnings("unchecked")
	public Vector getTaxTxt_V1( BufferedReader br, String filename, String fidx, BufferedReader nextBr ) throws Exception {
		Vector plusDataVector = new Vector();

		int c = 0;
		int lsc = 0;


		String tmp = null;
		String tmpNext = null;
		String[] tmps = null;
		String[] tmpsNext = null;

		int itmCnt = 1;
		
		int iseq = 0;
		
		int readline = 0;
		int itemCnt = 1;

		Data check = null;
		Data chkitem = null;

		// Primes nextBr with its first line. If nextBr is already exhausted, the loop still runs,
		// and every tmpsNext becomes a one-element array that holds an empty string.
		tmpNext = nextBr.readLine();

		PlusBean PB = null;

		while( (tmp= br.readLine()) != null ){
			// The bean is created before the skip tests, so a blank or comment line simply drops
			// it and adds nothing to the result.
			PB = new PlusBean();
			
			// Runs before the blank-line and comment tests, so nextBr advances in step with br
			// even for lines that are skipped. It splits with the delimiter in force before this
			// line's own switch to tab, and with no limit, so trailing empty fields are dropped.
			if( (tmpNext= nextBr.readLine()) != null ){
				tmpsNext = tmpNext.split(this.dataDiv);
			}else{
				tmpsNext = new String[1];
				tmpsNext[0] = "";
			}

			if( Tools.isNS(tmp) ) continue;

			// A negative limit keeps trailing empty fields, so every delimiter starts a field. A
			// line that ends with the delimiter has one empty field after its last item.
			tmps = tmp.split(this.dataDiv, -1);
			// If the tab split also yields a single field and the line is not a ## comment, the
			// line goes on with one column, and the read of column 1 throws
			// ArrayIndexOutOfBoundsException.
			if(tmps.length ==1 && tmp.indexOf("##") < 0) {
				this.dataDiv = "\t";
				tmps = tmp.split(this.dataDiv, -1);
			}

			if( tmps == null ) continue;

			check = new Data();
			chkitem = new Data();
		
			// c is the running column index, and every read below advances it. Adding or removing
			// one read therefore shifts every later column by one place.
			c = 0;
			lsc = tmps.length;
			
			// 첫 필드에 ##이 들어 있는 라인은 skip함.
			if( Tools.trim(tmps[c]).indexOf("##") > -1 ) continue;
			
			check.set("FILENAME", filename );
			check.set("FILESEQ", ""+fidx );
			// Columns 0 to 16 are fixed: BILLSEQ, BILLTYPE, REVERSEYN, DT, the two totals, four
			// payment amounts, GUBUN, TAXRATE, BIGO and REPORT_AMEND_CODE. Then USER_SET_VALUE
			// comes before USER_SET_DIV, the reverse of the order that getTaxTxt reads them.
			check.set("BILLSEQ",       Tools.trim(tmps[c++]) );
			check.set("BILLTYPE",      Tools.trim(tmps[c++]) );
			
			String tmpREVERSEYN	= Tools.trim(tmps[c++]);
			// Both Y and R become R, and any other value, blank included, becomes F. REVERSEYN
			// therefore always holds one of those two letters, unlike getTaxTxt, which keeps the
			// raw text.
			if("Y".equals(tmpREVERSEYN) || "R".equals(tmpREVERSEYN)) 	check.set("REVERSEYN",     "R" );
			else 																			check.set("REVERSEYN",     "F" );
			
			// The date text is passed through Tools.getFormDate with the yyyy-MM-dd pattern. The
			// parser makes no validity test of its own here.
			check.set("DT", Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd") );
			
			String tmpSUP = Tools.trim(Tools.trim(tmps[c++])).replaceAll(",","");
			// Commas are stripped first, so "1,234,000" becomes 1234000. Long.parseLong then
			// throws NumberFormatException for a decimal point or a stray character. The
			// exception leaves the method and no beans from the file are returned. A blank amount
			// is stored as "0" instead.
			check.set("SUPMONEY",         Tools.isNS(tmpSUP)? "0" : Long.parseLong(tmpSUP) );
			String tmpTAX = Tools.trim(Tools.trim(tmps[c++])).replaceAll(",","");
			// Same rule as SUPMONEY. For example, "-5,000" becomes -5000, because Long.parseLong
			// accepts a leading minus sign.
			check.set("TAXMONEY",         Tools.isNS(tmpTAX)? "0" : Long.parseLong(tmpTAX) );

			// Payment amounts only lose their commas and are kept as text. Unlike the two totals,
			// a blank value stays blank and non-numeric text passes through unchanged.
			check.set("CASH", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("CHECKS", Tools.trim(tmps[c++]).replaceAll(",","")  );
			check.set("NOTE", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("CREDIT", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("GUBUN",        Tools.trim(tmps[c++]) );
			check.set("TAXRATE",      Tools.trim(tmps[c++]) );

			check.set("BIGO",      Tools.trim(tmps[c++]) );
			
			check.set("REPORT_AMEND_CODE",      Tools.trim(tmps[c++]) );
			
			check.set("USER_SET_VALUE",      Tools.trim(tmps[c++]) );
			check.set("USER_SET_DIV"  ,      Tools.trim(tmps[c++]) );
			check.set("REPORT_EXCEPT_YN"  ,      Tools.trim(tmps[c++]) );


			/* ########################################################################################################### */
			/* ############### 공급자 ####################################################################################### */
			/* ########################################################################################################### */
			check.set("SVENDERNO",      Tools.trim(tmps[c++]) );

			// BILLTYPE is looked up by substring search in "|80|81|". When it is found, there is
			// no SREG_ID column: SREG_ID is set blank and every later column sits one place
			// earlier.
			if("|80|81|".indexOf(check.getString("BILLTYPE")) > -1 )
				check.set("SREG_ID",      "" );
			else
				check.set("SREG_ID",      Tools.trim(tmps[c++]) );

			// Together with SVENDERNO and SREG_ID, the supplier block spans columns 17 to 28. For
			// the 80 and 81 case it spans columns 17 to 27.
			check.set("SCOMPANY",      Tools.trim(tmps[c++]) );
			check.set("SUPTAE",        Tools.trim(tmps[c++]) );
			check.set("SUPJONG",       Tools.trim(tmps[c++]) );
			check.set("SADDRESS",      Tools.trim(tmps[c++]) );
			check.set("SCEONAME",      Tools.trim(tmps[c++]) );
			check.set("SUSER",        Tools.trim(tmps[c++]) );
			check.set("STELNO",  Tools.trim(tmps[c++]) );
			check.set("SEMAIL",       Tools.trim(tmps[c++]) );

			check.set("SIDTYPE", Tools.trim(tmps[c++]) );
			check.set("SENDID", Tools.trim(tmps[c++]) );
			
			/* ########################################################################################################### */
			/* ############### 공급받는자 #################################################################################### */
			/* ########################################################################################################### */

			check.set("RVENDERNO",      Tools.trim(tmps[c++]) );

			// The receiver block follows the same rule. With RREG_ID it covers columns 29 to 40;
			// without either registration column it covers 28 to 38. Items therefore start at
			// column 41 or 39.
			if("|80|81|".indexOf(check.getString("BILLTYPE")) > -1 )
				check.set("RREG_ID",      "" );
			else
				check.set("RREG_ID",      Tools.trim(tmps[c++]) );

			check.set("RCOMPANY",      Tools.trim(tmps[c++]) );
			check.set("RUPTAE",        Tools.trim(tmps[c++]) );
			check.set("RUPJONG",       Tools.trim(tmps[c++]) );
			check.set("RADDRESS",      Tools.trim(tmps[c++]) );
			check.set("RCEONAME",      Tools.trim(tmps[c++]) );
			check.set("RUSER",        Tools.trim(tmps[c++]) );
			check.set("RTELNO",       Tools.trim(tmps[c++]) );
			check.set("REMAIL",       Tools.trim(tmps[c++]) );
			check.set("RIDTYPE",      Tools.trim(tmps[c++]) );
			check.set("RECVID",       Tools.trim(tmps[c++]) );

			
			/**********************************************************
			 *  품목 정보 (최대 4개)
			 **********************************************************/
			
			if(!Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE"))){
			// Item columns are read only when isReceipt is false for BILLTYPE. For receipt types
			// the bean gets no items, and any columns after RECVID are ignored.
			chkitem.set("FILESEQ",  ""+fidx  );
			chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));
			itmCnt = 1;
			// Items start at field index 41, or 39 for types 80 and 81. Each pass takes eight
			// fields, so a line of 57 fields yields two items. Fields after the fourth item are
			// ignored, a single field left over is the empty one after a closing delimiter, and a
			// trailing group of two to seven fields throws.
			for(int objItem = 1; lsc > c + 1 && objItem < 5; objItem++ ){
					
				// Each item's values are stored in chkitem and then copied into the bean in the
				// same pass, so the bean receives items in column order. VLM, DANGA, SUP and TAX
				// lose their commas but are not parsed, so non-numeric text passes through.
				chkitem.set("ITEMDT_"+ itmCnt,  Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd") );
				chkitem.set("OBJ_"+ itmCnt,     Tools.trim(tmps[c++])  );
				chkitem.set("UNIT_"+ itmCnt,    Tools.trim(tmps[c++])  );
				chkitem.set("VLM_"+ itmCnt,     Tools.trim(tmps[c++]).replaceAll(",","")  );
				chkitem.set("DANGA_"+ itmCnt,   Tools.trim(tmps[c++]).replaceAll(",","") );
				chkitem.set("SUP_"+ itmCnt,     Tools.trim(tmps[c++]).replaceAll(",","")  );
				chkitem.set("TAX_"+ itmCnt,     Tools.trim(tmps[c++]).replaceAll(",","")  );

				// 비고 필드는 건너뜀
				chkitem.set("BIGO_"+ itmCnt,    "" ); c++;

				chkitem.set("BILLTYPE_"+ itmCnt,    check.getString("BILLTYPE") );

				String chkItem = chkitem.getString("ITEMDT_"+ itmCnt); 
													
					PB.addItem( chkitem.getString("ITEMDT_"+ itmCnt), 
										chkitem.getString("OBJ_"+ itmCnt),
										chkitem.getString("UNIT_"+ itmCnt),
										chkitem.getString("VLM_"+ itmCnt),
										chkitem.getString("DANGA_"+ itmCnt),
										chkitem.getString("SUP_"+ itmCnt),
										chkitem.getString("TAX_"+ itmCnt),
										chkitem.getString("BIGO_"+ itmCnt)	);
					
					iseq = 1;

				} // for items
			} 
			
			// Bean fields are copied from check only after every column of the line has been read.
			// An exception in any column ends the whole call, so a partly filled bean is never
			// appended.
			PB.setBILLSEQ(check.getString("BILLSEQ"));
			PB.setBILLTYPE(check.getString("BILLTYPE"));
			PB.setREVERSEYN(check.getString("REVERSEYN"));
			PB.setDT(check.getString("DT"));
			PB.setSUPMONEY(check.getString("SUPMONEY"));
			PB.setTAXMONEY(check.getString("TAXMONEY"));
			PB.setCASH(check.getString("CASH"));
			PB.setCHECKS(check.getString("CHECKS"));
			PB.setNOTE(check.getString("NOTE"));
			PB.setCREDIT(check.getString("CREDIT"));
			PB.setGUBUN(check.getString("GUBUN"));
			PB.setTAXRATE(check.getString("TAXRATE"));
			PB.setBIGO(check.getString("BIGO"));
			PB.setREPORT_AMEND_CODE(check.getString("REPORT_AMEND_CODE"));
			PB.setUSER_SET_DIV(check.getString("USER_SET_DIV"));
			PB.setUSER_SET_VALUE(check.getString("USER_SET_VALUE"));
			PB.setREPORT_EXCEPT_YN(check.getString("REPORT_EXCEPT_YN"));
			PB.setSVENDERNO(check.getString("SVENDERNO"));
			PB.setSREG_ID(check.getString("SREG_ID"));
			PB.setSCOMPANY(check.getString("SCOMPANY"));
			PB.setSUPTAE(check.getString("SUPTAE"));
			PB.setSUPJONG(check.getString("SUPJONG"));
			// SADDRESS2 is never set in this method. The supplier address is therefore SADDRESS,
			// then a space, then whatever check returns for a key it does not hold.
			PB.setSADDRESS(check.getString("SADDRESS") + " " + check.getString("SADDRESS2"));
			PB.setSCEONAME(check.getString("SCEONAME"));
			PB.setSUSER(check.getString("SUSER"));
			PB.setSTELNO(check.getString("STELNO"));
			PB.setSEMAIL(check.getString("SEMAIL"));
			PB.setSIDTYPE(check.getString("SIDTYPE"));
			PB.setSENDID(check.getString("SENDID"));
			PB.setRVENDERNO(check.getString("RVENDERNO"));
			PB.setRREG_ID(check.getString("RREG_ID"));
			PB.setRCOMPANY(check.getString("RCOMPANY"));
			PB.setRUPTAE(check.getString("RUPTAE"));
			PB.setRUPJONG(check.getString("RUPJONG"));
			PB.setRADDRESS(check.getString("RADDRESS") + " " + check.getString("RADDRESS2"));
			PB.setRCEONAME(check.getString("RCEONAME"));
			PB.setRUSER(check.getString("RUSER"));
			PB.setRTELNO(check.getString("RTELNO"));
			PB.setREMAIL(check.getString("REMAIL"));
			PB.setRIDTYPE(check.getString("RIDTYPE"));
			PB.setRECVID(check.getString("RECVID"));
			
			// Beans are appended in file order. The Vector is raw, so callers cast each element to
			// PlusBean.
			plusDataVector.add(PB);
		}//endWhile
		return plusDataVector;
	}

	/**
	 * Parses the layout in which each line carries its items between an "S" marker and an "E"
	 * marker, and returns one PlusBean per data line. Unlike getTaxTxt_V1, one check map and one
	 * chkitem map serve every line of the file. Any key a line does not set keeps the previous
	 * line's value, which is why the optional trailing columns are set to blank explicitly.
	 * REVERSEYN and the totals are kept as text.
	 */
	@SuppressWarnings("unchecked")
	public Vector getTaxTxt( BufferedReader br, String filename, String fidx ) throws Exception {
		Vector plusDataVector = new Vector();

		String items = null;
		String iteme = null;


		int c = 0;
		int lsc = 0;

		String tmp = null;
		String[] tmps = null;

		Data check = new Data();
		Data chkitem = new Data();

		int itmCnt = 1;
		int sseq = 0;
		int iseq = 0;

		int readline = 0;

		PlusBean PB = null;

		while( (tmp= br.readLine()) != null ){
			PB = new PlusBean();

			if( Tools.isNS(tmp) ) continue;

			// A negative limit keeps trailing empty fields, so blank last columns are still there.
			// The trailing fields after BILLSEQ are read only while columns remain.
			tmps = tmp.split(this.dataDiv, -1);

			// Same delimiter switch as in getTaxTxt_V1. Because dataDiv is a field, a file read
			// earlier on this instance, by any of the parsers, may already have set it to tab.
			if(tmps.length ==1 && tmp.indexOf("##") < 0) {
				this.dataDiv = "\t";
				tmps = tmp.split(this.dataDiv, -1);
			}

			if( tmps == null ) continue;

			sseq = 1;

			c = 0;
			lsc = tmps.length;

			// Reset for each line because the marker loop tests iteme before it reads an item. A
			// stale "E" left from the previous line would otherwise end the new block before its
			// first item.
			items = null;
			iteme = null;


			// 첫 필드에 ##이 들어 있는 라인은 skip함.
			if( tmps[c].indexOf("##") > -1 ) continue;

			check.set("FILENAME", filename );
			check.set("FILESEQ", ""+fidx );
			chkitem.set("FILESEQ", ""+fidx  );
			// In this layout the line starts with BILLTYPE, and BILLSEQ comes near the end of the
			// line. REVERSEYN is stored exactly as read, with no mapping of Y or R.
			check.set("BILLTYPE",    Tools.trim(tmps[c++]) );
			check.set("REVERSEYN",   Tools.trim(tmps[c++]) );

			check.set("DT", Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd") );

			String tmpSUP = Tools.trim(Tools.trim(tmps[c++])).replaceAll(",","");
			// A blank amount becomes "0". Otherwise the comma-free text is kept as it is, so
			// "1,200" is stored as "1200" and "12a" passes through unchanged.
			check.set("SUPMONEY",         Tools.isNS(tmpSUP)? "0" : tmpSUP );
			String tmpTAX = Tools.trim(Tools.trim(tmps[c++])).replaceAll(",","");
			check.set("TAXMONEY",         Tools.isNS(tmpTAX)? "0" : tmpTAX );

			
			// Receipt types have no marker column, so CASH follows TAXMONEY directly at column 5.
			if(!Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE"))){
			// Column 5 holds the item marker. Only an exact "S" after trimming opens an item
			// block.
			check.set("items",Tools.trim(tmps[c++]));


			items = check.getString("items");
			if(items!=null) items = items.trim();

			// 품목 구간: S로 시작해서 E가 나올 때까지
			if( "S".equals(items) ){

				itmCnt = 1;
				// Each pass reads eight item columns, then looks at the next column without
				// advancing c. If that column is "E", the next test breaks out; otherwise it
				// starts another item. Example: marker at 5, one item in 6 to 13 and "E" at 14.
				// The look-ahead sets iteme to "E", and the loop exits with c at 14.
				while(lsc > c) {
					if ("E".equals(iteme)) {
						break;
					}
					iseq = 1;
					chkitem.set("BILLTYPE_"+itmCnt, check.getString("BILLTYPE"));
					chkitem.set("ITEMDT_"+itmCnt,   Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd"));
					chkitem.set("OBJ_"+itmCnt,      Tools.trim(tmps[c++]));
					chkitem.set("UNIT_"+itmCnt,     Tools.trim(tmps[c++]));
					chkitem.set("VLM_"+itmCnt,      Tools.trim(tmps[c++]).replaceAll(",",""));
					chkitem.set("DANGA_"+itmCnt,    Tools.trim(tmps[c++]).replaceAll(",",""));
					chkitem.set("SUP_"+itmCnt,      Tools.trim(tmps[c++]).replaceAll(",",""));
					chkitem.set("TAX_"+itmCnt,      Tools.trim(tmps[c++]).replaceAll(",",""));
					// The item's own BIGO column is read here. getTaxTxt_V1 instead skips the
					// item's last column and stores a blank BIGO.
					chkitem.set("BIGO_"+itmCnt,     Tools.trim(tmps[c++]));

					PB.addItem(chkitem.getString("ITEMDT_"+ itmCnt), 
							chkitem.getString("OBJ_"+ itmCnt),
							chkitem.getString("UNIT_"+ itmCnt),
							chkitem.getString("VLM_"+ itmCnt),
							chkitem.getString("DANGA_"+ itmCnt),
							chkitem.getString("SUP_"+ itmCnt),
							chkitem.getString("TAX_"+ itmCnt),
							chkitem.getString("BIGO_"+ itmCnt)
							);

					// The look-ahead needs a column after every item. If an item ends at the last
					// column, tmps[c] throws ArrayIndexOutOfBoundsException. If no column after an
					// item is "E", items keep being read until the reads run past the line and
					// throw.
					check.set("iteme", Tools.trim(tmps[c]));



					iteme = check.getString("iteme");

					if(iteme!=null) iteme = iteme.trim();
				} // while
			} // if S
			// Steps over one more column. After a block this is the "E" itself, which puts CASH at
			// 15 in the example above. When the marker was not "S", the column right after the
			// marker is skipped instead.
			c++;
			} 
			
			// From here on, column positions depend on how many items the line held, so every
			// later read is relative to c rather than to a fixed index.
			check.set("CASH", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("CHECKS", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("NOTE", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("CREDIT", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("GUBUN",        Tools.trim(tmps[c++]) );
			check.set("TAXRATE",      Tools.trim(tmps[c++]) );

			
			
			

			/* ########################################################################################################### */
			/* ############### 공급자 ####################################################################################### */
			/* ########################################################################################################### */
			check.set("SIDTYPE"   ,        Tools.trim(tmps[c++]) );
			// The supplier block here starts with SIDTYPE and SENDID and includes SADDRESS2 and
			// SDIVISION. That makes 13 columns before the optional SREG_ID.
			check.set("SENDID"    ,        Tools.trim(tmps[c++]) );
			check.set("SVENDERNO"   ,        Tools.trim(tmps[c++]) );
			check.set("SCOMPANY"    ,        Tools.trim(tmps[c++]) );
			check.set("SCEONAME"    ,        Tools.trim(tmps[c++]) );
			check.set("SUPTAE"    ,        Tools.trim(tmps[c++]) );
			check.set("SUPJONG"    ,        Tools.trim(tmps[c++]) );
			check.set("SADDRESS"    ,        Tools.trim(tmps[c++]) );
			check.set("SADDRESS2"    ,        Tools.trim(tmps[c++]) );
			check.set("SUSER"    ,        Tools.trim(tmps[c++]) );
			check.set("SDIVISION"    ,        Tools.trim(tmps[c++]) );
			check.set("STELNO"    ,        Tools.trim(tmps[c++]) );
			check.set("SEMAIL"    ,        Tools.trim(tmps[c++]) );
			
			// In this layout SREG_ID comes after the supplier block rather than after the business
			// number. It is absent when BILLTYPE is found in "|80|81|", which moves every later
			// column one place earlier.
			if("|80|81|".indexOf(check.getString("BILLTYPE")) > -1 )
				check.set("SREG_ID",      "" );
			else
				check.set("SREG_ID",      Tools.trim(tmps[c++]) );



			

			/* ########################################################################################################### */
			/* ############### 공급받는자 #################################################################################### */
			/* ########################################################################################################### */

			check.set("RIDTYPE" , Tools.trim(tmps[c++]) );
			// The receiver block mirrors the supplier's: 13 columns from RIDTYPE to REMAIL, then
			// RREG_ID, with the same 80/81 test.
			check.set("RECVID", Tools.trim(tmps[c++]) );
			check.set("RVENDERNO",        Tools.trim(tmps[c++]) );
			
			check.set("RCOMPANY"    ,        Tools.trim(tmps[c++]) );
			check.set("RCEONAME"    ,        Tools.trim(tmps[c++]) );
			check.set("RUPTAE"    ,        Tools.trim(tmps[c++]) );
			check.set("RUPJONG"    ,        Tools.trim(tmps[c++]) );
			check.set("RADDRESS"    ,        Tools.trim(tmps[c++]) );
			check.set("RADDRESS2"    ,        Tools.trim(tmps[c++]) );
			check.set("RUSER"   ,        Tools.trim(tmps[c++]) );
			check.set("RDIVISION"   ,        Tools.trim(tmps[c++]) );
			check.set("RTELNO"   ,        Tools.trim(tmps[c++]) );
			check.set("REMAIL"   ,        Tools.trim(tmps[c++]) );
			
			if("|80|81|".indexOf(check.getString("BILLTYPE")) > -1 )
				check.set("RREG_ID",      "" );
			else
				check.set("RREG_ID",      Tools.trim(tmps[c++]) );

			
			check.set("BILLSEQ", Tools.trim(tmps[c++]) );

			// The column after BILLSEQ is skipped when the line has one. Example: BILLSEQ at index
			// 50 in a 55-column line moves c to 52. REPORT_AMEND_CODE, USER_SET_DIV and
			// USER_SET_VALUE then come from columns 52 to 54, and REPORT_EXCEPT_YN is set blank.
			if(lsc > c ) c++;

			// Each optional trailing column is set to blank once the line has ended. This also
			// replaces the value that the shared check map kept from the previous line.
			if(lsc <= c)
				 check.set("REPORT_AMEND_CODE",      "" );
			else
				check.set("REPORT_AMEND_CODE",      Tools.trim(tmps[c++]) );

			// checkNewItem reads REPORT_AMEND_CODE from the same map as the item keys, so the item
			// map carries a copy of the line's code.
			chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));

			sseq++;
			
			if(lsc <= c)
				 check.set("USER_SET_DIV",      "" );
			else
				check.set("USER_SET_DIV",      Tools.trim(tmps[c++]) );

			if(lsc <= c)
				 check.set("USER_SET_VALUE",      "" );
			else
				check.set("USER_SET_VALUE",      Tools.trim(tmps[c++]) );

			if(lsc <= c)
				 check.set("REPORT_EXCEPT_YN",      "" );
			else
				check.set("REPORT_EXCEPT_YN",      Tools.trim(tmps[c++]) );
				
			PB.setBILLSEQ(check.getString("BILLSEQ"));
			PB.setBILLTYPE(check.getString("BILLTYPE"));
			PB.setREVERSEYN(check.getString("REVERSEYN"));
			PB.setDT(check.getString("DT"));
			PB.setSUPMONEY(check.getString("SUPMONEY"));
			PB.setTAXMONEY(check.getString("TAXMONEY"));
			PB.setCASH(check.getString("CASH"));
			PB.setCHECKS(check.getString("CHECKS"));
			PB.setNOTE(check.getString("NOTE"));
			PB.setCREDIT(check.getString("CREDIT"));
			PB.setGUBUN(check.getString("GUBUN"));
			PB.setTAXRATE(check.getString("TAXRATE"));
			PB.setBIGO(check.getString("BIGO"));
			PB.setREPORT_AMEND_CODE(check.getString("REPORT_AMEND_CODE"));
			PB.setUSER_SET_DIV(check.getString("USER_SET_DIV"));
			PB.setUSER_SET_VALUE(check.getString("USER_SET_VALUE"));
			PB.setREPORT_EXCEPT_YN(check.getString("REPORT_EXCEPT_YN"));
			PB.setSVENDERNO(check.getString("SVENDERNO"));
			PB.setSREG_ID(check.getString("SREG_ID"));
			PB.setSCOMPANY(check.getString("SCOMPANY"));
			PB.setSUPTAE(check.getString("SUPTAE"));
			PB.setSUPJONG(check.getString("SUPJONG"));
			// The two address columns are joined with a single space, even when the second is
			// blank. For example, "Seoul" and "" give "Seoul ".
			PB.setSADDRESS(check.getString("SADDRESS") + " " + check.getString("SADDRESS2"));
			PB.setSCEONAME(check.getString("SCEONAME"));
			PB.setSUSER(check.getString("SUSER"));
			PB.setSTELNO(check.getString("STELNO"));
			PB.setSEMAIL(check.getString("SEMAIL"));
			PB.setSIDTYPE(check.getString("SIDTYPE"));
			PB.setSENDID(check.getString("SENDID"));
			PB.setRVENDERNO(check.getString("RVENDERNO"));
			PB.setRREG_ID(check.getString("RREG_ID"));
			PB.setRCOMPANY(check.getString("RCOMPANY"));
			PB.setRUPTAE(check.getString("RUPTAE"));
			PB.setRUPJONG(check.getString("RUPJONG"));
			PB.setRADDRESS(check.getString("RADDRESS") + " " + check.getString("RADDRESS2"));
			PB.setRCEONAME(check.getString("RCEONAME"));
			PB.setRUSER(check.getString("RUSER"));
			PB.setRTELNO(check.getString("RTELNO"));
			PB.setREMAIL(check.getString("REMAIL"));
			PB.setRIDTYPE(check.getString("RIDTYPE"));
			PB.setRECVID(check.getString("RECVID"));


			plusDataVector.add(PB);
		}//endWhile
		return plusDataVector;
	}

	/**
	 * 헤더(H), 품목(P), 합계 행으로 나뉜 입력포맷을 읽는다.
	 *
	 * @return PlusBean 목록
	 */
	@SuppressWarnings("unchecked")

	public Vector getTranDetailText( BufferedReader br, String filename, String fidx ) throws Exception {
		// Rows form groups. An H row creates the bean and sets the totals. Each P row adds one
		// item and adds its amounts to sumSup and sumTax. A row of any other data type is the
		// total row: it fills in the remaining fields and appends the bean. A P row or total row
		// that comes before any H row finds PB null and throws NullPointerException.
		Vector plusDataVector = new Vector();

		String tmp = null;
		String[] tmps = null;

		int r = 0;
		int c = 0;
		int lsc = 0;

		String pbilltype = null;
		String cbilltype = null;
		String dataType = null;
		long item_seq = 0;

		Data check = new Data();
		Data chkitem = new Data();

		boolean result = true;

		int sseq = 0;
		int iseq = 0;

		sseq = 1;

		// Running item totals for the current group, summed as long values from Tools.sTol of the
		// comma-free SUP and TAX text. They are reset to zero after each total row.
		long sumSup = 0;
		long sumTax = 0;


		int readline = 0;

		PlusBean PB = null;

		while( (tmp= br.readLine()) != null ){
			if( Tools.isNS(tmp) ) continue;

			tmps = tmp.split(this.dataDiv, -1);

			// Unlike the other two parsers, there is no ## exemption and no comment-line skip
			// here. Every non-blank line is treated as a row.
			if(tmps.length ==1) {
				this.dataDiv = "\t";
				tmps = tmp.split(this.dataDiv, -1);
			}

			if( tmps == null ) continue;

			c = 0;
			iseq = 1;
			lsc = tmps.length;

			// Every row begins with the bill type and then the data type. The bill type is kept
			// only from H rows, so the first column of P rows and total rows is read and then not
			// used.
			cbilltype = Tools.trim(tmps[c++]);

			//Header(H),Item(P), 그 외는 Total
			dataType = Tools.trim(tmps[c++]);

			check.set("FILENAME", filename );
			check.set("FILESEQ", ""+fidx );
			chkitem.set("FILESEQ", ""+fidx  );

			// H rows hold REVERSEYN, DT, SUPMONEY and TAXMONEY in columns 2 to 5. A new bean
			// replaces PB here, so an H row that is not followed by a total row leaves its bean,
			// and any items it collected, out of the result.
			if("H".equals(dataType)) {
					PB = new PlusBean();
					check.set("BILLTYPE",      cbilltype );
					check.set("REVERSEYN",   Tools.trim(tmps[c++]) );

					check.set("DT", Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd") );

					String tmpSUP = Tools.trim(tmps[c++]).replaceAll(",","");
					check.set("SUPMONEY",         Tools.isNS(tmpSUP)? "0" : tmpSUP );
					String tmpTAX = Tools.trim(tmps[c++]).replaceAll(",","");
					check.set("TAXMONEY",         Tools.isNS(tmpTAX)? "0" : tmpTAX );

					continue;
			}
			if("P".equals(dataType)) {
				check.set("items", "S");

					chkitem.set("BILLTYPE",   check.getString("BILLTYPE"));
					// The seven item columns start at index 2. The item's BIGO is always blank in
					// this layout.
					chkitem.set("ITEMDT",   Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd"));
					chkitem.set("OBJ",      Tools.trim(tmps[c++]));
					chkitem.set("UNIT",     Tools.trim(tmps[c++]));
					chkitem.set("VLM",      Tools.trim(tmps[c++]).replaceAll(",",""));
					chkitem.set("DANGA",    Tools.trim(tmps[c++]).replaceAll(",",""));
					chkitem.set("SUP",      Tools.trim(tmps[c++]).replaceAll(",",""));
					chkitem.set("TAX",     Tools.trim(tmps[c++]).replaceAll(",",""));
					chkitem.set("BIGO",     "");

					// Example: P rows with SUP "1,000" and "2,500" become 1000 and 2500, giving a
					// sumSup of 3500. The total row stores it as "3500".
					sumSup = sumSup + Tools.sTol(chkitem.getString("SUP"));
					sumTax = sumTax + Tools.sTol(chkitem.getString("TAX"));

					check.set("iteme", "E");


					// Items attach to the bean made by the most recent H row.
					PB.addItem(chkitem.getString("ITEMDT"), 
							chkitem.getString("OBJ"),
							chkitem.getString("UNIT"),
							chkitem.getString("VLM"),
							chkitem.getString("DANGA"),
							chkitem.getString("SUP"),
							chkitem.getString("TAX"),
							chkitem.getString("BIGO")
							);
				continue;
			}

			// Total 행
			check.set("CASH", Tools.trim(tmps[c++]).replaceAll(",","") );
			// A total row holds the payment amounts from index 2, then the supplier and receiver
			// blocks laid out as in getTaxTxt. The difference is that SREG_ID and RREG_ID are read
			// for every bill type, with no 80/81 exception.
			check.set("CHECKS", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("NOTE", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("CREDIT", Tools.trim(tmps[c++]).replaceAll(",","") );
			check.set("GUBUN",        Tools.trim(tmps[c++]) );
			check.set("TAXRATE",      Tools.trim(tmps[c++]) );

			/* ########################################################################################################### */
			/* ############### 공급자 ####################################################################################### */
			/* ########################################################################################################### */
			check.set("SIDTYPE"   ,        Tools.trim(tmps[c++]) );
			check.set("SENDID"    ,        Tools.trim(tmps[c++]) );
			check.set("SVENDERNO"   ,        Tools.trim(tmps[c++]) );
			check.set("SCOMPANY"    ,        Tools.trim(tmps[c++]) );
			check.set("SCEONAME"    ,        Tools.trim(tmps[c++]) );
			check.set("SUPTAE"    ,        Tools.trim(tmps[c++]) );
			check.set("SUPJONG"    ,        Tools.trim(tmps[c++]) );
			check.set("SADDRESS"    ,        Tools.trim(tmps[c++]) );
			check.set("SADDRESS2"    ,        Tools.trim(tmps[c++]) );
			check.set("SUSER"    ,        Tools.trim(tmps[c++]) );
			check.set("SDIVISION"    ,        Tools.trim(tmps[c++]) );
			check.set("STELNO"    ,        Tools.trim(tmps[c++]) );
			check.set("SEMAIL"    ,        Tools.trim(tmps[c++]) );

			check.set("SREG_ID",      Tools.trim(tmps[c++]) );

			/* ########################################################################################################### */
			/* ############### 공급받는자 #################################################################################### */
			/* ########################################################################################################### */

			check.set("RIDTYPE" , Tools.trim(tmps[c++]) );
			check.set("RECVID", Tools.trim(tmps[c++]) );
			check.set("RVENDERNO",        Tools.trim(tmps[c++]) );

			check.set("RCOMPANY"    ,        Tools.trim(tmps[c++]) );
			check.set("RCEONAME"    ,        Tools.trim(tmps[c++]) );
			check.set("RUPTAE"    ,        Tools.trim(tmps[c++]) );
			check.set("RUPJONG"    ,        Tools.trim(tmps[c++]) );
			check.set("RADDRESS"    ,        Tools.trim(tmps[c++]) );
			check.set("RADDRESS2"    ,        Tools.trim(tmps[c++]) );
			check.set("RUSER"   ,        Tools.trim(tmps[c++]) );
			check.set("RDIVISION"   ,        Tools.trim(tmps[c++]) );
			check.set("RTELNO"   ,        Tools.trim(tmps[c++]) );
			check.set("REMAIL"   ,        Tools.trim(tmps[c++]) );

			check.set("RREG_ID",      Tools.trim(tmps[c++]) );

			check.set("BILLSEQ", Tools.trim(tmps[c++]) );

			// As in getTaxTxt, one column after BILLSEQ is skipped when present, and each trailing
			// column defaults to blank once the line has ended.
			if(lsc > c ) c++;

			if(lsc <= c)
				check.set("REPORT_AMEND_CODE",      "" );
			else
				check.set("REPORT_AMEND_CODE",      Tools.trim(tmps[c++]) );

			chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));
			// The group's item sums are stored in check under sumSup and sumTax, the key names
			// that checkData compares with SUPMONEY and TAXMONEY. They are not copied into the
			// bean.
			check.set("sumSup", String.valueOf(sumSup) );
			check.set("sumTax", String.valueOf(sumTax) );

			result = true;

			sseq++;

			if(lsc <= c)
				check.set("USER_SET_DIV",      "" );
			else
				check.set("USER_SET_DIV",      Tools.trim(tmps[c++]) );

			if(lsc <= c)
				check.set("USER_SET_VALUE",      "" );
			else
				check.set("USER_SET_VALUE",      Tools.trim(tmps[c++]) );

			if(lsc <= c)
				check.set("REPORT_EXCEPT_YN",      "" );
			else
				check.set("REPORT_EXCEPT_YN",      Tools.trim(tmps[c++]) );

			// The sums are reset only after a total row, so the P rows of the next group start
			// from zero. Without a new H row, later P rows would add items to the bean already
			// placed in the result.
			sumSup = 0;
			sumTax = 0;

			PB.setBILLSEQ(check.getString("BILLSEQ"));
			PB.setBILLTYPE(check.getString("BILLTYPE"));
			PB.setREVERSEYN(check.getString("REVERSEYN"));
			PB.setDT(check.getString("DT"));
			PB.setSUPMONEY(check.getString("SUPMONEY"));
			PB.setTAXMONEY(check.getString("TAXMONEY"));
			PB.setCASH(check.getString("CASH"));
			PB.setCHECKS(check.getString("CHECKS"));
			PB.setNOTE(check.getString("NOTE"));
			PB.setCREDIT(check.getString("CREDIT"));
			PB.setGUBUN(check.getString("GUBUN"));
			PB.setTAXRATE(check.getString("TAXRATE"));
			PB.setBIGO(check.getString("BIGO"));
			PB.setREPORT_AMEND_CODE(check.getString("REPORT_AMEND_CODE"));
			PB.setUSER_SET_DIV(check.getString("USER_SET_DIV"));
			PB.setUSER_SET_VALUE(check.getString("USER_SET_VALUE"));
			PB.setREPORT_EXCEPT_YN(check.getString("REPORT_EXCEPT_YN"));
			PB.setSVENDERNO(check.getString("SVENDERNO"));
			PB.setSREG_ID(check.getString("SREG_ID"));
			PB.setSCOMPANY(check.getString("SCOMPANY"));
			PB.setSUPTAE(check.getString("SUPTAE"));
			PB.setSUPJONG(check.getString("SUPJONG"));
			PB.setSADDRESS(check.getString("SADDRESS") + " " + check.getString("SADDRESS2"));
			PB.setSCEONAME(check.getString("SCEONAME"));
			PB.setSUSER(check.getString("SUSER"));
			PB.setSTELNO(check.getString("STELNO"));
			PB.setSEMAIL(check.getString("SEMAIL"));
			PB.setSIDTYPE(check.getString("SIDTYPE"));
			PB.setSENDID(check.getString("SENDID"));
			PB.setRVENDERNO(check.getString("RVENDERNO"));
			PB.setRREG_ID(check.getString("RREG_ID"));
			PB.setRCOMPANY(check.getString("RCOMPANY"));
			PB.setRUPTAE(check.getString("RUPTAE"));
			PB.setRUPJONG(check.getString("RUPJONG"));
			PB.setRADDRESS(check.getString("RADDRESS") + " " + check.getString("RADDRESS2"));
			PB.setRCEONAME(check.getString("RCEONAME"));
			PB.setRUSER(check.getString("RUSER"));
			PB.setRTELNO(check.getString("RTELNO"));
			PB.setREMAIL(check.getString("REMAIL"));
			PB.setRIDTYPE(check.getString("RIDTYPE"));
			PB.setRECVID(check.getString("RECVID"));

			// If two total rows follow one H row, the same bean object is filled again and added
			// to the Vector twice.
			plusDataVector.add(PB);
		}//endWhile
		return plusDataVector;
	}

	
	/**
	 * Checks a single item held under unsuffixed keys, together with FILESEQ, SEQ and BILLTYPE.
	 * Every rule runs even after an earlier one has failed, so each problem reaches insertError.
	 * The result is false if any rule failed, and errMsg keeps only the last message.
	 */
	public synchronized boolean checkItem( Data check ){
		boolean dataIntegrity = true;


		String fidx = null;
		String colseq = null;

		String btype = null;
		String itemdt = null;
		String obj = null;
		String unit = null;
		String vlm = null;
		String danga = null;
		String sup = null;
		String tax = null;

		fidx = check.getString("FILESEQ");
		colseq = check.getString("SEQ");
		btype = check.getString("BILLTYPE");
		itemdt = check.getString("ITEMDT");
		obj = check.getString("OBJ");
		unit = check.getString("UNIT");
		vlm = check.getString("VLM");
		danga = check.getString("DANGA");
		sup = check.getString("SUP");
		tax = check.getString("TAX");


		// The bars around btype make this an exact match on A0 or A1. Those types accept a
		// month-day date when the full-date check fails; all other types need the full YYYY-MM-DD
		// form.
		if( "|A0|A1|".indexOf("|"+btype+"|") > -1 ){
			if( !Data_IntegrityCheck.checkYMD( itemdt ) ){
				if( !Data_IntegrityCheck.checkMD(itemdt) ){
					errMsg = " 거래일자("+itemdt+")가 잘못 입력 되었거나 미입력 되었습니다.(YYYY-MM-DD 혹은 MM-DD)";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}
		}else{
			if( !Data_IntegrityCheck.checkYMD( itemdt ) ){
				errMsg = " 거래일자("+itemdt+")가 잘못 입력 되었거나 미입력 되었습니다.(YYYY-MM-DD)";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
		}

		if( !Data_IntegrityCheck.checkObjLen( obj ) ){
			errMsg = " 품목("+obj+")이 잘못 입력 되었거나 미입력 되었습니다.(한글 최대 50자)";
			FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
			dataIntegrity = false;
		}

		if( !Data_IntegrityCheck.checkNumber( sup ) ){
			errMsg = " 공급가액("+sup+")이 잘못 입력 되었거나 미입력 되었습니다.";
			FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
			dataIntegrity = false;
		}

		// Tax is not checked when isAccount accepts the bill type.
		if( !Data_IntegrityCheck.isAccount( btype ) ){
			if( !Data_IntegrityCheck.checkNumber( tax ) ){
				errMsg = " 세액("+tax+")이 잘못 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
		}

		// A true result from Tools.leng counts as too long. The limits passed are 60 for UNIT, 18
		// for DANGA, SUP and TAX, and 12 for VLM.
		if(Tools.leng(unit,60)){
			errMsg = "규격은  한글30자, 영문(숫자)60자 까지만 입력이 가능합니다.";
			FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
			dataIntegrity = false;
		}

		if(Tools.leng(danga,18)){
			errMsg = "단가는  숫자 18자(소수점포함) 까지만 입력이 가능합니다.";
			FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
			dataIntegrity = false;
		}

		if(Tools.leng(vlm,12)){
			errMsg = "수량은  숫자 12자(소수점포함) 까지만 입력이 가능합니다.";
			FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
			dataIntegrity = false;
		}

		if(Tools.leng(sup,18)){
			errMsg = "공급가액은  숫자 18자(소수점포함) 까지만 입력이 가능합니다.";
			FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
			dataIntegrity = false;
		}

		if(Tools.leng(tax,18)){
			errMsg = "세액은  숫자 18자(소수점포함) 까지만 입력이 가능합니다.";
			FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
			dataIntegrity = false;
		}

		return dataIntegrity;
	}


	/**
	 * Checks every numbered item in check. Item n is read from BILLTYPE_n, ITEMDT_n and the other
	 * keys with the same suffix, starting at n = 1. Like checkItem, it runs every rule for each
	 * item and keeps only the last message in errMsg.
	 */
	public synchronized boolean checkNewItem( Data check ){
		boolean dataIntegrity = true;


		String fidx = null;
		String colseq = null;

		String btype = null;
		String obj = null;
		String itemdt = null;
		String vlm = null;
		String danga = null;
		String sup = null;
		String tax = null;
		String unit = null;
		String bigo = null;
		String racd = null;
		String itemCnt = null;
		int i = 1;

		// BILLTYPE_n 이 없을 때까지 품목을 차례로 검사
		while( true ){
			fidx = check.getString("FILESEQ");
			colseq = check.getString("SEQ");
			btype = check.getString("BILLTYPE_"+i);
			// The first blank BILLTYPE_n ends the scan and returns the result. Example: with
			// BILLTYPE_1 and BILLTYPE_2 set, items 1 and 2 are checked and the method returns at
			// item 3. Any item numbered after a gap is never checked.
			if(Tools.isNS(btype)) return dataIntegrity;
			obj = check.getString("OBJ_"+i);
			itemdt = check.getString("ITEMDT_"+i);
			vlm = check.getString("VLM_"+i);
			unit = check.getString("UNIT_"+i);
			danga = check.getString("DANGA_"+i);
			sup = check.getString("SUP_"+i);
			tax = check.getString("TAX_"+i);
			// i is advanced here, before the skip test below, so that continue moves on to the
			// next item instead of testing the same one again.
			bigo = check.getString("BIGO_"+ (i++));
			racd = check.getString("REPORT_AMEND_CODE");
			itemCnt = check.getString("ITEMCNT");


			// An item whose object, date and supply amount are all blank is skipped without any
			// error.
			if( Tools.isNS(obj) && Tools.isNS(itemdt) && Tools.isNS(sup) ) continue;

			// The date must pass both checkYMD and Tools.isValidDate. Each test that fails adds
			// its own message.
			if( !Data_IntegrityCheck.checkYMD( itemdt ) ){
				errMsg = "품목의 거래일자("+itemdt+")가 잘못 입력 되었거나 미입력 되었습니다.(YYYY-MM-DD)";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( !Tools.isValidDate( itemdt, "yyyy-MM-dd" ) ){
				errMsg = "품목의 거래일자("+itemdt+")가 유효하지 않습니다.)";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}


			if( !Data_IntegrityCheck.checkObjLen( obj ) ){
				errMsg = "품목("+obj+")이 잘못 입력 되었거나 미입력 되었습니다.(한글 최대 50자)";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			// The decimal-point message is chosen when Tools.isIN(sup, ".") is true; otherwise the
			// general message is used.
			if( !Data_IntegrityCheck.checkNumber( sup ) ){
				if( Tools.isIN(sup,".") )
					errMsg = "공급가액("+sup+")에는 소수점을 입력할 수 없습니다.";
				else
					errMsg = "공급가액("+sup+")이 잘못 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( !Data_IntegrityCheck.isAccount( btype ) ){
				if( !Data_IntegrityCheck.checkNumber( tax ) ){
					if( Tools.isIN(tax,".") )
						errMsg = "세액("+tax+")에는 소수점을 입력할 수 없습니다.";
					else
						errMsg = "세액("+tax+")이 잘못 입력 되었거나 미입력 되었습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			// Amendment codes 03 and 04 need a minus sign in the item's SUP or TAX, and code 05
			// needs TAX to be exactly "0". Example: code 04 with SUP "1000" and TAX "100" fails.
			// With a code set, a null amount reaching indexOf throws NullPointerException, which
			// this method does not catch.
			if( !Tools.isNS(racd) ){
				if( "|03|04|".indexOf(racd)  > -1 ){
					if( sup.indexOf('-') < 0  && tax.indexOf('-') < 0  ){
						errMsg = "수정 사유 코드가 03이거나 04 인 경우에는  마이너스 세금계산서만 발행 할 수 있습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
				}

				if( "|05|".indexOf(racd)  > -1 ){
					if( !"0".equals(tax) ){
						errMsg = "수정 사유 코드가 05 인 경우에는  영세 세금계산서만 발행 할 수 있습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
				}
			}


			// A true result from checkRound counts as a failure. The messages limit VLM and DANGA
			// to two decimal places.
			if( Data_IntegrityCheck.checkRound( vlm, 2 ) ){
				errMsg = ("수량은 숫자(소수점 2자리 까지)만 입력 가능합니다.");
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}


			if( Data_IntegrityCheck.checkRound( danga, 2 ) ){
				errMsg = "단가는 숫자(소수점 2자리 까지)만 입력 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			// ITEMCNT is tested inside the item loop, so a count over 99 records one error for
			// every item that is checked. A non-numeric count throws NumberFormatException out of
			// the method.
			if( !Tools.isNS(itemCnt) ){
				int cItemCnt = Integer.parseInt( itemCnt );
				if( cItemCnt > 99 ){
					errMsg = "품목은 최대 99개 까지 입력 가능합니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			if( Tools.leng(unit,60) ){
				errMsg = "규격은  한글30자, 영문(숫자)60자 까지만 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( Tools.leng(bigo,100) ){
				errMsg = "품목 별 비고는  한글50자, 영문(숫자)100자 까지만 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( Tools.leng(danga,18) ){
				errMsg = "단가는  숫자 18자(소수점포함) 까지만 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( Tools.leng(vlm,12) ){
				errMsg = "수량은  숫자 12자(소수점포함) 까지만 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( Tools.leng(sup,18) ){
				errMsg = "공급가액은  숫자 18자까지만 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( Tools.leng(tax,18) ){
				errMsg = "세액은  숫자 18자까지만 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
		}
	}

	
	
	/**
	 * Every failure from the check methods is passed here with type "1", the map's FILESEQ and SEQ
	 * values, and the message. The method is static and synchronized, so calls from different
	 * instances queue on the class lock.
	 */
	public static synchronized void insertError( String fileseq, String seq, String type, String errorMsg ){

	}

	
	/**
	 * 문서 항목별 길이 및 값의 유효성을 체크한다.
	 *
	 * @param check
	 * @return 모든 체크를 통과하면 true
	 */
	public synchronized boolean checkData( Data check ){
		// All the checks run inside one try block. Each failure goes to insertError and sets the
		// result to false. Any exception thrown by a check is logged and also gives false, and the
		// checks after it are not run.
		boolean dataIntegrity = true;
		// This local hides the errMsg field, so getError never returns a message produced by
		// checkData.
		String errMsg = null;

		String fidx = null;
		String colseq = null;
		String bseq = null;

		String sven = null;
		String rven = null;
		String smail = null;
		String rmail = null;
		String rvyn = null;
		String btype = null;
		String dt = null;
		String trate = null;
		String gubun = null;
		String smon = null;
		String tmon = null;
		String cash = null;
		String chk = null;
		String note = null;
		String crdt = null;
		String rid = null;
		String sid = null;
		String sidtype = null;
		String ridtype = null;
		String suser = null;
		String ruser = null;
		String stel = null;
		String rtel = null;
		String sumSup = null;
		String sumTax = null;
		String scompany = null;
		String sceoname = null;
		String suptae = null;
		String supjong = null;
		String saddr = null;
		String saddr2 = null;
		String sdivision = null;

		String rcompany = null;
		String rceoname = null;
		String ruptae = null;
		String rupjong = null;
		String raddr = null;
		String raddr2 = null;
		String rdivision = null;


		String bigo = null;
		String dn = null;
		String racd = null;


		String SREG_ID = null;
		String RREG_ID = null;

		String set_div = null;
		String set_value = null;
		String report_except_yn = null;



		try {
			fidx = check.getString("FILESEQ");
			colseq = check.getString("SEQ");
			bseq = check.getString("BILLSEQ");
			sven = check.getString("SVENDERNO");
			rven = check.getString("RVENDERNO");
			smail = check.getString("SEMAIL");
			rmail = check.getString("REMAIL");
			rvyn = check.getString("REVERSEYN");
			btype = check.getString("BILLTYPE");
			dt = check.getString("DT");
			trate = check.getString("TAXRATE");
			gubun = check.getString("GUBUN");
			smon = check.getString("SUPMONEY");
			tmon = check.getString("TAXMONEY");
			cash = check.getString("CASH");
			chk = check.getString("CHECKS");
			note = check.getString("NOTE");
			crdt = check.getString("CREDIT");
			rid = check.getString("RECVID");
			ridtype = check.getString("RIDTYPE");
			sid = check.getString("SENDID");
			sidtype = check.getString("SIDTYPE");
			ruser = check.getString("RUSER");
			suser = check.getString("SUSER");
			rtel = check.getString("RTELNO");
			stel = check.getString("STELNO");
			sumSup = check.getString("sumSup");
			sumTax = check.getString("sumTax");

			scompany = check.getString("SCOMPANY");
			sceoname  = check.getString("SCEONAME");
			suptae  = check.getString("SUPTAE");
			supjong  = check.getString("SUPJONG");
			saddr  = check.getString("SADDRESS");
			saddr2  = check.getString("SADDRESS2");
			sdivision  = check.getString("SDIVISION");

			rcompany = check.getString("RCOMPANY");
			rceoname = check.getString("RCEONAME");
			ruptae = check.getString("RUPTAE");
			rupjong = check.getString("RUPJONG");
			raddr = check.getString("RADDRESS");
			raddr2 = check.getString("RADDRESS2");
			rdivision = check.getString("RDIVISION");


			bigo  = check.getString("BIGO");
			dn	  = check.getString("DN");
			racd = check.getString("REPORT_AMEND_CODE");

			SREG_ID = check.getString("SREG_ID");
			RREG_ID = check.getString("RREG_ID");

			set_div = check.getString("USER_SET_DIV");
			set_value = check.getString("USER_SET_VALUE");
			report_except_yn = check.getString("REPORT_EXCEPT_YN");


			// isPriv decides whether the receiver number goes through juminCheck or workCheck.
			// When it is set, the receiver company and ID rules further down are not applied.
			boolean isPriv = Tools.isIN("61|62",btype);
			boolean isEMail = Data_IntegrityCheck.isEmail( btype );
			boolean isRecpt = Data_IntegrityCheck.isReceipt( btype );
			boolean isDetail = Data_IntegrityCheck.isDetail(btype	);
			boolean isAccount = Data_IntegrityCheck.isAccount( btype );

			boolean isRevers = false;

			// When Tools.isIN matches btype against this list, ridtype is forced to S, whatever
			// the map held. For those types the later rule that requires RECVID when the ID type
			// is not S never fires.
			if( Tools.isIN("11|21|31|41|51|61|62",btype) ) ridtype = "S";

			///////////////////////// 길이 체크  /////////////////////////////////////////////////////////
			// 공급자
			if( Tools.leng(sid,20) ){
				errMsg = "공급자 아이디는  영문 및 숫자(20자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			
			if( Tools.leng(scompany,70) ){
				errMsg = "공급자 상호는 한글(35자), 영문 및 숫자(70자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(sceoname,30) ){
				errMsg = "공급자 대표자명은  한글(15자), 영문 및 숫자(30자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(suptae,40) ){
				errMsg = "공급자 업태는  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(supjong,40) ){
				errMsg = "공급자 업종은  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(saddr,150) ){
				errMsg = "공급자 주소는  한글(75자), 영문 및 숫자(150자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(saddr2,150) ){
				errMsg = "공급자 주소는  한글(75자), 영문 및 숫자(150자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(suser,30) ){
				errMsg = "공급자 담당자명은  한글(15자), 영문 및 숫자(30자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(sdivision,40) ){
				errMsg = "공급자 담당자 부서명은  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(stel,20) ){
				errMsg = "공급자 담당자 전화번호는 숫자(20자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(smail,40) ){
				errMsg= "공급자 담당자 이메일은   영문 및 기호, 숫자(40자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(SREG_ID,4) ){
				errMsg= "공급자 종코드는  숫자(4자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			// 공급받는자
			if( Tools.leng(rid,20) ){
				errMsg= "공급받는자 아이디는  영문 및 숫자(20자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(rcompany,70) ){
				errMsg= "공급받는자 상호는  한글(35자), 영문 및 숫자(70자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(rceoname,30) ){
				errMsg= "공급받는자 대표자명은  한글(15자), 영문 및 숫자(30자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(ruptae,40) ){
				errMsg= "공급받는자 업태는  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(rupjong,40) ){
				errMsg= "공급받는자 업종은  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(raddr,150) ){
				errMsg= "공급받는자 주소는  한글(75자), 영문 및 숫자(150자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(raddr2,150) ){
				errMsg= "공급받는자 주소는  한글(75자), 영문 및 숫자(150자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(rdivision,40) ){
				errMsg= "공급받는자 담당자 부서명은  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(ruser,30) ){
				errMsg= "공급받는자 담당자명은  한글(15자), 영문 및 숫자(30자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(rtel,20) ){
				errMsg= "공급받는자 담당자 전화번호는  한글(10자), 영문 및 숫자(20자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(rmail,40) ){
				errMsg= "공급받는자 담당자 이메일은   영문 및 기호, 숫자(40자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(RREG_ID,4) ){
				errMsg= "공급받는자 종코드는  숫자(4자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			///////////////////////// 오버 체크  /////////////////////////////////////////////////////////////////
			if( Tools.leng(smon, 18)  ){
				errMsg = "총 공급가액("+smon+")은 18자리를 초과 입력 할수 없습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
			}
			
			if( Tools.leng(tmon, 18)  ){
				errMsg = "총 세액("+tmon+")을 18자리를 초과 입력 할수 없습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			
			if( Tools.leng(cash, 18)  ){
				errMsg = "현금지급액("+cash+")은 18자리를 초과 입력 할수 없습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			
			if( Tools.leng(chk, 18)  ){
				errMsg = "수표지급액("+chk+")은 18자리를 초과 입력 할수 없습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			
			if( Tools.leng(note, 18)  ){
				errMsg = "어음지금액("+note+")은 18자리를 초과 입력 할수 없습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			
			if( Tools.leng(crdt, 18)  ){
				errMsg = "외상 미수금("+crdt+")은 18자리를 초과 입력 할수 없습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			// BILLSEQ is checked only when Tools.sTob turns SysInit.getIGNOREDUP() into true.
			// Otherwise even a blank BILLSEQ passes.
			if( Tools.sTob(SysInit.getIGNOREDUP())  ){
				if( Tools.isNS(bseq) || !Data_IntegrityCheck.checkBillSeq(bseq) ){
					errMsg = "고유번호("+bseq+") 가 잘못 입력 되었거나  미입력 되었습니다.(최대 25자)";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}
			if( Tools.leng(bigo,100) ){
				errMsg= "비고는   한글(50자), 영문 및 숫자(100자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(set_div,4) ){
				errMsg = "검색 구분코드는  영문, 숫자(4자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Tools.leng(set_value,50) ){
				errMsg= "검색 값은   한글(25자), 영문 및 숫자(50자)까지 입력이 가능합니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			
			if( !Data_IntegrityCheck.checkDocType( btype ) ){
				errMsg = "작업종류("+btype+")가 잘못 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			// isRevers is set only when checkReverse accepts rvyn. An invalid value leaves it
			// false, which also skips the reverse-issue ID rule further down.
			if( !Data_IntegrityCheck.checkReverse( rvyn ) ){
				errMsg = "역발행 여부("+rvyn+")가 잘못 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}else{
				 isRevers =   Data_IntegrityCheck.isReverse( rvyn );
			}
			
			// For this call, a true result from checkREPORT_AMEND_CODE is the failure case.
			if( Data_IntegrityCheck.checkREPORT_AMEND_CODE(racd) ){
				errMsg = "수정 사유 코드("+racd+")가 올바르지 않습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			// chkAmdMoney returns either a message or null. A non-null result is passed to
			// insertError as the failure message.
			errMsg = Data_IntegrityCheck.chkAmdMoney(racd, Tools.sTol(smon) );
			if( errMsg != null ){
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			// A true result from checkTAXRATE means the code is acceptable, and the type-specific
			// rules follow. Example: for a tax type with TAXRATE 0 and TAXMONEY 0, the zero tax is
			// reported. With TAXRATE 1, any non-zero tax is reported.
			if( Data_IntegrityCheck.checkTAXRATE( trate ) ){
				
				// 세금계산서 일때
				if( Data_IntegrityCheck.isTax(btype) ){

					if( "|2|4|".indexOf("|"+trate+"|")  > -1 ){
						errMsg = "세금계산서 종류는 세율에 " + trate + "가 들어갈수 없습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}else if( Tools.isIN( "|1|", "|"+trate+"|") ){
						// 세금계산서 영세[1]일 경우 세액이 0이 아니면 FAIL
						if(Tools.sTol(tmon)!=0){
							errMsg = "세금계산서의 세율코드가 영세[1]인 경우에는 세액이 0 이어야 합니다.";
							FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
							dataIntegrity = false;
						}
					}else if( Tools.isIN( "|0|", "|"+trate+"|")  ){
						// 세금계산서 과세[0]일 경우 세액이 0 원이면 FAIL
						if(Tools.sTol(tmon)==0){
							errMsg = "세금계산서의 세율코드가 과세[0]인 경우에는 세액 0 원이 들어갈수 없습니다 .";
							FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
							dataIntegrity = false;
						}
					}
					
				}else if( isAccount ){
					// 계산서 일때
					if( "|0|1|3|".indexOf("|"+trate+"|")  > -1 ){
						errMsg = "계산서 종류는 세율에 " + trate + "가 들어갈수 없습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
					
				}else if(Tools.isIN( "|80|81|", btype) ){
					// 입금표[80,81]는 세율에 9만 들어갈 수 있다.
					if(!"9".equals(trate) ){
						errMsg = "입금표의 세율구분에 9만 들어갈수 있습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
				}
				
			}else{
				errMsg = "세율 종류("+trate+")가 잘못 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			// GUBUN is required unless btype occurs in the text "|A0|A1|".
			if( "|A0|A1|".indexOf(btype) < 0 ){
				if( !Data_IntegrityCheck.checkGUBUN( gubun ) ){
					errMsg = "영수 청구 종류("+gubun+")가 잘못 입력 되었거나 미입력 되었습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			// DT must pass checkYMD and Tools.isValidDate. For all types except receipts it must
			// also pass checkYMDValue, whose true result is reported as a future date.
			if( !Data_IntegrityCheck.checkYMD( dt ) ){
				errMsg = "작성일("+dt+")이 잘못 입력 되었거나 미입력 되었습니다.(YYYY-MM-DD).";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( !Tools.isValidDate(dt, "yyyy-MM-dd") ){
				errMsg = "작성일("+dt+")이 올바른 날짜가 아닙니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			
			if( !isRecpt  && Data_IntegrityCheck.checkYMDValue( dt ) ){
				errMsg = "작성일("+dt+")이 유효하지 않습니다.\n(오늘 날짜를 기준으로 미래의 날짜로 작성 할수 없음)";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( !Data_IntegrityCheck.checkNumber( smon ) ){
				if( Tools.isIN(smon,".") )
					errMsg = "총 공급가액("+smon+")에는 소수점을 입력할 수 없습니다.";
				else
					errMsg = "총 공급가액("+smon+")이 숫자가 아닌 문자가 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}


			// The total tax does not have to be numeric for detail or account types.
			if( !isDetail && !isAccount ){
					if( !Data_IntegrityCheck.checkNumber( tmon ) ){
						if( Tools.isIN(tmon,".") )
							errMsg = "총 세액("+tmon+")에는 소수점을 입력할 수 없습니다.";
						else
							errMsg = "총 세액("+tmon+")에 숫자가 아닌 문자가 입력 되었거나 미입력 되었습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
			}


			// Signs are compared by the position of the first minus, and only when neither total
			// is the text "0". Example: "-1000" and "-100" both give 0 and pass; "1000" with
			// "-100" gives -1 against 0 and fails. A null total reaching indexOf throws, and the
			// catch turns that into false.
			if( !"0".equals(smon) && !"0".equals(tmon)){
				if( smon.indexOf('-') != tmon.indexOf('-') ){
					errMsg = "총 공급가액("+smon+") 과 총 세액("+tmon+")의 부호가  틀리게 입력 되어 있습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			// The same amendment-code rules as in checkNewItem, applied to the document totals.
			// Codes 03 and 04 need a minus in one of the two totals, and code 05 needs TAXMONEY to
			// be exactly "0".
			if( !Tools.isNS(racd) ){
				if( "|03|04|".indexOf(racd)  > -1 ){
					if( smon.indexOf('-') < 0  && tmon.indexOf('-') < 0  ){
						errMsg = "수정 사유 코드가 03이거나 04 인 경우에는  마이너스 세금계산서만 발행 할 수 있습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
				}

				if( "|05|".indexOf(racd)  > -1 ){
					if( !"0".equals(tmon) ){
						errMsg = "수정 사유 코드가 05 인 경우에는  영세 세금계산서만 발행 할 수 있습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
				}
			}

			// A payment amount may be blank. Only non-blank text that Tools.isNaN flags is an
			// error.
			if( Tools.isNaN( cash ) ){
				if( !Tools.isNS(cash) ){
					errMsg = "현금지급액("+cash+")에 숫자가 아닌 문자가 입력 되어 있습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			if( Tools.isNaN( chk ) ){
				if( !Tools.isNS(chk) ){
					errMsg = "수표지급액("+chk+")에 숫자가 아닌 문자가 입력 되어 있습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			if( Tools.isNaN( note ) ){
				if( !Tools.isNS(note) ){
					errMsg = "어음지금액("+note+")에 숫자가 아닌 문자가 입력 되어 있습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			if( Tools.isNaN( crdt ) ){
				if( !Tools.isNS(crdt) ){
					errMsg = "외상 미수금("+crdt+")에 숫자가 아닌 문자가 입력 되어 있습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			// Example: SUPMONEY 10000 and TAXMONEY 1000 total 11000. Cash 5000 with credit 6000
			// passes, while cash 5000 alone fails. When the payment amounts add up to 0, the
			// comparison is skipped.
			long lsumPayMethod = Tools.sTol( cash ) + Tools.sTol( chk ) + Tools.sTol( note ) + Tools.sTol( crdt );
			long ltotMoney =  Tools.sTol( smon ) + Tools.sTol( tmon );
			if( lsumPayMethod != 0 && ltotMoney  !=  lsumPayMethod){
				errMsg = "총합계금액(총공급가액+총세액)과 결재방법 별 합계금액이 일치하지 않습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}


			//////////////////////////////// 공급자  /////////////////////////////////////////

			if( !Data_IntegrityCheck.workCheck( sven ) ){
				errMsg = "공급자 사업자 번호("+sven+")가 잘못 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			// When Tools.isIN matches btype against Y1|Z1, the supplier ID type is not checked.
			// For other types it must be non-blank, and isSendID must not return a negative value.
			if( !Tools.isIN("Y1|Z1", btype) ){
				if( (Tools.isNS(sidtype)) || (Data_IntegrityCheck.isSendID( sidtype ) <0)){
					errMsg = "공급자 아이디 구분("+sidtype+")이  잘못 입력 되었거나  미입력 되었습니다.(S 혹은 I)";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			if( Data_IntegrityCheck.isSkip(scompany) ){
				errMsg = "공급자 회사명이 점으로 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if( Data_IntegrityCheck.isSkip(sceoname) ){
				errMsg = "공급자 대표자명이 점으로 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			// The two address parts are joined before the special-character test, so either half
			// can make it fail.
			if(Data_IntegrityCheck.specialChar(saddr+saddr2)){
				errMsg = "공급자 주소에 특수문자가 들어갈 수 없습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			// A true result from isRegid is the failure case for the registration code.
			if(Data_IntegrityCheck.isRegid(SREG_ID)){
	    		errMsg = "국세청 등록 종코드("+SREG_ID + ")가 잘못 입력되었습니다.(숫자 4자)";
	    		FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
	    	}

			//////////////////////////////// 공급받는자  /////////////////////////////////////////
			if( isPriv ){
				// When isPriv is set, the receiver number goes through juminCheck; otherwise it
				// goes through workCheck.
				if( !Data_IntegrityCheck.juminCheck( rven ) ){
					errMsg = "공급받는자 주민등록번호("+rven+")가 잘못 입력 되었거나 미입력 되었습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}else{
				if( !Data_IntegrityCheck.workCheck( rven ) ){
					errMsg = "공급받는자 사업자 번호("+rven+")가 잘못 입력 되었거나 미입력 되었습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}
			if( Data_IntegrityCheck.isSkip(rceoname) ){
				errMsg = "공급받는자 대표자명이 점으로 입력 되었거나 미입력 되었습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}
			if(Data_IntegrityCheck.specialChar(raddr+raddr2)){
				errMsg = "공급받는자 주소에 특수문자가 들어갈 수 없습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}

			if( isEMail ){
				// For e-mail types, a true result from the two-argument checkReverse is reported
				// as a reverse issue, which those types do not allow.
				if( Data_IntegrityCheck.checkReverse( btype, rvyn ) ){
					errMsg = "이메일 발행 문서의 경우 역발행은 할 수 없습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			if(Data_IntegrityCheck.isRegid(RREG_ID)){
	    		errMsg = "국세청 등록 종코드("+RREG_ID + ")가 잘못 입력되었습니다.(숫자 4자)";
	    		FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
	    	}


			if( !isPriv ){
				if( isEMail ){
					if( Data_IntegrityCheck.isSkip(rcompany) ){
						errMsg = "이메일 발행 문서의 경우 공급받는자 회사명은 필수 입력입니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
				}else if(!isEMail){ //이메일이 아닌 경우
					if( Tools.isIN("10|20|30|40|50",btype) ){
						if( !(!Tools.isNS(ridtype) && Tools.isIN("I|S",ridtype)) ){
							errMsg = "공급받는자 아이디 구분("+ridtype+")이  잘못 입력 되었거나  미입력 되었습니다.(S 혹은 I)";
							FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
							dataIntegrity = false;
						}
					}
					
					
					if((!Tools.isIN("Y1|Z1", btype))){
						if(!("S".equals(ridtype))){
							if(Tools.isNS(rid)) {
							errMsg = "공급받는자 아이디가 미입력 되었습니다.";
							FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
							dataIntegrity = false;
							}
						}
						
						if(isRevers) {
							if( "I".equals(ridtype) ){
								if( Tools.isNS(rid)) {
									errMsg = "공급받는자 아이디가 미입력 되었습니다.";
									FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
									dataIntegrity = false;
								}
							}
						}
					}
					if( Data_IntegrityCheck.isSkip(rcompany) ){
						errMsg = "공급받는자 회사명이 점으로 입력 되었거나 미입력 되었습니다.";
						FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
						dataIntegrity = false;
					}
				}
			}


			// Item sums are compared as text with String.equals, so "1000" against "01000" fails
			// even though the numbers are equal. A missing sumSup or sumTax throws and ends in the
			// catch. Receipt types skip these sum checks altogether.
			if( isAccount ){
				if( !sumSup.equals(smon) ){
					errMsg = "품목별 공급가액의 합계와 총공급가액이 일치하지 않습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}

				if( Tools.sToi(sumTax) > 0  ||  Tools.sToi(tmon) > 0 ){
					errMsg = "계산서는 세액을 입력할 수 없습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}else if( !isRecpt ){
				if( !sumSup.equals(smon) ){
					errMsg = "품목별 공급가액의 합계와 총공급가액이 일치하지 않습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}

				if( !sumTax.equals(tmon) ){
					errMsg = "품목별 세액의 합계와 총세액이 일치하지 않습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			// DN is required when btype occurs in the text "|A0|A1|".
			if( "|A0|A1|".indexOf(btype) > -1  ){
				if( Tools.isNS(dn) ){
					errMsg = "인수증 납품번호(D/N)가 미입력 되었습니다.";
					FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
					dataIntegrity = false;
				}
			}

			// REPORT_EXCEPT_YN may be blank or one of Y, N and A.
			if( Tools.isIN("Y|N|A", report_except_yn)==false && !Tools.isNS(report_except_yn) ){
				errMsg = "국세청 신고 제외 여부는 Y,N,A 이외 다른 값은 입력 할 수 없습니다.";
				FileDataParserTxt.insertError( fidx, colseq, "1", errMsg );
				dataIntegrity = false;
			}


		}catch(Exception e){
			Logwriter.printException(e);
			dataIntegrity = false;
		}
		return dataIntegrity;
	}


}
