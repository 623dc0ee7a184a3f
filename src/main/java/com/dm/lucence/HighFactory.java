/*
 * Sends every lookup through one lazily created, shared HighLightImpl; the returned Vector is that
 * instance's list and is refilled by the next call.
 */
package com.dm.lucence;

import java.util.Vector;

public class HighFactory{
 private static HighLight high;

	//取得应该重点显示的单词的开始，结束位置
	public static Vector getPositions(String searchWord,String content){
		if (high==null)
			high=new HighLightImpl();
		high.setContent(content);
		high.setSearchWord(searchWord);
		high.addHigh();
		return high.getPositions();
	}
}
