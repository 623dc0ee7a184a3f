package com.dm.plaf.dm4.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * A button border with corners rounded at arc 8, the same arc Dm4ButtonUI uses for the pressed
 * fill.
 */
public class Dm4ButtonBorder extends AbstractBorder {
    private final static int curve = 8;

    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        g.setColor(MetalLookAndFeel.getControlDarkShadow());
        g.drawRoundRect(x, y, w - 1, h - 1, curve, curve);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(2, 2, 2, 2);
    }
}
