/*
 * Opens the SQLite database of the chosen lesson for Aurora and Insight. Aurora's Compose URL
 * stores the composed URL in dbName; until then it names the default lesson, Logic 1.
 */
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JOptionPane;

public class sqliteConnection
{
    static String dbName = "jdbc:sqlite:Databases/Logic1.sqlite";

    // Returns the connection to dbName, or null after telling the user why it failed.
    public static Connection dbConnector()
    {
        try
        {
            return DriverManager.getConnection(dbName);
        }
        catch(Exception e)
        {
            JOptionPane.showMessageDialog(null, e);
            return null;
        }
    }

    public static void simpleMessage(String message)
    {
        JOptionPane.showMessageDialog(null, message);
    }
}
