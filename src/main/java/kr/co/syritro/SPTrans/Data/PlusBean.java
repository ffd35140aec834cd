/*
 * Holds one record as text: a flat set of String header fields with plain getters and setters,
 * plus an ordered list of line items. addItem wraps eight values in a PlusItemBean and appends it,
 * and getItemSize and getItem read the list back by position, so a caller such as FileSave walks
 * indices 0 to getItemSize()-1. No field is parsed or checked: amounts, rates and dates stay
 * exactly as the strings the caller set, and unset fields are null. Because PlusItemBean extends
 * this class, every item also carries its own copy of these header fields and its own item list.
 */
package kr.co.syritro.SPTrans.Data;

import java.util.Vector;

public class PlusBean {
	/**
	 * Every header field is an independent String with no default value; the fields starting with
	 * S and those starting with R form two near-parallel sets with matching suffixes, differing
	 * only in their last field (SENDID against RECVID).
	 */
	private String BILLSEQ;
	private String BILLTYPE;
	private String REVERSEYN;
	private String DT;
	private String SUPMONEY;
	private String TAXMONEY;
	private String CASH;
	private String CHECKS;
	private String NOTE;
	private String CREDIT;
	private String GUBUN;
	private String TAXRATE;
	private String BIGO;
	private String REPORT_AMEND_CODE;
	private String USER_SET_DIV;
	private String USER_SET_VALUE;
	private String REPORT_EXCEPT_YN;
	private String SVENDERNO;
	private String SREG_ID;
	private String SCOMPANY;
	private String SUPTAE;
	private String SUPJONG;
	private String SADDRESS;
	private String SCEONAME;
	private String SUSER;
	private String STELNO;
	private String SEMAIL;
	private String SIDTYPE;
	private String SENDID;
	private String RVENDERNO;
	private String RREG_ID;
	private String RCOMPANY;
	private String RUPTAE;
	private String RUPJONG;
	private String RADDRESS;
	private String RCEONAME;
	private String RUSER;
	private String RTELNO;
	private String REMAIL;
	private String RIDTYPE;
	private String RECVID;
	/**
	 * Raw Vector of PlusItemBean kept in insertion order; it is created with the object, so it is
	 * never null and starts empty, and this class has no method that removes items.
	 */
	private Vector itemVec = new Vector();	
	
	/**
	 * Appends a new item after any existing ones, and duplicate values are kept as separate
	 * entries; the BIGO argument goes only to the item, so the header BIGO field of this bean is
	 * left untouched.
	 */
	public void addItem(String ITEMDT, String OBJ,
	String UNIT, String VLM, String DANGA, String SUP, String TAX, String BIGO){
		PlusItemBean plus = new PlusItemBean(ITEMDT, OBJ,
	UNIT, VLM, DANGA, SUP, TAX, BIGO);
		itemVec.add(plus);
	}
	
	public int getItemSize(){return itemVec.size();}
	/**
	 * Casts back from the raw Vector; an index outside 0 to getItemSize()-1 makes Vector.get throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public PlusItemBean getItem(int i){return (PlusItemBean)itemVec.get(i);}
	
	public String getBILLSEQ() {
		return BILLSEQ;
	}
	public void setBILLSEQ(String bILLSEQ) {
		BILLSEQ = bILLSEQ;
	}
	public String getBILLTYPE() {
		return BILLTYPE;
	}
	public void setBILLTYPE(String bILLTYPE) {
		BILLTYPE = bILLTYPE;
	}
	public String getREVERSEYN() {
		return REVERSEYN;
	}
	public void setREVERSEYN(String rEVERSEYN) {
		REVERSEYN = rEVERSEYN;
	}
	public String getDT() {
		return DT;
	}
	public void setDT(String dT) {
		DT = dT;
	}
	public String getSUPMONEY() {
		return SUPMONEY;
	}
	public void setSUPMONEY(String sUPMONEY) {
		SUPMONEY = sUPMONEY;
	}
	public String getTAXMONEY() {
		return TAXMONEY;
	}
	public void setTAXMONEY(String tAXMONEY) {
		TAXMONEY = tAXMONEY;
	}
	public String getCASH() {
		return CASH;
	}
	public void setCASH(String cASH) {
		CASH = cASH;
	}
	public String getCHECKS() {
		return CHECKS;
	}
	public void setCHECKS(String cHECKS) {
		CHECKS = cHECKS;
	}
	public String getNOTE() {
		return NOTE;
	}
	public void setNOTE(String nOTE) {
		NOTE = nOTE;
	}
	public String getCREDIT() {
		return CREDIT;
	}
	public void setCREDIT(String cREDIT) {
		CREDIT = cREDIT;
	}
	public String getGUBUN() {
		return GUBUN;
	}
	public void setGUBUN(String gUBUN) {
		GUBUN = gUBUN;
	}
	public String getTAXRATE() {
		return TAXRATE;
	}
	public void setTAXRATE(String tAXRATE) {
		TAXRATE = tAXRATE;
	}
	/**
	 * Returns the header remark; PlusItemBean overrides this getter, so called on an item it
	 * returns the item's own BIGO instead.
	 */
	public String getBIGO() {
		return BIGO;
	}
	public void setBIGO(String bIGO) {
		BIGO = bIGO;
	}
	public String getREPORT_AMEND_CODE() {
		return REPORT_AMEND_CODE;
	}
	public void setREPORT_AMEND_CODE(String rEPORT_AMEND_CODE) {
		REPORT_AMEND_CODE = rEPORT_AMEND_CODE;
	}
	public String getUSER_SET_DIV() {
		return USER_SET_DIV;
	}
	public void setUSER_SET_DIV(String uSER_SET_DIV) {
		USER_SET_DIV = uSER_SET_DIV;
	}
	public String getUSER_SET_VALUE() {
		return USER_SET_VALUE;
	}
	public void setUSER_SET_VALUE(String uSER_SET_VALUE) {
		USER_SET_VALUE = uSER_SET_VALUE;
	}
	public String getREPORT_EXCEPT_YN() {
		return REPORT_EXCEPT_YN;
	}
	public void setREPORT_EXCEPT_YN(String rEPORT_EXCEPT_YN) {
		REPORT_EXCEPT_YN = rEPORT_EXCEPT_YN;
	}
	public String getSVENDERNO() {
		return SVENDERNO;
	}
	public void setSVENDERNO(String sVENDERNO) {
		SVENDERNO = sVENDERNO;
	}
	public String getSREG_ID() {
		return SREG_ID;
	}
	public void setSREG_ID(String sREG_ID) {
		SREG_ID = sREG_ID;
	}
	public String getSCOMPANY() {
		return SCOMPANY;
	}
	public void setSCOMPANY(String sCOMPANY) {
		SCOMPANY = sCOMPANY;
	}
	public String getSUPTAE() {
		return SUPTAE;
	}
	public void setSUPTAE(String sUPTAE) {
		SUPTAE = sUPTAE;
	}
	public String getSUPJONG() {
		return SUPJONG;
	}
	public void setSUPJONG(String sUPJONG) {
		SUPJONG = sUPJONG;
	}
	public String getSADDRESS() {
		return SADDRESS;
	}
	public void setSADDRESS(String sADDRESS) {
		SADDRESS = sADDRESS;
	}
	public String getSCEONAME() {
		return SCEONAME;
	}
	public void setSCEONAME(String sCEONAME) {
		SCEONAME = sCEONAME;
	}
	public String getSUSER() {
		return SUSER;
	}
	public void setSUSER(String sUSER) {
		SUSER = sUSER;
	}
	public String getSTELNO() {
		return STELNO;
	}
	public void setSTELNO(String sTELNO) {
		STELNO = sTELNO;
	}
	public String getSEMAIL() {
		return SEMAIL;
	}
	public void setSEMAIL(String sEMAIL) {
		SEMAIL = sEMAIL;
	}
	public String getSIDTYPE() {
		return SIDTYPE;
	}
	public void setSIDTYPE(String sIDTYPE) {
		SIDTYPE = sIDTYPE;
	}
	public String getSENDID() {
		return SENDID;
	}
	public void setSENDID(String sENDID) {
		SENDID = sENDID;
	}
	public String getRVENDERNO() {
		return RVENDERNO;
	}
	public void setRVENDERNO(String rVENDERNO) {
		RVENDERNO = rVENDERNO;
	}
	public String getRREG_ID() {
		return RREG_ID;
	}
	public void setRREG_ID(String rREG_ID) {
		RREG_ID = rREG_ID;
	}
	public String getRCOMPANY() {
		return RCOMPANY;
	}
	public void setRCOMPANY(String rCOMPANY) {
		RCOMPANY = rCOMPANY;
	}
	public String getRUPTAE() {
		return RUPTAE;
	}
	public void setRUPTAE(String rUPTAE) {
		RUPTAE = rUPTAE;
	}
	public String getRUPJONG() {
		return RUPJONG;
	}
	public void setRUPJONG(String rUPJONG) {
		RUPJONG = rUPJONG;
	}
	public String getRADDRESS() {
		return RADDRESS;
	}
	public void setRADDRESS(String rADDRESS) {
		RADDRESS = rADDRESS;
	}
	public String getRCEONAME() {
		return RCEONAME;
	}
	public void setRCEONAME(String rCEONAME) {
		RCEONAME = rCEONAME;
	}
	public String getRUSER() {
		return RUSER;
	}
	public void setRUSER(String rUSER) {
		RUSER = rUSER;
	}
	public String getRTELNO() {
		return RTELNO;
	}
	public void setRTELNO(String rTELNO) {
		RTELNO = rTELNO;
	}
	public String getREMAIL() {
		return REMAIL;
	}
	public void setREMAIL(String rEMAIL) {
		REMAIL = rEMAIL;
	}
	public String getRIDTYPE() {
		return RIDTYPE;
	}
	public void setRIDTYPE(String rIDTYPE) {
		RIDTYPE = rIDTYPE;
	}
	public String getRECVID() {
		return RECVID;
	}
	public void setRECVID(String rECVID) {
		RECVID = rECVID;
	}
	

	
	
}
