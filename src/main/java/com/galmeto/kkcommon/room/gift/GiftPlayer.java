/*
 * Queues gift animations, makes sure each one's resources are on disk and plays them one at a time
 * in a Cocos2d-x GL view inside the parent layout. playGift builds a PlayTask and posts it to the
 * handler, which starts a DownloadTask or UnzipTask depending on the animation type. The
 * background step fetches files into a cache folder named by the URL's hash code and hands its
 * result to enqueueTask. enqueueTask keeps the queue sorted by priority, then either creates the
 * GL view or starts the next task directly; once the view's surface exists, onSurfaceViewCreated
 * calls startNextTask. runTask plays one task, and its end callback clears playing and calls
 * startNextTask, so the queue drains in turn until pause, release or loss of the surface breaks
 * the chain.
 */
package com.galmeto.kkcommon.room.gift;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.R;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lib.GiftAnimationType;
import org.cocos2dx.lib.GiftPlayCenter;
import org.cocos2dx.lib.GiftPlayHandler;

/**
 * 礼物播放的一个工具类
 */
public class GiftPlayer implements Cocos2dxRenderer.SurfaceViewListener {
    private final static String TAG = "f";

    /**
     * Name endings that findResourceFile matches in an unpacked folder: xmlExtensions for
     * SEQUENCE, samExtensions for SWF and c3Extensions for THREE_DIMENSION.
     */
    private static final String[] xmlExtensions = {".xml"};
    private static final String[] samExtensions = {".sam"};
    private static final String[] c3Extensions = {".c3t", "c3b"};
    private Context context;
    private GiftPlayHandler playHandler;
    /**
     * Guards taskQueue and the paused check; enqueueTask and startNextTask both hold it while
     * touching the queue.
     */
    private Object queueLock = new Object();
    private RelativeLayout parent;
    private LinearLayout avatarContainer;
    private LinearLayout glContainer;
    /**
     * Kept in descending priority order, so the head is always the next task to play.
     */
    private ArrayList<PlayTask> taskQueue;
    private int width, height, topMargin;
    private GiftPlayCenter.ViewModel viewModel = GiftPlayCenter.ViewModel.NORMAL;
    /**
     * True from the moment runTask hands a task to the GL layer until its end callback, pause or
     * surface loss; while it is true, neither enqueueTask nor startNextTask starts anything.
     */
    private boolean playing = false;
    /**
     * When false, enqueueTask drops finished downloads, so nothing new is queued.
     */
    private boolean enabled = true;
    /**
     * Message 1 starts a DownloadTask and message 2 an UnzipTask; a message whose obj is not a
     * PlayTask is ignored. The no-argument Handler binds to the looper of the thread that creates
     * this player.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj == null || !(msg.obj instanceof PlayTask)) {
                        return;
                    }
                    PlayTask task = (PlayTask) msg.obj;
                    new DownloadTask().execute(task);
                    break;
                case 2:
                    if (msg.obj == null || !(msg.obj instanceof PlayTask)) {
                        return;
                    }
                    task = (PlayTask) msg.obj;
                    new UnzipTask().execute(task);
                default:
                    break;
            }
        }
    };
    /**
     * While true, startNextTask returns without taking from the queue, but tasks can still be
     * added.
     */
    private boolean paused = false;
    //释放的回调
    private ReleaseCallback callback;
    private NotifyListener notifyListener;

    /**
     * @param parent    父容器布局
     * @param width     glview宽度
     * @param height    glview高度
     * @param topMargin 礼物动画与容器顶部间距
     */
    public GiftPlayer(Context context, RelativeLayout parent, int width,
                      int height, int topMargin, GiftPlayCenter.ViewModel viewModel) {
        this.parent = parent;
        this.context = context;
        this.width = width;
        this.height = height;
        this.viewModel = viewModel;
        this.topMargin = topMargin;
        taskQueue = new ArrayList<>();
    }

    /**
     * 清除释放的回调
     */
    public void clearCallback() {
        this.callback = null;
    }

    public void setNotifyListener(NotifyListener listener) {
        this.notifyListener = listener;
    }

    public void setTopMargin(int margin) {
        this.topMargin = margin;
    }

    /**
     * Cancels the current animation and clears playing but keeps the queue, so resume can continue
     * with the next waiting task.
     */
    public void pause() {
        if (!paused) {
            paused = true;
            if (playHandler != null) {
                playHandler.cancelGiftAnimation();
                playHandler = null;
                playing = false;
            }
        }
    }

    /**
     * Only acts after pause; the cancelled animation is not replayed, and the next queued task
     * starts instead.
     */
    public void resume() {
        if (paused) {
            paused = false;
            startNextTask();
        }
    }

    /**
     * 清除任务队列
     */
    public void release() {
        // Queued tasks are dropped first; the renderer is only destroyed when a GL view exists.
        if (taskQueue != null) {
            taskQueue.clear();
        }
        playing = false;
        if (GiftPlayCenter.getGLView() == null) {
            return;
        }
        destroyRenderer();
    }

    public void destroyRenderer() {
        GiftPlayCenter.destroyCocos2d();
    }

    /**
     * 移除glview
     */
    public void removeGLView() {
        // With either the container or the GL view missing there is nothing to detach, so only the
        // container reference is dropped.
        if (glContainer == null || GiftPlayCenter.getGLView() == null) {
            glContainer = null;
            return;
        }

        if (GiftPlayCenter.getGLView() != null) {
            glContainer.removeView(GiftPlayCenter.getGLView());
        }

        if (parent != null) {
            parent.removeView(glContainer);
        }
        glContainer = null;
    }

    public void playGift(final GiftAnimationType type,
                         final int count, final long priority, final String zipUrl, String desc, String extra, GiftPlayCenter.ViewModel viewModel) {
        Logger.i(TAG, "playGift:" + type + " , " + count + " , " + zipUrl + ", mMode = " + viewModel + "desc" + desc);
        final PlayTask task = new PlayTask();
        task.type = type;
        task.count = count;
        task.zipUrl = zipUrl;
        task.priority = priority;
        task.desc = desc;
        task.extra = extra;
        // The type decides the preparation path: SHAPE, PARTICLE and GIF are fetched as they are,
        // while SEQUENCE, THREE_DIMENSION and SWF are downloaded and unpacked. Any other type,
        // such as UNKNOWN, posts no message, so that task is never queued.
        switch (type) {
            case SHAPE:
            case PARTICLE:
            case GIF:
                Message msg = handler.obtainMessage(1);
                msg.obj = task;
                handler.sendMessage(msg);
                break;
            case SEQUENCE:
            case THREE_DIMENSION:
            case SWF:
                msg = handler.obtainMessage(2);
                msg.obj = task;
                handler.sendMessage(msg);
                break;
        }
    }

    /**
     * 不传头像地址,以全屏正常模式播放
     */
    public void playGiftNormal(final GiftAnimationType type,
                               final int count, final long priority, final String zipUrl, String desc) {
        playGift(type, count, priority, zipUrl, desc, null, GiftPlayCenter.ViewModel.NORMAL);
    }

    @Override
    public void onSurfaceViewCreated() {
        startNextTask();
    }

    @Override
    public void onSurfaceViewDestroyed() {
        // Losing the surface ends any play in progress, detaches the GL view and notifies the
        // release callback if one is set.
        playing = false;
        removeGLView();
        if (callback != null) {
            callback.onRelease();
        }
    }

    private void enqueueTask(final PlayTask task) {
        // A null task comes from a background step that had no task or an empty URL.
        if (task == null) {
            return;
        }
        if (!enabled) {
            return;
        }

        // A failed download or unpack carries a string resource id; the user sees it as a toast
        // and the task is not queued.
        if (task.errorRes > 0) {
            AppUtils.showToastById(context, task.errorRes);
            return;
        }

        synchronized (queueLock) {
            Logger.i(TAG, "add queue to wait for last mTask complete " + task.toString());
            boolean added = false;
            // Inserts before the first task with strictly lower priority, so tasks of equal
            // priority keep their arrival order. With priorities [5, 3], a new 4 goes to index 1
            // giving [5, 4, 3], and a new 3 goes after the existing 3.
            for (int i = 0; i < taskQueue.size(); i++) {
                PlayTask obj = taskQueue.get(i);
                if (task.priority > obj.priority) {
                    taskQueue.add(i, task);
                    added = true;
                    break;
                }
            }

            if (!added) {
                taskQueue.add(task);
            }

            if (!playing) {
                // With no surface yet, the GL view is created and playback waits for
                // onSurfaceViewCreated; in any other surface state the task just waits in the
                // queue.
                if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.NONE) {
                    createGLView();
                } else if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.CREATED){
                    startNextTask();
                }
            }
        }
    }

    private void runTask(final PlayTask task) {
        // A surface that is being torn down cannot play, and since the task was already taken from
        // the queue, it is lost.
        if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.DESTROYING) {
            return;
        }
        String resPath = null;
        switch (task.type) {
            case SHAPE:
            case PARTICLE:
            case GIF:
                // Flat types play from the cached path itself; the other types need the first file
                // in the unpacked folder that has the matching ending.
                resPath = StoragePaths.giftCacheDir + task.zipUrl.hashCode();
                break;
            case SEQUENCE:
                File resFile = new File(StoragePaths.giftCacheDir
                        + task.zipUrl.hashCode());
                resPath = findResourceFile(resFile, xmlExtensions);
                break;
            case THREE_DIMENSION:
                resFile = new File(StoragePaths.giftCacheDir
                        + task.zipUrl.hashCode());
                resPath = findResourceFile(resFile, c3Extensions);
                break;
            case SWF:
                resFile = new File(StoragePaths.giftCacheDir
                        + task.zipUrl.hashCode());
                resPath = findResourceFile(resFile, samExtensions);
                break;

        }
        if (resPath != null) {
            Logger.i(TAG, "type = " + task.type + " , resPath:" + resPath);
            // Without a parent layout nothing is shown and playing keeps its value.
            if (parent != null) {
                showAvatar(task.desc, task.extra);
                // If the GL container is missing or the surface is not ready, the task is consumed
                // without playing.
                if (glContainer != null && GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.CREATED) {
                    if (playing) {
                        return;
                    }
                    // Set before createGiftAnimate so that a nested startNextTask cannot start a
                    // second animation, then corrected to whether a handler came back.
                    playing = true;
                    if (avatarContainer != null) {
                        glContainer.addView(avatarContainer);
                    }
                    playHandler = GiftPlayCenter.createGiftAnimate(task.type,
                            resPath, task.count, task.key, new GiftPlayCenter.GiftPlayListener() {
                                @Override
                                public void onGiftPlayEnd() {
                                    // Runs when the animation ends; playing is cleared first so
                                    // that startNextTask can take the next queued task.
                                    playing = false;
                                    playHandler = null;
                                    startNextTask();
                                }

                                @Override
                                public void onNotify(String msg) {
                                    if (notifyListener != null) {
                                        notifyListener.onNotify(msg);
                                    }
                                }
                            });
                    playing = playHandler != null;
                }
            }
        } else {
            // No resource file was found, so the task is dropped and playing is cleared; nothing
            // else is started from here.
            playing = false;
        }
    }

    private void createGLView() {
        // Initialises the Cocos2d-x center with this player as the surface listener, so
        // onSurfaceViewCreated later starts the queue.
        GiftPlayCenter.initCenter(context, this, viewModel);

        glContainer = new LinearLayout(context);
        glContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        glContainer.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams glLayoutParams = new LinearLayout.LayoutParams(
                width, height);
        glLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // A non-positive topMargin leaves the default margin.
        if (topMargin > 0) {
            glLayoutParams.topMargin = topMargin;
        }
        GiftPlayCenter.getGLView().setLayoutParams(glLayoutParams);
        glContainer.addView(GiftPlayCenter.getGLView());

        // NORMAL mode adds the container as the last child, drawn over its siblings; other modes
        // insert it at index 0, underneath them.
        if (viewModel == GiftPlayCenter.ViewModel.NORMAL) {
            parent.addView(glContainer);
        } else {
            parent.addView(glContainer, 0);
        }
    }

    private void showAvatar(String name, String avatar) {
        // Any previous avatar row is detached first, and with an empty name no row is built, so
        // runTask adds nothing for that task.
        if (avatarContainer != null && avatarContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) avatarContainer.getParent()).removeView(avatarContainer);
        }
        avatarContainer = null;
        if (!TextUtils.isEmpty(name)) {
            avatarContainer = new LinearLayout(context);
            avatarContainer.setOrientation(LinearLayout.HORIZONTAL);
            avatarContainer.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The row sits 80 dp below the top of the GL container and holds a 25 dp round avatar
            // followed by the name, 7 dp to its right.
            layoutParams.setMargins(0, AppUtils.dpToPxWithContext(context, 80F), 0, 0);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            avatarContainer.setLayoutParams(layoutParams);

            CircleImageView circleImageView = new CircleImageView(context);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                    AppUtils.dpToPxWithContext(context, 25F),
                    AppUtils.dpToPxWithContext(context, 25F));
            circleImageView.setLayoutParams(layoutParams1);
            // The extra argument of playGift serves as the avatar address; a placeholder head
            // shows until the image loads, or when the address is null.
            GlideApp.with(context.getApplicationContext())
                    .asBitmap()
                    .load(avatar)
                    .placeholder(ResourceUtil.getResId("kk_me_default_head_sculpture"))
                    .into(circleImageView);
            avatarContainer.addView(circleImageView);

            TextView tvName = new TextView(context);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER;
            layoutParams2.setMargins(AppUtils.dpToPxWithContext(context, 7F), 0, 0, 0);
            tvName.setLayoutParams(layoutParams2);
            tvName.setShadowLayer(2F, 2F, 2F, context.getResources().getColor(R.color.kk_black_75));
            tvName.setTextSize(14);
            tvName.setText(buildStyledText(name));
            avatarContainer.addView(tvName);
        }
    }

    private SpannableStringBuilder buildStyledText(String name) {
        String danmuName = name;
        // The more_room_anim_gift string is used twice: as a regex that decides the name color,
        // and as plain text marking where the name is cut.
        Pattern pattern = Pattern.compile(context.getString(R.string.more_room_anim_gift));
        Matcher matcher = pattern.matcher(danmuName);
        boolean needCheck = matcher.find();
        if (danmuName.indexOf(context.getString(R.string.more_room_anim_gift)) >= 0) {
            danmuName = danmuName.substring(0, danmuName.indexOf(context.getString(R.string.more_room_anim_gift)));
        }
        Logger.i(TAG, danmuName);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(danmuName);
        // Without a space there is nothing to split, so the text stays uncolored.
        if (danmuName.indexOf(" ") < 0) {
            return spannableStringBuilder;
        }

        // Text before the first space gets one of two colors, chosen by the regex match, and text
        // from the space to the end gets a third. For "Alice sends Rose", the first span covers
        // "Alice" and the second " sends Rose".
        if (needCheck) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00d8c9")), 0,
                    danmuName.indexOf(" "), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4cbff5")), 0,
                    danmuName.indexOf(" "), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffdda0")), danmuName.indexOf(" "),
                danmuName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Returns the absolute path of the first entry whose name ends with any of the given endings,
     * checked in the order File.list returns them. Returns null if the folder is missing,
     * unreadable or has no match.
     */
    private String findResourceFile(final File resFile, final String[] preffixs) {
        Logger.i(TAG, "getFilePathFrom " + resFile);
        if(resFile == null || !resFile.exists()) {
            Logger.e(TAG, "filepath not exists");
            return null;
        }

        String[] subs = resFile.list();
        if (subs != null) {
            for (String f : subs) {
                for (int i=0; i < preffixs.length; i++) {
                    if (f.endsWith(preffixs[i])) {
                        return resFile.getAbsolutePath() + "/" + f;
                    }
                }

            }
        }

        return null;
    }

    /**
     * The playing check runs before the lock is taken; under the lock, a pause stops the call and
     * an empty queue does nothing.
     */
    public void startNextTask() {
        Logger.d(TAG, "zzk startNextTask isPlaying->" + playing);
        if (playing) {
            return;
        }
        synchronized (queueLock) {
            if (paused) {
                return;
            }
            if (taskQueue.size() > 0) {
                PlayTask task = taskQueue.remove(0);
                if (task == null) {
                    return;
                }
                runTask(task);
            }
        }
    }

    public void setEnabled(boolean bEnabled) {
        enabled = bEnabled;
    }

    /**
     * Maps server type codes: 1 and 7 give SWF, 2 SEQUENCE, 3 GIF and 4 THREE_DIMENSION; anything
     * else gives UNKNOWN, which playGift does not queue.
     */
    public static GiftAnimationType toAnimationType(int type) {
        GiftAnimationType result = GiftAnimationType.UNKNOWN;
        switch(type) {
            case 1:
                result = GiftAnimationType.SWF;
                break;
            case 2:
                result = GiftAnimationType.SEQUENCE;
                break;
            case 3:
                result = GiftAnimationType.GIF;
                break;
            case 4:
                result = GiftAnimationType.THREE_DIMENSION;
                break;
            case 7:
                result = GiftAnimationType.SWF;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * One queued animation request; errorRes is a string resource id that the background step sets
     * when preparation fails, and stays 0 otherwise.
     */
    public static class PlayTask {
        public GiftAnimationType type;
        public int count;
        public String zipUrl;
        public long priority;
        public String desc;
        public String key;
        public String extra;
        public int errorRes;

        @Override
        public String toString() {
            return "[PlayTask:type = " + type + ", count = " + count + ", zipUrl = " + zipUrl + " , " + desc + "]";
        }

        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof PlayTask) {
                PlayTask otherTask = (PlayTask) obj;
                if (otherTask.type == type && otherTask.count == count
                        && otherTask.zipUrl != null && otherTask.zipUrl.equals(zipUrl)
                        && (otherTask.key == null ? key == null : otherTask.key.equals(key))) {
                    return true;
                }
            }

            return false;
        }

    }

    /**
     * Background step for archived types: runs downloadAndUnzip off the main thread and passes the
     * result to enqueueTask on the main thread.
     */
    class UnzipTask extends AsyncTask<PlayTask, Integer, PlayTask> {

        @Override
        protected PlayTask doInBackground(PlayTask... playTasks) {
            return downloadAndUnzip(playTasks);
        }

        @Override
        protected void onPostExecute(PlayTask playTask) {
            enqueueTask(playTask);
        }

        protected PlayTask downloadAndUnzip(PlayTask... tasks) {
            PlayTask task = tasks[0];
            if (task == null) {
                return null;
            }
            String zipUrl = task.zipUrl;
            if(TextUtils.isEmpty(zipUrl)) {
                return null;
            }
            // Each URL gets its own folder under giftCacheDir, named by its hash code, and the
            // archive is stored inside it under the same name.
            File cacheDir = new File(StoragePaths.giftCacheDir + zipUrl.hashCode());
            cacheDir.mkdirs();
            File zipFile = new File(cacheDir, "" + zipUrl.hashCode());
            // Downloads again when the archive is missing or its recorded version is stale,
            // deleting the old folder first so no outdated files remain.
            if(!zipFile.exists() || !AppUtils.isGiftResUpToDate(String.valueOf(zipUrl.hashCode()))) {
                if(cacheDir.exists()) {
                    AppUtils.deleteFileSafely(cacheDir);
                }
                long result = AppUtils.downloadFile(zipUrl, zipFile.getAbsolutePath());
                if (result != 0) {
                    Logger.e(TAG, "download res failed:" + result + "  " + zipUrl);
                    task.errorRes = R.string.kk_room_gift_res_download_failed;
                    // 返回带错误信息的任务,以便提示用户
                    return task;
                }
                // Unpacks into the same folder, and the version is recorded only after success, so
                // a failed run is tried again on the next request.
                boolean unzip = AppUtils.unzipFile(cacheDir.getAbsolutePath(), "" + zipUrl.hashCode());
                if (!unzip) {
                    Logger.e(TAG, "unZip failed");
                    task.errorRes = R.string.kk_room_gift_res_load_failed;
                    return task;
                }
                AppUtils.updateGiftResVersion(String.valueOf(zipUrl.hashCode()));
            }
            return task;
        }

        protected void enqueueTask(PlayTask task) {
            GiftPlayer.this.enqueueTask(task);
        }
    }

    /**
     * Background step for flat types: the file is downloaded straight to the hash-named cache
     * path, which runTask later plays as it is.
     */
    class DownloadTask extends AsyncTask<PlayTask, Integer, PlayTask> {

        @Override
        protected PlayTask doInBackground(PlayTask... playTasks) {
            return download(playTasks);
        }

        @Override
        protected void onPostExecute(PlayTask playTask) {
            enqueueTask(playTask);
        }

        protected PlayTask download(PlayTask... tasks) {
            PlayTask task = tasks[0];
            if (task == null) {
                return null;
            }
            String zipUrl = task.zipUrl;
            if(TextUtils.isEmpty(zipUrl)) {
                return null;
            }
            File cacheDir = new File(StoragePaths.giftCacheDir + zipUrl.hashCode());
            // Fetched again when the path is missing or its recorded version is stale; the version
            // is saved only after a successful download.
            if(!cacheDir.exists() || !AppUtils.isGiftResUpToDate(String.valueOf(zipUrl.hashCode()))) {
                if(cacheDir.exists()) {
                    AppUtils.deleteFileSafely(cacheDir);
                }
                long result = AppUtils.downloadFile(zipUrl, cacheDir.getAbsolutePath());
                if (result != 0) {
                    Logger.e(TAG, "download res failed:" + result + "  " + zipUrl);
                    task.errorRes = R.string.kk_room_gift_res_download_failed;
                    return task;
                }
                AppUtils.updateGiftResVersion(String.valueOf(zipUrl.hashCode()));
            }
            return task;
        }

        protected void enqueueTask(PlayTask task) {
            GiftPlayer.this.enqueueTask(task);
        }
    }

    /**
     * Told when the GL surface has been destroyed and the view removed.
     */
    public interface ReleaseCallback {
        void onRelease();
    }

    /**
     * Receives text messages forwarded from the running animation.
     */
    public interface NotifyListener {
        void onNotify(String msg);
    }
}
