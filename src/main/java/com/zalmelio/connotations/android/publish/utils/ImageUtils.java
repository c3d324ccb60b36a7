package com.zalmelio.connotations.android.publish.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.zalmelio.connotations.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {


    /**
     * Returns the subfolder of external storage when it is mounted, else the app's files
     * directory. A trailing slash is always ensured, so callers can append a file name directly,
     * e.g. "<files dir>" becomes "<files dir>/".
     */
    public static String getDataPath() {
        String URL = "";
        if (isExistSDcard()) {
            URL = Environment.getExternalStorageDirectory().getPath() + "/duoduoImage";
        } else {
            URL = MyApplication.getApplication().getFilesDir().getPath();
        }
        if (!URL.endsWith("/")) {
            URL = URL + "/";
        }
        return URL;
    }

    public static boolean isExistSDcard() {
        // Only a plain MEDIA_MOUNTED state counts; storage mounted read-only is reported as
        // absent.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the picture behind uri (a web address that Glide fetches or has cached, a content:// or
     * a file:// uri, or a plain path) to savePath. Runs off the main thread.
     */
    public static void saveImageFromUri(Context context, String savePath, String uri) throws IOException {
        InputStream in;
        // The prefix test also matches https addresses. Glide's submit().get() blocks until the
        // file is fetched or found in its cache.
        if (uri.startsWith("http")) {
            try {
                in = new FileInputStream(Glide.with(context).asFile().load(uri).submit().get());
            } catch (Exception e) {
                // Glide's execution or interruption errors are wrapped so callers handle one
                // exception type.
                throw new IOException(e);
            }
        } else if (uri.startsWith("content:") || uri.startsWith("file:")) {
            in = context.getContentResolver().openInputStream(Uri.parse(uri));
        } else {
            in = new FileInputStream(uri);
        }
        // ContentResolver.openInputStream can return null instead of throwing, so a null stream
        // becomes an IOException here.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        File file = new File(savePath);
        // The parent is null when savePath has no directory part; in that case nothing is created.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out;
        // The input is closed here because the finally block below is not yet in force when the
        // output fails to open.
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            // Copies in 8 KB chunks until read returns -1 at end of stream, so the whole picture
            // is never held in memory.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own backing bitmap is returned rather than drawing a new one.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes under 1,
        // so the bitmap is clamped to at least 1x1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds set here stay on the drawable after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The file path of a file:// uri, or null for any other kind.
     */
    public static String getAbsolutePathFromNoStandardUri(Uri uri) {
        if (uri != null && "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * The file path of a content:// uri of the media store, or null.
     */
    public static String getAbsoluteImagePath(Activity context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the DATA column is requested; a null cursor means the provider could not answer, so
        // null is returned.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Throws IllegalArgumentException if the provider has no DATA column. The cursor is
            // still closed by the finally block, and null is returned when there is no row.
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            cursor.close();
        }
    }
}
