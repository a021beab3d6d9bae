/*
 * Shows one row at a time from the database table grist in a Swing window. Load DB copies the
 * query result into a JTable, and Initialize and Go read columns 1 to 13 of the row at index EID
 * into the retv*Str fields. Go also writes those values into the text areas and loads the picture
 * named by column 13. EID is the shared cursor: Set new step level makes it Current Step plus
 * Steps, and Go writes it back into Current Step so the next Set moves on from there. Load DB must
 * run before any button that reads the table.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

import net.proteanit.sql.DbUtils;

/**
 * Extends JFrame, but the window that is built and shown is the separate frame field; main makes
 * only frame visible.
 */
public class Insight extends JFrame {

	/**
	 * Built by initialize, which adds every component to its content pane and sets its size and
	 * close behaviour.
	 */
	JFrame frame;

	private JTable table;

	/**
	 * Next Step display; unlike txtCS and txtΔStep it is assigned to this field, and Set and Go
	 * both write EID + 1 into it.
	 */
	private JTextField txtNs;
	/**
	 * Row index into the table model, read by Initialize, Set, Go and fileWrite; it starts at 0
	 * and only Set assigns it. A value outside the model's rows makes every getValueAt call throw.
	 */
	int EID;
	/**
	 * Read once, to give Next Step its first text; nothing assigns it, so that text is 0.
	 */
	int dEID;
	/**
	 * These three fields stay null: initialize declares locals with the same names, and the
	 * listeners capture those locals.
	 */
	JTextField txtCS;
	JTextField txtΔStep;
	JLabel lblPIX;
	
	
	/**
	 * txtrVD, VE, VF, VG, VH, VK, VM and VN are shadowed by locals in initialize and stay null as
	 * fields; txtrVJ, VP, VQ, VR, VS and txtrTrueEid are assigned to the fields there.
	 */
	JTextArea txtrVD;
	JTextArea txtrVE;
	JTextArea txtrVF;
	JTextArea txtrVG;
	JTextArea txtrVH;
	JTextArea txtrVJ;
	JTextArea txtrVK;
	JTextArea txtrVM;
	JTextArea txtrVN;
	JTextArea txtrVP;
	JTextArea txtrVQ;
	JTextArea txtrVR;
	JTextArea txtrVS;
	JTextArea txtrTxtrvs;
	JTextArea txtrTrueEid;
	/**
	 * Audio file name (column 12) and its path under Audio/, both rebuilt on each Mp3Player call.
	 */
	String VOXstr = "";
	String voxURLstr;

	/**
	 * Picture path that Set builds from column 13 and that Go loads; it is null until Set has run
	 * once.
	 */
	String URL2str;
	/**
	 * EID as text, stored by Initialize.
	 */
	String locus;
	/**
	 * Current Step text as Go reads it back, and that number plus one.
	 */
	String CSstring;
	String ΔCSstring;
	String lastString;

	int Userstep;

	//-- Launch the application
	public static void main(String[] args) {
		// Builds and shows the window on the Swing event thread; an exception during construction
		// is printed and the window is not shown.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					Insight window = new Insight();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
      //-- Reload the table from the database. 
       
	public void refreshTable() {
		// Runs the same query and model swap as Load DB, but reports any failure, including a null
		// connection, by printing it to the console rather than showing a dialog.
		try {
			String query = "select * from grist";
			PreparedStatement pst = connection.prepareStatement(query);
			ResultSet rs = pst.executeQuery();
			// select * keeps the table's column order, which every index-based read (columns 1 to
			// 13) relies on; column 0 is never read.
			table.setModel(DbUtils.resultSetToTableModel(rs));
			rs.close();
			pst.close();
	} catch (Exception e1) {
		e1.printStackTrace();
	}
	}

	/**
	 * Assigned only after initialize returns, so it is null while the window is built; only button
	 * handlers, which run later, use it.
	 */
	Connection connection = null;

	//-- Create the application.	 
	public Insight() {
		initialize();
		// Order matters: initialize runs first and the connection is opened afterwards.
		connection = sqliteConnection.dbConnector();
	}

//-- Initialize the contents of the frame, ie, what the player sees
	
	int ssn = 0;  	// variable for starting step number n

	int tDs = 0;  	// variable for change in step number n (+/-)

	int incomingEID = 0;

	/**
	 * Sum computed by Set and copied straight into EID.
	 */
	int incrementedEID = 0;

	/**
	 * Cached text of the current row, one field per column in letter order: vd=1, ve=2, vf=3,
	 * vg=4, vh=5, vj=6, vk=7, vm=8, vn=9, vp=10, vq=11, vr=12, vs=13. Initialize and Go fill all
	 * of them, Set refreshes only retvsStr, and the Fill buttons, Mp3Player and Go read them.
	 */
	String retvdStr = "";
	String retveStr = "";
	String retvfStr = "";
	String retvgStr = "";
	String retvhStr = "";
	String retvjStr = "";
	String retvkStr = "";
	String retvmStr = "";
	String retvnStr = "";
	String retvpStr = "";
	String retvqStr = "";
	String retvrStr = "";
	String retvsStr = "";

	private void initialize() {
		
		// The window proper; this object itself is not used as a container.
		frame = new JFrame();

		frame.getContentPane().setBackground(new Color(255, 222, 173));
		// With SpringLayout each component's position comes only from the putConstraint calls on
		// its edges, so moving one component moves every component pinned to it.
		SpringLayout springLayout = new SpringLayout();
		frame.getContentPane().setLayout(springLayout);

		// Local label that the Set and Go handlers capture. The first icon path uses retvsStr as
		// it stands at construction, before any row has been read.
		JLabel lblPIX = new JLabel("");	
		//-- photo panel
		
		springLayout.putConstraint(SpringLayout.NORTH, lblPIX, 124, SpringLayout.NORTH, frame.getContentPane());
		// Right edge sits 10 px in from the window edge. Its left edge is pinned later to 6 px
		// right of txtrVD and its bottom to txtrVH's bottom, so the picture fills the space beside
		// the text column.
		springLayout.putConstraint(SpringLayout.EAST, lblPIX, -10, SpringLayout.EAST, frame.getContentPane());
		ImageIcon icon = new ImageIcon("images/" + retvsStr); //set on button press listener
		lblPIX.setIcon(icon);
			
		frame.getContentPane().add(lblPIX);
		
	   //-- logo banner
		
		JLabel lblLogo = new JLabel("");
		// Logo spans from y 486 to 15 px above the bottom; its left edge is pinned later to 95 px
		// right of txtrVK.
		springLayout.putConstraint(SpringLayout.NORTH, lblLogo, 486, SpringLayout.NORTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, lblLogo, -15, SpringLayout.SOUTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, lblLogo, -10, SpringLayout.EAST, frame.getContentPane());
		ImageIcon icon2 = new ImageIcon("Images/MöbiusLogo.png");
		lblLogo.setIcon(icon2);
		frame.getContentPane().add(lblLogo);

		// Head of the text column: x from 27 px to 301 px short of the right edge, y 160 to 220
		// (60 px tall). Most areas below take their positions from it.
		JTextArea txtrVD = new JTextArea();			springLayout.putConstraint(SpringLayout.WEST, lblPIX, 6, SpringLayout.EAST, txtrVD);
		springLayout.putConstraint(SpringLayout.NORTH, txtrVD, 160, SpringLayout.NORTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVD, 220, SpringLayout.NORTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.EAST, txtrVD, -301, SpringLayout.EAST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, txtrVD, 27, SpringLayout.WEST, frame.getContentPane());
		txtrVD.setBackground(new Color(200, 255, 255));
		txtrVD.setLineWrap(true);
		txtrVD.setWrapStyleWord(true);
		txtrVD.setText("txtrVD");
		frame.getContentPane().add(txtrVD);

		JTextArea txtrVE = new JTextArea();
		// Top 6 px and bottom 60 px below txtrVD's bottom gives a 54 px area after a 6 px gap; VG,
		// VH, VM and VN repeat this pattern.
		springLayout.putConstraint(SpringLayout.NORTH, txtrVE, 6, SpringLayout.SOUTH, txtrVD);
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVE, 60, SpringLayout.SOUTH, txtrVD);
		springLayout.putConstraint(SpringLayout.EAST, txtrVE, -301, SpringLayout.EAST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, txtrVE, 27, SpringLayout.WEST, frame.getContentPane());
		txtrVE.setBackground(new Color(200, 255, 255));
		txtrVE.setLineWrap(true);
		txtrVE.setWrapStyleWord(true);
		txtrVE.setText("txtrVE");
		frame.getContentPane().add(txtrVE);

		JTextArea txtrVF = new JTextArea();
		// Top is fixed at y 286, not chained. With VD at 160–220 and VE ending at 280, VF spans
		// 286–340, which matches the 6 px gap only while VD keeps those values.
		springLayout.putConstraint(SpringLayout.NORTH, txtrVF, 286, SpringLayout.NORTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVF, 60, SpringLayout.SOUTH, txtrVE);
		springLayout.putConstraint(SpringLayout.EAST, txtrVF, -301, SpringLayout.EAST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, txtrVF, 27, SpringLayout.WEST, frame.getContentPane());
		txtrVF.setBackground(new Color(200, 255, 255));
		txtrVF.setLineWrap(true);
		txtrVF.setWrapStyleWord(true);
		txtrVF.setText("txtrVF");
		frame.getContentPane().add(txtrVF);

		JTextArea txtrVG = new JTextArea();
		springLayout.putConstraint(SpringLayout.NORTH, txtrVG, 6, SpringLayout.SOUTH, txtrVF);
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVG, 60, SpringLayout.SOUTH, txtrVF);
		springLayout.putConstraint(SpringLayout.EAST, txtrVG, -301, SpringLayout.EAST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, txtrVG, 27, SpringLayout.WEST, frame.getContentPane());
		txtrVG.setBackground(new Color(200, 255, 255));
		txtrVG.setLineWrap(true);
		txtrVG.setWrapStyleWord(true);
		txtrVG.setText("txtrVG");
		frame.getContentPane().add(txtrVG);

		JTextArea txtrVH = new JTextArea();
		springLayout.putConstraint(SpringLayout.SOUTH, lblPIX, 0, SpringLayout.SOUTH, txtrVH);
		springLayout.putConstraint(SpringLayout.NORTH, txtrVH, 6, SpringLayout.SOUTH, txtrVG);
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVH, 60, SpringLayout.SOUTH, txtrVG);
		springLayout.putConstraint(SpringLayout.EAST, txtrVH, -301, SpringLayout.EAST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, txtrVH, 27, SpringLayout.WEST, frame.getContentPane());
		txtrVH.setBackground(new Color(200, 255, 255));
		txtrVH.setLineWrap(true);
		txtrVH.setWrapStyleWord(true);
		txtrVH.setText("txtrVH");
		frame.getContentPane().add(txtrVH);

		
		JTextArea txtrVK = new JTextArea();
		springLayout.putConstraint(SpringLayout.WEST, lblLogo, 95, SpringLayout.EAST, txtrVK);
		// Top is fixed at 466. Tracing VF 286–340, VG 346–400 and VH 406–460, VK spans 466–520,
		// and VM and VN follow down to 640.
		springLayout.putConstraint(SpringLayout.NORTH, txtrVK, 466, SpringLayout.NORTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVK, 60, SpringLayout.SOUTH, txtrVH);
		springLayout.putConstraint(SpringLayout.EAST, txtrVK, -301, SpringLayout.EAST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, txtrVK, 27, SpringLayout.WEST, frame.getContentPane());
		txtrVK.setBackground(new Color(200, 255, 255));
		txtrVK.setLineWrap(true);
		txtrVK.setWrapStyleWord(true);
		txtrVK.setText("txtrVK");
		frame.getContentPane().add(txtrVK);

		JTextArea txtrVM = new JTextArea();
		springLayout.putConstraint(SpringLayout.NORTH, txtrVM, 6, SpringLayout.SOUTH, txtrVK);
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVM, 60, SpringLayout.SOUTH, txtrVK);
		springLayout.putConstraint(SpringLayout.EAST, txtrVM, -301, SpringLayout.EAST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, txtrVM, 27, SpringLayout.WEST, frame.getContentPane());
		txtrVM.setBackground(new Color(200, 255, 255));
		txtrVM.setLineWrap(true);
		txtrVM.setWrapStyleWord(true);
		txtrVM.setText("txtrVM");
		frame.getContentPane().add(txtrVM);

		JTextArea txtrVN = new JTextArea();
		springLayout.putConstraint(SpringLayout.NORTH, txtrVN, 6, SpringLayout.SOUTH, txtrVM);
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVN, 60, SpringLayout.SOUTH, txtrVM);
		springLayout.putConstraint(SpringLayout.EAST, txtrVN, -301, SpringLayout.EAST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, txtrVN, 27, SpringLayout.WEST, frame.getContentPane());
		txtrVN.setBackground(new Color(204, 255, 204));
		txtrVN.setLineWrap(true);
		txtrVN.setWrapStyleWord(true);
		txtrVN.setText("txtrVN");
		frame.getContentPane().add(txtrVN);
	
	
		//-- Set up table  
		table = new JTable();
		// A strip 20 px wide (x 10 to 30) from y 40 down to 10 px above txtrVD. It appears only as
		// the cyan box, but its model is the source of every cell read.
		springLayout.putConstraint(SpringLayout.NORTH, table, 40, SpringLayout.NORTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, table, 10, SpringLayout.WEST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, table, -10, SpringLayout.NORTH, txtrVD);
		springLayout.putConstraint(SpringLayout.EAST, table, 30, SpringLayout.WEST, frame.getContentPane());
		table.setBackground(Color.CYAN);
		frame.getContentPane().add(table);

		
		//-- Load DB 
	
		JButton btnLoad = new JButton("Load DB");
		springLayout.putConstraint(SpringLayout.WEST, btnLoad, 57, SpringLayout.WEST, frame.getContentPane());
		btnLoad.setToolTipText("ALWAYS 1st (blue box will appear)");
		springLayout.putConstraint(SpringLayout.NORTH, btnLoad, 11, SpringLayout.NORTH, frame.getContentPane());
		// Replaces the table model with all rows of grist. Until this runs, the default model has
		// no rows and the getValueAt calls in Initialize, Set and Go throw.
		btnLoad.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					String query = "select * from grist";
					PreparedStatement pst = connection.prepareStatement(query);
					ResultSet rs = pst.executeQuery();
					table.setModel(DbUtils.resultSetToTableModel(rs));
					rs.close();
					pst.close();
				} catch (SQLException e1) {
					// Only SQLException is caught and shown in a dialog.
					JOptionPane.showMessageDialog(null, "SQLExceptioin =  " + e1);
				}
			}
		});
		frame.getContentPane().add(btnLoad);
	
		//-- Initialize
	
		JButton btnInitialize = new JButton("(2) Initialize");
		btnInitialize.setToolTipText("Always second. ");
		springLayout.putConstraint(SpringLayout.NORTH, btnInitialize, 11, SpringLayout.NORTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, btnInitialize, 158, SpringLayout.WEST, frame.getContentPane());
		
		// Copies columns 1 to 13 of row EID into the cache without changing the display. At start
		// EID is 0, so this reads the first row. A null cell makes toString throw and stops the
		// copy partway through.
		btnInitialize.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
		
		// pulls the values of the current step from the table
		retvdStr = table.getModel().getValueAt(EID, 1).toString();
        retveStr = table.getModel().getValueAt(EID, 2).toString();
        retvfStr = table.getModel().getValueAt(EID, 3).toString();				
        retvgStr = table.getModel().getValueAt(EID, 4).toString();				
		retvhStr = table.getModel().getValueAt(EID, 5).toString();				
		retvjStr = table.getModel().getValueAt(EID, 6).toString();
	    retvkStr = table.getModel().getValueAt(EID, 7).toString();    	
	    retvmStr = table.getModel().getValueAt(EID, 8).toString();				
		retvnStr = table.getModel().getValueAt(EID, 9).toString();
		retvpStr = table.getModel().getValueAt(EID, 10).toString();
		retvqStr = table.getModel().getValueAt(EID, 11).toString();
		retvrStr = table.getModel().getValueAt(EID, 12).toString();
		retvsStr = table.getModel().getValueAt(EID, 13).toString();    	
		
			locus = Integer.toString(EID);
		}
		});
		frame.getContentPane().add(btnInitialize);

	//--  Counter
			
		//-- What you want to see at beginning of session
		
		JLabel lblCurrentStep = new JLabel("Current Step");
		springLayout.putConstraint(SpringLayout.WEST, lblCurrentStep, 67, SpringLayout.WEST, frame.getContentPane());
		frame.getContentPane().add(lblCurrentStep);

		JLabel lblStepsOr = new JLabel("Steps + or –");
		springLayout.putConstraint(SpringLayout.NORTH, lblStepsOr, 39, SpringLayout.NORTH, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.WEST, lblStepsOr, 175, SpringLayout.WEST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.NORTH, lblCurrentStep, 0, SpringLayout.NORTH, lblStepsOr);
		frame.getContentPane().add(lblStepsOr);

		// Current Step value above text box
		
		JTextField txtCS = new JTextField();
		txtCS.setBackground(new Color(250, 228, 206));
		txtCS.setForeground(SystemColor.text);
		springLayout.putConstraint(SpringLayout.EAST, txtCS, 90, SpringLayout.WEST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.NORTH, txtCS, 6, SpringLayout.SOUTH, lblCurrentStep);
		springLayout.putConstraint(SpringLayout.WEST, txtCS, 60, SpringLayout.WEST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, txtCS, 81, SpringLayout.NORTH, frame.getContentPane());
		// Starts at -1, so the first Set with the default step of 1 gives EID = -1 + 1 = 0, the
		// first row.
		txtCS.setText("-1");
		frame.getContentPane().add(txtCS);
		txtCS.setColumns(10);

		// Steps above ex. box to disp. next step
		
		JTextField txtΔStep = new JTextField();
		springLayout.putConstraint(SpringLayout.WEST, txtΔStep, 175, SpringLayout.WEST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.NORTH, txtΔStep, 6, SpringLayout.SOUTH, lblStepsOr);
		springLayout.putConstraint(SpringLayout.EAST, txtΔStep, 225, SpringLayout.WEST, frame.getContentPane());
		txtΔStep.setText("1");
		frame.getContentPane().add(txtΔStep);
		txtΔStep.setColumns(10);
	
		//-- Where the program adds (or subtracts desired no) of steps to the prev step number. 
		

		JButton btnSet = new JButton("Set new step level");
		btnSet.setToolTipText("Press this button to advance x steps.");
		springLayout.putConstraint(SpringLayout.NORTH, btnSet, 0, SpringLayout.NORTH, table);
		springLayout.putConstraint(SpringLayout.WEST, btnSet, 257, SpringLayout.WEST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.SOUTH, btnSet, 40, SpringLayout.NORTH, table);
		
		btnSet.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			
				// Both boxes must hold integers; any other text throws NumberFormatException and
				// the handler stops before EID changes.
				ssn = Integer.parseInt(txtCS.getText());
				tDs = Integer.parseInt(txtΔStep.getText());
			
				// set up incremented EID
				incrementedEID = ssn + tDs;		
				
				// Next Step shows EID + 1: Current Step 4 with Steps 3 gives EID 7 and Next Step
				// 8. Steps may be negative.
				String showNextSTR = String.valueOf(incrementedEID + 1);
				
				// also need this to display
				EID =incrementedEID;
				txtNs.setText(showNextSTR);

				//-- URL image pixel
				
				lblPIX.setIcon(null);
			    // Refreshes only the picture name, from column 13, and builds the path that Go
			    // will load. The icon was cleared just before, so the old picture stays gone until
			    // Go. If EID is out of range this read throws, but EID has already been updated.
			    retvsStr = table.getModel().getValueAt(EID, 13).toString();		
				URL2str = "Images/" + retvsStr;
				
			}
		});
		btnSet.setForeground(Color.RED);
		frame.getContentPane().add(btnSet);

		//-- Next Step = text box
		
		JLabel lblNextStep = new JLabel("Next Step =");
		springLayout.putConstraint(SpringLayout.NORTH, lblNextStep, 6, SpringLayout.SOUTH, txtCS);
		springLayout.putConstraint(SpringLayout.EAST, lblNextStep, -5, SpringLayout.EAST, lblCurrentStep);
		frame.getContentPane().add(lblNextStep);

		// Desired next step to go to 
		txtNs = new JTextField();
		springLayout.putConstraint(SpringLayout.EAST, txtNs, 154, SpringLayout.WEST, frame.getContentPane());
		springLayout.putConstraint(SpringLayout.NORTH, txtNs, 6, SpringLayout.SOUTH, lblNextStep);
		springLayout.putConstraint(SpringLayout.WEST, txtNs, 70, SpringLayout.WEST, frame.getContentPane());
		
		// First text is dEID's value.
		txtNs.setText(String.valueOf(dEID));
		frame.getContentPane().add(txtNs);
		txtNs.setColumns(10);

		//-- Go: show the fields of the current step
		JButton btnGo = new JButton("Go");
		btnGo.setToolTipText("After setting desired next step, press to advance or retreat.");
		springLayout.putConstraint(SpringLayout.SOUTH, btnGo, -6, SpringLayout.NORTH, txtrVD);
		springLayout.putConstraint(SpringLayout.EAST, btnGo, 41, SpringLayout.EAST, lblStepsOr);

		btnGo.setForeground(Color.RED);
		springLayout.putConstraint(SpringLayout.NORTH, btnGo, 19, SpringLayout.SOUTH, txtΔStep);
		springLayout.putConstraint(SpringLayout.WEST, btnGo, 214, SpringLayout.WEST, frame.getContentPane());
		btnGo.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				 // Same parsing as Set: non-integer text in either box aborts Go before anything
				 // is displayed.
				 ssn = Integer.parseInt(txtCS.getText());
				 tDs = Integer.parseInt(txtΔStep.getText());
			
				 // Writes EID back into Current Step so the next Set counts from the row now
				 // shown. For example, Set from -1 by 1 gives EID 0, Go puts 0 here, and the next
				 // Set by 1 gives EID 1.
				 txtCS.setText(String.valueOf(EID));
				CSstring  = txtCS.getText();
				txtNs.setText("");
				// Reparses the text just written, so mod2CSint is EID + 1; it goes to both Next
				// Step and txtrTrueEid.
				int mod1CSint = Integer.parseInt(CSstring);
				
				int mod2CSint = mod1CSint + 1;
				ΔCSstring = Integer.toString(mod2CSint);
				txtNs.setText(ΔCSstring);
				
				txtrTrueEid.setText(ΔCSstring);
				
				//-- this is the image...
		
				ImageIcon icon3 = new ImageIcon(URL2str);
				// Uses the path Set last built; Go never rebuilds it, so pressing Go again without
				// Set shows the same picture.
				lblPIX.setIcon(icon3);
				lblPIX.revalidate();

		        // Rereads the whole row EID, then puts each column into its area in letter order,
		        // 1→VD through 13→VS.
		        retvdStr = table.getModel().getValueAt(EID, 1).toString();
		        retveStr = table.getModel().getValueAt(EID, 2).toString();
		        retvfStr = table.getModel().getValueAt(EID, 3).toString();				
		        retvgStr = table.getModel().getValueAt(EID, 4).toString();				
				retvhStr = table.getModel().getValueAt(EID, 5).toString();				
				retvjStr = table.getModel().getValueAt(EID, 6).toString();
			    retvkStr = table.getModel().getValueAt(EID, 7).toString();    	
			    retvmStr = table.getModel().getValueAt(EID, 8).toString();				
				retvnStr = table.getModel().getValueAt(EID, 9).toString();
				retvpStr = table.getModel().getValueAt(EID, 10).toString();
				retvqStr = table.getModel().getValueAt(EID, 11).toString();
				retvrStr = table.getModel().getValueAt(EID, 12).toString();
				retvsStr = table.getModel().getValueAt(EID, 13).toString();    	
				
				txtrVD.setText(retvdStr);
				txtrVE.setText(retveStr);
				txtrVF.setText(retvfStr);		
				txtrVG.setText(retvgStr);
				txtrVH.setText(retvhStr);
				txtrVJ.setText(retvjStr);
				txtrVK.setText(retvkStr);
				txtrVM.setText(retvmStr);
				txtrVN.setText(retvnStr);
				txtrVP.setText(retvpStr);
				txtrVQ.setText(retvqStr);
				txtrVR.setText(retvrStr);
				txtrVS.setText(retvsStr);
				
	}	//actionperformed method
		});

		frame.getContentPane().add(btnGo);
		

		 // Assigned to the field, so Go and Fill P reach it through the field.
		 txtrVP = new JTextArea();
		springLayout.putConstraint(SpringLayout.EAST, txtrVP, -426, SpringLayout.EAST, frame.getContentPane());
		txtrVP.setToolTipText("TEMPORARY");
		springLayout.putConstraint(SpringLayout.NORTH, txtrVP, -1, SpringLayout.NORTH, table);
		txtrVP.setText("VP jtAREA");
		txtrVP.setLineWrap(true);
		txtrVP.setWrapStyleWord(true);

		 txtrVQ = new JTextArea();
		springLayout.putConstraint(SpringLayout.NORTH, txtrVQ, 0, SpringLayout.NORTH, lblCurrentStep);
		springLayout.putConstraint(SpringLayout.WEST, txtrVQ, 395, SpringLayout.EAST, btnSet);
		springLayout.putConstraint(SpringLayout.EAST, txtrVQ, 0, SpringLayout.EAST, txtrVP);
		txtrVQ.setText("VQ jtAREA");
		txtrVQ.setLineWrap(true);
		txtrVQ.setWrapStyleWord(true);

		// Shows the audio file name when Audio ID is pressed. It sits 2 to 22 px below txtCS's
		// top, and its right edge is pinned again below, to txtrVS's right edge.
		txtrVR = new JTextArea();

		
		springLayout.putConstraint(SpringLayout.NORTH, txtrVR, 2, SpringLayout.NORTH, txtCS);
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVR, 22, SpringLayout.NORTH, txtCS);
		springLayout.putConstraint(SpringLayout.EAST, txtrVR, 400, SpringLayout.WEST, frame.getContentPane());
		txtrVR.setText("");	
		txtrVR.setLineWrap(true);
		txtrVR.setWrapStyleWord(true);
		frame.getContentPane().add(txtrVR);

		txtrVS = new JTextArea();

		springLayout.putConstraint(SpringLayout.EAST, txtrVR, 0, SpringLayout.EAST, txtrVS);
		springLayout.putConstraint(SpringLayout.NORTH, txtrVS, 5, SpringLayout.NORTH, btnLoad);
		springLayout.putConstraint(SpringLayout.EAST, txtrVS, -507, SpringLayout.EAST, frame.getContentPane());
		
		txtrVS.setLineWrap(true);
		txtrVS.setWrapStyleWord(true);
		frame.getContentPane().add(txtrVS);
			
		// Receives column 6 on each Go; it starts with fixed text.
		txtrVJ = new JTextArea();
		txtrVJ.setText("Aurora version 2");
		springLayout.putConstraint(SpringLayout.NORTH, txtrVJ, 5, SpringLayout.NORTH, txtNs);
		springLayout.putConstraint(SpringLayout.WEST, txtrVJ, 36, SpringLayout.EAST, btnGo);
		springLayout.putConstraint(SpringLayout.SOUTH, txtrVJ, -14, SpringLayout.NORTH, txtrVD);
		springLayout.putConstraint(SpringLayout.EAST, txtrVJ, -411, SpringLayout.EAST, frame.getContentPane());
		txtrVJ.setBackground(new Color(250, 226, 206));
		txtrVJ.setWrapStyleWord(true);
		frame.getContentPane().add(txtrVJ);
	
		// Each Fill button copies one cached value into its area without reading the table, so it
		// shows what Initialize or Go last cached (for the picture name, also Set).
		JButton btnFillP = new JButton("Fill P");
		springLayout.putConstraint(SpringLayout.WEST, btnFillP, 991, SpringLayout.WEST, frame.getContentPane());
		btnFillP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			txtrVP.setText(retvpStr);
			}
		});
		springLayout.putConstraint(SpringLayout.NORTH, btnFillP, -6, SpringLayout.NORTH, table);

		JButton btnFillQ = new JButton("Fill Q");
		springLayout.putConstraint(SpringLayout.WEST, btnFillQ, 991, SpringLayout.WEST, frame.getContentPane());
		btnFillQ.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			txtrVQ.setText(retvqStr);
			}
		});
		springLayout.putConstraint(SpringLayout.NORTH, btnFillQ, 0, SpringLayout.NORTH, lblCurrentStep);

		// Shows column 12, the file name that Play Audio plays.
		JButton btnFillR = new JButton("Audio ID");
		springLayout.putConstraint(SpringLayout.WEST, txtrVR, 46, SpringLayout.EAST, btnFillR);
		springLayout.putConstraint(SpringLayout.NORTH, btnFillR, -3, SpringLayout.NORTH, txtCS);
		btnFillR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			txtrVR.setText(retvrStr);
			}
		});
		frame.getContentPane().add(btnFillR);	
		
		JButton btnFillS = new JButton("Show pix name");
		springLayout.putConstraint(SpringLayout.WEST, txtrVS, 6, SpringLayout.EAST, btnFillS);
		springLayout.putConstraint(SpringLayout.NORTH, btnFillS, 0, SpringLayout.NORTH, btnLoad);
		springLayout.putConstraint(SpringLayout.WEST, btnFillS, 0, SpringLayout.WEST, btnFillR);
		btnFillS.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			txtrVS.setText(retvsStr);
			}
		});		

		frame.getContentPane().add(btnFillS);

		// Shows EID + 1 after each Go; starts at 0.
		txtrTrueEid = new JTextArea();
		springLayout.putConstraint(SpringLayout.NORTH, txtrTrueEid, 6, SpringLayout.SOUTH, lblCurrentStep);
		springLayout.putConstraint(SpringLayout.WEST, txtrTrueEid, 10, SpringLayout.EAST, txtCS);
		springLayout.putConstraint(SpringLayout.EAST, txtrTrueEid, -30, SpringLayout.WEST, txtΔStep);
		txtrTrueEid.setText("0");

		frame.getContentPane().add(txtrTrueEid);

	    JButton btnPlayAudio = new JButton("Play Audio");
	    springLayout.putConstraint(SpringLayout.WEST, btnPlayAudio, 5, SpringLayout.EAST, btnSet);
	    springLayout.putConstraint(SpringLayout.WEST, btnFillR, 6, SpringLayout.EAST, btnPlayAudio);
		springLayout.putConstraint(SpringLayout.SOUTH, btnPlayAudio, 0, SpringLayout.SOUTH, txtCS);
		springLayout.putConstraint(SpringLayout.NORTH, btnPlayAudio, -29, SpringLayout.SOUTH, txtCS);
		btnPlayAudio.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		
		// Plays the file named by the cached column 12, so the row must have been read by
		// Initialize or Go first.
		Mp3Player();
		}
		});
	frame.getContentPane().add(btnPlayAudio);
	
	// This label and the area below it sit 40 px under the picture-name button; nothing in this
	// class writes to them.
	JLabel lblAchievedStepLevel = new JLabel("");
	springLayout.putConstraint(SpringLayout.NORTH, lblAchievedStepLevel, 40, SpringLayout.SOUTH, btnFillS);
	springLayout.putConstraint(SpringLayout.WEST, lblAchievedStepLevel, 39, SpringLayout.EAST, btnPlayAudio);
	frame.getContentPane().add(lblAchievedStepLevel);

	JTextArea txtrSteplev = new JTextArea();
	springLayout.putConstraint(SpringLayout.NORTH, txtrSteplev, 40, SpringLayout.SOUTH, btnFillS);
	springLayout.putConstraint(SpringLayout.WEST, txtrSteplev, 42, SpringLayout.EAST, lblAchievedStepLevel);
	txtrSteplev.setText("");
	
	frame.getContentPane().add(txtrSteplev);
		
		
		// Window is 1310 × 663 at (100, 100); the fixed offsets above assume this height, with
		// txtrVN ending at y 640. Closing the window exits the program.
		frame.setBounds(100, 100, 1310, 663);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	}  //-- initilize end
	

	
	/**
	 * Plays Audio/ plus the column 12 name through the JLayer Player. play() returns only when the
	 * stream ends, and it is called from the button on the event thread, so the window waits for
	 * playback to finish. A missing or unreadable file or a decoder error shows a dialog.
	 */
	public void Mp3Player() {
		try {	
			VOXstr = retvrStr;
			voxURLstr ="Audio/" + VOXstr;
			try (FileInputStream fileinputstream = new FileInputStream(voxURLstr)) {
			Player player=new Player(fileinputstream);

							player.play();  
			}
				} catch (IOException e) {
					JOptionPane.showMessageDialog(null,"IOException" + e);
				} catch (JavaLayerException e) {
					JOptionPane.showMessageDialog(null,"JavaLayerException" + e);
			 	}
	}
	
	/**
	 * Appends a newline and EID to myfile.txt in the working directory, creating the file if it is
	 * absent, then ends the program.
	 */
	public void fileWrite() {
		BufferedWriter bw = null;
		try {
			String mycontent = String.valueOf(EID);
			
			File file = new File("myfile.txt");

			if (!file.exists()) {
				file.createNewFile();  
			}

			// true = append file
			FileWriter fw = new FileWriter(file, true);

			bw = new BufferedWriter(fw);
			// Because the newline is written first, each call adds one line holding only the EID.
			bw.write("\n" + mycontent);
			System.out.println("File written Successfully");

		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		finally

		{
			try {
				// Closing flushes the buffered text to the file; an error while closing is only
				// printed.
				if (bw != null)
					bw.close();
			} catch (Exception ex) {
				System.out.println("Error in closing the BufferedWriter" + ex);
			}
		}
		// Runs after the finally block, so the program exits whether or not the write succeeded.
		System.exit(0);
		}  //--close fileWrite

}
