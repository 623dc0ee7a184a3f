/*
 * Launcher that sets the DM4 look and feel, then opens the dm_dba.jar help book.
 */
package com.dm.helpview.linux;

import com.dm.helpview.HelpConstant;
import com.dm.ui.DmUI;

public class HelpView_dba {
    public HelpView_dba() {
    }
    public static void main(String[] args) {

        DmUI.setLookAndFeel(DmUI.LAF_DM4);
        HelpConstant.showID("dm_dba.jar");
    }
}
