/*
 * Loads a level icon synchronously from a drawable resource; subclasses map the numeric id to a
 * resource id, and a result of zero or less yields null.
 */
package com.galmeto.meshow.room.breakingnews.element;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.galmeto.kkcommon.util.ResourceUtil;

public abstract class LevelIconElement extends BaseElement {

    public LevelIconElement(String text) {
        super(text);
    }

    @Override
    public Object loadBitmap(String key) {
        return getResourceBitmap(key);
    }

    public Bitmap getResourceBitmap(String id) {
        // A non-numeric id throws NumberFormatException here, uncaught.
        int iconId = resolveLevelIcon(Integer.parseInt(id));
        if (iconId > 0) {
            return ResourceUtil.getDrawable(iconId).getBitmap();
        } else {
            return null;
        }

    }

    public abstract int resolveLevelIcon(int level);

}
