/*
 * A Metal button delegate that paints a glossy overlay: after Metal draws the button, paint lays a
 * light-to-clear gradient over the top half and a clear-to-dark gradient over the bottom half,
 * flipping both when the button is pressed or selected so it looks pushed in. One instance serves
 * every button, and paint reads the shared Dm4LookAndFeel.IS_COMBOBOX_BUTTON flag, which the combo
 * box arrow button raises while it paints, to skip the overlay there. Pressed backgrounds come
 * from paintButtonPressed, which picks a rounded blended highlight or a darkened square fill by
 * border type.
 */
package com.dm.plaf.dm4;

import com.dm.plaf.dm4.border.Dm4ButtonBorder;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.RectangularShape;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalButtonUI;

public class Dm4ButtonUI extends MetalButtonUI {
    /**
     * createUI hands this one object to every button, so the delegate must keep no per-button
     * state.
     */
    private final static Dm4ButtonUI instance = new Dm4ButtonUI();
    private final static Color whiteHalf = new Color(255, 255, 255, 128);
    private final static Color whiteClear = new Color(255, 255, 255, 0);
    private final static Color blackClear = new Color(0, 0, 0, 0);
    private final static Color blackHalf = new Color(0, 0, 0, 64);

    public static ComponentUI createUI(final JComponent c) {
        return instance;
    }


    public void installDefaults(final AbstractButton b) {
        super.installDefaults(b);
        // Non-opaque so Swing does not fill the background first, and the parent shows through
        // outside the painted shapes.
        b.setOpaque(false);

    }

    public void paint(final Graphics g, final JComponent c) {
        // The overlay goes on after super.paint, so it tints over the text and icon as well.
        super.paint(g, c);
        if (Dm4LookAndFeel.IS_COMBOBOX_BUTTON) {
            return;
        }
        final AbstractButton b = (AbstractButton) c;
        final ButtonModel model = b.getModel();
        final boolean in = model.isPressed() || model.isSelected();
        if (b.isBorderPainted()) {
            paint3Deffect((Graphics2D) (g), c, !in);
        }
    }

    /**
     * The top band runs from 0 to h/2 and the bottom band starts at h/2 with height h/2; each
     * fades between a half-alpha colour (white at 128 or black at 64) and full transparency at the
     * middle.
     */
    public void paint3Deffect(Graphics2D g2D, final JComponent c, boolean out) {
        GradientPaint topPaint;
        if (out) {
            topPaint = new GradientPaint(0, 0, whiteHalf, 0, c.getHeight() / 2, whiteClear);
        } else {
            topPaint = new GradientPaint(0, 0, blackHalf, 0, c.getHeight() / 2, blackClear);
        }
        g2D.setPaint(topPaint);
        RectangularShape topRec = new Rectangle(0, 0, c.getWidth(), c.getHeight() / 2);
        g2D.fill(topRec);

        GradientPaint endPaint;
        if (out) {
            endPaint = new GradientPaint(0, c.getHeight() / 2, blackClear, 0, c.getHeight(), blackHalf);
        } else {
            endPaint = new GradientPaint(0, c.getHeight() / 2, whiteClear, 0, c.getHeight(), whiteHalf);
        }
        g2D.setPaint(endPaint);
        RectangularShape endRec = new Rectangle(0, c.getHeight() / 2, c.getWidth(), c.getHeight() / 2);
        g2D.fill(endRec);
    }

    private static Color getButtonColor(final AbstractButton c) {
        final ButtonModel bm = c.getModel();

        if (bm.isPressed() && bm.isRollover()) {
            return UIManager.getLookAndFeel().getDefaults().getColor("textHighlight");
        }

        final Color backGround = c.getBackground();

        if (bm.isRollover()) {
            return backGround;
        }

        // Darkens each channel by 20; a channel below 20 goes negative, the Color constructor
        // throws, and the catch returns the background unchanged, e.g. (10, 200, 200) stays (10,
        // 200, 200) instead of getting darker.
        final int bgRed = backGround.getRed() - 20;
        final int bgGreen = backGround.getGreen() - 20;
        final int bgBlue = backGround.getBlue() - 20;

        try {
            return new Color(bgRed, bgGreen, bgBlue);
        }
        catch (final Exception e) {
            return backGround;
        }
    }

    private static Color getBlendedHighlight(final AbstractButton c) {
        final Color hl = UIManager.getLookAndFeel().getDefaults().getColor("textHighlight");
        final Color bg = c.getBackground();

        try {
            // Averages highlight and background per channel, e.g. highlight (0, 0, 128) with
            // background (238, 238, 238) gives (119, 119, 183).
            return new Color((hl.getRed() + bg.getRed())/2,
                    (hl.getGreen() + bg.getGreen())/2,
                    (hl.getBlue() + bg.getBlue())/2
            );
        }
        catch (final Exception e) {
            return hl;
        }
    }

    protected void paintButtonPressed(final Graphics g, final AbstractButton b) {

        // Buttons with a Dm4ButtonBorder get a rounded fill with arc 8; all others get a plain
        // rectangle in the rollover-dependent colour.
        if (b.getBorder() instanceof Dm4ButtonBorder) {
            final int curve = 8;

            final int w = b.getWidth();
            final int h = b.getHeight();

            g.setColor(getBlendedHighlight(b));
            g.fillRoundRect(0, 0, w - 1, h - 1, curve, curve);
        }
        else {
            final int w = b.getWidth();
            final int h = b.getHeight();
            g.setColor( getButtonColor(b) );
            g.fillRect(0, 0, w - 1,h - 1);
        }
    }
}
