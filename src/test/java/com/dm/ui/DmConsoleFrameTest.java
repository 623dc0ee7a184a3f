/*
 * Checks that a console frame mirrors a tree of console nodes and follows the node that is
 * selected. Before each test, build makes a root node with two children and gives the root and
 * child a one action each, whose catalog entries name the "operation" menu. It then hands the root
 * to the frame. The tests drive the frame's JTree and the nodes' own methods, and check node
 * status, the content pane, the menu, the tool bar, the tree structure and the row text. The frame
 * is disposed after each test.
 */
package com.dm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DmConsoleFrameTest {
  /**
   * Keys of the form "node.<id>.text" give each node its text. Keys of the form
   * "action.<id>.catalog" place an action in the "operation" menu.
   */
  private static class Texts extends ListResourceBundle{
    protected Object[][] getContents(){
      return new Object[][]{
        {"node.root.text", "Server"},
        {"node.a.text", "Alpha"},
        {"node.b.text", "Beta"},
        {"node.c.text", "Gamma"},
        {"action.rootact.catalog", "operation"},
        {"action.aact.catalog", "operation"},
      };
    }
  }

  private ResourceBundle res = new Texts();
  private DmConsoleFrame frame;
  private DmDefaultConsoleNode root;
  private DmDefaultConsoleNode a;
  private DmDefaultConsoleNode b;

  @Before
  public void build(){
    frame = new DmConsoleFrame();
    // Registers the menu that both actions' catalog entries name.
    frame.addMenu("operation");
    root = new DmDefaultConsoleNode("root", res);
    a = new DmDefaultConsoleNode("a", res);
    b = new DmDefaultConsoleNode("b", res);
    root.addChild(a);
    root.addChild(b);
    root.addAction(new DmAction("rootact", res));
    a.addAction(new DmAction("aact", res));
    // The root is attached last, once its children and actions exist. The first test expects it to
    // be entered straight away, with status 1 and its pane and action shown.
    frame.setRootNode(root);
  }

  @After
  public void dispose(){
    frame.dispose();
  }

  /**
   * Maps a console node to the Swing tree node the frame built for it. The cast gives the tests
   * getPath and getChildCount.
   */
  private DefaultMutableTreeNode treeNode(DmConsoleNode node){
    return (DefaultMutableTreeNode)frame.findTreeNode(node);
  }

  private String rowText(DmConsoleNode node){
    JTree tree = frame.getConsoleTree();
    // Renders the row through the tree's own renderer as unselected, collapsed, a leaf, row 0 and
    // without focus. The label text is therefore what the tree would paint for that node.
    Component c = tree.getCellRenderer().getTreeCellRendererComponent(
        tree, treeNode(node), false, false, true, 0, false);
    return ((JLabel)c).getText();
  }

  @Test
  public void selectingANodeLeavesTheLastAndEntersIt(){
    assertEquals(2, frame.getTreeRoot().getChildCount());
    assertEquals(1, root.getNodeStatus());
    assertSame(root.getContentPane(), frame.getContentPane().getComponent(0));
    assertEquals("rootact", frame.getMenu("operation").getItem(0).getText());
    assertEquals(1, frame.getMainToolBar().getComponentCount());

    frame.getConsoleTree().setSelectionPath(new TreePath(treeNode(a).getPath()));
    // Selecting a through the tree leaves the root, which moves to status 2, and enters a, which
    // moves to status 1.
    assertEquals(2, root.getNodeStatus());
    assertEquals(1, a.getNodeStatus());
    assertEquals(1, frame.getContentPane().getComponentCount());
    assertSame(a.getContentPane(), frame.getContentPane().getComponent(0));
    // The menu and tool bar hold only the entered node's actions: rootact is replaced by aact, so
    // each still holds one entry.
    assertEquals(1, frame.getMenu("operation").getItemCount());
    assertEquals("aact", frame.getMenu("operation").getItem(0).getText());
    assertEquals(1, frame.getMainToolBar().getComponentCount());
    assertEquals("aact", ((javax.swing.JButton)frame.getMainToolBar().getComponent(0)).getText());

    // with the selection cleared, the next node selected is entered all the same
    frame.getConsoleTree().clearSelection();
    frame.getConsoleTree().setSelectionPath(new TreePath(treeNode(b).getPath()));
    assertEquals(1, b.getNodeStatus());
    assertSame(b.getContentPane(), frame.getContentPane().getComponent(0));
  }

  @Test
  public void childChangesRebuildTheSubtreeAndTextChangesTheRow(){
    // A child added after the tree is shown appears under a's tree node without a reload.
    a.addChild(new DmDefaultConsoleNode("c", res));
    assertEquals(1, treeNode(a).getChildCount());
    root.removeChild(b);
    assertEquals(1, frame.getTreeRoot().getChildCount());

    assertEquals("Alpha", rowText(a));
    a.setNodeText("renamed");
    assertEquals("renamed", rowText(a));
    // The tree node's toString follows the node text, so tree and renderer agree.
    assertEquals("renamed", treeNode(a).toString());
    // The bundle has no "node.plain.text" key, so the node text falls back to the id.
    assertEquals("plain", new DmDefaultConsoleNode("plain", res).getNodeText());

    // a listener that reads the icon on its event sees the new one
    final ImageIcon[] seen = new ImageIcon[1];
    // The one-element array lets the anonymous listener hand back what it read.
    a.addConsoleNodeListener(new DmConsoleNodeAdapter(){
      public void nodePropsChanged(DmConsoleNodeEvent event){
        seen[0] = a.getNodeIcon(0);
      }
    });
    ImageIcon icon = new ImageIcon();
    a.setNodeIcon(icon);
    assertSame(icon, seen[0]);

    // a disposed frame's tree has no graphics to paint the row with
    frame.pack();
    frame.dispose();
    a.setNodeText("after");
    // Even after the frame is disposed, renaming still updates the row text.
    assertEquals("after", rowText(a));
  }

  /**
   * The timeout fails the test rather than letting it hang if reload never returns.
   */
  @Test(timeout = 10000)
  public void reloadRebuildsTheSubtreeOfTheNode(){
    a.addChild(new DmDefaultConsoleNode("c", res));
    // Emptying the Swing subtree by hand means that only reload can restore c, whose bundle text
    // is "Gamma".
    treeNode(a).removeAllChildren();
    frame.reload(a);
    assertEquals(1, treeNode(a).getChildCount());
    assertEquals("Gamma", treeNode(a).getChildAt(0).toString());
  }
}
