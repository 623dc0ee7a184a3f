/*
 * A Metal-based look and feel that installs Dm4Theme, maps the toolbar, button and combo box
 * delegates to the Dm4 classes, sets a 12-point Dialog font across most components, and swaps in
 * icons loaded from an icons folder beside this class. It also holds IS_COMBOBOX_BUTTON, a static
 * flag that the combo box arrow button sets while painting and the button delegate reads to skip
 * its overlay.
 */
package com.dm.plaf.dm4;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class Dm4LookAndFeel extends MetalLookAndFeel {

    /**
     * Static and mutable, so one value is shared by every combo box and button in the JVM; the
     * shown code sets it true only during an arrow button's paintComponent.
     */
    public static boolean IS_COMBOBOX_BUTTON = false;

    public String getName() {
        return "Dm4";
    }

    public String getDescription() {
        return "Dm4Look and Feel";
    }

    public String getID() {
        return "Dm4";
    }

    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);

        // Swing resolves these class names when a component's UI is created and calls their static
        // createUI methods.
        table.put("ToolBarUI", "com.dm.plaf.dm4.Dm4ToolBarUI");
        table.put("ButtonUI", "com.dm.plaf.dm4.Dm4ButtonUI");
        table.put("ComboBoxUI", "com.dm.plaf.dm4.Dm4ComboBoxUI");

    }

    protected void initSystemColorDefaults(UIDefaults table) {
        super.initSystemColorDefaults(table);
        // The desktop colour comes from the current Metal theme, which maps it to primary2, (128,
        // 192, 192) in Dm4Theme.
        table.put("desktop", MetalLookAndFeel.getDesktopColor());
    }

    /**
     * Public and static so it can fill any defaults table; a single Font object is shared by all
     * keys, and menu accelerators get a smaller 11-point font.
     */
    public static void initFont(UIDefaults table) {
        Font font = new Font("Dialog",Font.PLAIN,12);
        table.put("CheckBoxMenuItem.font", font);
        table.put("Button.font", font);
        table.put("ToggleButton.font", font);
        table.put("RadioButton.font", font);
        table.put("CheckBox.font", font);
        table.put("ComboBox.font", font);
        table.put("ComboBoxItem.font", font);
        table.put("Label.font", font);
        table.put("List.font", font);
        table.put("Table.font", font);
        table.put("TableHeader.font", font);
        table.put("MenuBar.font", font);

        table.put("Menu.font", font);
        table.put("MenuItem.font", font);
        table.put("MenuItem.acceleratorFont", new Font("Dialog", Font.PLAIN, 11));
        table.put("CheckBoxMenuItem.font", font);
        table.put("PopupMenu.font", font);
        table.put("OptionPane.font", font);
        table.put("TabbedPane.font", font);
        table.put("Panel.font", font);
        table.put("TitledBorder.font", font);
    }

    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);
        // Runs after super so these entries replace Metal's component defaults.
        initFont(table);

        // getResource resolves names against this class's package, so each gif must sit in an
        // icons folder beside it on the classpath.
        table.put("Tree.expandedIcon",
                new ImageIcon(getClass().getResource("icons/treeExpand.gif")));

        table.put("Tree.collapsedIcon",
                new ImageIcon(getClass().getResource("icons/treeColapse.gif")));

        // getControl returns the theme's secondary3, so tree lines and hashes draw in (214, 214,
        // 206).
        table.put("Tree.line", MetalLookAndFeel.getControl());

        table.put("Tree.hash", MetalLookAndFeel.getControl());

        table.put("TitledBorder.titleColor",
                new ColorUIResource(8, 36, 106));

        table.put("ToolBar.border",
                new LineBorder(Color.white, 1));

        table.put("Label.foreground", Color.black);

        table.put("MenuItem.acceleratorForeground", Color.black);

        table.put("FileView.directoryIcon",
                new ImageIcon(getClass().getResource("icons/directoryIcon.gif")));

        table.put("FileView.fileIcon",
                new ImageIcon(getClass().getResource("icons/fileIcon.gif")));
        table.put("FileView.computerIcon",
                new ImageIcon(getClass().getResource("icons/computerIcon.gif")));
        table.put("FileView.hardDriveIcon",
                new ImageIcon(getClass().getResource("icons/hardDriveIcon.gif")));
        table.put("FileView.floppyDriveIcon",
                new ImageIcon(getClass().getResource("icons/floppyDriveIcon.gif")));

        table.put("Button.margin", new Insets(3, 4, 3, 4));

        table.put("OptionPane.questionIcon",
                new ImageIcon(getClass().getResource("icons/Question.gif")));
        table.put("OptionPane.errorIcon",
                new ImageIcon(getClass().getResource("icons/Error.gif")));
        table.put("OptionPane.informationIcon",
                new ImageIcon(getClass().getResource("icons/Inform.gif")));
        table.put("OptionPane.warningIcon",
                new ImageIcon(getClass().getResource("icons/Warn.gif")));

    }

    protected void createDefaultTheme() {
        // setCurrentTheme is static, so this theme becomes current for every Metal look and feel
        // in the JVM, and the theme lookups above read its colours.
        MetalLookAndFeel.setCurrentTheme(new Dm4Theme());
    }

}
