package com.dm.help;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JButton;

/**
 * The default broker while no help system is loaded: it does nothing and answers false or null,
 * so DmHelp's own fallbacks run.
 */
public class DmEmptyHelpBroker implements DmHelpBroker {
    public boolean setHelpInfo(Object helpInfo) {
        return false;
    }

    public boolean setDefaultHelpID(Object defaultHelpID) {
        return false;
    }

    public Object getDefaultHelpID() {
        return null;
    }

    public boolean showDefaultHelpID() {
        return false;
    }

    public JButton getTrackingButton() {
        return null;
    }

    public boolean showID(Object helpID) {
        return false;
    }

    public boolean enableHelpKey(Component component, Object helpID) {
        return false;
    }

    public boolean enableHelp(Component component, Object helpID) {
        return false;
    }

    public boolean enableHelpOnButton(AbstractButton component, Object helpID) {
        return false;
    }
}
