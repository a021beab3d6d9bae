// Stand-in for the net.proteanit.sql DbUtils library, which no registry here serves: copies a result set into a table model.
package net.proteanit.sql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class DbUtils {

	/**
	 * Column names come from the result set's labels; each row's cells are read with getObject.
	 */
	public static TableModel resultSetToTableModel(ResultSet rs) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		Vector<String> columnNames = new Vector<String>();
		for (int column = 1; column <= meta.getColumnCount(); column++) {
			columnNames.add(meta.getColumnLabel(column));
		}
		Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		while (rs.next()) {
			Vector<Object> row = new Vector<Object>();
			for (int column = 1; column <= columnNames.size(); column++) {
				row.add(rs.getObject(column));
			}
			rows.add(row);
		}
		return new DefaultTableModel(rows, columnNames);
	}
}
