/*
 * A base console tree node that holds display text, five icon slots, an integer status and its own
 * content panel. Each setter stores the new value and then notifies registered listeners with a
 * DmConsoleNodeEvent carrying the change type and an argument. Notification goes through an
 * Observable subclass whose notify methods set the changed flag first; java.util.Observable
 * delivers nothing unless that flag is set. Listeners are plain java.util.Observer instances, and
 * Observable adds a given observer only once.
 */
package com.dm.ui;

import java.awt.Container;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * @title DmAbstractConsoleNode.java
 * @description This class is abstract node of console node.
 * It is implements DmConsoleNode Interface, which indecate a tree node
 * of DmConsoleFrame.
 * Listeners are notified of node changes, e.g. when setNodeIcon,
 * setNodeText or setNodeStatus is called.
 */
public abstract class DmAbstractConsoleNode
  implements DmConsoleNode{

  /** number of icon slots per node */
  private static int iconCount = 5;

  private String nodeText = "";

  /**
   * Icon slots are indexed 0 to 4; any other index makes getNodeIcon and setNodeIcon throw
   * ArrayIndexOutOfBoundsException.
   */
  private ImageIcon[] nodeIcons = new ImageIcon[iconCount];

  /**
   * Stays -1 until the first setNodeStatus; DmConsoleFrame sets 0 when a node is added to the
   * tree, 1 on enter or expand, and 2 on leave.
   */
  private int nodeStatus = -1;

  private JPanel contentPane = new JPanel();

  private ObservableProxy observable = new ObservableProxy();

  public DmAbstractConsoleNode() {
  }

  public DmAbstractConsoleNode(String nodeText) {
    this.nodeText = nodeText;
  }

  public String getNodeText() {
    return this.nodeText;
  }

  public void setNodeText(String text){
    this.nodeText = text;

    this.fireConsoleNodeEvent(new DmConsoleNodeEvent(this, DmConsoleNodeEvent.TEXT_CHANGED, text));
  }

  /**
   * Returns the live array, so storing into it directly changes the icons without notifying
   * listeners.
   */
  public ImageIcon[] getNodeIcons(){
    return this.nodeIcons;
  }

  public ImageIcon getNodeIcon(int index){
    ImageIcon[] icons = this.getNodeIcons();

    // The null check only matters when a subclass overrides getNodeIcons to return null; the
    // default array never is.
    if(icons == null){
      return null;
    }

    return icons[index];
  }

  public void setNodeIcon(ImageIcon ic){
    this.setNodeIcon(ic, 0);
  }

  public void setNodeIcon(ImageIcon ic, int index){
    ImageIcon[] icons = this.getNodeIcons();

    if(icons == null){
      return ;
    }

    icons[index] = ic;

    // The ICON_CHANGED event carries no argument; a listener reads the icons from the node itself.
    this.fireConsoleNodeEvent(new DmConsoleNodeEvent(this, DmConsoleNodeEvent.ICON_CHANGED, null));
  }

  public int getNodeStatus(){
    return this.nodeStatus;
  }

  public void setNodeStatus(int status){
    this.nodeStatus = status;

    // The status is boxed as an Integer, so listeners receive it through getArg.
    DmConsoleNodeEvent evt =
        new DmConsoleNodeEvent(this, DmConsoleNodeEvent.STATUS_CHANGE, new Integer(status));
    this.fireConsoleNodeEvent(evt);
  }

  public Container getContentPane(){
    return contentPane;
  }

  /**
   * Observers are called one by one on the calling thread before this method returns.
   */
  public void fireConsoleNodeEvent(Object evt){
    observable.notifyObservers(evt);
  }

  public void addConsoleNodeListener(Observer listener){
    observable.addObserver(listener);
  }

  public void removeConsoleNodeListener(Observer listener){
    observable.deleteObserver(listener);
  }

  public void removeAllConsoleNodeListener(){
    // This also drops any listener DmConsoleFrame installed, so the tree stops reacting to this
    // node's changes.
    observable.deleteObservers();
  }

  /**
   * Calling setChanged before each notify is what makes every fire reach the observers; Observable
   * clears the flag again after notifying.
   */
  class ObservableProxy
    extends Observable{

    public void notifyObservers(Object arg){
      this.setChanged();

      super.notifyObservers(arg);
    }

    public void notifyObservers(){
      this.setChanged();

      super.notifyObservers();
    }
  }
}
