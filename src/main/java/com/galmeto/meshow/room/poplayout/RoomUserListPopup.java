/*
 * Shows a total count, a loading spinner and a fixed-height list of user ids inside a PopupLayout,
 * reading its rows straight from the users list it was given. init must run before the list shows
 * rows or answers taps, because it sets the adapter and click listener and hides the spinner.
 * updateData and refreshData store the total and redraw through refreshTime, which does nothing
 * while detached, and onAttach redraws whatever was skipped.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.RoomUser;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The program room's user list: the total, then one row per user of the manager's list (the
 * same list object, so a refresh shows what the manager last loaded). A tap on a row passes the
 * user to the listener.
 */
public class RoomUserListPopup extends PopupLayout {

    private final Context context;
    private final ChatPanelManager.UserListListener listener;
    /**
     * The caller's list is kept, not copied, so changes made to it appear at the next redraw; both
     * rows and taps index into it.
     */
    private final List<RoomUser> users;
    private final TextView totalView;
    private final ProgressBar loadingView;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private long nextCursor;
    private int total;
    /**
     * Starts true, so data set before any onAttach call is drawn at once.
     */
    private boolean attached = true;

    public RoomUserListPopup(Context context, ChatPanelManager.UserListListener listener, ArrayList<RoomUser> users,
                             long nextCursor, boolean isVertical) {
        super(new LinearLayout(context));
        this.context = context;
        this.listener = listener;
        this.users = users;
        this.nextCursor = nextCursor;
        LinearLayout root = (LinearLayout) getContentView();
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xee222222);
        totalView = new TextView(context);
        totalView.setTextColor(0xffffffff);
        loadingView = new ProgressBar(context);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        root.addView(totalView);
        root.addView(loadingView);
        // Fixed at 320 dp in pixels; at a density of 3.0 the list is 960 px tall.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().density * 320)));
    }

    public void init() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against rows left over after users were removed from the shared list:
                // with 5 rows shown and 4 users left, a tap on row 4 does nothing.
                if (listener != null && position < users.size()) {
                    listener.onUserClick(users.get(position).userId, null);
                }
            }
        });
        loadingView.setVisibility(View.GONE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void setNextCursor(long nextCursor) {
        this.nextCursor = nextCursor;
    }

    /** A fresh load: the list starts from its top again. */
    public void refreshData(int total) {
        updateData(total);
        // Scrolls back to the first row after the rows have been rebuilt.
        listView.setSelection(0);
    }

    public void updateData(int total) {
        this.total = total;
        loadingView.setVisibility(View.GONE);
        refreshTime();
    }

    /** Redraws the rows from the manager's list. */
    public void refreshTime() {
        // While detached the total is still stored by updateData, so onAttach draws the latest
        // numbers.
        if (!attached) {
            return;
        }
        totalView.setText(String.valueOf(total));
        // Rebuilt from the whole list on each call, so the cost grows with the number of users.
        adapter.clear();
        for (RoomUser user : users) {
            adapter.add(String.valueOf(user.userId));
        }
        adapter.notifyDataSetChanged();
    }

    public void onAttach() {
        attached = true;
        refreshTime();
    }

    public void onDetach() {
        attached = false;
    }
}
