// Stands in for DanmakuFlameMaster's DanmakuView: each comment added slides right to left in the first free row.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmakuView extends View {
    private static final float SPEED_DP_PER_SECOND = 120;

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float speed;
    private boolean paused;
    private long lastFrame;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        speed = SPEED_DP_PER_SECOND * density / 1000f;
        paint.setColor(Color.WHITE);
        paint.setTextSize(16 * density);
        paint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
    }

    /**
     * Takes plain text, unlike DanmakuFlameMaster, whose addDanmaku takes a BaseDanmaku; no
     * prepare or start call is needed before comments move here.
     */
    public void addDanmaku(CharSequence text) {
        Item item = new Item(text.toString(), paint.measureText(text.toString()));
        float rowHeight = paint.getFontSpacing();
        int rows = Math.max(1, (int) (getHeight() / rowHeight));
        for (int row = 0; row < rows; row++) {
            if (rowIsFree(row)) {
                item.row = row;
                break;
            }
        }
        item.x = getWidth();
        items.add(item);
        setContentDescription(text); // the latest comment, as accessibility reads it
        lastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    private boolean rowIsFree(int row) {
        for (Item item : items) {
            if (item.row == row && item.x + item.width > getWidth()) {
                return false;
            }
        }
        return true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        lastFrame = SystemClock.uptimeMillis();
        invalidate();
    }

    public void clear() {
        items.clear();
        invalidate();
    }

    public void release() {
        clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float moved = paused ? 0 : (now - lastFrame) * speed;
        lastFrame = now;
        float rowHeight = paint.getFontSpacing();
        for (Iterator<Item> it = items.iterator(); it.hasNext(); ) {
            Item item = it.next();
            item.x -= moved;
            if (item.x + item.width < 0) {
                it.remove();
                continue;
            }
            canvas.drawText(item.text, item.x, (item.row + 1) * rowHeight - paint.descent(), paint);
        }
        if (!paused && !items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    private static class Item {
        final String text;
        final float width;
        float x;
        int row;

        Item(String text, float width) {
            this.text = text;
            this.width = width;
        }
    }
}
