import com.dm.ui.DmAboutDialog;
import com.dm.ui.DmAction;
import com.dm.ui.DmConsoleFrame;
import com.dm.ui.DmDefaultConsoleNode;
import com.dm.ui.DmSplashWindow;
import com.dm.ui.DmUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * <p>Title: ConsoleExample</p>
 * <p>Description: a console program built on the library: splash window,
 * console frame with a tree of nodes, their actions and the about dialog.
 * Run against the built classes:
 * java -cp "target/classes:target/lib/*" examples/ConsoleExample.java</p>
 */
public class ConsoleExample
{
  /** the example's own texts */
  public static class Texts
      extends ListResourceBundle
  {
    protected Object[][] getContents()
    {
      return new Object[][] {
          {"menu.operation", "Operation"},
          {"menu.help", "Help"},
          {"node.root.text", "Server"},
          {"node.tables.text", "Tables"},
          {"node.views.text", "Views"},
          {"action.about.text", "About..."},
          {"action.refresh.text", "Refresh"},
          {"action.refresh.catalog", "operation"},
          {"action.create.text", "Create"},
          {"action.create.tooltips", "Create a new object"},
          {"action.create.catalog", "operation"},
      };
    }
  }

  public static void main(String[] args) throws Exception
  {
    DmUI.setLookAndFeel(DmUI.LAF_DM4);

    DmSplashWindow splash = new DmSplashWindow();
    splash.setDelay(1000);
    splash.showSplash();
    // let the splash window appear before the frame is built
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
      }
    });

    ResourceBundle res = new Texts();
    final DmConsoleFrame frame = new DmConsoleFrame();
    frame.setTitle("Console example");
    frame.setResourceBundle(res);
    frame.addMenu("operation");

    DmAction about = new DmAction("about", res);
    about.setActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        new DmAboutDialog(frame).show();
      }
    });
    frame.addMenuItem("help", about);

    DmDefaultConsoleNode root = createNode("root", "refresh", res, frame);
    root.addChild(createNode("tables", "create", res, frame));
    root.addChild(createNode("views", "create", res, frame));
    frame.setRootNode(root);
    frame.setStatus("ready");

    splash.hideSplash();
    frame.setVisible(true);
  }

  /**
   * a node with a label in its content pane and one action of the
   * "operation" menu, which writes to the status field
   */
  private static DmDefaultConsoleNode createNode(String id, String actionId,
      ResourceBundle res, final DmConsoleFrame frame)
  {
    final DmDefaultConsoleNode node = new DmDefaultConsoleNode(id, res);
    node.getContentPane().add(new JLabel(node.getNodeText()));

    final DmAction act = new DmAction(actionId, res);
    act.setActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        frame.setStatus(act.getValue(DmAction.NAME) + ": " + node.getNodeText());
      }
    });
    node.addAction(act);
    return node;
  }
}
