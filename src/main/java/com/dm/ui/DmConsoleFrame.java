/*
 * A main frame that mirrors a tree of DmConsoleNode objects in a JTree on the left and shows the
 * selected node's content panel on the right. refresh wraps each node in a DefaultMutableTreeNode,
 * rebuilding subtrees recursively, and registers one shared NodeChangeListener on nodes that
 * accept listeners. Selection changes drive a leave/enter pair: leaveNode sets status 2, clears
 * the panel, empties the "operation" menu and removes the node's trailing toolbar buttons;
 * enterNode sets status 1 and adds the panel and actions. dmSetupUI must run before setRootNode,
 * which uses the tree and model created there.
 */
package com.dm.ui;

import com.dm.util.DmUtil;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * @title DmConsoleFrame.java
 * @description This class is a main frame split in two parts:
 * 1. a JTree on the left that displays the tree structure of node information.
 * 2. the right part of the frame is a JPanel that displays the
 * content of the node selected in the JTree.
 */
public class DmConsoleFrame
  extends DmMainFrame{
  private JSplitPane splitPane;

  private JPanel leftPane;

  private JPanel rightPane;

  private JTree consoleTree;

  private DefaultTreeModel treeModel;

  private DefaultMutableTreeNode rootNode;

  private JPanel nodePane;

  private NodeChangeListener nodeChangeListener;

  /**
   * Overridden to return the right-hand node panel, so code that adds to this frame's content pane
   * fills the node area; the frame's own pane is reached through super.getContentPane.
   */
  public Container getContentPane(){
    return this.nodePane;
  }

  public JTree getConsoleTree(){
    return this.consoleTree;
  }

  public JSplitPane getSplitPane(){
    return splitPane;
  }

  public JPanel getLeftPane(){
    return this.leftPane;
  }

  public JPanel getRightPane(){
    return this.rightPane;
  }

  protected void dmSetupUI(){
    super.dmSetupUI();

    // super is needed here: the overridden getContentPane would return nodePane, which is still
    // null at this point.
    JPanel pane = (JPanel)super.getContentPane();

    splitPane = new JSplitPane();
    splitPane.setOneTouchExpandable(true);
    pane.add(splitPane, BorderLayout.CENTER);

    // setup left pane
    leftPane = new JPanel();
    leftPane.setLayout(new BorderLayout());
    splitPane.add(leftPane, JSplitPane.LEFT);

    // setup right pane
    rightPane = new JPanel();
    rightPane.setLayout(new BorderLayout());
    splitPane.add(rightPane, JSplitPane.RIGHT);

    // setup console box/detail info panel
    nodePane = new JPanel();
    nodePane.setLayout(new BorderLayout());
    rightPane.add(nodePane, BorderLayout.CENTER);

    // build console tree
    rootNode = new DefaultMutableTreeNode();
    treeModel = new DefaultTreeModel(rootNode);
    // One listener instance serves every node, so all node events route through the same handler.
    nodeChangeListener = new NodeChangeListener();

    consoleTree = new JTree(treeModel);

    JScrollPane sp = new JScrollPane();
    sp.getViewport().add(consoleTree);
    leftPane.add(sp, BorderLayout.CENTER);

    // set renderer
    consoleTree.setCellRenderer(new DmNodeCellRenderer());

    consoleTree.setShowsRootHandles(true);

    // install listener
    consoleTree.addTreeSelectionListener(new TreeSelectionListener(){
      // Leaves the previously selected node, if any, then enters the new one.
      public void valueChanged(TreeSelectionEvent e){
        TreePath path = null;
        DefaultMutableTreeNode treeNode = null;
        DmAbstractConsoleNode activeNode = null;
        Object obj = null;

        // deal old selected path
        path = e.getOldLeadSelectionPath();
        // The old node is left before the new one is entered, so its panel and actions are gone
        // before the new ones are added. An old selection whose wrapper holds no user object
        // returns here, and the new node is then not entered either.
        if(path != null){
          treeNode = (DefaultMutableTreeNode)path.getLastPathComponent();
          if(treeNode == null){
            return ;
          }

          obj = treeNode.getUserObject();
          if(obj == null){
            return;
          }

          if(obj instanceof DmAbstractConsoleNode){
            activeNode = (DmAbstractConsoleNode)treeNode.getUserObject();

            leaveNode(activeNode);
          }
        }

        // deal current selection path
        path = e.getNewLeadSelectionPath();
        // A cleared selection leaves the old node and enters none, so the node panel stays empty.
        if(path == null){
          return;
        }

        treeNode = (DefaultMutableTreeNode)path.getLastPathComponent();
        if(treeNode == null){
          return ;
        }

        obj = treeNode.getUserObject();
        if(obj == null){
          return;
        }

        // Wrappers without a console node, such as the root before setRootNode, are never entered.
        if(!(obj instanceof DmAbstractConsoleNode)){
          return;
        }

        activeNode = (DmAbstractConsoleNode)treeNode.getUserObject();

        if(activeNode != null){
          enterNode(activeNode);
        }
      }
    });

    // deal with tree will collapse
    consoleTree.addTreeWillExpandListener(new TreeWillExpandListener(){
      public void treeWillCollapse(TreeExpansionEvent e){
        TreePath path = null;

        // select the collapsing path
        path = e.getPath();
        if(path == null){
          return;
        }

        // Selecting the collapsing node leaves any selected descendant that is about to be hidden
        // and enters the collapsing node instead.
        consoleTree.setSelectionPath(path);

      }

      public void treeWillExpand(TreeExpansionEvent e){
      }
    });

    consoleTree.addTreeExpansionListener(new TreeExpansionListener(){
      public void treeCollapsed(TreeExpansionEvent e){
        return;
      }

      public void treeExpanded(TreeExpansionEvent e){
        TreePath path = null;
        DefaultMutableTreeNode treeNode = null;
        DmAbstractConsoleNode activeNode = null;
        Object obj = null;

        path = e.getPath();
        if(path == null){
          return;
        }

        treeNode = (DefaultMutableTreeNode)path.getLastPathComponent();
        if(treeNode == null){
          return ;
        }

        obj = treeNode.getUserObject();
        if(obj == null){
          return;
        }

        if(!(obj instanceof DmAbstractConsoleNode)){
          return;
        }

        activeNode = (DmAbstractConsoleNode)obj;

        if(activeNode != null){
          // Expanding marks the node active with status 1 but does not enter it or change the
          // panel.
          activeNode.setNodeStatus(1);
        }

      }
    });

    consoleTree.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e){

      }

      public void mousePressed(MouseEvent e){
        TreePath path = null;
        DefaultMutableTreeNode treeNode = null;
        DmAbstractConsoleNode activeNode = null;
        Object obj = null;

        // Null when the press is not on a row, so presses on empty tree space change nothing.
        path = consoleTree.getPathForLocation(e.getX(), e.getY());
        if(path == null){
          return;
        }

        // Every button selects the row first, so a right-click enters the node before its popup
        // appears.
        consoleTree.setSelectionPath(path);

        if(SwingUtilities.isRightMouseButton(e)){
          treeNode = (DefaultMutableTreeNode)path.getLastPathComponent();
          if(treeNode == null){
            return ;
          }

          obj = treeNode.getUserObject();
          if(obj == null){
            return;
          }

          if(!(obj instanceof DmAbstractConsoleNode)){
            return;
          }

          activeNode = (DmAbstractConsoleNode)treeNode.getUserObject();
          if(activeNode == null){
            return ;
          }

          DmUtil.debug("pop up node "+activeNode.getNodeText());

          // A fresh popup is built on each right-click from the node's current actions and shown
          // only when at least one item was added.
          Action[] acts = activeNode.getActions();
          JPopupMenu pm = new JPopupMenu();

          for(int i = 0; i < acts.length; i++){
            pm.add(acts[i]);
          }

          if(pm.getComponentCount() > 0){
            pm.show(e.getComponent(), e.getX(), e.getY());
          }
        }

      }

      public void mouseReleased(MouseEvent e){

      }

      public void mouseEntered(MouseEvent e){

      }

      public void mouseExited(MouseEvent e){

      }
    });
  }

  public TreeNode getTreeRoot(){
    return this.rootNode;
  }

  /**
   * A null node is ignored. The node becomes the root wrapper's user object, its subtree is built,
   * and the root is then entered through row 0.
   */
  public void setRootNode(DmConsoleNode node){
    if(node == null){
      return;
    }

    this.rootNode.setUserObject(node);
    this.refresh(rootNode);

    if(node instanceof DmAbstractConsoleNode){
      ((DmAbstractConsoleNode)node).addConsoleNodeListener(nodeChangeListener);
    }

    // Selecting row 0 enters the root; when it is selected already, no event comes.
    if(consoleTree.isRowSelected(0)){
      this.enterNode(node);
    }
    else{
      consoleTree.setSelectionRow(0);
    }
  }

  /**
   * Rebuilds a wrapper's children from getChildren, depth first. For example, a root with children
   * A and B gets two new wrappers, each child's own subtree is built before it is attached, and A
   * and B end with status 0.
   */
  public void refresh(TreeNode node){
    if(node == null){
      return ;
    }

    DmConsoleNode activeNode = null;
    DefaultMutableTreeNode treeNode = null;
    Object obj = null;

    // Every node in this tree is a DefaultMutableTreeNode, so the cast holds for nodes taken from
    // it.
    treeNode = (DefaultMutableTreeNode)node;
    obj = treeNode.getUserObject();
    if(obj == null){
      return;
    }

    if(!(obj instanceof DmConsoleNode)){
      return;
    }

    activeNode = (DmConsoleNode)obj;
    if(activeNode == null){
      return ;
    }

    // Old wrappers are dropped before the rebuild, so repeated refreshes do not duplicate
    // children.
    treeNode.removeAllChildren();

    DmConsoleNode[] children = activeNode.getChildren();
    // Null children leave the wrapper childless, and the model is not notified in that case.
    if(children == null){
      return ;
    }

    for(int i = 0; i < children.length; i++){
      DefaultMutableTreeNode child = new DefaultMutableTreeNode(children[i]);

      this.refresh(child);

      if(children[i] instanceof DmAbstractConsoleNode){
        // one shared listener, which a node keeps only once however often it is refreshed
        ((DmAbstractConsoleNode)children[i]).addConsoleNodeListener(nodeChangeListener);
      }

      treeNode.add(child);

      // Runs on each refresh, so a child-added or child-removed event resets every child of the
      // source node to status 0.
      children[i].setNodeStatus(0);
    }

    treeModel.nodeChanged(treeNode);
    // reload reports a structure change so the JTree redraws the rebuilt subtree.
    treeModel.reload(treeNode);

    DmUtil.debug("refresh node "+activeNode.getNodeText());
  }

  /**
   * Rebuilds the subtree of the given node, once the root holds a console node.
   */
  public void reload(DmConsoleNode node){
    DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)this.getTreeRoot();
    Object obj = null;

    if(treeNode == null){
      return ;
    }

    obj = treeNode.getUserObject();
    if(obj == null){
      return;
    }

    if(!(obj instanceof DmConsoleNode)){
      return;
    }

    // A node not present in the tree gives null here, which refresh ignores.
    this.refresh(this.findTreeNode(node));
  }

  /**
   * Sets status 1 and shows the node's panel. Its actions are added until the first null entry.
   * A failing action list leaves the panel shown without its actions and prints the exception.
   */
  public void enterNode(DmConsoleNode node){
    DmUtil.debug("enter node "+node.getNodeText());

    node.setNodeStatus(1);

    // add content
    nodePane.add(node.getContentPane(), BorderLayout.CENTER);

    // Adding to a showing container does not lay it out again, so revalidate and repaint are
    // needed for the new panel to appear.
    nodePane.revalidate();
    nodePane.repaint();

    // add actions to menu bar.
    try{
      Action[] acts = node.getActions();
      JMenu menu = this.getMenu("operation");

      for(int i = 0; i < acts.length; i++){
        if(acts[i] == null){
          break;
        }
        System.out.println(" want to add"+acts[i].getValue(Action.NAME));

        this.addAction(acts[i]);
      }
      // lays the tool bar out again, as leaveNode does, in case it was empty
      this.getMainToolBar().revalidate();

    }catch(Exception ex){
      ex.printStackTrace();
    }
  }

  /**
   * Sets status 2 and clears the node panel without revalidating it; the following enterNode
   * revalidates after adding the next panel.
   */
  public void leaveNode(DmConsoleNode node){
    DmUtil.debug("leave node "+node.getNodeText());

    node.setNodeStatus(2);

    // remove content
    nodePane.removeAll();

    // remove actions from menu bar.
    try{
      JMenu menu = this.getMenu("operation");
      // The whole "operation" menu is emptied, not just this node's entries.
      menu.removeAll();

      int j=-1;
      JToolBar tlb = this.getMainToolBar();
      Action[] acts = node.getActions();
      Vector v = new Vector();

      for(int k = 0; k < acts.length; k++){
        v.add(acts[k]);
      }

      // Each pass inspects only the toolbar's last component and removes it when its action is one
      // of this node's. With buttons [Open, Save, A1, A2] and actions {A1, A2}, A2 then A1 are
      // removed. This relies on the node's buttons being the last ones on the toolbar.
      for(int i = 0; i < acts.length; i++){
        j = tlb.getComponentCount()-1;
        JButton btn = (JButton)tlb.getComponentAtIndex(j);

        if(v.contains(btn.getAction())){
          tlb.remove(btn);
        }
      }

      tlb.revalidate();
      tlb.repaint();
    }catch(Exception ex){
      ex.printStackTrace();
    }

  }

  /**
   * Preorder search from the root that returns the first wrapper whose user object equals the
   * node, or null when none matches.
   */
  public TreeNode findTreeNode(DmConsoleNode node) {
    DefaultMutableTreeNode root =
        (DefaultMutableTreeNode)this.getTreeRoot();

    DefaultMutableTreeNode treeNode = null;

    for(Enumeration enu = root.preorderEnumeration(); enu.hasMoreElements(); ){
      treeNode = (DefaultMutableTreeNode)enu.nextElement();

      if(treeNode.getUserObject().equals(node)){
        return treeNode;
      }
    }

    return null;
  }

  /**
   * Child added or removed rebuilds the source node's subtree; text or icon changes redraw its
   * row. Status and action events are left unhandled here.
   */
  class NodeChangeListener
      extends DmConsoleNodeAdapter{
    public void nodePropsChanged(DmConsoleNodeEvent event) {
      DmConsoleNode node = null;
      TreeNode treeNode = null;

      if(event.getType() == DmConsoleNodeEvent.CHILD_ADDED
         || event.getType() == DmConsoleNodeEvent.CHILD_REMOVED){
        node = event.getSource();

        treeNode = findTreeNode(node);
        if(treeNode == null){
          return;
        }

        // The rebuild also resets the source's children to status 0, as refresh does for every
        // child.
        refresh(treeNode);
      }

      if(event.getType() == DmConsoleNodeEvent.TEXT_CHANGED
         || event.getType() == DmConsoleNodeEvent.ICON_CHANGED){
        node = event.getSource();

        treeNode = findTreeNode(node);
        if(treeNode == null){
          return;
        }

        ((DefaultTreeModel)consoleTree.getModel()).nodeChanged(treeNode);
        // Repaints the whole frame; the tree is then painted directly below.
        repaint();
        // Paints the tree at once through its current Graphics instead of waiting for the queued
        // repaint; a tree that is not displayable has none.
        Graphics g = consoleTree.getGraphics();
        if(g != null){
          consoleTree.paint(g);
          g.dispose();
        }
      }
    }
  }
}
