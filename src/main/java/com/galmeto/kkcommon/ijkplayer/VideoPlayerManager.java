/*
 * Coordinates live-room playback on one shared IjkVideoView. For each room it requests a stream
 * url through a socket task and a preview url from GameUrlCache or a network task, then hands the
 * chosen url to the view through mainHandler. It also listens on ResponseDispatcher for room-url
 * messages, start and pause commands, and call-state changes. The fields videoUrl,
 * socketUrlApplied, sourceLocked and playMode, guarded by previewLock and sourceLock, decide which
 * url wins. init must run before playback to load the native library, play registers the
 * dispatcher callback, and reset or release tear the view down.
 */
package com.galmeto.kkcommon.ijkplayer;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galmeto.kkcommon.AppConstants;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.ijkplayer.services.MediaPlayerService;
import com.galmeto.kkcommon.ijkplayer.widget.media.IjkVideoView;
import com.galmeto.kkcommon.json.LiveRoomParser;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.parser.RoomSocketParser;
import com.galmeto.kkcommon.parser.StreamUrlParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.tasks.PreviewUrlRequest;
import com.galmeto.kkcommon.net.request.tasks.SocketUrlRequest;
import com.galmeto.kkcommon.room.GameUrlCache;
import com.galmeto.kkcommon.util.Action;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.TaskExecutor;
import com.galmeto.kkcommon.util.UrlHostReplacer;
import com.galmeto.kkcommon.video.VideoType;

import java.util.Map;

import tv.danmaku.kkijk.media.player.KkIMediaPlayer;
import tv.danmaku.kkijk.media.player.KkIjkMediaPlayer;

public class VideoPlayerManager implements ResponseCallback<BaseResponse> {
    private static final String TAG = "b";
    static  VideoPlayerManager  instance;
    Context context;
    /**
     * Held by both handlePreviewUrl and handleRoomUrl, so the preview path and the room-url path
     * never decide on videoUrl at the same time.
     */
    Object previewLock = new Object();
    private int sourceType;
    private int videoQuality;
    private int urlFilterIndex = 0;
    private boolean interrupted;

    private boolean firstRun = true;
    /**
     * Created without a Looper argument, so it is bound to the thread that first calls
     * getInstance, and that thread must have a Looper. Every posted reset and setVideoPath runs on
     * that thread.
     */
    private Handler mainHandler = new Handler();
    public boolean isInterrupted() {
        return interrupted;
    }

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager();
                }
            }
        }
        return instance;
    }

    private VideoPlayerManager() {

    }

    /**
     * Loads the native player libraries and starts native profiling, which reset ends. The context
     * stored here is later used by the socket request and the HTTP DNS lookup.
     */
    public void init(Context context) {
        this.context = context;
        KkIjkMediaPlayer.loadLibrariesOnce(null);
        KkIjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }

    /**
     * Replays with the view, quality and source type remembered from the last play call, after
     * unlocking the source so new urls are accepted again.
     */
    public void restartPlayback(long roomId, int type) {
        sourceLocked = false;
        play(videoView, videoQuality, sourceType, roomId, type);
    }

    public void play(IjkVideoView videoView, int quality, int sourceType, long roomId, int roomType) {

        this.sourceType = sourceType;
        this.videoQuality = quality;
        sourceLocked = false;
        playMode = roomType;
        actorId = 0;
        // For mode 17 an existing view is torn down first. reset destroys the view, removes the
        // dispatcher callback, drops playbackListener, and sets roomId and playMode to 0, so the
        // view passed in has to replace it.
        if (playMode == 17 && this.videoView != null) {
            reset();
        }
        // play does not store roomId itself, so onPlayStart fires whenever the requested room
        // differs from the one last recorded by a room change, a switch or an actor change.
        if (this.roomId != roomId) {
            if (playbackListener != null) {
                playbackListener.onPlayStart();
            }
        }
        if (videoView != null) {
            this.videoView = videoView;
            this.videoView.initVideo();
        }

        registerLiveListener();
    }

    private void registerLiveListener() {
        // Registers at most once. reset removes the callback and clears listenerId, so the next
        // play call registers again.
        if (listenerId == null)
            listenerId = ResponseDispatcher.getInstance().addTaggedCallback(this, "VideoLive");
    }

    public boolean isHungUp() {
        return hungUp;
    }

    boolean hungUp;

    /**
     * The hang-up is marked and the view suspended only while something is playing; aRoomId is
     * only logged.
     */
    public synchronized void hangUp(long aRoomId) {
        Logger.info("hsw", "=====> hangup roomid=" + aRoomId);
        if (isPlaying()) {
            hungUp = true;
            pauseSurfaceHangUp();
        }
    }

    public synchronized void resumeFromHangUp() {
        Logger.info("hsw", "=====> resume hangup roomid=" + roomId);
        if (hungUp) {
            hungUp = false;
        }
    }

    public boolean isPlaying() {
        return videoView == null ? false : videoView.isPlaying();
    }
    /**
     * One-shot action run after a preview url is handled, from the network or from the cache, and
     * then cleared. releaseAsync and reset drop it without running it.
     */
    Action pendingTask = null;

    /**
     * Replaces videoUrl with a level-specific url: level10 when sourceType is 10, otherwise
     * level7. A missing or empty entry keeps the url from the room message, so with sourceType 3
     * and levels {level7: u}, videoUrl becomes u.
     */
    private void updateSourceFromLevels(Map<String, String> levels){
        if (levels == null || levels.size() <= 0) {
            return;
        }
        if (sourceType != 10) {
            if (!TextUtils.isEmpty(levels.get("level7"))) {
               videoUrl = levels.get("level7");
            }
        }else {
            if (!TextUtils.isEmpty(levels.get("level10"))) {
                videoUrl = levels.get("level10");
            }
        }
    }

    @Override
    public void onResponse(BaseResponse result) {
        // Only CommonResult messages are handled. -65535 carries a room url, -65503 pauses and
        // marks the interruption, -65512 starts, -65513 pauses, and -65514 is routed on its code;
        // other types are ignored.
        if (result == null || !(result instanceof CommonResult)) {
            return;
        }
        CommonResult commonResult = (CommonResult) result;
        switch (commonResult.getMessageType()) {
            case -65535:
                handleRoomUrl(commonResult);
                break;
            case -65503:
                pause();
                interrupted = true;
                break;
            case -65512:
                start();
                break;
            case -65513:
                pause();
                break;
            case -65514:
                // 通话状态变化
                switch (commonResult.getCode()) {
                    // Idle resumes playback, ringing pauses it, and off-hook only logs, leaving
                    // the play state as it is.
                    case TelephonyManager.CALL_STATE_IDLE:
                        Logger.info("hsw", "CALL_STATE_IDLE");
                        start();
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Logger.info("hsw", "CALL_STATE_OFFHOOK");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        Logger.info("hsw", "CALL_STATE_RINGING");
                        pause();
                        break;
                }
                break;
        }
    }

    /**
     * Without a view, start and pause act on the player held by MediaPlayerService.
     */
    public void start(){
        if (videoView != null) {
            videoView.start();
        }else {
            MediaPlayerService.getMediaPlayer().start();
        }
    }

    public void pause(){
        if (videoView != null) {
            videoView.pause();
        }else {
            MediaPlayerService.getMediaPlayer().pause();

        }
    }

    public void enableAudioOption(VideoType videoType1) {
        // The type is remembered even when there is no view, but the option is applied only to a
        // view held at this moment.
        videoType = videoType1;
        if (videoView != null) {
            videoView.setAudioOption(videoType, true);
        }
    }
    public void disableAudioOption(VideoType videoType) {
        this.videoType = videoType;
        if (videoView != null) {
            videoView.setAudioOption(this.videoType, false);
        }
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setVideoViewListener(IjkVideoView.VideoViewListener videoViewListener) {
        if (videoView != null) {
            videoView.setVideoViewListener(videoViewListener);
        }
    }

    public void detachPlayer() {
        // Dropping playbackListener first means no callback reaches the old listener once the view
        // is detached.
        playbackListener = null;
        if (videoView != null) {
            videoView.detach();
        }
    }

    /**
     * Posts resetPlayer only if a view exists when this is called. Unlike resetPlayerAsync, it
     * keeps the urls.
     */
    public void resetOnMainThread() {

        if (videoView != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    resetPlayer();
                }
            });
        }

    }

    /**
     * Stops, releases and resets the view in that order but keeps it for reuse, whereas release
     * and reset destroy it.
     */
    public void resetPlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.resetView();
        }

    }

    private void pauseSurfaceHangUp() {
        if (videoView != null) {
            videoView.hangUp();
        }
    }

    public void resetPlayerAsync() {

        // Posted even when there is no view, because resetPlayerState also clears both urls. That
        // lets a later preview play, since handlePreviewUrl plays only while videoUrl is empty.
        mainHandler.post(this::resetPlayerState);

    }

    private void resetPlayerState() {

        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.resetView();
        }
        videoUrl = null;
        previewUrl = null;
    }

    public void releaseAsync() {

        // pendingTask is dropped at once, before the posted release runs, so a preview that
        // arrives in between does not run it. release then destroys and forgets the view, so the
        // next play call must supply one.
        pendingTask = null;
        mainHandler.post(this::release);

    }

    private void release() {
        detachPlayer();
        clearPlayState();
        if (videoView != null) {
            videoView.destroy();
            videoView = null;
        }
    }

    public void stopPlayback() {
        detachPlayer();
        // reset leaves roomId at 0 and clearPlayState then sets it to -1, so a stopped manager
        // reports -1.
        reset();
        clearPlayState();
    }

    private void clearPlayState() {
        hungUp = false;
        roomId = -1L;
        actorId = 0;
    }

    /**
     * Clears the room, actor, urls, pending task and socket flag, removes the dispatcher callback
     * and the listener, then destroys the view. When there is no view it clears the player held by
     * MediaPlayerService instead.
     */
    public synchronized void reset() {
        roomId = 0L;
        playMode = 0;
        actorId = 0L;
        videoUrl = null;
        previewUrl = null;
        pendingTask = null;
        socketUrlApplied = false;
        if (listenerId != null) {
            ResponseDispatcher.getInstance().removeCallback(listenerId);
            listenerId = null;
        }
        playbackListener = null;
        if (videoView != null) {
            resetPlayer();
            videoView.destroy();
            videoView = null;
        }else {
            MediaPlayerService.setMediaPlayer((KkIMediaPlayer) null);
        }
        KkIjkMediaPlayer.native_profileEnd();
    }

    /**
     * Taken from the last room-url message. When true, an already chosen videoUrl is replaced and
     * the player is fully reset first.
     */
    private boolean forcePreview;
    /**
     * While true, setVideoPath, handlePreviewUrl and handleRoomUrl ignore new urls; play and
     * restartPlayback clear it.
     */
    private boolean sourceLocked = false;


    public void setVideoSource(String url) {
        Logger.info(TAG, "===setVideoSource = " + sourceLocked + " === url = " + url + " MainThread=" + AppUtils.isMainThread());
        // videoUrl is recorded even when the url is empty or the source is locked, so
        // handlePreviewUrl sees that a url was chosen. Only a non-empty url is posted to the main
        // thread.
        videoUrl = url;

        if (!TextUtils.isEmpty(url)) {
                mainHandler.post(() -> setVideoPath(url));

        }
    }

    /**
     * The lock is checked when the post runs, not when it was queued, so locking in between still
     * blocks the url. Any current playback is reset before the new path is set.
     */
    private void setVideoPath(String url) {
        synchronized (sourceLock) {
            if (sourceLocked) {
                return;
            }
            if (isPlaying()) {
                resetPlayer();
            }
            if(videoView != null) {
                Logger.info("hsw", "room time node setVideoPath " + (System.currentTimeMillis() % 100000));
                videoView.resetSource();
                videoView.setVideoPath(url);
            }
        }
    }

    /**
     * Clears the previous urls and the socket flag, posts a player reset, and requests the socket
     * url. It then requests a preview for room types other than 13, 14, 16, 17 and the isKindEight
     * kinds, passing the room id as the preview key.
     */
    public void onRoomChanged(long aActorId, long aRoomId, int aRoomType) {
        videoUrl = null;
        previewUrl = null;
        roomId = aRoomId;
        socketUrlApplied = false;
        resetPlayerAsync();
        requestVideoUrl(aActorId, aRoomId, aRoomType);
        onRoomStop(aRoomId);
        if (aRoomType != 13 && !AppConstants.RoomTypeUtils.isKindEight(aRoomType) && aRoomType != 14 && aRoomType != 17 && aRoomType != 16) {
            requestPreview(aRoomId, aRoomType);
        }
    }
    public void onRoomStop(long roomId) {
    }

    /**
     * Works like onRoomChanged but does not reset the player, and the preview request goes out
     * before the socket url request.
     */
    public void onRoomSwitch(long aActorId, long aRoomId, int aRoomType) {
        videoUrl = null;
        previewUrl = null;
        roomId = aRoomId;
        socketUrlApplied = false;
        if (aRoomType != 13 && !AppConstants.RoomTypeUtils.isKindEight(aRoomType) && aRoomType != 14 && aRoomType != 17 && aRoomType != 16) {
            requestPreview(aRoomId, aRoomType);
        }
         requestVideoUrl(aActorId, aRoomId, aRoomType);
    }



    /**
     * Set when a socket response is filtered. From then on handlePreviewUrl ignores preview urls
     * until a room change, an actor change or reset clears it.
     */
    private boolean socketUrlApplied;

    /**
     * Ignored when the actor is unchanged. Unlike a room change it requests no socket url, skips
     * the preview only for type 13, and keys the preview by actor id.
     */
    public void onActorChanged(long aActorId, long aRoomId, int aRoomType) {
        Logger.debug(TAG, "========== onProgRoomActorChanged");

        if (actorId == aActorId) {
            return;
        }
        actorId = aActorId;
        roomId = aRoomId;
        videoUrl = null;
        previewUrl = null;
        socketUrlApplied = false;
        resetPlayerAsync();
        if (aRoomType != 13 ) {
            requestPreview(aActorId, aRoomType);
        }
    }

    /**
     * Inside the callback, roomId is this parameter, captured when the request is made, not the
     * field, so a later room change does not alter the filter check.
     */
    public void requestVideoUrl(long aActorId, long roomId, int aRoomType) {
        Logger.info("hsw", "room time node socket request uri " + (System.currentTimeMillis() % 100000));
        if (playbackListener != null) {
            playbackListener.onStop();
        }
        TaskManager.getInstance().submitTaskToGroup(new SocketUrlRequest(context, aActorId, new ResponseCallback<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse result) throws Exception {
                handleSocketResponse((RoomSocketParser) result);
            }

            public void handleSocketResponse(RoomSocketParser result) {
                if (result != null) {
                    Logger.info("hsw", "room time node socket get uri " + (System.currentTimeMillis() % 100000));
                }
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {

                    // A filtered response only sets socketUrlApplied, which blocks later preview
                    // urls, and reports onPlayRequested. An accepted response reports
                    // onVideoSizeChanged with the room type and the request source.
                    if (result.shouldFilter(roomId, aRoomType)) {
                        socketUrlApplied = true;
                        if (playbackListener != null) {
                            playbackListener.onPlayRequested(result.actorId,result.roomType,result.requestSource);
                        }
                        return;
                    }else {
                        if (playbackListener != null) {
                            playbackListener.onVideoSizeChanged(result.roomType,result.requestSource);
                        }
                    }
                    // This path neither stores videoUrl nor plays anything; the resolved url is
                    // only handed to playbackListener.
                    if (!TextUtils.isEmpty(result.url)) {
                        // Urls are rewritten through HTTP DNS only once AppFlags.httpDnsEnabled is set.
                        if (AppFlags.httpDnsEnabled) {
                            result.url = AppUtils.resolveHostByHttpDns(result.url, context);
                        }
                        if (playbackListener != null) {
                            playbackListener.onUrlResolved(result.url);
                        }
                    }
                } else {
                    if (playbackListener != null) {
                        playbackListener.onRoomTimeout(result.getReturnCode());

                    }
                }
            }
        }), "BaseKKRoom");
    }


    Object sourceLock = new Object();
    /**
     * 0 after reset and -1 after stopPlayback or release. Otherwise it holds the room given to the
     * last room change, switch or actor change.
     */
    public long roomId = 0;

    /**
     * Takes one of three paths on GameUrlCache. While a fetch for this key is pending, a callback
     * waits for it; a cached url plays at once; otherwise a PreviewUrlRequest is sent with the
     * current sourceType.
     */
    public void requestPreview(long aActorId, int aRoomType) {
        if (playbackListener != null) {
            playbackListener.onReset();
        }
        Logger.info("hsw", "room time node request preview 1" + (System.currentTimeMillis() % 100000));
        if (GameUrlCache.getInstance().isPending(aActorId)) {
            GameUrlCache.getInstance().setCallback(url -> onPreviewCacheReady(aActorId, url));
        } else if (GameUrlCache.getInstance().hasUrl(aActorId)) {
            playFromCache(aActorId);
        } else {
            Logger.info("hsw", "room time node request preview 2" + (System.currentTimeMillis() % 100000));
            TaskManager.getInstance().submitTaskToGroup(new PreviewUrlRequest(aActorId,
                    sourceType, response -> onPreviewResponse(aActorId, response)), "BaseKKRoom");
        }
    }

    /**
     * The url argument is not used. The entry is read again from the cache by key, and then the
     * cache callback is cleared.
     */
    private void onPreviewCacheReady(long aActorId, String url) {

        playFromCache(aActorId);
        GameUrlCache.getInstance().clearCallback();
    }

    private void onPreviewResponse(long aActorId, StreamUrlParser response) throws Exception {
        Logger.info("hsw", "room time node request preview 2 ===got" + (System.currentTimeMillis() % 100000));
        handlePreviewUrl(response, aActorId);
        // pendingTask runs after handlePreviewUrl even when that call ignored the url.
        if (pendingTask != null) {
            pendingTask.execute();
            pendingTask = null;
        }
    }


    private void playFromCache(long aActorId) {
        Logger.info("hsw", "room time  request preview  from cache " + (System.currentTimeMillis() % 100000));
        // Cached urls go straight to setVideoSource and skip the socketUrlApplied and
        // empty-videoUrl checks in handlePreviewUrl; only the source lock in setVideoPath still
        // applies.
        setVideoSource(GameUrlCache.getInstance().getUrlEntry(aActorId).url);
        if (pendingTask != null) {
            pendingTask.execute();
            pendingTask = null;
        }
    }

    protected String previewUrl;

    public void setGameHeight(int gameHeight) {
        if (videoView != null) {
            videoView.setGameHeight(gameHeight);
        }

    }

    /**
     * Plays the preview only when no socket url was applied, the source is unlocked, the return
     * code is 0 and videoUrl is still empty. When videoUrl is already set, previewUrl is stored
     * but the current url keeps playing.
     */
    private void handlePreviewUrl(StreamUrlParser response, long aActorId) {
        synchronized (previewLock) {
            Logger.info("hsw", "room time node got preview url" + (System.currentTimeMillis() % 100000));
            if (socketUrlApplied) {
                return;
            }
            if (sourceLocked) {
                return;
            }
            if (response != null && response.getReturnCode() == 0) {
                previewUrl = response.getUrl();
                Logger.info(TAG, "==========1202 PreviewUrl = " + previewUrl);
                if (TextUtils.isEmpty(videoUrl)) {
                    Logger.info(TAG, "======513 ip  redirect");
                    setVideoSource(previewUrl);
                } else {
                    Logger.info(TAG, "======513 ip already got from socket");
                }
            }
        }
    }

    /**
     * Ignores the message while the source is locked, when playMode is 0 as after reset, and for
     * modes 14, 16, 17 and the isKindEight kinds. An already chosen url is kept unless the message
     * forces a refresh.
     */
    private void handleRoomUrl(CommonResult result) {
        synchronized (previewLock) {
            if (sourceLocked) {
                return;
            }

            if (playMode == 0 || AppConstants.RoomTypeUtils.isKindEight(playMode) || playMode == 14 || playMode == 17 || playMode == 16) {
                return;
            }
            forcePreview = result.isForceRefresh();
            if (videoUrl != null && !forcePreview) {
                return;
            }
            Logger.info("hsw", "room time node got video url from socket " + (System.currentTimeMillis() % 100000));
            String hostUrl;
            LiveRoomParser liveRoom = (LiveRoomParser) result.getData();
            videoUrl = liveRoom.getUrl();
            Logger.info("hsw", "VideoManager getUrl " + videoUrl);

            // Levels are applied before the empty check, so a level url can stand in for an empty
            // main url.
            updateSourceFromLevels(liveRoom.getLevelUrls());
            liveRoom.getStreamInfo();

            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }

            // When filters exist, the url's host is replaced using the selected filter, passing
            // true when playMode is 2. An empty replacement leaves the url unchanged.
            if (urlFilters != null && urlFilters.length > 0) {
                hostUrl = UrlHostReplacer.replaceHost(urlFilters[urlFilterIndex], videoUrl,
                        playMode == 2 );
                if (!TextUtils.isEmpty(hostUrl)) {
                    videoUrl = hostUrl;
                }
            }
            Logger.info(TAG, "==========1202 KKType.AppMessageType.TYPE_ROOM_URL = " + videoUrl);
            if (forcePreview) {//强制预览，需要播放器完全重置
                resetOnMainThread();
            }
            // The reset was posted before setVideoSource posts setVideoPath, so on the main thread
            // the player is reset first and only then given the new path.
            setVideoSource(videoUrl);

        }
    }

        public void setSourceLocked(boolean sourceLocked) {
            this.sourceLocked = sourceLocked;
        }

        /**
         * The url currently chosen for playback. Null or empty means none has been chosen, and
         * that is the only state in which a preview url is played.
         */
        String videoUrl;
        VideoType videoType;
        private IjkVideoView videoView;

        public void hideSurface() {
            if (videoView != null) {
                videoView.setSurfaceVisible(false);
            }
        }

        public void showSurface() {
            if (videoView != null) {
                videoView.setSurfaceVisible(true);
            }
        }

        private String[] urlFilters;

        /**
         * Room type from the last play call. It is 2 before any play and 0 after reset, which
         * makes handleRoomUrl ignore room urls.
         */
        private int playMode = 2;
        PlaybackListener playbackListener;
        String listenerId;

        String pendingKey = null;
        long actorId = 0;

        /**
         * Receives stage notifications while a room loads: onStop when a socket url is requested,
         * onReset when a preview is requested, and the socket outcome through onPlayRequested,
         * onVideoSizeChanged, onUrlResolved or onRoomTimeout.
         */
        public interface PlaybackListener {
            void onStop();

            void onVideoSizeChanged(int aWidth, int aHeight);

            void onRoomTimeout(long chatId);

            void onPlayRequested(long actorId, int roomType, int requestSource);

            void onUrlResolved(String url);

            void onPlayStart();

            void onReset();
        }
    }
