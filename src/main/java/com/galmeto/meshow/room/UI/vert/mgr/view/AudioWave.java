/*
 * Reuses DateWave's ring and ripple drawing with a square view sized from the ring itself: its
 * setSize replaces the screen-width layout, and its setCicleGender also keeps the chosen colour in
 * a field.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.room.UI.vert.mgr.date.DateWave;

/**
 * The view is square: the ring's diameter plus 50dp on each axis. It does not depend on
 * screenWidth.
 */
public class AudioWave extends DateWave {
    /**
     * The constructor still applies WAVE_SIZE through init, so this diameter takes effect only
     * when a caller passes it to setSize.
     */
    public static final int AUDIO_WAVE_SIZE = AppUtils.dpToPx(110f);
    private int color = 0;
    public AudioWave(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSize(int size) {
        this.size = size;
        this.radius = this.size / 2;

        this.viewWidth = this.size+AppUtils.dpToPx(50f);
        this.viewHeight = this.size+AppUtils.dpToPx(50f);
        // This is half the 50dp margin: at density 2, size 220 gives viewWidth 320 and offsetX 50.
        this.offsetX = (int) ((viewWidth - this.size) / 2f);
    }

    @Override
    public void setCicleGender(int gender) {
        color = Color.parseColor(gender == 1 ? "#2ABDFF" : "#FF2A7C");
        paint.setColor(color);
        for (WaveCircle circle : circles) {
            circle.paint.setColor(color);
        }
        invalidate();
    }
}
