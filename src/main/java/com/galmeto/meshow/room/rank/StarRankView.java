/*
 * Shows a weekly star ranking for a room in a popable panel whose view is built the first time it
 * is asked for. getView inflates the layout, wires the views, creates the handler and then
 * requests the list; the handler has to exist before requestStarRank runs, because the no-network
 * path sends through it. A response fills the view's own copy of the list and hands it to
 * RankStarAdapter, or shows a none-found text that differs for push rooms. RankHandler switches
 * the loading, content and error states, handles messages in dispatchMessage and holds the view
 * weakly. updateRoom and setRoomId reuse the same view for another room by clearing the list and
 * requesting again.
 */
package com.galmeto.meshow.room.rank;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.popup.RoomPopable;
import com.galmeto.kkcommon.room.BaseKKRoom;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.StarRankItem;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.sns.httpparser.StarListParser;
import com.galmeto.meshow.room.sns.request.LongIntRequest;
import com.galmeto.meshow.room.util.RoomExitHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StarRankView implements RoomPopable {
    private static final String TAG = "k";
    private Context context;
    private long roomId;
    /**
     * Chooses which text appears when a room has no ranking.
     */
    private boolean isPush;

    private View rootView;

    private ListView starListView;
    private ArrayList<StarRankItem> starList;
    private RankStarAdapter starAdapter;
    private ChatPanelManager.RoomCloseListener listener;

    private View loadingView;
    private RankHandler handler;
    private TextView loadingInfo;
    private KKLoadingDialog loadingDialog;

    public StarRankView(Context ctx, RoomInfo info, boolean isPush) {
        this.context = ctx;
        this.roomId = info.getRoomId();
        this.isPush = isPush;
    }

    @Override
    public View getView() {
        // The view is built once, and later calls return the same root without sending a new
        // request.
        if (rootView != null) {
            return rootView;
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.kk_room_star_rank, null);
            initViews();
            // Has to be created before requestStarRank, because its no-network branch dispatches
            // through the handler.
            handler = new RankHandler(this);
            requestStarRank();
            return rootView;
        }
    }

    @Override
    public int getRequestedWidth() {
        return 0;
    }

    @Override
    public int getRequestedHeight() {
        return -1;
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    @Override
    public int getGravity() {
        return -1;
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public Drawable getBackground() {
        return new BitmapDrawable();
    }

    @Override
    public void onShow() {

    }

    public void onHide() {

    }

    public void setListener(ChatPanelManager.RoomCloseListener listener) {
        this.listener = listener;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;

        // A null list means the view was never built, so only the id is stored, and the first
        // getView loads that room.
        if (starList != null) {
            starList.clear();
            // The old rows are cleared and shown as empty before the request for the new room is
            // sent.
            starAdapter.notifyDataSetChanged();

            requestStarRank();
        }
    }

    /**
     * 更新房间信息
     */
    public void updateRoom(long roomId) {
        this.roomId = roomId;
        // A negative id hides the panel instead of loading, although the id is still stored.
        if (this.roomId < 0) {
            if (rootView != null)
                rootView.setVisibility(View.GONE);
        } else {
            if (rootView == null) {
                // Building the view for the first time also sends the first request.
                getView();
            } else {
                rootView.setVisibility(View.VISIBLE);
                setRoomId(roomId);
            }

        }
    }

    private void initViews() {
        ((TextView) rootView.findViewById(R.id.kk_title_text)).setText(context.getString(R.string.kk_room_week_start_rank_str));
        ImageView leftButton = (ImageView) rootView.findViewById(R.id.left_bt);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClose();
            }
        });

        // A negative room id is rejected by a throw before any list state is created, so getView
        // must only be reached with an id of zero or more.
        if (roomId < 0)
            throw new NullPointerException();

        starList = new ArrayList<>();
        starListView = (ListView) rootView.findViewById(R.id.room_star_list);
        starAdapter = new RankStarAdapter(context);
        starListView.setAdapter(starAdapter);

        // loading
        loadingView = rootView.findViewById(R.id.loading_view);
        // The loading area starts visible, and message 2 swaps it for the list only when a
        // non-empty response arrives.
        loadingView.setVisibility(View.VISIBLE);
        loadingInfo = (TextView) loadingView.findViewById(R.id.loading_info);
    }

    /**
     * 获取明星列表
     */
    private void requestStarRank() {
        // A network type of 0 or less skips the request and shows the retry text straight away.
        if (AppUtils.getNetworkType(context) <= 0) {
            showErrorMessage(R.string.kk_error_no_network);
        } else {
            //Loading
            if (handler != null)
                handler.sendEmptyMessage(1);

            // The request type defaults to 1 and is replaced by the room's own type when the
            // context is a BaseKKRoom.
            int reqtype = 1;
            if (context instanceof BaseKKRoom)
                reqtype = ((BaseKKRoom) context).getRoomType();

            Logger.info("jdoe", "get star = req" + roomId);
            TaskManager.getInstance().addTask(new LongIntRequest(context, roomId, reqtype, new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse baseResponse) throws Exception {
                    StarListParser parser = (StarListParser) baseResponse;
                    handleStarList(parser);
                }

                public void handleStarList(StarListParser parser) throws Exception {
                    ArrayList<StarRankItem> pList = parser.starList;
                    Logger.info("jdoe", "get star = " + (pList != null ? pList.size() : 0));
                    if (pList != null && pList.size() > 0) {
                        //Change to contentView
                        handler.sendEmptyMessage(2);
                        dismissLoading();

                        // The items are copied into the view's own list, which is the one given to
                        // the adapter, so clearing pList afterwards does not empty the shown rows.
                        starList.clear();
                        starList.addAll(pList);

                        starAdapter.setData(starList, true);
                        starAdapter.notifyDataSetChanged();

                        pList.clear();
                    } else {
                        // A missing or empty list hides the list view and shows the none-found
                        // text in its place.
                        starListView.setVisibility(View.GONE);
                        dismissLoading();
                        loadingInfo.setVisibility(View.VISIBLE);

                        if (isPush) {
                            loadingInfo.setText(R.string.kk_room_push_week_start_rank_none);
                        } else {
                            loadingInfo.setText(R.string.kk_room_week_start_rank_none);
                        }

                    }

                }
            }));
        }
    }

    private void showErrorMessage(int resId) {
        // dispatchMessage is called directly, so the error state is drawn at once on the calling
        // thread instead of being queued; arg1 holds the error text resource.
        Message m = handler.obtainMessage(3);
        m.what = 3;
        m.arg1 = resId;
        handler.dispatchMessage(m);
    }

    public void showLoading(int resId) {
        // Any dialog already showing is dismissed and a new one is created, so each load gets its
        // own dialog.
        dismissLoading();
        loadingDialog = new KKLoadingDialog(context);
        if (resId == 0) {
            loadingDialog.setMessage(context.getString(R.string.kk_loading));
        } else {
            loadingDialog.setMessage(context.getString(resId));
        }

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Overrides dispatchMessage, so both posted and directly dispatched messages are handled here:
     * code 1 shows the loading dialog, 2 shows the list and 3 shows the error with a retry prompt.
     */
    private static class RankHandler extends Handler {
        private WeakReference<StarRankView> owner;

        public RankHandler(StarRankView owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void dispatchMessage(Message msg) {
            StarRankView rank = owner.get();
            // If the view has already been collected, the message is dropped.
            if (rank == null) {
                return;
            }
            final StarRankView starRankView = rank;
            switch (msg.what) {
                case 1:
                    starRankView.showLoading(0);
                    break;
                case 2:
                    starRankView.starListView.setVisibility(View.VISIBLE);
                    starRankView.loadingInfo.setVisibility(View.GONE);
                    break;
                case 3:
                    starRankView.starListView.setVisibility(View.GONE);
                    starRankView.loadingView.setVisibility(View.VISIBLE);
                    starRankView.loadingInfo.setVisibility(View.VISIBLE);
                    String star_rank = starRankView.context.getString(R.string.kk_please_retry);
                    // The text is the error message with the retry prompt appended, so only the
                    // tail of the string is made clickable below.
                    SpannableString ss = new SpannableString(starRankView.context.getString(msg.arg1) + star_rank);
                    final int length = ss.length();

                    Logger.debug(TAG, "length=" + length);
                    // tapping the retry text reloads the list
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Logger.debug(TAG, "txt onClick");
                            starRankView.requestStarRank();
                        }
                    }, RoomExitHelper.adjustPositionForLocale(starRankView.context, ss.length()), ss.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    starRankView.loadingInfo.setText(ss);
                    // LinkMovementMethod is needed for the span to receive clicks.
                    starRankView.loadingInfo.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                default:
                    // Unknown codes are only logged.
                    Logger.error(TAG, "undefine msg type->" + msg.what);
                    break;
            }
        }
    }


}
