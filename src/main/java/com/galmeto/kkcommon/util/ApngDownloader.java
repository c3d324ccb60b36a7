/*
 * Fetches one package archive over HTTP GET, synchronously on the calling thread, and reports to a
 * Listener. setItems and setListener must both run before download, since the success and failure
 * paths call the listener without a null check.
 */
package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.struct.ResourcePackage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads only the first item of the list into saveDir. It writes to a "temp_" file and renames
 * it when the byte count reaches the Content-Length, or at the stream's end when there is none.
 */
public class ApngDownloader {

    public String saveDir;
    private Listener listener;
    private List<ResourcePackage> items = new ArrayList<ResourcePackage>();

    public interface Listener {

        /**
         * path receives saveDir, not the file's own path, and complete is always true when
         * download calls this.
         */
        public void onSuccess(ResourcePackage item, String path, boolean complete);

        public void onProgress(int i, int total);

        public void onFailure(ResourcePackage item);

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<ResourcePackage> items, String saveDir) {
        this.items = items;
        this.saveDir = saveDir;
    }

    public void download() {
        // A null or empty list, or a null first item, returns with no callback.
        if(null==items || items.size() == 0)
            return;

        ResourcePackage item = items.get(0);
        if(null == item)
            return;

        // The item's name field is used as the URL, and getArchiveName names the final file.
        String url = item.name;
        String resId = ""+item.folder;
        String fileName = item.getArchiveName();
        int len = 0, curLen = 0;
        try {
            URL httpUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            connection.connect();
            // 开始读取
            len = connection.getContentLength();
            // Content-Length is -1 when the server sends none. A non-200 code is only logged, and
            // no listener method is called.
            if(connection.getResponseCode()==200){
                File folder = new File(saveDir);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                File tempFile = new File(folder, "temp_"+fileName);
                if( tempFile.exists() ) {
                    AppUtils.deleteFileSafely(tempFile);
                }
                BufferedInputStream input = new BufferedInputStream(connection.getInputStream());
                FileOutputStream output = null;
                BufferedOutputStream out = null;
                try {
                    output = new FileOutputStream(tempFile);
                    out = new BufferedOutputStream(output);
                    byte[] buffer = new byte[1024];
                    int x = 0;
                    // With an unknown length the loop keeps going after end of stream so the x<0
                    // branch can finish it. E.g. Content-Length 2500 read as 1024, 1024 and 452
                    // bytes brings curLen to 2500 and triggers the rename.
                    while ((x = input.read(buffer)) > 0 || len < 0) {
                        if (x > 0) {
                            out.write(buffer, 0, x);
                            curLen += x;
                        }
                        // Closes both streams, moves the temp file to its final name, then calls
                        // onSuccess and onProgress(0, 0) before leaving the loop.
                        if (curLen == len || x < 0) {
                            input.close();
                            out.close();
                            tempFile.renameTo(new File(folder, fileName));
                            listener.onSuccess(item, saveDir, true);
                            listener.onProgress(0, 0);
                            break;
                        }
                    }
                    // Reached when the stream ends short of Content-Length; the IOException
                    // handler reports onFailure and the partial temp file stays. With
                    // Content-Length 0 the loop never runs and this check passes, so no listener
                    // is called.
                    if (len >= 0 && curLen != len) {
                        throw new IOException("Content length mismatch: " + curLen + " of " + len);
                    }
                } finally {
                    // The nested finally blocks close the input, then the output, then disconnect,
                    // so one failing close does not skip the rest.
                    try {
                        input.close();
                    } finally {
                        try {
                            if (out != null) {
                                out.close();
                            } else if (output != null) {
                                output.close();
                            }
                        } finally {
                            connection.disconnect();
                        }
                    }
                }
            } else {
                Logger.error("BoxApngDownloader", "ResponseCode:" + connection.getResponseCode() + ", msg:" + connection.getResponseMessage());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            listener.onFailure(item);
            listener.onProgress(0, 0);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailure(item);
            listener.onProgress(0, 0);
        }
    }

}
