package com.dm.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * <p>Title: dmini</p>
 * <p>Description: application splash window</p>
 */

public class DmSplashWindow
    extends JWindow
{
  private JLabel imageLabel;
  private String defaultImage = "images/splash.jpg";
  private long delay = 2 * 1000; //milliseconds, default 2s
  private long showTime;
  private long hideTime;
  private long shownDuration;
  private long remaining;

  /**
   * constructer
   */
  public DmSplashWindow()
  {
    dmInit();
    initSplash(defaultImage);
  }

  public DmSplashWindow(String image)
  {
    dmInit();
    initSplash(image);
  }

  /**
   * general initialise
   */
  public void dmInit()
  {
        imageLabel = new JLabel();
        imageLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK,1));
        this.getContentPane().add(imageLabel);
  }

  /**
   * the image will be shown in splash screen
   * @param filename String
   */
  public void initSplash(String filename)
  {
    ImageIcon image = null;
    try
    {
      // A file that cannot be found ends in the catch and leaves the label without an icon.
      image = new ImageIcon(this.getClass().getResource(filename));
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      image = null;
    }
    if (image == null)
      return;
    imageLabel.setIcon(image);
  }

  public void initSplash(Icon image)
  {
    if (image == null)
      return;
    imageLabel.setIcon(image);

  }

  /**
   * show splash screen at the center,with a border
   */
  public void showSplash() {
    if (this.isVisible()) {
      return;
    }

    // Pack before centring, since centring uses the window size.
    pack();
    DmUI.centerWindow(this);

    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // The start time is taken on the event thread when the window is actually shown.
        showTime = System.currentTimeMillis();
        show();
      }
    });
  }

  /**
   * hide splash screen
   */
  public void hideSplash() {
    // Off the event thread, wait until a show that showSplash queued has run.
    if (!SwingUtilities.isEventDispatchThread()) {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
          }
        });
      } catch (Exception ex) {
      }
    }
    if (!this.isVisible()) {
      return;
    }
    hideTime = System.currentTimeMillis();
    shownDuration = hideTime - showTime;
    // Example: with a delay of 2000 ms, a window shown for 1200 ms sleeps 800 ms, and one shown
    // for 2500 ms does not sleep. The sleep blocks the calling thread.
    remaining = delay - shownDuration;
     if (remaining > 0) {
       try {
         Thread.sleep(remaining); //wait out the rest of the delay
       } catch (Exception ex) {
       }
     }

    hide();
  }

  public void setDelay(long delay)
  {
    this.delay = delay;
  }

}
