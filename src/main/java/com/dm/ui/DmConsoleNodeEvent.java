/*
 * Passed to console node listeners and read-only after construction: it holds the source node, one
 * of the type codes 0 to 6, and an argument. In the shown senders the argument is the new text for
 * TEXT_CHANGED, a boxed Integer for STATUS_CHANGE, and null for ICON_CHANGED.
 */
package com.dm.ui;

public class DmConsoleNodeEvent{
  public static final int ICON_CHANGED = 0;

  public static final int TEXT_CHANGED = 1;

  public static final int CHILD_ADDED = 2;

  public static final int CHILD_REMOVED = 3;

  public static final int ACTION_ADDED = 4;

  public static final int ACTION_REMOVED = 5;

  public static final int STATUS_CHANGE = 6;

  private DmConsoleNode source = null;

  private int type = -1;

  private Object arg = null;

  public DmConsoleNodeEvent(DmConsoleNode node, int type, Object arg) {
    source = node;
    this.type = type;
    this.arg = arg;
  }

  public DmConsoleNode getSource(){
    return this.source;
  }

  public int getType(){
    return this.type;
  }

  public Object getArg(){
    return this.arg;
  }
}
