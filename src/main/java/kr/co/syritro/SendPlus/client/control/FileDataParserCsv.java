/*
 * Turns delimited text rows into a Vector of PlusBean documents, each with header amounts, sender
 * and receiver fields and line items, and validates Data maps of the same shape. getTaxCsv_V1
 * reads one fixed-layout row per document with up to four item groups, getTaxCsv finds items
 * between S and E marker columns, and getTranDetailCsv builds a document from an H row, any P item
 * rows and a closing row. All three share dataDiv, which switches from comma to tab and stays
 * switched. checkData, checkItem and checkNewItem test header, single-item and numbered-item keys,
 * report each failure through insertError and return false if any test failed.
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

//CSV 파일을 읽어서 PlusBean 목록으로 만들고, 헤더와 품목의 값을 검사한다.

public class FileDataParserCsv 
{
	/**
	 * The delimiter starts as a comma and becomes a tab the first time a line other than a "##"
	 * comment splits into a single field. The switch is kept for every later line and every later
	 * call on this instance, in all three parse methods.
	 */
	private String dataDiv = ",";
	/**
	 * Holds the message of the last failed test in checkItem or checkNewItem; each failure
	 * overwrites it, so after several failures getError returns only the last one. checkData
	 * writes its messages to a local of the same name and leaves this field unchanged.
	 */
	private String errMsg = null ;
	
	public synchronized String getError() 
	{
		return errMsg;
	}

	/**
	 * Builds one PlusBean per br_head row in a fixed column order: 41 header columns, or 39 in the
	 * 80/81 case, then item groups. br_item is read in step: its first line is dropped before the
	 * loop, and one more line is read for every br_head line, including blank and "##" lines that
	 * are skipped afterwards. A row shorter than the header layout, or a non-numeric total, throws
	 * and aborts the whole parse, so the caller gets none of the beans built so far.
	 */
	public Vector getTaxCsv_V1(BufferedReader br_head, String filename, String fidx, BufferedReader br_item) throws Exception 
	{
		Vector plusDataVector = new Vector();
		int c = 0;
		int lsc = 0;
		
		String tmp
			  ,tmp_next;
		String[] tmps
			    ,tmps_next;
		long item_seq = 0;
		long sumSup = 0, sumTax = 0;
		int itmCnt = 1;
		int iseq = 0;
		int readline = 0;
		
		int itemCnt = 1;
		Data check = null
			 ,chkitem = null
			 ;
		
		//두번째 리더의 첫번째 줄은 무조건 스킵
		tmp_next = br_item.readLine();
		
		PlusBean PB = null;
		while((tmp = br_head.readLine())!=null)
		{
			PB = new PlusBean();
			
			if ( (tmp_next = br_item.readLine())!=null)
			{
				// tmps_next is split with dataDiv as it stands before this head line can switch it
				// to tab.
				tmps_next = tmp_next.split(dataDiv);
			}
			else
			{
				tmps_next = new String[]{""};
			}
				
			
			
			if(Tools.isNS(tmp)) continue;
			
			// A negative limit keeps trailing empty fields, so every delimiter starts a field. A
			// row that ends with the delimiter has one empty field after its last item.
			tmps = tmp.split(dataDiv, -1);
			
			if(tmps.length==1 && tmp.indexOf("##") < 0) 
			{
				dataDiv = "\t";
				tmps = tmp.split(dataDiv, -1);
			}
			
			System.out .println(tmps.length);
			if(tmps == null) continue;
			
			// check and chkitem are new for every row, so no value from an earlier row can reach
			// this bean.
			check = new Data();
			chkitem = new Data();
			
			c = 0;
			lsc = tmps.length;
			
			// A row whose trimmed first field contains "##" is a comment row and yields no bean,
			// though br_item has already advanced for it.
			if(Tools.trim(tmps[c]).indexOf("##")>-1) continue;
			
			check.set("FILENAME", filename); 
			check.set("FILESEQ", fidx+"");
			// Column 0 is BILLSEQ in this layout; getTaxCsv and getTranDetailCsv take it near the
			// end of the row instead.
			check.set("BILLSEQ", Tools.trim(tmps[c++]));
			check.set("BILLTYPE", Tools.trim(tmps[c++]));

			// REVERSEYN is normalised: "Y" or "R" becomes "R", and anything else, blank included,
			// becomes "F". getTaxCsv and getTranDetailCsv store this column unchanged.
			String tmpREVERSEYN = Tools.trim(tmps[c++]);
			if("Y".equals(tmpREVERSEYN) || "R".equals(tmpREVERSEYN))
			{
				check.set("REVERSEYN", "R");
			}
			else
			{
				check.set("REVERSEYN", "F");
			}
			
			// The date goes through Tools.getFormDate with the yyyy-MM-dd pattern, the same
			// pattern checkData later tests DT against.
			check.set("DT", Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd"));
			
			String tmpSUP = Tools.trim(Tools.trim(tmps[c++])).replaceAll(",", "");
			// Commas are stripped before parsing, so "1,234,000" becomes 1234000. A value that is
			// not a whole number throws NumberFormatException and ends the whole parse.
			check.set("SUPMONEY", Tools.isNS(tmpSUP)?"0":Long.parseLong(tmpSUP));
			String tmpTAX = Tools.trim(Tools.trim(tmps[c++])).replaceAll(",", "");
			// Stored as a Long, or as the text "0" when blank. getTaxCsv keeps the stripped text
			// without parsing, so there a bad amount surfaces in checkData rather than as an
			// exception.
			check.set("TAXMONEY", Tools.isNS(tmpTAX)?"0":Long.parseLong(tmpTAX));

			// Payment amounts only lose their commas and stay text, so "5,000" becomes "5000" and
			// a blank stays blank; checkData later adds them up.
			check.set("CASH", Tools.trim( tmps[c++]).replaceAll(",", ""));
			check.set("CHECKS", Tools.trim(tmps[c++]).replaceAll(",", ""));
			check.set("NOTE", Tools.trim(tmps[c++]).replaceAll(",", ""));
			check.set("CREDIT", Tools.trim(tmps[c++]).replaceAll(",", ""));
			check.set("GUBUN", Tools.trim(tmps[c++]));
			check.set("TAXRATE", Tools.trim(tmps[c++]));
			
			check.set("BIGO", Tools.trim(tmps[c++]));

			check.set("REPORT_AMEND_CODE", Tools.trim(tmps[c++]));
			// In this layout USER_SET_VALUE comes before USER_SET_DIV; getTaxCsv and
			// getTranDetailCsv read the two in the opposite order.
			check.set("USER_SET_VALUE", Tools.trim(tmps[c++]));
			check.set("USER_SET_DIV", Tools.trim(tmps[c++]));
			check.set("REPORT_EXCEPT_YN", Tools.trim(tmps[c++]));
			
			check.set("SVENDERNO", Tools.trim(tmps[c++]));
			
			// 임시카드(80), 무기명카드(81)는 종코드 컬럼이 없음
			if ("|80|81|".indexOf(check.getString("BILLTYPE")) > -1)	check.set("SREG_ID", "");
			else																		check.set("SREG_ID", Tools.trim(tmps[c++]));
			
			// The 80/81 test above is a substring search of "|80|81|", so a BILLTYPE such as "8"
			// or "1" also drops the code column and shifts SCOMPANY and every later column one
			// place left.
			check.set("SCOMPANY", Tools.trim(tmps[c++]));
			check.set("SUPTAE", Tools.trim(tmps[c++]));
			check.set("SUPJONG", Tools.trim(tmps[c++]));
			check.set("SADDRESS", Tools.trim(tmps[c++]));
			check.set("SCEONAME", Tools.trim(tmps[c++]));
			check.set("SUSER", Tools.trim(tmps[c++]));
			check.set("STELNO", Tools.trim(tmps[c++]));
			check.set("SEMAIL", Tools.trim(tmps[c++]));
			check.set("SIDTYPE", Tools.trim(tmps[c++]));
			check.set("SENDID", Tools.trim(tmps[c++]));
			check.set("RVENDERNO", Tools.trim(tmps[c++]));

			// 임시카드(80), 무기명카드(81)는 종코드 컬럼이 없음
			if ("|80|81|".indexOf(check.getString("BILLTYPE")) > -1)	check.set("RREG_ID", "");
			else																		check.set("RREG_ID", Tools.trim(tmps[c++]));

			
			// Same substring rule as for SREG_ID: when RREG_ID's column is dropped, RCOMPANY and
			// the rest move left again.
			check.set("RCOMPANY", Tools.trim(tmps[c++]));
			check.set("RUPTAE", Tools.trim(tmps[c++]));
			check.set("RUPJONG", Tools.trim(tmps[c++]));
			check.set("RADDRESS", Tools.trim(tmps[c++]));
			check.set("RCEONAME", Tools.trim(tmps[c++]));
			check.set("RUSER", Tools.trim(tmps[c++]));
			check.set("RTELNO", Tools.trim(tmps[c++]));
			check.set("REMAIL", Tools.trim(tmps[c++]));
			check.set("RIDTYPE", Tools.trim(tmps[c++]));
			
			// For a full row RECVID is column 40, or 38 in the 80/81 case, so items begin at
			// column 41, or 39.
			check.set("RECVID", Tools.trim(tmps[c++]));
			
			// 품목 (최대 4개)
			if(Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE")) == false)
			{
				// chkitem uses the numbered keys that checkNewItem reads (BILLTYPE_n, OBJ_n and so
				// on), plus FILESEQ and REPORT_AMEND_CODE.
				chkitem.set("FILESEQ", fidx+"");
				chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));
				
				// itmCnt is not advanced inside the loop, so every group writes the _1 keys; each
				// group reaches PB through addItem before the next group overwrites those keys.
				itmCnt = 1;
				int objItem = 1;
				// At most four groups of 8 columns are read, so up to 32 columns follow RECVID.
				// lsc is only tested at the start of a group. A single column left over is the empty
				// one after a closing delimiter; a longer group cut short at the end of the row throws.
				while( lsc > c + 1 && objItem < 5) 
				{
					// Example: 41 header columns, two items and a closing delimiter give lsc = 58.
					// Groups start at c = 41 and c = 49, and at c = 57 the test 58 > 59 fails, so
					// two items are added.
					chkitem.set("ITEMDT_"+itmCnt, Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd"));
					chkitem.set("OBJ_"+itmCnt, Tools.trim(tmps[c++]));
					chkitem.set("UNIT_"+itmCnt, Tools.trim(tmps[c++]));
					chkitem.set("VLM_"+itmCnt, Tools.trim(tmps[c++]).replaceAll(",", ""));
					chkitem.set("DANGA_"+itmCnt, Tools.trim(tmps[c++]).replaceAll(",", ""));
					chkitem.set("SUP_"+itmCnt, Tools.trim(tmps[c++]).replaceAll(",", ""));
					chkitem.set("TAX_"+itmCnt, Tools.trim(tmps[c++]).replaceAll(",", ""));
					// Items in this layout always get an empty note; the eighth column of each
					// group is stepped over below, not read.
					chkitem.set("BIGO_"+itmCnt, "");
					
					// 품목 비고 컬럼은 읽지 않고 건너뛴다
					c++;
					
					// checkNewItem stops at the first blank BILLTYPE_n, so this key is what marks
					// the item as present there.
					chkitem.set("BILLTYPE_"+itmCnt, check.getString("BILLTYPE"));		
					
					System.out.println(chkitem.getString("BIGO_"+itmCnt));
					// addItem receives the eight values in the order ITEMDT, OBJ, UNIT, VLM,
					// DANGA, SUP, TAX, BIGO; the other two parsers use the same order.
					PB.addItem(	 
									 chkitem.getString("ITEMDT_"+itmCnt)
									,chkitem.getString("OBJ_"+itmCnt)
									,chkitem.getString("UNIT_"+itmCnt)
									,chkitem.getString("VLM_"+itmCnt)
									,chkitem.getString("DANGA_"+itmCnt)
									,chkitem.getString("SUP_"+itmCnt)
									,chkitem.getString("TAX_"+itmCnt)
									,chkitem.getString("BIGO_"+itmCnt)
								);
					
					iseq = 1;
					objItem = objItem + 1;

				}
			}
			
			PB.setBILLSEQ(check.getString("BILLSEQ"));
			PB.setBILLTYPE(check.getString("BILLTYPE"));
			PB.setREVERSEYN(check.getString("REVERSEYN"));
			PB.setDT(check.getString("DT"));
			PB.setSUPMONEY(check.getString("SUPMONEY"));
			PB.setTAXMONEY( check.getString("TAXMONEY"));

			PB.setCASH( check.getString("CASH"));
			PB.setCHECKS(check.getString("CHECKS"));
			PB.setNOTE( check.getString("NOTE"));
			PB.setCREDIT(  check.getString("CREDIT"));
			PB.setGUBUN(check.getString("GUBUN"));
			PB.setTAXRATE(check.getString("TAXRATE"));
			PB.setBIGO( check.getString("BIGO"));
			PB.setREPORT_AMEND_CODE(check.getString("REPORT_AMEND_CODE"));
			
			PB.setUSER_SET_DIV( check.getString("USER_SET_DIV"));
			PB.setUSER_SET_VALUE(check.getString("USER_SET_VALUE"));
			PB.setREPORT_EXCEPT_YN(  check.getString("REPORT_EXCEPT_YN"));

			PB.setSVENDERNO(  check.getString("SVENDERNO"));
			PB.setSREG_ID(check.getString("SREG_ID"));
			PB.setSCOMPANY( check.getString("SCOMPANY"));
			PB.setSUPTAE(  check.getString("SUPTAE"));
			PB.setSUPJONG( check.getString("SUPJONG"));
			// This method never sets SADDRESS2, so the address is SADDRESS, the joining space and
			// whatever check returns for that key.
			PB.setSADDRESS( check.getString("SADDRESS") + " " + check.getString("SADDRESS2"));
			PB.setSCEONAME( check.getString("SCEONAME"));
			PB.setSUSER( check.getString("SUSER"));
			PB.setSTELNO( check.getString("STELNO"));
			PB.setSEMAIL( check.getString("SEMAIL"));
			PB.setSIDTYPE(check.getString("SIDTYPE"));
			PB.setSENDID( check.getString("SENDID"));
			PB.setRVENDERNO( check.getString("RVENDERNO"));
			PB.setRREG_ID(check.getString("RREG_ID"));
			PB.setRCOMPANY(  check.getString("RCOMPANY"));
			PB.setRUPTAE( check.getString("RUPTAE"));
			PB.setRUPJONG( check.getString("RUPJONG"));
			PB.setRADDRESS( check.getString("RADDRESS") + " " + check.getString("RADDRESS2"));
			PB.setRCEONAME( check.getString("RCEONAME"));
			PB.setRUSER( check.getString("RUSER"));
			PB.setRTELNO( check.getString("RTELNO"));
			PB.setREMAIL( check.getString("REMAIL"));
			PB.setRIDTYPE(  check.getString("RIDTYPE"));
			PB.setRECVID( check.getString("RECVID"));
			
			plusDataVector.add( PB);
						
		}
		
		return plusDataVector;
	}
	
	/**
	 * Builds one PlusBean per row in a layout where BILLTYPE comes first, items sit between an S
	 * marker and an E marker, and BILLSEQ plus four optional columns come last. check and chkitem
	 * are created once and reused for every row, not per row as in getTaxCsv_V1. For that reason
	 * the optional trailing columns are written as "" when absent, so that no value is left over
	 * from the previous row. A row that ends before BILLSEQ throws and aborts the parse.
	 */
	public Vector getTaxCsv(BufferedReader br, String filename, String fidx) throws Exception 
	{
		Vector plusDataVector = new Vector();
		
		String items, iteme;
		items = iteme = null;
		
		int c = 0;
		int lsc = 0;
		
		String tmp;
		String[] tmps; 
		tmps = null;
		
		long item_seq = 0;
		Data check = new Data();
		Data chkitem = new Data();
		int itmCnt = 1;
		int sseq = 0, iseq = 0;
		int readline = 0;
		
		PlusBean PB = null;
		while( (tmp = br.readLine())!=null)
		{
			PB = new PlusBean();
			
			if(Tools.isNS(tmp)) continue;			
			// A negative limit keeps trailing empty fields. The optional trailing columns further
			// down are guarded by lsc, since a row may end before them.
			tmps = tmp.split(dataDiv, -1);
			
			if(tmps.length==1 && tmp.indexOf("##") < 0) 
			{
				dataDiv = "\t";
				tmps = tmp.split(dataDiv, -1);
			}
			
			if(tmps == null) continue;
			
			sseq = 1;
			
			c = 0;
			lsc = tmps.length;
			// iteme must be reset for each row. The item loop stops as soon as iteme equals "E",
			// so a value left from the previous row would end the loop before any item is read.
			items = iteme = null;
			
			if(tmps[c].indexOf("##")>-1) continue;
			
			check.set("FILENAME", filename);
			check.set("FILESEQ", fidx+"");
			chkitem.set("FILESEQ", fidx+"");
			// Columns 0 to 4 are BILLTYPE, REVERSEYN (kept as written), DT, SUPMONEY and TAXMONEY.
			// The amounts lose their commas but stay text, and a blank one becomes "0".
			check.set("BILLTYPE", Tools.trim(tmps[c++]));
			check.set("REVERSEYN", Tools.trim(tmps[c++]));
			
			check.set("DT", Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd"));
			
			String tmpSUP = Tools.trim(Tools.trim(tmps[c++])).replaceAll(",", "");
			check.set("SUPMONEY", Tools.isNS(tmpSUP)?"0":tmpSUP);
			String tmpTAX = Tools.trim(Tools.trim(tmps[c++])).replaceAll(",", "");
			check.set("TAXMONEY", Tools.isNS(tmpTAX)?"0":tmpTAX);

			// Non-receipt rows carry an item marker column at index 5; receipt rows go straight
			// from TAXMONEY to CASH.
			if(Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE")) == false)
			{
				check.set("items", Tools.trim(tmps[c++]));
				items = check.getString("items");
				if(items != null) items = items.trim();
				
				long sumSup = 0, sumTax = 0;
				
				// 품목은 S 표시부터 E 표시까지 이어진다
				if("S".equals(items))
				{
					// As in getTaxCsv_V1, itmCnt stays 1, so each item reuses the _1 keys and must
					// reach PB.addItem before the next group overwrites them.
					itmCnt = 1;
					// Each pass reads eight columns, ITEMDT through BIGO, then looks at the next
					// column without consuming it: "E" ends the loop, and any other value is the
					// next item's date. Example: S, 8 columns, 8 columns, E gives two items and
					// leaves c on E. An S is always followed by at least one group, because the
					// first look comes only after a group.
					while( lsc>c && "E".equals(iteme) == false) 
					{	
						iseq = 1;
						
						chkitem.set("BILLTYPE_"+itmCnt, check.getString("BILLTYPE"));
						chkitem.set("ITEMDT_"+itmCnt, Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd"));
						chkitem.set("OBJ_"+itmCnt, Tools.trim(tmps[c++]));
						chkitem.set("UNIT_"+itmCnt, Tools.trim(tmps[c++]));
						chkitem.set("VLM_"+itmCnt, Tools.trim(tmps[c++]).replaceAll(",", ""));
						chkitem.set("DANGA_"+itmCnt, Tools.trim(tmps[c++]).replaceAll(",", ""));
						chkitem.set("SUP_"+itmCnt, Tools.trim(tmps[c++]).replaceAll(",", ""));
						chkitem.set("TAX_"+itmCnt, Tools.trim(tmps[c++]).replaceAll(",", ""));
						chkitem.set("BIGO_"+itmCnt, Tools.trim(tmps[c++]));
						
						PB.addItem(	 
											 chkitem.getString("ITEMDT_"+itmCnt)
											,chkitem.getString("OBJ_"+itmCnt)
											,chkitem.getString("UNIT_"+itmCnt)
											,chkitem.getString("VLM_"+itmCnt)
											,chkitem.getString("DANGA_"+itmCnt)
											,chkitem.getString("SUP_"+itmCnt)
											,chkitem.getString("TAX_"+itmCnt)
											,chkitem.getString("BIGO_"+itmCnt)
										);

						// tmps[c] is read without advancing c; the c++ after the loop steps over
						// the E column.
						check.set("iteme", Tools.trim(tmps[c]));
						
						
						iteme = check.getString("iteme");
						if(iteme != null) iteme = iteme.trim();
					}
				}
				// After an S marker this skips the E column. Without one, c has already passed the
				// marker at index 5, so this skips index 6 instead and CASH starts at index 7.
				c++;
			}
			
			
			// From CASH on, the order differs from getTaxCsv_V1: SIDTYPE and SENDID come before
			// SVENDERNO, and each party has a second address column and a division column.
			check.set("CASH", Tools.trim(tmps[c++]).replaceAll(",", ""));
			check.set("CHECKS", Tools.trim(tmps[c++]).replaceAll(",", ""));
			check.set("NOTE", Tools.trim(tmps[c++]).replaceAll(",", ""));
			check.set("CREDIT",  Tools.trim(tmps[c++]).replaceAll(",", ""));
			check.set("GUBUN", Tools.trim(tmps[c++]));
			check.set("TAXRATE", Tools.trim(tmps[c++]));
			check.set("SIDTYPE", Tools.trim(tmps[c++]));
			
			check.set("SENDID", Tools.trim(tmps[c++]));
			check.set("SVENDERNO", Tools.trim(tmps[c++]));
			check.set("SCOMPANY", Tools.trim(tmps[c++]));
			
			check.set("SCEONAME", Tools.trim(tmps[c++]));
			
			check.set("SUPTAE", Tools.trim(tmps[c++]));
			check.set("SUPJONG", Tools.trim(tmps[c++]));
			check.set("SADDRESS", Tools.trim(tmps[c++]));
			check.set("SADDRESS2",Tools.trim(tmps[c++]));
			
			check.set("SUSER", Tools.trim(tmps[c++]));
			check.set("SDIVISION", Tools.trim(tmps[c++]));
			
			check.set("STELNO", Tools.trim(tmps[c++]));
			check.set("SEMAIL", Tools.trim(tmps[c++]));
			

			// 임시카드(80), 무기명카드(81)는 종코드를 비운다
			if ("|80|81|".indexOf(check.getString("BILLTYPE")) > -1)	check.set("SREG_ID", "");
			else																		check.set("SREG_ID", Tools.trim(tmps[c++]));
			
			// In the 80/81 case no SREG_ID column is consumed, so RIDTYPE takes the column SREG_ID
			// would have used; as in getTaxCsv_V1, the test is a substring search.
			check.set("RIDTYPE", Tools.trim(tmps[c++]));
			
			check.set("RECVID", Tools.trim(tmps[c++]));
			check.set("RVENDERNO", Tools.trim(tmps[c++]));
			check.set("RCOMPANY", Tools.trim(tmps[c++]));
			
			check.set("RCEONAME", Tools.trim(tmps[c++]));
			
			check.set("RUPTAE", Tools.trim(tmps[c++]));
			check.set("RUPJONG", Tools.trim(tmps[c++]));
			check.set("RADDRESS", Tools.trim(tmps[c++]));
			check.set("RADDRESS2", Tools.trim(tmps[c++]));
			
			check.set("RUSER", Tools.trim(tmps[c++]));
			
			check.set("RDIVISION", Tools.trim(tmps[c++]));
			
			check.set("RTELNO", Tools.trim(tmps[c++]));
			check.set("REMAIL", Tools.trim(tmps[c++]));
			
			// 임시카드(80), 무기명카드(81)는 종코드 컬럼을 건너뛴다
			if ("|80|81|".indexOf(check.getString("BILLTYPE")) > -1)
			{
				check.set("RREG_ID", "");
				// Unlike SREG_ID, the receiver's code column is still present in the 80/81 case
				// and is stepped over here, so the next column is BILLSEQ in both cases.
				c++;
			}
			else																		check.set("RREG_ID", Tools.trim(tmps[c++]));
			
			// BILLSEQ is the last required column. A row that ends before it throws
			// ArrayIndexOutOfBoundsException and aborts the whole parse. The column after it is
			// skipped unread when present.
			check.set("BILLSEQ", Tools.trim(tmps[c++]));
			
			// ITEMCNT 컬럼은 건너뛴다
			if(lsc > c) c++;
			
			
			// These trailing columns may be absent; then they are stored as empty.
			if(lsc <= c) check.set("REPORT_AMEND_CODE", "");
			else check.set("REPORT_AMEND_CODE", Tools.trim(tmps[c++]));
			
			// Copying the amend code to chkitem lets checkNewItem apply the 03/04/05 sign rules to
			// each item.
			chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));
			sseq++;
			
			// USER_SET_DIV comes before USER_SET_VALUE here. Example: if a row ends right after
			// BILLSEQ and the skipped column, lsc equals c, so all four optional fields become "".
			if(lsc <= c) check.set("USER_SET_DIV", "");
			else check.set("USER_SET_DIV", Tools.trim(tmps[c++]));
			
			if(lsc <= c) check.set("USER_SET_VALUE", "");
			else check.set("USER_SET_VALUE", Tools.trim(tmps[c++]));
			
			if(lsc <= c) check.set("REPORT_EXCEPT_YN", "");
			else check.set("REPORT_EXCEPT_YN", Tools.trim(tmps[c++]));
			
			
			PB.setBILLSEQ(check.getString("BILLSEQ"));
			PB.setBILLTYPE(check.getString("BILLTYPE"));
			PB.setREVERSEYN(check.getString("REVERSEYN"));
			PB.setDT(check.getString("DT"));
			PB.setSUPMONEY(check.getString("SUPMONEY"));
			PB.setTAXMONEY( check.getString("TAXMONEY"));

			PB.setCASH( check.getString("CASH"));
			PB.setCHECKS(check.getString("CHECKS"));
			PB.setNOTE( check.getString("NOTE"));
			PB.setCREDIT(  check.getString("CREDIT"));
			PB.setGUBUN(check.getString("GUBUN"));
			PB.setTAXRATE(check.getString("TAXRATE"));
			// No column in this layout supplies BIGO, so the bean gets whatever check returns for
			// that key.
			PB.setBIGO( check.getString("BIGO"));
			PB.setREPORT_AMEND_CODE(check.getString("REPORT_AMEND_CODE"));
			
			PB.setUSER_SET_DIV( check.getString("USER_SET_DIV"));
			PB.setUSER_SET_VALUE(check.getString("USER_SET_VALUE"));
			PB.setREPORT_EXCEPT_YN(  check.getString("REPORT_EXCEPT_YN"));

			PB.setSVENDERNO(  check.getString("SVENDERNO"));
			PB.setSREG_ID(check.getString("SREG_ID"));
			PB.setSCOMPANY( check.getString("SCOMPANY"));
			PB.setSUPTAE(  check.getString("SUPTAE"));
			PB.setSUPJONG( check.getString("SUPJONG"));
			// The two address parts are joined with one space: "Main St" and "Suite 2" give "Main
			// St Suite 2", and a blank second part leaves a trailing space.
			PB.setSADDRESS( check.getString("SADDRESS") + " " + check.getString("SADDRESS2"));
			PB.setSCEONAME( check.getString("SCEONAME"));
			PB.setSUSER( check.getString("SUSER"));
			PB.setSTELNO( check.getString("STELNO"));
			PB.setSEMAIL( check.getString("SEMAIL"));
			PB.setSIDTYPE(check.getString("SIDTYPE"));
			PB.setSENDID( check.getString("SENDID"));
			PB.setRVENDERNO( check.getString("RVENDERNO"));
			PB.setRREG_ID(check.getString("RREG_ID"));
			PB.setRCOMPANY(  check.getString("RCOMPANY"));
			PB.setRUPTAE( check.getString("RUPTAE"));
			PB.setRUPJONG( check.getString("RUPJONG"));
			PB.setRADDRESS( check.getString("RADDRESS") + " " + check.getString("RADDRESS2"));
			PB.setRCEONAME( check.getString("RCEONAME"));
			PB.setRUSER( check.getString("RUSER"));
			PB.setRTELNO( check.getString("RTELNO"));
			PB.setREMAIL( check.getString("REMAIL"));
			PB.setRIDTYPE(  check.getString("RIDTYPE"));
			PB.setRECVID( check.getString("RECVID"));
			
			
			plusDataVector.add( PB);
			
		}
		
		return plusDataVector;
		
	}
	
	
	/**
	 * Builds beans from documents that span several rows. Column 0 of every row is a type code and
	 * column 1 the row kind. An "H" row starts a new bean with the reversal flag, date and totals.
	 * A "P" row adds one item and adds its SUP and TAX to running sums. Any other kind reads the
	 * remaining header fields, stores the sums and adds the finished bean. A P row or closing row
	 * before the first H row finds PB still null and throws.
	 */
	public Vector getTranDetailCsv(BufferedReader br, String filename, String fidx) throws Exception 
	{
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
		// check and chkitem live for the whole call, so the H row's fields are still present when
		// the closing row copies them into the bean.
		Data check = new Data();
		Data chkitem = new Data();
		boolean result = true;
		int sseq = 0, iseq =0; sseq = 1;
		long sumSup = 0, sumTax = 0;
		int readline = 0;
		
		PlusBean PB = null;
		while( (tmp = br.readLine())!=null)
		{
			
			if(Tools.isNS(tmp)) continue;
			tmps = tmp.split(dataDiv, -1);
			
			// Here any one-field line switches the delimiter, including a "##" line, and no "##"
			// rows are skipped; the switch lasts for later calls, as described on dataDiv.
			if(tmps.length==1) 
			{
				dataDiv = "\t";
				tmps = tmp.split(dataDiv, -1);
			}
			
			if(tmps == null) continue;
			
			c = 0;
			
			iseq = 1;
			
			lsc =tmps.length;
			// Column 0 is read on every row, but only the H row's value becomes BILLTYPE.
			cbilltype = Tools.trim(tmps[c++]);
			dataType = Tools.trim(tmps[c++]);

			check.set("FILENAME", filename);
			check.set("FILESEQ", fidx+"");
			chkitem.set("FILESEQ", fidx+"");
			
			if("H".equals(dataType)) // 헤더 줄: 새 문서 시작
			{
				// Each H row replaces PB, so a document whose closing row is missing is never
				// added, and its items are lost when the next H row starts.
				PB = new PlusBean();
				
				check.set("BILLTYPE", cbilltype);
				check.set("REVERSEYN", Tools.trim( tmps[c++]));
				
				check.set("DT", Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd"));
				String tmpSUP = Tools.trim(tmps[c++]).replaceAll(",", "");
				check.set("SUPMONEY", Tools.isNS(tmpSUP)?"0":tmpSUP);
				String tmpTAX = Tools.trim(tmps[c++]).replaceAll(",", "");
				check.set("TAXMONEY", Tools.isNS(tmpTAX)?"0":tmpTAX);

			}
			else if("P".equals(dataType)) // 품목 줄
			{
				check.set("items", "S");
				
				// Items here use the unsuffixed keys that checkItem reads; each P row overwrites
				// the previous item's values after those values have been passed to addItem.
				chkitem.set("BILLTYPE", check.getString("BILLTYPE"));
				chkitem.set("ITEMDT", Tools.getFormDate(Tools.trim(tmps[c++]), "yyyy-MM-dd"));
				chkitem.set("OBJ", Tools.trim(tmps[c++]));
				chkitem.set("UNIT", Tools.trim(tmps[c++]));
				chkitem.set("VLM", Tools.trim(tmps[c++]).replaceAll(",", ""));
				chkitem.set("DANGA", Tools.trim(tmps[c++]).replaceAll(",", ""));
				chkitem.set("SUP", Tools.trim(tmps[c++]).replaceAll(",", ""));
				chkitem.set("TAX", Tools.trim(tmps[c++]).replaceAll(",", ""));
				chkitem.set("BIGO", "");
				// The sums use Tools.sTol on the comma-free text: SUP values "1,000" and "2,500"
				// give 1000 + 2500 = 3500.
				sumSup = sumSup + Tools.sTol(chkitem.getString("SUP"));
				sumTax = sumTax + Tools.sTol(chkitem.getString("TAX"));
				
				check.set("iteme", "E");
				
				PB.addItem(	 
									 chkitem.getString("ITEMDT")
									,chkitem.getString("OBJ")
									,chkitem.getString("UNIT")
									,chkitem.getString("VLM")
									,chkitem.getString("DANGA")
									,chkitem.getString("SUP")
									,chkitem.getString("TAX")
									,chkitem.getString("BIGO")
								);
				
			}
			else  // 나머지 헤더 항목: 문서를 완성해서 목록에 넣는다
			{
				// The closing row starts with CASH at column 2 and, unlike getTaxCsv, always has
				// both SREG_ID and RREG_ID columns, whatever the type code.
				check.set("CASH", Tools.trim(tmps[c++]).replaceAll(",", ""));
				check.set("CHECKS", Tools.trim(tmps[c++]).replaceAll(",", ""));
				check.set("NOTE", Tools.trim(tmps[c++]).replaceAll(",", ""));
				check.set("CREDIT",  Tools.trim(tmps[c++]).replaceAll(",", ""));
				check.set("GUBUN", Tools.trim(tmps[c++]));
				check.set("TAXRATE", Tools.trim(tmps[c++]));
				check.set("SIDTYPE", Tools.trim(tmps[c++]));
				
				check.set("SENDID", Tools.trim(tmps[c++]));
				check.set("SVENDERNO", Tools.trim(tmps[c++]));
				check.set("SCOMPANY", Tools.trim(tmps[c++]));
				
				check.set("SCEONAME", Tools.trim( tmps[c++]));
				
				check.set("SUPTAE", Tools.trim(tmps[c++]));
				check.set("SUPJONG", Tools.trim( tmps[c++]));
				
				check.set("SADDRESS", Tools.trim(tmps[c++]));
				check.set("SADDRESS2",Tools.trim(tmps[c++]));
				
				check.set("SUSER", Tools.trim(tmps[c++]));
				check.set("SDIVISION", Tools.trim(tmps[c++]));
				
				check.set("STELNO", Tools.trim(tmps[c++]));
				check.set("SEMAIL", Tools.trim(tmps[c++]));
				
				check.set("SREG_ID", Tools.trim(tmps[c++]));

				check.set("RIDTYPE", Tools.trim(tmps[c++]));
				
				check.set("RECVID", Tools.trim(tmps[c++]));
				check.set("RVENDERNO", Tools.trim(tmps[c++]));
				check.set("RCOMPANY", Tools.trim(tmps[c++]));
				
				check.set("RCEONAME", Tools.trim(tmps[c++]));
				
				check.set("RUPTAE", Tools.trim( tmps[c++]));
				check.set("RUPJONG", Tools.trim( tmps[c++]));
				check.set("RADDRESS", Tools.trim(tmps[c++]));
				check.set("RADDRESS2", Tools.trim(tmps[c++]));
				
				check.set("RUSER", Tools.trim(tmps[c++]));
				check.set("RDIVISION", Tools.trim(tmps[c++]));
				
				check.set("RTELNO", Tools.trim(tmps[c++]));
				check.set("REMAIL", Tools.trim(tmps[c++]));
				check.set("RREG_ID", Tools.trim(tmps[c++]));

				check.set("BILLSEQ", Tools.trim(tmps[c++]));
				
				// The column after BILLSEQ is skipped unread when present, and each of the four
				// optional columns after it becomes "" when the row ends first.
				if(lsc > c) c++;
				
				if(lsc <= c) check.set("REPORT_AMEND_CODE", "");
				else check.set("REPORT_AMEND_CODE", Tools.trim(tmps[c++]));
				
				chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));
				// The sums become text here, so the 3500 above is stored as "3500"; checkData
				// compares these strings with SUPMONEY and TAXMONEY.
				check.set("sumSup", String.valueOf(sumSup));
				check.set("sumTax", String.valueOf(sumTax));
				
				result = true;
				sseq++;
				
				if(lsc <= c) check.set("USER_SET_DIV", "");
				else check.set("USER_SET_DIV", Tools.trim(tmps[c++]));
				
				if(lsc <= c) check.set("USER_SET_VALUE", "");
				else check.set("USER_SET_VALUE", Tools.trim(tmps[c++]));
				
				if(lsc <= c) check.set("REPORT_EXCEPT_YN", "");
				else check.set("REPORT_EXCEPT_YN", Tools.trim(tmps[c++]));

				
				// The reset comes after the sums are stored, which keeps them per document;
				// without it the next document's totals would include this one's items.
				sumSup = 0; sumTax = 0;
				
				PB.setBILLSEQ(check.getString("BILLSEQ"));
				PB.setBILLTYPE(check.getString("BILLTYPE"));
				PB.setREVERSEYN(check.getString("REVERSEYN"));
				PB.setDT(check.getString("DT"));
				PB.setSUPMONEY(check.getString("SUPMONEY"));
				PB.setTAXMONEY( check.getString("TAXMONEY"));

				PB.setCASH( check.getString("CASH"));
				PB.setCHECKS(check.getString("CHECKS"));
				PB.setNOTE( check.getString("NOTE"));
				PB.setCREDIT(  check.getString("CREDIT"));
				PB.setGUBUN(check.getString("GUBUN"));
				PB.setTAXRATE(check.getString("TAXRATE"));
				PB.setBIGO( check.getString("BIGO"));
				PB.setREPORT_AMEND_CODE(check.getString("REPORT_AMEND_CODE"));
				
				PB.setUSER_SET_DIV( check.getString("USER_SET_DIV"));
				PB.setUSER_SET_VALUE(check.getString("USER_SET_VALUE"));
				PB.setREPORT_EXCEPT_YN(  check.getString("REPORT_EXCEPT_YN"));

				PB.setSVENDERNO(  check.getString("SVENDERNO"));
				PB.setSREG_ID(check.getString("SREG_ID"));
				PB.setSCOMPANY( check.getString("SCOMPANY"));
				PB.setSUPTAE(  check.getString("SUPTAE"));
				PB.setSUPJONG( check.getString("SUPJONG"));
				PB.setSADDRESS( check.getString("SADDRESS") + " " + check.getString("SADDRESS2"));
				PB.setSCEONAME( check.getString("SCEONAME"));
				PB.setSUSER( check.getString("SUSER"));
				PB.setSTELNO( check.getString("STELNO"));
				PB.setSEMAIL( check.getString("SEMAIL"));
				PB.setSIDTYPE(check.getString("SIDTYPE"));
				PB.setSENDID( check.getString("SENDID"));
				PB.setRVENDERNO( check.getString("RVENDERNO"));
				PB.setRREG_ID(check.getString("RREG_ID"));
				PB.setRCOMPANY(  check.getString("RCOMPANY"));
				PB.setRUPTAE( check.getString("RUPTAE"));
				PB.setRUPJONG( check.getString("RUPJONG"));
				PB.setRADDRESS( check.getString("RADDRESS") + " " + check.getString("RADDRESS2"));
				PB.setRCEONAME( check.getString("RCEONAME"));
				PB.setRUSER( check.getString("RUSER"));
				PB.setRTELNO( check.getString("RTELNO"));
				PB.setREMAIL( check.getString("REMAIL"));
				PB.setRIDTYPE(  check.getString("RIDTYPE"));
				PB.setRECVID( check.getString("RECVID"));
				
				
				plusDataVector.add( PB);
			}	
		}

		return plusDataVector;
	}
	
	/**
	 * 아이템의 값들을 체크한다.
	 * 
	 * @param check
	 * @return
	 */
	public synchronized boolean checkItem(Data check)
	{
		// Every test runs even after a failure, so one call can report several problems, and the
		// result is false if any failed. It reads the unsuffixed item keys that getTranDetailCsv
		// puts in chkitem, plus SEQ for the error report.
		boolean dataIntegrity = true;
		String fidx = null
			   ,colseq = null
			   ,btype = null 
			   ,itemdt = null
			   ,obj = null
			   ,unit = null
			   ,vlm = null
			   ,danga = null 
			   ,sup = null
			   ,tax = null
			   ;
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
		
		// A0, A1 작업종류는 거래일자에 월,일만 있어도 ok
		if("|A0|A1|".indexOf("|"+btype+"|") > -1)
		{
			// The pipes around btype make this an exact match: "A0" finds "|A0|", while "A" looks
			// for "|A|" and fails. Only these two types accept a month-day date.
			if(!Data_IntegrityCheck.checkYMD(itemdt) && !Data_IntegrityCheck.checkMD(itemdt))
			{
				errMsg = " 거래일자("+itemdt+")가 잘못 입력 되었거나 미입력 되었습니다.(YYYY-MM-DD 혹은 MM-DD)";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
		}
		
		else
		{
			if(!Data_IntegrityCheck.checkYMD(itemdt))
			{
				errMsg = " 거래일자("+itemdt+")가 잘못 입력 되었거나 미입력 되었습니다.(YYYY-MM-DD)";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
		}

		if(!Data_IntegrityCheck.checkObjLen(obj))
		{
			errMsg = " 품목("+obj+")이 잘못 입력 되었거나 미입력 되었습니다.(한글 최대 50자)";
			insertError(fidx, colseq, "1", errMsg);
			dataIntegrity = false;
		}
		
		if(!Data_IntegrityCheck.checkNumber(sup))
		{
			errMsg = " 공급가액("+sup+")이 잘못 입력 되었거나 미입력 되었습니다.";
			insertError(fidx, colseq, "1", errMsg);
			dataIntegrity = false;
		}
		
		if(!Data_IntegrityCheck.isAccount(btype))	 //계산서는 세액이 미입력일 수 있음
		{
			if(!Data_IntegrityCheck.checkNumber(tax))	
			{
				errMsg = " 세액("+tax+")이 잘못 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
		}

		// A true result from Tools.leng is treated as too long. The limits are 60 for UNIT, 18 for
		// DANGA, SUP and TAX, and 12 for VLM.
		if(Tools.leng(unit, 60)){
			errMsg = "규격은  한글30자, 영문(숫자)60자 까지만 입력이 가능합니다.";
			insertError(fidx, colseq, "1", errMsg);
			dataIntegrity = false;
		}

		if(Tools.leng(danga, 18)){
			errMsg = "단가는  숫자 18자(소수점포함) 까지만 입력이 가능합니다.";
			insertError(fidx, colseq, "1", errMsg);
			dataIntegrity = false;
		}

		if(Tools.leng(vlm, 12)){
			errMsg = "수량은  숫자 12자(소수점포함) 까지만 입력이 가능합니다.";
			insertError(fidx, colseq, "1", errMsg);
			dataIntegrity = false;
		}

		if(Tools.leng(sup, 18)){
			errMsg = "공급가액은  숫자 18자(소수점포함) 까지만 입력이 가능합니다.";
			insertError(fidx, colseq, "1", errMsg);
			dataIntegrity = false;
		}

		if(Tools.leng(tax, 18)){
			errMsg = "세액은  숫자 18자(소수점포함) 까지만 입력이 가능합니다.";
			insertError(fidx, colseq, "1", errMsg);
			dataIntegrity = false;
		}
		
		
		return dataIntegrity;
		
		
	}
	
	
	
	/**
	 * 신규 품목Data 의 값들을 체크한다.
	 * 
	 * @param check
	 * @return
	 */
	public synchronized boolean checkNewItem(Data check)
	{
		// Walks the numbered item keys from _1 upward and stops at the first blank BILLTYPE_n, so
		// a gap ends the walk and later items go unchecked. The keys match what getTaxCsv_V1 and
		// getTaxCsv put in chkitem. All tests run for every item, and the result is false if any
		// failed.
		boolean dataIntegrity = true;
		String fidx = null
			   ,colseq = null
			   ,btype = null 
			   ,obj = null
			   ,itemdt = null
			   ,vlm = null
			   ,danga = null 
			   ,sup = null
			   ,tax = null
			   ,unit = null
			   ,bigo = null
			   ,racd = null
			   ,itemCnt = null
			   ;
		int i = 1;
		
		while(true)
		{
			
			fidx = check.getString("FILESEQ");
			colseq = check.getString("SEQ");
			btype = check.getString("BILLTYPE_"+i);
			
			if(Tools.isNS(btype)) break;
			
			obj = check.getString("OBJ_"+(i));
			itemdt = check.getString("ITEMDT_"+(i));
			vlm = check.getString("VLM_"+(i));
			unit = check.getString("UNIT_"+(i));
			danga = check.getString("DANGA_"+(i));
			sup = check.getString("SUP_"+(i));
			tax = check.getString("TAX_"+(i));
			// This post-increment is the only place i advances, so it must stay ahead of the
			// continue below, or a skipped item would repeat forever.
			bigo = check.getString("BIGO_"+(i++));

			racd = check.getString("REPORT_AMEND_CODE");
			itemCnt = check.getString("ITEMCNT");
			
			// An item with OBJ, ITEMDT and SUP all blank is passed over without error, as an empty
			// slot.
			if(Tools.isNS(obj) && Tools.isNS(itemdt) && Tools.isNS(sup)) continue;
			
			// Both date tests always run, so one bad date can produce two errors, one from
			// checkYMD and one from Tools.isValidDate.
			if(!Data_IntegrityCheck.checkYMD(itemdt))
			{
				errMsg = "품목의 거래일자("+itemdt+")가 잘못 입력 되었거나 미입력 되었습니다.(YYYY-MM-DD)";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(!Tools.isValidDate(itemdt,"yyyy-MM-dd"))
			{
				errMsg = "품목의 거래일자("+itemdt+")가 유효하지 않습니다.)";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(!Data_IntegrityCheck.checkObjLen(obj))
			{
				errMsg = "품목("+obj+")이 잘못 입력 되었거나 미입력 되었습니다.(한글 최대 50자)";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			if(!Data_IntegrityCheck.checkNumber(sup))
			{
							// A rejected SUP gets a more specific message when it contains a dot;
							// TAX below follows the same rule.
							if(Tools.isIN(sup, "."))
							{
								errMsg = "공급가액("+sup+")에는 소수점을 입력할 수 없습니다.";
							}
							else
							{
								errMsg = "공급가액("+sup+")이 잘못 입력 되었거나 미입력 되었습니다.";
							}						
							insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//계산서일 경우 세액은 미입력해도 허용 !!
					if(!Data_IntegrityCheck.isAccount(btype))
					{
				if(!Data_IntegrityCheck.checkNumber(tax))
				{
								if(Tools.isIN(tax, "."))
								{
									errMsg = "세액("+tax+")에는 소수점을 입력할 수 없습니다.";
								}
								else
								{
									errMsg = "세액("+tax+")이 잘못 입력 되었거나 미입력 되었습니다.";
								}							
								insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
	    	}

			if(!Tools.isNS(racd))
			{
				// The code test is a substring search, so "03" and "04" match, and so do shorter
				// values such as "0" or "3". For these codes at least one of SUP or TAX must
				// contain '-': "-1000" with "-100" passes, "1000" with "100" fails.
				if("|03|04|".indexOf(racd)>-1)
				{
					if(sup.indexOf('-') < 0 && tax.indexOf('-') < 0)
					{
						errMsg = "수정 사유 코드가 03이거나 04 인 경우에는  마이너스 세금계산서만 발행 할 수 있습니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}
				if("|05|".indexOf(racd)>-1)
				{
					// Code 05 needs TAX to be exactly "0"; "0.00" or a blank TAX fails.
					if("0".equals(tax) == false)
					{
						errMsg = "수정 사유 코드가 05 인 경우에는  영세 세금계산서만 발행 할 수 있습니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}
			}

			// A true checkRound result counts as an error, for VLM and DANGA alike.
			if(Data_IntegrityCheck.checkRound(vlm, 2))
			{
				errMsg = "수량은 숫자(소수점 2자리 까지)만 입력 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Data_IntegrityCheck.checkRound(danga, 2))
			{
				errMsg = "단가는 숫자(소수점 2자리 까지)만 입력 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			// The parsers here never set ITEMCNT, since getTaxCsv skips that column, so this test
			// applies only when a caller supplies the key; a non-numeric value throws
			// NumberFormatException out of this method.
			if(!Tools.isNS(itemCnt))
			{
				if(Integer.parseInt(itemCnt) > 99)
				{
					errMsg = "품목은 최대 99개 까지 입력 가능합니다.";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
			}

			if(Tools.leng(unit, 60))
			{
				errMsg = "규격은  한글30자, 영문(숫자)60자 까지만 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}


			// Item notes allow up to 100, by the same Tools.leng rule as the other length tests.
			if(Tools.leng(bigo, 100))
			{
				errMsg = "품목 별 비고는  한글50자, 영문(숫자)100자 까지만 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(danga, 18)){
				errMsg = "단가는  숫자 18자(소수점포함) 까지만 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			if(Tools.leng(vlm, 12)){
				errMsg = "수량은  숫자 12자(소수점포함) 까지만 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(sup, 18)){
				errMsg = "공급가액은  숫자 18자까지만 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(tax, 18)){
				errMsg = "세액은  숫자 18자까지만 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

		}
		return dataIntegrity;
		
	}
	
	/**
	 * Every check in this class calls it with type "1" and with FILESEQ and SEQ from the Data
	 * being checked. It is static and synchronized, so calls from all instances take the class
	 * lock.
	 */
	public static synchronized void insertError(String fileseq, String seq, String type, String errorMsg)
	{
	}

	
	/**
	 * 헤더의 값들을 체크한다.
	 * 
	 * @param check
	 * @return
	 */
	public synchronized boolean checkData(Data check)
	{
		// Runs every header test even after a failure and returns false if any failed. Its
		// messages go to the local errMsg, so getError does not see them. The whole body sits in a
		// try: an exception from any helper is logged, the remaining tests are skipped and the
		// result is false.
		boolean dataIntegrity = true;
		String errMsg = null
			   ,fidx = null
			   ,colseq = null
			   	,bseq = null
			   ,sven = null
			   	,rven = null
			   		,smail = null
			   		,rmail = null
			   ,rvyn = null
			   ,btype = null 
			   ,dt = null
			   ,trate = null 
			   ,gubun = null
			   ,smon = null
			   ,tmon = null
			   ,cash = null 
			   ,chk = null
			   ,note = null
			   ,crdt = null
			   
			   ,rid = null
			   ,sid = null
			   ,sidtype = null
			   ,ridtype = null
			   		,suser = null
			   		,ruser = null
			   		,stel = null
			   		,rtel = null
			   		,sumSup = null
			   		,sumTax = null			   		
			   ,scompany = null
			   ,sceoname = null
			   ,suptae = null
			   ,supjong = null
			   ,saddr = null
			   ,saddr2 = null
			   ,sdivision = null
			   
			   ,rcompany = null
			   ,rceoname = null
			   ,ruptae = null
			   ,rupjong = null
			   ,raddr = null
			   ,raddr2 = null
			   ,rdivision = null
			   
			   ,bigo = null
			   ,dn = null
			   
			   ,racd = null
			   
			   ,SREG_ID = null
			   ,RREG_ID = null
			   ,set_div = null
			   ,set_value = null
			   ,report_except_yn = null
				   ;
		try
		{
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
			// These are the item totals under the keys getTranDetailCsv uses for them; they are
			// compared as text with SUPMONEY and TAXMONEY further down.
			sumSup = check.getString("sumSup");
			sumTax = check.getString("sumTax");
			
			scompany = check.getString("SCOMPANY");
			sceoname = check.getString("SCEONAME");
			suptae = check.getString("SUPTAE");
			supjong = check.getString("SUPJONG");
			saddr = check.getString("SADDRESS");
			saddr2 = check.getString("SADDRESS2");
			sdivision = check.getString("SDIVISION");
			
			rcompany = check.getString("RCOMPANY");
			rceoname = check.getString("RCEONAME");
			ruptae = check.getString("RUPTAE");
			rupjong = check.getString("RUPJONG");
			raddr = check.getString("RADDRESS");
			raddr2 = check.getString("RADDRESS2");
			rdivision = check.getString("RDIVISION");
			
			bigo = check.getString("BIGO");
			dn = check.getString("DN");
			
			racd = check.getString("REPORT_AMEND_CODE");
			
			SREG_ID = check.getString("SREG_ID");
			RREG_ID = check.getString("RREG_ID");
			set_div = check.getString("USER_SET_DIV");
			set_value = check.getString("USER_SET_VALUE");
			report_except_yn = check.getString("REPORT_EXCEPT_YN");
			
			// The type flags are worked out once from BILLTYPE and steer the type-specific tests
			// below.
			boolean isPriv = Tools.isIN("61|62", btype);
			boolean isEMail = Data_IntegrityCheck.isEmail(btype);
			boolean isRecpt = Data_IntegrityCheck.isReceipt(btype);
			boolean isDetail = Data_IntegrityCheck.isDetail(btype);
			boolean isAccount = Data_IntegrityCheck.isAccount(btype);
			boolean isRevers = false;

			// For these types ridtype is forced to "S" inside this method only, which can later
			// let a blank RECVID pass the receiver id test; the Data map itself is not changed.
			if (Tools.isIN("11|21|31|41|51|61|62", btype)) {
				ridtype = "S";
			}

			// Each length test treats a true Tools.leng result as too long, and the Korean message
			// states the limit.
			if(Tools.leng(sid, 20)){
				errMsg = "공급자 아이디는  영문 및 숫자(20자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(scompany, 70)){
				errMsg = "공급자 상호는 한글(35자), 영문 및 숫자(70자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			
			if(Tools.leng(sceoname, 30)){
				errMsg = "공급자 대표자명은  한글(15자), 영문 및 숫자(30자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			
			if(Tools.leng(suptae, 40)){
				errMsg = "공급자 업태는  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(supjong, 40)){
				errMsg = "공급자 업종은  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(saddr, 150)){
				errMsg = "공급자 주소는  한글(75자), 영문 및 숫자(150자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(saddr2, 150)){
				errMsg = "공급자 주소는  한글(75자), 영문 및 숫자(150자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(suser, 30)){
				errMsg = "공급자 담당자명은  한글(15자), 영문 및 숫자(30자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			
			if(Tools.leng(sdivision, 40)){
				errMsg = "공급자 담당자 부서명은  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			

			if(Tools.leng(stel, 20)){
				errMsg = "공급자 담당자 전화번호는 숫자(20자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(smail, 40)){
				errMsg = "공급자 담당자 이메일은   영문 및 기호, 숫자(40자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(SREG_ID, 4)){
				errMsg = "공급자 종코드는  숫자(4자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			
			if(Tools.leng(rid, 20)){
				errMsg = "공급받는자 아이디는  영문 및 숫자(20자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(rcompany, 70)){
				errMsg = "공급받는자 상호는  한글(35자), 영문 및 숫자(70자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(rceoname, 30)){
				errMsg = "공급받는자 대표자명은  한글(15자), 영문 및 숫자(30자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			
			if(Tools.leng(ruptae, 40)){
				errMsg = "공급받는자 업태는  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(rupjong, 40)){
				errMsg = "공급받는자 업종은  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(raddr, 150)){
				errMsg = "공급받는자 주소는  한글(75자), 영문 및 숫자(150자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(raddr2, 150)){
				errMsg = "공급받는자 주소는  한글(75자), 영문 및 숫자(150자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(rdivision, 40)){
				errMsg = "공급받는자 담당자 부서명은  한글(20자), 영문 및 숫자(40자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			if(Tools.leng(ruser, 30)){
				errMsg = "공급받는자 담당자명은  한글(15자), 영문 및 숫자(30자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			if(Tools.leng(rtel, 20)){
				errMsg = "공급받는자 담당자 전화번호는  한글(10자), 영문 및 숫자(20자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(rmail, 40)){
				errMsg = "공급받는자 담당자 이메일은   영문 및 기호, 숫자(40자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(RREG_ID, 4)){
				errMsg = "공급받는자 종코드는  숫자(4자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			if(Tools.leng(smon, 18)){
				errMsg = "총 공급가액("+smon+")은 18자리를 초과 입력 할수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Tools.leng(tmon, 18)){
				errMsg = "총 세액("+tmon+")을 18자리를 초과 입력 할수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(cash, 18)){
				errMsg = "현금지급액("+cash+")은 18자리를 초과 입력 할수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(chk, 18)){
				errMsg = "수표지급액("+chk+")은 18자리를 초과 입력 할수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(note, 18)){
				errMsg = "어음지금액("+note+")은 18자리를 초과 입력 할수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(crdt, 18)){
				errMsg = "외상 미수금("+crdt+")은 18자리를 초과 입력 할수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			// BILLSEQ is required and passed to checkBillSeq only when the IGNOREDUP setting
			// converts to true through Tools.sTob; otherwise a blank BILLSEQ passes.
			if(Tools.sTob(SysInit.getIGNOREDUP()))
			{
				if(Tools.isNS(bseq) || !Data_IntegrityCheck.checkBillSeq(bseq))
				{
					errMsg = "고유번호("+bseq+") 가 잘못 입력 되었거나  미입력 되었습니다.(최대 25자)";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
			}
			
			if(Tools.leng(bigo, 100)){
				errMsg = "비고는   한글(50자), 영문 및 숫자(100자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			

			if(Tools.leng(set_div, 4)){
				errMsg = "검색 구분코드는  영문, 숫자(4자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Tools.leng(set_value, 50)){
				errMsg = "검색 값은   한글(25자), 영문 및 숫자(50자)까지 입력이 가능합니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//작업종류 
			if(!Data_IntegrityCheck.checkDocType(btype))
			{
				errMsg = "작업종류("+btype+")가 잘못 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//역발행 여부
			if(!Data_IntegrityCheck.checkReverse(rvyn))
			{
				errMsg = "역발행 여부("+rvyn+")가 잘못 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			else
			{
				// isRevers is set only when REVERSEYN passes checkReverse; the receiver id test
				// reads it later.
				isRevers = Data_IntegrityCheck.isReverse(rvyn);
			}
			
			
			//수정사유코드
			if(Data_IntegrityCheck.checkREPORT_AMEND_CODE(racd))
			{
				// Unlike most helpers here, checkREPORT_AMEND_CODE returning true marks the code
				// as wrong.
				errMsg = "수정 사유 코드("+racd+")가 올바르지 않습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			// chkAmdMoney returns either a ready message, which is reported as is, or null when
			// the total fits the code.
			if((errMsg = Data_IntegrityCheck.chkAmdMoney(racd, Tools.sTol(smon))) != null)
			{
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			//세율 종류
			
			if(Data_IntegrityCheck.checkTAXRATE(trate))
			{
				// This is reached only after TAXRATE passes checkTAXRATE. Example: for a type
				// accepted by isTax, TAXRATE "0" with TAXMONEY "0" fails, "1" with TAXMONEY "500"
				// fails, and "2" or "4" fail whatever the tax.
				if(Data_IntegrityCheck.isTax(btype))
				{
					if("|2|4|".indexOf("|"+trate+"|")>-1)
					{
						errMsg = "세금계산서 종류는 세율에 "+trate+"가 들어갈수 없습니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
					else if(Tools.isIN("|1|", "|"+trate+"|") && Tools.sTol(tmon) != 0)
					{
						errMsg = "세금계산서의 세율코드가 영세[1]인 경우에는 세액이 0 이어야 합니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
					else if(Tools.isIN("|0|", "|"+trate+"|") && Tools.sTol(tmon) == 0)
					{
						errMsg = "세금계산서의 세율코드가 과세[0]인 경우에는 세액 0 원이 들어갈수 없습니다 .";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}
				else if(isAccount)
				{
					if("|0|1|3|".indexOf("|"+trate+"|")>-1)
					{
						errMsg = "계산서 종류는 세율에 "+trate+"가 들어갈수 없습니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}
				//입금표는 세율정보에 9가 들어와야 함.
				else if(Tools.isIN("|80|81|", btype))
				{
					if("9".equals(trate) == false)
					{
						errMsg = "입금표의 세율구분에 9만 들어갈수 있습니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}
					
			}
			else
			{
				errMsg = "세율 종류("+trate+")가 잘못 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			
			//영수 청구 종류 : A0, A1 작업종류는 체크하지 않음
			if(!"|A0|A1|".contains(btype) && !Data_IntegrityCheck.checkGUBUN(gubun))
			{
				// The A0/A1 exemption uses contains, so any BILLTYPE found inside "|A0|A1|" skips
				// the GUBUN test.
				errMsg = "영수 청구 종류("+gubun+")가 잘못 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			//작성일 체크
		
			if(!Data_IntegrityCheck.checkYMD(dt))
			{
				errMsg = "작성일("+dt+")이 잘못 입력 되었거나 미입력 되었습니다.(YYYY-MM-DD).";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(!Tools.isValidDate(dt, "yyyy-MM-dd"))
			{
				errMsg = "작성일("+dt+")이 올바른 날짜가 아닙니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			//영수증은 미래 날짜 체크에서 제외
			if(isRecpt == false && Data_IntegrityCheck.checkYMDValue(dt))
			{
				// A true checkYMDValue result is reported as a future date; receipt types are
				// exempt from this test.
				errMsg = "작성일("+dt+")이 유효하지 않습니다.\n(오늘 날짜를 기준으로 미래의 날짜로 작성 할수 없음)";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
				//공급가액 
				if(!Data_IntegrityCheck.checkNumber(smon))
				{
					if(Tools.isIN(smon, "."))
					{
						errMsg = "총 공급가액("+smon+")에는 소수점을 입력할 수 없습니다.";
					}
					else
					{
						errMsg = "총 공급가액("+smon+")이 숫자가 아닌 문자가 입력 되었거나 미입력 되었습니다.";
					}
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
				
				//계산서는 총세액이 없어도 OK
				if(!isDetail && !isAccount)
				{
					// TAXMONEY may be blank for detail and account types; all other types need it
					// to pass checkNumber.
					if(!Data_IntegrityCheck.checkNumber(tmon))
					{
						if(Tools.isIN(tmon, "."))
						{
							errMsg = "총 세액("+tmon+")에는 소수점을 입력할 수 없습니다.";
						}
						else
						{
							errMsg = "총 세액("+tmon+")에 숫자가 아닌 문자가 입력 되었거나 미입력 되었습니다.";
						}
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}
				
				//sign 체크 "-" 을 체크함
				if(!"0".equals(smon) && "0".equals(tmon) == false)
				{
					// This runs only when neither total is exactly "0", and it compares where '-'
					// sits: "-1000" and "-100" both give 0 and pass, while "1000" gives -1 against
					// the 0 of "-100" and fails.
					if(smon.indexOf('-') != tmon.indexOf('-'))
					{
						errMsg = "총 공급가액("+smon+") 과 총 세액("+tmon+")의 부호가  틀리게 입력 되어 있습니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}
				
				
				//수정 사유 코드가 03 또는 04 인 경우에는 마이너스 세금계산서 
				if(!Tools.isNS(racd))
				{
					// Same substring rule as in checkNewItem: for codes 03 and 04 at least one
					// total must carry '-', and for 05 TAXMONEY must be exactly "0".
					if("|03|04|".indexOf(racd)>-1)
					{
						if(smon.indexOf('-') < 0 && tmon.indexOf('-') < 0)
						{
							errMsg = "수정 사유 코드가 03이거나 04 인 경우에는  마이너스 세금계산서만 발행 할 수 있습니다.";
							insertError(fidx, colseq, "1", errMsg);
							dataIntegrity = false;
						}
					}
					if("|05|".indexOf(racd)>-1)
					{
						if("0".equals(tmon) == false)
						{
							errMsg = "수정 사유 코드가 05 인 경우에는  영세 세금계산서만 발행 할 수 있습니다.";
							insertError(fidx, colseq, "1", errMsg);
							dataIntegrity = false;
						}
					}
				}
			
			//현금 
			if(Tools.isNaN(cash) && !Tools.isNS(cash)){
				// Only non-blank payment fields are tested; a blank one passes.
				errMsg = "현금지급액("+cash+")에 숫자가 아닌 문자가 입력 되어 있습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//수표 
			if(Tools.isNaN(chk) && !Tools.isNS(chk)){
				errMsg = "수표지급액("+chk+")에 숫자가 아닌 문자가 입력 되어 있습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//어음 
			if(Tools.isNaN(note) && !Tools.isNS(note)){
				errMsg = "어음지금액("+note+")에 숫자가 아닌 문자가 입력 되어 있습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//미수금
			if(Tools.isNaN(crdt) && !Tools.isNS(crdt)){
				errMsg = "외상 미수금("+crdt+")에 숫자가 아닌 문자가 입력 되어 있습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//결재방법별 금액이 입력된 경우 총합계금액과 일치하는지?
				long lsumPayMethod = Tools.sTol(cash)
							   + Tools.sTol(chk)
							   + Tools.sTol(note)
							   + Tools.sTol(crdt);
				
				// Example: SUPMONEY 10000 and TAXMONEY 1000 give 11000. CASH 5000 with CREDIT 6000
				// also gives 11000 and passes, while CASH 5000 alone fails. When the four payment
				// fields convert to a total of 0, the comparison is skipped.
				long ltotMoney = Tools.sTol(smon) + Tools.sTol(tmon);
				
				if(lsumPayMethod != 0)
				{
					if(ltotMoney != lsumPayMethod)
					{
						errMsg = "총합계금액(총공급가액+총세액)과 결재방법 별 합계금액이 일치하지 않습니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}

			//1.공급자 사업자
			if(!Data_IntegrityCheck.workCheck(sven))
			{
				errMsg = "공급자 사업자 번호("+sven+")가 잘못 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//2.공급자 아이디
			if(!Tools.isIN("Y1|Z1", btype))
			{
				// Types Y1 and Z1 need no sender id type; for the others, a blank one or one for
				// which isSendID returns a negative value is refused.
				if(Tools.isNS(sidtype) || Data_IntegrityCheck.isSendID(sidtype) < 0)
				{
					errMsg = "공급자 아이디 구분("+sidtype+")이  잘못 입력 되었거나  미입력 되었습니다.(S 혹은 I)";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
			}
			
			if(Data_IntegrityCheck.isSkip(scompany))
			{
				errMsg = "공급자 회사명이 점으로 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			if(Data_IntegrityCheck.isSkip(sceoname))
			{
				errMsg = "공급자 대표자명이 점으로 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			//2.1.공급자 주소
			if(Data_IntegrityCheck.specialChar(saddr+saddr2))
			{
				// The two address parts are joined before the special-character test, so such a
				// character in either part fails it.
				errMsg = "공급자 주소에 특수문자가 들어갈 수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			if(Data_IntegrityCheck.isRegid(SREG_ID))
			{
				errMsg = "국세청 등록 종코드("+SREG_ID+")가 잘못 입력되었습니다.(숫자 4자)";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			

			
			//6.공급받는자 사업자 
			if(isPriv)
			{
				if(!Data_IntegrityCheck.juminCheck(rven))
				{
					errMsg = "공급받는자 주민등록번호("+rven+")가 잘못 입력 되었거나 미입력 되었습니다.";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
			}
			else
			{
				if(!Data_IntegrityCheck.workCheck(rven))
				{
					errMsg = "공급받는자 사업자 번호("+rven+")가 잘못 입력 되었거나 미입력 되었습니다.";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
			}
			

			if(Data_IntegrityCheck.isSkip(rceoname))
			{
				errMsg = "공급받는자 대표자명이 점으로 입력 되었거나 미입력 되었습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			//6.1.공급받는자 주소
			
			if(Data_IntegrityCheck.specialChar(raddr+raddr2))
			{
				errMsg = "공급받는자 주소에 특수문자가 들어갈 수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}

			
			//역발행 요청 불가능한 문서 
			if(isEMail && Data_IntegrityCheck.checkReverse(btype,rvyn))
			{
				errMsg = "이메일 발행 문서의 경우 역발행은 할 수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			
			
			if(Data_IntegrityCheck.isRegid(RREG_ID))
			{
				errMsg = "국세청 등록 종코드("+RREG_ID+")가 잘못 입력되었습니다.(숫자 4자)";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;
			}
			

			//개인(61, 62)이 아닌 경우 공급받는자 정보 체크
			if(isPriv == false)
			{
				if(isEMail)
				{
					// For e-mail types only the receiver company is required; the other types go
					// through the id type, id and company rules below.
					if(Data_IntegrityCheck.isSkip(rcompany))
					{
						errMsg = "이메일 발행 문서의 경우 공급받는자 회사명은 필수 입력입니다.";
						insertError(fidx, colseq, "1", errMsg);
						dataIntegrity = false;
					}
				}	
				else
				{
					if(isEMail == false)
					{	
						
						// 10, 20, 30, 40, 50 작업종류일 경우 공급받는자 아이디구분 체크
						if(Tools.isIN("10|20|30|40|50", btype))
						{						
							if(Tools.isNS(ridtype) || !Tools.isIN("I|S", ridtype))
							{
								errMsg = "공급받는자 아이디 구분("+ridtype+")이  잘못 입력 되었거나  미입력 되었습니다.(S 혹은 I)";
								insertError(fidx, colseq, "1", errMsg);
								dataIntegrity = false;
							}
						}
						
						if(Tools.isIN("Y1|Z1", btype) == false)
						{
							if("S".equals(ridtype) == false && Tools.isNS(rid))
							{
								// A blank RECVID is refused unless ridtype is "S", and that
								// includes the "S" forced near the top for some types.
								errMsg = "공급받는자 아이디가 미입력 되었습니다.";
								insertError(fidx, colseq, "1", errMsg);
								dataIntegrity = false;	
							}
						
							if(isRevers && "I".equals(ridtype) && Tools.isNS(rid))
							{
								errMsg = "공급받는자 아이디가 미입력 되었습니다.";
								insertError(fidx, colseq, "1", errMsg);
								dataIntegrity = false;	
							}
						}
						
						if(Data_IntegrityCheck.isSkip(rcompany))
						{
							errMsg = "공급받는자 회사명이 점으로 입력 되었거나 미입력 되었습니다.";
							insertError(fidx, colseq, "1", errMsg);
							dataIntegrity = false;
						}
					}	
				}
			}

			//21.계산서항목 체크
			if(isAccount)
			{
				//21.1.계산서는 공급가액과 아이템의 합계금액이 일치해야됨.
				if(!sumSup.equals(smon))
				{
					// sumSup and SUPMONEY are compared as text: items summed to "3500" match
					// SUPMONEY "3500" but not "03500".
					errMsg = "품목별 공급가액의 합계와 총공급가액이 일치하지 않습니다.";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
				//21.2.계산서는 세액이 없음.
				if( Tools.sToi(sumTax) > 0
					||Tools.sToi(tmon) > 0)
				{
					// Any positive item tax total or TAXMONEY, as converted by Tools.sToi, is
					// refused for account types; zero or a negative value passes.
					errMsg = "계산서는 세액을 입력할 수 없습니다.";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
			}
			//영수증이 아닐 경우에는 총공급가액, 총세액의 계산오류가 없어야됨.
			else if(isRecpt == false)
			{
				if(!sumSup.equals(smon))
				{
					// Documents that are neither account types nor receipts must match both totals
					// exactly as text; receipts skip both comparisons.
					errMsg = "품목별 공급가액의 합계와 총공급가액이 일치하지 않습니다.";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
				
				if(!sumTax.equals(tmon))
				{
					errMsg = "품목별 세액의 합계와 총세액이 일치하지 않습니다.";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
			}

			//인수증 작업종류 일때는 인수증납품번호(Delivery Note)가 필수
			if("|A0|A1|".indexOf(btype) >-1)
			{
				if(Tools.isNS(dn))
				{
					// The A0/A1 test here is a substring search, so DN is also required for any
					// BILLTYPE found inside "|A0|A1|".
					errMsg = "인수증 납품번호(D/N)가 미입력 되었습니다.";
					insertError(fidx, colseq, "1", errMsg);
					dataIntegrity = false;
				}
			}
			//국세청 신고대상 제외 여부가 Y, N, A 가 아닌경우
			if(!Tools.isIN("Y|N|A", report_except_yn) && !Tools.isNS(report_except_yn))
			{
				// A blank REPORT_EXCEPT_YN passes; any other value must be Y, N or A.
				errMsg = "국세청 신고 제외 여부는 Y,N,A 이외 다른 값은 입력 할수 없습니다.";
				insertError(fidx, colseq, "1", errMsg);
				dataIntegrity = false;	
			}
			
		}
		catch(Exception e)
		{
			// The insertError calls made before the exception still stand, and the caller sees
			// false.
			Logwriter.printException(e);
			dataIntegrity = false;
		}
		return dataIntegrity;
	}
	
}
