package kr.co.syritro.SBAgent.client.common.sysInfo;

/**
 * 실행 정보
 */
public class Runner {

	/**
	 * 설치 폴더: the working folder the program is started from. SysInit builds the conf/, lib/
	 * and log/ paths on it.
	 */
	public static String HOME_PATH = System.getProperty("user.dir");
}
