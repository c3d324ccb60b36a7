/*
 * Overlays a blurred cover of the previous or next ranked item while the user drags vertically,
 * with that item's name drawn on top. setItems stores both neighbours, preloads their covers
 * through Glide and hides the view; slip follows the drag and loads the matching cover when the
 * direction changes, and endSlip either hands the neighbour to the SlipListener or fades out.
 * slipState ties these together: hide does nothing while a direction is set. Only the two-argument
 * constructor sets the context, blur and text paint, so with the others nothing loads or draws.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.room.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class SlipView extends ImageView {

    /**
     * Drag length in pixels, from 180 dp, that endSlip needs before it reports a neighbour; it is
     * static and shared by all instances.
     */
    public static int slipDistance = AppUtils.dpToPx(180);

    private RankItem prevItem;
    private RankItem nextItem;
    private String tag = SlipView.class.getSimpleName();
    private BlurTransformation blurTransform;
    /**
     * Set by setItems; until then slip ignores every drag.
     */
    protected boolean initialized;
    private Drawable placeholderDrawable = new ColorDrawable(Color.parseColor("#000000"));

    protected SlipListener slipListener;

    enum SlipDirection {
        none, next, prev
    }

    private SlipDirection slipState = SlipDirection.none;
    private Context context;

    Paint textPaint;

    public SlipView(Context context) {
        super(context);
    }

    public SlipView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // A blur of radius 15 is applied to every cover this view loads or preloads.
        blurTransform = new BlurTransformation(context, 15);

        if (isInEditMode()) {
            return;
        } else {

            setDrawingCacheEnabled(true);

            textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(40);
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setShadowLayer(1, 1, 1, Color.BLACK);
        }
    }

    public SlipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fetches the blurred cover into Glide's caches without showing it, using the view size or,
     * before layout, the screen-based fallback; returns at once after release has cleared the
     * context.
     */
    private void preloadImage(String coverUrl) {

        if (context == null)
            return;

        Logger.verbose(tag, "preload img url = " + coverUrl + "\n" +
                "width = " + getWidth() + " height = " + getHeight());


        // Before layout the view's size is 0, so the screen width and getAdjustedHeight() are used
        // as the target size.
        int width = getWidth() == 0 ? StoragePaths.screenWidth : getWidth();
        int height = getHeight() == 0 ? StoragePaths.getAdjustedHeight() : getHeight();

        GlideApp.with(context)
                .load(coverUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(blurTransform)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        Logger.verbose(tag, "onResourceReady model = " + model + "\n" +
                                "dataSource = " + dataSource);

                        // Returning false lets Glide carry on with its normal handling of the
                        // result.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                })
                .preload(width, height);
    }

    private void setImg(String coverUrl) {

        if (context == null)
            return;

        Logger.verbose(tag, "setImg url = " + coverUrl);
        Logger.verbose(tag, "setImg width = " + getWidth() + " height = " + getHeight());

        // Loads the blurred cover into this view, showing the black color resource until it
        // arrives.
        GlideApp.with(context)
                .load(coverUrl)
                .placeholder(R.color.kk_black_100)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(blurTransform)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        Logger.verbose(tag, "model = " + model + "\n" +
                                "dataSource = " + dataSource);

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(this);
    }

    /**
     * Calling setItems again replaces both neighbours; either may be null, and a drag toward a
     * null side is ignored.
     */
    public void setItems(RankItem prevItem, RankItem nextItem) {
        Logger.info(tag, "init : " + prevItem + " , " + nextItem);
        Logger.info(tag, "init : width = " + getWidth() + " height = " + getHeight());

        this.prevItem = prevItem;
        this.nextItem = nextItem;


        preloadItems();
        // hide returns early mid-drag; otherwise a visible overlay for the old neighbours fades
        // out.
        hide();

        initialized = true;
    }

    public synchronized void hide() {

        Logger.info(tag, "hide , mIsSlip = " + slipState);

        // Mid-drag the overlay must stay; endSlip resets slipState to none before calling hide so
        // this check passes.
        if (slipState != SlipDirection.none) {
            return;
        }

        // A view that is not shown is left as it is, with no fade and no drawable reset.
        if (isShown()) {

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.kk_fade_out);
            animation.setDuration(750);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {

                    // After the 750 ms fade the drawable returns to the black placeholder and the
                    // view leaves the layout.
                    SlipView.this.setImageDrawable(placeholderDrawable);
                    SlipView.this.setVisibility(GONE);
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            startAnimation(animation);

        }

    }

    public void setSlipListener(SlipListener slipListener) {

        this.slipListener = slipListener;
    }

    public interface SlipGestureListener {

        void onDragMove(float dx);

        boolean onDragStart(float dx);
    }

    public interface SlipListener {

        /** A slip that passed slipDistance ended on this neighbour. */
        void onSlipped(RankItem item);
    }

    /**
     * Follows a vertical drag: upwards shows the next item's cover and name, downwards the
     * previous one's.
     */
    public void slip(float distance) {
        // Negative distances mean an upward drag toward the next item; zero and positive ones go
        // to the previous item.
        SlipDirection direction = distance < 0 ? SlipDirection.next : SlipDirection.prev;
        RankItem item = distance < 0 ? nextItem : prevItem;
        if (!initialized || item == null) {
            return;
        }
        // Only a change of direction reloads the cover and clears a running fade-out, so repeated
        // moves one way just redraw; e.g. -20 then -40 loads the next cover once.
        if (slipState != direction) {
            slipState = direction;
            clearAnimation();
            setImg(item.coverUrl);
            setVisibility(VISIBLE);
        }
        invalidate();
    }

    /** Ends the drag: past slipDistance the listener gets the neighbour, otherwise the view hides. */
    public void endSlip(float distance) {
        // The direction is read before slipState is reset, and the reset must come before hide,
        // which returns early while a direction is set.
        RankItem item = slipState == SlipDirection.next ? nextItem : slipState == SlipDirection.prev ? prevItem : null;
        slipState = SlipDirection.none;
        // With a threshold of 540 px, a final distance of -600 reports the next item because 600 ≥
        // 540, while -300 hides the view; the listener path leaves the overlay visible.
        if (item != null && Math.abs(distance) >= slipDistance && slipListener != null) {
            slipListener.onSlipped(item);
        } else {
            hide();
        }
    }

    private void preloadItems() {

        if (prevItem != null)
            preloadImage(prevItem.coverUrl);

        if (nextItem != null)
            preloadImage(nextItem.coverUrl);

    }

    /**
     * Once context is null, setImg and preloadImage return immediately.
     */
    public void release() {

        context = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (textPaint != null) {


            // Any exception while drawing the name is dropped, leaving the image already drawn by
            // super.onDraw.
            try {

                if (slipState == null || slipState == SlipDirection.none) {

                    return;

                } else if (slipState == SlipDirection.next && nextItem != null) {

                    String text = nextItem.name;
                    float width = textPaint.measureText(text);
                    // The next item's name sits 100 px from the top, centred on the screen width
                    // rather than the view width: half the screen width minus half the text width.
                    canvas.drawText(text, StoragePaths.screenWidth / 2 - width / 2, 100, textPaint);

                } else if (slipState == SlipDirection.prev && prevItem != null) {

                    String text = prevItem.name;
                    float width = textPaint.measureText(text);
                    // The previous item's name is drawn 145 px above the screen height, mirroring
                    // the top placement.
                    canvas.drawText(text, StoragePaths.screenWidth / 2 - width / 2, StoragePaths.screenHeight - 145, textPaint);

                }

            } catch (Exception e) {

            }

        }

    }
}
