package kr.co.syritro.sys.util.log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;

/**
 * 출력 스트림에 쓰는 내용을 로그 파일에도 덧붙여 남긴다.
 */
public class LogStream extends PrintStream {

	/**
	 * 원래의 출력 스트림. Another LogStream is unwrapped and closed, so reloading the settings
	 * replaces the log file instead of writing every line once more.
	 */
	private final PrintStream console;

	/**
	 * @param out PrintStream 원래의 출력
	 * @param dir String 로그 폴더
	 * @param name String 로그 파일명
	 * @throws UncheckedIOException 파일을 열 수 없을 때
	 */
	public LogStream(PrintStream out, String dir, String name) {
		super(open(dir, name), true);
		this.console = out instanceof LogStream ? ((LogStream) out).console : out;
		if (out instanceof LogStream) out.close();
	}

	private static FileOutputStream open(String dir, String name) {
		try {
			return new FileOutputStream(new File(dir, name), true);
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void write(int b) {
		console.write(b);
		super.write(b);
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		console.write(buf, off, len);
		super.write(buf, off, len);
	}

	@Override
	public void flush() {
		console.flush();
		super.flush();
	}
}
