/*
 * Handles rich-level tokens for users who have a custom rich-level icon. matchUser must run first
 * because it sets userId, which loadRichLevelBitmap then uses to start the icon load.
 */
package com.galmeto.meshow.room.breakingnews.element;

import android.graphics.Bitmap;

import com.galmeto.kkcommon.callback.ValueAction;
import com.galmeto.kkcommon.util.CustomRichLeverManager;
import com.galmeto.kkcommon.util.ResourceUtil;

import java.util.ArrayList;

public class RichLevelElement extends BaseElement {
    /**
     * Advances on each name match and is never reset, so the nth "rlv" token pairs with the nth
     * user id: with ids [11, 22], "rlv=5" then "rlv=7" check user 11 at level 5 and user 22 at
     * level 7.
     */
    int index;
    long userId;

    /**
     * Set to 1 before the load call and raised after it, so deliverBitmap can tell a synchronous
     * delivery from a later one.
     */
    int loading=1;
    Bitmap bitmap=null;

    public RichLevelElement(String text) {
        super(text);
    }


    public boolean matchUser(String name, String id, ArrayList<Long> userIds) {
        userId = 0;
        if (text.equals(name)) {
            if (userIds.size() == 0) {
                return false;
            }
            int level = Integer.parseInt(id);

            userId = userIds.get(index++);

            return (CustomRichLeverManager.getInstance().findRichInfo(userId, level) != null);

        }
        return false;
    }

    @Override
    public Object loadBitmapWithCallback(String key, ValueAction callback) {
        return loadRichLevelBitmap(key,callback);
    }

    public Bitmap loadRichLevelBitmap(String id, ValueAction<Bitmap> callback) {
        int level = Integer.parseInt(id);
        bitmap=null;
        // userId is 0 when the last matchUser failed, so no load starts and null is returned.
        if (userId > 0) {
            loading = 1;
            ResourceUtil.loadCustomRichLevelIcon(level, userId, bmp -> {
                deliverBitmap(callback, bmp);
            });
            loading++;
        }
        return bitmap;
    }

    // a bitmap delivered while still loading is returned directly, later ones go to the callback
    private void deliverBitmap(ValueAction callback, Bitmap bmp) {
        if(loading==1) {
            bitmap=bmp;
        } else {
            callback.invoke(bmp);
        }
    }
}
