package com.dm.ui;

import java.net.URL;
import java.util.ArrayList;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * <p>Title: DmDefaultConsoleNode</p>
 * <p>Description: simple implement of ConsoleNode</p>
 */

public class DmDefaultConsoleNode
    extends DmAbstractConsoleNode
{
    /**
     * Children and actions are plain lists, so duplicates are allowed. Each successful change
     * fires a node event: CHILD_ADDED, CHILD_REMOVED, ACTION_ADDED or ACTION_REMOVED.
     */
    private String nodeId;
    private ResourceBundle resourceBundle;
    private ArrayList children;
    private ArrayList actions;

/**
 * construct an empty node with the given id, use the default resource bundle
 * @param id String
 */
public DmDefaultConsoleNode(String id)
{
  nodeId = id;
  resourceBundle = DmUI.getResourceBundle();
  children = new ArrayList();
  actions = new ArrayList();
  // The bundle must be set before this call, because the text and images are read from it.
  applyResources(id);
}

/**
 * construct an empty node with a given resource bundle
 * when changeing the resource bundle without recreate the node,
 * durning adding child nodes, we must call setResourceBundle to set the resource
 * bundle of parent node
 * @param res ResourceBundle
 */
public DmDefaultConsoleNode(String id,ResourceBundle res)
{
  nodeId = id;
  resourceBundle = res;
  children = new ArrayList();
  actions = new ArrayList();
  applyResources(id);
}

/**
 * set the resource bundle which will be used durning adding child node
 * when public access
 * @param res ResourceBundle
 */
public void setResourceBundle(ResourceBundle res){
  this.resourceBundle = res;
}

/**
 * return the resource bundle of the node
 * @return ResourceBundle
 */
public ResourceBundle getResourceBundle(){
  return resourceBundle;
}

/**
 * get all child nodes of the node
 * @return DmConsoleNode[]
 */
public DmConsoleNode[] getChildren()
{
  // Every child must be a DmAbstractConsoleNode, or toArray throws ArrayStoreException, even
  // though addChild accepts any DmConsoleNode.
  return (DmConsoleNode[])children.toArray(new DmAbstractConsoleNode[children.size()]);
}

/**
 * append a child node.
 * this method will fire a node event
 * @param node DmConsoleNode
 * @return boolean
 */
public boolean addChild(DmConsoleNode node)
{
  boolean b =  children.add(node);
  if(b)
    fireConsoleNodeEvent(new DmConsoleNodeEvent(this,DmConsoleNodeEvent.CHILD_ADDED,node));
  return b;
}

/**
 * remove the specific child node.
 * this method will fire a node event;
 * @param index int
 * @return DmDefaultConsoleNode
 */
public DmDefaultConsoleNode removeChild(int index){

  // An index outside 0..size-1 throws IndexOutOfBoundsException, and the child at that index must
  // be a DmDefaultConsoleNode.
  DmDefaultConsoleNode node=(DmDefaultConsoleNode)children.remove(index);
  if(node != null)
    fireConsoleNodeEvent(new DmConsoleNodeEvent(this,DmConsoleNodeEvent.CHILD_REMOVED,node));
  return node;
}

/**
 * remove the specific child node.
 * this method will fire a node event;
 * @param node DmDefaultConsoleNode
 * @return boolean
 */
public boolean removeChild(DmDefaultConsoleNode node){
  // Removes only the first child equal to the argument.
  boolean b= children.remove(node);
  if(b)
    fireConsoleNodeEvent(new DmConsoleNodeEvent(this,DmConsoleNodeEvent.CHILD_REMOVED,node));
  return b;
}

/**
 * get all actions registed int the node
 * @return Action[]
 */
public Action[] getActions()
{
  return (Action[])actions.toArray(new Action[actions.size()]);
}

/**
 * append an action into the node.
 * this method will fire a node event.
 * @param act Action
 * @return boolean
 */
public boolean addAction(Action act)
{
  boolean re =  actions.add(act);
  if(re)
    fireConsoleNodeEvent(new DmConsoleNodeEvent(this,DmConsoleNodeEvent.ACTION_ADDED,act));
  return re;
}

/**
 * remove an action from the node
 * this method will fire a node event
 * @param index int
 * @return Action
 */
public Action removeAction(int index){

  Action act=(Action)actions.remove(index);
  if(act != null)
    fireConsoleNodeEvent(new DmConsoleNodeEvent(this,DmConsoleNodeEvent.ACTION_REMOVED,act));
  return act;
}

/**
 * remove an action from the node
 * this method will fire a node event
 * @param act Action
 * @return boolean
 */
public boolean removeAction(Action act){
  boolean re= actions.remove(act);
  if(re)
    fireConsoleNodeEvent(new DmConsoleNodeEvent(this,DmConsoleNodeEvent.ACTION_REMOVED,act));
  return re;
}

/**
 * return the node text,use to tree view
 * @return String
 */
public String toString()
{
  return getNodeText();
}

private void applyResources(String id){
  if(resourceBundle == null)
    return;
  // Keys follow the pattern node.<id>.text, .icon and .image; for id "root" the text key is
  // node.root.text.
  String text = null;
  try{
    text = resourceBundle.getString("node."+id+".text");
  }
  catch(MissingResourceException ex){
  }
  if(text == null)
    text = id;
  setNodeText(text);

  URL url = null;
  try{
    //icon
    String iconpath = resourceBundle.getString("node."+id+".icon");
    // A relative path is resolved against the package of the runtime class; a path starting with a
    // slash starts at the classpath root.
    url = getClass().getResource(iconpath);
    if(url != null)
      this.setNodeIcon(new ImageIcon(url));
  }
  catch(Exception ex){
  }
  try{
    //image
    String imagepath = resourceBundle.getString("node."+id+".image");
    url = getClass().getResource(imagepath);
    if(url == null)
      return;
    ImageIcon image = new ImageIcon(url);

    JLabel label = new JLabel(image);
    // Clearing first keeps a single image label in the content pane.
    this.getContentPane().removeAll();
    this.getContentPane().add(label);
  }
  catch(Exception e){
  }
}

}
