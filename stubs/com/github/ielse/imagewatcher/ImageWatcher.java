// Stands in for ImageWatcher (ielse): pictures full screen from the tapped one; tap closes, long press/download told.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    private final ViewPager pager;
    private final List<Uri> urls = new ArrayList<>();
    private Loader loader;
    private int errorImageRes;
    private OnPictureLongPressListener onPictureLongPressListener;
    private OnStateChangedListener onStateChangedListener;
    private OnDownloadImageListener onDownloadImageListener;
    private SubsamplingScaleImageView currentPage;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView download = new TextView(context);
        download.setText("下载");
        download.setTextColor(0xFFFFFFFF);
        download.setPadding(40, 40, 40, 40);
        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownloadImageListener != null && !urls.isEmpty()) {
                    int position = pager.getCurrentItem();
                    onDownloadImageListener.onDownloadImage(position, urls.get(position));
                }
            }
        });
        addView(download, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SubsamplingScaleImageView page = createPage(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                currentPage = (SubsamplingScaleImageView) object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    void setLoader(Loader loader) {
        this.loader = loader;
    }

    void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        onPictureLongPressListener = listener;
    }

    void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    void setOnDownloadImageListener(OnDownloadImageListener listener) {
        onDownloadImageListener = listener;
    }

    private SubsamplingScaleImageView createPage(final int position) {
        final SubsamplingScaleImageView page = new SubsamplingScaleImageView(getContext());
        final Uri uri = urls.get(position);
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        page.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onPictureLongPressListener != null) {
                    onPictureLongPressListener.onPictureLongPress(page, uri, position);
                }
                return true;
            }
        });
        if (loader != null) {
            loader.load(getContext(), uri, new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    // cached: the bitmap stays the loader's, the view must not recycle it
                    page.setImage(ImageSource.cachedBitmap(toBitmap(resource)));
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (errorImageRes != 0) {
                        page.setImage(ImageSource.resource(errorImageRes));
                    }
                }
            });
        }
        return page;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Shows the pictures, starting at the one whose thumbnail was tapped. */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        urls.clear();
        urls.addAll(urlList);
        pager.getAdapter().notifyDataSetChanged();
        int index = imageGroupList.indexOfValue(clicked);
        // The tapped thumbnail only chooses the first page: its key in the group, or page 0 when
        // it is not in the group. In the ImageWatcher library, the picture also grows out of that
        // thumbnail's place on screen, which this stub skips.
        int position = index >= 0 ? imageGroupList.keyAt(index) : 0;
        pager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        notifyState(STATE_ENTER_DISPLAYING);
    }

    private void hide() {
        if (getVisibility() == VISIBLE) {
            // Closing is instant. The library animates the picture back into its thumbnail before
            // it hides.
            setVisibility(GONE);
            notifyState(STATE_EXIT_HIDING);
        }
    }

    private void notifyState(int state) {
        if (onStateChangedListener == null || urls.isEmpty()) {
            return;
        }
        int position = pager.getCurrentItem();
        Uri uri = urls.get(position);
        // onStateChangeUpdate comes once per show or hide, with animatedValue already at its end
        // (1 shown, 0 hidden). The library calls it on each frame of its enter and exit animation.
        onStateChangedListener.onStateChangeUpdate(this, currentPage, position, uri, state == STATE_ENTER_DISPLAYING ? 1f : 0f, state);
        onStateChangedListener.onStateChanged(this, position, uri, state);
    }

    /** Closes the pictures if they show; true when it did. */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            hide();
            return true;
        }
        return false;
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(SubsamplingScaleImageView v, Uri uri, int position);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, SubsamplingScaleImageView clicked, int position, Uri uri,
                                 float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface OnDownloadImageListener {
        void onDownloadImage(int position, Uri uri);
    }

    /** Loads a picture for the watcher (the app gives one built on its image library). */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }
}
