package kr.co.syritro.sys.util.log;

/**
 * 원인 예외에 설명 메시지를 붙여 전달한다.
 */
public class MsgException extends Exception {

	/**
	 * @param cause Throwable 원인
	 * @param msg String 메시지
	 */
	public MsgException(Throwable cause, String msg) {
		super(msg, cause);
	}

	/**
	 * @param msg String 메시지
	 */
	public MsgException(String msg) {
		super(msg);
	}
}
