/*
 * Static helpers shared by the UI classes: centering a window on the screen, switching the Swing
 * look and feel by a numeric code, and handing out one resource bundle that DmDialog, DmMainFrame
 * and DmDefaultConsoleNode use as their default.
 */
package com.dm.ui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.UIManager;

/**
 * <p>Title: dmini</p>
 * <p>Description: screen centering, look and feel and shared resource bundle</p>
 */

public class DmUI
{
private static DmUI instance = new DmUI();
private DmUI(){
}
/**
 * Read once at class load, so later changes in screen resolution are not seen by centerWindow.
 */
private final static Dimension screenSize = Toolkit.getDefaultToolkit().
    getScreenSize();
public static Dimension getScreenSize(){return screenSize;}
public static void centerWindow(Window window){
  if(window == null)
    return;
  Dimension outSize = screenSize;
  // Uses the window's current size, so call pack first; a 300x200 window on a 1024x768 screen goes
  // to (362, 284), and a window larger than the screen gets negative coordinates.
  Dimension windowSize = window.getSize();
  window.setLocation((outSize.width - windowSize.width) / 2,
                            (outSize.height - windowSize.height) / 2);
}

private static String[] lafNames = {
    "javax.swing.plaf.metal.MetalLookAndFeel",
    "com.sun.java.swing.plaf.motif.MotifLookAndFeel",
    "com.sun.java.swing.plaf.windows.WindowsLookAndFeel",
    "com.sun.java.swing.plaf.mac.MacLookAndFeel",
    "com.dm.plaf.dm4.Dm4LookAndFeel"};

public static final int LAF_SYSTEM = -2;
public static final int LAF_CROSS = -1;
public static final int LAF_METAL = 0;
public static final int LAF_MOTIF = 1;
public static final int LAF_WINDOWS = 2;
public static final int LAF_MAC = 3;
public static final int LAF_DM4 = 4;

/**
 * LAF_SYSTEM and LAF_CROSS ask UIManager for a class name, codes 0 to 4 index lafNames, and any
 * other code leaves the look and feel unchanged; a class that fails to load is only printed.
 */
public static void setLookAndFeel(int idx)
{
  String lafName;
  switch (idx)
  {
    case LAF_SYSTEM:
      lafName = UIManager.getSystemLookAndFeelClassName();
      break;
    case LAF_CROSS:
      lafName = UIManager.getCrossPlatformLookAndFeelClassName();
      break;
    case LAF_METAL:
    case LAF_MAC:
    case LAF_MOTIF:
    case LAF_WINDOWS:
    case LAF_DM4:
      lafName = lafNames[idx];
      break;
    default:
      return;
  }
  try
  {
    UIManager.setLookAndFeel(lafName);
  }
  catch (Exception ex)
  {
    ex.printStackTrace();
  }
}

/**
 * Loaded during class initialization, so if the bundle is missing getBundle throws and DmUI fails
 * to initialize.
 */
private static ResourceBundle resourceBundle = ResourceBundle.getBundle("resource.ResDmLib");
public static ResourceBundle getResourceBundle(){
  return resourceBundle;
}
}
