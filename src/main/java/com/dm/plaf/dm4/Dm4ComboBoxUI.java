/*
 * A Metal combo box delegate whose arrow button wraps its own painting in the
 * Dm4LookAndFeel.IS_COMBOBOX_BUTTON flag, so Dm4ButtonUI.paint, reached through that painting,
 * skips its gradient overlay on the arrow. Each combo box gets its own delegate, since the
 * delegate holds that combo box's state.
 */
package com.dm.plaf.dm4;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.plaf.metal.MetalComboBoxIcon;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class Dm4ComboBoxUI extends MetalComboBoxUI {
    private final Insets margin = new Insets(0, 0, 0, 0);

    public static ComponentUI createUI(JComponent c) {
        return new Dm4ComboBoxUI();
    }

    protected JButton createArrowButton() {
        JButton button = new Dm4ComboBoxButton(comboBox,
                new MetalComboBoxIcon(),
                comboBox.isEditable(),
                currentValuePane,
                listBox);
        // Zero insets leave no padding around the arrow icon.
        button.setMargin(margin);
        return button;
    }

    private final class Dm4ComboBoxButton extends MetalComboBoxButton {

        public Dm4ComboBoxButton(JComboBox cb, Icon i, boolean onlyIcon, CellRendererPane pane, JList list) {
            super(cb, i, onlyIcon, pane, list);
        }

        public void paintComponent(Graphics g) {
            // The flag is static and shared, so it is set just before super.paintComponent and
            // cleared right after, or every other button would lose its overlay.
            Dm4LookAndFeel.IS_COMBOBOX_BUTTON = true;
            super.paintComponent(g);
            Dm4LookAndFeel.IS_COMBOBOX_BUTTON = false;
        }


    }


}
