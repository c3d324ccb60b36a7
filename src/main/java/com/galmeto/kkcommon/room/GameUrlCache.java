/*
 * Fetches and keeps stream URLs per room id: fetchUrl submits a GameUrlRequest only when the id
 * has no cached entry, and the response is stored in a SizedCache built with 50 and handed to the
 * one registered UrlCallback. pendingId holds the id of the latest request until a response
 * arrives. The shared instance comes from SingletonHolder.
 */
package com.galmeto.kkcommon.room;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.StreamUrlParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.task.GameUrlRequest;
import com.galmeto.kkcommon.util.cache.SizedCache;

public class GameUrlCache {

    public boolean isPending(Long roomId) {
        // roomId is unboxed for the comparison, so it must not be null; 0 means nothing is
        // pending.
        return pendingId == roomId;
    }

    static GameUrlCache instance;
    SizedCache<Long, UrlEntry> urlCache;
    UrlCallback callback;
    {
        urlCache = new SizedCache<>(50);
    }

    long pendingId = 0;

    public static GameUrlCache getInstance() {
        if (instance == null)
            instance = SingletonHolder.instance;
        return instance;
    }

    public void requestUrl(long id) {
        fetchUrl(id);
    }

    public boolean hasUrl(long id) {
        return urlCache.containsKey(id);
    }

    public UrlEntry getUrlEntry(long id) {
        return urlCache.get(id);
    }

    public void fetchUrl(final long id) {
        if (urlCache.get(id) == null) {
            pendingId = id;
            TaskManager.getInstance().submitTask(new GameUrlRequest(id, 7, new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse response) throws Exception {
                    onUrlResult(id, (StreamUrlParser) response);
                }
            }));
        }
    }

    private void onUrlResult(final long id, StreamUrlParser IStreamUrl) throws Exception {
        // Any response clears pendingId, even when a newer request for another id is still out.
        pendingId = 0;
        UrlEntry entry = new UrlEntry();
        entry.url = IStreamUrl.liveStream;
        urlCache.put(id, entry);
        if (callback != null) {
            // Only one callback is held, and it gets the URL but not the room id.
            callback.onUrlGot(IStreamUrl.liveStream);
        }
    }

    public void setCallback(UrlCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    private static class SingletonHolder {
        static GameUrlCache instance = new GameUrlCache();
    }

    public static class UrlEntry {
        public String url;
    }

    public interface UrlCallback {
        void onUrlGot(String url);
    }
}
