/*
 * Finds every case-insensitive occurrence of each search term in the content and records its start
 * and end as Position objects. addHigh first splits the search word into terms, then scans the
 * content once per term, so positions are grouped by term, not sorted. Exceptions are swallowed,
 * leaving partial results.
 */
package com.dm.lucence;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class HighLightImpl implements HighLight{

   private String searchWord;
   private String content;
   private Vector positions;

   //用于存放搜索的关键字
	private Vector words =new Vector(10,5);
	
 /**
  * 构造高亮分析类
  */
	public HighLightImpl(){
	 positions=new Vector(10,5);
 }
/**
 * 设置所要分析的内容
 * @param content
 */

	public void setContent(String content){
		this.content=content;
	}
	public void setSearchWord(String searchWord){
		this.searchWord=searchWord;
	}
	//分析要搜索的内容，添加高亮
	public void addHigh(){
		wordAnalyze();
		word();
	}

	//取得应该重点显示的单词的开始，结束位置
	public Vector getPositions(){
		return positions ;
	}

	private void wordAnalyze(){
		try{
			words.removeAllElements();
 		     // Splits on whitespace, quotes, brackets, colon, semicolon, comma and period; a null
 		     // searchWord throws here, leaving words empty.
 		     StringTokenizer st= new StringTokenizer(searchWord," \t\n\r\f\"')([]{}:;,.");
			 while (st.hasMoreElements()){
				 String ss=st.nextElement().toString();
				 if (ss!=null && ss.length()>0)
						 words.addElement(ss);
			  }
        }catch(Exception es){
		}
	}

	private void word(){
  try{
		 positions.removeAllElements();
     // Overwrites the stored content with its lowercase form, so later calls on the same instance
     // see lowercase text.
     content=content.toLowerCase();
     Iterator it=words.iterator();
     while (it.hasNext()){
		   String word=it.next().toString().toLowerCase();
			  if (word.length()<1)
				  continue;
			  int index=content.indexOf(word);
			  int start=0;int end=0;
				while (index>=0){
				 start=index;
				 end=start+word.length();
				  //设置开始，结束索引，可以打到单词会重点显示
				 index=content.indexOf(word,end);
				 Position po=new Position(start,end);
				 positions.add(po);
     }
  }
 }catch(Exception es){
   }
	}
 }
