/*
 * Turns the rows of one xlsx sheet, read through the ExcelXlsxCtrl passed in, into PlusBean
 * records collected in a Vector, one bean per bill. The three public methods each handle a
 * different sheet layout but share the same steps: trim trailing rows blank in their first six
 * columns, walk the remaining rows with a column cursor that advances on each read, gather header
 * fields into a Data map, attach line items with PlusBean.addItem, then copy the map into the
 * bean's setters. Two layouts hold a whole bill on one row, while getTranDetailExcelXlsx spreads a
 * bill over a header row, item rows and a closing row. Tax is forced to "0" when a designated
 * column reads "1" or "2". Exceptions from the sheet reader pass out to the caller, and
 * getTranDetailExcelXlsx also throws when a row's type does not match its header.
 */
package kr.co.syritro.SendPlus.client.control;

import java.util.Vector;

import kr.co.syritro.SBAgent.client.common.skill.Data_IntegrityCheck;
import kr.co.syritro.SPTrans.Data.PlusBean;
import kr.co.syritro.sys.util.Data;
import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.excel.ExcelXlsxCtrl;

/**
 * Holds no fields; each method works only on its arguments and locals, so one instance can be
 * reused for several sheets.
 */
public class FileDataPaserXlsx {

	/**
	 * Parses the fixed one-row-per-bill layout with BILLSEQ in column 0, header fields through
	 * column 16, then the sender and receiver blocks, then up to four line items. filename and
	 * fidx go only into the per-row map and are not copied to the bean.
	 */
	public Vector getTaxExcelXlsx_V1(
			ExcelXlsxCtrl exc, String filename, String fidx) throws Exception {

		Vector plusDataVector = new Vector();
		int iseq = 0;
		int c    = 0;
		int lsc  = 0;
		// Stays 1 for every item, so each item writes the same "_1" keys of chkitem and is handed
		// to PB.addItem before the next item overwrites them.
		int itmCnt = 1;
		// Row count, one past the last row index the reader reports; the loop below lowers it so
		// trailing rows blank in columns 0 through 5 are never parsed. Example: rows 0 to 9 with
		// rows 8 and 9 blank give 10, then 8.
		int totline = exc.getLastRowNum() + 1;

		Data check = null;
		Data chkitem = null;

		/**
		-------------------------------------------
		마지막 빈라인 제외
		-------------------------------------------
		 */
		for (int r = totline -1; r >= 0; r--) {
			// Only the first six columns decide blankness, so a trailing row with data only from
			// column 6 on is still dropped. The scan stops at the first non-blank row from the
			// bottom, so blank rows inside the data stay in range and meet the skip rules below.
			if (    Tools.isNS(exc.getString(r, 0)) &&
					Tools.isNS(exc.getString(r, 1)) &&
					Tools.isNS(exc.getString(r, 2)) &&
					Tools.isNS(exc.getString(r, 3)) &&
					Tools.isNS(exc.getString(r, 4)) &&
					Tools.isNS(exc.getString(r, 5))) {
				totline--;
			} else {
				break;
			}
		}

		PlusBean PB = null;
		for (int r = 0; r < totline; r++) {
			// A fresh bean and fresh maps per row keep values of one bill from carrying into the
			// next.
			PB = new PlusBean();
			check = new Data();
			chkitem = new Data();
			c = 0;
			// Per-row bound from getLastCellNum; the item loop stops once the cursor reaches it,
			// so short rows end the item list early.
			lsc = exc.getLastCellNum(r);

			/**
			-------------------------------------------
			"##" 문구가 있는 줄이나
			첫번째 두번째 세번째 열이 모두 비어있는 줄은 건너뛴다
			-------------------------------------------
			 */
			if (exc.getString(r, c).indexOf("##") > -1) {
				// c is still 0 here, so only column 0 is searched for the marker.
				continue;
			}
			if (Tools.isNS(exc.getString(r, 0)) &&
				Tools.isNS(exc.getString(r, 1)) &&
				Tools.isNS(exc.getString(r, 2))) {
				continue;
			}

			check.set("FILENAME", filename);
			check.set("FILESEQ", ""+fidx);
			check.set("BILLSEQ", exc.getString(r, c++));
			check.set("BILLTYPE", exc.getString(r, c++));

			String tmpREVERSEYN = exc.getString(r, c++);
			// "Y" and "R" both become "R"; any other value becomes "F".
			if ("Y".equals(tmpREVERSEYN) || "R".equals(tmpREVERSEYN)) {
				check.set("REVERSEYN", "R");
			} else {
				check.set("REVERSEYN", "F");
			}

			check.set("DT", Tools.getFormDate(exc.getString(r, c++), "yyyy-MM-dd"));

			String tmpSUP = exc.getString(r, c++).replaceAll(",", "");
			// Commas are stripped first, so "1,200,000" becomes "1200000"; a blank amount becomes
			// "0".
			check.set("SUPMONEY", Tools.isNS(tmpSUP) ? "0" : tmpSUP);

			// The tax-exempt test reads TAXRATE, absolute column 11, not through c, so it does not
			// move when the cursor shifts.
			String tmpTAX = exc.getString(r, c++).replaceAll(",", "");

			// 면세 또는 영세 시 세액을 0으로 무조건 만들자
			if ("1".equals(exc.getString(r, 11)) || "2".equals(exc.getString(r, 11))) {
				// The tax cell was still consumed above, so the cursor stays aligned even when its
				// value is ignored.
				check.set("TAXMONEY", "0");
			} else {
				check.set("TAXMONEY", Tools.isNS(tmpTAX) ? "0" : tmpTAX);
			}

			// These four payment amounts are kept as read after comma removal, with no "0" default
			// unlike SUPMONEY and TAXMONEY.
			check.set("CASH", exc.getString(r, c++).replaceAll(",", ""));
			check.set("CHECKS", exc.getString(r, c++).replaceAll(",", ""));
			check.set("NOTE", exc.getString(r, c++).replaceAll(",", ""));
			check.set("CREDIT", exc.getString(r, c++).replaceAll(",", ""));
			check.set("GUBUN", exc.getString(r, c++));
			check.set("TAXRATE", exc.getString(r, c++));


			check.set("BIGO", exc.getString(r, c++));
			check.set("REPORT_AMEND_CODE", exc.getString(r, c++));
			check.set("USER_SET_VALUE", exc.getString(r, c++));
			check.set("USER_SET_DIV", exc.getString(r, c++));
			check.set("REPORT_EXCEPT_YN", exc.getString(r, c++));
			check.set("SVENDERNO", exc.getString(r, c++));

			// 카드 80 현금 81 에 대해서는 사업자번호를 기록하지 않는다
			if ("|80|81|".indexOf(check.getString("BILLTYPE")) > -1) {
				check.set("SREG_ID", "");
			} else {
				check.set("SREG_ID", exc.getString(r, c++));
			}
			check.set("SCOMPANY", exc.getString(r, c++));
			check.set("SUPTAE", exc.getString(r, c++));
			check.set("SUPJONG", exc.getString(r, c++));
			check.set("SADDRESS", exc.getString(r, c++));

			check.set("SCEONAME", exc.getString(r, c++));
			check.set("SUSER", exc.getString(r, c++));
			check.set("STELNO", exc.getString(r, c++));
			check.set("SEMAIL", exc.getString(r, c++));
			check.set("SIDTYPE", exc.getString(r, c++));
			check.set("SENDID", exc.getString(r, c++));

			check.set("RVENDERNO", exc.getString(r, c++));

			// 카드 80 현금 81 에 대해서는 사업자번호를 기록하지 않는다
			if ("|80|81|".indexOf(check.getString("BILLTYPE")) > -1) {
				check.set("RREG_ID", "");
			} else {
				check.set("RREG_ID", exc.getString(r, c++));
			}

			check.set("RCOMPANY", exc.getString(r, c++));
			check.set("RUPTAE", exc.getString(r, c++));
			check.set("RUPJONG", exc.getString(r, c++));
			check.set("RADDRESS", exc.getString(r, c++));

			check.set("RCEONAME", exc.getString(r, c++));
			check.set("RUSER", exc.getString(r, c++));
			check.set("RTELNO", exc.getString(r, c++));
			check.set("REMAIL", exc.getString(r, c++));
			check.set("RIDTYPE", exc.getString(r, c++));
			check.set("RECVID", exc.getString(r, c++));

			/**
			현금영수증은 품목이 들어가지 않는다
			카드영수증도 품목이 들어가지 않는다
			 */
			if (Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE"))) {
				// 하나도 처리 안하고 아무 작업도 하지 않음
			} else {
				// Items are read only when Data_IntegrityCheck.isReceipt says the type is not a
				// receipt; receipt rows leave PB with no items.
				chkitem.set("FILESEQ", ""+fidx);
				chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));

				itmCnt = 1;
				// Each item takes eight cells read with c++ plus the loop's own c++, so groups are
				// nine columns apart with one unread column between them. Example: on a row not of
				// type 80 or 81 the first item starts at column 41 and the second at 50; on 80 or
				// 81 they start at 39 and 48. A blank first cell ends the list early.
				for (int k = 1; k < 5; k++, c++) {
					if (lsc > c) {
						if (Tools.isNS(exc.getString(r, c))) {
							break;
						} else {
							System.out.println("c : " + c);
							System.out.println("lsc : " + lsc);
							chkitem.set("ITEMDT_"+itmCnt, Tools.getFormDate(exc.getString(r, c++), "yyyy-MM-dd"));
							chkitem.set("OBJ_"+itmCnt, exc.getString(r, c++));
							chkitem.set("UNIT_"+itmCnt, exc.getString(r, c++));

							chkitem.set("VLM_"+itmCnt, exc.getDoubleStr(r, c++).replaceAll(",", ""));
							chkitem.set("DANGA_"+itmCnt, exc.getDoubleStr(r, c++).replaceAll(",", ""));
							chkitem.set("SUP_"+itmCnt, exc.getString(r, c++).replaceAll(",", ""));

							chkitem.set("BILLTYPE_"+itmCnt, check.getString("BILLTYPE"));
							// 면세 또는 영세 시 세액을 0으로
							if ("1".equals(exc.getString(r, 11)) || "2".equals(exc.getString(r, 11))) {
									chkitem.set("TAX_"+itmCnt, "0");
									c++;
							} else {
								chkitem.set("TAX_"+itmCnt, exc.getString(r, c++).replaceAll(",", ""));
							}
							chkitem.set("BIGO_"+itmCnt, exc.getString(r, c++));

							// The item goes into the bean at once, which is what lets chkitem's
							// keys be reused by the next item.
							PB.addItem(
									chkitem.getString("ITEMDT_"+itmCnt), 			chkitem.getString("OBJ_"+itmCnt),
									chkitem.getString("UNIT_"+itmCnt), 				chkitem.getString("VLM_"+itmCnt),
									chkitem.getString("DANGA_"+itmCnt), 			chkitem.getString("SUP_"+itmCnt),
									chkitem.getString("TAX_"+itmCnt), 				chkitem.getString("BIGO_"+itmCnt));
							iseq = 1;
						}
					} else {
						break;
					}
				}
			}

			// Every key read by these setters was written above for this row, since check is new
			// per row.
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


			// One bean per kept row, in sheet order; skipped rows add nothing.
			plusDataVector.add(PB);
		}

		return plusDataVector;
	}


	/**
	 * Parses the layout with BILLTYPE in column 0 and a variable-length item block: column 5 holds
	 * a start marker and, when it reads "S", groups of eight item cells follow until a cell
	 * reading "E". Each item shifts all later columns by eight, which is why TAXRATE's position is
	 * computed rather than fixed.
	 */
	public Vector getTaxExcelXlsx(
			ExcelXlsxCtrl exc, String filename, String fidx) throws Exception {

		Vector plusDataVector = new Vector();
		String items = null;
		String iteme = null;
		int sseq = 0;
		int c    = 0;
		int lsc  = 0;
		// Unlike the first method, these maps are shared by all rows; every key the setters read
		// is written again on each kept row, so values do not leak between bills.
		Data check = new Data();
		Data chkitem = new Data();

		int itmCnt = 1;
		int totline = exc.getLastRowNum() + 1;

		/**
		-------------------------------------------
		마지막 빈라인 제외
		-------------------------------------------
		 */
		for (int r = totline -1; r >= 0; r--) {
			if (    Tools.isNS(exc.getString(r, 0)) &&
					Tools.isNS(exc.getString(r, 1)) &&
					Tools.isNS(exc.getString(r, 2)) &&
					Tools.isNS(exc.getString(r, 3)) &&
					Tools.isNS(exc.getString(r, 4)) &&
					Tools.isNS(exc.getString(r, 5))) {
				totline--;
			} else {
				break;
			}
		}

		PlusBean PB = null;
		for (int r = 0; r < totline; r++) {
			PB = new PlusBean();
			sseq = 1;
			c = 0;
			lsc = exc.getLastCellNum(r);
			// Resetting iteme matters: a leftover "E" from the previous row would end the item
			// loop before the first group.
			items = null;
			iteme = null;

			/**
			-------------------------------------------
			"##" 문구가 있는 줄이나
			첫번째 두번째 세번째 열이 모두 비어있는 줄은 건너뛴다
			-------------------------------------------
			 */
			if (exc.getString(r, c).indexOf("##") > -1) {
				continue;
			}
			if (Tools.isNS(exc.getString(r, 0)) &&
				Tools.isNS(exc.getString(r, 1)) &&
				Tools.isNS(exc.getString(r, 2))) {
				continue;
			}

			check.set("BILLTYPE", exc.getString(r, c++));
			check.set("REVERSEYN", exc.getString(r, c++));
			check.set("DT", exc.getDateCellValue(r, c++, "yyyy-MM-dd"));

			String tmpSUP = exc.getString(r, c++).replaceAll(",", "");
			check.set("SUPMONEY", Tools.isNS(tmpSUP) ? "0" : tmpSUP);

			// The tax-exempt test reads TAXRATE, the sixth column after the one that closes the
			// items: "E" after groups of eight from column 6, the column after a marker other than
			// "S", or column 4 on a receipt, which has neither.
			String tmpTAX = exc.getString(r, c++).replaceAll(",", "");
			// Example: with "S" in column 5, items at columns 6 to 13 and 14 to 21, and "E" at 22,
			// the scan visits 6, 14, 22 and stops, giving rateCol 28, where TAXRATE lands after
			// CASH at 23 through GUBUN at 27. With any other marker, rateCol stays 6 and becomes
			// 12. The rateCol < lsc bound ends the scan on a row with no "E".
			int rateCol = 4;
			if (!Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE"))) {
				rateCol = 6;
				while ("S".equals(exc.getString(r, 5)) && rateCol < lsc && !"E".equals(exc.getString(r, rateCol))) rateCol += 8;
			}
			rateCol += 6;

			// 면세 또는 영세 시 세액을 0으로 무조건 만들자
			if (("1".equals(exc.getString(r, rateCol)) || "2".equals(exc.getString(r, rateCol)))) {
				check.set("TAXMONEY", "0");
			} else {
				check.set("TAXMONEY", Tools.isNS(tmpTAX) ? "0" : tmpTAX);
			}

			/**
			현금영수증은 품목이 들어가지 않는다
			카드영수증도 품목이 들어가지 않는다
			 */
			if (Data_IntegrityCheck.isReceipt(check.getString("BILLTYPE"))) {
				// 하나도 처리 안하고 아무 작업도 하지 않음
			} else {
				// Column 5 is consumed as the marker whether or not it reads "S"; trimming lets "
				// S " count as "S".
				check.set("items", exc.getString(r, c++));
				items = check.getString("items");
				if (items != null) {
					items = items.trim();
				}
				// "S" 로 시작해서 "E" 가 나올 때까지 품목을 읽는다
				if ("S".equals(items)) {
					itmCnt = 1;
					// Each pass reads one eight-cell group and then peeks at the next cell without
					// moving the cursor: if it reads "E", the next pass breaks with c on the
					// marker; otherwise that cell is the next group's date. Reaching lsc also ends
					// the loop, so a row with no "E" stops at its last cell.
					while (true) {
						if (lsc > c) {
							// iteme is null on the first pass, so at least one group is read
							// whenever column 6 is below lsc.
							if ("E".equals(iteme)) {
								break;
							}

							chkitem.set("BILLTYPE_"+itmCnt, check.getString("BILLTYPE"));
							chkitem.set("ITEMDT_"+itmCnt, exc.getDateCellValue(r, c++, "yyyy-MM-dd"));
							chkitem.set("OBJ_"+itmCnt, exc.getString(r, c++));
							chkitem.set("UNIT_"+itmCnt, exc.getString(r, c++));

							chkitem.set("VLM_"+itmCnt, exc.getDoubleStr(r, c++).replaceAll(",", ""));
							chkitem.set("DANGA_"+itmCnt, exc.getDoubleStr(r, c++).replaceAll(",", ""));
							chkitem.set("SUP_"+itmCnt, exc.getString(r, c++).replaceAll(",", ""));
							// Uses the computed rateCol; when it reads "1" or "2", the tax cell is
							// passed over with c++ so BIGO keeps its column.
							if (("1".equals(exc.getString(r, rateCol)) || "2".equals(exc.getString(r, rateCol)))) {
								chkitem.set("TAX_"+itmCnt, "0");
								c++;
							} else {
								chkitem.set("TAX_"+itmCnt, exc.getString(r, c++).replaceAll(",", ""));
							}
							chkitem.set("BIGO_"+itmCnt, exc.getString(r, c++));

							PB.addItem(
									chkitem.getString("ITEMDT_"+itmCnt), 	chkitem.getString("OBJ_"+itmCnt),
									chkitem.getString("UNIT_"+itmCnt), 		chkitem.getString("VLM_"+itmCnt),
									chkitem.getString("DANGA_"+itmCnt), 	chkitem.getString("SUP_"+itmCnt),
									chkitem.getString("TAX_"+itmCnt), 		chkitem.getString("BIGO_"+itmCnt));

							check.set("iteme", exc.getString(r, c));
							iteme = check.getString("iteme");
							if (iteme != null) {
								iteme = iteme.trim();
							}
						} else {
							break;
						}
					}
				}
				// Steps over the closing cell: the "E" after a finished item block, or column 6
				// when the marker was not "S". Receipts skip both this and the marker, so their
				// CASH is in column 5, two columns before CASH on a non-receipt row without items.
				c++;
			}

			check.set("CASH", exc.getString(r, c++).replaceAll(",", ""));
			check.set("CHECKS", exc.getString(r, c++).replaceAll(",", ""));
			check.set("NOTE", exc.getString(r, c++).replaceAll(",", ""));
			check.set("CREDIT", exc.getString(r, c++).replaceAll(",", ""));
			check.set("GUBUN", exc.getString(r, c++));
			check.set("TAXRATE", exc.getString(r, c++));

			check.set("SIDTYPE", exc.getString(r, c++));
			check.set("SENDID", exc.getString(r, c++));
			check.set("SVENDERNO", exc.getString(r, c++));
			check.set("SCOMPANY", exc.getString(r, c++));
			check.set("SCEONAME", exc.getString(r, c++));
			check.set("SUPTAE", exc.getString(r, c++));
			check.set("SUPJONG", exc.getString(r, c++));
			check.set("SADDRESS", exc.getString(r, c++));
			check.set("SADDRESS2", exc.getString(r, c++));
			check.set("SUSER", exc.getString(r, c++));
			check.set("SDIVISION", exc.getString(r, c++));
			check.set("STELNO", exc.getString(r, c++));
			check.set("SEMAIL", exc.getString(r, c++));
			// 카드 80 현금 81 에 대해서는 사업자번호를 기록하지 않는다
			if ("|80|81|".indexOf(check.getString("BILLTYPE")) > -1) {
				check.set("SREG_ID", "");
			} else {
				check.set("SREG_ID", exc.getString(r, c++));
			}
			check.set("RIDTYPE", exc.getString(r, c++));
			check.set("RECVID", exc.getString(r, c++));
			check.set("RVENDERNO", exc.getString(r, c++));
			check.set("RCOMPANY", exc.getString(r, c++));
			check.set("RCEONAME", exc.getString(r, c++));
			check.set("RUPTAE", exc.getString(r, c++));
			check.set("RUPJONG", exc.getString(r, c++));
			check.set("RADDRESS", exc.getString(r, c++));
			check.set("RADDRESS2", exc.getString(r, c++));
			check.set("RUSER", exc.getString(r, c++));
			check.set("RDIVISION", exc.getString(r, c++));
			check.set("RTELNO", exc.getString(r, c++));
			check.set("REMAIL", exc.getString(r, c++));
			// 카드 80 현금 81 에 대해서는 사업자번호를 기록하지 않는다
			if ("|80|81|".indexOf(check.getString("BILLTYPE")) > -1) {
				check.set("RREG_ID", "");
			} else {
				check.set("RREG_ID", exc.getString(r, c++));
			}
			check.set("BILLSEQ", exc.getString(r, c++));
			check.set("BIGO", exc.getString(r, c++));
			check.set("REPORT_AMEND_CODE", exc.getString(r, c++));
			chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));

			sseq++;

			// Here USER_SET_DIV comes before USER_SET_VALUE, the reverse of the column order in
			// getTaxExcelXlsx_V1.
			check.set("USER_SET_DIV", exc.getString(r, c++));
			check.set("USER_SET_VALUE", exc.getString(r, c++));
			check.set("REPORT_EXCEPT_YN", exc.getString(r, c++));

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
			// Each address is split over two cells and joined with one space. SDIVISION and
			// RDIVISION are read, which moves the cursor past them, but are not copied to the
			// bean.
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


			plusDataVector.add(PB);
		}

		return plusDataVector;
	}

	/**
	 * Parses a layout where one bill spans several rows, told apart by column 1: "H" opens a bill
	 * with its date and amounts, "P" adds one item, and any other value supplies payment, party
	 * and report fields and then adds the bean to the result. check and PB carry over from row to
	 * row, so the header's values reach the closing row. Column 0 of each row must equal the type
	 * of the latest "H".
	 */
	public Vector getTranDetailExcelXlsx(
			ExcelXlsxCtrl exc, String filename, String fidx) throws Exception {

		Vector plusDataVector = new Vector();

		int c    = 0;
		String pbilltype = null;
		String cbilltype = null;
		String dataType = null;
		Data check = new Data();
		Data chkitem = new Data();
		int totline = exc.getLastRowNum() + 1;

		/**
		-------------------------------------------
		마지막 빈라인 제외
		-------------------------------------------
		 */
		for (int r = totline -1; r >= 0; r--) {
			if (    Tools.isNS(exc.getString(r, 0)) &&
					Tools.isNS(exc.getString(r, 1)) &&
					Tools.isNS(exc.getString(r, 2)) &&
					Tools.isNS(exc.getString(r, 3)) &&
					Tools.isNS(exc.getString(r, 4)) &&
					Tools.isNS(exc.getString(r, 5))) {
				totline--;
			} else {
				break;
			}
		}

		PlusBean PB = null;
		// Unlike the other two methods, this one has no "##" or blank-row skip. A row whose type
		// differs from the last "H" row's, such as a blank row or any row before the first "H",
		// ends the parse with an error.
		for (int r = 0; r < totline; r++) {
			c = 0;

			// 0열은 유형, 1열은 데이터 구분(H: 헤더, P: 품목, 그 외: 나머지 정보)
			cbilltype = exc.getString(r, c++);
			dataType = exc.getString(r, c++);

			// pbilltype changes only on "H", so each later row is compared with the latest header.
			if ("H".equals(dataType)) pbilltype = cbilltype;

			if (!"H".equals(dataType)) {
				if (!cbilltype.equals(pbilltype)) {
					throw new Exception("[파일 읽기 오류]" + filename + " 의 [" + (r+1) + " 번째 줄] : 헤더정보가 잘못되어 있습니다.");
				}
			}

			check.set("FILENAME", filename);
			check.set("FILESEQ", ""+fidx);
			chkitem.set("FILESEQ", ""+fidx);

			if ("H".equals(dataType)) {
				// A new bean starts at each "H"; a bill whose closing row never comes is dropped
				// when the next "H" replaces PB.
				PB = new PlusBean();
				check.set("BILLTYPE", cbilltype);
				check.set("REVERSEYN", exc.getString(r, c++));
				check.set("DT", exc.getDateCellValue(r, c++, "yyyy-MM-dd"));

				String tmpSUP = exc.getString(r, c++).replaceAll(",", "");
				check.set("SUPMONEY", Tools.isNS(tmpSUP) ? "0" : tmpSUP);

				String tmpTAX = exc.getString(r, c++).replaceAll(",", "");
				// 면세 또는 영세 시 세액을 0으로 무조건 만들자
				if (("1".equals(exc.getString(r, 19)) || "2".equals(exc.getString(r, 19)))) {
					check.set("TAXMONEY", "0");
				} else {
					check.set("TAXMONEY", Tools.isNS(tmpTAX) ? "0" : tmpTAX);
				}
			} else if ("P".equals(dataType)) {
				check.set("items", "S");

				chkitem.set("BILLTYPE", check.getString("BILLTYPE"));
				// Item cells start at column 2; unlike getTaxExcelXlsx, VLM and DANGA are read
				// with getString here.
				chkitem.set("ITEMDT", exc.getDateCellValue(r, c++, "yyyy-MM-dd"));
				chkitem.set("OBJ", exc.getString(r, c++));
				chkitem.set("UNIT", exc.getString(r, c++));
				chkitem.set("VLM", exc.getString(r, c++).replaceAll(",", ""));
				chkitem.set("DANGA", exc.getString(r, c++).replaceAll(",", ""));
				chkitem.set("SUP", exc.getString(r, c++).replaceAll(",", ""));
				// 면세 또는 영세 시 세액을 0으로 무조건 만들자
				if (("1".equals(exc.getString(r, 19)) || "2".equals(exc.getString(r, 19)))) {
					chkitem.set("TAX", "0");
					// Passing over the tax cell keeps BIGO in column 9.
					c++;
				} else {
					chkitem.set("TAX", exc.getString(r, c++).replaceAll(",", ""));
				}
				chkitem.set("BIGO", exc.getString(r, c++));

				// The type check above makes sure an "H" row came first, so PB is set.
				PB.addItem(
						chkitem.getString("ITEMDT"), 	chkitem.getString("OBJ"),
						chkitem.getString("UNIT"), 		chkitem.getString("VLM"),
						chkitem.getString("DANGA"), 	chkitem.getString("SUP"),
						chkitem.getString("TAX"), 		chkitem.getString("BIGO"));

				check.set("iteme", exc.getString(r, c));
			} else {
				// Closing-row fields start at column 2 with CASH. SREG_ID and RREG_ID are read
				// with no 80 or 81 rule, so this row's layout does not depend on the type.
				check.set("CASH", exc.getString(r, c++).replaceAll(",", ""));
				check.set("CHECKS", exc.getString(r, c++).replaceAll(",", ""));
				check.set("NOTE", exc.getString(r, c++).replaceAll(",", ""));
				check.set("CREDIT", exc.getString(r, c++).replaceAll(",", ""));
				check.set("GUBUN", exc.getString(r, c++));
				check.set("TAXRATE", exc.getString(r, c++));
				check.set("SIDTYPE", exc.getString(r, c++));
				check.set("SENDID", exc.getString(r, c++));
				check.set("SVENDERNO", exc.getString(r, c++));
				check.set("SCOMPANY", exc.getString(r, c++));
				check.set("SCEONAME", exc.getString(r, c++));
				check.set("SUPTAE", exc.getString(r, c++));
				check.set("SUPJONG", exc.getString(r, c++));
				check.set("SADDRESS", exc.getString(r, c++));
				check.set("SADDRESS2", exc.getString(r, c++));
				check.set("SUSER", exc.getString(r, c++));
				check.set("SDIVISION", exc.getString(r, c++));
				check.set("STELNO", exc.getString(r, c++));
				check.set("SEMAIL", exc.getString(r, c++));
				check.set("SREG_ID", exc.getString(r, c++));
				check.set("RIDTYPE", exc.getString(r, c++));
				check.set("RECVID", exc.getString(r, c++));
				check.set("RVENDERNO", exc.getString(r, c++));
				check.set("RCOMPANY", exc.getString(r, c++));
				check.set("RCEONAME", exc.getString(r, c++));
				check.set("RUPTAE", exc.getString(r, c++));
				check.set("RUPJONG", exc.getString(r, c++));
				check.set("RADDRESS", exc.getString(r, c++));
				check.set("RADDRESS2", exc.getString(r, c++));
				check.set("RUSER", exc.getString(r, c++));
				check.set("RDIVISION", exc.getString(r, c++));
				check.set("RTELNO", exc.getString(r, c++));
				check.set("REMAIL", exc.getString(r, c++));
				check.set("RREG_ID", exc.getString(r, c++));
				check.set("BILLSEQ", exc.getString(r, c++));
				check.set("BIGO", exc.getString(r, c++));

				check.set("REPORT_AMEND_CODE", exc.getString(r, c++));
				chkitem.set("REPORT_AMEND_CODE", check.getString("REPORT_AMEND_CODE"));

				check.set("USER_SET_DIV", exc.getString(r, c++));
				check.set("USER_SET_VALUE", exc.getString(r, c++));
				check.set("REPORT_EXCEPT_YN", exc.getString(r, c++));

				// BILLTYPE, REVERSEYN, DT, SUPMONEY and TAXMONEY come from the latest "H" row,
				// since check keeps them across rows.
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


				// The bean is added only here; "H" and "P" rows add nothing to the result by
				// themselves.
				plusDataVector.add(PB);
			}
		}

		// Bills come back in the order their closing rows appear in the sheet.
		return plusDataVector;
	}
}
