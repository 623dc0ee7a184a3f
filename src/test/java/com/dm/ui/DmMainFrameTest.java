/*
 * Checks the main frame's menus, action placement and status field. JUnit 4 makes a new instance
 * for each test, so each test gets a fresh frame from the field, and it is disposed afterwards.
 */
package com.dm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JMenu;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class DmMainFrameTest {
  private DmMainFrame frame = new DmMainFrame();

  @After
  public void dispose(){
    frame.dispose();
  }

  @Test
  public void menusAreFoundByTheirBundleText(){
    // No menu exists until a first item creates it. It is looked up by the key "operation", while
    // its visible text is "Operation".
    assertNull(frame.getMenu("operation"));
    frame.addMenuItem("operation", new DmAction("ok"));
    JMenu menu = frame.getMenu("operation");
    assertEquals("Operation", menu.getText());
    assertEquals("OK", menu.getItem(0).getText());
    assertSame(menu, frame.getMainMenuBar().getMenu(0));
  }

  @Test
  public void actionGoesToItsCatalogMenuAndToolBarAndBack(){
    DmAction keep = new DmAction("ok");
    // The CATALOG value chooses which menu the action goes to when it is added with addAction.
    keep.putValue(DmAction.CATALOG, "operation");
    DmAction act = new DmAction("help");
    act.putValue(DmAction.CATALOG, "operation");
    assertTrue(frame.addAction(keep));
    assertTrue(frame.addAction(act));
    JMenu menu = frame.getMenu("operation");
    assertEquals(2, menu.getItemCount());
    assertEquals(2, frame.getMainToolBar().getComponentCount());

    // Removing one action takes out only its menu item and tool bar button, and the other action
    // keeps its place.
    assertTrue(frame.removeAction(act));
    assertEquals(1, menu.getItemCount());
    assertSame(keep, menu.getItem(0).getAction());
    assertEquals(1, frame.getMainToolBar().getComponentCount());
  }

  @Test
  public void statusShowsInTheStatusField(){
    frame.setStatus("connected");
    JTextField status = null;
    Container pane = frame.getRootPane().getContentPane();
    // The status field is found as a JTextField placed directly in the content pane, and the last
    // one found is kept.
    for(Component c : pane.getComponents()){
      if(c instanceof JTextField){
        status = (JTextField)c;
      }
    }
    assertNotNull(status);
    assertEquals("connected", status.getText());
  }
}
