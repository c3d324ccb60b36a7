/*
 * A singleton that downloads an APK with OkHttp on a new thread for each address. It writes the
 * file to the app's external downloads folder, or to its internal files folder when that is
 * unavailable, and posts whole-percent progress to one listener on the main thread. It then opens
 * the system package installer. init must run first, because download and install use the static
 * application context. A lock-guarded set of addresses in flight stops the same address from
 * downloading twice at once. The address is removed whether the download succeeds or fails. Only
 * the listener set last receives callbacks, for every download.
 */
package com.zalmelio.adlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.zalmelio.adlibrary.bean.ADBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the APK of an ad or of an app update (ADBean.ad_apkurl) in the background, reports the
 * progress on the main thread, and opens the system installer when the file is complete.
 */
public class DownLoaderAPK {
    /**
     * FileProvider.getUriForFile throws unless the app declares a provider with this exact
     * authority.
     */
    private static final String PROVIDER_AUTHORITY = "com.jaldaza.duansiduansipin.provider";

    /**
     * The application context stored by init; null until init runs.
     */
    private static Context context;
    private static final DownLoaderAPK instance = new DownLoaderAPK();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Addresses being downloaded; changed only while holding this object's lock, in addDownload
     * and in download.
     */
    private final Set<String> downloading = new HashSet<>();
    /**
     * One shared listener. It is read inside runnables on the main thread, so each callback goes
     * to whatever listener is set when it runs.
     */
    private DownloadListner listener;

    public interface DownloadListner {
        void onDownloadProgress(int progress);

        void onDownloadComplete();
    }

    public static void init(Context mContext) {
        context = mContext.getApplicationContext();
    }

    public static DownLoaderAPK getInstance() {
        return instance;
    }

    public DownLoaderAPK setDownloadListner(DownloadListner listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the download; false when there is no address or it is already downloading.
     */
    public synchronized boolean addDownload(final ADBean bean) {
        final String url = bean.getAd_apkurl();
        if (TextUtils.isEmpty(url) || downloading.contains(url)) {
            return false;
        }
        downloading.add(url);
        // The caller's thread only starts a worker and returns, so the synchronized block never
        // waits on the network.
        new Thread(() -> download(url, bean)).start();
        return true;
    }

    private void download(String url, ADBean bean) {
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String name = TextUtils.isEmpty(bean.getAd_packagename()) ? "update" : bean.getAd_packagename();
        File file = new File(dir, name + ".apk");
        boolean done = false;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                // contentLength() is -1 when the server sends no length, and progress then stays
                // 0.
                long total = body.contentLength();
                try (InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int lastProgress = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // Reading 4,000,000 of 10,000,000 bytes gives 40. A post happens only when
                        // the percentage changes, so a known length gives at most 101 posts, and
                        // an unknown length gives a single post of 0.
                        int progress = total > 0 ? (int) (read * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            final int p = progress;
                            handler.post(() -> {
                                if (listener != null) {
                                    listener.onDownloadProgress(p);
                                }
                            });
                        }
                    }
                }
                // Reached only after the whole body has been copied and both streams have closed
                // without an exception.
                done = true;
            }
        } catch (Exception e) {
            // Any failure leaves done false: onDownloadComplete still fires, but the installer is
            // not opened.
            e.printStackTrace();
        }
        synchronized (this) {
            // After this the same address can be passed to addDownload again.
            downloading.remove(url);
        }
        final boolean complete = done;
        // Completion and install run on the main thread after every progress post already queued,
        // so a listener sees 100 (when the length is known) before completion.
        handler.post(() -> {
            if (listener != null) {
                listener.onDownloadComplete();
            }
            if (complete) {
                install(file);
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the application context, not an Activity, starts the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
