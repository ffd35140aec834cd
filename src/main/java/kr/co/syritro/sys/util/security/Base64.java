package kr.co.syritro.sys.util.security;

/**
 * Base64 인코딩/디코딩
 */
public class Base64 {

	/**
	 * 바이트 배열을 Base64 문자열로 바꾼다.
	 * @param data byte[]
	 * @return String
	 */
	public static String Encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	/**
	 * Base64 문자열의 바이트를 원래 바이트 배열로 되돌린다. 줄바꿈은 무시한다.
	 * @param data byte[]
	 * @return byte[]
	 */
	public static byte[] Decode(byte[] data) {
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
