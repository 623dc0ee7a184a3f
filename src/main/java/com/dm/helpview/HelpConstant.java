/*
 * Opens a help book packed as a jar in the help folder and shows it in its own JHelp window. The
 * folder is worked out once, when the class loads, from where this class was loaded. showID then
 * builds a jar URL to the book's helpset file and hands it to HelpSet.
 */
package com.dm.helpview;

import com.dm.ui.DmUI;

import java.io.File;
import java.net.URL;

import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class HelpConstant {
  public static final String HELP_DIR = Tool.getHelpDirectory(HelpConstant.class);
  public static void showID(String bookName) {
    HelpSet helpSet = null;
    String hsFileName = null;
    String jarFileName = null;
    String jarHelpFile = null;
    // A name containing .jar keeps the part before it for the helpset, so dm_dba.jar gives
    // dm_dba.hs; a bare name such as dm_sql gets both suffixes, dm_sql.jar and dm_sql.hs.
    int index = bookName.indexOf(".jar");
    if(index >= 0){
      jarFileName = bookName;
      hsFileName = bookName.substring(0,index) + ".hs";
      jarHelpFile = (new StringBuffer(HELP_DIR)).append(File.separator).append(jarFileName).toString();
    }else{
      jarFileName = bookName + ".jar";
      hsFileName = bookName + ".hs";
      jarHelpFile = (new StringBuffer(HELP_DIR)).append(File.separator).append(jarFileName).toString();
    }

    ClassLoader classLoader = HelpConstant.class.getClassLoader();
    URL helpUrl = null;
    try {
      System.out.println(jarHelpFile);
      // A relative folder such as opt/dm becomes /opt/dm, so the URL reads
      // jar:file:/opt/dm/dm_dba.jar!/dm_dba.hs.
      if(!jarHelpFile.startsWith("/"))jarHelpFile = new StringBuffer().append("/").append(jarHelpFile).toString();
      helpUrl = new URL(new StringBuffer().append("jar:file:").append(jarHelpFile).append("!/").append(hsFileName).toString());
      System.out.println(helpUrl.toExternalForm());
      helpSet = new HelpSet(classLoader, helpUrl);

      JHelp helpViewer = new JHelp(helpSet);
      JFrame frame = new JFrame(helpSet.getTitle());
      ImageIcon appIcon = new ImageIcon(HelpConstant.class.getResource("help.png"));
      frame.setIconImage(appIcon.getImage());
      frame.getContentPane().add(helpViewer);
      // Closing the help window disposes it; a viewer program ends with its last window.
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.setSize(750, 600);
      DmUI.centerWindow(frame);
      frame.show();
    } catch (Exception exp) {
      exp.printStackTrace();
      StringBuffer message = new StringBuffer("打开帮助文件: ").append(
          jarHelpFile);
      message.append(" 失败:").append(exp.getMessage());

      JOptionPane.showMessageDialog(null, message.toString(),
                                    "出错信息", JOptionPane.WARNING_MESSAGE);
    }
  }

}
