package kr.co.syritro.sys.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 로그 출력<br>
 * Messages go to System.out and exceptions with their stack trace to System.err, each behind a
 * time stamp. SysInit.setLoggingSystem sends both streams on to the log files.
 */
public class Logwriter {

	/**
	 * 로그 시간 형식
	 */
	private static final String TIME_FORMAT = "[yyyy-MM-dd][HH:mm:ss] ";

	private static String time() {
		return new SimpleDateFormat(TIME_FORMAT).format(new Date());
	}

	/**
	 * 메시지를 시간과 함께 출력한다.
	 * @param msg String
	 */
	public static void printTimeMessage(String msg) {
		System.out.println(time() + msg);
	}

	/**
	 * 메시지와 예외 내용을 시간과 함께 출력한다. 스택은 남기지 않는다.
	 * @param e Throwable
	 * @param msg String
	 */
	public static void printTimeMessage(Throwable e, String msg) {
		System.out.println(time() + msg + " : " + e);
	}

	/**
	 * 예외를 시간, 스택과 함께 오류 출력에 남긴다.
	 * @param e Throwable
	 */
	public static void printException(Throwable e) {
		printException(e, null);
	}

	/**
	 * 메시지와 예외를 시간, 스택과 함께 오류 출력에 남긴다.
	 * @param e Throwable
	 * @param msg String
	 */
	public static void printException(Throwable e, String msg) {
		synchronized (System.err) {
			System.err.println(time() + (msg == null ? "" : msg + " : ") + e);
			e.printStackTrace();
		}
	}
}
