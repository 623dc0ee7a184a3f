/*
 * A Swing action whose display name, tooltip, small icon and catalog value are read from a
 * resource bundle under the keys "action.<id>.text", ".tooltips", ".icon" and ".catalog". The
 * values are loaded once in the constructor, from the given bundle or else from DmUI's bundle.
 * Performing the action does nothing itself; it forwards the event to an ActionListener set
 * afterward.
 */
package com.dm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

public class DmAction
  extends AbstractAction{
  /**宣告,設定 Catalog名稱          */
  public static final String CATALOG = "Catalog";

  /**宣告,設定menu位置            */
  public static final String MENU_POS = "Menu Position";

  private ActionListener actionListener = null;

  /**
   * Null until construction; when no bundle is passed, loadAction stores DmUI's bundle here.
   */
  private ResourceBundle resourceBundle = null;

  private String id = null;

  /**
   * The name is set to the id first, so with id "ok" and no "action.ok.text" key the action is
   * labelled "ok".
   */
  public DmAction(String id){
    super();

    this.putValue(Action.NAME,id);

    this.id = id;

    this.loadAction(id);
  }

  public DmAction(String id,ResourceBundle res){
    super();

    this.putValue(Action.NAME,id);

    this.id = id;

    resourceBundle = res;

    this.loadAction(id);
  }

  public ResourceBundle getResourceBundle(){
    return this.resourceBundle;
  }

  /**
   * Swapping the bundle does not reload the name, tooltip, icon or catalog; loadAction must be
   * called again for that.
   */
  public void setResourceBundle(ResourceBundle res){
    resourceBundle = res;
  }

  public ImageIcon getImageIcon(String imagepath){
    URL url = null;

    // Class.getResource resolves a relative path against this class's package and returns null
    // when nothing is found, which gives a null icon here.
    url = this.getClass().getResource(imagepath);

    if(url == null){
      return null;
    }

    ImageIcon image = new ImageIcon(url);

    return image;
  }

  public void setActionListener(ActionListener listener){
    this.actionListener = listener;
  }

  public void actionPerformed(ActionEvent e){
    // A DmAction set as its own listener would call itself without end, so that case does nothing.
    if(actionListener == this){
      return;
    }

    if(actionListener != null){
      actionListener.actionPerformed(e);
    }
  }

  protected void loadAction(String id){
    String value = null;
    String actionId = null;
    ImageIcon icon = null;

    actionId = "action."+id;

    if(resourceBundle == null){
      resourceBundle = DmUI.getResourceBundle();
    }

    // Each key sits in its own try block, so an absent key (MissingResourceException) skips only
    // that value and the lookups after it still run.
    try{
      value = resourceBundle.getString(actionId+".text");

      this.putValue(Action.NAME, value);
    }catch(Exception ex){
    }

    try{
      value = resourceBundle.getString(actionId+".tooltips");

      this.putValue(Action.SHORT_DESCRIPTION,value);
    }catch(Exception ex){
    }

    try{
      value = resourceBundle.getString(actionId+".icon");

      icon = this.getImageIcon(value);
      // An icon path that resolves to no resource leaves SMALL_ICON unset.
      if(icon != null){
        this.putValue(Action.SMALL_ICON,icon);
      }
    }catch(Exception ex){
    }

    try{
      value = resourceBundle.getString(actionId+".catalog");

      this.putValue(CATALOG,value);
    }catch(Exception ex){
    }
  }
}
