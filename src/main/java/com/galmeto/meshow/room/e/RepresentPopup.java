/*
 * Shows a popup with a ranked list of users for one user id, plus the viewer's own entry when the
 * viewer is logged in. loadData checks the network, posts a loading message and queues a
 * RepresentRequest. The logged-in variant passes the viewer's id, and its callback also reads the
 * viewer's own record; the visitor variant only fills the list. Visible state changes go through
 * PopupHandler messages, which hold the popup weakly so a queued message does nothing once the
 * popup is gone. RepresentAdapter renders the rows and hands row clicks to the room listener, and
 * attach and detach switch the popup's animation style on and off.
 */
package com.galmeto.meshow.room.e;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.kkcommon.widget.RoundAngleImageView;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventListener;
import com.galmeto.meshow.room.poplayout.PopupLayout;
import com.galmeto.meshow.room.sns.httpparser.RepresentParser;
import com.galmeto.meshow.room.sns.request.RepresentRequest;
import com.galmeto.meshow.room.util.RoomExitHelper;
import com.galmeto.meshow.struct.RepresentUser;

import java.lang.ref.WeakReference;
import java.util.List;

public class RepresentPopup extends PopupLayout implements RoomEventListener.PageListener {
    /**
     * Id whose list is requested; it is set only by the public constructor.
     */
    private long userId;
    private Context context;
    private ListView listView;
    private RepresentAdapter adapter;
    private List<RepresentUser> representList;
    /**
     * The viewer's own record from the last logged-in response; addSelfView reads it after message
     * 5.
     */
    private RepresentUser selfUser;
    private TextView emptyView;
    private FrameLayout selfContainer;
    /**
     * Created last in the public constructor; the protected constructor leaves it null, and then
     * loadData returns without doing anything.
     */
    private PopupHandler handler;
    private ChatPanelManager.RankClickListener roomListener;
    public KKLoadingDialog loadingDialog;
    private int viewWidth;

    private void initLayout() {

    }

    /**
     * Message codes: 1 shows the error text in arg1, 2 starts loading, 3 shows the empty state, 4 hides it once data is present, 5
     * shows the user's own entry, 6 enables the slide-in animation.
     */
    private static class PopupHandler extends Handler {
        private WeakReference<RepresentPopup> popup;

        PopupHandler(RepresentPopup popup) {
            this.popup = new WeakReference<>(popup);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the popup be collected while messages are still pending; if
            // it is gone, the message is dropped.
            RepresentPopup representPopup = popup.get();
            if (representPopup == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // arg1 carries a string resource id, which Toast.makeText resolves itself.
                    Toast.makeText(representPopup.context, msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    representPopup.emptyView.setVisibility(View.GONE);
                    representPopup.showLoading(0);
                    break;
                case 3:
                    representPopup.emptyView.setVisibility(View.VISIBLE);
                    // An empty result also hides the own-entry container; onRepresentLoaded posts
                    // 5 before 3, so for a logged-in viewer with an empty list only the empty text
                    // stays visible.
                    representPopup.selfContainer.setVisibility(View.GONE);
                    representPopup.dismissLoading();
                    break;
                case 4:
                    representPopup.emptyView.setVisibility(View.GONE);
                    representPopup.dismissLoading();
                    break;
                case 5:
                    representPopup.selfContainer.setVisibility(View.VISIBLE);
                    representPopup.addSelfView();
                    break;
                case 6:
                    // The slide-in style is set only after the popup is already showing, and
                    // update applies it; onAttach schedules this.
                    representPopup.setAnimationStyle(R.style.AnimationRightFade);
                    representPopup.update();
                    break;
            }
        }
    }

    private void addSelfView() {
        View selfView;
        // A viewer with any fans or shares gets the detailed layout with counts and rank; a viewer
        // with neither gets the short layout with only the name and the avatar.
        if (selfUser.fansCount != 0 || selfUser.shareCount != 0) {
            selfView = LayoutInflater.from(context).inflate(R.layout.kk_represent_self_layout_x, null);
            RoundAngleImageView avatar = (RoundAngleImageView) selfView.findViewById(R.id.avatar);
            TextView name = (TextView) selfView.findViewById(R.id.name);
            TextView absorbFansCount = (TextView) selfView.findViewById(R.id.absorb_fans_count);
            TextView shareCount = (TextView) selfView.findViewById(R.id.share_count);
            ImageView anchorIdx = (ImageView) selfView.findViewById(R.id.anchor_idx);
            TextView watchNum = (TextView) selfView.findViewById(R.id.watch_num);
            TextView txtAnchor = (TextView) selfView.findViewById(R.id.txt_anchor);
            int imgId;
            if (selfUser.gender == 1) {
                imgId = ResourceUtil.getDrawableId("kk_head_avatar_men");
            } else {
                imgId = ResourceUtil.getDrawableId("kk_head_avatar_women");
            }
            if (selfUser.portrait != null) {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(selfUser.portrait)
                        .placeholder(imgId)
                        .into(avatar);
            } else {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(Integer.valueOf(imgId))
                        .into(avatar);
            }
            name.setText(selfUser.nickname);

            // The rank is one-based, but the drawable lookup takes the zero-based list position,
            // so rank 1 looks up position 0.
            int rankImg = RoomExitHelper.getTopRankDrawable(selfUser.rank - 1);
            // A watch count of zero shows the viewer as not listed, whatever the rank.
            if (selfUser.watchNum != 0) {
                if (rankImg != -1) {
                    // Ranks 1 and 2 show the rank image; from rank 3 on the number is shown as
                    // text, so rank 5 displays "5".
                    if (selfUser.rank < 3) {
                        anchorIdx.setVisibility(View.VISIBLE);
                        anchorIdx.setImageResource(rankImg);
                        txtAnchor.setText("");
                    } else {
                        anchorIdx.setVisibility(View.GONE);
                        txtAnchor.setText(String.valueOf(selfUser.rank));
                    }
                }
            } else {
                anchorIdx.setVisibility(View.GONE);
                txtAnchor.setText(R.string.kk_not_listed);
            }


            absorbFansCount.setText(context.getResources().getString(R.string.kk_absorb_fans_count) + selfUser.fansCount + context.getResources().getString(R.string.kk_person));
            shareCount.setText(context.getResources().getString(R.string.kk_share_count) + selfUser.shareCount + context.getResources().getString(R.string.kk_time));
            watchNum.setText(String.valueOf(selfUser.watchNum));
        } else {
            selfView = LayoutInflater.from(context).inflate(R.layout.kk_represent_self_layout_y, null);
            RoundAngleImageView avatar = (RoundAngleImageView) selfView.findViewById(R.id.avatar);
            TextView name = (TextView) selfView.findViewById(R.id.name);
            name.setText(selfUser.nickname);
            int imgId;
            if (selfUser.gender == 1) {
                imgId = ResourceUtil.getDrawableId("kk_head_avatar_men");
            } else {
                imgId = ResourceUtil.getDrawableId("kk_head_avatar_women");
            }
            if (selfUser.portrait != null) {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(selfUser.portrait)
                        .placeholder(imgId)
                        .into(avatar);
            } else {
                GlideApp.with(context.getApplicationContext()).asBitmap().load(Integer.valueOf(imgId))
                        .into(avatar);
            }
        }

        // The chosen layout is appended to the container each time this method runs.
        selfContainer.addView(selfView);
    }

    @Override
    public void onAttached(View contentView) {
        super.onAttached(contentView);
        // Loading starts as soon as the content view is attached, and the width is read afterwards
        // into viewWidth.
        loadData();
        viewWidth = contentView.getWidth();
        initLayout();
    }

    /**
     * 获取天团榜数据
     */
    public void loadData() {
        // Without a handler no state messages can be posted, so nothing is loaded.
        if (handler == null)
            return;


        // A network type of 0 counts as no connection: the error toast is posted and no request is
        // made.
        if (AppUtils.getNetworkType(context) == 0) {
            Message m = handler.obtainMessage(1);
            m.arg1 = R.string.kk_error_no_network;
            if (handler != null)
                handler.sendMessage(m);
            return;
        }

        // Message 2 hides the empty text and shows the loading dialog before the request is
        // queued.
        handler.sendEmptyMessage(2);
        // Logged-in users send their own id and are answered through onRepresentLoaded, which also
        // fills the own-entry view; visitors get the plain list through onListLoaded.
        if (!SettingCache.getInstance().isVisitor()) {
            TaskManager.getInstance().addTask(new RepresentRequest(context, userId, SettingCache.getInstance().getUserId(),
                    this::onRepresentLoaded));
        } else {
            TaskManager.getInstance().addTask(new RepresentRequest(context, userId, this::onListLoaded));
        }
    }

    private void onRepresentLoaded(RepresentParser parser) throws Exception {
        representList = parser.getRepresentList();
        this.selfUser = parser.selfInfo;
        if (selfUser != null) {
            // Message 5 is posted before the list check, so the own entry is added whether or not
            // the list has rows.
            handler.sendEmptyMessage(5);
        }
        if (representList != null && representList.size() > 0) {
            handler.sendEmptyMessage(4);
            // The list is passed to the adapter only after the size check, and the view scrolls
            // back to the top after each reload.
            adapter.setItems(representList);
            listView.setSelection(0);
            adapter.setOnItemClickListener(this::onRoomSelected);
        } else {
            // Message 3 shows the empty text and dismisses the loading dialog.
            handler.sendEmptyMessage(3);
        }
    }

    private void onRoomSelected(long roomId) {
        // The id passed in is the clicked row's user id from the adapter.
        this.roomListener.onRankItemClick(roomId);
    }

    /**
     * Visitor path: the same list handling as onRepresentLoaded, but with no own entry.
     */
    private void onListLoaded(RepresentParser parser) throws Exception {
        representList = parser.getRepresentList();
        if (representList != null && representList.size() > 0) {
            handler.sendEmptyMessage(4);
            adapter.setItems(representList);
            listView.setSelection(0);
            adapter.setOnItemClickListener(this::onUserSelected);
        } else {
            handler.sendEmptyMessage(3);
        }
    }

    private void onUserSelected(long userId) {
        this.roomListener.onRankItemClick(userId);
    }

    @Override
    public void onAttach() {
        if (handler != null) {
            // Any pending message 6 is removed first, so repeated attaches leave a single
            // animation change 400 ms after the latest attach.
            handler.removeMessages(6);
            handler.sendEmptyMessageDelayed(6, 400L);
        }
    }

    @Override
    public void onDetach() {
        // Style 0 clears the animation, and update applies it on detach.
        this.setAnimationStyle(0);
        update();
    }

    /**
     * 显示Loading
     */
    public void showLoading(int resId) {
        // The dialog is created on first use and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = new KKLoadingDialog(context);
        }
        // A resId of 0 selects the default loading text; any other value is used as the message
        // resource.
        if (resId == 0) {
            loadingDialog.setMessage(context.getString(R.string.kk_loading));
        } else {
            loadingDialog.setMessage(context.getString(resId));
        }

        loadingDialog.setCanceledOnTouchOutside(false);
        // The back key can cancel the dialog, but a touch outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected RepresentPopup() {
        // Builds a popup with no content view, and its fields and handler stay unset.
        super(null);
    }

    /** The represent list of the user (an anchor), with the asking user's own entry. */
    public RepresentPopup(Context context, long userId, ChatPanelManager.RankClickListener roomListener) {
        // Inflates the list layout as the popup content, looks up its views and attaches a fresh
        // adapter, and only then creates the handler.
        super(LayoutInflater.from(context).inflate(R.layout.kk_room_represent_list, null));
        this.context = context;
        this.userId = userId;
        this.roomListener = roomListener;
        listView = (ListView) getContentView().findViewById(R.id.represent_list);
        emptyView = (TextView) getContentView().findViewById(R.id.empty);
        selfContainer = (FrameLayout) getContentView().findViewById(R.id.represent_self);
        adapter = new RepresentAdapter(context);
        listView.setAdapter(adapter);
        handler = new PopupHandler(this);
    }
}
