/*
 * Downloads the server's JSON configuration on a background thread, saves it to the cache file
 * that ServerConfig reads at startup, and parses it into the shared config held by ConfigManager.
 * Setting a non-null listener starts the thread. run builds the address, streams the body into a
 * temporary file, renames that file over the saved copy, reads it back with readFile and parses
 * it. It then notifies the data module and finally the listener. Any exception in run is logged
 * and not rethrown, and a failure before the rename leaves the previously saved file untouched.
 */
package com.galmeto.kkcommon.cfg;

import android.content.Context;

import com.galmeto.kkcommon.g.ModuleRegistry;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.kkcommon.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConfigDownloader extends Thread {
    private static final String TAG = "c";
    private final String locale = "zh_CN";
    private String filePath;
    private ConfigCallback listener;
    private Context context;

    public ConfigDownloader(Context context) {
        this.context = context;
        // Same path that ServerConfig(Context) reads at startup.
        filePath = context.getCacheDir().getPath() + "/meshow_config.txt";
        Logger.info(TAG, "loadFilePath:" + filePath);
    }

    public void setListener(ConfigCallback listener) {
        this.listener = listener;
        Logger.info(TAG, "listener ==" + listener);
        // The listener is what triggers the download. A second call with a non-null listener calls
        // start() again on the same Thread, which Java rejects with IllegalThreadStateException,
        // so set it once.
        if (listener != null) {
            start();
        }
    }

    @Override
    public void run() {
        Logger.info(TAG, "=================run===");
        // 10 is Android's background priority, so the download yields CPU to foreground work.
        android.os.Process.setThreadPriority(10);
        java.net.HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        try {
            // For example, with testEnvironment on, the address is the share server's base URL
            // followed by /share/mobile/config/config_a_zh_CN_test.json; otherwise the _test part
            // is left out.
            StringBuilder sb = new StringBuilder(ServerUrl.HTTP_SERVER_WEB_SHARE.getUrl());
            sb.append("/share/mobile/config/config_a_");
            sb.append(locale);
            if (AppFlags.testEnvironment) {
                sb.append("_test");
            }
            sb.append(".json");
            URL url = new URL(sb.toString());
            Logger.verbose(TAG, "get configurl=" + url);
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream(), 1024);
            // The body goes to a .tmp sibling first, so an interrupted download never overwrites
            // the last good config file.
            out = new BufferedOutputStream(new FileOutputStream(filePath + ".tmp"), 1024);
            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            out.flush();
            out.close();
            // renameTo reports failure by returning false rather than throwing; turning that into
            // an IOException skips parsing and reaches the logging catch.
            if (!new File(filePath + ".tmp").renameTo(new File(filePath))) {
                throw new IOException("rename of downloaded config failed");
            }
            Logger.info(TAG, sb.toString() + "download ok ");
            File f = new File(filePath);
            // The file is read back instead of keeping the streamed bytes, so the parsed text is
            // exactly what the next startup's ServerConfig will read.
            if (f.exists()) {
                String result = readFile(f);
                // Parses into the existing ServerConfig object, so everyone holding it sees the
                // new values. ConfigManager.init sets that object before starting this thread; if
                // it were null, this throws and the catch logs it.
                ServerConfig config = ConfigManager.getInstance().getConfig();
                config.parseConfig(context, result);
                // The data module is optional and is told only after parsing, so it reads the
                // updated values.
                if (ModuleRegistry.getInstance().getDataModule() != null) {
                    ModuleRegistry.getInstance().getDataModule().onConfigUpdated();
                }
                if (listener != null) {
                    listener.onLoaded(config);
                }
            } else {
                Logger.error(TAG, "download complete but file not exists");
            }
        } catch (Exception e) {
            Logger.error(TAG, "Error in configFile - " + e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (final IOException e) {
                    Logger.error(TAG, "Error in downloadBitmap - " + e);
                }
            }
        }
    }

    /**
     * Get config from local config file
     *
     * @param file the file that contains configuration info
     */
    public static synchronized String readFile(File file) {
        // Static and synchronized on the class, so two calls to readFile, such as the startup read
        // and the post-download read, never interleave.
        Logger.info(TAG, "parseLocalData:" + file.getAbsolutePath());
        StringBuffer buffer = new StringBuffer();
        BufferedReader localBf = null;
        try {
            localBf = new BufferedReader(new FileReader(file));
            String str = "";
            // readLine strips line breaks and the lines are joined with no separator; JSON stays
            // valid because JSON strings cannot hold raw line breaks.
            while ((str = localBf.readLine()) != null) {
                buffer.append(str);
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (localBf != null) {
                try {
                    localBf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.verbose(TAG, "buffer = " + buffer);
        return buffer.toString();
    }

    /**
     * Called on the download thread after parsing, with the same object ConfigManager already
     * holds.
     */
    public interface ConfigCallback {
        void onLoaded(ServerConfig config);
    }
}
