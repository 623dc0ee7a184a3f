/*
 * An about dialog with an image pane on one side and three stacked labels on the other: dmSetupUI
 * builds the layout with placeholder label text, and refresh fills the title and labels from the
 * resource bundle. show calls refresh before pack, so each showing re-reads the bundle and sizes
 * the window to the loaded text before centering it. The OK action hides and disposes the dialog.
 */
package com.dm.ui;

import com.dm.ui.action.OkAction;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DmAboutDialog extends DmDialog{
  private ResourceBundle resourceBundle = null;

  private JLabel nameLabel;

  private JLabel versionLabel;

  private JLabel copyrightLabel;

  private String nameText;

  private String versionText;

  private String copyrightText;

  public DmAboutDialog() throws HeadlessException {
    super();
  }

  public DmAboutDialog(Frame owner) throws HeadlessException {
    super(owner);
  }

  /**
   * Order matters: refresh first so pack measures the real label text rather than the
   * placeholders, then pack so centerWindow works with the final window size.
   */
  public void show(){
    refresh();

    this.pack();

    DmUI.centerWindow(this);

    super.show();
  }

  protected void dmSetupUI(){
    super.dmSetupUI();

    Dimension dim = null;

    // Preferred sizes: the image pane is 100x150 and the label pane 200x150.
    dim = new Dimension(100,150);
    this.getImagePane().setPreferredSize(dim);
    dim = new Dimension(200,150);
    ((JPanel)this.getContentPane()).setPreferredSize(dim);

    JPanel contentPane = (JPanel)this.getContentPane();
    contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

    // Empty border that only indents the labels 10 pixels from the left edge.
    contentPane.setBorder(BorderFactory.createEmptyBorder(0,10,0,0));

    nameLabel = new JLabel("name");
    nameLabel.setFont(new Font("TimesRoman", Font.BOLD, 16));

    versionLabel = new JLabel("version");
    copyrightLabel = new JLabel("copy right");

    contentPane.add(nameLabel);
    // Blank labels act as one-line spacers between the three text labels.
    contentPane.add(new JLabel(" "));

    contentPane.add(versionLabel);
    contentPane.add(new JLabel(" "));

    contentPane.add(copyrightLabel);

    // Closing through OK both hides and disposes, so the dialog's native resources are released; a
    // later show rebuilds them.
    DmAction act = new OkAction();
    act.setActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e){
            hide();
            dispose();
          }
        }
    );
    this.addAction(act);

    this.setImage("images/logo2.jpg");
  }

  /**
   * The labels must already exist, so dmSetupUI has to run before this. ResourceBundle.getString
   * throws MissingResourceException for an absent key, which this method does not catch.
   */
  public void refresh(){
    resourceBundle =this.getResourceBundle();

    this.setTitle(resourceBundle.getString("about")+" "+resourceBundle.getString("app.name"));

    nameLabel.setText(resourceBundle.getString("app.name"));
    // With app.version "1.2" and app.build "34" this label reads "v1.2 build(34)".
    versionLabel.setText("v"+resourceBundle.getString("app.version")+" build("+resourceBundle.getString("app.build")+")");
    copyrightLabel.setText(resourceBundle.getString("app.copyright"));
  }
}
