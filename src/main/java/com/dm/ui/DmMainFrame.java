package com.dm.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * <p>Title: DmMainFrame</p>
 * <p>Description: main frame componet.consisted by menu bar,tool bar,content
 * panel,status bar</p>
 */

public class DmMainFrame
    extends JFrame
{
  protected ResourceBundle res = DmUI.getResourceBundle();

  private int defaultWidth = 640;
  private int defaultHeight = 480;
  private Dimension spacerVertical = new Dimension(1, 5); //vertical space
  private Dimension spacerHorizontal = new Dimension(5, 1); //horizontal space

  private JPanel contentPane = null; //the client area,use middle

  private JMenuBar mainMenuBar = null; //the frame menu

  private JToolBar mainToolBar = null; //the frame tool bar ,short menu

  private JTextField statusField = null; //status field,at south

  public DmMainFrame()
  {
    super();
    dmSetupUI();
    // dmSetupUI runs first so an overriding dmInit can use the menu bar, tool bar and content
    // pane. dmInit runs inside this constructor, before a subclass's field initializers. Any
    // exception is printed and ends the JVM with status -1.
    try
    {
      dmInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      System.exit( -1);
    }
  }

  /**
   * the method will be override by subclass
   * @throws Exception
   */
  public void dmInit() throws Exception
  {
  }

  /**
   * Returns the centre panel, while the root pane holds the tool bar area and the status field.
   */
  public Container getContentPane()
  {
    return contentPane;
  }

  public JMenuBar getMainMenuBar()
  {
    return mainMenuBar;
  }

  public JToolBar getMainToolBar()
  {
    return mainToolBar;
  }

  /**
   * set status at bottom component
   * @param msg String
   */
  public void setStatus(String msg)
  {
    statusField.setText(msg);
  }

  /**
   * create a empty menu
   * to add menu item,use menu.add(Action act);
   * @param name String
   * @return JMenu
   */
  public JMenu addMenu(String name)
  {
    // A name with no "menu." key in the bundle throws MissingResourceException.
    String menuText = this.getResourceBundle().getString(
        "menu." + name);
    JMenu menu = new JMenu(menuText);
    return mainMenuBar.add(menu);
  }

  /**
   * get the menu named as the name
   * @param name String
   * @return JMenu
   */
  public JMenu getMenu(String name)
  {
    String menuText = this.getResourceBundle().getString(
        "menu." + name);
    // Menus are matched by their translated text, so two names with the same text find the first
    // such menu.
    for (int i = 0; i < mainMenuBar.getMenuCount(); i++)
    {
      if (mainMenuBar.getMenu(i).getText().equals(menuText))
      {
        return mainMenuBar.getMenu(i);
      }
    }
    return null;
  }

  /**
   * add menu item to the menu named as the menuName,
   * if the menuName is not exists,it will be created as a sub menu of main
   * menu;finally appen the menu item to the menu and return int
   * @param menuName String
   * @param act Action
   * @return JMenuItem
   */
  public JMenuItem addMenuItem(String menuName,Action act){
      JMenu menu =  getMenu(menuName);
      if(menu == null)
        menu = addMenu(menuName);
      return menu.add(act);
  }

  /**
   * add action to main frame menu and tool bar
   * @param act Action
   * @return boolean
   */
  public boolean addAction(Action act)
  {
    // An accepted action goes into the menu named by its "Catalog" value, which is created if
    // needed, and onto the tool bar. A null Catalog looks up the key menu.null.
    if (act == null)
      return false;
    //add to menu
    addMenuItem((String)act.getValue(DmAction.CATALOG),act);
    //add to tool bar
    this.getMainToolBar().add(act);
    return true;
  }

  /**
   * remove action from menu and tool bar
   * @param act Action
   * @return boolean
   */
  public boolean removeAction(Action act)
  {
    boolean removedFromMenu = false;
    boolean removedFromToolBar = false;
    if (act == null)
      return false;
    JMenu menu  = null;
    JMenuItem item = null;

    //menu
    for (int i = 0; i < this.getMainMenuBar().getComponentCount(); i++)
    {
      menu = (JMenu) this.getMainMenuBar().getComponent(i);
      if (menu != null)
      {
        for (int j = menu.getItemCount() - 1; j >= 0; j--)
        {
          item = menu.getItem(j);
          if (item != null && item.getAction() == act)
          {
            System.out.println("remove in mainmenu:" + act.getValue(Action.NAME));
            menu.remove(item);
            removedFromMenu = true;
          }
        }
      }
    }
      //tool bar
    for (int i = 0; i < this.getMainToolBar().getComponentCount(); i++)
    {
      // Every tool bar component must be a JButton, as JToolBar.add(Action) creates, or this cast
      // throws.
      JButton b = (JButton) this.getMainToolBar().getComponent(i);
      if (b != null && b.getAction() == act)
      {
        System.out.println("remove in mainmenubar:" + act.getValue(Action.NAME));
        this.getMainToolBar().remove(b);
        removedFromToolBar = true;
      }
    }
    // Returns true only when the action was removed from both the menu and the tool bar.
    return removedFromMenu && removedFromToolBar;
  }

  /**
   * return the resource bundle of the frame
   * @return ResourceBundle
   */
  public ResourceBundle getResourceBundle()
  {
    return res;
  }

  /**
   * set the resource bundle used for the menu texts
   * @param res ResourceBundle
   */
  public void setResourceBundle(ResourceBundle res)
  {
    this.res = res;
  }

  public ImageIcon getImageIcon(String imagepath)
  {
    URL url = null;
    url = getClass().getResource(imagepath);
    if (url == null)
    {
      return null;
    }
    ImageIcon image = new ImageIcon(url);
    return image;
  }

  /**
   * init main frame ui
   */
  protected void dmSetupUI()
  {
    // This must go through super, because the override returns contentPane, which is still null
    // here.
    JPanel mainPane = (JPanel) super.getContentPane();
    mainPane.setLayout(new BorderLayout());
    mainPane.setPreferredSize(new Dimension(defaultWidth, defaultHeight));

    //top pane,take toolbar space
    JPanel top = new JPanel();
    top.setLayout(new BorderLayout());
    mainPane.add(top, BorderLayout.NORTH);

    //content(middle) pane
    contentPane = new JPanel();
    contentPane.setLayout(new BorderLayout());
    mainPane.add(contentPane, BorderLayout.CENTER);

    //bottom -- status field
    statusField = new JTextField();
    statusField.setEditable(false);
    mainPane.add(statusField, BorderLayout.SOUTH);

    //create default menu
    mainMenuBar = new JMenuBar();
    this.setJMenuBar(mainMenuBar);

    //create default tool bar
    mainToolBar = new JToolBar("main");
    mainToolBar.setRollover(true);
    top.add(mainToolBar, BorderLayout.WEST);

    // pack sizes the frame to the 640x480 preferred pane plus the menu bar and borders.
    this.pack();
    // Closing the main frame exits the JVM.
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }
}
