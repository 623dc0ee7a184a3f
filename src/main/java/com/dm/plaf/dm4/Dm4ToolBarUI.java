package com.dm.plaf.dm4;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToolBarUI;

/**
 * One shared delegate is returned for every toolbar.
 */
public class Dm4ToolBarUI extends MetalToolBarUI {
    private static final Dm4ToolBarUI instance = new Dm4ToolBarUI();

    public static ComponentUI createUI(JComponent c) {
        return instance;
    }

    /**
     * Set after super.installUI so installed defaults cannot make the toolbar opaque again.
     */
    public void installUI(JComponent c) {
        super.installUI(c);
        c.setOpaque(false);
    }
}
