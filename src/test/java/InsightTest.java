/*
 * Provides helpers, shared with AuroraTest, that find Swing components, wait for windows and run
 * clicks on the event thread while closing and reporting any message dialog. The tests drive
 * Insight's buttons and compare fields, text areas and cached strings with the table loaded from
 * the default lesson, which holds three rows. Most tests start from loaded, which builds Insight
 * and presses Load DB expecting no dialog. fileWrite ends the JVM, so it runs through main in a
 * child process.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

class InsightTest {

	/**
	 * Only direct children are searched, in the order they were added, so callers may pick
	 * components by index.
	 */
	static <T> List<T> all(Container pane, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : pane.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
		}
		return found;
	}

	/**
	 * The text must match exactly; throwing AssertionError makes each lookup also an assertion
	 * that the button exists.
	 */
	static JButton button(Container pane, String text) {
		for (JButton b : all(pane, JButton.class)) {
			if (b.getText().equals(text)) return b;
		}
		throw new AssertionError(text);
	}

	/** Waits for the visible window of the given width that the program itself opened. */
	static JFrame shown(int width) throws InterruptedException {
		// Polls up to 200 times 50 ms, about ten seconds; width tells the windows apart, 888 for
		// Aurora and 1310 for Insight.
		for (int i = 0; i < 200; i++, Thread.sleep(50)) {
			for (Frame f : Frame.getFrames()) {
				if (f.isVisible() && f.getWidth() == width) return (JFrame) f;
			}
		}
		throw new AssertionError("no window " + width + " wide");
	}

	/**
	 * Runs the action on the event thread as a click would; returns the message of the dialog it
	 * opened, after closing that dialog, or null when none opened.
	 */
	static String run(Runnable action) throws Exception {
		// FutureTask keeps any exception the action throws, so get later rethrows it as an
		// ExecutionException.
		FutureTask<Void> task = new FutureTask<>(action, null);
		// invokeLater rather than invokeAndWait keeps the test thread free to close a modal
		// dialog, which blocks the action until closed.
		EventQueue.invokeLater(task);
		String message = null;
		// Up to 400 rounds of 50 ms, about twenty seconds, ending as soon as the action finishes;
		// with several dialogs only the last message is kept.
		for (int i = 0; i < 400 && !task.isDone(); i++, Thread.sleep(50)) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isVisible()) {
					// Relies on JOptionPane's dialog holding the option pane as the first
					// component of its content pane.
					message = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
					w.dispose();
				}
			}
		}
		// Waits one more second at most, then rethrows the action's exception or a
		// TimeoutException.
		task.get(1, TimeUnit.SECONDS);
		return message;
	}

	static Insight loaded() throws Exception {
		Insight[] insight = new Insight[1];
		EventQueue.invokeAndWait(() -> insight[0] = new Insight());
		assertNull(run(button(insight[0].frame.getContentPane(), "Load DB")::doClick));
		return insight[0];
	}

	static TableModel model(Container pane) {
		return all(pane, JTable.class).get(0).getModel();
	}

	@Test
	void startedOnItsOwnLoadDbShowsTheDefaultLesson() throws Exception {
		Insight.main(new String[0]);
		JFrame frame = shown(1310);
		assertNull(run(button(frame.getContentPane(), "Load DB")::doClick));
		// The default lesson yields three rows; row 0's column 1 names Logic 1 step 1.
		assertEquals(3, model(frame.getContentPane()).getRowCount());
		assertEquals("Logic 1 step 1 vd", model(frame.getContentPane()).getValueAt(0, 1));
		frame.dispose();
	}

	@Test
	void initializeCachesColumnsOneToThirteenOfRowEid() throws Exception {
		Insight i = loaded();
		Container pane = i.frame.getContentPane();
		// With EID 1, the thirteen cached strings must equal columns 1 to 13 of table row 1,
		// retvdStr for column 1 through retvsStr for column 13.
		i.EID = 1;
		run(button(pane, "(2) Initialize")::doClick);
		String[] cached = { i.retvdStr, i.retveStr, i.retvfStr, i.retvgStr, i.retvhStr, i.retvjStr, i.retvkStr,
				i.retvmStr, i.retvnStr, i.retvpStr, i.retvqStr, i.retvrStr, i.retvsStr };
		for (int column = 1; column <= 13; column++) {
			assertEquals(model(pane).getValueAt(1, column), cached[column - 1]);
		}
		i.frame.dispose();
	}

	@Test
	void setMovesEidByTheStepsAndStopsOnTextThatIsNoNumber() throws Exception {
		Insight insight = loaded();
		Container pane = insight.frame.getContentPane();
		List<JTextField> fields = all(pane, JTextField.class); // Current Step, Steps, Next Step
		// Current step 2 with steps -1 gives EID 1, the next-step field 2 and the second image,
		// logic1b.
		fields.get(0).setText("2");
		fields.get(1).setText("-1");
		run(button(pane, "Set new step level")::doClick);
		assertEquals(1, insight.EID);
		assertEquals("2", fields.get(2).getText());
		assertEquals("Images/logic1b.png", insight.URL2str);

		// Text that is no number makes the click throw NumberFormatException, which run wraps in
		// ExecutionException; EID stays 1.
		fields.get(1).setText("one");
		ExecutionException e = assertThrows(ExecutionException.class,
				() -> run(button(pane, "Set new step level")::doClick));
		assertTrue(e.getCause() instanceof NumberFormatException);
		assertEquals(1, insight.EID);
		insight.frame.dispose();
	}

	@Test
	void goShowsTheRowAtEid() throws Exception {
		Insight insight = loaded();
		Container pane = insight.frame.getContentPane();
		List<JTextField> fields = all(pane, JTextField.class);
		fields.get(0).setText("1");
		run(button(pane, "Set new step level")::doClick);
		// After Go the fields read 2 and 3, the true-EID area 3, and row 2 of the table is shown
		// with the third image.
		run(button(pane, "Go")::doClick);
		assertEquals("2", fields.get(0).getText());
		assertEquals("3", fields.get(2).getText());
		assertEquals("3", insight.txtrTrueEid.getText());
		assertEquals("Images/logic1c.png", ((ImageIcon) all(pane, JLabel.class).get(0).getIcon()).getDescription());
		// Text areas in the order they are added: VD VE VF VG VH VK VM VN VR VS VJ; VP and VQ are not added.
		int[] columns = { 1, 2, 3, 4, 5, 7, 8, 9, 12, 13, 6 };
		List<JTextArea> areas = all(pane, JTextArea.class);
		for (int a = 0; a < columns.length; a++) {
			assertEquals(model(pane).getValueAt(2, columns[a]), areas.get(a).getText());
		}
		// VP and VQ, columns 10 and 11, are not in the pane, so they are checked through Insight's
		// own fields.
		assertEquals(model(pane).getValueAt(2, 10), insight.txtrVP.getText());
		assertEquals(model(pane).getValueAt(2, 11), insight.txtrVQ.getText());
		insight.frame.dispose();
	}

	@Test
	void audioIdAndShowPixNameShowColumnsTwelveAndThirteen() throws Exception {
		Insight insight = loaded();
		Container pane = insight.frame.getContentPane();
		// Initialize fills the cached strings that Audio ID and Show pix name then copy into VR
		// and VS, here the first row's file names.
		run(button(pane, "(2) Initialize")::doClick);
		run(button(pane, "Audio ID")::doClick);
		run(button(pane, "Show pix name")::doClick);
		assertEquals("logic1a.mp3", insight.txtrVR.getText());
		assertEquals("logic1a.png", insight.txtrVS.getText());
		insight.frame.dispose();
	}

	@Test
	void playAudioPlaysTheClipOfColumnTwelveToTheSoundDevice() throws Exception {
		Insight insight = loaded();
		Container pane = insight.frame.getContentPane();
		File played = new File("played.raw");
		// Deleting the file first makes the length check prove that this click wrote the sound.
		played.delete();
		run(button(pane, "(2) Initialize")::doClick);
		assertNull(run(button(pane, "Play Audio")::doClick));
		assertTrue(played.length() > 0);
		insight.frame.dispose();
	}

	@Test
	void refreshTableReloadsTheTable() throws Exception {
		Insight[] insight = new Insight[1];
		EventQueue.invokeAndWait(() -> insight[0] = new Insight());
		// refreshTable alone, without Load DB, fills the table with the default lesson's three
		// rows.
		EventQueue.invokeAndWait(insight[0]::refreshTable);
		assertEquals(3, model(insight[0].frame.getContentPane()).getRowCount());
		insight[0].frame.dispose();
	}

	/** Run by fileWriteAppendsEidAndEndsTheProgram in a JVM of its own, since fileWrite exits. */
	public static void main(String[] args) {
		Insight insight = new Insight();
		// args[0] is the EID to write, "7" in the test below.
		insight.EID = Integer.parseInt(args[0]);
		insight.fileWrite();
	}

	@Test
	void fileWriteAppendsEidAndEndsTheProgram() throws Exception {
		File file = new File("myfile.txt");
		// The file starts as "5", so after the child run "5\n7" shows the EID appended on a new
		// line.
		Files.writeString(file.toPath(), "5");
		String java = System.getProperty("java.home") + "/bin/java";
		// A child JVM on the same class path runs this class's main with EID 7, since fileWrite
		// would end the test JVM.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "InsightTest", "7").start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		// Exit code 0 shows that fileWrite ended the program normally.
		assertEquals(0, p.exitValue());
		assertEquals("5\n7", Files.readString(file.toPath()));
		file.delete();
	}
}
