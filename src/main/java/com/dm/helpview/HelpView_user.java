/*
 * Opens the dm_user.jar help book after setting the DM4 look.
 */
package com.dm.helpview;

import com.dm.ui.DmUI;

public class HelpView_user {

  public static void main(String args[]) {
   DmUI.setLookAndFeel(DmUI.LAF_DM4);
    HelpConstant.showID("dm_user.jar");
  }

}
