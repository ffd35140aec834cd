/*
 * Turns spreadsheet rows read through ExcelCtrl into PlusBean records, one per bill. Each record
 * carries header amounts, sender and receiver details, and line items added through addItem. Three
 * sheet layouts are supported: two keep each bill on one row (fixed item groups, or item groups
 * bounded by "S" and "E" markers), and one spreads a bill over H, P and T rows. Every method first
 * drops trailing rows whose columns 0 to 5 are all blank. Each call builds and returns its own
 * Vector, and no state is kept between calls.
 */
package kr.co.syritro.SendPlus.client.control;

import java.util.Vector;

import kr.co.syritro.SBAgent.client.common.skill.Data_IntegrityCheck;
import kr.co.syritro.SPTrans.Data.PlusBean;
import kr.co.syritro.sys.util.Data;
import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.excel.ExcelCtrl;

/**
 * Holds no fields, so every method works only on the ExcelCtrl and strings passed to it.
 */
public class FileDataParserXls {

	public FileDataParserXls(){
		
	}
	
	
	/**
	 * Reads the layout where each bill fills one row: BILLSEQ in column 0, header fields at fixed
	 * positions, then up to four item groups after RECVID. Returns one PlusBean per kept row, in
	 * sheet order.
	 */
	public Vector getTaxExcel_V1(ExcelCtrl ec, String filename, String fidx) throws Exception{
		Vector<PlusBean> plusDataVector = new Vector<PlusBean>();
		
		int 			iseq = 0;
		int 			c = 0;
		int 			lsc = 0;
		long 			item_seq = 0;
		int 			itmCnt = 1;
		long sumSup = 0;
		long sumTax = 0;
		// One past the last row index ExcelCtrl reports; the backward scan below lowers it.
		int totline = ec.getLastRowNum()+1;
		
		int 			itemCnt = 1; // 품목갯수(헤더에)

		Data check = null;
		Data chkitem = null;
		String tmpSUP = null;
		String tmpTAX = null;
		
		
		// Walks up from the bottom and stops at the first row with any of columns 0 to 5 filled.
		// Example: rows 0 to 9 with rows 8 and 9 blank leave totline at 8, so the forward loop
		// never sees them.
		for(int r=(totline-1);r>=0;r--) {
			if(Tools.isNS(ec.getString(r, 0)) && Tools.isNS(ec.getString(r, 1)) && Tools.isNS(ec.getString(r, 2)) && Tools.isNS(ec.getString(r, 3)) && Tools.isNS(ec.getString(r, 4)) && Tools.isNS(ec.getString(r, 5))){
				totline--;
				continue;
			} 
			break;
		}
		PlusBean PB = null;
    	// Visits rows top to bottom, and each row that survives the skips below yields exactly one
    	// PlusBean.
    	for(int r=0; r<totline; r++){
    		PB = new PlusBean(); // 리스트에 추가될 행단위 객체
			// Fresh Data objects per row, so no value from an earlier row can leak into this bill.
			check = new Data();
			chkitem = new Data();
    		c=0;
    		// lsc caps how far the item loop may read on this row.
    		lsc = ec.getLastCellNum(r);
    		
    		// Any row whose first cell contains "##" anywhere is passed over, whatever else it
    		// holds.
    		if(ec.getString(r,c).indexOf("##") > -1){
    			continue;
    		}
    		// Blank rows inside the sheet are skipped here, because the trailing trim only removes
    		// blank rows at the end.
    		if(Tools.isNS(ec.getString(r, 0)) && Tools.isNS(ec.getString(r, 1)) && Tools.isNS(ec.getString(r, 2))) {
    			continue;
    		}
    		// 헤더부분 조건문
    		check.set("FILENAME", filename);
			check.set("FILESEQ", ""+fidx);
			check.set("BILLSEQ",ec.getString(r,c++));
			check.set("BILLTYPE",ec.getString(r,c++));
			
			String tmpREVERSEYN = ec.getString(r,c++);
			// Only "Y" or "R" map to "R"; every other value, blank included, becomes "F".
			if("Y".equals(tmpREVERSEYN) || "R".equals(tmpREVERSEYN)){
				check.set("REVERSEYN","R");
			}else{
				check.set("REVERSEYN","F");
			}

			check.set("DT", Tools.getFormDate(ec.getString(r,c++), "yyyy-MM-dd"));
			tmpSUP = ec.getString(r,c++).replaceAll(",","");
			// Commas are stripped before the blank test, so "1,200,000" is stored as "1200000",
			// and an empty cell becomes "0".
			check.set("SUPMONEY", Tools.isNS(tmpSUP) ? "0" : tmpSUP);
			
			tmpTAX = ec.getString(r,c++).replaceAll(",","");
			// Column 11, TAXRATE, is read by a fixed index, not through c.
			if("1".equals(ec.getString(r, 11)) || "2".equals(ec.getString(r, 11))) {
				check.set("TAXMONEY","0"); // 11번 cell 값이 1 또는 2일 때
			}else{
				check.set("TAXMONEY", Tools.isNS(tmpTAX) ? "0" : tmpTAX);
			}
			// 1,2 는 부가세 상관없이 면세금 등 계산서
			
			check.set("CASH",ec.getString(r,c++).replaceAll(",",""));
			check.set("CHECKS",ec.getString(r,c++).replaceAll(",",""));
			check.set("NOTE",ec.getString(r,c++).replaceAll(",",""));
			check.set("CREDIT",ec.getString(r,c++).replaceAll(",",""));
			check.set("GUBUN",ec.getString(r,c++));
			check.set("TAXRATE",ec.getString(r,c++));
			check.set("BIGO",ec.getString(r,c++));
			
			check.set("REPORT_AMEND_CODE",ec.getString(r,c++));
			check.set("USER_SET_VALUE",ec.getString(r,c++));
			check.set("USER_SET_DIV",ec.getString(r,c++));
			check.set("REPORT_EXCEPT_YN",ec.getString(r,c++));
			
			check.set("SVENDERNO",ec.getString(r,c++));
			// Substring test on "|80|81|", so BILLTYPE "80" or "81" takes this branch. SREG_ID
			// then reads no cell, and SCOMPANY is read from the column SREG_ID would otherwise
			// occupy.
			if("|80|81|".indexOf(check.getString("BILLTYPE")) > -1){
				check.set("SREG_ID", "");
			}else{
				check.set("SREG_ID",ec.getString(r,c++));
			}
			check.set("SCOMPANY",ec.getString(r,c++));
			check.set("SUPTAE",ec.getString(r,c++));
			check.set("SUPJONG",ec.getString(r,c++));
			check.set("SADDRESS",ec.getString(r,c++));
			
			check.set("SCEONAME",ec.getString(r,c++));
			check.set("SUSER",ec.getString(r,c++));
			check.set("STELNO",ec.getString(r,c++));
			check.set("SEMAIL",ec.getString(r,c++));
			check.set("SIDTYPE",ec.getString(r,c++));
			check.set("SENDID",ec.getString(r,c++));
			
			// For ordinary types, SVENDERNO is column 17 and RECVID ends at column 40, so items
			// start at column 41. Types 80 and 81 skip both reg-id columns, so their items start
			// at 39.
			check.set("RVENDERNO",ec.getString(r,c++));
			// 80, 81 유형은 등록번호 칸이 없음
			if("|80|81|".indexOf(check.getString("BILLTYPE")) > -1){
				check.set("RREG_ID", "");
			}else{
				check.set("RREG_ID",ec.getString(r,c++));
			}
			check.set("RCOMPANY",ec.getString(r,c++));
			check.set("RUPTAE",ec.getString(r,c++));
			check.set("RUPJONG",ec.getString(r,c++));
			check.set("RADDRESS",ec.getString(r,c++));
			
			check.set("RCEONAME",ec.getString(r,c++));
			check.set("RUSER",ec.getString(r,c++));
			check.set("RTELNO",ec.getString(r,c++));
			check.set("REMAIL",ec.getString(r,c++));
			check.set("RIDTYPE",ec.getString(r,c++));
			check.set("RECVID",ec.getString(r,c++));
			
			
			// 영수증 빼고
			if(!Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE"))){
				chkitem.set("FILESEQ", ""+fidx);
				chkitem.set("REPORT_AMEND_CODE",check.getString("REPORT_AMEND_CODE"));
				itmCnt = 1;
    			// At most four groups (objItem 1 to 4), each checked against lsc only at its
    			// start. The body reads eight cells and the loop's own c++ skips one more, so
    			// groups are nine columns apart. Example: ordinary types read 41 to 48, skip 49,
    			// then read 50 to 57.
    			for(int objItem = 1; lsc > c && objItem < 5; objItem++, c++)
    			{
    				// A blank date cell at the start of a group ends the item list early, even if
    				// fewer than four groups were read.
    				if(Tools.isNS(ec.getString(r, c))) break;
    				System.out.println("c : " + c);
					System.out.println("lsc : " + lsc);
    				chkitem.set("ITEMDT_"+objItem,Tools.getFormDate(ec.getString(r, c++),"yyyy-MM-dd"));
    				chkitem.set("OBJ_"+objItem,ec.getString(r, c++));
    				chkitem.set("UNIT_"+objItem,ec.getString(r, c++));
    				chkitem.set("VLM_"+objItem,ec.getDoubleStr(r, c++).replaceAll(",",""));
    				chkitem.set("DANGA_"+objItem,ec.getDoubleStr(r, c++).replaceAll(",",""));
    				chkitem.set("SUP_"+objItem,ec.getString(r, c++).replaceAll(",",""));
    				chkitem.set("BILLTYPE_"+objItem,check.getString("BILLTYPE"));
    				// TAXRATE is still read from column 11 of the row. When it is "1" or "2", the
    				// item's tax cell is not read but is still stepped over, so BIGO stays
    				// aligned.
    				if("1".equals(ec.getString(r, 11)) || "2".equals(ec.getString(r, 11))) {
    					chkitem.set("TAX_"+objItem,"0"); // 11번 cell 값이 1 또는 2일 때
    					c++; // 한칸 건너 뛰기
    				}else{
    					chkitem.set("TAX_"+objItem,ec.getString(r, c++).replaceAll(",",""));
    				}
    				
    				chkitem.set("BIGO_"+objItem,ec.getString(r, c++));
    				
    				// Arguments go in the order date, name, unit, quantity, unit price, supply,
    				// tax, note. This order must match addItem's parameters.
    				PB.addItem(chkitem.getString("ITEMDT_"+objItem),
    						chkitem.getString("OBJ_"+objItem),
    						chkitem.getString("UNIT_"+objItem),
    						chkitem.getString("VLM_"+objItem),
    						chkitem.getString("DANGA_"+objItem),
    						chkitem.getString("SUP_"+objItem),
    						chkitem.getString("TAX_"+objItem),
    						chkitem.getString("BIGO_"+objItem));
    			}
			}
			
			// Copies every parsed header field from check into the bean; FILENAME and FILESEQ stay
			// in check only.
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
			PB.setSADDRESS(check.getString("SADDRESS"));
			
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
			PB.setRADDRESS(check.getString("RADDRESS"));
			
			PB.setRCEONAME(check.getString("RCEONAME"));
			PB.setRUSER(check.getString("RUSER"));
			PB.setRTELNO(check.getString("RTELNO"));
			PB.setREMAIL(check.getString("REMAIL"));
			PB.setRIDTYPE(check.getString("RIDTYPE"));
			PB.setRECVID(check.getString("RECVID"));
			
    		// Every row that reaches here is added, including receipts with no items.
    		plusDataVector.add(PB);
    	}
		return plusDataVector;
	}
	
	
	/**
	 * Reads the one-row layout that starts with BILLTYPE in column 0. For non-receipts, an items
	 * marker in column 5 opens eight-column item groups that end at an "E" cell, and the remaining
	 * header fields follow after that point.
	 */
	public Vector getTaxExcel(ExcelCtrl ec, String filename, String fidx) throws Exception{
		Vector<PlusBean> plusDataVector = new Vector<PlusBean>();
		
		
		
		String			items = null;
		String 			iteme = null;
		int 			cell = 0;
		int 			sseq = 0;
		int 			iseq = 0;
		int 			c = 0;
		int 			lsc = 0;
		long 			item_seq = 0;
		// Created once per call and shared by all rows: each row overwrites the keys it sets. A
		// key not set on a row keeps the last row's value.
		Data check = new Data();
		Data chkitem = new Data();
		int 			itmCnt = 1;
		long sumSup = 0;
		long sumTax = 0;
		int totline = ec.getLastRowNum()+1;
		
		for(int r=(totline-1);r>=0;r--) {
			if(Tools.isNS(ec.getString(r, 0)) && Tools.isNS(ec.getString(r, 1)) && Tools.isNS(ec.getString(r, 2)) && Tools.isNS(ec.getString(r, 3)) && Tools.isNS(ec.getString(r, 4)) && Tools.isNS(ec.getString(r, 5))){
				totline--;
				continue;
			} 
			break;
		}
		PlusBean PB = null;
    	for(int r=0; r<totline; r++){
    		PB = new PlusBean(); // 리스트에 추가될 행단위 객체
    		cell = 0;
    		sseq = 1;
    		c=0;
    		lsc = ec.getLastCellNum(r);
    		
    		// items and iteme are cleared per row; a stale "E" in iteme would otherwise end the
    		// next row's item loop before it reads any group.
    		items = null;
    		iteme = null;
    		
    		if(ec.getString(r,c).indexOf("##") > -1){
    			continue;
    		}
    		  
    		if(Tools.isNS(ec.getString(r, 0)) && Tools.isNS(ec.getString(r, 1)) && Tools.isNS(ec.getString(r, 2))) {
    			continue;
    		}
    		// 헤더부분 조건문
    		check.set("BILLTYPE", ec.getString(r,c++));
    		// Stored as read, with no Y/R-to-F normalization as in getTaxExcel_V1.
    		check.set("REVERSEYN", ec.getString(r,c++));
    		// The date comes from ExcelCtrl's date-cell reader with the given pattern, not from
    		// Tools.getFormDate.
    		check.set("DT", ec.getDateCellValue(r, c++, "yyyy-MM-dd"));
    		
    		
			String tmpSUP = ec.getString(r,c++).replaceAll(",","");
			check.set("SUPMONEY", Tools.isNS(tmpSUP) ? "0" : tmpSUP);
			
			String tmpTAX = ec.getString(r,c++).replaceAll(",","");
			// TAXRATE is the sixth column after the one that closes the items: "E" after groups
			// of eight from column 6, the column after a marker other than "S", or column 4 on a
			// receipt, which has neither.
			int rateCol = 4;
			if(!Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE"))) {
				rateCol = 6;
				while("S".equals(ec.getString(r, 5)) && rateCol < lsc && !"E".equals(ec.getString(r, rateCol))) rateCol += 8;
			}
			rateCol += 6;
			// Example: marker "S" in column 5 and "E" in column 14 gives rateCol 14 + 6 = 20, the
			// cell TAXRATE is later read from.
			if("1".equals(ec.getString(r, rateCol)) || "2".equals(ec.getString(r, rateCol))) {
				check.set("TAXMONEY","0"); // TAXRATE 값이 1 또는 2일 때
			}else{
				check.set("TAXMONEY", Tools.isNS(tmpTAX) ? "0" : tmpTAX);
			}
    		// 1,2 는 부가세 상관없이 면세금 등 계산서
    		
    		// 영수증 빼고
	    	if(!Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE"))){
				// Trimmed below, so a marker with surrounding spaces still counts as "S".
				check.set("items",ec.getString(r,c++)); // 이부분이 S 인 경우에만 아래 수행.
				items = check.getString("items");
				if(items != null) items = items.trim();

				if("S".equals(items)){
					itmCnt = 1;
					// Runs until the column after a group is "E", or until c reaches the row's
					// last cell when no "E" appears.
					while(lsc > c && !"E".equals(iteme))
					{
						iseq = 1;

						// Each group reads eight cells in order: date, name, unit, quantity, unit
						// price, supply, tax, note. Example: the first group reads columns 6 to
						// 13.
						chkitem.set("BILLTYPE_"+itmCnt, check.getString("BILLTYPE"));
						chkitem.set("ITEMDT_"+itmCnt, ec.getDateCellValue(r, c++, "yyyy-MM-dd"));
						chkitem.set("OBJ_"+itmCnt, ec.getString(r, c++));
						chkitem.set("UNIT_"+itmCnt, ec.getString(r, c++));
						chkitem.set("VLM_"+itmCnt, ec.getDoubleStr(r, c++).replaceAll(",", ""));
						chkitem.set("DANGA_"+itmCnt, ec.getDoubleStr(r, c++).replaceAll(",", ""));
						chkitem.set("SUP_" + itmCnt, ec.getString(r, c++).replaceAll(",", ""));
						
						if("1".equals(ec.getString(r, rateCol)) || "2".equals(ec.getString(r, rateCol))) {
	    					chkitem.set("TAX_"+itmCnt,"0"); // TAXRATE 값이 1 또는 2일 때
	    					// The tax cell is stepped over even when its value is replaced by "0",
	    					// keeping the group eight columns wide.
	    					c++;
	    				}else{
	    					chkitem.set("TAX_"+itmCnt,ec.getString(r, c++).replaceAll(",",""));
	    				}
						chkitem.set("BIGO_" + itmCnt, ec.getString(r, c++));

						PB.addItem(chkitem.getString("ITEMDT_"+itmCnt),
								chkitem.getString("OBJ_"+itmCnt),
	    						chkitem.getString("UNIT_"+itmCnt),
	    						chkitem.getString("VLM_"+itmCnt),
	    						chkitem.getString("DANGA_"+itmCnt),
	    						chkitem.getString("SUP_"+itmCnt),
	    						chkitem.getString("TAX_"+itmCnt),
	    						chkitem.getString("BIGO_"+itmCnt));

						itmCnt++;
						// Peeks at the column after the group without advancing c; if it is not
						// "E", that column becomes the next group's date.
						check.set("iteme",ec.getString(r,c));
						iteme = check.getString("iteme");
						if(iteme != null) iteme = iteme.trim();
					}
				}
				
				// This also runs when the marker is not "S", stepping over column 6. Receipts
				// never reach it, so their CASH sits at column 5.
				c++; // 마지막 E 때문에 증가
		}
    		check.set("sumSup",String.valueOf(sumSup));
    		check.set("sumTax",String.valueOf(sumTax));
    		
			// CASH starts wherever the item section ended: column 15 in the "E" at 14 example,
			// column 7 after a non-"S" marker, column 5 for receipts.
			check.set("CASH",ec.getString(r,c++).replaceAll(",",""));
			check.set("CHECKS",ec.getString(r,c++).replaceAll(",",""));
			check.set("NOTE",ec.getString(r,c++).replaceAll(",",""));
			check.set("CREDIT",ec.getString(r,c++).replaceAll(",",""));
			check.set("GUBUN",ec.getString(r,c++));
			check.set("TAXRATE",ec.getString(r,c++));
			check.set("SIDTYPE",ec.getString(r,c++));
			check.set("SENDID",ec.getString(r,c++));
			check.set("SVENDERNO",ec.getString(r,c++));
			check.set("SCOMPANY",ec.getString(r,c++));
			
			check.set("SCEONAME",ec.getString(r,c++));
			check.set("SUPTAE",ec.getString(r,c++));
			check.set("SUPJONG",ec.getString(r,c++));
			check.set("SADDRESS",ec.getString(r,c++));
			// Read separately, then joined to SADDRESS with a space when the bean is filled.
			check.set("SADDRESS2",ec.getString(r,c++));
			check.set("SUSER",ec.getString(r,c++));
			check.set("SDIVISION",ec.getString(r,c++));
			check.set("STELNO",ec.getString(r,c++));
			check.set("SEMAIL",ec.getString(r,c++));
			// 80, 81 유형은 등록번호 칸이 없음
			if("|80|81|".indexOf(check.getString("BILLTYPE")) > -1){
				check.set("SREG_ID", "");
			}else{
				check.set("SREG_ID",ec.getString(r,c++));
			}
			
			// When SREG_ID was not read for types 80 and 81, the receiver block begins one column
			// earlier.
			check.set("RIDTYPE",ec.getString(r,c++));
			check.set("RECVID",ec.getString(r,c++));
			check.set("RVENDERNO",ec.getString(r,c++));
			check.set("RCOMPANY",ec.getString(r,c++));
			check.set("RCEONAME",ec.getString(r,c++));
			
			check.set("RUPTAE",ec.getString(r,c++));
			check.set("RUPJONG",ec.getString(r,c++));
			check.set("RADDRESS",ec.getString(r,c++));
			check.set("RADDRESS2",ec.getString(r,c++));
			check.set("RUSER",ec.getString(r,c++));
			check.set("RDIVISION",ec.getString(r,c++));
			check.set("RTELNO",ec.getString(r,c++));
			check.set("REMAIL",ec.getString(r,c++));
			// 80, 81 유형은 등록번호 칸이 없음
			if("|80|81|".indexOf(check.getString("BILLTYPE")) > -1){
				check.set("RREG_ID", "");
			}else{
				check.set("RREG_ID",ec.getString(r,c++));
			}
			
			// In this layout BILLSEQ comes near the end of the row, not in column 0 as in
			// getTaxExcel_V1.
			check.set("BILLSEQ",ec.getString(r,c++));
			check.set("BIGO",ec.getString(r,c++));
			
			check.set("REPORT_AMEND_CODE",ec.getString(r,c++));
			sseq++;
			// Here USER_SET_DIV precedes USER_SET_VALUE, the reverse of getTaxExcel_V1's column
			// order.
			check.set("USER_SET_DIV",ec.getString(r,c++));
			check.set("USER_SET_VALUE",ec.getString(r,c++));
			check.set("REPORT_EXCEPT_YN",ec.getString(r,c++));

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
			// Joins the two address parts with a single space, e.g. "Main St" and "Bldg 3" give
			// "Main St Bldg 3".
			PB.setSADDRESS(check.getString("SADDRESS")+" "+check.getString("SADDRESS2"));
			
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
			PB.setRADDRESS(check.getString("RADDRESS")+" "+check.getString("RADDRESS2"));
			
			PB.setRCEONAME(check.getString("RCEONAME"));
			PB.setRUSER(check.getString("RUSER"));
			PB.setRTELNO(check.getString("RTELNO"));
			PB.setREMAIL(check.getString("REMAIL"));
			PB.setRIDTYPE(check.getString("RIDTYPE"));
			PB.setRECVID(check.getString("RECVID"));

    		// One bean per kept row, as in getTaxExcel_V1.
    		plusDataVector.add(PB);
	    }
		
		return plusDataVector;
	}
	
	
	/**
	 * Reads the layout where a bill spans several rows. An H row opens the bill and holds the
	 * header amounts, P rows each add one item, and a T row supplies the remaining fields and adds
	 * the bean. Column 0 is the bill type and column 1 the row type.
	 */
	public Vector getTranDetailExcel(ExcelCtrl ec, String filename, String fidx) throws Exception {

		Vector<PlusBean> plusDataVector = new Vector<PlusBean>();
		int i = 0;
		int c = 0;
		String pbilltype = null;
		String cbilltype = null;
		String dataType = null; // H Header입력, P 품목, T 요약입력
		long item_seq = 0;
		Data check = new Data();
		Data chkitem = new Data();
		boolean result = true;
		int sseq = 0;
		int iseq = 0;
		sseq = 1;

		long sumSup = 0;
		long sumTax = 0;

		// Same trailing-blank trim as the other methods. This method has no "##" or blank-row
		// skip, so every remaining row must be H, P or T.
		int totline = ec.getLastRowNum()+1;
		for(int r=(totline-1);r>=0;r--) {
			if(Tools.isNS(ec.getString(r, 0)) && Tools.isNS(ec.getString(r, 1)) && Tools.isNS(ec.getString(r, 2)) && Tools.isNS(ec.getString(r, 3)) && Tools.isNS(ec.getString(r, 4)) && Tools.isNS(ec.getString(r, 5))){
				totline--;
				continue;
			} 
			break;
		}
		PlusBean PB = null;
		for( int r =0; r<totline; r++){
			
			c=0;
			iseq = 1;
			cbilltype = ec.getString(r, c++);
			dataType = ec.getString(r, c++);
			pbilltype = cbilltype;
			if(!"H".equals(dataType)){
				cbilltype.equals(pbilltype);
			}
			// Set on every row regardless of type.
			check.set("FILENAME",filename);
			check.set("FILESEQ",""+fidx);
			chkitem.set("FILESEQ", ""+fidx);
			// A new bean replaces PB. The previous one was added to the Vector only if its T row
			// was seen.
			if("H".equals(dataType)){
				PB = new PlusBean();
				check.set("BILLTYPE", cbilltype);
				check.set("REVERSEYN", ec.getString(r, c++));
				
				check.set("DT", ec.getDateCellValue(r, c++, "yyyy-MM-dd"));
				
				String tmpSUP = ec.getString(r, c++).replaceAll(",", "");
				check.set("SUPMONEY", Tools.isNS(tmpSUP) ? "0" : tmpSUP);
				
				String tmpTAX = ec.getString(r, c++).replaceAll(",", "");
				// TAXRATE for H and P rows is read from column 19 of that same row, beyond the
				// cells these rows otherwise read. The T row's TAXRATE is read from its own column
				// 7.
				if("1".equals(ec.getString(r, 19)) || "2".equals(ec.getString(r, 19))){
					check.set("TAXMONEY", "0");
				}else{
					check.set("TAXMONEY", Tools.isNS(tmpTAX) ? "0" : tmpTAX);
				}
				
			}else if("P".equals(dataType)){
				check.set("items","S");
				chkitem.set("BILLTYPE", check.getString("BILLTYPE"));
				// i starts at 0 and is never reset, so item keys in chkitem keep counting across
				// bills and never reuse a number.
				chkitem.set("ITEMDT_"+i, ec.getDateCellValue(r, c++, "yyyy-MM-dd"));
				chkitem.set("OBJ_"+i, ec.getString(r, c++));
				chkitem.set("UNIT_"+i, ec.getString(r, c++));
				chkitem.set("VLM_"+i, ec.getDoubleStr(r, c++).replaceAll(",", ""));
				chkitem.set("DANGA_"+i, ec.getDoubleStr(r, c++).replaceAll(",", ""));
				chkitem.set("SUP_" + i, ec.getString(r, c++).replaceAll(",", ""));
				// As in the other layouts, the tax cell is stepped over when TAXRATE is "1" or
				// "2", so BIGO stays in column 9.
				if("1".equals(ec.getString(r, 19)) || "2".equals(ec.getString(r, 19))) {
					chkitem.set("TAX_"+i,"0"); // 19번 cell 값이 1 또는 2일 때
					c++;
				}else{
					chkitem.set("TAX_"+i,ec.getString(r, c++).replaceAll(",",""));
				}
				chkitem.set("BIGO_" + i, ec.getString(r, c++));
				
				PB.addItem(chkitem.getString("ITEMDT_"+i),
							chkitem.getString("OBJ_"+i),
							chkitem.getString("UNIT_"+i),
							chkitem.getString("VLM_"+i),
							chkitem.getString("DANGA_"+i),
							chkitem.getString("SUP_"+i),
							chkitem.getString("TAX_"+i),
							chkitem.getString("BIGO_"+i));
				check.set("iteme",ec.getString(r,c));

				i++;
			}else if("T".equals(dataType)){
				// T rows hold no amounts or dates. The payment fields start at column 2, and
				// BILLTYPE, REVERSEYN, DT, SUPMONEY and TAXMONEY come from the latest H row
				// through check.
				check.set("CASH",ec.getString(r,c++).replaceAll(",",""));
				check.set("CHECKS", ec.getString(r, c++).replaceAll(",", ""));
				check.set("NOTE",ec.getString(r, c++).replaceAll(",", ""));
				check.set("CREDIT",ec.getString(r, c++).replaceAll(",", ""));
				check.set("GUBUN",ec.getString(r, c++));
				check.set("TAXRATE",ec.getString(r, c++));
				check.set("SIDTYPE",ec.getString(r, c++));
				check.set("SENDID",ec.getString(r, c++));
				check.set("SVENDERNO",ec.getString(r, c++));
				check.set("SCOMPANY",ec.getString(r, c++));
				check.set("SCEONAME",ec.getString(r, c++));
				check.set("SUPTAE",ec.getString(r, c++));
				check.set("SUPJONG",ec.getString(r, c++));
				check.set("SADDRESS",ec.getString(r, c++));
				check.set("SADDRESS2",ec.getString(r, c++));
				check.set("SUSER",ec.getString(r, c++));
				check.set("SDIVISION",ec.getString(r, c++));
				check.set("STELNO",ec.getString(r, c++));
				check.set("SEMAIL",ec.getString(r, c++));
				// This layout has no 80/81 exception, so SREG_ID and RREG_ID are always read and
				// the columns never shift.
				check.set("SREG_ID",ec.getString(r, c++));
				check.set("RIDTYPE",ec.getString(r, c++));
				check.set("RECVID",ec.getString(r, c++));
				check.set("RVENDERNO",ec.getString(r, c++));
				check.set("RCOMPANY",ec.getString(r, c++));
				check.set("RCEONAME",ec.getString(r, c++));
				check.set("RUPTAE",ec.getString(r, c++));
				check.set("RUPJONG",ec.getString(r, c++));
				check.set("RADDRESS",ec.getString(r, c++));
				check.set("RADDRESS2",ec.getString(r, c++));
				check.set("RUSER",ec.getString(r, c++));
				check.set("RDIVISION",ec.getString(r, c++));
				check.set("RTELNO",ec.getString(r, c++));
				check.set("REMAIL",ec.getString(r, c++));
				check.set("RREG_ID",ec.getString(r, c++));
				check.set("BILLSEQ",ec.getString(r, c++));
				check.set("BIGO",ec.getString(r, c++));

				check.set("REPORT_AMEND_CODE",ec.getString(r, c++));
				sseq++;
				check.set("USER_SET_DIV",ec.getString(r, c++));
				check.set("USER_SET_VALUE",ec.getString(r, c++));
				check.set("REPORT_EXCEPT_YN",ec.getString(r, c++));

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
				PB.setSADDRESS(check.getString("SADDRESS")+" "+check.getString("SADDRESS2"));
				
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
				PB.setRADDRESS(check.getString("RADDRESS")+" "+check.getString("RADDRESS2"));
				
				PB.setRCEONAME(check.getString("RCEONAME"));
				PB.setRUSER(check.getString("RUSER"));
				PB.setRTELNO(check.getString("RTELNO"));
				PB.setREMAIL(check.getString("REMAIL"));
				PB.setRIDTYPE(check.getString("RIDTYPE"));
				PB.setRECVID(check.getString("RECVID"));

	    		// The bean is added only here, so a bill with an H row but no T row is not
	    		// returned.
	    		plusDataVector.add(PB);
			}else{
				// 에러
				throw new Exception("타입이 잘못되었습니다.");
			}
		}
		return plusDataVector;
	}


	
}
