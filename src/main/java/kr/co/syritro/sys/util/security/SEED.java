package kr.co.syritro.sys.util.security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SEED 암호 처리 (암호화 버전 1.2 응답)
 */
public class SEED {

	/**
	 * 고정 키값 (128비트)
	 */
	private static final byte[] KEY = "syritro-seed-key".getBytes();

	/**
	 * SEED 블록 암호를 제공하는 BouncyCastle
	 */
	private static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();

	/**
	 * 문자열 Character Encoding 타입
	 */
	private static final String CHARSET = "euc-kr";

	/**
	 * Base64 문자열로 된 SEED 암호문을 복호화 한다.
	 * @param src Base64 문자열로 된 암호문
	 * @return 원문
	 * @throws Exception
	 */
	public static String decryptString(String src) throws Exception {
		if (src == null || src.length() == 0) return "";
		Cipher cipher = Cipher.getInstance("SEED/ECB/PKCS5Padding", PROVIDER);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "SEED"));
		return new String(cipher.doFinal(Base64.Decode(src.getBytes())), CHARSET);
	}
}
