/*
 * Computes a file's MD5 as a 32-character lowercase hex string by mapping the file read-only in 4
 * MB windows and feeding each window to one MessageDigest. Any exception, such as a missing file,
 * is printed and the method returns null.
 */
package com.downloader;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileMD5 {
    static String TAG = "Bear/FileMD5";
     public static String getMd5(String filePath) {
         String md5 = null;
         FileInputStream in = null;
         try {
                File f = new File(filePath);
                MessageDigest digest = MessageDigest.getInstance("MD5");
                MappedByteBuffer byteBuffer = null;
                in = new FileInputStream(f);
                int CHUNK = 4194304;	// 4MB
                long inputSize = f.length();
                int idx = -1;
                for (long offset = 0; offset < inputSize; offset += CHUNK) {
                    idx ++;
                    Log.w(TAG, "md5 idx=" + idx);
                    long size = CHUNK;
                    // The last window is cut down to what remains, e.g. a 10 MB file maps 4 MB, 4
                    // MB, then 2 MB; an empty file maps nothing and yields the digest of no input.
                    if (offset + CHUNK > inputSize) {
		    	                size = inputSize - offset;
                    }
                    byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, offset, size);
                    digest.update(byteBuffer);
                }
                // Signum 1 makes the digest read as a positive number, but toString drops leading
                // zero digits, so a digest whose first byte is 0x0a gives 31 characters; the loop
                // below pads it back to 32.
                md5 = new BigInteger(1, digest.digest()).toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if(in != null) {
                        in.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (md5 != null) {
                while (md5.length() != 32) {
                    md5 = "0"+md5;
                }
            }
            return md5;
    }
}
