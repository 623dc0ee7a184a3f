/*
 * Opens help books through HelpConstant; showHelp without a name, and main without exactly one
 * argument, both open dm_dba.jar, otherwise the named book.
 */
package com.dm.helpview;

import com.dm.ui.DmUI;

public class DmHelpView{
  public DmHelpView() {

  }

  public static void showHelp(String helpFileName){
    HelpConstant.showID(helpFileName);
  }

  public static void showHelp(){
          HelpConstant.showID("dm_dba.jar");
  }

 public static void  main(String args[]){
      DmUI.setLookAndFeel(DmUI.LAF_DM4);
    if(args.length != 1){
      HelpConstant.showID("dm_dba.jar");
    }else{
      HelpConstant.showID(args[0]);
    }
 }


}
