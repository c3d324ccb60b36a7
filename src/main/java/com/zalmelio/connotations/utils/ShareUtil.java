/*
 * Shares a post in two steps. First, shareCard copies the post's fields into a Bundle and starts
 * ShareCardActivity, passing that Bundle and the platform's enum name. Then sharePic saves the
 * finished card Bitmap as a JPEG in the cache and sends it with ACTION_SEND through a FileProvider
 * URI. The send targets one fixed app package chosen from the platform, and falls back to a system
 * chooser when that package cannot handle the intent.
 */
package com.zalmelio.connotations.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Sharing a post: shareCard opens the share card of the post for a platform, sharePic hands the
 * finished card picture to that platform's app.
 */
public class ShareUtil {

    public static void shareCard(Context context, NewsItemBean newsItem, SHARE_MEDIA media) {
        Bundle bundle = new Bundle();
        bundle.putString("topic", newsItem.getTopic());
        bundle.putString("contents", newsItem.getContents());
        bundle.putString("videoUrl", newsItem.getVideoUrl());
        bundle.putString("userIcon", newsItem.getUserIcon());
        bundle.putString("userName", newsItem.getUserName());
        // putStringArrayList needs an ArrayList, so the picture list is copied into one; a null
        // list stays null.
        bundle.putStringArrayList("picUrls",
                newsItem.getPicUrls() == null ? null : new ArrayList<>(newsItem.getPicUrls()));
        bundle.putString("newsType", newsItem.getNewsType());
        shareCard(context, bundle, media);
    }

    /**
     * Quietly does nothing for a null context or bundle. The bundle keys set above are the ones
     * the receiving screen has to read back.
     */
    public static void shareCard(Context context, Bundle newsItem, SHARE_MEDIA media) {
        if (context == null || newsItem == null) {
            return;
        }
        Intent intent = new Intent(context, ShareCardActivity.class);
        intent.putExtra("newsItem", newsItem);
        // The platform travels as its enum name string; the receiver can turn it back with
        // SHARE_MEDIA.valueOf.
        intent.putExtra("SHARE_MEDIA", media.name());
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added only in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void sharePic(Activity activity, NewsItemBean newsItem, SHARE_MEDIA media, Bitmap bitmap) {
        // Uses the external cache when it is available, otherwise the internal one. The same file
        // name is reused on every share, so each share overwrites the previous picture.
        File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir()
                : activity.getCacheDir(), "share_card.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // getUriForFile throws IllegalArgumentException unless this authority matches a provider
        // declared in the manifest whose paths cover the chosen cache folder.
        Uri uri = FileProvider.getUriForFile(activity, "com.jaldaza.duansiduansipin.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, newsItem.getContents());
        // Without the read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // QQ and QZONE select the first package name; any other media value selects the second.
        String target = media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        intent.setPackage(target);
        // If no activity in the chosen package handles the intent, the package restriction is
        // removed and the user picks an app from the chooser instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } else {
            activity.startActivity(intent);
        }
    }
}
