/*
 * Delivers finished tasks and ad-hoc events to callbacks. A task with its own callback (request
 * type "single") reaches only that callback, while any other task is broadcast to every callback
 * registered under a generated id. Tagged callbacks can also be addressed one at a time by tag.
 * Delivery runs on the calling thread or, when the task asks for UI posting, through a Handler.
 * init must run before getInstance returns non-null, and lock guards the callbacks and tags maps.
 */
package com.galmeto.kkcommon.request;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.url.request.event.ParamEvent;
import com.galmeto.kkcommon.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ResponseDispatcher {

    private static ResponseDispatcher instance;

    /**
     * 监听请求和响应事件
     */
    private HashMap<String, ResponseCallback<BaseResponse>> callbacks = new HashMap<String, ResponseCallback<BaseResponse>>();

    private Object lock = new Object();

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that runs init; a
     * message with what 1 carries the task.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null || null == lock || null == callbacks) return;
            if (msg.what == 1) {
                notifyCallbacks((HttpTask) msg.obj);
            }

        }
    };

    public static void init() {
        if (instance == null) {
            synchronized (ResponseDispatcher.class) {
                if (instance == null) {
                    instance = new ResponseDispatcher();
                }
            }
        }
    }

    public static ResponseDispatcher getInstance() {
        return instance;
    }

    private ResponseDispatcher() {}

    /**
     * Drops every registration and pending posted delivery; the tags map is left as it is.
     */
    public void clear() {
        synchronized (lock) {
            if (callbacks != null) {
                callbacks.clear();
            }
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns the generated id that removeCallback needs later.
     */
    public String addCallback(ResponseCallback<BaseResponse> callback) {
        synchronized (lock) {
            String id = generateId();
            while (callbacks.containsKey(id)) {
                id = generateId();
            }
            callbacks.put(id, callback);
            return id;
        }
    }

    public String addListener(ResponseCallback<BaseResponse> callback, String tag) {
        return addTaggedCallback(callback, tag);
    }

    public void removeListener(String id) {
        removeCallback(id);
    }

    /**
     * Maps a tag to the callback id registered with it. Registering the same tag again replaces
     * the id, and the earlier callback stays registered under its own id.
     */
    HashMap<String, String> tags = new HashMap<>();

    public String addTaggedCallback(ResponseCallback<BaseResponse> callback, String tag) {
        synchronized (lock) {
            String id = generateId();
            while (callbacks.containsKey(id)) {
                id = generateId();
            }
            callbacks.put(id, callback);
            tags.put(tag, id);
            return id;
        }
    }

    /**
     * Does nothing when no callbacks are registered. It returns right after removing the first tag
     * that points at the id, so the key-set loop never continues past a removal.
     */
    public void removeCallback(String id) {
        synchronized (lock) {
            if (callbacks != null && callbacks.size() > 0) {
                callbacks.remove(id);
                if (tags.containsValue(id)) {
                    for (String key : tags.keySet()) {
                        String value = tags.get(key);
                        if (value.equals(id)) {
                            tags.remove(key);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * UI-posted tasks go through the Handler; others are delivered synchronously on the caller's
     * thread, which for run is the pool thread. Always returns 0.
     */
    public int dispatch(HttpTask task) {
        if (task.shouldPostToUi()) {
            Message msg = handler.obtainMessage(1);
            msg.what = 1;
            msg.obj = task;
            if (null != handler)
                handler.sendMessage(msg);
        } else {
            notifyCallbacks(task);
        }
        return 0;
    }

    /**
     * getResult stamps the request and result codes just before delivery.
     */
    private void deliver(ResponseCallback<BaseResponse> callback, HttpTask task) {
        try {
            callback.onResponse(task.getResult());
        } catch (Exception e) {
            Logger.info("hsw", " parent destroy before callback is called " + e);
        }

    }

    private void notifyCallbacks(HttpTask task) {
        try {
            if ("single".equals(task.getRequestType())) {
                ResponseCallback h = task.getCallback();
                if ((h != null) && (task.getResult() != null)) {
                    deliver(h, task);
                }
            } else {
                // The loop runs over a copy of the map, so a callback that adds or removes a
                // registration from inside onResponse does not stop delivery to the others.
                synchronized (lock) {
                    // The lock is held while callbacks run, so other threads that register or
                    // remove callbacks wait; the same thread can re-enter because the lock is
                    // reentrant.
                    for (Map.Entry<String, ResponseCallback<BaseResponse>> entry : new HashMap<>(callbacks).entrySet()) {
                        if (entry.getValue() != null)// 判断删除的callback
                            deliver(entry.getValue(), task);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dispatchParams(ParamEvent event) {
        dispatch(event);
    }

    /**
     * Wraps the values in a ParamEvent whose request code is id, and dispatches it like any task.
     */
    public <T> void sendEvent(int id, T... values) {
        dispatch(buildEvent(id, values));
    }

    @NonNull
    private <T> ParamEvent buildEvent(int id, T[] values) {
        ParamEvent event = new ParamEvent() {
            @Override
            public BaseResponse createResult() {
                return getParams();
            }

            @Override
            public int getRequestCode() {
                return id;
            }

            @Override
            public CommonResult getParams() {
                CommonResult result = new CommonResult();
                if (values == null) {
                    return result;
                }
                // Each value sets a field chosen by its runtime type, and a later value of the
                // same type replaces an earlier one: (3, "a", 7) gives code 7 and name "a". Nulls
                // go to setValue.
                for (int i = 0; i < values.length; i++) {
                    T value = values[i];
                    if (value instanceof Integer) {
                        result.setCode((Integer) value);
                    } else if (value instanceof Long) {
                        result.setTime((Long) value);
                    } else if (value instanceof String) {
                        result.setName((String) value);
                    } else if (value instanceof Boolean) {
                        result.setFlag((Boolean) value);
                    } else {
                        result.setValue(value);
                    }
                }
                return result;
            }
        };
        return event;
    }

    /**
     * Delivers to the one callback registered under tag instead of broadcasting; the direct path
     * skips delivery when the tag has no callback.
     */
    public <T> void sendTaggedEvent(String tag, int id, T... values) {
        ParamEvent event = buildEvent(id, values);
        if (event.shouldPostToUi()) {
            handler.post(() -> deliverToTag(tag, event));
        } else {
            ResponseCallback callback;
            synchronized (lock) {
                callback = callbacks.get(tags.get(tag));
            }
            if (callback != null) {
                deliver(callback, event);
            }
        }
    }

    private void deliverToTag(String tag, ParamEvent event) {
        ResponseCallback<BaseResponse> callback;
        synchronized (lock) {
            callback = callbacks.get(tags.get(tag));
        }
        deliver(callback, event);
    }

    // 生成 32 位带分隔符的随机 id
    private String generateId() {
        String id = "";
        Date date = new Date();
        // Seeded with the current millisecond, so calls within one millisecond give equal ids and
        // the callers' while loops repeat until the clock moves. Each value 0-15 becomes a hex
        // digit (11 gives 'b'). Dashes follow digits 8, 12, 16 and 20, giving an 8-4-4-4-12 form.
        Random random = new Random(date.getTime());
        for (int i = 0; i < 32; ++i) {
            char c = (char) random.nextInt(16);
            id += (char) ((c < 10) ? (c + '0') : (c - 10 + 'a'));
            if (i == 7 || i == 11 || i == 15 || i == 19) {
                id += "-";
            }
        }
        return id;
    }

    /**
     * Removes the callback but keeps the tag entry, so a later lookup for this tag finds no
     * callback.
     */
    public void removeTaggedCallback(String tag) {
        synchronized (lock) {
            String key = tags.get(tag);
            if (key != null) {
                callbacks.remove(key);
            }
        }
    }
}
