package com.dm.plaf.dm4;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToolBarUI;

/**
 * Each toolbar gets a delegate of its own, since the delegate keeps the toolbar and its listeners.
 */
public class Dm4ToolBarUI extends MetalToolBarUI {

    public static ComponentUI createUI(JComponent c) {
        return new Dm4ToolBarUI();
    }

    /**
     * Set after super.installUI so installed defaults cannot make the toolbar opaque again.
     */
    public void installUI(JComponent c) {
        super.installUI(c);
        c.setOpaque(false);
    }
}
