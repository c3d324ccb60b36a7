/*
 * Builds the room's bottom menu popup from one vertical LinearLayout that holds the inflated
 * VertMorePopScroller and a white ListView of member ids, and setMemberMode keeps exactly one of
 * the two visible. Menu items go through setItems or refreshItems into the scroller, and member
 * lists go through setMembers or updateMembers into an ArrayAdapter of user-id strings. A popup
 * host reads the PopupContent getters to build its window: aligned to the bottom, full width,
 * wrapped height, focusable and closed by an outside touch. release is passed on to the scroller.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.struct.RoomMember;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.StealthMenuManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's "more" menu at the bottom of the room: the menu pages (VertMorePopScroller), or in
 * member mode the room's members.
 */
public class RoomMenuPop implements PopupContent {

    private final PopupHost host;
    private final ChatPanelManager.MenuActionListener guard;
    private final LinearLayout view;
    private final VertMorePopScroller scroller;
    private final ListView memberList;
    private final ArrayAdapter<String> memberAdapter;
    private boolean memberMode;
    private boolean gameMode;

    public RoomMenuPop(Context context, PopupHost host, ChatPanelManager.MenuActionListener guard) {
        this.host = host;
        this.guard = guard;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        // Inflated against the LinearLayout with attachToRoot false, so the layout params come
        // from the XML while the view is added on the next line; the cast fails if the layout's
        // root is not a VertMorePopScroller.
        scroller = (VertMorePopScroller) LayoutInflater.from(context).inflate(R.layout.kk_room_pop_more_layout, view, false);
        view.addView(scroller);
        memberList = new ListView(context);
        memberList.setBackgroundColor(Color.WHITE);
        // The adapter owns its own ArrayList of id strings, so clear and add change only that list
        // and never a list a caller passes in.
        memberAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        memberList.setAdapter(memberAdapter);
        // The height is fixed at 240 dp in pixels whatever the number of members; at a density of
        // 2.0 the list is 480 px tall.
        view.addView(memberList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().density * 240)));
        // Starts in menu mode, so the member list stays GONE until setMemberMode(true).
        setMemberMode(false);
    }

    /** true shows the members, false the menu. */
    public void setMemberMode(boolean memberMode) {
        this.memberMode = memberMode;
        // GONE rather than INVISIBLE, so the hidden part takes no space and the WRAP_CONTENT popup
        // shrinks to fit the visible one.
        scroller.setVisibility(memberMode ? View.GONE : View.VISIBLE);
        memberList.setVisibility(memberMode ? View.VISIBLE : View.GONE);
    }

    /** While a game runs, the menu's items stay as the manager labels them. */
    public void setGameMode(boolean gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isGameMode() {
        return gameMode;
    }

    /** Shows the items from the first page. */
    public void setItems(List<StealthMenuManager.MenuItem> items) {
        scroller.showMenuList(items);
    }

    /** The items changed while open; the page shown stays when it still exists. */
    public void refreshItems(List<StealthMenuManager.MenuItem> items) {
        scroller.setMenuData(items, false);
    }

    public void setMembers(List<RoomMember> members) {
        updateMembers(members);
    }

    public void updateMembers(List<RoomMember> members) {
        // Rebuilds the rows from scratch: a null list leaves the adapter empty, and a member
        // listed twice shows as two rows.
        memberAdapter.clear();
        if (members != null) {
            for (RoomMember member : members) {
                memberAdapter.add(String.valueOf(member.userId));
            }
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void release() {
        scroller.release();
    }

    @Override
    public int getAnimationStyle() {
        // 0 means no custom animation; RoomPopLayout and RoomPopupHost call setAnimationStyle only
        // for a non-zero value.
        return 0;
    }

    @Override
    public Drawable getBackground() {
        // A new transparent drawable on each call gives the window a background that draws nothing
        // behind the menu.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }
}
