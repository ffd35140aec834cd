package kr.co.syritro.sys.util.cfg;

import java.io.InputStream;
import java.util.Properties;

import kr.co.syritro.sys.util.Tools;

/**
 * <P>
 * <pre>
 * [초기설정파일 클래스]
 * 클래스패스의 Init.properties 파일 정보를 읽어와서 관리해준다.
 * </pre>
 */
public class InitFileManager {
	private Properties prop = new Properties();

	static InitFileManager instance = new InitFileManager();

	private InitFileManager() {
		try {
			// Loaded once when the class initializes. If the resource is missing or unreadable,
			// the error is only printed, and every lookup then yields null or the default.
			try(InputStream in = this.getClass().getResourceAsStream("/Init.properties")){ prop.load(in); }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * <P>
	 * 인스턴스 반환
	 * @return 단일 인스턴스
	 */
	public static InitFileManager getInstance() {
		return instance;
	}

	/**
	 * <P>
	 * Properties 정보에서 keyStr에서 정의된 값을 찾아 반환
	 * @param keyStr Properties 정보에서 찾을 key(name)
	 * @return Properties 정보에서 keyStr에서 정의된 값(없을 경우 null)
	 */
	public static String getProperty(String keyStr) {
		return getInstance().prop.getProperty(keyStr);
	}

	/**
	 * <P>
	 * Properties 정보에서 keyStr에서 정의된 값을 찾아 반환
	 * @param keyStr Properties 정보에서 찾을 key(name)
	 * @param defaultValue 값이 없거나 비어 있을 경우 리턴할 값
	 * @return Properties 정보에서 keyStr에서 정의된 값(없거나 비어 있을 경우 defaultValue)
	 */
	public static String getProperty(String keyStr, String defaultValue) {
		String ret = getProperty(keyStr);
		// Any value that Tools.isNS accepts also falls back to defaultValue, not only a missing
		// key.
		return Tools.isNS(ret) ? defaultValue : ret;
	}
}
