/*
 * Builds a Swing window where the user picks a subject and a lesson number from two drop-downs,
 * then composes an SQLite JDBC URL from them. The drop-down listeners write the current choices
 * into the shared subject and lesson fields. The Compose URL button reads those fields, appends
 * ".sqlite", shows the result, calls sqliteConnection for a connection and a message, and stores
 * the connection. The GO button disposes this window and opens an Insight window.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

public class Aurora
{
    //Declare Variables
    private JFrame frame;
    public static  void main(String[]args){
        Scanner input = new Scanner(System.in);
        // Window creation is queued on the event dispatch thread, so main returns at once and the
        // scanner is closed before the window is even built.
        EventQueue.invokeLater(new Runnable(){
            public void run(){
                try
                {
                    // The constructor runs initialize, so every component and listener exists
                    // before the frame is made visible on the next line.
                    Aurora window = new Aurora();
                    window.frame.setVisible(true);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        input.close();
    }
    /**
     * The fields below are shared by the listeners; subject and lesson start empty and change only
     * when a drop-down fires an action event.
     */
    Connection connection = null;/** Create a connection object */
    String dbName = ""; /** dbName is the full name of database file */
    String urlPrefix = "";/** prefix = driver + path */
    String subject ="";
    String lesson = "";
    String dbPath = "";
    private JTextField txtUrl; /* for database url */

    //Create application
    public Aurora(){
        initialize();
        // This runs after initialize, so it replaces the path that initialize stored in dbName
        // with the bare subject text.
        dbName = subject; // initilize the value of dbName
    }

    //initialize the contents of the frame.
    private void initialize()
    {
        //Basic JFrame specs and color scheme
        frame = new JFrame();
        frame.getContentPane().setBackground(new Color(250, 250, 210));
        // The frame opens at screen position 100,100 with a size of 888 by 564 pixels.
        frame.setBounds(100,100,888,564);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //Declare a label for image and specify path
        JLabel lblImage = new JLabel("");
        // The path is resolved against the working directory; if the file is missing, the label
        // simply shows no image.
        ImageIcon icon = new ImageIcon("images/rommy.jpg");

        //Constrain image to a location on panel
        SpringLayout springLayout = new SpringLayout();
        // The four constraints pin the image label to x 417–754 and y 6–441 of the content pane, a
        // 337 by 435 box.
        springLayout.putConstraint(SpringLayout.NORTH, lblImage, 6, SpringLayout.NORTH, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.WEST, lblImage, 417, SpringLayout.WEST, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.SOUTH, lblImage, 441, SpringLayout.NORTH, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.EAST, lblImage, 754, SpringLayout.WEST, frame.getContentPane());
        // The layout is installed before any component is added, so each one is placed by the
        // constraints set on springLayout.
        frame.getContentPane().setLayout(springLayout);

        //Display image on panel
        lblImage.setIcon(icon);
        frame.getContentPane().add(lblImage);

        //Display label for first drop down menu
        JLabel lblSubject = new JLabel("SUBJECT");
        springLayout.putConstraint(SpringLayout.NORTH, lblSubject, 173, SpringLayout.NORTH, frame.getContentPane() );
        springLayout.putConstraint(SpringLayout.WEST, lblSubject, 61, SpringLayout.WEST, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.EAST, lblSubject, 122, SpringLayout.WEST, frame.getContentPane());
        frame.getContentPane().add(lblSubject);

        //Declare first drop down menu and set constraints
        JComboBox comboBoxSubject = new JComboBox();
        springLayout.putConstraint(SpringLayout.NORTH, comboBoxSubject, 223, SpringLayout.NORTH, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.WEST, comboBoxSubject, 61, SpringLayout.WEST, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.EAST, comboBoxSubject, 310, SpringLayout.WEST, frame.getContentPane());

        //Listener that stores the subject choice to be used in the database name
        comboBoxSubject.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The listener is registered before the items are added. When the first item is
                // added to the empty box it becomes the selection, so subject can already hold
                // "Logic" before any click.
                subject = comboBoxSubject.getSelectedItem().toString();
            }
        });
        frame.getContentPane().add(comboBoxSubject);

        //Populate first drop down menu
        comboBoxSubject.addItem("Logic");
        comboBoxSubject.addItem("Hanzi");
        comboBoxSubject.addItem("ComputerMath");
        comboBoxSubject.addItem("Taiwanese");
        comboBoxSubject.addItem("Quantum Mechanics");
        comboBoxSubject.addItem("Relativity");
        comboBoxSubject.addItem("Daoism");

        //Display label for second drop down menu
        JLabel lblLesson = new JLabel("LESSON");
        springLayout.putConstraint(SpringLayout.NORTH, lblLesson, 295, SpringLayout.NORTH, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.WEST, lblLesson, 61, SpringLayout.WEST, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.EAST, lblLesson, 122, SpringLayout.WEST, frame.getContentPane());
        frame.getContentPane().add(lblLesson);

        //Declare second drop down menu and set constraints
        JComboBox comboBoxLesson = new JComboBox();
        springLayout.putConstraint(SpringLayout.NORTH, comboBoxLesson, 323, SpringLayout.NORTH, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.WEST, comboBoxLesson, 61, SpringLayout.WEST, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.SOUTH, comboBoxLesson, 352, SpringLayout.NORTH, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.EAST, comboBoxLesson, 310, SpringLayout.WEST, frame.getContentPane());
        // This listener is also registered before the items, so lesson can start as "1" once the
        // first item is added.
        comboBoxLesson.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                /**lesson is assigned to the value selected by comboLesson */
                lesson = comboBoxLesson.getSelectedItem().toString();
            }
        });
        frame.getContentPane().add(comboBoxLesson);

        //Populate second drop down menu
        comboBoxLesson.addItem("1");
        comboBoxLesson.addItem("2");
        comboBoxLesson.addItem("3");
        comboBoxLesson.addItem("4");
        comboBoxLesson.addItem("5");
        comboBoxLesson.addItem("6");
        comboBoxLesson.addItem("7");
        comboBoxLesson.addItem("8");
        comboBoxLesson.addItem("9");
        comboBoxLesson.addItem("10");
        comboBoxLesson.addItem("11");
        comboBoxLesson.addItem("12");
        comboBoxLesson.addItem("13");
        comboBoxLesson.addItem("14");
        comboBoxLesson.addItem("15");

        //Reference database to be used
        /** URL prefix driver + path */
        urlPrefix = "jdbc:sqlite:Databases/";
        // This is evaluated once, while the window is built, using whatever subject and lesson
        // hold at that moment. With "Logic" and "1" it gives "jdbc:sqlite:Databases/Logic1", which
        // has no ".sqlite" ending.
        dbPath = urlPrefix + subject + lesson; // dbPath = prefix + filename
        dbName = dbPath;
        txtUrl = new JTextField();
        springLayout.putConstraint(SpringLayout.NORTH, txtUrl, 427, SpringLayout.NORTH, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.WEST, txtUrl, 61, SpringLayout.WEST, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.EAST, txtUrl, 443, SpringLayout.WEST, frame.getContentPane());
        txtUrl.setText(dbPath);
        frame.getContentPane().add(txtUrl);
        // The WEST and EAST constraints already fix the field at 382 pixels wide, so the column
        // count does not set its width here.
        txtUrl.setColumns(10);

        //Button to compose rest of URL to be used
        JButton btnShow = new JButton("Compose URL ");
        btnShow.setForeground(Color.RED);
        springLayout.putConstraint(SpringLayout.NORTH, btnShow, 378, SpringLayout.NORTH, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.WEST, btnShow, 61, SpringLayout.WEST, frame.getContentPane());
        springLayout.putConstraint(SpringLayout.EAST, btnShow, 180, SpringLayout.WEST, frame.getContentPane());
        btnShow.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
        /* compose the database URL, show it in the text field,
            make the connection to the database
            and display the URL in a message. */
                dbPath = urlPrefix + subject + lesson; // dbPath = prefix + filename
                // Example: subject "Quantum Mechanics" and lesson "12" give
                // "jdbc:sqlite:Databases/Quantum Mechanics12.sqlite"; the space is kept, since
                // nothing trims or encodes the parts.
                dbName = dbPath + ".sqlite";           // dbName= path +filename+ext
                txtUrl.setText(dbName);
                // The composed name is handed to sqliteConnection, so this connection and the one
                // that Insight opens after GO both use the chosen lesson.
                sqliteConnection.dbName = dbName;
                connection = sqliteConnection.dbConnector();
                sqliteConnection.simpleMessage(dbName);
            }
        });
        frame.getContentPane().add(btnShow);

        //Button that leads user to Insight component
        JButton btnGo = new JButton("GO");
        btnGo.setForeground(Color.RED);
        btnGo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   // frame.dispose clear the screen of Aurora
            // The Aurora frame is released before Insight is created. Because dispose does not
            // trigger EXIT_ON_CLOSE, the program keeps running while the Insight window is open.
            frame.dispose(); 
                Insight window = new Insight();
                // This reaches Insight's frame field directly, so Insight must keep that field
                // accessible from this class.
                window.frame.setVisible(true);
            }
        });
        // GO is anchored 22 pixels below the bottom edge of txtUrl, so it moves with the text
        // field rather than with the pane's top.
        springLayout.putConstraint(SpringLayout.NORTH, btnGo, 22, SpringLayout.SOUTH, txtUrl);
        springLayout.putConstraint(SpringLayout.WEST, btnGo, 53, SpringLayout.WEST, frame.getContentPane());
        frame.getContentPane().add(btnGo);
    } 
}
