/*
 * Static helpers that load an image from a URL or a drawable resource into an ImageView with
 * Glide. Each one builds a RequestOptions and binds the request to the lifecycle of the given
 * Context.
 */
package com.zalmelio.connotations.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalmelio.connotations.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GlideUtil {

    /**
     * The circular variants set only an error image, so the view shows nothing while loading. The
     * resource overload uses the same options.
     */
    public static void circleImage(Context context, String url, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.user_icon_error)
                .transform(new CropCircleTransformation(context))
                .circleCrop();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    public static void circleImage(Context context, @DrawableRes int resId, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.user_icon_error)
                .transform(new CropCircleTransformation(context))
                .circleCrop();
        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(imageView);
    }
    public static void image(Context context, String url, ImageView imageView){
        // DiskCacheStrategy.ALL keeps both the original download and the resized result on disk,
        // so later loads of the same URL can skip the network.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.superb_bg_publish_dialog)
                .error(R.mipmap.user_icon_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    public static void image500(Context context, String url, ImageView imageView){
        // override(500,500) sizes the decoded image to 500 by 500 pixels whatever the ImageView's
        // size, and one drawable serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_black_picture)
                .error(R.drawable.default_black_picture)
                .override(500,500)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * 恢复Glide被暂停的加载请求
     * @param context
     */
    public static void resumeRequests(Context context){
        // This only affects requests paused earlier through the request manager for this same
        // context.
        Glide.with(context).resumeRequests();
    }
}
