/*
 * Highlighters follow this order: set the content and the search word, call addHigh, then read the
 * positions.
 */
package com.dm.lucence;

import java.util.Vector;

public interface HighLight{
	/**
	 * 设置所要分析的内容
	 * @param content
	 */
	public void setContent(String content);
	public void setSearchWord(String searchWord);
	//分析要搜索的内容，添加高亮
	public void addHigh();

	//取得应该重点显示的单词的开始，结束位置
	public Vector getPositions();
}
