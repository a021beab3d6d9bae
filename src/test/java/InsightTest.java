import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.EventQueue;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class InsightTest {

	static Component find(Insight insight, Class<?> type, String text) {
		for (Component c : insight.frame.getContentPane().getComponents()) {
			if (type.isInstance(c) && (text == null || ((JButton) c).getText().equals(text))) return c;
		}
		throw new AssertionError(text);
	}

	@Test
	void loadDbShowsTheDefaultLessonsRows() throws Exception {
		Insight[] insight = new Insight[1];
		EventQueue.invokeAndWait(() -> {
			insight[0] = new Insight();
			((JButton) find(insight[0], JButton.class, "Load DB")).doClick();
		});
		JTable table = (JTable) find(insight[0], JTable.class, null);
		assertEquals(3, table.getModel().getRowCount());
		assertEquals("Logic 1 step 1 vd", table.getModel().getValueAt(0, 1));
		insight[0].frame.dispose();
	}
}
