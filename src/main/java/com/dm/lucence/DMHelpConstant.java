/*
 * Derives a help directory and an index name from the URL of a resource inside a jar and keeps
 * them in two static fields, which getHelpDir and getIndexName return; both stay null until
 * setHelpDirectory succeeds. setHelpDirectory turns backslashes into slashes with parseString,
 * URL-decodes the text, cuts it after ".jar", and splits it at the last '/' into directory and jar
 * base name. Exceptions are swallowed, so the fields can keep earlier values.
 */
package com.dm.lucence;

public class DMHelpConstant {
	//帮助文件的存放目录
	private static String HELP_DIR=null;
	//帮助文件的包名，同时作为索引名
	private static String INDEX_DIR=null;

	public static String getHelpDir(){
		return HELP_DIR;
	}
	public static String getIndexName(){
		return INDEX_DIR;
	}

/**
 * Takes the first of four fixed jar names found in the URL, checked in the order shown, as the
 * index name, and keeps the text between "jar:file:" and the character before that name as the
 * directory.
 */
private static void setHelpDirectory3(java.net.URL url){
	String dir=url.toExternalForm();
	
	int index=0;
	int dm_dba=dir.indexOf("dm_dba.jar!");
	int dm_pg=dir.indexOf("dm_pg.jar!");
	int dm_inst=dir.indexOf("dm_inst.jar!");
	int dm_sql=dir.indexOf("dm_sql.jar!");
	
	if(dm_dba>=0){
		index=dm_dba;
		INDEX_DIR="dm_dba";
	}else if (dm_pg>=0){
		index=dm_pg;
		INDEX_DIR="dm_pg";
	}else if (dm_inst>=0){
		index=dm_inst;
		INDEX_DIR="dm_inst";
	}else if (dm_sql>=0){
		index=dm_sql;
		INDEX_DIR="dm_sql";
	}
	
	
	//获取目录路径
	int start=dir.indexOf("jar:file:");
	HELP_DIR=dir.substring(start+9,index-1);
}
public static void setHelpDirectory(java.net.URL url){
     //得到帮助文件的目录
    try{
      String dir=url.toExternalForm();
  		dir=parseString(dir);
  		// the folder's path as the file system names it: %20 becomes a space, a '+' stays
  		dir=java.net.URLDecoder.decode(dir.replace("+","%2B"),"UTF-8");
		  //解析包名
  		  int dot=0;
		
		  // Keeps everything up to and including ".jar", e.g.
		  // "jar:file:/d:/help/dm_dba.jar!/dm_dba.hs" becomes "jar:file:/d:/help/dm_dba.jar".
		  dot=dir.indexOf(".jar!");
		  dir=dir.substring(0,dot+5);
		
  		//解析文件名
  		int index=dir.lastIndexOf("/");
		// The base name between the last '/' and ".jar!", "dm_dba" in that example.
		INDEX_DIR = dir.substring(index+1,dot);

  		//获取目录路径
  		int start=dir.indexOf("jar:file:");
  		// 9 is the length of "jar:file:", so the example yields "/d:/help" with no trailing slash.
  		HELP_DIR=dir.substring(start+9,index);
 }
 catch(java.lang.Exception es){
 }
  } 

 //将路径中的"\"换为"/"
public static String parseString(String dir){
		// Replaces every backslash; each search restarts at i, which now holds a slash, so no
		// backslash is skipped.
		StringBuffer buffer=new StringBuffer(dir);
		int i=buffer.indexOf("\\");
		
		while(i>=0&&i<buffer.length()){
			buffer.setCharAt(i,'/');
			i=buffer.indexOf("\\",i);
		}
		return buffer.toString();
	}

	public static void main(String[] args) throws Exception{

 java.net.URL url=new java.net.URL("jar:file://d:/help\\dm_dba.jar!/dm_dba.hs");
	setHelpDirectory(url);
	System.out.println(parseString(url.toExternalForm()));
	System.out.println(getHelpDir());
	System.out.println(getIndexName());
	}
}
