/*
 * A TextSwitcher that shows a list of texts one after another with a vertical slide; it starts
 * with two warning strings from resources and stays hidden until the loop runs. setAnimTime
 * installs the view factory and the slide animations; TextSwitcher needs the factory before
 * setText can show anything. setTextStillTime creates the handler whose message 0 sets the next
 * text and reposts itself. setRepeatCount caps the run by the list size, and stopScroll resets,
 * blanks and hides the view.
 */
package com.galmeto.meshow.room.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动文本控件
 */
public class VertScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public static final String warnText1 = AppUtils.getStringRes(R.string.kk_one2one_warn1);
    public static final String warnText2 = AppUtils.getStringRes(R.string.kk_one2one_warn2);
    /**
     * 文本大小
     */
    private float textSize = 16;

    /**
     * 文本间距
     */
    private int padding = 5;

    /**
     * 显示的文本列表
     */
    private List<String> textList;

    /**
     * 文本颜色
     */
    private int textColor = Color.BLACK;

    /**
     * 当前显示的文本列表的当前索引
     */
    private int currentIndex;

    /**
     * 滚动消息处理
     */
    private Handler handler;

    /**
     * 滚动事件时间间隔
     */
    private long textStillTime;

    private int repeatCount;
    /**
     * 已经显示的次数
     */
    private int shownCount;


    /**
     * 最大显示次数（可以为无限循环）
     */
    private int maxCount = Integer.MAX_VALUE;

    private Context context;

    /**
     * 设置滚动动画时间，文本滚动自动内部控制
     *
     * @param animDuration 时间间隔(millis)
     */
    public void setAnimTime(long animDuration) {
        setFactory(this);
        // The duration is also the slide distance in pixels. A value of 300 moves the new text up
        // from 300 px below and moves the old one 300 px up out of view.
        Animation in = new TranslateAnimation(0, 0, animDuration, 0);
        in.setDuration(animDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -animDuration);
        out.setDuration(animDuration);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置文本滚动停留时间，
     *
     * @param stillTime (millis)
     */
    public void setTextStillTime(long stillTime) {
        this.textStillTime = stillTime;
        if (null == handler) {
            // The handler is built only once and captures this call's stillTime, so later calls
            // change the field but not the delay used. No Looper is passed, so it binds to the
            // calling thread's looper.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0) {
                        if (!isShown()) {
                            setVisibility(View.VISIBLE);
                        }
                        if (textList.size() > 0) {
                            // The index keeps growing and is reduced modulo the list size, so with
                            // two texts it shows entries 0, 1, 0, 1.
                            setText(textList.get(currentIndex % textList.size()));
                            currentIndex++;
                            shownCount++;
                        }
                        // shownCount counts the texts set. Each of maxCount texts stays for
                        // stillTime; the next pass sets one more, which stopScroll clears and
                        // hides at once. With an empty list the count never grows and the loop
                        // reposts forever.
                        if (shownCount <= maxCount) {
                            handler.sendEmptyMessageDelayed(0, stillTime);
                        } else {
                            stopScroll();
                            shownCount = 0;
                            setVisibility(View.GONE);
                        }
                    }
                }
            };
        }
    }

    public VertScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<String>();
        textList.add(warnText1);
        textList.add(warnText2);
        setVisibility(View.GONE);
    }

    /**
     * 设置滚动文本
     *
     * @param textList 滚动的内容列表
     */
    public void setTextList(List<String> textList) {
        // Entries are copied into the view's own list, so later changes to the caller's list do
        // not show. shownCount is not reset here.
        this.textList.clear();
        this.textList.addAll(textList);
        currentIndex = 0;
    }

    public void setRepeatCount(int repeatCount) {
        if (null != textList) {
            // maxCount is computed from the list size at call time, so this belongs after
            // setTextList: two texts with repeatCount 3 give 6. Until this is called maxCount is
            // Integer.MAX_VALUE, which every count satisfies, so scrolling goes on without end.
            maxCount = textList.size() * repeatCount;
        } else {
            maxCount = repeatCount;
        }
        this.repeatCount = repeatCount;
    }

    /**
     * 关闭滚动控件，一般在不需要显示时调用
     */
    public void stopScroll() {
        this.shownCount = 0;
        setVisibility(View.GONE);
        currentIndex = 0;
        setText("");
        // The handler exists only after setTextStillTime; before that there is nothing to cancel.
        if (null != handler) {
            handler.removeMessages(0);
        }
    }

    /**
     * 创建控件所需要的view
     */
    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(textSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((null != itemClickListener) && textList.size() > 0 && currentIndex > 0) {
                    // currentIndex was advanced after the text was set, so the shown text is at
                    // currentIndex - 1. With two texts and currentIndex 3, that is index 0. Clicks
                    // before any text or after stopScroll report nothing.
                    itemClickListener.onItemClick((currentIndex - 1) % textList.size());
                }
            }
        });
        return t;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach removes the queued message, so the loop does not keep running for a
        // view that has left the window.
        stopScroll();
    }

    private ItemClickListener itemClickListener;

    /**
     * 点击滚动条目事件监听
     */
    public interface ItemClickListener {
        void onItemClick(int index);
    }

    /**
     * 设置列表的事件监听
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
