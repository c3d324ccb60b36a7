/*
 * Downloads one of three lists, resources, entries or gifts, item by item over HTTP GET into
 * saveDir, writing each item to a temp_ file and renaming it once complete. A set method stores
 * the list and directory and recomputes lastIndex and total, which all three lists share, so the
 * matching setter must run right before its download method. Each download method handles item i,
 * reports to its listener, then calls itself for i + 1, so one call with 0 walks the whole list on
 * the calling thread. Progress is counted in steps of pageSize per item.
 */
package com.galmeto.kkcommon.util;

import com.galmeto.kkcommon.room.gift.Gift;
import com.galmeto.kkcommon.struct.BaseResource;
import com.galmeto.kkcommon.struct.Resource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceDownloader {

    /**
     * pageSize is the progress step per item; total is pageSize times the list size, e.g. 3 items
     * give 30, and lastIndex is the size minus one, so -1 for an empty list.
     */
    private int lastIndex = 0, pageSize = 10, total = 0;
    private String saveDir;

    private ResourceListener resourceListener;
    private GiftListener giftListener;

    /**
     * The lists are separate, but each setter overwrites the shared lastIndex and total:
     * setResources with 5 items followed by setGiftItems with 2 limits downloadResource to indexes
     * 0 and 1.
     */
    private List<BaseResource> resources = new ArrayList<BaseResource>();
    private List<Resource> entries = new ArrayList<>();
    private List<Gift> giftItems = new ArrayList<Gift>();

    public interface ResourceListener {
        void onSuccess(BaseResource item, String saveDir, boolean isComplete);

        void onProgress(int current, int total);

        void onFailure(BaseResource item, String saveDir);
    }

    public interface GiftListener {
        void onSuccess(Gift item, String saveDir, boolean isComplete);

        void onProgress(int current, int total);

        void onFailure(Gift item, String saveDir);
    }

    public void setResourceListener(ResourceListener listener) {
        this.resourceListener = listener;
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    /**
     * A null list throws here on size().
     */
    public void setResources(List<BaseResource> items, String saveDir) {
        this.resources = items;
        this.lastIndex = items.size() - 1;
        this.total = this.pageSize * items.size();
        this.saveDir = saveDir;
    }

    public void setEntries(List<Resource> items, String saveDir) {
        this.entries = items;
        this.lastIndex = items.size() - 1;
        this.total = this.pageSize * items.size();
        this.saveDir = saveDir;
    }

    public void setGiftItems(List<Gift> giftItems, String saveDir) {
        this.giftItems = giftItems;
        this.lastIndex = giftItems.size() - 1;
        this.total = this.pageSize * giftItems.size();
        this.saveDir = saveDir;
    }

    public void downloadResource(int i) {
        // Indexes past lastIndex return at once, so on an empty list (lastIndex -1)
        // downloadResource(0) does nothing and no listener is called.
        if (i > this.lastIndex)
            return;

        // The resource's address is the URL, and getArchiveName the local file name.
        String url = this.resources.get(i).getUrl();
        String fileName = this.resources.get(i).getArchiveName();
        int len = 0, curLen = 0;
        HttpURLConnection connection = null;
        BufferedInputStream input = null;
        BufferedOutputStream out = null;
        try {
            URL httpUrl = new URL(url);
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            connection.connect();
            // 开始读取
            len = connection.getContentLength();
            // getContentLength gives -1 when the server sends no length. A non-200 response is
            // only logged, with no listener call, yet the next item is still attempted.
            if (connection.getResponseCode() == 200) {
                File folder = new File(this.saveDir);
                if (!folder.exists()) {
                    // mkdir creates only the last directory level, so the parent of saveDir must
                    // already exist.
                    folder.mkdir();
                }
                File tempFile = new File(folder, "temp_" + fileName);
                if (tempFile.exists()) {
                    AppUtils.deleteFileSafely(tempFile);
                }
                input = new BufferedInputStream(connection.getInputStream());
                FileOutputStream output = new FileOutputStream(tempFile);
                out = new BufferedOutputStream(output);
                byte[] buffer = new byte[1024];
                int x = 0;
                // With a known length the loop stops when reads stop returning data; with an
                // unknown length it keeps going past end of stream so the x<0 branch finalizes.
                // E.g. length 2500 read as 1024, 1024 and 452 bytes reaches curLen 2500 and
                // finishes.
                while ((x = input.read(buffer)) > 0 || len < 0) {
                    if (x > 0) {
                        out.write(buffer, 0, x);
                        curLen += x;
                    }
                    // Both streams close before the rename so the file is fully written; the
                    // finally block later closes them again through closeQuietly.
                    if (curLen == len || x < 0) {
                        input.close();
                        out.close();
                        tempFile.renameTo(new File(folder, fileName));
                        // isComplete is true only for the last index: with 3 items and total 30,
                        // index 2 gives 10 * 3 == 30, while index 1 gives 20.
                        resourceListener.onSuccess(this.resources.get(i), this.saveDir, this.pageSize * (i + 1) == this.total);
                        resourceListener.onProgress(this.pageSize * (i + 1), this.total);
                        break;
                    }
                }
                // Fires when the stream ends short of Content-Length; the IOException handler
                // below then reports a failure and the partial temp file stays. A Content-Length
                // of 0 skips the loop and passes this check, so nothing is reported.
                if (len >= 0 && curLen != len) {
                    throw new IOException("Content length mismatch: " + curLen + " of " + len);
                }
            } else {
                Logger.error("DateConfigValueInfoDownLoader", "ResponseCode:" + connection.getResponseCode() + ", msg:" + connection.getResponseMessage());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            resourceListener.onFailure(this.resources.get(i), this.saveDir);
            resourceListener.onProgress(this.pageSize * (i + 1), this.total);
        } catch (IOException e) {
            e.printStackTrace();
            resourceListener.onFailure(this.resources.get(i), this.saveDir);
            resourceListener.onProgress(this.pageSize * (i + 1), this.total);
        } finally {
            closeQuietly(input);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }

        // The next item follows after success, failure or a non-200 response alike, one stack
        // frame deeper per item. Only IOException is caught above, so any other exception leaves
        // the method and no further items are fetched.
        if (i < lastIndex) {
            Logger.info("xxx", "success download");
            this.downloadResource(i + 1);
        }
    }

    /**
     * Same flow as downloadResource over entries: the URL is the entry's name field, the file is
     * named by getImageName, and results go to resourceListener.
     */
    public void downloadEntry(int i) {
        if (i > this.lastIndex)
            return;

        String url = this.entries.get(i).name;
        String fileName = this.entries.get(i).getImageName();
        int len = 0, curLen = 0;
        HttpURLConnection connection = null;
        BufferedInputStream input = null;
        BufferedOutputStream out = null;
        try {
            URL httpUrl = new URL(url);
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            connection.connect();
            // 开始读取
            len = connection.getContentLength();
            if (connection.getResponseCode() == 200) {
                File folder = new File(this.saveDir);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                File tempFile = new File(folder, "temp_" + fileName);
                if (tempFile.exists()) {
                    AppUtils.deleteFileSafely(tempFile);
                }
                input = new BufferedInputStream(connection.getInputStream());
                FileOutputStream output = new FileOutputStream(tempFile);
                out = new BufferedOutputStream(output);
                byte[] buffer = new byte[1024];
                int x = 0;
                while ((x = input.read(buffer)) > 0 || len < 0) {
                    if (x > 0) {
                        out.write(buffer, 0, x);
                        curLen += x;
                    }
                    if (curLen == len || x < 0) {
                        input.close();
                        out.close();
                        tempFile.renameTo(new File(folder, fileName));
                        // Entries are reported through the resource listener, so a Resource is
                        // passed where a BaseResource is expected.
                        resourceListener.onSuccess(this.entries.get(i), this.saveDir, this.pageSize * (i + 1) == this.total);
                        resourceListener.onProgress(this.pageSize * (i + 1), this.total);
                        break;
                    }
                }
                if (len >= 0 && curLen != len) {
                    throw new IOException("Content length mismatch: " + curLen + " of " + len);
                }
            } else {
                Logger.error("DateConfigValueInfoDownLoader", "ResponseCode:" + connection.getResponseCode() + ", msg:" + connection.getResponseMessage());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            resourceListener.onFailure(this.entries.get(i), this.saveDir);
            resourceListener.onProgress(this.pageSize * (i + 1), this.total);
        } catch (IOException e) {
            e.printStackTrace();
            resourceListener.onFailure(this.entries.get(i), this.saveDir);
            resourceListener.onProgress(this.pageSize * (i + 1), this.total);
        } finally {
            closeQuietly(input);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }

        if (i < lastIndex) {
            Logger.info("xxx", "success download");
            this.downloadEntry(i + 1);
        }
    }

    /**
     * Same flow for gifts with three differences: the URL comes from buildKey, the file name from
     * getHashKey, and every callback is skipped when giftListener is null.
     */
    public void downloadGift(int i) {

        if (i > this.lastIndex)
            return;

        String url = this.giftItems.get(i).buildKey();
        String fileName = this.giftItems.get(i).getHashKey();
        int len;
        int curLen = 0;
        HttpURLConnection connection = null;
        BufferedInputStream input = null;
        BufferedOutputStream out = null;

        try {
            URL httpUrl = new URL(url);

            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            connection.connect();

            // 开始读取
            len = connection.getContentLength();

            if (connection.getResponseCode() == 200) {

                File folder = new File(this.saveDir);

                if (!folder.exists()) {
                    folder.mkdir();
                }

                File tempFile = new File(folder, "temp_" + fileName);

                if (tempFile.exists()) {
                    AppUtils.deleteFileSafely(tempFile);
                }

                input = new BufferedInputStream(connection.getInputStream());
                FileOutputStream output = new FileOutputStream(tempFile);
                out = new BufferedOutputStream(output);

                byte buffer[] = new byte[1024];
                int x = 0;

                while ((x = input.read(buffer)) > 0 || len < 0) {
                    if (x > 0) {
                        out.write(buffer, 0, x);
                        curLen += x;
                    }
                    if (curLen == len || x < 0) {
                        input.close();
                        out.close();

                        tempFile.renameTo(new File(folder, fileName));
                        if (this.giftListener != null) {
                            this.giftListener.onSuccess(this.giftItems.get(i), this.saveDir, this.pageSize * (i + 1) == this.total);
                            this.giftListener.onProgress(this.pageSize * (i + 1), this.total);
                        }
                        break;
                    }
                }
                if (len >= 0 && curLen != len) {
                    throw new IOException("Content length mismatch: " + curLen + " of " + len);
                }
            } else {
                Logger.error("DateConfigValueInfoDownLoader", "ResponseCode:" + connection.getResponseCode() + ", msg:" + connection.getResponseMessage());
            }

        } catch (Exception e) {
            // This method catches every Exception, unlike the other two, so any failure in one
            // gift still reports onFailure and moves on to the next gift.
            e.printStackTrace();
            if (this.giftListener != null) {
                this.giftListener.onFailure(this.giftItems.get(i), this.saveDir);
                this.giftListener.onProgress(this.pageSize * (i + 1), this.total);
            }
        } finally {
            closeQuietly(input);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }

        if (i < lastIndex) {
            Logger.info("xxx", "success download");
            this.downloadGift(i + 1);
        }
    }

    /**
     * Called on streams that the success path may already have closed; an IOException from close
     * is printed, not thrown, so the finally block still reaches disconnect.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
