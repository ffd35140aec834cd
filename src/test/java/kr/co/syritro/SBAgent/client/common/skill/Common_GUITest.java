/*
 * Drives the Swing folder chooser and the AWT file dialogs of Common_GUI from the test thread,
 * while each Common_GUI call waits on a CompletableFuture pool thread. showing polls the open
 * windows until the dialog appears, and components walks the component tree to find the chooser
 * and its approve button. Each future's result is then checked with a ten-second limit.
 */
package kr.co.syritro.SBAgent.client.common.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The folder and file dialogs answered as a user does: approved with nothing selected, cancelled.
 */
public class Common_GUITest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Polls the open windows 100 times, 100 ms apart, which gives a dialog about ten seconds to
	 * appear before the AssertionError.
	 */
	private static <T extends Window> T showing(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) return type.cast(window);
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " opened");
	}

	/**
	 * Lists each component before its own descendants, depth first, so buttons nested inside the
	 * chooser's panels are found too.
	 */
	private static List<Component> components(Container container) {
		List<Component> all = new ArrayList<>();
		for (Component child : container.getComponents()) {
			all.add(child);
			if (child instanceof Container) all.addAll(components((Container) child));
		}
		return all;
	}

	@Test
	public void aFolderApprovedWithNothingSelectedInItIsThatFolder() throws Exception {
		// The call runs on a pool thread so this thread stays free to find and click the dialog's
		// button.
		CompletableFuture<String> chosen = CompletableFuture.supplyAsync(
				() -> Common_GUI.selectDirectory(null, folder.getRoot().getPath()));
		JDialog dialog = showing(JDialog.class);
		JFileChooser chooser = null;
		for (Component each : components(dialog.getContentPane())) {
			if (each instanceof JFileChooser) chooser = (JFileChooser) each;
		}
		// The button is matched by the text the look and feel gives it, so the match does not
		// depend on the wording of the locale.
		String approve = chooser.getUI().getApproveButtonText(chooser);
		for (Component each : components(chooser)) {
			if (each instanceof JButton && approve.equals(((JButton) each).getText())) {
				// doClick runs on the event dispatch thread, and invokeAndWait returns only after
				// the click has been handled.
				SwingUtilities.invokeAndWait(((JButton) each)::doClick);
			}
		}
		// Approving with nothing selected must give the starting folder itself, ending in the
		// platform separator.
		assertEquals(folder.getRoot().getPath() + File.separator, chosen.get(10, TimeUnit.SECONDS));
	}

	@Test
	public void cancelledFileDialogsGiveNull() throws Exception {
		CompletableFuture<String> loaded = CompletableFuture.supplyAsync(() -> Common_GUI.dialog_LoadFileName(null));
		// Hiding the FileDialog closes it without a choice, as a cancel does, so both the load
		// call and the save call must return null.
		showing(FileDialog.class).setVisible(false);
		assertNull(loaded.get(10, TimeUnit.SECONDS));
		CompletableFuture<String> saved = CompletableFuture.supplyAsync(() -> Common_GUI.dialog_SaveFileName(null));
		showing(FileDialog.class).setVisible(false);
		assertNull(saved.get(10, TimeUnit.SECONDS));
	}
}
