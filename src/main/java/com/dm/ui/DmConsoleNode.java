package com.dm.ui;

import java.awt.Container;

import javax.swing.Action;

/**
 * @title DmConsoleNode.java
 * @description A node of the DmConsoleFrame tree: its text, its status,
 * the pane shown while it is entered, its actions and its child nodes.
 */
public interface DmConsoleNode{
  public String getNodeText();

  public void setNodeStatus(int status);

  public Container getContentPane();

  public Action[] getActions();

  public DmConsoleNode[] getChildren();
}
