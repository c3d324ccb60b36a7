/*
 * Caches room user info and matches socket replies to requests that are still waiting for them. A
 * static instance holds a cache of up to 100 users keyed by id and a list of pending requests.
 * fetchUserInfo answers from the cache or queues the request and sends a query; queueUserInfo
 * always queues and sends. dispatchUserInfo runs when a reply arrives: it serves a matching
 * request and caches the reply. fetch, queue and dispatch do nothing until create() or
 * cacheUserInfo has made the instance, and clear() throws the instance away.
 */
package com.galmeto.kkcommon.room;

import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.kkcommon.util.cache.SizedCache;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 房间用户信息缓存
 */
public class UserInfoCache
{
    /**
     * Null until create() or cacheUserInfo runs, and null again after clear(); while it is null,
     * fetch, queue and dispatch return early.
     */
    static UserInfoCache instance;
    /**
     * Every access locks on the list itself. An entry leaves the list when it is matched or when a
     * dispatch scan finds it expired.
     */
    private ArrayList<PendingEntry> pending;

    /**
     * 请求用户信息的上下文
     */
    public static class UserRequest
    {
        private final long userId;
        /**
         * Set in the constructor; isExpired measures the wait from this time.
         */
        long requestTime;

        public long getUserId()
        {
            return userId;
        }

        /**
         * A request made at t=0 counts as expired from t=30001 ms onward.
         */
        public boolean isExpired()
        {
            // 只等待30秒
            return System.currentTimeMillis() - requestTime > 30 * 1000;
        }

        public UserRequest(long userId)
        {
            this.userId = userId;
            this.requestTime = System.currentTimeMillis();
        }

        /**
         * Compares the two ids as primitive longs.
         */
        public boolean matches(UserInfo userInfo)
        {
            return getUserId() == userInfo.getUserId();
        }
    }

    public interface UserInfoListener
    {
        void onUserInfoGot(UserInfo userInfo);
    }

    private static class PendingEntry
    {
        UserInfoListener listener;
        UserRequest request;

        public PendingEntry(UserRequest request, UserInfoListener listener)
        {
            this.listener = listener;
            this.request = request;
        }
    }

    /**
     * The list is cleared under its lock, so a dispatch that already holds the old instance finds
     * nothing. The cache is dropped together with that instance.
     */
    public static void clear()
    {
        if (instance != null)
        {
            synchronized (instance.pending)
            {
                instance.pending.clear();
            }
            instance = null;
        }
    }

    /**
     * Makes the instance if there is none, so this call can also start the cache.
     */
    public static void cacheUserInfo(Long userId, UserInfo userInfo)
    {
        if (instance == null)
        {
            create();
        }

        instance.cache.put(userId, userInfo);
    }

    /**
     * Reads the instance into a local once, so a concurrent clear() cannot make it null in the
     * middle of the scan.
     */
    public static boolean dispatchUserInfo(UserInfo userInfo)
    {
        UserInfoCache inst = instance;
        if (inst == null)
        {
            return false;
        }

        synchronized (inst.pending)
        {
            Iterator<PendingEntry> iter = inst.pending.iterator();
            while (iter.hasNext())
            {
                PendingEntry entry = iter.next();
                // Only the first matching entry is served, and any later entry for the same user
                // stays queued. The listener runs while the list lock is still held.
                if (entry.request.matches(userInfo))
                {
                    entry.listener.onUserInfoGot(userInfo);
                    inst.cache.put(userInfo.getUserId(), userInfo);
                    iter.remove();
                    // Returning true tells RoomMessageFilter that the message was consumed.
                    return true;
                }
                else if (entry.request.isExpired())
                {
                    // Expired entries are pruned only if the scan reaches them before a match;
                    // entries after the match wait for a later call.
                    iter.remove();
                }
            }
        }
        return false;
    }

    /**
     * 获取用户信息，可能会触发网络请求
     */
    public static void fetchUserInfo(final UserRequest request, final UserInfoListener listener)
    {
        if (instance == null)
        {
            return;
        }

        // On a cache hit the listener is called at once on the caller's thread, and nothing is
        // sent.
        UserInfo user = instance.cache.get(request.getUserId());
        if (user == null)
        {
            synchronized (instance.pending)
            {
                // The entry is queued before the query is sent, so a reply that arrives quickly
                // still finds it.
                instance.pending.add(new PendingEntry(request, listener));
            }

            // With no socket manager nothing is sent. The entry stays pending until a later scan
            // finds it expired or clear() runs.
            if (SocketManager.getInstance() != null)
            {
                SocketManager.getInstance().send(RankUrls.getUserInfoUrl(request.getUserId()));
            }
        }
        else
        {
            listener.onUserInfoGot(user);
        }
    }

    /**
     * Unlike fetchUserInfo it skips the cache, so it always queues the request and sends a new
     * query.
     */
    public static void queueUserInfo(final UserRequest request, final UserInfoListener listener)
    {
        if (instance == null)
        {
            return;
        }

        synchronized (instance.pending)
        {
            instance.pending.add(new PendingEntry(request, listener));
        }

        if (SocketManager.getInstance() != null)
        {
            SocketManager.getInstance().send(RankUrls.getUserInfoUrl(request.getUserId()));
        }
    }

    public static void create()
    {
        // Replaces any existing instance, which drops its pending requests and its cached users.
        instance = new UserInfoCache();
        instance.pending = new ArrayList<PendingEntry>();
    }

    /**
     * Created with a size of 100 entries; SizedCache decides what is dropped past that size.
     */
    SizedCache<Long, UserInfo> cache = new SizedCache<Long, UserInfo>(100);
}
