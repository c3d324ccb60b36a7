/*
 * Builds a shareable card for one injected news item: it fills the title, source label, avatar,
 * user name, app icon and a QR code, then loads a preview image chosen by the item's type.
 * Pressing the share button turns the card layout into a bitmap through loadBitmapFromView. It
 * then passes that bitmap, the item and the platform named by the injected shareMedia string to
 * ShareUtil.sharePic. Every injected field is read in onCreate. An item with no news type closes
 * the screen right after the header views are filled.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.interfaces.ShareCardView;
import com.zalmelio.connotations.android.launch.presenter.ShareCardPresenter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SysConfigBean;
import com.zalmelio.connotations.base.BaseActivity;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.ActivityShareCardBinding;
import com.zalmelio.connotations.android.publish.utils.ImageUtils;
import com.zalmelio.connotations.utils.PublicUtil;
import com.zalmelio.connotations.utils.QRCodeUtil;
import com.zalmelio.connotations.utils.ShareUtil;
import com.zalmelio.connotations.utils.UIUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as its own ShareCardView; the presenter is taken from injection rather than built here.
 */
public class ShareCardActivity extends BaseActivity<ActivityShareCardBinding, ShareCardView, ShareCardPresenter> implements ShareCardView {

    @Inject
    ShareCardPresenter shareCardPresenter;
    @Inject
    NewsItemBean newsItem;
    @Inject
    Context context;
    /**
     * Must equal the exact name of a SHARE_MEDIA constant, because the share click converts it
     * with SHARE_MEDIA.valueOf, which throws IllegalArgumentException for any other string, a
     * different letter case included.
     */
    @Inject
    @Type("shareMedia")
    String shareMedia;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_share_card);

        // A non-empty topic becomes a hashtag prefix plus two spaces, e.g. topic "Cats" and
        // contents "hello" give "#Cats  hello"; an empty or null topic leaves just the contents.
        String topic = TextUtils.isEmpty(newsItem.getTopic()) ? "" : "#" + newsItem.getTopic() + "  ";
        String title = topic + newsItem.getContents();

        viewBlinding.tvTitle.setText(title);
        // The title is empty only when the topic is empty and the contents are "", and then the
        // view is hidden; null contents become the text "null" through concatenation, so the view
        // stays shown.
        if (TextUtils.isEmpty(title)) {
            viewBlinding.tvTitle.setVisibility(View.GONE);
        }
        viewBlinding.tvFenxiangSource.setText("分享自" + PublicUtil.getAppName());
        // Items with no avatar URL show the bundled default user drawable instead.
        if (TextUtils.isEmpty(newsItem.getUserIcon())) {
            Glide.with(context).load(R.drawable.user).into(viewBlinding.userIcon);
        } else {
            Glide.with(context).load(newsItem.getUserIcon()).into(viewBlinding.userIcon);
        }
        //根据新闻类型 显示图片，视频和标题
        if(newsItem.getNewsType() == null){
            // This exit comes after the title, source and avatar were already set; returning here
            // keeps toLowerCase from running on null.
            finish();
            return;
        }
        // Lowercasing makes the match case-insensitive, so "Video" and "VIDEO" both take the video
        // branch; any value other than the three cases matches nothing and skips all type-specific
        // setup.
        String newsType = newsItem.getNewsType().toLowerCase();
        switch (newsType) {
            case "text":
                // Text-only items drop the image area and bold the title instead.
                viewBlinding.imgContainer.setVisibility(View.GONE);
                viewBlinding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case "image": {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.superb_bg_publish_dialog)
                        .error(R.mipmap.superb_bg_publish_dialog)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                List<String> picUrls = newsItem.getPicUrls();
                // The first picture URL is preferred; with a null or empty list the video URL is
                // given to Glide instead.
                String url = picUrls == null || picUrls.isEmpty() ? newsItem.getVideoUrl() : picUrls.get(0);

                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                int height = resource.getIntrinsicHeight();
                                LogUtil.d("MessagePicturesLayout", "height = " + height);
                                // Drawables taller than 4096 px are not converted to a single
                                // bitmap: the same URL is fetched again as a file and passed to
                                // the image view as a file URI. E.g. height 5000 takes the file
                                // path, while exactly 4096 still goes through drawableToBitmap.
                                if (height > 4096) {
                                    Glide.with(context)
                                            .load(url)
                                            .downloadOnly(new SimpleTarget<File>() {
                                                @Override
                                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                                    viewBlinding.image.setImage(ImageSource.uri(Uri.fromFile(resource)));
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                    // If the file fetch fails, the placeholder resource
                                                    // is shown in place of the picture.
                                                    viewBlinding.image.setImage(ImageSource.resource(R.mipmap.superb_bg_publish_dialog));
                                                }
                                            });
                                } else {
                                    viewBlinding.image.setImage(ImageSource.bitmap(ImageUtils.drawableToBitmap(resource)));
                                }
                            }
                        });
                // Within this branch newsType is "image", so this always hides the play button.
                viewBlinding.videoPlayButton.setVisibility(newsType.equalsIgnoreCase("image") ? View.GONE : View.VISIBLE);
                viewBlinding.ivDoubleQuote.setVisibility(View.GONE);
                break;
            }
            case "video":
                // Loads the preview exactly as the image branch does; the only difference is that
                // newsType is "video" here, so the play button below is always shown.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.superb_bg_publish_dialog)
                        .error(R.mipmap.superb_bg_publish_dialog)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                List<String> picUrls = newsItem.getPicUrls();
                String url = picUrls == null || picUrls.isEmpty() ? newsItem.getVideoUrl() : picUrls.get(0);

                Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                int height = resource.getIntrinsicHeight();
                                LogUtil.d("MessagePicturesLayout", "height = " + height);
                                if (height > 4096) {
                                    Glide.with(context)
                                            .load(url)
                                            .downloadOnly(new SimpleTarget<File>() {
                                                @Override
                                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                                    viewBlinding.image.setImage(ImageSource.uri(Uri.fromFile(resource)));
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                    viewBlinding.image.setImage(ImageSource.resource(R.mipmap.superb_bg_publish_dialog));
                                                }
                                            });
                                } else {
                                    viewBlinding.image.setImage(ImageSource.bitmap(ImageUtils.drawableToBitmap(resource)));
                                }
                            }
                        });
                viewBlinding.videoPlayButton.setVisibility(newsType.equalsIgnoreCase("image") ? View.GONE : View.VISIBLE);
                viewBlinding.ivDoubleQuote.setVisibility(View.GONE);
                break;
        }

        viewBlinding.appIcon.setImageDrawable(PublicUtil.getAppIcon());
        viewBlinding.tvUserName.setText("─── " + newsItem.getUserName());

        // The QR code encodes the configured download URL when a system config exists, otherwise
        // the app name; any exception on that path also falls back to the app name.
        try {
            SysConfigBean sysConfig = AppConfiguration.getSysConfig();
            if (sysConfig == null) {
                viewBlinding.appQrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(PublicUtil.getAppName(), UIUtil.dip2px(this, 80), UIUtil.dip2px(this, 80)));
            }else {
                viewBlinding.appQrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(sysConfig.getAppDownloadUrl(), UIUtil.dip2px(this, 80), UIUtil.dip2px(this, 80)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewBlinding.appQrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(PublicUtil.getAppName(), UIUtil.dip2px(this, 80), UIUtil.dip2px(this, 80)));
        }

        // Back uses the normal back handling, so it leaves the card like the system back key
        // would.
        viewBlinding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        viewBlinding.doShare.setOnClickListener(v -> {
            // The card is captured at click time, so only the images that have finished loading by
            // then appear in the shared picture.
            ShareUtil.sharePic(ShareCardActivity.this, newsItem, SHARE_MEDIA.valueOf(shareMedia), loadBitmapFromView(viewBlinding.cardWrapper));
        });
    }

    @NonNull
    @Override
    public ShareCardPresenter createPresenter() {
        // Returns the instance placed in shareCardPresenter by injection, so it is null if asked
        // for before injection has run.
        return shareCardPresenter;
    }

    /**
     * Renders a view into a new bitmap the size of its current width and height; a null view gives
     * null.
     */
    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // ARGB_4444 keeps four bits per channel, halving memory against ARGB_8888 at the cost of
        // color depth. A view not yet laid out has zero size, which createBitmap rejects with
        // IllegalArgumentException.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offsets draws the scrolled content at the bitmap origin,
        // so a view scrolled down 100 px is captured from its visible top rather than from content
        // position 0.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    /**
     * Status clicks have no effect on this screen.
     */
    @Override
    protected void onStatusClick(int statusType) {

    }
}
