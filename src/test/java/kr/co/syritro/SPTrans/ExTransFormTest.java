/*
 * Starts the application once through ExTransForm.main and checks the window it stores in
 * SessionINFO.MAINFRAME: its class, title, size and texts. A second test raises a warning through
 * notifyWindows on another thread, finds the dialog among the open windows and checks that the
 * main window owns it. Both tests share that one window, which is disposed after the last test.
 */
package kr.co.syritro.SPTrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import kr.co.syritro.SBAgent.client.common.sysInfo.SessionINFO;
import kr.co.syritro.SendPlus.client.view.frame.TransFormFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start job and the warning dialog over the main window.
 */
public class ExTransFormTest {

	@BeforeClass
	public static void start() {
		ExTransForm.main(new String[0]);
	}

	@AfterClass
	public static void close() {
		SessionINFO.MAINFRAME.dispose();
	}

	@Test
	public void startOpensTheMainWindow() throws Exception {
		JFrame frame = SessionINFO.MAINFRAME;
		assertTrue(frame instanceof TransFormFrame);
		assertTrue(frame.isShowing());
		// The expected title is read from the frame's private titleName field by reflection.
		Field titleName = TransFormFrame.class.getDeclaredField("titleName");
		titleName.setAccessible(true);
		assertEquals(titleName.get(frame), frame.getTitle());
		assertEquals(300, frame.getWidth());
		assertEquals(500, frame.getHeight());
		List<String> texts = texts(frame.getContentPane());
		assertTrue(texts.contains("파일찾기/업로드"));
		assertTrue(texts.contains("다운로드"));
		for (String type : new String[] {"세금계산서 : ", "계산서 : ", "거래명세서 : ", "입금표 : ", "잔금확인서 : "}) {
			assertTrue(type, texts.contains(type));
		}
	}

	@Test
	public void notifyWindowsShowsAWarningOverTheMainWindow() throws Exception {
		// notifyWindows runs on its own thread so the test can search for the dialog while that
		// call has not yet returned.
		Thread shower = new Thread(() -> ExTransForm.notifyWindows("확인 메시지"));
		shower.start();
		JDialog dialog = null;
		// Polls up to 100 times at 100 ms each, about ten seconds, for a showing dialog.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(100);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) dialog = (JDialog) window;
			}
		}
		assertNotNull(dialog);
		assertEquals(SessionINFO.MAINFRAME, dialog.getOwner());
		assertEquals("알림", dialog.getTitle());
		assertTrue(texts(dialog.getContentPane()).contains("확인 메시지"));
		// Closing the dialog lets the showing thread finish, and join waits at most five seconds
		// for it.
		dialog.dispose();
		shower.join(5000);
	}

	/**
	 * Collects label and button texts depth first; Swing components are Containers themselves, so
	 * nested panels are searched too.
	 */
	private static List<String> texts(Container container) {
		List<String> texts = new ArrayList<>();
		for (Component child : container.getComponents()) {
			if (child instanceof JLabel) texts.add(((JLabel) child).getText());
			if (child instanceof AbstractButton) texts.add(((AbstractButton) child).getText());
			if (child instanceof Container) texts.addAll(texts((Container) child));
		}
		return texts;
	}
}
