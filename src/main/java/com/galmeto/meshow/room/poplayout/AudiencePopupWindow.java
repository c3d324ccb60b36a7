/*
 * Builds, in code, a white panel with two equal-width count tabs above a member list 320 dp tall.
 * It keeps that list in step with the room's audience events. Callers supply members and counts
 * through the setters or the onUser and onGuest events, and each change ends in refresh. refresh
 * redraws the tabs and rebuilds the list from members followed by tempMembers. initContent must
 * run once to attach the adapter and the paging listener. While paused, refresh draws nothing and
 * no page is requested.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.RoomListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's audience list: two tabs (0 members, 1 guests) showing their counts, and the members
 * by name. Scrolling to the end asks the loader for the next page of 10 after the last member;
 * busy is true until that page arrives in addMembers.
 */
public class AudiencePopupWindow extends PopupLayout {

    private static final int PAGE_SIZE = 10;

    public boolean busy;

    private final Context context;
    private final RoomListeners.MemberLoader memberLoader;
    private final LinearLayout root;
    private final TextView memberTab;
    private final TextView guestTab;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private final List<UserInfo> members = new ArrayList<>();
    /**
     * May be null, in which case refresh shows only members. The list is stored as given, so
     * changes its owner makes show on the next refresh.
     */
    private List<UserInfo> tempMembers;
    private RoomInfo roomInfo;
    private int memberCount;
    private int guestCount;
    private int currentPage;
    private boolean paused;

    public AudiencePopupWindow(Context context, int popupMode, boolean isVertical, RoomListeners.MemberLoader memberLoader) {
        super(new LinearLayout(context));
        this.context = context;
        this.memberLoader = memberLoader;
        root = (LinearLayout) getContentView();
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        LinearLayout tabs = new LinearLayout(context);
        memberTab = createTab(0);
        guestTab = createTab(1);
        tabs.addView(memberTab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(guestTab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        // The height is 320 dp converted by the screen density, for example 960 px at density 3.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().density * 320)));
    }

    private TextView createTab(int tab) {
        TextView view = new TextView(context);
        // The tag holds the tab index, 0 for members and 1 for guests, so the single listener from
        // setOnTabClickListener can tell the two tabs apart.
        view.setTag(tab);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff212121);
        view.setBackgroundColor(0xffeeeeee);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 10);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void initContent() {
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // A page is requested only when the last row is visible, no request is pending, at
                // least one member is held to page after, and fewer members are held than
                // memberCount. For example, with 20 of 35 members it asks for 10 after the 20th.
                // At 35 of 35 it stops asking.
                if (!busy && !paused && total > 0 && first + visible >= total && memberLoader != null
                        && !members.isEmpty() && members.size() < memberCount) {
                    busy = true;
                    currentPage++;
                    // The last held member's id is the paging cursor. busy blocks further requests
                    // until addMembers clears it.
                    memberLoader.loadMembers(members.get(members.size() - 1).getUserId(), PAGE_SIZE);
                }
            }
        });
        refresh();
    }

    public void setOnTabClickListener(View.OnClickListener listener) {
        memberTab.setOnClickListener(listener);
        guestTab.setOnClickListener(listener);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setMembers(List<UserInfo> list) {
        members.clear();
        if (list != null) {
            members.addAll(list);
        }
    }

    /** Members who came in while the list was not sorted yet; shown after the others. */
    public void setTempMembers(List<UserInfo> list) {
        tempMembers = list;
    }

    public void setMemberCount(int memberCount, int guestCount) {
        this.memberCount = memberCount;
        this.guestCount = guestCount;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    /** A page arrived: the list is the manager's whole list so far. */
    public void addMembers(List<UserInfo> list, int memberCount, int guestCount) {
        // The list replaces members rather than being appended to them, because it already holds
        // the earlier pages, so rows are not doubled.
        setMembers(list);
        setMemberCount(memberCount, guestCount);
        busy = false;
        refresh();
    }

    public void onUserIn(UserInfo user, int index, int memberCount, int guestCount, boolean stillNoSort) {
        // While the list is unsorted, the newcomer is not placed here. Its name shows only if the
        // caller adds it to tempMembers.
        if (user != null && !stillNoSort) {
            // The index is clamped to the list's range. With 20 members, index 50 appends at
            // position 20 and index -1 inserts at 0.
            members.add(Math.max(0, Math.min(index, members.size())), user);
        }
        setMemberCount(memberCount, guestCount);
        refresh();
    }

    public void onUserOut(UserInfo user, int memberCount, int guestCount, boolean stillNoSort) {
        if (user != null) {
            for (int i = 0; i < members.size(); i++) {
                // Matching is by user id, and only the first match is removed, whether or not the
                // list is sorted.
                if (members.get(i).getUserId() == user.getUserId()) {
                    members.remove(i);
                    break;
                }
            }
        }
        setMemberCount(memberCount, guestCount);
        refresh();
    }

    /**
     * Guests are not listed, so guest events change only the tab counts.
     */
    public void onGuestIn(int memberCount, int guestCount, boolean stillNoSort) {
        setMemberCount(memberCount, guestCount);
        refresh();
    }

    public void onGuestOut(int memberCount, int guestCount, boolean stillNoSort) {
        setMemberCount(memberCount, guestCount);
        refresh();
    }

    public void refresh() {
        if (paused) {
            return;
        }
        memberTab.setText(context.getString(R.string.kk_room_audience_members, memberCount));
        guestTab.setText(context.getString(R.string.kk_room_audience_guests, guestCount));
        adapter.clear();
        for (UserInfo user : members) {
            adapter.add(user.getNickname());
        }
        if (tempMembers != null) {
            for (UserInfo user : tempMembers) {
                adapter.add(user.getNickname());
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onAttach() {
        paused = false;
        refresh();
    }

    public void onDetach() {
        paused = true;
    }
}
