/*
 * Base for a token element: it matches by exact equality with its text, and both load methods
 * return null unless a subclass overrides them.
 */
package com.galmeto.meshow.room.breakingnews.element;

import android.graphics.Bitmap;

import com.galmeto.kkcommon.callback.ValueAction;

abstract public class BaseElement<T> {
    public String text;

    public BaseElement(String text) {
        this.text = text;
    }

    public boolean matches(String s) {
        return text.equals(s);
    }

    public T loadBitmap(String key) {
        return null;
    }

    public T loadBitmapWithCallback(String key, ValueAction<Bitmap> callback) {
        return null;
    }
}
