package com.dm.ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * @title DmNodeCellRenderer.java
 * @description Renders a console tree row with the node text and, when
 * the node has one, its icon in slot 0.
 */
public class DmNodeCellRenderer
  extends DefaultTreeCellRenderer{

  public Component getTreeCellRendererComponent(JTree tree, Object value,
      boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus){
    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

    Object obj = ((DefaultMutableTreeNode)value).getUserObject();
    if(obj instanceof DmConsoleNode){
      this.setText(((DmConsoleNode)obj).getNodeText());
    }
    if(obj instanceof DmAbstractConsoleNode){
      ImageIcon icon = ((DmAbstractConsoleNode)obj).getNodeIcon(0);
      if(icon != null){
        this.setIcon(icon);
      }
    }
    return this;
  }
}
