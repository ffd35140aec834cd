/*
 * One line item of a PlusBean, holding eight text values that the constructor sets in one step and
 * that have plain getters and setters. It extends PlusBean, so it inherits the header fields and
 * an item list, but the constructor fills only its own fields and leaves the inherited ones null.
 */
package kr.co.syritro.SPTrans.Data;

public class PlusItemBean extends PlusBean{
	private String ITEMDT;
	private String OBJ;
	private String UNIT;
	private String VLM;
	private String DANGA;
	private String SUP;
	private String TAX;
	/**
	 * Declaring BIGO again with its own getter and setter overrides getBIGO and setBIGO, so an
	 * item reports this value rather than the inherited header one.
	 */
	private String BIGO;
	public String getITEMDT() {
		return ITEMDT;
	}
	public void setITEMDT(String iTEMDT) {
		ITEMDT = iTEMDT;
	}
	public String getOBJ() {
		return OBJ;
	}
	public void setOBJ(String oBJ) {
		OBJ = oBJ;
	}
	public String getUNIT() {
		return UNIT;
	}
	public void setUNIT(String uNIT) {
		UNIT = uNIT;
	}
	public String getVLM() {
		return VLM;
	}
	public void setVLM(String vLM) {
		VLM = vLM;
	}
	public String getDANGA() {
		return DANGA;
	}
	public void setDANGA(String dANGA) {
		DANGA = dANGA;
	}
	public String getSUP() {
		return SUP;
	}
	public void setSUP(String sUP) {
		SUP = sUP;
	}
	public String getTAX() {
		return TAX;
	}
	public void setTAX(String tAX) {
		TAX = tAX;
	}
	public String getBIGO() {
		return BIGO;
	}
	public void setBIGO(String bIGO) {
		BIGO = bIGO;
	}
	/**
	 * Argument order must match PlusBean.addItem, which passes its parameters straight through in
	 * this same order.
	 */
	public PlusItemBean(String ITEMDT, String OBJ,
	String UNIT, String VLM, String DANGA, String SUP, String TAX, String BIGO){
		super();
		this.ITEMDT = ITEMDT;
		this.OBJ = OBJ;
		this.UNIT = UNIT;
		this.VLM = VLM;
		this.DANGA = DANGA;
		this.SUP = SUP;
		this.TAX = TAX;
		this.BIGO = BIGO;
	}
}
