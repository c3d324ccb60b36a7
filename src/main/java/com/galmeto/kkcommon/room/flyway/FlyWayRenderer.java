/*
 * Draws a horizontally scrolling marquee with OpenGL ES 1.0, one FlyItem at a time. Callers queue
 * items through addItem into the shared FlyWayQueueManager. On each onDrawFrame the GL thread
 * takes the head item when none is current, shifts it left by 0.008 from an offsetX of 1 and draws
 * it. It then uses the item's max marquee count and the queue to restart the pass, switch to the
 * next item or end, and reports to the MarqueeListener. Positions are in units of half the screen
 * width, and all scroll state is read and written under lock.
 */
package com.galmeto.kkcommon.room.flyway;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.cfg.AppFlags;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FlyWayRenderer implements GLSurfaceView.Renderer, FlyWayController, FlyWayItemListener {

    private static final String TAG = "a";

    private MarqueeView.MarqueeListener listener;
    private FlyItem currentItem;
    private static float clearAlpha;
    private static float halfAlpha = 0.5f;
    private float endX;
    /*
     * 当前的水平偏移
     */
    private float offsetX = 1f;

    /**
     * Only the low 24 bits are read for the red, green and blue channels below; the top byte is
     * not used.
     */
    private long bgColor = -1728053248L;

    private float bgRed = (bgColor >> 16 & 0xff) / 255f;
    private float bgGreen = (bgColor >> 8 & 0xff) / 255f;
    private float bgBlue = (bgColor & 0xff) / 255f;
    /**
     * Static, so it is shared by every instance and by MarqueeView.syncWidth. The constructor
     * replaces 0 with the display width, and onSurfaceChanged overwrites it with the surface
     * width. It scales endX, so a stale value moves the point where items end.
     */
    public static int screenWidth = StoragePaths.screenHeight;

    /**
     * 移动次数
     */
    private int moveCount;
    /**
     * Guards currentItem, offsetX, endX, moveCount and the queue operations done here, because
     * onDrawFrame runs on the GL thread while addItem, clear, pause and onUpdate may be called
     * from elsewhere.
     */
    private Object lock = new Object();

    public FlyWayRenderer(Context context) {
        if (screenWidth == 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
    }


    /**
     * 添加消息到消息队列
     *
     * @param item
     */
    @Override
    public void addItem(final FlyItem item) {
        synchronized (lock) {
            Logger.info(TAG, ">>appendItem:" + item.toString());

            // Registering this renderer lets the item report size changes through onUpdate, which
            // recomputes endX for the current item.
            item.setUpdateListener(this);
            Logger.debug(TAG, "------------------before added------------------");
            dumpQueue();
            Logger.debug(TAG, "----------------------------------------------");
            FlyWayQueueManager.getInstance().add(item);
            /*排序仅在该房间类型下启用*/
            if (AppFlags.appId
                    == 1) {
                FlyWayQueueManager.getInstance().sort();
            }

            Logger.debug(TAG, "------------------after sort------------------");
            dumpQueue();
            Logger.debug(TAG, "----------------------------------------------");
        }
    }


    protected void dumpQueue() {
        FlyWayQueueManager.getInstance().traverse(new FlyWayQueueManager.ItemVisitor() {
            @Override
            public void visit(FlyItem item) {
                Logger.verbose(TAG, "|" + item.toString());
            }
        });
    }

    @Override
    public ArrayList<FlyItem> getWaitingItems() {
        return FlyWayQueueManager.getInstance().getItems();

    }

    @Override
    public void setMarqueeListener(MarqueeView.MarqueeListener listener) {
        this.listener = listener;

    }

    /*
     *清空全部的wait 信息
     */
    @Override
    public void clear() {
        // Puts the scroll state back to the idle values used after a marquee ends; endX stays at
        // -1 until fetchNextItem computes a real value.
        synchronized (lock) {
            Logger.debug(TAG, "clear");
            if (currentItem != null) {
                currentItem.release();
            }

            currentItem = null;
            endX = -1;
            offsetX = 1f;
            moveCount = 0;

            FlyWayQueueManager.getInstance().clear();
        }
    }


    /**
     * 逐帧绘制当前的消息, 并根据滚动位置决定是否切换到下一条
     *
     * @param gl
     */
    @SuppressLint("WrongCall")
    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (lock) {
            try {
                updateFps();
                int queueSize = FlyWayQueueManager.getInstance().getItems().size();
                if (queueSize > 0 || currentItem != null) {
                    gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                    gl.glLoadIdentity();
                    if (ActivityStack.getInstance().isPlainRoomType()) {
                        // clearAlpha keeps its default of 0, so the cleared background is
                        // transparent whichever color is picked.
                        gl.glClearColor(bgRed, bgGreen, bgBlue, clearAlpha);
                    } else {
                        gl.glClearColor(0, 0, 0, clearAlpha);
                    }
                    if (currentItem == null) {
                        currentItem = fetchNextItem();
                        queueSize = FlyWayQueueManager.getInstance().getItems().size();
                        Logger.debug(TAG, ">>>>>>onMarqueeStart:" + currentItem);
                    }

                    // True only on the first frame of an item: fetchNextItem sets offsetX to
                    // exactly 1 and moveCount to 0, and a repeat pass keeps moveCount above 0, so
                    // onMarqueeStart fires once per item.
                    if (offsetX == 1.0f && listener != null && moveCount == 0) {
                        listener.onMarqueeStart(currentItem);
                    }

                    // The translation uses offsetX before the decrement, so each frame moves the
                    // item 0.008 half-widths; going from 1 to an endX of -2 takes 375 frames.
                    gl.glTranslatef(offsetX, 0, 0);
                    offsetX -= 0.008f;

                    currentItem.onDraw(gl);

                    int maxCount = currentItem.getMaxMarqueeCount();
                    float xxx = endX;

                    // For count 0 the switch threshold becomes endX + 2, which is reached once the
                    // item has moved its own width, so a waiting item follows right behind it. For
                    // example, width 540 on a 1080 screen gives endX -2, so the switch comes below
                    // 0 after 125 frames rather than below -2.
                    if (maxCount == 0) {
                        xxx = endX + 2;
                    }

                    switch (maxCount) {
                        case 0:
                        case 1:
                            if (queueSize > 0) {
                                if (offsetX < xxx) {
                                    currentItem.release();
                                    currentItem = fetchNextItem();
                                    queueSize = FlyWayQueueManager.getInstance().getItems().size();
                                }
                            } else if (offsetX < endX) {
                                currentItem.release();
                                currentItem = null;
                                offsetX = 1.0f;
                                moveCount = 0;
                                endX = -1;
                                if (listener != null) {
                                    listener.onMarqueeEnd();
                                }
                            }

                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5://marquee 2 - 5 times
                            // Fires onMarqueeNearEnd once per pass, as soon as offsetX drops below
                            // -0.3; canNotifyNearEnd is re-armed at every restart and every item
                            // switch.
                            if ((offsetX - -0.4) < 0.1 && canNotifyNearEnd) {
                                if (listener != null) {
                                    listener.onMarqueeNearEnd(currentItem);
                                }
                                canNotifyNearEnd = false;
                            }

                            // Nothing is decided during the first pass until offsetX passes -1.
                            if (offsetX < -1.0f || moveCount > 0) {
                                //当前的item的显示时间
                                long showTime = currentItem.getShowTime();
                                //当前队列中是否有等待的元素
                                boolean hasWaitItem = FlyWayQueueManager.getInstance().getItems().size() > 0;
                                //等候元素是否比当前的元素比较新
                                boolean newerThanNext =
                                        hasWaitItem && showTime < FlyWayQueueManager.getInstance().peek().getShowTime();

                                /*
                                 * 如果当前队列中仍旧有等待元素,并且当前元素在队列中的时间比较久,则切换
                                 * moveCount > 2
                                 * moveCount == 2 and Going To End
                                 */
                                boolean endItemImmediately = newerThanNext
                                        && (moveCount > 2 || (moveCount
                                        == 2 && offsetX < (endX + 2)));
                                if (endItemImmediately) {
                                    currentItem.release();
                                    currentItem = fetchNextItem();
                                    queueSize = FlyWayQueueManager.getInstance().getItems().size();
                                } else {
                                    // By Java precedence this reads (first-pass test ||
                                    // second-pass test || later-pass test) && newerThanNext ||
                                    // (!newerThanNext && offsetX < endX). With a waiting item of
                                    // larger showTime, pass 1 restarts once fully off, pass 2 once
                                    // offsetX < endX + 2, and later passes on their first frame.
                                    // Otherwise each pass runs fully off. Each restart raises
                                    // moveCount, and reaching maxCount switches or ends.
                                    if ((offsetX < endX && moveCount < 1)
                                            || ((offsetX < (endX + 2) && moveCount == 1)
                                            || (offsetX < 1f && moveCount >= 2)
                                    ) && newerThanNext
                                            || (!newerThanNext && (offsetX
                                            < endX))) {
                                        offsetX = 1f;
                                        moveCount++;
                                        canNotifyNearEnd = true;
                                        if (moveCount >= maxCount) {
                                            if (hasWaitItem) {
                                                Logger.debug(TAG, "valueType " + maxCount
                                                        + " move to end and get more item ,and show next");
                                                currentItem.release();
                                                currentItem = fetchNextItem();
                                                queueSize = FlyWayQueueManager.getInstance().getItems().size();

                                            } else {
                                                Logger.debug(TAG, "valueType " + maxCount
                                                        + " move to end and no more item , >>>>>marquee complete");
                                                currentItem.release();
                                                currentItem = null;
                                                offsetX = 1f;
                                                moveCount = 0;
                                                canNotifyNearEnd = true;
                                                endX = -1;
                                                if (listener != null) {
                                                    listener.onMarqueeEnd();
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                            break;
                        default:
                            // Counts outside 0 to 5 are logged every frame, and the item is never
                            // restarted, switched or ended.
                            Logger.error(TAG, "uncache maxMarqueeCount:" + maxCount);
                            break;
                    }


                } else {
                    if (gl != null) {
                        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                        gl.glLoadIdentity();

                        gl.glClearColor(0, 0, 0, 0.0f);
                    }
                }

            } catch (Exception e) {
                // Any exception drops the rest of the frame after logging; the next frame carries
                // on from whatever state was left.
                Logger.error("hsw", "Fly way onDrawFrame error e=" + e.toString());
            }
        }
    }


    boolean canNotifyNearEnd = true;
    long fpsWindowStart = 0;
    int frameCount = 0;

    //统计当前的渲染帧率
    private void updateFps() {
        // Logs whole frames per second averaged over about 5 seconds; for example, 300 frames
        // gives 60. The frame that rolls the window over is not counted.
        if (fpsWindowStart == 0) {
            fpsWindowStart = System.currentTimeMillis();
            frameCount = 0;
        }

        if (System.currentTimeMillis() - fpsWindowStart > 5 * 1000) {
            Logger.info("hsw", "fly way rate=" + frameCount / 5);
            fpsWindowStart = System.currentTimeMillis();
            frameCount = 0;
        } else {
            frameCount++;
        }
    }

    private FlyItem fetchNextItem() {
        // Pass state is reset even when the queue is empty and null is returned; endX is only
        // recomputed when an item is polled.
        offsetX = 1.0f;
        moveCount = 0;
        canNotifyNearEnd = true;
        FlyItem nextItem = null;
        if (FlyWayQueueManager.getInstance().getCount() > 0) {
            // Example: screenWidth 1080 and item width 540 give endX = -540 / 540 - 1 = -2, which
            // is the left edge at -1 minus the item's width of 1.
            nextItem = FlyWayQueueManager.getInstance().poll();
            //计算消息完全移出屏幕时的结束位置
            endX = -nextItem.getWidth() / (screenWidth / 2f) - 1f;
            Logger.verbose(TAG, "oglEnd = " + endX);
        }
        Logger.debug(TAG, "getNextItem : " + nextItem);

        return nextItem;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Logger.error(TAG, "onSurfaceChanged " + width + " x " + height);

        // Stored in the shared static width, so endX for items fetched afterwards, and the value
        // computed in onUpdate, use the new size.
        screenWidth = width;
        gl.glOrthof(-width / 2,
                width / 2,
                -height / 2,
                height / 2,
                1, -1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        synchronized (lock) {
            if (currentItem != null) {
                currentItem.invalidate();
            }
        }
    }

    public FlyItem getCurrentItem() {
        return currentItem;
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Only invalidates the current item; the queue and the scroll position are kept.
            if (currentItem != null) {
                currentItem.invalidate();
            }
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig arg1) {
        Logger.error(TAG, "onSurfaceCreated");
        gl.glDisable(GL10.GL_DITHER);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
        // Plain room types clear to the bgColor channels and all others to black, both with
        // clearAlpha.
        if (ActivityStack.getInstance().isPlainRoomType()) {
            gl.glClearColor(bgRed, bgGreen, bgBlue, clearAlpha);
        } else {
            gl.glClearColor(0, 0, 0, clearAlpha);
        }
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glPixelStorei(GL10.GL_UNPACK_ALIGNMENT, 2);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE);
    }

    @Override
    public void onUpdate(FlyItem flyItem, float endX) {
        synchronized (lock) {
            if (currentItem != null) {
                Logger.debug(TAG, "onUpdate " + flyItem.toString());
                // Both arguments are ignored: endX is recomputed from currentItem's width, so an
                // update from any item resets the end point of the current one.
                this.endX = -currentItem.getWidth() / (screenWidth / 2f) - 1f;
            }
        }
    }
}
