/*
 * Builds a modal Swing dialog whose root panel holds a central content panel, an image panel on
 * the left and a bottom bar with help buttons on the left and action buttons on the right. Each
 * constructor passes its arguments to JDialog and then calls dmSetupUI, which creates these
 * panels. getContentPane is overridden to return the central panel, so callers and subclasses add
 * their components there. setImage, setHelpID and addAction fill the other panels after
 * construction.
 */
package com.dm.ui;

import com.dm.help.DmHelpManager;
import com.dm.ui.action.HelpAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * <p>Title: DmDialog</p>
 * <p>Description: modal dialog with an image pane at the left, a content pane
 * in the middle and a bottom bar holding help and action buttons</p>
 */

public class DmDialog
    extends JDialog
{
  /**
   * Starts as the shared bundle from DmUI; setResourceBundle replaces it for this dialog only.
   */
  protected ResourceBundle res = DmUI.getResourceBundle();

  /**
   * Created in dmSetupUI, so it is null until that has run.
   */
  private JPanel contentPane;
  private JPanel imagePane;
  private JPanel actionPane;
  private JPanel helpPane;

  public DmDialog()
      throws HeadlessException
  {
    super();
    dmSetupUI();

  }

  public DmDialog(Frame owner)
      throws HeadlessException
  {
    super(owner);
    dmSetupUI();

  }

  public DmDialog(Frame owner, boolean modal)
      throws HeadlessException
  {
    super(owner, modal);
    dmSetupUI();

  }

  public DmDialog(Frame owner, String title)
      throws HeadlessException
  {
    super(owner, title);
    dmSetupUI();

  }

  public DmDialog(Frame owner, String title, boolean modal)
      throws HeadlessException
  {
    super(owner, title, modal);
    dmSetupUI();

  }

  public DmDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc)
  {
    super(owner, title, modal, gc);
    dmSetupUI();

  }

  public DmDialog(Dialog owner)
      throws HeadlessException
  {
    super(owner);
    dmSetupUI();

  }

  public DmDialog(Dialog owner, boolean modal)
      throws HeadlessException
  {
    super(owner, modal);
    dmSetupUI();

  }

  public DmDialog(Dialog owner, String title)
      throws HeadlessException
  {
    super(owner, title);
    dmSetupUI();

  }

  public DmDialog(Dialog owner, String title, boolean modal)
      throws HeadlessException
  {
    super(owner, title, modal);
    dmSetupUI();

  }

  public DmDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc)
      throws HeadlessException
  {
    super(owner, title, modal, gc);
    dmSetupUI();

  }

  /**
   * Returns the inner panel, so a subclass that needs the outer BorderLayout panel must use
   * getParent on it, as DmProgressDialog does.
   */
  public Container getContentPane()
  {
    return contentPane;
  }

  public JPanel getImagePane(){
    return imagePane;
  }

  public JPanel getActionPane(){
    return actionPane;
  }

  /**
   * show the image at the image pane
   * @param img String
   * @return boolean
   */
  public boolean setImage(String img)
  {
    // The old image is removed before the lookup, so a path that cannot be found leaves the panel
    // empty and returns false.
    imagePane.removeAll();
    ImageIcon icon = getImageIcon(img);
    if (icon == null)
      return false;
    JLabel lbl = new JLabel(icon);
    imagePane.add(lbl,BorderLayout.CENTER);
    return true;
  }

  /**
   * use for help
   * @param id String
   * @return boolean
   */
  public boolean setHelpID(String id)
  {
    // Each call adds one more help button and earlier ones stay; the result is always true.
    Action act = new HelpAction(id);
    JButton btn = new JButton(act);
    DmHelpManager.getHelpBroker().enableHelpOnButton(btn, id);
    helpPane.add(btn);

    return true;
  }

  public boolean addAction(Action act)
  {
    // Buttons line up right-aligned in the order the actions are added; the result is always true.
    JButton btn = new JButton(act);
    actionPane.add(btn);
    return true;
  }
/**
 * return the resource bundle of the dialog
 * @return ResourceBundle
 */
public ResourceBundle getResourceBundle(){
  return res;
}
/**
 * set the resource bundle of the dialog
 * @param res ResourceBundle
 */
public void setResourceBundle(ResourceBundle res){
  this.res = res;
}

/**
 * simple get image from resource through image resource path
 * @param imagepath String
 * @return ImageIcon
 */
public ImageIcon getImageIcon(String imagepath)
{
  URL url = null;
  // Class.getResource resolves a relative path against this class's package and a leading slash
  // against the classpath root; null means no such resource.
  url = getClass().getResource(imagepath);
  if (url == null)
  {
    return null;
  }
  ImageIcon image = new ImageIcon(url);
  return image;
}

/**
 * init dialog ui
 */
protected void dmSetupUI()
{
  // This runs after the JDialog constructor, so a dialog is modal even when a constructor was
  // given modal false.
  this.setModal(true);
  this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

  // super is needed because the overridden getContentPane returns the inner panel, which does not
  // exist yet.
  JPanel pane = (JPanel) super.getContentPane();
  pane.setLayout(new BorderLayout());
  pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

  contentPane = new JPanel();
  contentPane.setLayout(new BorderLayout());
  pane.add(contentPane, BorderLayout.CENTER);

  imagePane = new JPanel();
  imagePane.setLayout(new FlowLayout(FlowLayout.LEADING));
  pane.add(imagePane, BorderLayout.WEST);

  //the bottom bar consisted by helpPane,actionPane
  JPanel bottomPane = new JPanel();
  // The gray line is the outer and the white line the inner part of the compound border, giving a
  // two-pixel separator at the top of the bottom bar, with 10 pixels of empty border above it.
  Border grayLine = BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY);
  Border whiteLine = BorderFactory.createMatteBorder(1, 0, 0, 0, Color.WHITE);
  Border lines = BorderFactory.createCompoundBorder(grayLine, whiteLine);
  Border space = BorderFactory.createEmptyBorder(10, 5, 0, 5);
  Border border = BorderFactory.createCompoundBorder(space, lines);

  bottomPane.setBorder(border);
  bottomPane.setLayout(new BoxLayout(bottomPane, BoxLayout.X_AXIS));
  pane.add(bottomPane, BorderLayout.SOUTH);

  helpPane = new JPanel();
  helpPane.setLayout(new FlowLayout(FlowLayout.LEFT));

  actionPane = new JPanel();
  actionPane.setLayout(new FlowLayout(FlowLayout.RIGHT));

  bottomPane.add(helpPane);
  // The glue takes the spare width, pushing helpPane to the left edge and actionPane to the right.
  bottomPane.add(Box.createHorizontalGlue());
  bottomPane.add(actionPane);

}

}
