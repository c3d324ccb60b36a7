package com.galmeto.meshow.room.breakingnews.element;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.callback.ValueAction;
import com.galmeto.kkcommon.room.gift.GiftManager;
import com.galmeto.meshow.R;

public class GiftIconElement extends BaseElement {

    Bitmap bitmap = null;

    /**
     * Starts at 1 and rises after each into() call. Only a delivery made synchronously during a
     * fetch's own into() call is stored and returned; every later delivery goes to the callback.
     */
    int loadCount=1;

    public GiftIconElement(String text) {
        super(text);
    }

    @Override
    public Object loadBitmap(String key) {
        return peekBitmap(key);
    }

    @Override
    public Object loadBitmapWithCallback(String key,ValueAction callback) {
        return fetchGiftIcon(key,callback);
    }

    public Bitmap peekBitmap(String id) {
        return null;
    }

    public Bitmap fetchGiftIcon(String id, ValueAction<Bitmap> callback) {
        try {
            // Cleared so that a bitmap from an earlier fetch is never returned for this id.
            bitmap=null;
            int giftId = Integer.parseInt(id);
            String url = GiftManager.getInstance().getGiftIconUrl(giftId);
            final int thisLoad = loadCount;
            GlideApp.with(ActivityStack.getContext()).asBitmap().load(url).into(new SimpleTarget() {

                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    onBitmapReady((Bitmap) resource, transition);
                }

                // A failed or missing icon gives the default gift icon, so the placeholder is filled.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    onBitmapReady(BitmapFactory.decodeResource(ActivityStack.getContext().getResources(), R.drawable.kk_gift_default), null);
                }

                // a bitmap delivered during this into() call is returned directly, later ones go to the callback
                public void onBitmapReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> t) {
                    if(loadCount==thisLoad) {
                        GiftIconElement.this.bitmap=bitmap;
                    } else {
                        callback.invoke(bitmap);
                    }
                }
            });
            loadCount++;
        } catch (Exception e) {

        }
        // If the id is not numeric or the request throws, this returns null and the callback is
        // never invoked.
        return bitmap;
    }
}
