/*
 * A popup that lists image directories in a vertical RecyclerView as wide as the screen, and
 * forwards the tapped row's position to an OnImageSelect listener. The adapter is given the same
 * directory list passed to the constructor, so the position sent by onSelect indexes that list.
 */
package com.zalmelio.connotations.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.publish.adapter.SelectImagePopupwindowAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.base.BasePopupWindow;
import com.zalmelio.connotations.databinding.ImagePopupwindowBinding;

import java.util.List;

public class SelectImagePopupwindow extends BasePopupWindow<ImagePopupwindowBinding> implements SelectImagePopupwindowAdapter.OnPopupWindowItemClick {

    private List<SingleImageDirectories> directories;
    private SelectImagePopupwindowAdapter adapter;
    private OnImageSelect listener;

    public void setListener(OnImageSelect listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.image_popupwindow;
    }

    public SelectImagePopupwindow(Context context, List<SingleImageDirectories> directories) {
        super(context);
        this.directories = directories;
        // The adapter reports taps back to this popup, which relays them in onItemClick.
        adapter = new SelectImagePopupwindowAdapter(context, this.directories);
        adapter.setListener(this);
        popupWindowBinding.recycler.setLayoutManager(new LinearLayoutManager(context));
        popupWindowBinding.recycler.setHasFixedSize(true);
        popupWindowBinding.recycler.setAdapter(adapter);
    }

    @Override
    protected void initSetting() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Width is taken from the default display's metrics in pixels, so the popup spans the full
        // screen width.
        setWidth(outMetrics.widthPixels);
    }

    public interface OnImageSelect {
        void onSelect(int position);
    }

    /**
     * The listener has no null check here, so setListener must be called before any row can be
     * tapped.
     */
    @Override
    public void onItemClick(int position) {
        listener.onSelect(position);
    }
}
