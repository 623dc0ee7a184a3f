/*
 * Adds nothing to DmHelp; its static help methods are reachable through it.
 */
package com.dm.help;

public class DmHelpManager extends DmHelp{
    public DmHelpManager() {
        super();
    }
}
