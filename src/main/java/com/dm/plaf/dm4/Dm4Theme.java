/*
 * A Metal colour theme that supplies fixed blue-green primaries, warm grey secondaries, blue
 * window-title backgrounds and white title text. Metal derives its named colours from the six base
 * colours, for example control from secondary3 and the desktop from primary2, so changing one of
 * them recolours many components.
 */
package com.dm.plaf.dm4;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class Dm4Theme extends DefaultMetalTheme {

    public String getName() {
        return "Dm4";
    }

    private final ColorUIResource primary1 = new ColorUIResource(102, 152, 152);
    private final ColorUIResource primary2 = new ColorUIResource(128, 192, 192);
    private final ColorUIResource primary3 = new ColorUIResource(160, 235, 235);

    private final ColorUIResource secondary1 = new ColorUIResource(135, 125,  95);
    private final ColorUIResource secondary2 = new ColorUIResource(170, 170, 160);
    private final ColorUIResource secondary3 = new ColorUIResource(214, 214, 206);

    /**
     * These replace Metal's default title colours; the inactive background, (80, 120, 180), is
     * darker than the active one, (100, 133, 205).
     */
    private final ColorUIResource windowTitleBackground =new ColorUIResource(100, 133, 205);
    private final ColorUIResource windowTitleInactiveBackground =new ColorUIResource(80, 120, 180);
    private final ColorUIResource windowTitleForeground = new ColorUIResource(Color.white);
    /**
     * Fields initialise in declaration order, so windowTitleForeground must stay above this line
     * or the copy would be made from a null colour and fail.
     */
    private final ColorUIResource windowTitleInactiveForeground = new ColorUIResource(windowTitleForeground);

    protected ColorUIResource getPrimary1() {
        return primary1;
    }

    protected ColorUIResource getPrimary2() {
        return primary2;
    }

    protected ColorUIResource getPrimary3() {
        return primary3;
    }

    protected ColorUIResource getSecondary1() {
        return secondary1;
    }

    protected ColorUIResource getSecondary2() {
        return secondary2;
    }

    protected ColorUIResource getSecondary3() {
        return secondary3;
    }

    public ColorUIResource getWindowTitleBackground() {
        return this.windowTitleBackground;
    }

    public ColorUIResource getWindowTitleForeground() {
        return this.windowTitleForeground;
    }

    public ColorUIResource getWindowTitleInactiveBackground() {
        return this.windowTitleInactiveBackground;
    }

    public ColorUIResource getWindowTitleInactiveForeground() {
        return this.windowTitleInactiveForeground;
    }

}
