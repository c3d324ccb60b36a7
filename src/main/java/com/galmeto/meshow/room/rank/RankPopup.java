/*
 * Shows a popup with two ranked lists, star and rich, on two ViewPager pages kept in step with two
 * tab labels and a sliding indicator. showPopup builds the views through initPopup, asks
 * RankAction for the star list and shows a loading dialog until data arrives. Results and updates
 * come in through sendListMessage, sendItemMessage and setRoomId, which post to a PopupHandler.
 * The handler applies them to the adapters and refreshes the loading and empty states. Dismissing
 * clears the fetched flags and releases the handler, so the next showPopup rebuilds the views and
 * fetches again.
 */
package com.galmeto.meshow.room.rank;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.room.RankAction;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.RoomEventListener;
import com.galmeto.meshow.room.poplayout.PopupLayout;
import com.galmeto.meshow.room.struct.RankUser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RankPopup extends PopupLayout implements RoomEventListener.PageListener {

    private static final int ITEM_SIZE = (int) (64 * StoragePaths.density);
    private RankListAdapter starAdapter;
    private RankListAdapter richAdapter;
    /**
     * Set once a list has been delivered through the handler. While it is set, selecting that tab
     * doesn't request the list again.
     */
    private boolean starFetched;
    private boolean richFetched;
    private KKLoadingDialog loadingDialog;
    private Context context;
    private View rootView;
    private ListView starList;
    private ListView richList;

    /**
     * Portrait tab spacing: (screenWidth - 164 dp) / 3. For example, 1080 px at density 3 gives
     * (1080 - 492) / 3 = 196 px.
     */
    private int itemMargin = (int) ((StoragePaths.screenWidth - 164 * StoragePaths.density) / 3);

    private PopupHandler handler;
    private TextView starTab;
    private TextView richTab;

    private RelativeLayout.LayoutParams indicatorParams;
    private int selectedColor;
    private int unselectedColor;
    private TextView starEmptyText;
    private TextView richEmptyText;
    private ViewPager viewPager;
    /**
     * The two page views: star at index 0 and rich at index 1, matching the values of currentTab.
     */
    private List<View> pages;
    private View starRootView;
    private View richRootView;
    private View tabIndicator;
    /**
     * 0 for the star page and 1 for the rich page. It chooses the adapter and empty text in
     * updateView, and which list a refresh requests again.
     */
    private int currentTab;
    private RankAction action;
    private ChatPanelManager.RankClickListener listener;
    private View anchor;
    /**
     * Must be set through setLandscape before showPopup, because initPopup reads it while building
     * the layout and animateIndicator reads it on every tab switch.
     */
    private boolean landscape;
    private View rrlLayout;
    private int anchorWidth;
    /**
     * Handed to the star adapter for row highlighting; the rich adapter is built with 0.
     */
    private long roomId;

    public RankPopup(Context context, View rankView) {
        super(rankView);
        this.context = context;
        rootView = rankView;
    }

    /**
     * When the activity stack reports it has ended, roomId is replaced by the cached user id, so
     * the star list highlights that user's row instead.
     */
    public RankPopup(Context context, View anchor, KKLoadingDialog dialog,
                     long roomId, ChatPanelManager.RankClickListener listener, RankAction action) {
        this(context, LayoutInflater.from(context)
                .inflate(R.layout.kk_alter_room_rank_list, null));
        this.roomId = roomId;
        if (ActivityStack.getInstance().isEnded()) {
            this.roomId = SettingCache.getInstance().getUserId();
        }
        this.listener = listener;
        this.action = action;
        this.anchor = anchor;
        loadingDialog = dialog;
    }
    /**
     * Puts the fade style back 400 ms after attach. A pending restore is removed first, so
     * repeated attaches leave only one queued.
     */
    @Override
    public void onAttach() {
        if (handler != null) {
            handler.removeMessages(6);
            handler.sendEmptyMessageDelayed(6, 400);
        }
    }

    /**
     * Clears the animation style so the popup leaves without the fade; onAttach later restores it
     * through the handler.
     */
    @Override
    public void onDetach() {
        setAnimationStyle(0);
        update();
    }

    /**
     * Inflates the same page layout twice, once per list. The star adapter gets roomId and type 1,
     * and the rich adapter gets 0 and type 2. Tapping either page's root view dismisses the popup.
     */
    private void setupPages() {
        viewPager = (ViewPager) rootView.findViewById(R.id.rank_viewpager);
        pages = new ArrayList<>();

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        View v = null;
        v = inflater.inflate(R.layout.kk_meshow_room_rank_list, null);
        pages.add(v);
        v = inflater.inflate(R.layout.kk_meshow_room_rank_list, null);
        pages.add(v);

        starList = (ListView) pages.get(0).findViewById(R.id.kk_meshow_room_rank_lv);
        starRootView = pages.get(0).findViewById(R.id.kk_meshow_room_rank_list_rootview);
        starRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        starEmptyText = (TextView) pages.get(0).findViewById(R.id.error_txt);
        starAdapter = new RankListAdapter(context, roomId, 1);
        starAdapter.setListener(listener);
        starList.setAdapter(starAdapter);

        richList = (ListView) pages.get(1).findViewById(R.id.kk_meshow_room_rank_lv);
        richRootView = pages.get(1).findViewById(R.id.kk_meshow_room_rank_list_rootview);
        richRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        richEmptyText = (TextView) pages.get(1).findViewById(R.id.error_txt);
        richAdapter = new RankListAdapter(context, 0, 2);
        richAdapter.setListener(listener);
        richList.setAdapter(richAdapter);

        viewPager.setAdapter(new RankPagerAdapter(pages));

        // Starts on the star page, which matches the initial currentTab of 0.
        viewPager.setCurrentItem(0);
        // Keeps currentTab, the tab colours and the indicator in step when the user swipes between
        // pages.
        viewPager.setOnPageChangeListener(new PageChangeListener());

    }

    /**
     * Places the indicator under the first tab. In landscape it sits at (screenHeight - 209 dp) /
     * 2; for example, 1920 px at density 3 gives (1920 - 627) / 2 = 646 px. In portrait it sits at
     * itemMargin.
     */
    private void updateTabIndicator() {
        indicatorParams = (RelativeLayout.LayoutParams) tabIndicator.getLayoutParams();
        if (landscape) {
            indicatorParams.leftMargin = (int) ((StoragePaths.screenHeight - 209 * StoragePaths.density) / 2);
        } else {
            indicatorParams.leftMargin = itemMargin;
        }
        tabIndicator.setLayoutParams(indicatorParams);
    }

    /**
     * A non-null handler means the views are already built for this showing, so only the first
     * page is selected again. Otherwise the handler, dismiss listener, title, tabs, indicator and
     * pages are all created. resetState nulls the handler on dismiss, so the next showing rebuilds
     * them.
     */
    private void initPopup() {
        if (handler != null) {
            viewPager.setCurrentItem(0);
            return;
        }
        handler = new PopupHandler(this);

        setBackgroundDrawable(new BitmapDrawable());

        // The listener is told on each dismiss. resetState clears both fetched flags, so the
        // next show requests both lists again.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ( listener != null){
                    listener.onRankDismiss();
                }
                resetState();
            }
        });
        TextView title = (TextView) rootView.findViewById(R.id.kk_title_text);
        title.setText(R.string.kk_alter_room_rank_title);
        // Only when accessibility is enabled, and only after the title has been laid out, the root
        // view sends a hover-enter event.
        AppUtils.runIfAccessibilityEnabled(()-> postAccessibilityNotify(title));
        selectedColor = rootView.getResources().getColor(R.color.kk_fans_rak_pink);
        unselectedColor = rootView.getResources().getColor(R.color.kk_ffffff);
        View closeView = rootView.findViewById(R.id.left_bt);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        starTab = (TextView) rootView.findViewById(R.id.rank_tab_star);
        richTab = (TextView) rootView.findViewById(R.id.rank_tab_rich);
        starTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStarTabClick(view);
            }
        });
        richTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRichTabClick(view);
            }
        });
        // Reads landscape, and swaps the middle view for its horizontal form only in landscape.
        updateMiddleViews();
        tabIndicator = rootView.findViewById(R.id.tab_room_idx_view);
        rrlLayout = rootView.findViewById(R.id.rrl_layout);
        updateTabIndicator();

        setupPages();
    }

    private void postAccessibilityNotify(TextView title) {
        title.post(this::notifyAccessibilityChange);
    }

    private void notifyAccessibilityChange() {
        rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
    }

    private void updateMiddleViews() {
        if (landscape) {
            rootView.findViewById(R.id.middle_view)
                    .setVisibility(View.GONE);
            rootView.findViewById(R.id.middle_view_hori)
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * fetchStarRank returns true only when it sent a request, and updateView then shows the
     * loading dialog instead of the empty text.
     */
    public void showPopup() {
        initPopup();

        boolean selectStar = fetchStarRank();

        updateView(selectStar, 0);
        // The fade style is set and applied before showing, so the entrance is animated.
        setAnimationStyle(R.style.AnimationRightFade);
        update();

        anchorWidth = anchor.getWidth();

        showAt(anchor);
    }

    public void setLandscape() {
        landscape = true;
    }

    /**
     * Runs from the dismiss listener. Removing every handler callback also drops a pending style
     * restore and any undelivered list or item messages. With the handler null, sendListMessage
     * and sendItemMessage discard later results.
     */
    public void resetState() {
        starFetched = false;
        richFetched = false;
        currentTab = 0;

        hideLoading();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Holds the popup weakly so queued messages don't keep it alive. Messages that arrive after
     * the popup is collected are ignored.
     */
    private static class PopupHandler extends Handler {

        private WeakReference<RankPopup> popupRef;

        public PopupHandler(RankPopup popup) {
            popupRef = new WeakReference<>(popup);
        }

        @Override
        public void dispatchMessage(Message msg) {
            RankPopup parentPopup = popupRef.get();
            if (parentPopup == null) return;
            switch (msg.what) {
                // Restores the fade style; onAttach posts this message.
                case 6:
                    parentPopup.setAnimationStyle(R.style.AnimationRightFade);
                    parentPopup.update();
                    break;

                // Refresh: both lists are emptied and marked unfetched, then only the current
                // tab's list is requested. The other list is requested the next time its tab is
                // selected.
                case 1:
                    parentPopup.richFetched = false;
                    parentPopup.starFetched = false;

                    if (parentPopup.starAdapter != null)
                        parentPopup.starAdapter.clear();
                    if (parentPopup.richAdapter != null)
                        parentPopup.richAdapter.clear();

                    if (parentPopup.currentTab == 0) {
                        parentPopup.updateView(parentPopup.fetchStarRank(), parentPopup.currentTab);
                    } else {
                        parentPopup.updateView(parentPopup.fetchRichRank(), parentPopup.currentTab);
                    }
                    break;

                // New highlight id posted by setRoomId; only the star adapter uses it.
                case 2:
                    parentPopup.roomId = (Long) msg.obj;
                    if (parentPopup.starAdapter != null)
                        parentPopup.starAdapter.setRoomId(parentPopup.roomId);
                    break;
                // arg1 of 1 fills the star list and any other value fills the rich list. A list is
                // marked fetched only if its adapter exists. updateView then runs for the current
                // tab, which hides the loading dialog even when the data was for the other tab.
                case 3:
                    ArrayList<RankUser> dataList = (ArrayList<RankUser>) msg.obj;
                    if (msg.arg1 == 1) {
                        if (parentPopup.starAdapter != null) {
                            parentPopup.starAdapter.setItems(dataList);
                            parentPopup.starFetched = true;
                        }
                    } else {
                        if (parentPopup.richAdapter != null) {
                            parentPopup.richAdapter.setItems(dataList);
                            parentPopup.richFetched = true;
                        }
                    }
                    parentPopup.updateView(false, parentPopup.currentTab);
                    break;
                // Uses the same arg1 choice to change one user's money, without touching the
                // fetched flags or the loading view.
                case 4:
                    RankUser item = (RankUser) msg.obj;
                    if (msg.arg1 == 1) {
                        if (parentPopup.starAdapter != null)
                            parentPopup.starAdapter.updateItem(item);
                    } else {
                        if (parentPopup.richAdapter != null)
                            parentPopup.richAdapter.updateItem(item);
                    }
            }
        }
    }

    /**
     * Slides the indicator from the other tab's offset to this tab's offset, relative to its
     * layout margin. In portrait one step is itemMargin + 82 dp; with itemMargin 196 px at density
     * 3 that is 442 px, so position 1 moves from 0 to 442 and position 0 moves from 442 to 0. In
     * landscape the step is 170 dp. Fill-after keeps the indicator at the end offset.
     */
    private void animateIndicator(int position) {
        if (tabIndicator.getAnimation() != null) {
            if (!tabIndicator.getAnimation().hasEnded())
                tabIndicator.getAnimation().cancel();
        }

        int startMargin;
        int endMargin;
        if (landscape) {
            startMargin = (int) ((1 - position) * (82 + 88) * StoragePaths.density);
            endMargin = (int) (position * (82 + 88) * StoragePaths.density);
        } else {
            startMargin = (int) ((1 - position) * (itemMargin + 82 * StoragePaths.density));
            endMargin = (int) (position * (itemMargin + 82 * StoragePaths.density));
        }
        TranslateAnimation anim = new TranslateAnimation(startMargin, endMargin, 0, 0);
        anim.setDuration(250);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        tabIndicator.startAnimation(anim);
    }

    /**
     * currentTab is already 0 when this runs, so updateView checks the star adapter and the star
     * empty text.
     */
    private void selectStarTab() {
        starTab.setTextColor(selectedColor);
        richTab.setTextColor(unselectedColor);

        animateIndicator(0);

        // If this changes the page, onPageSelected runs but returns at once because currentTab
        // already matches, so the selection isn't repeated.
        viewPager.setCurrentItem(0);
        updateView(fetchStarRank(), currentTab);
    }

    private void selectRichTab() {
        starTab.setTextColor(unselectedColor);
        richTab.setTextColor(selectedColor);

        animateIndicator(1);

        viewPager.setCurrentItem(1);
        updateView(fetchRichRank(), currentTab);
    }

    /**
     * Handles swipes; of its three callbacks only onPageSelected does anything.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int pos) {

            // Tab clicks set currentTab before changing the page, and this check stops their work
            // from running a second time.
            if (pos == currentTab) {
                return;
            }
            currentTab = pos;

            switch (pos) {
                case 0:
                    selectStarTab();
                    break;
                case 1:
                    selectRichTab();
                    break;
                default:
                    break;
            }
        }

    }

    private boolean isHandlerReleased() {
        return handler == null;
    }

    /**
     * An equal id is ignored. Any other id is posted to the handler, which stores it and passes it
     * to the star adapter.
     */
    public void setRoomId(long id) {
        if (roomId == id) return;
        Message msg = handler.obtainMessage(2);
        msg.obj = id;
        handler.sendMessage(msg);
    }

    /**
     * When getting is true, shows the loading dialog and hides the empty text of page pos. When
     * false, hides the dialog and shows that page's star or rich empty message only if its adapter
     * has no rows.
     */
    private void updateView(boolean getting, int pos) {
        Logger.debug("AlterRoomRankPop", "updateView isGettingData=" + getting + ", pos=" + pos);

        TextView emptyView;
        if (pos == 0) {
            emptyView = starEmptyText;
        } else {
            emptyView = richEmptyText;
        }

        if (getting) {
            showLoading(0);
            emptyView.setVisibility(View.GONE);
        } else {
            hideLoading();

            RankListAdapter curAdapter = pos == 0 ? starAdapter : richAdapter;

            if (curAdapter.getCount() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                if (pos == 0) {
                    emptyView.setText(R.string.kk_no_data_star);
                } else {
                    emptyView.setText(R.string.kk_no_data_rich);
                }
            }
        }
    }

    /**
     * pos 1 means the star list and any other value the rich list, as the handler reads arg1.
     * Calls made after dismiss are dropped.
     */
    public void sendListMessage(ArrayList<RankUser> dataList, int pos) {
        if (isHandlerReleased()) {
            return;
        }
        Message msg = handler.obtainMessage(3);
        msg.obj = dataList;
        msg.arg1 = pos;
        handler.sendMessage(msg);
    }

    public void sendItemMessage(RankUser item, int pos) {
        if (isHandlerReleased()) {
            return;
        }
        Message msg = handler.obtainMessage(4);
        msg.obj = item;
        msg.arg1 = pos;
        handler.sendMessage(msg);
    }

    /**
     * Requests the list only when it hasn't been delivered and a RankAction exists. The result
     * tells whether a request was sent, and callers pass it to updateView as the loading flag.
     * starFetched stays false until the data arrives, so selecting the tab again before then sends
     * another request.
     */
    private boolean fetchStarRank() {
        boolean fetchStar = false;
        Logger.debug("AlterRoomRankPop", "getAlterRoomStarRank mIsStarFetched=" + starFetched + ", mAction=" + action);
        if (!starFetched && action != null) {
            action.requestRank(RankUrls.getAlterRoomStarRank());
            fetchStar = true;
        }

        return fetchStar;
    }

    /**
     * Works like fetchStarRank, for the rich list and richFetched.
     */
    private boolean fetchRichRank() {
        boolean fetchRich = false;
        Logger.debug("AlterRoomRankPop", "getAlterRoomStarRank mIsRichFetched=" + richFetched + ", mAction=" + action);
        if (!richFetched && action != null) {
            action.requestRank(RankUrls.getAlterRoomRichRank());
            fetchRich = true;
        }
        return fetchRich;
    }

    /**
     * Ignores a click on the tab already shown.
     */
    private void onStarTabClick(View v) {
        if (currentTab == 0) {
            return;
        }
        currentTab = 0;
        selectStarTab();
    }

    private void onRichTabClick(View v) {

        if (currentTab == 1) {
            return;
        }
        currentTab = 1;
        selectRichTab();
    }

    /**
     * Dismisses any showing dialog, then creates one lazily when none was passed in. msgId 0 uses
     * the generic loading text. The dialog can be cancelled with back, but not by a touch outside
     * it.
     */
    public void showLoading(int msgId) {
        hideLoading();
        if (loadingDialog == null)
            loadingDialog = new KKLoadingDialog(context);
        if (msgId == 0)
            loadingDialog.setMessage(context.getString(R.string.kk_loading));
        else
            loadingDialog.setMessage(context.getString(msgId));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

}
