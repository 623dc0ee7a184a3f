package com.dm.ui;

import java.util.Observable;
import java.util.Observer;

/**
 * @title DmConsoleNodeAdapter.java
 * @description Listener of a console node: hands each DmConsoleNodeEvent
 * to nodePropsChanged, which does nothing unless a subclass overrides it.
 */
public class DmConsoleNodeAdapter
  implements Observer{

  public void update(Observable o, Object arg){
    if(arg instanceof DmConsoleNodeEvent){
      this.nodePropsChanged((DmConsoleNodeEvent)arg);
    }
  }

  public void nodePropsChanged(DmConsoleNodeEvent event){
  }
}
