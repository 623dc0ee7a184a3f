package com.dm.ui.action;

import com.dm.ui.DmAction;

/**
 * The OK action, texts from the bundle keys action.ok.*.
 */
public class OkAction
  extends DmAction{

  public OkAction(){
    super("ok");
  }
}
