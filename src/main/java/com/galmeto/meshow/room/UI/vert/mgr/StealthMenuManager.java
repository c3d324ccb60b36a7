/*
 * Maintains the room's menu item list and the popup that shows it, either as the menu or as a
 * member list. A stealth toggle item is inserted when the user has the stealth right and live is
 * off; its click starts an account request, and the result arrives through MessageBus in onMsg,
 * which rebuilds the item and notifies the room. The member list arrives through the same bus and
 * is cached for the popup. Panel and room-switch events change item labels and visibility, and a
 * priority-list request sets the flag of the type 9 item. Every change to menuItems is followed by
 * a popup refresh, but only while the popup is showing.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CheckInParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.PriorityListRequest;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.room.RoomControl;
import com.galmeto.kkcommon.room.RoomFragment;
import com.galmeto.kkcommon.struct.PriorityItem;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.kkcommon.struct.RoomMember;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.RoomMenuPop;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.sns.httpparser.UserProfileParser;
import com.galmeto.meshow.room.sns.request.LongBoolRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StealthMenuManager extends BaseRoomController implements MessageBus.MessageListener,
        RoomEventListener.PageListener, RoomEventListener.PanelVisibilityListener, RoomEventListener.FocusListener {
    private Context context;
    private RoomFragment room;
    public String eventKey;
    /**
     * Last type 12 item found in the list passed in; kept so showPopup can remove it or add it
     * back as the live state changes.
     */
    private MenuItem stealthItem;
    private List<MenuItem> menuItems;
    /**
     * Copy of the latest member list, minus its final entry; it is reused for every popup opening.
     */
    private ArrayList<RoomMember> cachedList;
    private RoomMenuPop popup;
    private ChatPanelManager.MenuActionListener guard;
    private Handler handler;
    private KKLoadingDialog dialog;
    private long timestamp;
    protected PopupHost panelHost;
    /**
     * Set by loadStealthItem so the first showPopup call does the one-time scan.
     */
    private boolean initialized;
    /**
     * Last value from onPanelToggle; used as the popup's game mode and to set the stealth item's
     * visibility.
     */
    private boolean hidden;
    private long roomId;
    private RoomControl eventSink;

    public StealthMenuManager(RoomFragment room, View rootView, List<MenuItem> menuItems,
                              RoomControl eventSink, PopupHost panelHost, KKLoadingDialog dialog, ChatPanelManager.MenuActionListener presenter) {
        this.room = room;
        this.panelHost = panelHost;
        context = room.getRoom();
        // The key returned here is what onDestroy passes to unregister; without that call this
        // object stays registered.
        eventKey = MessageBus.getInstance().register(this);
        guard = presenter;
        this.dialog = dialog;
        roomId = room.getRoomId();
        this.eventSink = eventSink;
        this.menuItems = menuItems;
        initialized = false;
        subscribeRoom();
    }

    private void loadStealthItem() {
        // Scans from the end, so if several type 12 items exist, the last one is taken.
        for (int i = menuItems.size() - 1; i >= 0; i--) {
            MenuItem item = menuItems.get(i);
            if (item.type == 12) {
                stealthItem = item;
                break;
            }
        }
        if (UserManager.getInstance().isLiveOn() && stealthItem != null) {
            removeMenuItem(stealthItem);
        }
        // Set before the request, so a failed request does not repeat this scan on the next
        // showPopup.
        initialized = true;
        requestStealthState();
    }

    private void insertStealthItem() {
        // Without the stealth right nothing is inserted, and any existing stealth item is left as
        // it is.
        if (!UserManager.getInstance().hasStealthRight()) {
            return;
        }
        MenuItem item = createStealthMenuItem();
        item.visible = !hidden;
        // MenuItem equality is by type, so this drops any existing type 1 item first and prevents
        // a duplicate.
        removeMenuItem(item);
        if (menuItems != null) {
            // Keeps a trailing type 5 item last: [A, B, T5] becomes [A, B, stealth, T5], while [A,
            // B] becomes [A, B, stealth].
            if (menuItems.size() > 0 && menuItems.get(menuItems.size() - 1).type == 5) {
                menuItems.add(menuItems.size() - 1, item);
            } else {
                menuItems.add(item);
            }
        }
        if (popup != null && isPopupShowing()) {
            popup.refreshItems(menuItems);
        }
    }

    public void requestStealthState() {
        // Nothing is requested while live is on; the item is inserted only when the profile reply
        // reports success.
        if (!UserManager.getInstance().isLiveOn()) {
            TaskManager.getInstance().submitTask(new LongBoolRequest(context, Long.valueOf(UserManager.getInstance().getUserId()), true,
                    new ResponseCallback() {
                        @Override
                        public void onResponse(BaseResponse baseResponse) throws Exception {
                            onProfile((UserProfileParser) baseResponse);
                        }

                        public void onProfile(UserProfileParser parser) throws Exception {
                            if (parser.isSuccess()) {
                                insertStealthItem();
                            }
                        }
                    }));
        }
    }

    /**
     * The title and icon follow isStealth(), so onMsg builds a fresh item after each switch.
     * Clicks are ignored while the guard blocks. The dialog stays up until onMsg handles 10005057.
     */
    private MenuItem createStealthMenuItem() {
        String title;
        int icon;
        if (UserManager.getInstance().isStealth() == true) {
            title = ResourceUtil.getString(R.string.kk_room_menutitle_out_hider);
            icon = R.drawable.kk_room_menu_out_hider;
        } else {
            title = ResourceUtil.getString(R.string.kk_room_menutitle_hider);
            icon = R.drawable.kk_room_menu_hider;
        }
        return new MenuItem(1, title, icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guard.isActionBlocked()) {
                    return;
                }
                if (dialog != null) {
                    dialog.setMessage(ResourceUtil.getString(R.string.kk_stealth_switch));
                    dialog.show();
                }
                HttpManager.getInstance().requestAccountInfo();
            }
        });
    }

    private void removeMenuItem(MenuItem item) {
        // Stops after the first match; since equals compares only type, the match may be a
        // different object of the same type.
        if (menuItems == null || menuItems == null || menuItems.size() <= 0) {
            return;
        }
        Iterator<MenuItem> iterator = menuItems.iterator();
        while (iterator.hasNext()) {
            MenuItem menu = iterator.next();
            if (menu != null && item.equals(menu)) {
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventKey != null) {
            MessageBus.getInstance().unregister(eventKey);
        }
    }

    @Override
    public void onFocusChange(boolean show, long roomId) {
        // not interested
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            roomId = roomInfo.getRoomId();
        }
    }

    private void subscribeRoom() {
        HttpManager.getInstance().requestById(roomId);
    }

    @Override
    public void onDetach() {
        // do nothing
    }

    private boolean isPopupShowing() {
        // Counts as showing only when the host's current pop is a RoomMenuPop, so another popup
        // shown on the same host does not count.
        if (panelHost != null && panelHost.getPop() instanceof RoomMenuPop && panelHost.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismissPopup() {
        if (isPopupShowing()) {
            panelHost.dismiss();
        }
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void showPopup(boolean forMembers) {
        if (!initialized) {
            // The first call scans for the type 12 item and starts the stealth state request
            // before the menu is filled.
            loadStealthItem();
        }
        if (panelHost != null) {
            // The popup is created once and reused, so only its mode and contents change between
            // openings.
            if (popup == null) {
                popup = new RoomMenuPop(context, panelHost, guard);
            }
            panelHost.setPop(popup);
            popup.setMemberMode(forMembers);
            popup.setGameMode(hidden);
            if (forMembers) {
                popup.setMembers(cachedList);
            } else {
                if (stealthItem != null) {
                    // In menu mode the saved stealth item follows the live state: removed while
                    // live is on, otherwise appended at the end if absent.
                    if (UserManager.getInstance().isLiveOn()) {
                        removeMenuItem(stealthItem);
                    } else if (!menuItems.contains(stealthItem)) {
                        menuItems.add(stealthItem);
                    }
                }
                popup.setItems(menuItems);
                // Members are passed in menu mode too, so the menu popup gets the cached list
                // without switching to member mode.
                popup.updateMembers(cachedList);
            }
            panelHost.show(Gravity.BOTTOM);
        }
        // Only the menu mode reloads the priority config; its reply updates the type 9 flag after
        // the popup is already shown.
        if (!forMembers) {
            loadMenuConfig();
        }
    }

    private void updateGameMode(boolean gameMode) {
        if (menuItems == null) {
            return;
        }
        for (MenuItem item : menuItems) {
            // Types 1–4 and 8 are forced visible, type 5 gets the on or off game label, and every
            // other type is left unchanged.
            switch (item.type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 8:
                    item.visible = true;
                    break;
                case 5:
                    Logger.debug("dev", "1011game mode = " + gameMode);
                    item.label = context.getString(gameMode ? R.string.kk_room_menutitle_offgame : R.string.kk_room_menutitle_opengame);
                    break;
                default:
                    break;
            }
        }
        if (popup != null && isPopupShowing()) {
            popup.refreshItems(menuItems);
        }
    }

    private void updateItemEnabled(long timestamp) {
        if (menuItems == null) {
            return;
        }
        boolean found = false;
        for (MenuItem item : menuItems) {
            if (item.type == 5) {
                // Only the first type 5 item changes: a timestamp of 0 or below hides it, and any
                // positive value shows it.
                item.visible = timestamp > 0;
                found = true;
                break;
            }
        }
        // No refresh when the list has no type 5 item, since nothing changed.
        if (found && popup != null && isPopupShowing()) {
            popup.refreshItems(menuItems);
        }
    }

    @Override
    public void onMsg(AppMessage msg) {
        if (msg.getMessageType() == 80001001) {
            if (msg.getReturnCode() == 0L) {
                // The cache is cleared before copying, so a null or empty list empties it. A list
                // of 5 members leaves the first 4, and a list of 1 leaves it empty.
                ArrayList<RoomMember> list = (ArrayList<RoomMember>) msg.getData();
                if (cachedList == null) {
                    cachedList = new ArrayList<>();
                } else {
                    cachedList.clear();
                }
                if (list != null && list.size() > 0) {
                    cachedList.addAll(list);
                    cachedList.remove(cachedList.size() - 1);
                }
                if (popup != null && isPopupShowing()) {
                    popup.updateMembers(cachedList);
                }
            }
        } else if (msg.getMessageType() == 10005057) {
            // The switching dialog is closed on both success and failure.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (msg.getReturnCode() == 0L) {
                // isStealth is read after the switch, so false here means the user is now visible.
                if (!UserManager.getInstance().isStealth()) {
                    // visible - success
                    AppUtils.showToastById(context, R.string.kk_make_visible_text);
                } else {
                    // invisible - success
                    if (room.isInited()) {
                        AppUtils.showToastById(context, R.string.kk_make_invisible_text);
                        if (UserManager.getInstance().isShowStealthTip()) {
                            // Any exception from building or showing the tip is caught, and the
                            // tip flag then stays set, so the tip can appear on a later switch.
                            try {
                                SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtil.getString(R.string.kk_stealth_switch_tip));
                                // Colours characters 10 to 13 of the tip text; a shorter string
                                // makes setSpan throw, and the catch skips the dialog.
                                builder.setSpan(new ForegroundColorSpan(-10438422), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                AppUtils.showSingleButtonDialog(context, builder);
                                UserManager.getInstance().setShowStealthTip(false);
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                // Rebuilt so the title and icon reflect the new isStealth() value. The old item
                // is removed by type, and the new one goes before a trailing type 5 item.
                MenuItem item = createStealthMenuItem();
                removeMenuItem(item);
                if (menuItems != null) {
                    if (menuItems.size() > 0 && menuItems.get(menuItems.size() - 1).type == 5) {
                        menuItems.add(menuItems.size() - 1, item);
                    } else {
                        menuItems.add(item);
                    }
                }
                if (popup != null && isPopupShowing()) {
                    popup.refreshItems(menuItems);
                }
                // The room is notified only when it has a context, a roomId of 0 or more and an
                // event sink.
                if (context != null && roomId >= 0 && eventSink != null) {
                    eventSink.notifyStealthChanged();
                }
            } else {
                AppUtils.showToastById(context, R.string.kk_stealth_switch_faild);
            }
        }
    }

    @Override
    public void onEnter() {
        // Rechecks the stealth state on entry, so the item can be inserted again after onExit
        // removed it.
        subscribeRoom();
        requestStealthState();
    }

    @Override
    public void onExit() {
        subscribeRoom();
        // Removal is by type, so a freshly built item matches and removes whichever stealth item
        // is in the list.
        removeMenuItem(createStealthMenuItem());
        // Also clears the type 9 flag, which loadMenuConfig sets again the next time the menu
        // opens.
        applyItemFlag(false);
        if (popup != null && isPopupShowing()) {
            popup.refreshItems(menuItems);
        }
    }

    @Override
    public void onAttach() {
        insertStealthItem();
    }

    public void setMenuItems(List<MenuItem> items) {
        // Reads the flag from the current list before replacing it, so a true type 9 flag carries
        // over to the new list's type 9 item.
        setItemFlag(items, getItemFlag());
        menuItems = items;
        // Insertion and refresh are posted to the main thread, while the list swap above happens
        // on the calling thread.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                insertStealthItem();
                if (popup != null && isPopupShowing()) {
                    popup.refreshItems(menuItems);
                }
            }
        });
    }

    private void applyItemFlag(boolean flag) {
        setItemFlag(menuItems, flag);
        if (popup != null && isPopupShowing()) {
            popup.refreshItems(menuItems);
        }
    }

    private void setItemFlag(List<MenuItem> items, boolean flag) {
        if (items == null) {
            return;
        }
        // Only the first type 9 item is updated; later type 9 items keep their flag.
        for (MenuItem menuItem : items) {
            if (menuItem != null && menuItem.type == 9) {
                if (menuItem.flag != flag) {
                    menuItem.flag = flag;
                }
                break;
            }
        }
    }

    private boolean getItemFlag() {
        // Returns false when the list is null, is empty or has no type 9 item.
        if (menuItems == null || menuItems.isEmpty()) {
            return false;
        }
        for (MenuItem menuItem : menuItems) {
            if (menuItem != null && menuItem.type == 9) {
                return menuItem.flag;
            }
        }
        return false;
    }

    private void loadMenuConfig() {
        // No request for guests, when no user info is cached, or when the priority check mode is
        // anything other than 1.
        if (SettingCache.getInstance().isGuest() || SettingCache.getInstance().getUserInfo() == null
                || !(ConfigManager.getInstance().getConfig().getPriorityCheckMode() == 1)) {
            return;
        }
        TaskManager.getInstance().submitTask(new PriorityListRequest(context, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse) throws Exception {
                onCheckIn((CheckInParser) baseResponse);
            }

            public void onCheckIn(CheckInParser parser) throws Exception {
                // Any priority 1 entry sets the flag. A failed or empty reply applies false, which
                // clears a flag set earlier.
                boolean showInvisibleMenu = false;
                if (parser.isSuccess() && parser.items != null && parser.items.size() > 0) {
                    Iterator<PriorityItem> iterator = parser.items.iterator();
                    while (iterator.hasNext()) {
                        PriorityItem item = iterator.next();
                        if (item.priority == 1) {
                            showInvisibleMenu = true;
                            break;
                        }
                    }
                }
                applyItemFlag(showInvisibleMenu);
            }
        }));
    }

    /**
     * reset must be called before addItem, because items starts as null. getItems returns the
     * builder's own list, not a copy.
     */
    public static class MenuItemBuilder {
        List<MenuItem> items;

        public MenuItemBuilder reset() {
            items = new ArrayList<>();
            return this;
        }

        public MenuItemBuilder addItem(MenuItem item) {
            items.add(item);
            return this;
        }

        public List<MenuItem> getItems() {
            return items;
        }
    }

    /**
     * A menu entry whose equals and hashCode use only type, so list contains and remove calls
     * treat two items with the same type but different labels or listeners as the same entry.
     */
    public static class MenuItem {
        public int type;
        public String label;
        public int iconRes;
        public View.OnClickListener clickListener;
        public boolean checked;
        public boolean visible;
        public String tag;
        public boolean flag;

        public MenuItem(int menuType, String menuTitle, int menuIcon, View.OnClickListener listener) {
            super();
            type = menuType;
            label = menuTitle;
            iconRes = menuIcon;
            checked = false;
            clickListener = listener;
            visible = true;
            flag = false;
        }

        /**
         * showTitle sets the initial visibility; the other constructor always starts visible.
         */
        public MenuItem(int menuType, String menuTitle, int menuIcon, boolean showTitle,
                        View.OnClickListener listener) {
            super();
            type = menuType;
            label = menuTitle;
            iconRes = menuIcon;
            checked = false;
            clickListener = listener;
            visible = showTitle;
            flag = false;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;
            MenuItem another = (MenuItem) obj;
            return type == another.type;
        }

        @Override
        public int hashCode() {
            return type;
        }
    }


    @Override
    public void onRoomSwitched(long timestamp) {
        // The stored value is passed straight on; only the type 5 item's visibility depends on it.
        this.timestamp = timestamp;
        updateItemEnabled(timestamp);
    }

    @Override
    public void onPanelToggle(boolean hidden) {
        this.hidden = hidden;
        // The popup is dismissed before the labels change, so game mode updates apply to items
        // that are not on screen.
        dismissPopup();
        updateGameMode(hidden);
        if (popup != null && isPopupShowing()) {
            popup.setGameMode(hidden);
        }
    }
}
