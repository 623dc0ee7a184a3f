/*
 * Routes help requests to one shared help broker held in a static field, which starts as an empty
 * broker until one is set or loaded. loadHelpBroker finds a broker class by name and installs it,
 * and setHelpBroker installs a given one. Every other method forwards to whichever broker is
 * current. Forwarding methods catch any exception and answer false or null, so callers never see a
 * broker failure; getTrackingButton instead falls back to a locally built button.
 */
package com.dm.help;

import com.dm.util.DmUtil;

import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

public class DmHelp {
    /**
     * Shared by all callers; replaced only by setHelpBroker with a non-null value or by a
     * successful loadHelpBroker.
     */
    private static DmHelpBroker helpBroker = new DmEmptyHelpBroker();

    public DmHelp() {
    }

    /**
     * A null broker is ignored, so the field is never null.
     */
    public static void setHelpBroker(DmHelpBroker broker) {
        if (broker != null)
            helpBroker = broker;
    }

    /**
     * Tries the class loader of this class first, then dmhelp.jar in the lib folder under the DM
     * home tools path. The instance is installed and returned only if it implements DmHelpBroker;
     * otherwise null is returned and the current broker stays.
     */
    public static DmHelpBroker loadHelpBroker(String brokerName) {
        Class brokerClass = null;
        Object o = null;
        try {
            brokerClass = Class.forName(brokerName);
            o = brokerClass.newInstance();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The jar is tried only when no instance was made, so a class that is found but is not a
        // DmHelpBroker skips it and ends in null.
        if (o == null) {
            String libPath = DmUtil.getDM_HOME()  + File.separator +
                    "dm4" + File.separator + "dmTools" +
                    File.separator + "lib" + File.separator + "dmhelp.jar";
            File f = new File(libPath);
            if (f.exists()) {
                try {
                    URL[] u = new URL[] {
                                       f.toURL()};
                    URLClassLoader loader = new URLClassLoader(u);
                    brokerClass = loader.loadClass(brokerName);
                    o = brokerClass.newInstance();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (o instanceof DmHelpBroker) {
            helpBroker = (DmHelpBroker) o;
            return helpBroker;
        } else {
            return null;
        }
    }

    public static DmHelpBroker getHelpBroker() {
        return helpBroker;
    }

    public static boolean setHelpInfo(Object helpInfo) {
        try {
            return helpBroker.setHelpInfo(helpInfo);
        } catch (Exception ex) {
            return false;
        }

    }

    public static boolean setDefaultHelpID(Object defaultHelpID) {
        try {
            return helpBroker.setDefaultHelpID(defaultHelpID);
        } catch (Exception ex) {
            return false;
        }

    }

    public static Object getDefaultHelpID() {
        try {
            return helpBroker.getDefaultHelpID();
        } catch (Exception ex) {
            return null;
        }
    }

    public static boolean showDefaultHelpID() {
        try {
            return helpBroker.showDefaultHelpID();
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns the broker's button when it gives one. On null or an exception, it builds a plain
     * button with a tooltip and the helptrack.gif icon found beside this class.
     */
    public static JButton getTrackingButton() {
        JButton butt = null;
        try {
            butt = helpBroker.getTrackingButton();
            if (butt != null)
                return butt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //防止空指针
        butt = new JButton("");
        butt.setToolTipText("这是什么");
        try {
            URL url = DmHelp.class.getResource("helptrack.gif");
            JFrame f = new JFrame();
            ImageIcon imageIcon = new ImageIcon(f.getToolkit().getImage(url));
            if (imageIcon != null) {
                butt.setIcon(imageIcon);
            } else {
                butt.setText("Tracking");
            }
        } catch (Exception t) {
            t.printStackTrace();
        }
        return butt;
    }

    public static boolean showID(Object helpID) {
        try {
            return helpBroker.showID(helpID);
        } catch (Exception ex) {
            return false;
        }

    }

    public static boolean enableHelpKey(Component component, Object helpID) {
        try {
            return helpBroker.enableHelpKey(component, helpID);
        } catch (Exception ex) {
            return false;
        }

    }

    public static boolean enableHelp(Component component, Object helpID) {
        try {
            return helpBroker.enableHelp(component, helpID);
        } catch (Exception ex) {
            return false;
        }

    }

    public static boolean enableHelpOnButton(AbstractButton component, Object helpID) {
        try {
            return helpBroker.enableHelpOnButton(component, helpID);
        } catch (Exception ex) {
            return false;
        }
    }
}
