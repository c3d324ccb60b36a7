/*
 * An inline text span that animates an emoticon APNG from assets inside a ChatItemView. The
 * constructor starts an asynchronous load of the asset URL through ApngImageLoader, with this span
 * as the listener. onLoadingComplete then takes the decoded first bitmap, gets a prepared
 * ApngDrawable shared through ApngDrawableCache, and stores its frame bitmaps and fcTL chunks
 * under the lock. getDrawable, which both getSize and draw call, moves to the next frame once the
 * current delay has passed, caches each scaled frame, and asks the attached view to redraw, which
 * keeps the animation running. Until frames exist, or while no view is attached, it shows the
 * first loaded bitmap or a transparent placeholder.
 */
package com.galmeto.kkcommon.room.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.ImageView;

import ar.com.hjg.pngj.chunks.PngChunkFCTL;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.apng.ApngDrawable;
import com.galmeto.kkcommon.util.apng.loader.ApngImageLoader;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ApngEmoSpan extends DynamicDrawableSpan implements ImageLoadingListener {
    protected static String ASSET_TYPE = "emo";

    // Log
    private static final String TAG = GifEmoSpan.class.getSimpleName();
    private static String BASE_URL = "assets://kktv/" + "new_" + ASSET_TYPE + "/";
    private String url;

    /**
     * A soft reference, so the span does not keep a recycled chat row alive.
     */
    private SoftReference<ChatItemView> viewRef;

    /**
     * Guards frames, pngFrames, drawableCache and frameIndex, which onLoadingComplete and
     * getDrawable both read and write.
     */
    private Object lock = new Object();
    private Bitmap loadedBitmap;
    private BitmapDrawable currentDrawable;
    private ApngDrawable frameSet;
    private  ArrayList<Bitmap> frames;
    private ArrayList<PngChunkFCTL> pngFrames;
    /**
     * Holds the scaled drawable for each frame, indexed by frame. Once it has one entry per fcTL
     * chunk, it is published to FrameDrawableCache under the URL so other spans for the same
     * emoticon can reuse it.
     */
    private ArrayList<BitmapDrawable> drawableCache;
    private long lastFrameTime;
    private int frameDelay;
    private int frameIndex;
    private Context context;

    /**
     * Sets no URL or context and starts no load.
     */
    public ApngEmoSpan() {
        drawableCache = new ArrayList<BitmapDrawable>();
        frameIndex = 0;
    }

    public ApngEmoSpan(Context c, String faceStr) {
        drawableCache = new ArrayList<BitmapDrawable>();
        frameIndex = 0;

        // An empty token returns before context and url are set, so no load starts.
        if (TextUtils.isEmpty(faceStr))
            return;
        context = c;
        url = BASE_URL + toFileName(faceStr);
        File c_dir = new File(StoragePaths.pictureCacheDir);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(c)
                .diskCache(new UnlimitedDiskCache(c_dir)).build();

        ApngImageLoader.getInstance().init(config);

        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

        // The new ImageView serves only as the load target; the result arrives through the
        // listener callbacks below.
        ApngImageLoader.getInstance().displayImage(url, new ImageView(c), options, this);

    }

    /**
     * "[x_smile]" becomes "smile.png".
     */
    protected String toFileName(String faceStr) {
        return faceStr.replace("[x_", "").replace("]", "") + ".png";
    }

    /**
     * Because this calls getDrawable, measuring can also advance the animation frame. With a 44 px
     * drawable and 40 px of text height, top = 22 - 10 = 12 and ascent = -32, so the line spans
     * exactly the drawable height, raised by a quarter of the text height.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // keep it the same as paint's fm
            int fmPaintHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fmPaintHeight / 4;
            fm.ascent = -drHeight / 2 - fmPaintHeight / 4;
            fm.descent = top;

            fm.top = fm.ascent;
            fm.bottom = top;
        }

        return rect.right;
    }

    /**
     * Attaching a ChatItemView triggers an immediate redraw; null or any other view type detaches
     * the span and stops the animation.
     */
    public void attachView(View v) {
        if (v != null && (v instanceof ChatItemView)) {
            viewRef  = new SoftReference<ChatItemView>((ChatItemView) v);
            viewRef.get().scheduleRedraw();
        } else {
            if (viewRef != null) {
                viewRef.clear();
            }
            viewRef = null;
        }

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Nothing is painted until a view is attached.
        if (viewRef == null || viewRef.get() == null)
            return;

        Drawable b = getDrawable();
        canvas.save();

        // Centres the drawable between top and bottom: a 60 px line with a 44 px drawable and top
        // 0 gives an offset of 8.
        int transY = bottom - top - b.getBounds().bottom;
        transY /= 2;
        transY += top;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }

    @Override
    public Drawable getDrawable() {
        synchronized (lock) {
            // This fallback also catches the case where frames finished loading but were not
            // picked up yet; it copies them from frameSet so a later call can animate.
            if (viewRef == null || viewRef.get() == null || frames == null || frames.size() <= 0
                    || pngFrames == null || pngFrames.size() <= 0) {
                if (frameSet != null) {
                    frames = frameSet.getFrames();
                    pngFrames = frameSet.getFctlChunks();
                }
                return toDrawable(loadedBitmap);
            }

            long systime = System.currentTimeMillis();
            // If the delay has not passed, the branch below posts a redraw with no delay, so the
            // view keeps polling until the frame is due.
            if (lastFrameTime + frameDelay < systime) {
                int bsize = frames.size();
                if (frameIndex >= bsize) {
                    // restart & ignore difference
                    frameIndex = 0;
                }

                PngChunkFCTL fctl = pngFrames.get(frameIndex);
                // The FCTL delay is num/den seconds, so 1/10 gives 100 ms. A zero denominator
                // is treated as 100, as the APNG format specifies.
                int delayDen = fctl.getDelayDen() == 0 ? 100 : fctl.getDelayDen();
                int delay = Math.round(fctl.getDelayNum() * 1000.0F / delayDen);
                lastFrameTime = systime;
                frameDelay = delay;

                // The cached list is used only once it holds a drawable for every frame. While it
                // fills from empty in frame order, add(frameIndex, …) appends at the end.
                if (drawableCache.size() == pngFrames.size() && drawableCache.get(frameIndex) != null) {
                    currentDrawable = drawableCache.get(frameIndex);
                } else {
                    currentDrawable = toDrawable(frames.get(frameIndex));
                    drawableCache.add(frameIndex, currentDrawable);
                    if (drawableCache.size() == pngFrames.size()) {
                        FrameDrawableCache.getInstance().put(url, drawableCache);
                    }
                }
                ++frameIndex;

                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().scheduleRedrawDelayed(frameDelay);
                }
            } else {
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().scheduleRedrawDelayed(0);
                }
            }

            return currentDrawable;
        }
    }

    /**
     * The target size is 22.4 x 16 dp, for example 44 x 32 px at density 2.
     */
    protected BitmapDrawable toDrawable(Bitmap bmp) {
        int newWid = (int) (StoragePaths.density * 14.0F * 2.0F  * 0.8F);
        int newHeight = (int) (StoragePaths.density * 20.0F * 0.8F);

        Bitmap input;
        if (bmp == null) {
            input = Bitmap.createBitmap(newWid, newHeight, Bitmap.Config.ARGB_8888);
            input.eraseColor(0);
            // This placeholder is transparent and gets no setBounds call, so its bounds stay empty
            // and getSize reports zero width until a bitmap loads.
            return new BitmapDrawable(context.getResources(), input);
        }

        if (bmp.getWidth() != newWid || bmp.getHeight() != newHeight) {
            input = Bitmap.createScaledBitmap(bmp, newWid, newHeight, true);
        } else {
            input = bmp;
        }

        BitmapDrawable dr = new BitmapDrawable(context.getResources(), input);
        dr.setBounds(0, 0, newWid, newHeight);

        return dr;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        Logger.info(TAG, "===onLoadingCancelled 0");
    }

    @Override
    public void onLoadingComplete(String uri, View view, final Bitmap bitmap) {
        if (bitmap == null)
            return;

        loadedBitmap = bitmap;

        // The provider returns null when the loader's disk cache has no file for the URI, because
        // ApngDrawable is built from that cached file.
        frameSet = ApngDrawableCache.getInstance().getOrLoad(uri,
                new ApngDrawableCache.ApngDrawableProvider() {
                    @Override
                    public ApngDrawable load() {
                        if (ApngImageLoader.getInstance().getDiskCache().get(uri) != null) {
                            return new ApngDrawable(context, bitmap, Uri.fromFile(ApngImageLoader.getInstance()
                                    .getDiskCache().get(uri)), true);
                        } else {
                            return null;
                        }
                    }
                });

        if (frameSet != null) {
            synchronized (lock) {
                // A shared ApngDrawable may already be prepared by another span, so preparation
                // runs only once.
                if (!frameSet.isPrepared()) {
                    frameSet.prepare();
                }
                frames = frameSet.getFrames();
                pngFrames = frameSet.getFctlChunks();

                ArrayList<BitmapDrawable> temp = FrameDrawableCache.getInstance().get(uri);
                // Reuses another span's scaled frames only when the frame counts match.
                if (temp != null && temp.size() == pngFrames.size()) {
                    drawableCache = temp;
                }
            }
        } else {
            // Handles the case where the cached value was null; it builds the drawable directly
            // once the disk file exists and replaces the cache entry.
            if (ApngImageLoader.getInstance().getDiskCache().get(uri) == null)
                return;

            frameSet = new ApngDrawable(context, bitmap, Uri.fromFile(ApngImageLoader
                    .getInstance().getDiskCache().get(uri)), true);
            ApngDrawableCache.getInstance().put(uri, frameSet);
            synchronized (lock) {
                frameSet.prepare();

                frames = frameSet.getFrames();
                pngFrames = frameSet.getFctlChunks();
            }
        }
        // Redraws right away so getDrawable picks up the new frames.
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().scheduleRedraw();
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

}
