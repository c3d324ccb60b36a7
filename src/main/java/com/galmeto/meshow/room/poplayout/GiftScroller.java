package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.room.gift.GiftCategory;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The gift panel's row of category tabs. A tap picks a category unless the scroll lock holds.
 */
public class GiftScroller extends HorizontalScrollView {

    /** Says whether the tabs may change now. */
    public interface ScrollLock {
        boolean isLocked();
    }

    /** Told when a gift is chosen and when several receivers (their roles) are chosen at once. */
    public interface SelectListener {
        void onRolesSelected(ArrayList<Integer> roles);

        void onGiftSelected();
    }

    /** Told when a tab is picked, with its index. */
    public interface TabListener {
        void onTabSelected(int index);
    }

    private final LinearLayout tabs;
    private ScrollLock scrollLock;
    private TabListener tabListener;

    public GiftScroller(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs);
    }

    public void setScrollLock(ScrollLock scrollLock) {
        this.scrollLock = scrollLock;
    }

    public void setTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    /** One tab per category; the selected tab is drawn bright. */
    public void setCategories(Collection<GiftCategory> categories, int selected) {
        tabs.removeAllViews();
        if (categories == null) {
            return;
        }
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        int i = 0;
        for (GiftCategory category : categories) {
            final int index = i++;
            TextView tab = new TextView(getContext());
            tab.setText(category.getName());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setTextColor(index == selected ? Color.rgb(0xFE, 0xAB, 0x14) : Color.LTGRAY);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scrollLock != null && scrollLock.isLocked()) {
                        return;
                    }
                    if (tabListener != null) {
                        tabListener.onTabSelected(index);
                    }
                }
            });
            tabs.addView(tab);
        }
    }
}
