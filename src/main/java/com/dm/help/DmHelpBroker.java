/*
 * Declares the calls a help system answers. Each boolean reports whether the request was handled,
 * so DmEmptyHelpBroker can answer false or null to all of them and leave callers to fall back.
 */
package com.dm.help;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JButton;

/**
 * The help system that DmHelp's static calls delegate to.
 */
public interface DmHelpBroker {
    public boolean setHelpInfo(Object helpInfo);

    public boolean setDefaultHelpID(Object defaultHelpID);

    public Object getDefaultHelpID();

    public boolean showDefaultHelpID();

    public JButton getTrackingButton();

    public boolean showID(Object helpID);

    public boolean enableHelpKey(Component component, Object helpID);

    public boolean enableHelp(Component component, Object helpID);

    public boolean enableHelpOnButton(AbstractButton component, Object helpID);
}
