/*
 * One piece of a scrolling news line: either a string drawn in a colour or a bitmap scaled to 14dp
 * height, with its drawn width precomputed. The text factories measure with the supplied paint,
 * and the image factories keep the aspect ratio. An empty image placeholder can be filled in later
 * through setImage.
 */
package com.galmeto.meshow.room.breakingnews;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.util.AppUtils;

public class TextSegment {

    public enum SegmentType {
        Bitmap, Text;
    }

    public TextSegment(SegmentType t) {
        type = t;
    }

    public int width;

    public int height;

    public Object content;

    public SegmentType type;

    /**
     * Empty segments are skipped when the line is drawn.
     */
    public boolean empty = false;

    public int color = Color.WHITE;

    public static int highlightColor = Color.parseColor("#FFD630");

    public static int defaultColor = Color.parseColor("#ffffff");

    public static TextSegment createText(String s, Paint paint) {
        return createTextWithColor(s, paint, defaultColor);
    }

    public static TextSegment createHighlightedText(String s, Paint paint, boolean isHighlighted) {
        return createTextWithColor(s, paint, isHighlighted ? highlightColor : defaultColor);
    }

    /**
     * Width comes from the paint's current text settings; the colour only affects drawing.
     */
    public static TextSegment createTextWithColor(String s, Paint paint, int color) {
        TextSegment ts = new TextSegment(SegmentType.Text);
        ts.content = s;
        ts.measure(paint);
        ts.color = color;
        return ts;
    }

    public void measure(Paint paint) {
        width = (int) paint.measureText((String) content);
    }

    /**
     * Keeps the aspect ratio: a 60×30 bitmap with a 14dp height of 42 px gets a width of 60 × 42 /
     * 30 = 84 px.
     */
    public static TextSegment createImage(Bitmap bitmap) {
        TextSegment ts = new TextSegment(SegmentType.Bitmap);
        ts.height = AppUtils.dpToPxWithContext(ActivityStack.getContext(), 14.0F);
        ts.width = (int) (1f * bitmap.getWidth() * ts.height/bitmap.getHeight());
        ts.content = bitmap;
        return ts;
    }

    public static TextSegment createEmptyImage() {
        TextSegment ts = new TextSegment(SegmentType.Bitmap);
        ts.empty = true;
        return ts;
    }

    /**
     * A null bitmap leaves the segment unchanged, so a placeholder stays empty.
     */
    public static TextSegment setImage(TextSegment ts, Bitmap bitmap) {
        if(bitmap != null) {
            ts.empty = false;
            ts.height = AppUtils.dpToPxWithContext(ActivityStack.getContext(), 14.0F);
            ts.width = (int) (1f * bitmap.getWidth() * ts.height/bitmap.getHeight());
            ts.content = bitmap;
        }
        return ts;
    }
}
