/*
 * Drives the Aurora window through its Swing components as a user would, checking the start
 * screen, Compose URL, GO into Insight with Load DB, and dbConnector's failure path. The tests
 * share the static sqliteConnection.dbName, which Compose URL changes, so every test restores it
 * afterwards. composed is the common path: it builds Aurora on the event thread, reaches its frame
 * by reflection, picks subject and lesson in the two drop-downs and presses Compose URL.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.EventQueue;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AuroraTest {

	/**
	 * JUnit creates an instance for each test, so this reads dbName before the test changes it.
	 */
	final String defaultLesson = sqliteConnection.dbName;

	@AfterEach
	void backToTheDefaultLesson() {
		// Without this reset a later test, here or in InsightTest, would open the lesson an
		// earlier test composed.
		sqliteConnection.dbName = defaultLesson;
	}

	/** Starts Aurora as a user does, picks the subject and lesson and presses Compose URL. */
	static Container composed(Aurora[] aurora, String subject, String lesson, String expectedUrl) throws Exception {
		// The one-element array lets the lambda on the event thread hand the new instance back.
		EventQueue.invokeAndWait(() -> aurora[0] = new Aurora());
		Field frame = Aurora.class.getDeclaredField("frame");
		// setAccessible lets the test read the field whatever its declared access.
		frame.setAccessible(true);
		Container pane = ((JFrame) frame.get(aurora[0])).getContentPane();
		// The first drop-down holds the subject and the second the lesson.
		List<JComboBox> boxes = InsightTest.all(pane, JComboBox.class);
		EventQueue.invokeAndWait(() -> {
			boxes.get(0).setSelectedItem(subject);
			boxes.get(1).setSelectedItem(lesson);
		});
		// The button text must match exactly, trailing space included; the dialog Compose URL
		// opens must show the composed URL.
		assertEquals(expectedUrl, InsightTest.run(InsightTest.button(pane, "Compose URL ")::doClick));
		return pane;
	}

	@Test
	void startsWithItsPictureDropDownsUrlFieldAndButtons() throws Exception {
		System.setIn(new ByteArrayInputStream(new byte[0])); // main closes its stdin, which surefire's fork reads
		Aurora.main(new String[0]);
		// A width of 888 picks out Aurora's window among the open frames.
		JFrame frame = InsightTest.shown(888);
		Container pane = frame.getContentPane();
		assertEquals(564, frame.getHeight());
		assertTrue(InsightTest.all(pane, JLabel.class).get(0).getIcon().getIconWidth() > 0);
		List<JComboBox> boxes = InsightTest.all(pane, JComboBox.class);
		assertEquals("Logic", boxes.get(0).getSelectedItem());
		assertEquals("1", boxes.get(1).getSelectedItem());
		// Before composing, the field shows the default URL without the .sqlite ending.
		assertEquals("jdbc:sqlite:Databases/Logic1", InsightTest.all(pane, JTextField.class).get(0).getText());
		// button throws when no such button exists, so these two calls assert the buttons are
		// there.
		InsightTest.button(pane, "Compose URL ");
		InsightTest.button(pane, "GO");
		frame.dispose();
	}

	@Test
	void composeUrlShowsAndOpensTheChosenLesson() throws Exception {
		Aurora[] aurora = new Aurora[1];
		String url = "jdbc:sqlite:Databases/Taiwanese2.sqlite";
		Container pane = composed(aurora, "Taiwanese", "2", url);
		assertEquals(url, InsightTest.all(pane, JTextField.class).get(0).getText());
		Connection connection = aurora[0].connection;
		// Taiwanese with lesson 2 gives Databases/Taiwanese2.sqlite, and the open connection
		// reports that same URL.
		assertEquals(url, connection.getMetaData().getURL());
		connection.close();
	}

	/** Composes the lesson, presses GO, then Load DB in the Insight window; returns Load DB's message. */
	static String goAndLoadDb(String subject, String lesson, JFrame[] insight) throws Exception {
		Container pane = composed(new Aurora[1], subject, lesson, "jdbc:sqlite:Databases/" + subject + lesson + ".sqlite");
		InsightTest.run(InsightTest.button(pane, "GO")::doClick);
		// GO must close Aurora's window, leaving its pane no longer displayable.
		assertFalse(pane.isDisplayable());
		insight[0] = InsightTest.shown(1310);
		String message = InsightTest.run(InsightTest.button(insight[0].getContentPane(), "Load DB")::doClick);
		insight[0].dispose();
		return message;
	}

	@Test
	void goOpensInsightOnTheComposedLesson() throws Exception {
		JFrame[] insight = new JFrame[1];
		// A null message means Load DB opened no error dialog.
		assertNull(goAndLoadDb("Taiwanese", "2", insight));
		assertEquals(2, InsightTest.model(insight[0].getContentPane()).getRowCount());
		assertEquals("Taiwanese 2 step 1 vd", InsightTest.model(insight[0].getContentPane()).getValueAt(0, 1));
	}

	@Test
	void goOnALessonWithoutDatabaseLeadsLoadDbToItsSqlExceptionDialog() throws Exception {
		String message = goAndLoadDb("Hanzi", "3", new JFrame[1]);
		// Opening the absent database leaves an empty file; deleting it keeps this lesson without
		// a database for later runs.
		new File("Databases/Hanzi3.sqlite").delete();
		assertTrue(message.startsWith("SQLExceptioin") && message.contains("no such table"), message);
	}

	@Test
	void dbConnectorTellsTheUserAndGivesNullWhenTheDatabaseCannotBeOpened() throws Exception {
		// SQLite cannot create a file in a folder that does not exist, so opening fails with
		// SQLITE_CANTOPEN.
		sqliteConnection.dbName = "jdbc:sqlite:NoSuchFolder/Logic1.sqlite";
		Connection[] connection = { null };
		String message = InsightTest.run(() -> connection[0] = sqliteConnection.dbConnector());
		assertTrue(message.contains("SQLITE_CANTOPEN"), message);
		assertNull(connection[0]);
	}
}
