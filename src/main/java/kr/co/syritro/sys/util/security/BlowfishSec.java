package kr.co.syritro.sys.util.security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish 암호 처리 (자동 로그인 아이디, 암호화 버전 1.0 응답)
 */
public class BlowfishSec {

	/**
	 * 고정 키값
	 */
	private static final byte[] KEY = "kr.co.syritro.Blowfish".getBytes();

	/**
	 * 알고리즘 및 모드, 패딩
	 */
	private static final String ALGORITHM = "Blowfish/ECB/PKCS5Padding";

	/**
	 * 문자열 Character Encoding 타입
	 */
	private static final String CHARSET = "euc-kr";

	/**
	 * 문자열을 암호화 한다.
	 * @param src 원문
	 * @return Base64 문자열로 된 암호문
	 * @throws Exception
	 */
	public static String encrypt(String src) throws Exception {
		if (src == null || src.length() == 0) return "";
		return Base64.Encode(cipher(Cipher.ENCRYPT_MODE).doFinal(src.getBytes(CHARSET)));
	}

	/**
	 * 암호화 된 문자열을 복호화 한다.
	 * @param src Base64 문자열로 된 암호문
	 * @return 원문
	 * @throws Exception
	 */
	public static String decrypt(String src) throws Exception {
		if (src == null || src.length() == 0) return "";
		return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.Decode(src.getBytes())), CHARSET);
	}

	private static Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, new SecretKeySpec(KEY, "Blowfish"));
		return cipher;
	}
}
