/*
 * Tests that DmAction takes its name, tooltip, icon and catalog from the action.<id>.* bundle
 * keys. For an id with no keys it uses the id as the name and leaves the icon and catalog null.
 * The tests also check that it runs the listener it is given.
 */
package com.dm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dm.ui.action.OkAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;

import javax.swing.Action;

import org.junit.Test;

public class DmActionTest {
  private static class Texts extends ListResourceBundle{
    protected Object[][] getContents(){
      return new Object[][]{
        {"action.save.text", "Save"},
        {"action.save.tooltips", "Save the table"},
        {"action.save.icon", "/com/dm/ui/images/logo2.jpg"},
        {"action.save.catalog", "operation"},
      };
    }
  }

  @Test
  public void propertiesComeFromTheBundle(){
    // The icon key holds a classpath resource path, and it is loaded into SMALL_ICON.
    DmAction act = new DmAction("save", new Texts());
    assertEquals("Save", act.getValue(Action.NAME));
    assertEquals("Save the table", act.getValue(Action.SHORT_DESCRIPTION));
    assertNotNull(act.getValue(Action.SMALL_ICON));
    assertEquals("operation", act.getValue(DmAction.CATALOG));

    DmAction bare = new DmAction("drop", new Texts());
    // No keys exist for "drop", yet construction does not fail: the name falls back to the id.
    assertEquals("drop", bare.getValue(Action.NAME));
    assertNull(bare.getValue(Action.SMALL_ICON));
    assertNull(bare.getValue(DmAction.CATALOG));

    // OkAction gets its "OK" text without being handed a bundle.
    assertEquals("OK", new OkAction().getValue(Action.NAME));
  }

  @Test
  public void listenerRunsAndSelfListenerDoesNotRecurse(){
    final int[] runs = {0};
    DmAction act = new DmAction("save", new Texts());
    act.setActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        runs[0]++;
      }
    });
    // One event runs the listener exactly once.
    act.actionPerformed(new ActionEvent(this, 0, "save"));
    assertEquals(1, runs[0]);

    // The action is made its own listener, and the call must return instead of recursing without
    // end.
    act.setActionListener(act);
    act.actionPerformed(new ActionEvent(this, 0, "save"));
  }
}
