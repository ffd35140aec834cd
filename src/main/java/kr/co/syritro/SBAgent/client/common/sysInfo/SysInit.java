/*
 * Loads config.xml from HOME_PATH/conf/ in euc-kr into static maps when the class is first used,
 * and reloads it whenever the file's modification time differs from the recorded one. Each getter
 * calls init() first, so reads follow edits made on disk. SYSTEM_INFO fills SYS_INFO, and the keys
 * listed in SEC_NAME are decrypted with BlowfishSec. Each DATABASE_TYPE_INFO and CERT_INFO element
 * becomes one map in an array, with cert values decrypted by Security, and ENV_INFO fills a map of
 * plain text. Setters edit the shared XmlCtrl tree and write it out, and every load ends by
 * redirecting stdout and stderr to LogStream files.
 */
package kr.co.syritro.SBAgent.client.common.sysInfo;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Properties;

import kr.co.syritro.sys.util.Tools;
import kr.co.syritro.sys.util.log.LogStream;
import kr.co.syritro.sys.util.log.Logwriter;
import kr.co.syritro.sys.util.log.MsgException;
import kr.co.syritro.sys.util.security.BlowfishSec;
import kr.co.syritro.sys.util.security.Security;
import kr.co.syritro.sys.util.xml.XmlCtrl;

import org.jdom.Element;

/**
 * 환경설정값 세팅
 */
public class SysInit{
	/**
	 * One XmlCtrl shared by loading and every writer; treeDown, setFriends and setPosition move
	 * its cursor, so each writer first resets it with setRoot or setRootToElement.
	 */
	private static XmlCtrl XC = null;
	private static HashMap[] DBTYPE_INFO = null;
	private static HashMap[] CERT_INFO = null;
	private static HashMap SYS_INFO = null;
	private static HashMap ENV_INFO = null;
	private static String CONNECT_URL = null;

	public static String HOME_PATH = null;
	public static String CONF_PATH = null;


	private static SysInit instance = null;
	/**
	 * Modification time of envFile at the last load; init() reloads when the file's time differs
	 * from it.
	 */
	private static long lastModified = 0l;
	private static File envFile = null;
	private static boolean isAgent = false;
	private static int DBCNT = 0;

	public static final String LINE_SEP = System.getProperty("line.separator");

	private static boolean isAutoSave = false;

	public static boolean isReBoot = false;

	/**
	 * Pipe-delimited list of SYSTEM_INFO keys that are stored encrypted in the file.
	 */
	private static String SEC_NAME = "|AUTO_ID|";

	static{
		// Runs on first access to any static member, so Runner.HOME_PATH must already be set by
		// then.
		instance = new SysInit();
		instance.envLoad();
	}

	/**
	 * 시스템 변경이 있을시 재시작 안하고 바로 적용시키기위한 메서드<br>
	 * lastModified와 비교
	 */
	public static void init(){
		// A missing file reports a lastModified of 0, so once that has been recorded no reload
		// happens until the file appears.
		if(envFile == null || envFile.lastModified() != lastModified){
			instance.envLoad();
		}
	}

	/**
	 * Agent 모드 해제
	 */
	public static void setPlus(){
		isAgent = false;
	}

	public static boolean isAgent(){
		return isAgent;
	}

	private void envLoad(){

		try{
			if(envFile == null){
				// Paths are fixed once; for example HOME_PATH "/opt/app" gives
				// "/opt/app/conf/config.xml".
				HOME_PATH = Runner.HOME_PATH;
				CONF_PATH = HOME_PATH+"/conf/";
				envFile = new File(CONF_PATH+"config.xml");
			}
			// Recorded before parsing, so a file that fails to parse is not retried until it
			// changes. This also stops the getSysInfo calls made during the load from re-entering
			// envLoad.
			lastModified = envFile.lastModified();

			XC = new XmlCtrl();
			XC.setEncoding("euc-kr");

			XC.readFile(envFile);

			String[] names = null;

			XC.treeDown("SYSTEM_INFO");
			names = XC.getChildNames();
			SYS_INFO = new HashMap();

			for(int i=0;i<names.length;i++){
				// SEC_NAME lists keys wrapped in pipes, and the name is wrapped the same way so
				// only whole names match. Those keep their decrypted value, every other name its text.
				if(!Tools.isNS(names[i]) && Tools.isIN(SEC_NAME, "|"+names[i]+"|")){
					SYS_INFO.put(names[i], BlowfishSec.decrypt(XC.getChildTextTrim(i)));
				}else{
					SYS_INFO.put(names[i], XC.getChildTextTrim(i));
				}
			}
			// Only ever sets the flag to true; a reload that finds "N" leaves it as it is, and
			// only setIsAutoSave clears it.
			if("Y".equals(getSysInfo("AUTO_SAVE")) && !Tools.isNS(getAUTO_ID())){
				isAutoSave = true;
			}

			// DB 설정정보
			XC.setFriends("DATABASE_TYPE_INFO");
			// Each DATABASE_TYPE_INFO sibling at position n becomes its own map of child name to
			// trimmed text.
			DBCNT = XC.getFriendsSize();
			DBTYPE_INFO = new HashMap[DBCNT];

			for(int n=0;n<DBCNT;n++){
				XC.setPosition(n);
				names = XC.getChildNames();
				DBTYPE_INFO[n] = new HashMap();

				for(int i=0;i<names.length;i++){
					DBTYPE_INFO[n].put(names[i], XC.getChildTextTrim(i));
				}
			}

			// 인증서 정보
			if(XC.setFriends("CERT_INFO")){
				// Reached only when setFriends reports CERT_INFO entries; otherwise CERT_INFO is
				// null and getCertInfoCnt returns 0. Each value is decrypted, then trimmed.
				int ct_cnt = XC.getFriendsSize();
				CERT_INFO = new HashMap[ct_cnt];
				Security sc = new Security();

				for(int n=0;n<ct_cnt;n++){
					XC.setPosition(n);
					names = XC.getChildNames();
					CERT_INFO[n] = new HashMap();

					for(int i=0;i<names.length;i++){
						CERT_INFO[n].put(names[i], sc.decrypt(XC.getChildTextTrim(i)).trim());
					}
				}
			}else{
				CERT_INFO = null;
			}

			// 시스템 설정 정보
			XC.setFriends("ENV_INFO");
			names = XC.getChildNames();
			ENV_INFO = new HashMap();

			for(int i=0;i<names.length;i++){
				ENV_INFO.put(names[i], XC.getChildTextTrim(i));
			}

		}catch(Exception e){
			// Maps filled before a failure keep their new contents, and later ones keep the
			// contents of the previous load.
			Logwriter.printException(e);
		}finally{
			// Logging is redirected even when loading fails, using the fallbacks in
			// setLoggingSystem.
			setLoggingSystem();
		}
	}// end envLoad()

	// 로그 파일을 남기기위한 경로 잡는 메소드
	public static void setLoggingSystem(){
		String errLogName=null;
		String errLogPath=null;
		String infoLogName=null;
		String infoLogPath=null;

		try{
			errLogName = getEnvInfo("ERROR_LOG_NAME");
			// getEnvInfo returns "" for a missing key, so a missing ERROR_LOG_PATH leaves
			// HOME_PATH alone as the path.
			errLogPath = HOME_PATH+getEnvInfo("ERROR_LOG_PATH");

			infoLogName = getSysInfo("LOG_NAME");
			infoLogPath = getLOGFILE_DIRECTORY();
		}catch(Exception e){
			// HOME_PATH becomes the parent of the classpath root, and any names or paths still
			// empty fall back to "err", "info" and that directory.
			HOME_PATH = new Object().getClass().getResource("/").getFile()+"..";

			if(Tools.isNS(errLogName)) errLogName = "err";
			if(Tools.isNS(errLogPath)) errLogPath = HOME_PATH;

			if(Tools.isNS(infoLogName)) infoLogName = "info";
			if(Tools.isNS(infoLogPath)) infoLogPath = HOME_PATH;
		}finally{
			try{
				File dir = new File(errLogPath);
				if(!dir.isDirectory()){
					dir.mkdirs();
				}
				dir = new File(infoLogPath);
				if(!dir.isDirectory()){
					dir.mkdirs();
				}
				System.setOut(new LogStream(System.out,infoLogPath,infoLogName));
				System.setErr(new LogStream(System.err,errLogPath,errLogName));
			}catch(Exception e1){
				// Last resort when creating the directories or streams fails: both logs go
				// directly under HOME_PATH.
				System.setOut(new LogStream(System.out,HOME_PATH+"/","sysinfo.log"));
				System.setErr(new LogStream(System.err,HOME_PATH+"/","syserror.log"));
			}
		}
	}// end setLoggingSystem()

	// 연결 주소
	public static String getSVRCONNECT(){
		return getSysInfo("SVRCONNECT");
	}

	// 중복 무시 설정
	public static String getIGNOREDUP(){
		return getSysInfo("IGNOREDUP");
	}

	// 자동로그인 세팅
	public static void setAUTO_SAVE(boolean autoyn, String id) throws Exception{
		setSysInfo("AUTO_SAVE", autoyn?"Y":"N");
		// AUTO_ID is written encrypted, and because it appears in SEC_NAME the next load decrypts
		// it.
		setSysInfo("AUTO_ID", BlowfishSec.encrypt(id));
	}

	public static String getCOUNTSUM(){
		return getSysInfo("COUNTSUM");
	}

	public static String getSENDEMAIL(){
		return getSysInfo("SENDEMAIL");
	}

	public static String getTRADEONLY(){
		return getSysInfo("TRADEONLY");
	}

	/**
	 * An empty or missing LOGFILE_DIRECTORY is written back as HOME_PATH + "/log/info/". That
	 * default is returned even if the write fails.
	 */
	public static String getLOGFILE_DIRECTORY(){
		if(Tools.isNS(getSysInfo("LOGFILE_DIRECTORY"))){
			try{
				setSysInfo("LOGFILE_DIRECTORY", HOME_PATH+"/log/info/");
			}catch(Exception e){
				Logwriter.printException(e);
			}
			return HOME_PATH+"/log/info/";
		}else{
			return getSysInfo("LOGFILE_DIRECTORY");
		}
	}

	// DB커넥션 URL 얻기
	public static String getDBConnectionURL(){
		return null;
	}

	public static int getCertInfoCnt(){
		init();

		if(CERT_INFO == null){
			return 0;
		}
		return CERT_INFO.length;
	}

	public static void setIsAutoSave(boolean flag){
		isAutoSave = flag;
	}

	public static boolean isAutoSave(){
		return isAutoSave;
	}

	public static String getAUTO_ID(){
		return getSysInfo("AUTO_ID");
	}

	public static String getCertInfo(String key, int idx){
		init();
		try{
			// An index at or past the count, or no certs at all, gives "", as does a key the entry
			// lacks.
			if(CERT_INFO == null || CERT_INFO.length == 0 || CERT_INFO.length <= idx){
				return "";
			}else{
				if(CERT_INFO[idx].containsKey(key))	return (String)CERT_INFO[idx].get(key);
				else return "";
			}
		}catch(Exception e){
			Logwriter.printException(e);
		}
		return "";
	}

	// 인증서 정보 찾기
	public static String[] getCertInfo(String venderno){
		// Returns FILEPATH, PASS, LOG_ID, LOG_PASSWD and ISVALID, in that order, for the first
		// entry whose VENDERNO matches; returns null when none matches.
		init();
		for(int n=0;n<getCertInfoCnt();n++){
			if(venderno.equals(getCertInfo("VENDERNO",n))){
				return new String[]{
						 getCertInfo("FILEPATH",n)
						,getCertInfo("PASS",n)
						,getCertInfo("LOG_ID",n)
						,getCertInfo("LOG_PASSWD",n)
						,getCertInfo("ISVALID",n)
				};
			}
		}
		return null;
	}

	public static String getSysInfo(String key){
		init();

		try{
			// Gives "" when nothing is loaded or the key is absent.
			if(SYS_INFO== null || !SYS_INFO.containsKey(key)) return "";
			else return (String)SYS_INFO.get(key);
		}catch(Exception e){
			Logwriter.printException(e);
		}
		return "";
	}

	public static String getEnvInfo(String key){
		init();

		try{
			if(ENV_INFO== null || !ENV_INFO.containsKey(key)) return "";
			else return (String)ENV_INFO.get(key);
		}catch(Exception e){
			Logwriter.printException(e);
		}
		return "";
	}

	// 환경설정 정보 쓰기
	public static void setSVRCONNECT(String SVRCONNECT)throws Exception{
		setSysInfo("SVRCONNECT", SVRCONNECT);
	}

	public static void setIGNOREDUP(String IGNOREDUP)throws Exception{
		setSysInfo("IGNOREDUP",IGNOREDUP);
	}

	public static void setCOUNTSUM(String COUNTSUM)throws Exception{
		setSysInfo("COUNTSUM",COUNTSUM);
	}

	public static void setSENDEMAIL(String SENDEMAIL)throws Exception{
		setSysInfo("SENDEMAIL",SENDEMAIL);
	}

	public static void setTRADEONLY(String TRADEONLY)throws Exception{
		setSysInfo("TRADEONLY",TRADEONLY);
	}

	private static void setSysInfo(String key, String value) throws Exception{
		// Walks from the root to SYSTEM_INFO and then to the key before writing. SYS_INFO sees the
		// change only when a later init() finds a new file time.
		XC.setRoot();
		XC.treeDown("SYSTEM_INFO");
		XC.treeDown(key);
		XC.setText(value);		XC.write();
	}

	/**
	 * 자동 로그인을 하기위한 개인정보 보장을 위한 조건을 셋팅 한다
	 * @param autocheck
	 * @param autoid
	 * @throws Exception
	 */
	public static synchronized int addAutosave(Boolean autocheck, String autoid) throws Exception{

		try{
			String autosave = null;

			// Adds AUTO_SAVE and AUTO_ID only when AUTO_SAVE is absent; if it already exists, both
			// nodes are left untouched. The method returns 0 in every case that does not throw.
			XC.setRootToElement();
			XC.setChildToElement("SYSTEM_INFO");
			if(Boolean.TRUE.equals(autocheck)){
				autosave = "Y";
			}else{
				autosave = "N";
			}
			// 존재 여부 체크
			if(XC.getChildElement("AUTO_SAVE") == null){
				// 노드를 추가
				XC.addContent("AUTO_SAVE", autosave);
                XC.addContent("AUTO_ID", BlowfishSec.encrypt(autoid));
                // 디스크에 파일 생성
                XC.write(envFile);
			}
		}catch(MsgException e){
			// A MsgException whose message contains "not found Element" is ignored without
			// logging.
			if(e.getMessage() != null && e.getMessage().indexOf("not found Element") < 0){
				Logwriter.printException(e);
			}
		}catch(Exception e){
			Logwriter.printException(e);
		}
		init();
		return 0;

	}

	// 환경설정에 인증서 항목 추가하기
	public static int addCert(String venderno, String pass, String path, String logid, String logpasswd) throws Exception{
		// Entries are checked in order, and per entry VENDERNO comes before FILEPATH. So 1 means a
		// duplicate business number, 2 a duplicate path, and 0 that the entry was added.
		for(int n=0;n<getCertInfoCnt();n++){
			if(venderno.equals(getCertInfo("VENDERNO",n))){
				return 1; // 동일 사업자 번호가 존재함
			}
			if(path.equals(getCertInfo("FILEPATH", n))){
				return 2; // 동일 파일 경로가 존재함
			}
		}

		Security sc = new Security();

		XC.setRoot();
		// An empty CERT_INFO is added under the root and saved, then the cursor moves into it, the
		// five encrypted children are added, and the tree is written again.
		XC.addContent("CERT_INFO", "", 2);
		XC.write();
		XC.treeDown("CERT_INFO");
		XC.addContent("VENDERNO", sc.encrypt(venderno));
		XC.addContent("PASS", sc.encrypt(pass));
		XC.addContent("FILEPATH", sc.encrypt(path));
		XC.addContent("LOG_ID", sc.encrypt(logid));
		XC.addContent("LOG_PASSWD", sc.encrypt(logpasswd));
		XC.write();
		init();
		return 0;
	}

	public static boolean setCheckId(String venderno, String logid, String val) throws Exception{
		XC.setRoot();
		XC.treeDown("CERT_INFO");
		XC.setFriends("CERT_INFO");
		Security sc = new Security();
		// Encrypted once before the loop, so the stored ISVALID matches what a load decrypts.
		val = sc.encrypt(val);

		// Index n from the cached maps selects the XML sibling, so both follow the same CERT_INFO
		// order.
		for(int n=0;n<getCertInfoCnt();n++){
			if(venderno.equals(getCertInfo("VENDERNO",n))){
				XC.setPosition(n);
				if(XC.isChild("ISVALID")){
					XC.treeDown("ISVALID");
					XC.setText(val);
				}else{
					XC.addContent("ISVALID", val);
				}
				XC.write();
				init();
				return true;
			}
		}
		return false;
	}

	public static boolean removeCert(int idx) throws Exception{
		XC.setRoot();
		// idx counts CERT_INFO elements found under the root, in the same order the load used for
		// CERT_INFO.
		Element[] els = XC.findChildren("CERT_INFO");
		boolean ret = XC.removeContent(els[idx]);
		XC.write();
		init();
		return ret;
	}

	public static String plusInfo(String key){
		String value=null;
		init();
		try{
			// The properties file is read again on every call. A missing file or key returns
			// Tools.toEmpty(null), and an I/O failure returns "".
			String path = HOME_PATH+"/lib/plus.properties";
			File tname = new File(path);
			Properties info_prop = new Properties();
			if(tname.isFile()){
				try(FileInputStream in = new FileInputStream(tname)){ info_prop.load(in); }
				value = info_prop.getProperty(key);
			}
		}catch(Exception e){
			e.printStackTrace();
			return "";
		}
		return Tools.toEmpty(value);
	}

}
