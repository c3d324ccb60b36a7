/*
 * Lays out a four-column grid of day items inside a task view and turns a tap on any item into a
 * recharge prompt. The constructor runs setupViews, which passes the body layout and recycler to
 * subclass hooks, sets span sizes and gap decoration, and creates the adapter. Later, updateSignIn
 * and updateGoldList push sign-in progress and task status into that adapter. The panel registers
 * with ResponseDispatcher while its fields initialize and drops that registration in onDestroy or
 * onResume, whichever runs first.
 */
package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.struct.IdPage;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.meshow.R;

import java.util.List;

/**
 * 金币Panel
 */
public abstract class GoldPayPanel extends BaseTaskView implements ResponseCallback {

    private LinearLayout bodyLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private SignInRecyclerAdapter adapter;
    private OnDayClickListener listener;
    private String requestKey = ResponseDispatcher.getInstance().addCallback(this);

    public GoldPayPanel(Context context, View view) {
        super(context, view);
        setupViews();
    }

    /**
     * Runs from the constructor, so the subclass hooks onBodyReady, onRecyclerReady and
     * createAdapter execute before the subclass's own field initializers and must not depend on
     * those fields.
     */
    protected void setupViews() {
        bodyLayout = (LinearLayout) findView(R.id.body_ll);
        onBodyReady(bodyLayout);

        recyclerView = (RecyclerView) findView(R.id.pay_recycler_view);
        onRecyclerReady(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // setSpanSizeLookup，作用是获取指定item占的规格格数，默认只占一格
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With four spans, position 0 fills a whole row, the last item takes half a row
                // and every other item a quarter; for example, with 7 items, position 0 is its own
                // row, 1–4 fill the next row, then 5 takes one span and 6 takes two.
                if (position == 0) {
                    return 4;
                } else if (adapter != null && position == adapter.getItemCount() - 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        // 画分割线
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                // Five equal gaps surround four 76dp cells; for example, on a 1080px screen where
                // 76dp is 228px, (1080 − 912) / 5 gives 33px per gap.
                final int offset = (StoragePaths.screenWidth - AppUtils.dpToPx(76.0F) * 4) / 5;
                if (position == 0) {
                    outRect.left = offset;
                    outRect.right = offset;
                } else {
                    // Shifting by one skips the full-width first item, so positions 1, 5, 9… start
                    // a row and also get a left gap, while the others get only a right gap,
                    // leaving one gap between neighbours.
                    final int temp = position - 1;
                    if (temp % 4 == 0) { //第一列
                        outRect.left = offset;
                        outRect.right = offset;
                    } else {//其他
                        outRect.left = 0;
                        outRect.right = offset;
                    }
                }
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                // Fills the whole recycler canvas with the subclass colour beneath the items,
                // because decorations draw before the children.
                canvas.drawColor(getBackgroundColor());
            }
        });
        adapter = createAdapter();
        // Every task tap from the adapter ends in the recharge prompt through onDayClicked.
        adapter.setTaskClickListener((taskId, indexDay) -> onDayClicked(taskId, indexDay));
        // When this runs from the constructor, listener is still null; setListener forwards it to
        // the adapter once it is set.
        if (listener != null) {
            adapter.setDayClickListener(listener);
        }
        recyclerView.setAdapter(adapter);
    }

    private void onDayClicked(final long id, final int index) {
        showTakeGoldDialog(context);
    }

    /**
     * Static, so it needs only a Context; confirming runs goToRecharge, and no action is attached
     * to cancel.
     */
    public static void showTakeGoldDialog(Context context) {
        new MessageDialog.Builder(context).setMessage(context.getString(R.string.kk_pay_one_can_take_gold))
                .setCancelButton(context.getString(R.string.kk_cancel))
                .setOkButton(context.getString(R.string.kk_charge_immediately), (dialog) -> goToRecharge(context, dialog)).create().show();
    }

    private static void goToRecharge(Context context, MessageDialog dialog) {
        UserManager.getInstance().reportEvent("632");
        AppUtils.openPaymentMethods(context);
        // Records in the shared ActivityStack extras that the user came through the recharge flow,
        // for whichever screen reads that key.
        ActivityStack.getInstance().putExtra("key_from_recharge_page", true);
    }

    @Override
    public void onResponse(BaseResponse response) {
    }

    public void updateSignIn(IdPage idPage) {
        if (idPage != null) {
            if (adapter != null) {
                adapter.setSignInInfo(idPage);
            }

            // Scrolls only when pageSize − 1 is a valid index into idList; for example, pageSize 3
            // with 7 ids puts position 2 at the top, while pageSize 0 or 8 leaves the scroll
            // unchanged.
            if (recyclerView != null && idPage.idList != null && idPage.pageSize - 1 >= 0 && idPage.pageSize - 1 < idPage.idList.size()) {
                if (gridLayoutManager != null) {
                    gridLayoutManager.scrollToPositionWithOffset(idPage.pageSize - 1, 0);
                }
            }
        }
    }

    public void updateGoldList(List<PriorityItem> tasks) {
        // Null or empty lists are ignored, so the adapter keeps its current statuses.
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        if (adapter != null) {
            adapter.updateTaskStatus(tasks);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shared with onResume: whichever runs first removes the callback and clears the key, so
        // the other becomes a no-op and the panel never registers again.
        if (requestKey != null) {
            ResponseDispatcher.getInstance().removeCallback(requestKey);
            requestKey = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (requestKey != null) {
            ResponseDispatcher.getInstance().removeCallback(requestKey);
            requestKey = null;
        }
    }

    /**
     * Stores the listener and forwards it immediately if the adapter exists, which covers a
     * listener set after construction.
     */
    public void setListener(OnDayClickListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setDayClickListener(listener);
        }
    }

    public interface OnDayClickListener {
        void onDayClick(long id, int day);
    }

    /**
     * 创建Adapter
     */
    protected abstract SignInRecyclerAdapter createAdapter();

    protected abstract void onBodyReady(LinearLayout layout);

    protected abstract void onRecyclerReady(RecyclerView recyclerView);

    protected abstract int getBackgroundColor();
}
