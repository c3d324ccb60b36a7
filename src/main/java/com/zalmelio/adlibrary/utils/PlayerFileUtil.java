/*
 * Provides file-system helpers to create a directory chain, delete a directory tree depth-first,
 * delete a single file, and copy a file's bytes to a destination. deleteDirectory recurses into
 * subdirectories, calls deleteFile for plain files, and stops at the first failure. saveFile
 * copies through a buffer and closes both streams in nested finally blocks.
 */
package com.zalmelio.adlibrary.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 * */
public class PlayerFileUtil {
  /**
   * 创建文件夹
   * @param dirs 要创建的文件夹
   */
  public static void creatFolder(String dirs) {
    File f = new File(dirs);
    if (!f.exists()) {
      // A mkdirs failure is only printed, so callers get no exception or result.
      if (!f.mkdirs()) {
        System.out.println("新建文件夹失败:" + f.getPath());
      }
    }
  }
  /**
   * 删除文件夹 
   * */
  public static boolean deleteDirectory(String path){
    // A trailing separator is added so the path names a directory form before it is checked.
    if( !path.endsWith(File.separator) ){
      path += File.separator;
    }
    File dir = new File(path);
    if( !dir.exists() ){
      return false;
    }
    // A path that exists but is not a directory returns false without deleting anything.
    if( !dir.isDirectory() ){
      return false;
    }
    if( dir.isFile() ){
      return deleteFile(path);
    }
    File[] files = dir.listFiles();
    boolean flag=true;
    // The loop stops at the first entry that fails, and the directory is then left partly emptied.
    for( int i = 0; i < files.length; i++ ){
      if( files[i].isFile() ){
        flag = deleteFile(files[i].getAbsolutePath());
        if( !flag ) {
          break;
        }
      } else {
        flag = deleteDirectory(files[i].getAbsolutePath());
        if( !flag ) {
          break;
        }
      }
    }
    if( !flag ) return false;
    // The directory itself is removed last, because delete fails on a directory that still has
    // entries.
    if( dir.delete() ){
      return true;
    } else {
      return false;
    }
  }

  public static boolean deleteFile( String fileName ){
    File file = new File(fileName);
    boolean fileFlag=false;
    // A missing path or a directory gives false.
    if( file.isFile() && file.exists() ){
      file.delete();
      fileFlag = true;
    }
    return fileFlag;
  }
  
  /**
   * 保存文件
   * @param file  源文件
   * @param destPath 最终存放地址
   * @return 目标文件的绝对路径
   * @throws IOException 
   */
  public static  String saveFile(File file,String destPath) throws IOException {
    File destFile = new File(destPath);
    return saveFile(file,destFile);
  }
  /**
   * 保存文件
   * @param file 源文件
   * @param destFile 目标文件
   * @return 目标文件的绝对路径
   * @throws IOException 
   */
  public static  String saveFile(File file,File destFile) throws IOException {
    // The input stream opens first. The output stream opens inside the try, so the input still
    // closes if the destination cannot be created.
    InputStream in = new FileInputStream(file);
    try {
      FileOutputStream out = new FileOutputStream(destFile);
      try {
        int avaliable;
        byte[] bytes = new byte[8*1024];
        // read returns the count filled or -1 at end, and only that count is written. A 10000-byte
        // file is written as 8192 bytes and then 1808.
        while ((avaliable=in.read(bytes))!=-1) {
          out.write(bytes, 0, avaliable);
        }
        String name=destFile.getAbsolutePath();
        // The stream is flushed before the finally block closes it.
        out.flush();
        return name;
      } finally {
        out.close();
      }
    } finally {
      in.close();
    }
  }
}
