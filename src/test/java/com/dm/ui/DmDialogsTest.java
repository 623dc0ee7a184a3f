/*
 * Checks four dialogs: the about dialog, a general dialog with an image, actions and a help
 * button, a progress dialog, and a splash window. The collect and find helpers walk the component
 * hierarchy to reach labels and buttons that the dialogs do not expose. The help test replaces the
 * global help broker and restores an empty broker in a finally block, so no later test sees the
 * recording one. The splash test uses empty invokeAndWait calls to wait until work that was queued
 * on the event thread has run.
 */
package com.dm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dm.help.DmEmptyHelpBroker;
import com.dm.help.DmHelp;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DmDialogsTest {

  /**
   * Searches depth-first and adds matches in visiting order. A matching component that is also a
   * Container is both added and searched.
   */
  private static void collect(Container c, Class type, List found){
    for(Component child : c.getComponents()){
      if(type.isInstance(child)){
        found.add(child);
      }
      if(child instanceof Container){
        collect((Container)child, type, found);
      }
    }
  }

  private static List find(Container c, Class type){
    List found = new ArrayList();
    collect(c, type, found);
    return found;
  }

  @Test
  public void aboutDialogShowsTheAppTextsAndOkCloses(){
    DmAboutDialog about = new DmAboutDialog();
    about.refresh();
    assertEquals("About Console", about.getTitle());
    List texts = new ArrayList();
    for(Object label : find(about.getContentPane(), JLabel.class)){
      texts.add(((JLabel)label).getText());
    }
    assertTrue(texts.contains("Console"));
    assertTrue(texts.contains("v1.0 build(1)"));
    assertTrue(texts.contains("Copyright (c) the authors"));

    // Packing makes the dialog displayable, so isDisplayable turning false after the click shows
    // that OK disposed it.
    about.pack();
    JButton ok = (JButton)find(about.getActionPane(), JButton.class).get(0);
    assertEquals("OK", ok.getText());
    ok.doClick();
    assertFalse(about.isDisplayable());
  }

  /** a broker that keeps the button and id handed to it */
  static class ButtonBroker extends DmEmptyHelpBroker{
    /**
     * These fields record the last button and help id passed in, so the test can check what
     * setHelpID handed over.
     */
    AbstractButton button;
    Object id;

    public boolean enableHelpOnButton(AbstractButton component, Object helpID){
      button = component;
      id = helpID;
      // Returning true reports success, which setHelpID passes on to the assertion.
      return true;
    }
  }

  @Test
  public void dialogTakesImageActionsAndHelpButton(){
    DmDialog dialog = new DmDialog();
    // A path with no resource gives false and adds nothing. A found image gives true and one
    // component in the image pane.
    assertFalse(dialog.setImage("images/missing.jpg"));
    assertTrue(dialog.setImage("images/logo2.jpg"));
    assertEquals(1, dialog.getImagePane().getComponentCount());

    dialog.addAction(new DmAction("ok"));
    assertEquals(1, dialog.getActionPane().getComponentCount());

    ButtonBroker broker = new ButtonBroker();
    // The help broker is static, shared state.
    DmHelp.setHelpBroker(broker);
    try{
      assertTrue(dialog.setHelpID("dialog.topic"));
    }finally{
      DmHelp.setHelpBroker(new DmEmptyHelpBroker());
    }
    assertEquals("dialog.topic", broker.id);
    assertEquals("Help", broker.button.getText());
    // The Help button that the broker received must also sit somewhere in the dialog's content
    // pane.
    assertTrue(find(dialog.getRootPane().getContentPane(), JButton.class).contains(broker.button));
    dialog.dispose();
  }

  @Test
  public void progressClampsAtMaxAndHidesThere(){
    DmProgressDialog progress = new DmProgressDialog();
    // A non-modal dialog lets setVisible(true) return instead of blocking the test thread.
    progress.setModal(false);
    progress.setMax(10);
    progress.setVisible(true);
    progress.step(4);
    assertEquals(4, progress.getValue());
    assertTrue(progress.isVisible());
    // Steps accumulate: 4 + 20 = 24 is clamped to the max of 10, and reaching the max hides the
    // dialog.
    progress.step(20);
    assertEquals(10, progress.getValue());
    assertFalse(progress.isVisible());

    // A direct set above the max is clamped the same way.
    progress.setValue(25);
    assertEquals(10, progress.getValue());
    progress.dispose();
  }

  @Test
  public void splashStaysAtLeastItsDelay() throws Exception{
    DmSplashWindow splash = new DmSplashWindow();
    splash.setDelay(300);
    long start = System.currentTimeMillis();
    splash.showSplash();
    // An empty task waits until the show that was queued before it has run.
    SwingUtilities.invokeAndWait(new Runnable(){
      public void run(){
      }
    });
    assertTrue(splash.isVisible());
    // hideSplash returns only once at least the 300 ms delay has passed since showSplash.
    splash.hideSplash();
    assertTrue(System.currentTimeMillis() - start >= 300);
    assertFalse(splash.isVisible());

    // hidden at once, before the queued show has run
    splash.showSplash();
    // A hide that comes before the queued show has run must still leave the window hidden once the
    // show runs.
    splash.hideSplash();
    SwingUtilities.invokeAndWait(new Runnable(){
      public void run(){
      }
    });
    assertFalse(splash.isVisible());
    splash.dispose();
  }
}
