/*
 * Finds the folder holding the help books from the resource URL of a given class's own class file.
 * getCurrentParentDirectory decodes that URL through getPath and getIdx, then cuts a directory out
 * of either a plain file URL or a jar URL. It returns null when the class has no package, the
 * resource is missing or any step throws.
 */
package com.dm.helpview;

import java.io.File;
import java.net.URL;

class Tool{

    private static String getCurrentParentDirectory(Class aClass){
        String fullName = aClass.getName();
        int idx = fullName.lastIndexOf(".");
        if (idx < 0) return null;
        String className = fullName.substring(idx + 1);
        URL url = aClass.getResource(new StringBuffer().append(className).append(".class").toString());
        System.out.println(new StringBuffer().append("the directory of ").append(className).append(".class is : ").append(url).toString());
        if (url == null) return null;
        try{
            String pkg = url.toString();
            pkg = getPath(pkg);
            // For "file:/opt/dm/classes/com/dm/helpview/HelpConstant.class", this keeps "opt/dm".
            // It drops the first six characters and the separator before the last "classes".
            // Without a "classes" folder, the class path root takes its place, e.g. "bin" in
            // "file:/opt/dm/bin/com/dm/helpview/HelpConstant.class" also keeps "opt/dm".
            if(pkg.startsWith("file:")){
                int index = pkg.lastIndexOf("classes");
                if(index < 0)
                    index = pkg.lastIndexOf("/", pkg.lastIndexOf(fullName.replace('.', '/')) - 2) + 1;
                pkg = pkg.substring(6,index-1);
                return pkg;
            }
            // Otherwise the URL is taken to begin with jar:file:, nine characters, so
            // jar:file:/opt/dm/help/x.jar!/com/... leaves /opt/dm/help/x.jar and returns its
            // parent's canonical path, /opt/dm/help.
            pkg = pkg.substring(9);
            idx = pkg.lastIndexOf("!");
            if (idx < 0) return null;
            pkg = pkg.substring(0,idx);
            File file = new File(pkg);
            pkg = file.getParentFile().getCanonicalPath();
            return pkg;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Copies bytes one for one, except that each marker byte is replaced by a single byte built
     * from the next two, the first giving the high four bits through getIdx. The result is read as
     * UTF-8; if that fails, the path is returned unchanged.
     */
    private static String getPath(String path){
        byte bs[] = path.getBytes();
        byte newbs[] = new byte[bs.length];
        int index = 0;
        for(int i = 0; i < bs.length; i++){
            if(bs[i] == 0x25){
                newbs[index] =(byte)(getIdx(bs[i+1]) * 16 + getIdx(bs[i+2]));
                i += 2;
            }else{
                newbs[index] = bs[i];
            }
            index ++;
        }
        byte utf8Bytes[] = new byte[index];
        System.arraycopy(newbs,0,utf8Bytes,0,index);
        try{
            path = new String(utf8Bytes,"UTF-8");
        }catch (Exception es){};
        return path;
    }

    /**
     * Returns a byte's position among the first sixteen table entries, or its position less six
     * among the last six, so entry 17 gives 11; any other byte gives -1.
     */
    private static byte getIdx(byte b){
         byte hexDigits[] = {0x30,0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x38,0x39,0x41,0x42,0x43,0x44,0x45,0x46,
                            0x61,0x62,0x63,0x64,0x65,0x66};
         int i = 0;
         for(;i < 16; i++){
             if(b == hexDigits[i])
                 return (byte)i;
         }
         for(;i < 22; i++){
             if(b == hexDigits[i])
                 return (byte)(i-6);
         }
         return -1;
    }

    public static final String getHelpDirectory(Class aClass) {
        return getCurrentParentDirectory(aClass);
    }
}
