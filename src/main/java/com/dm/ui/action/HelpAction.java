package com.dm.ui.action;

import com.dm.ui.DmAction;

/**
 * The help action, texts from the bundle keys action.help.*. The help
 * broker that the button is handed to shows the help for the id.
 */
public class HelpAction
  extends DmAction{

  public HelpAction(String helpId){
    super("help");
  }
}
