/*
 * Copies one file's entire contents to another. It opens a stream on each file, takes their
 * channels, and has the source channel transfer its full size into the destination.
 */
package com.zaldenix.headnews.util.iflytek;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileCopyUtil {
     /**
      * Errors are printed and swallowed rather than thrown, so the caller cannot tell from the
      * call whether the copy worked. An existing destination is overwritten, because
      * FileOutputStream opens it without append.
      */
     public static void fileChannelCopy(File sFile, File dFile) {
            FileInputStream fi = null;
            FileOutputStream fo = null;
            FileChannel in = null;
            FileChannel out = null;
            try {
                    fi = new FileInputStream(sFile);
                    fo = new FileOutputStream(dFile);
                    in = fi.getChannel();//得到对应的文件通道
                    out = fo.getChannel();//得到对应的文件通道
                    in.transferTo(0, in.size(), out);//连接两个通道，并且从in通道读取，然后写入out通道
            } catch (IOException e) {
                    e.printStackTrace();
            } finally {
                    try {
                            if (fi != null) {
                                    fi.close();
                            }
                            if (in != null) {
                                    in.close();
                            }
                            if (fo != null) {
                                    fo.close();
                            }
                            if (out != null) {
                                    out.close();
                            }
                    } catch (IOException e) {
                            e.printStackTrace();
                    }
            }

    }
}
