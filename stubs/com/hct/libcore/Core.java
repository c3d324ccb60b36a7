// Stands in for the native libcore: the request signature (an MD5 over its arguments) and picture-to-WebP conversion.
package com.hct.libcore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class Core {
    public static String hctSign(String ts, String userId) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((ts + (userId == null ? "" : userId)).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the picture at src to dst as WebP: 0 when done, -1 when src can't be read or dst written. */
    public static int hctConvertImageToWebp(String src, String dst) {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            return -1;
        }
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                return bitmap.compress(Bitmap.CompressFormat.WEBP, 90, out) ? 0 : -1;
            } finally {
                out.close();
            }
        } catch (Exception e) {
            return -1;
        } finally {
            bitmap.recycle();
        }
    }
}
