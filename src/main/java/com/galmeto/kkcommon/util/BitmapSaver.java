/*
 * Writes a Bitmap as a JPEG file, creating missing parent directories first, then asks the media
 * scanner to index the file.
 */
package com.galmeto.kkcommon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * utility class that saves bitmap to path
 */
public class BitmapSaver {

    /**
     * quality goes to Bitmap.compress, which takes 0 to 100; I/O errors are printed, not thrown.
     */
    public static void saveJpeg(Context ctx, Bitmap bmp, String path, int quality) {
        File f = new File(path);
        ensureParentDir(f);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            // The stream is flushed and closed here only when compression succeeds; finally closes
            // it in every case, and the scan runs even after a failed compression.
            if (bmp.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                out.flush();
                out.close();
            }
            scanMedia(ctx, f.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void ensureParentDir(File f) {

        File parent = new File(f.getParent());

        if (!parent.exists())
            parent.mkdirs();
    }

    public static void scanMedia(Context ctx, String path) {
        // No MIME types and no callback are passed, so nothing is told when the scan ends.
        MediaScannerConnection.scanFile(ctx, new String[]{path}, null, null);
    }
}
