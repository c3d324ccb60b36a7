/*
 * A GLSurfaceView that hosts the flyway marquee and shows or hides itself together with a
 * companion layout. setMarqueeType picks the renderer and wraps the caller's MarqueeListener. In
 * that wrapper, start sets running, end posts a hide, and the near end of a repeating item plays a
 * sweep over the flow image. setCurrentItem queues items on the renderer and posts show or hide
 * messages to a handler, whose updateVisibility decides from showCondition, waiting items and
 * running. Hiding sets this view to GONE and pushes the layout off screen; release stops the
 * handler and empties the renderer.
 */
package com.galmeto.kkcommon.room.flyway;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.Logger;

public class MarqueeView extends GLSurfaceView {
    private final String TAG = MarqueeView.class.getSimpleName();

    /**
     * Computed once at class load from StoragePaths.density, so density 3 gives 87 px; a density
     * of 0 at that moment gives a height of 0.
     */
    public static final float MARQUEE_HEIGHT = 29 * StoragePaths.density;


    private FlyWayController renderer;
    public interface MarqueeListener {
        void onMarqueeEnd();

        void onMarqueeRepeat(int count);

        void onMarqueeStart(FlyItem item);

        void onMarqueeNearEnd(FlyItem item);
    }


    public interface ShowCondition {
        boolean canShown();
    }


    /**
     * Bound to the looper of the thread that constructs the view. Overriding dispatchMessage sends
     * what 1 to the hide path and what 2 to updateVisibility. Posted Runnables have what 0 and
     * reach super.dispatchMessage, which runs them.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideRunway();
                    break;
                case 2:
                    updateVisibility();
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;
            }
        }
    };
    private float viewWidth;
    public MarqueeListener marqueeListener;
    private ImageView mFlowView;

    public MarqueeView(Context context) {
        super(context);
        this.context = context;
        setupRenderer();
    }

    public MarqueeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // context is kept for setMarqueeType.
        this.context = context;

        // Field initializers run before this body, so bg_alpha falls back to bgAlpha's default of
        // 8.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MarqueeView);
        bgAlpha = typedArray.getInt(R.styleable.MarqueeView_bg_alpha, bgAlpha);
        typedArray.recycle();

        setupRenderer();
    }

    private Context context;

    private void setupRenderer() {
        if (!isInEditMode()) {
            // The alpha size comes from bgAlpha as it is at this moment, so setBgAlpha after
            // construction no longer changes the surface. As GLSurfaceView requires, the config
            // chooser is set before setRenderer.
            setEGLConfigChooser(8, 8, 8, bgAlpha, 16, 0);
            getHolder().setFormat(PixelFormat.RGBA_8888);

            setZOrderOnTop(true);
        }
    }

    private float layoutTranslationX;
    private View layout;

    public void setLayout(View layout) {
        this.layout = layout;
        // The starting translation is restored on each show; layout must be set before any show or
        // hide, because both use it without a null check.
        layoutTranslationX = layout.getTranslationX();
    }

    ShowCondition showCondition;

    public void setShowByHoriOrVert(ShowCondition showCondition) {
        this.showCondition = showCondition;
    }

    private boolean running;

    private void showRunway() {
        Logger.info("hsw", "onRunway show");
        setVisibility(VISIBLE);
        layout.setTranslationX(layoutTranslationX);

        if (runwayListener != null) {
            runwayListener.onRunwayShow();
        }
    }

    public void updateVisibility() {
        if (showCondition != null) {
            if (showCondition.canShown()) {
                // renderer must already have been set by setMarqueeType whenever a showCondition
                // exists.
                if (renderer.getWaitingItems().size() > 0) {
                    showRunway();
                } else {
                    if (running) {
                        showRunway();
                    } else {
                        hideRunway();
                    }

                }
            } else {
                // Unlike hideRunway, this path does not notify runwayListener.
                Logger.info("hsw", "onRunway hide");

                setVisibility(GONE);
                layout.setTranslationX(-StoragePaths.screenHeight * 2);
            }
        } else {
            showRunway();
        }
    }


    /**
     * The width is written to FlyWayRenderer's static field, so it applies to every FlyWayRenderer
     * and feeds endX for items fetched later.
     */
    public void syncWidth() {
        if (renderer != null && renderer instanceof FlyWayRenderer) {
            ((FlyWayRenderer) renderer).screenWidth = getWidth();
        }
    }

    public void hideRunway() {
        Logger.info("hsw", "onRunway hide");

        setVisibility(GONE);
        layout.setTranslationX(-StoragePaths.screenHeight * 2);

        if (runwayListener != null) {
            runwayListener.onRunwayHide();
        }
    }


    public interface RunwayListener {
        void onRunwayShow();

        void onRunwayHide();
    }

    RunwayListener runwayListener;

    private int bgAlpha = 8;

    public void setBgAlpha(int alpha) {
        bgAlpha = alpha;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setMargueeListener(MarqueeListener listener) {
        marqueeListener = listener;
    }

    public void setMarqueeType(int armarqueetype) {

        // Call this once, with 1 or 2: GLSurfaceView.setRenderer throws on a second call, and any
        // other value leaves renderer unchanged, which is null if it was never set. Case 2 falls
        // through to default with no effect.
        switch (armarqueetype) {
            case 1:
                renderer = new FlyWayRenderer(context);
                break;
            case 2:
                renderer = new FlyWayDelegateRenderer(this, context);
            default:
                break;
        }

        renderer.setMarqueeListener(new MarqueeListener() {

            @Override
            public void onMarqueeStart(FlyItem duplicate) {
                Logger.debug(TAG, "onMarqueeStart");

                running = true;
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeStart(duplicate);
                }
            }

            @Override
            public void onMarqueeRepeat(int count) {
                Logger.debug(TAG, "onMarqueeRepeat:" + count);
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeRepeat(count);
                }
            }

            @Override
            public void onMarqueeEnd() {
                Logger.debug(TAG, "onMarqueeEnd");

                // This runs from the renderer's onDrawFrame, so visibility changes are posted to
                // the handler rather than made here; handler is null after release.
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeEnd();
                }

                // 先移除待处理的显示消息, 再发送隐藏消息
                Handler h = handler;
                if (h != null) {
                    h.removeMessages(2);
                    h.sendEmptyMessage(1);
                }
                running = false;
            }


            @Override
            public void onMarqueeNearEnd(FlyItem item) {
                if (item != null && item.getMaxMarqueeCount() >= 2) {
                    startFlowAnimation();
                }
            }
        });
        setRenderer(renderer);
    }

    private ObjectAnimator flowAnimator;

    private void startFlowAnimation() {
        Handler h = handler;
        if (mFlowView == null || h == null) {
            return;
        }

        // Posted because onMarqueeNearEnd arrives from the renderer's draw thread. The animator is
        // built once, using the widths seen on the first run, and reused for later sweeps; each
        // sweep goes from minus the flow view's width to this view's width in 1.5 s.
        h.post(new Runnable() {
            @Override
            public void run() {
                if (flowAnimator == null) {
                    flowAnimator = ObjectAnimator.ofFloat(mFlowView, "translationX", -mFlowView.getWidth(), MarqueeView.this.getWidth());
                    flowAnimator.setDuration(1500);
                    flowAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mFlowView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mFlowView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
                mFlowView.setVisibility(View.VISIBLE);
                Logger.info("hsw", "start flow");
                flowAnimator.start();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.debug(TAG, "onFinishInflate");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once setViewWidth has given a positive width, the size is fixed to that width by
        // MARQUEE_HEIGHT, ignoring the parent's constraints.
        if (viewWidth > 0) {
            setMeasuredDimension((int) viewWidth, (int) MARQUEE_HEIGHT);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    public void setCurrentItem(FlyItem item, boolean needshow) {
        // A null item, or a call after release has nulled the handler, is ignored, and nothing is
        // queued.
        if (item == null || handler == null) {
            return;
        }

        // 先移除相反的可见性消息, 再发送本次的可见性消息
        if (needshow) {
            handler.removeMessages(1);
            handler.sendEmptyMessage(2);
        } else {
            handler.removeMessages(2);
            handler.sendEmptyMessage(1);
        }

        // The item is queued after the message is posted; renderer stays null until
        // setMarqueeType, and until then the item is dropped.
        if (renderer != null) {
            renderer.addItem(item);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (renderer != null) {
            // For FlyWayRenderer this only invalidates the current item; queued items stay.
            renderer.pause();
        }

    }

    public FlyItem getFlyWayMarqueeCurItem() {
        if (renderer != null && renderer instanceof FlyWayRenderer) {
            return ((FlyWayRenderer) renderer).getCurrentItem();
        }
        return null;
    }

    public void setZOrder(boolean onTop) {
        setZOrderOnTop(onTop);
    }

    public void setRunwayListener(RunwayListener runwayListener) {
        this.runwayListener = runwayListener;
    }

    public void setFlowView(ImageView view) {
        mFlowView = view;
    }

    public void release() {
        // With handler null, later setCurrentItem, onMarqueeEnd and startFlowAnimation calls
        // return without posting. context is cleared too, so a later setMarqueeType would pass a
        // null context to the new renderer.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (renderer != null) {
            renderer.clear();
        }
        context = null;
    }
}
