/*
 * Holds the client's session state in static fields shared by the whole process, so no instance is
 * ever needed. The state covers the main window, version values, a server-accept flag, approval
 * credentials and a company profile. loginDataSetting fills the profile from one login response
 * through CommonSkill.getResponseParse. The string getters then pass each field through
 * Tools.toEmpty, so callers read the last values stored.
 */
package kr.co.syritro.SBAgent.client.common.sysInfo;

import javax.swing.JFrame;

import kr.co.syritro.SBAgent.client.common.skill.CommonSkill;
import kr.co.syritro.SendPlus.client.common.StaticV;
import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.Logwriter;

/**
 * Session 관리
 *
 */
public class SessionINFO{
	public static JFrame MAINFRAME = null;
	public static int sysVersion = 0;
	private static String VERSION = null;
	public static int newTransEx = 0;
	public static int joinEx = 0;
	private static boolean serverAccept = false;
	private static String approval_id = "";
	private static String approval_pass = "";
	public static String active_approval = "";
	public static String activeID ="";
	public static String activePASS ="";
	public static String activeINFO ="";
	
	private static String VENDERNO = null;
	private static String COMPANY = null;
	private static String UPTAE = null;
	private static String UPJONG = null;
	private static String ADDRESS = null;
	private static String ENTCODE = null;
	private static String USERS = null;
	private static String CEONAME = null;
	private static String DIVISION = null;
	private static String TELNO = null;
	private static String EMAIL = null;
	private static String REG_ID = null;
	
	public static int getSysVersion(){
		return sysVersion;
	}
	
	public static String getVersion(){
		return Tools.toEmpty(VERSION);
	}
	
	/**
	 * Strips every character that is not a digit, hyphen or underscore, turns the remaining
	 * hyphens and underscores into dots, and parses the result with Tools.sTod; for example "v1_2"
	 * becomes "1_2", then "1.2", then 1.2. A null VERSION gives 1.0, and any exception is logged
	 * and gives 0.
	 */
	public static double getVersionNum(){
		try{
			if(VERSION == null) return 1.0d;
			// Dots are stripped here as well, so "1.2" becomes "12" and parses as 12.0; only
			// hyphens and underscores survive as separators.
			String tmp_ver = VERSION.replaceAll("[^\\d\\-\\_]+", "");
			tmp_ver = tmp_ver.replaceAll("[\\-\\_]", ".");
			return Tools.sTod(tmp_ver);
		} catch(Exception e){
			Logwriter.printException(e);
			return 0d;
		}
	}
	
	/**
	 * Each call overwrites the profile fields from the new response, and DIVISION is never set
	 * here. If a parse throws partway, the fields before it keep their new values and the rest
	 * keep their old ones.
	 */
	public static void loginDataSetting(String logData){
		try{
			VENDERNO = CommonSkill.getResponseParse(logData, "VENDERNO");
			COMPANY = CommonSkill.getResponseParse(logData, "COMPANY");
			CEONAME = CommonSkill.getResponseParse(logData, "CEONAME");
			UPTAE = CommonSkill.getResponseParse(logData, "UPTAE");
			UPJONG = CommonSkill.getResponseParse(logData, "UPJONG");
			// ADDRESS and ADDRESS2 are joined directly, with no separator between them.
			ADDRESS = CommonSkill.getResponseParse(logData, "ADDRESS")+CommonSkill.getResponseParse(logData, "ADDRESS2");
			ENTCODE = CommonSkill.getResponseParse(logData, "ENTCODE");
			USERS = CommonSkill.getResponseParse(logData, "USERS");
			TELNO = CommonSkill.getResponseParse(logData, "TELNO");
			EMAIL = CommonSkill.getResponseParse(logData, "EMAIL");
			REG_ID = CommonSkill.getResponseParse(logData, "REG_ID");
		}catch(Exception e){
			Logwriter.printException(e, "로그인 세션 정보 설정 오류");
		}
	}
	
	public static void setServerAccept(boolean connect){
		serverAccept = connect;
	}
	
	public static boolean getServerAccept(){
		return serverAccept;
	}
	
	public static String getApproval_id(){
		return Tools.toEmpty(approval_id);
	}
	
	public static String getApproval_pass(){
		return Tools.toEmpty(approval_pass);
	}
	
	/**
	 * Stores the credentials as given; the getters return them through Tools.toEmpty.
	 */
	public static void approval_login(String id, String pass){
		approval_id = id;
		approval_pass = pass;
	}
	
	public static String getVENDERNO(){
		return Tools.toEmpty(VENDERNO);
	}
	
	public static String getCOMPANY(){
		return Tools.toEmpty(COMPANY);
	}
	
	public static String getUPTAE(){
		return Tools.toEmpty(UPTAE);
	}
	
	public static String getUPJONG(){
		return Tools.toEmpty(UPJONG);
	}
	
	public static String getADDRESS(){
		return Tools.toEmpty(ADDRESS);
	}
	
	public static String getENTCODE(){
		return Tools.toEmpty(ENTCODE);
	}
	
	public static String getUSERS(){
		return Tools.toEmpty(USERS);
	}
	
	public static String getCEONAME(){
		return Tools.toEmpty(CEONAME);
	}
	
	public static String getDIVISION(){
		return Tools.toEmpty(DIVISION);
	}
	
	public static String getTELNO(){
		return Tools.toEmpty(TELNO);
	}
	
	public static String getEMAIL(){
		return Tools.toEmpty(EMAIL);
	}
	
	/**
	 * Numeric form of REG_ID, converted by Tools.sToi.
	 */
	public static int getIntREG_ID(){
		return Tools.sToi(REG_ID);
	}
	
	public static String getREG_ID(){
		return Tools.toEmpty(REG_ID);
	}
	
	/**
	 * Read from StaticV, not from a field of this class.
	 */
	public static String getSEC_VERSION(){
		return StaticV.SEC_VERSION;
	}
	
	
}
