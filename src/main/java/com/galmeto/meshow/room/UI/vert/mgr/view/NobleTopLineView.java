/*
 * Shows a horizontal, paged strip of member avatars followed by one extra entry for the noble
 * mall, with clicks passed to the NobleMallListener. init must run first: it builds the adapter
 * and layout and routes both the scroll-driven load-more callback and a reusable Runnable into the
 * same loadMore. appendData hands over the current member list and total count, then disables
 * load-more, schedules a loadMore one second later while few members are held, or cancels a
 * pending one. loadMore asks the listener for the next range of at most ten members.
 */
package com.galmeto.meshow.room.UI.vert.mgr.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

import java.util.ArrayList;

public class NobleTopLineView extends IRecyclerView {
    private static final String TAG = "NobleTopLineView";

    private NobleAdapter adapter;

    private ChatPanelManager.NobleMallListener listener;

    private Context context;

    /**
     * Kept as one instance so the handler can remove a pending call; loadMoreAttempts counts every
     * loadMore call, scrolled or timed, and only reset sets it back to zero.
     */
    private Runnable loadMoreTask;
    private Handler handler;
    private int loadMoreAttempts;

    public NobleTopLineView(Context context) {
        super(context);
        this.context = context;
    }

    public NobleTopLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NobleTopLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void init(ChatPanelManager.NobleMallListener listener, Handler handler) {
        this.listener = listener;
        // The handler belongs to the caller; if it is null, no timed load is ever scheduled or
        // cancelled.
        this.handler = handler;

        loadMoreTask = new Runnable() {
            @Override
            public void run() {
                loadMore();
            }
        };
        DefaultItemAnimator animator = new DefaultItemAnimator();
        this.setItemAnimator(animator);

        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                NobleTopLineView.this.loadMore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        adapter = new NobleAdapter(context, this.listener);
        this.setAdapter(adapter);
    }

    private void loadMore() {
        if (handler != null) {
            // Cancelling first means a scroll-triggered call and an already queued timed call do
            // not both request the same range.
            handler.removeCallbacks(loadMoreTask);
        }
        loadMoreAttempts++;
        if (listener != null && adapter != null) {
            int alreadyGet = adapter.getMemberCount();
            int left = adapter.getTotalCount() - alreadyGet;
            if (left > 0) {
                // Example: total 23 with 10 held gives left 13 and a request for 10 to 20; with 20
                // held, left is 3 and the request is 20 to 23.
                int getCount = left > 10 ? 10 : left;//最多一次取10个
                Logger.log(TAG, "[adapter getview] add loadMore task:" + alreadyGet + "->" + (alreadyGet + getCount));
                listener.requestMembers(alreadyGet, alreadyGet + getCount);
            } else {
                Logger.warn(TAG, "[adapter getview] TYPE_LOADMORE but totalMemberCount = " + adapter.getTotalCount() + ",gettedCount = " + alreadyGet);
            }
        } else {
            Logger.log(TAG, "[adapter getview] add loadMore task: object null");
        }
    }

    public void appendData(ArrayList<UserInfo> mMembers, int memberCount) {
        if (adapter != null) {
            // The adapter takes this list as its whole content, so its size is what
            // getMemberCount, and with it the start of the next request, is based on.
            adapter.setData(mMembers, memberCount);
            if (adapter.getTotalCount() > adapter.getMemberCount()) {
                setLoadMoreEnabled(true);
                // Example: with 30 total and 4 held, loadMore runs after one second and attempts
                // becomes 1; if the reply still holds fewer than 10, one more timed call runs, and
                // once attempts reaches 2 no more are scheduled.
                if (adapter.getMemberCount() < 10) {
                    //保护第一页加载，加载超过10个
                    //任务延迟1秒加载
                    if (loadMoreAttempts < 2) {//如果发起2次以上第一页加载，立即放弃加载
                        if (handler != null) {
                            handler.removeCallbacks(loadMoreTask);
                            handler.postDelayed(loadMoreTask, 1000);
                        }
                    }
                } else {
                    // With ten or more held, a pending timed load is dropped and further pages
                    // come only from scrolling.
                    if (handler != null) {
                        handler.removeCallbacks(loadMoreTask);
                    }
                }
            } else {
                setLoadMoreEnabled(false);
            }
        }
    }

    /**
     * Clears only the retry state; the adapter's data and total stay as they were.
     */
    public void reset() {
        loadMoreAttempts = 0;
        if (handler != null) {
            handler.removeCallbacks(loadMoreTask);
        }
    }

    /**
     * Holds the member list it is given and the total reported with it; getMemberCount and
     * getTotalCount drive the paging choices in loadMore and appendData.
     */
    public static class NobleAdapter extends RecyclerView.Adapter {

        private final ChatPanelManager.NobleMallListener listener;
        private ArrayList<UserInfo> members;
        private final Context context;
        private int totalCount;

        public NobleAdapter(Context context, ChatPanelManager.NobleMallListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public void setData(ArrayList<UserInfo> mMembers, int memberCount) {
            this.members = mMembers;
            this.totalCount = memberCount;
            notifyDataSetChanged();
        }

        @Override
        public NobleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NobleViewHolder(LayoutInflater.from(context).inflate(R.layout.kk_room_noble_top_line_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            NobleViewHolder holder = (NobleViewHolder) viewHolder;
            // Any position at or past the end of the list binds with user null and becomes the
            // mall entry; getItemCount makes exactly one such position.
            final UserInfo user = members != null && position < members.size() ? members.get(position) : null;
            // Stealth members get a fixed head image, with no avatar load and no content
            // description.
            if (user != null && user.isStealth()) {
                holder.avatar.setImageResource(R.drawable.kk_room_stealth_head);
            } else {
                // Gender 1 or a null user picks the men default and anything else the women
                // default; it is only the placeholder while the avatar loads.
                int defaulHead = user == null || user.getGender() == 1 ? R.drawable.kk_head_avatar_men : R.drawable.kk_head_avatar_women;
                if (user != null) {
                    GlideApp.with(context.getApplicationContext())
                            .asBitmap()
                            .load(user.getAvatarUrl())
                            .placeholder(defaulHead)
                            .override(AppUtils.dpToPx(34f), AppUtils.dpToPx(34f))
                            .into(holder.avatar);
                    holder.avatar.setContentDescription(user.getNickname());
                } else {
                    holder.avatar.setImageResource(R.drawable.kk_room_topline_noble_btn_selector);
                    holder.avatar.setContentDescription(AppUtils.getStringRes(R.string.kk_des_nobel_mall));
                }
            }
            UserMedal medal = user == null ? null : UserMedal.findByLevel(user.getMedals(), 2);
            String medalIcon = medal == null ? null : medal.getIcon();
            // A non-empty icon means medal was found, so getName is never reached on a null medal;
            // the mall entry shows no badge because its medal is null.
            if (!TextUtils.isEmpty(medalIcon) && !TextUtils.isEmpty(medal.getName()) && medal.getPosition() == 1) {
                holder.nobleIcon.setVisibility(View.VISIBLE);
                GlideApp.with(context.getApplicationContext())
                        .asBitmap()
                        .load(medalIcon)
                        .placeholder(R.drawable.rank_0_n)
                        .override((int) (17 * StoragePaths.density), (int) (17 * StoragePaths.density))
                        .into(holder.nobleIcon);
            } else {
                holder.nobleIcon.setVisibility(View.GONE);
            }
            // A fresh listener is set on each bind and captures this position's user, so a
            // recycled holder clicks through to the item it now shows.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (user == null) {
                            listener.onNobleMallClick();
                        } else {
                            listener.onMemberClick(user);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Never less than 1, since the mall entry is counted even when there are no members.
            return members != null ? 1 + members.size() : 1;
        }

        public int getMemberCount() {
            return members == null ? 0 : members.size();
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    public static class NobleViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView avatar, nobleIcon;
        public NobleViewHolder(View rootView) {
            super(rootView);
            root = rootView.findViewById(R.id.root);
            avatar = (ImageView) rootView.findViewById(R.id.avatar);
            nobleIcon = (ImageView) rootView.findViewById(R.id.noble_icon);
        }

    }

}
