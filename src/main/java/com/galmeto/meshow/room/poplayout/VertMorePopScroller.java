/*
 * Pop-up panel that pages either a menu list or a game list across two ViewPagers, eight entries
 * per page in a grid, with a row of dot images marking the current page. Only one pager is visible
 * at a time, chosen by pageMode (1 for menu, 2 for game), and each mode keeps its own saved page
 * index. The public show and set methods store the data, switch the visible pager and call
 * refreshPages. refreshPages recomputes the page count, resets the position when needed and
 * rebuilds the dots. The adapters are created on the first showMenuList or showGameList call, and
 * until then refreshPages does nothing.
 */
package com.galmeto.meshow.room.poplayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmeto.kkcommon.GlideApp;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.kkcommon.struct.GameInfo;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.UI.vert.mgr.StealthMenuManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VertMorePopScroller extends RelativeLayout {
    private final String tag = VertMorePopScroller.class.getSimpleName();
    /**
     * Stored by the two- and three-argument constructors, then passed to both page adapters and to
     * each new dot view.
     */
    private Context context;
    private ViewPager menuScroller;
    private ViewPager gameScroller;
    private TextView emptyView;

    /**
     * Row of dot ImageViews in which child i stands for page i.
     */
    private LinearLayout idxLayout;

    /**
     * Each pager has its own saved page, so switching modes returns to where that pager was left
     * as long as the page still exists.
     */
    private int menuPage;
    private int gamePage;
    private MenuPagerAdapter menuPagerAdapter;
    private MenuPagerAdapter gamePagerAdapter;
    /**
     * Starts at 0 before any mode switch, then 1 for menu and 2 for game. It selects which pager,
     * adapter and saved index the shared methods use.
     */
    private int pageMode;
    private ChatPanelManager.ChatPanelListener listener;
    /**
     * Holds only the visible items from the last setMenuData call, or null when the given list was
     * null or empty.
     */
    private List<StealthMenuManager.MenuItem> menuList;
    /**
     * The caller's list is kept as given, and page grids take sublist views of it.
     */
    private List<GameInfo> gameList;

    /**
     * Any mode other than 1, including the initial 0, reads gamePage.
     */
    private int getCurPagePosition() {
        return pageMode == 1 ? menuPage : gamePage;
    }

    /**
     * Uses the same mode rule as getCurPagePosition, so reads and writes always hit the same
     * field.
     */
    private void setCurPagePosition(int pos) {
        if (pageMode == 1)
            menuPage = pos;
        else
            gamePage = pos;
    }

    public VertMorePopScroller(Context context) {
        super(context);
        Logger.log(tag, "VertMorePopScroller1");
    }

    public VertMorePopScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.log(tag, "VertMorePopScroller2");
        this.context = context;


    }

    public VertMorePopScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger.log(tag, "VertMorePopScroller3");
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.log(tag, "onFinishInflate");
        // Children are looked up only after inflation, so the layout that inflates this view must
        // contain these ids.
        idxLayout = findViewById(R.id.idx_layout);
        menuScroller = findViewById(R.id.menu_scroller);
        gameScroller = findViewById(R.id.game_scroller);
        emptyView = findViewById(R.id.empty);
        // Only page selection is handled. The selected index moves the dots and the current mode's
        // saved page.
        menuScroller.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateSelectedIdx(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        gameScroller.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateSelectedIdx(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 选中页变化,更新指示图标
     */
    private void updateSelectedIdx(int desIdx) {
        // Changes only the two affected dots instead of repainting the whole row. For example,
        // moving from page 0 to page 2 with three dots resets dot 0 to normal and marks dot 2
        // selected.
        int curIdx = getCurPagePosition();
        if (desIdx == curIdx)
            return;
        int idxLayoutSize = idxLayout.getChildCount();
        // If either index has no dot, for example before updateIdxLayout has added any, the method
        // only logs warnings.
        if (desIdx < idxLayoutSize
                && curIdx < idxLayoutSize) {
            ImageView oldImg = ((ImageView) idxLayout.getChildAt(curIdx));
            ImageView newImg = ((ImageView) idxLayout.getChildAt(desIdx));
            oldImg.setImageResource(R.drawable.kk_gift_pop_idx_normal_img);
            newImg.setImageResource(R.drawable.kk_gift_pop_idx_selected_img);
        } else {
            Logger.warn(tag, "idxLayoutSize:" + idxLayoutSize);
            Logger.warn(tag, "desIdx:" + desIdx);
            Logger.warn(tag, "curIdx:" + curIdx);
        }
        // The saved index is updated in both branches, so it always follows the pager.
        setCurPagePosition(desIdx);
    }

    /**
     * The menu adapter acts as the created flag, and both adapters are built together. After
     * release sets them to null, the next showMenuList or showGameList builds new ones. A listener
     * passed to setListener earlier is handed to the game adapter here.
     */
    private void initAdapters() {
        if (menuPagerAdapter != null)
            return;
        menuPagerAdapter = new MenuPagerAdapter(context, 1);
        gamePagerAdapter = new MenuPagerAdapter(context, 2);
        gamePagerAdapter.setListener(listener);
        menuScroller.setAdapter(menuPagerAdapter);
        gameScroller.setAdapter(gamePagerAdapter);
    }

    /**
     * Can be called before or after the adapters exist, because initAdapters reads the stored
     * field. Only the game adapter uses the listener.
     */
    public void setListener(ChatPanelManager.ChatPanelListener listener) {
        this.listener = listener;
        if (gamePagerAdapter != null)
            gamePagerAdapter.setListener(listener);
    }

    /**
     * The null check covers calls made before onFinishInflate. pageMode is still set, so the next
     * refresh reads menu data.
     */
    private void switchToMenuMode() {
        pageMode = 1;
        if (menuScroller != null) {
            menuScroller.setVisibility(VISIBLE);
            gameScroller.setVisibility(GONE);
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * The empty view shows only in game mode, and only when the given list is null or empty.
     */
    private void switchToGameMode(List<GameInfo> list) {
        pageMode = 2;
        if (menuScroller != null) {
            gameScroller.setVisibility(VISIBLE);
            menuScroller.setVisibility(GONE);
            emptyView.setVisibility((list == null || list.isEmpty()) ? VISIBLE : GONE);
        }
    }

    /**
     * When not already in menu mode, it switches views and repaginates the stored menu list
     * without forcing page 0. The saved menu page is therefore kept if it still exists.
     */
    public void showMenu() {
        if (pageMode == 1)
            return;
        // 切换模式
        switchToMenuMode();
        refreshPages(menuList == null ? 0 : menuList.size(), false);
    }

    /**
     * Works like showMenu for the stored game list. The empty view follows gameList.
     */
    public void showGame() {
        if (pageMode == 2)
            return;
        // 切换模式
        switchToGameMode(gameList);
        refreshPages(gameList == null ? 0 : gameList.size(), false);
    }

    /**
     * Full load path: make sure the adapters exist, show the menu pager, then store the list.
     * Passing true resets the pager to the first page.
     */
    public void showMenuList(List<StealthMenuManager.MenuItem> list) {
        initAdapters();
        // 切换模式
        switchToMenuMode();
        // 更新数据
        setMenuData(list, true);
    }

    /**
     * Full load path for games. Passing true resets the pager to page 0.
     */
    public void showGameList(List<GameInfo> list) {
        initAdapters();
        // 切换模式
        switchToGameMode(list);
        // 更新数据
        setGameData(list, true);
    }

    /**
     * Filtering runs first, so the page count counts visible items only. Pages are recomputed only
     * in menu mode, but the adapter always receives the filtered list, so a later showMenu shows
     * it.
     */
    public void setMenuData(List<StealthMenuManager.MenuItem> list, boolean refresh) {
        // 更新数据
        filterMenuItems(list);
        if (pageMode == 1)
        refreshPages(menuList == null ? 0 : menuList.size(), refresh);
        if (menuPagerAdapter != null)
            menuPagerAdapter.setMenuData(menuList);
    }

    /**
     * The unfiltered list is stored. The empty view and pages change only in game mode, while the
     * adapter always receives the list.
     */
    public void setGameData(List<GameInfo> list, boolean refresh) {
        this.gameList = list;
        if (pageMode == 2) {
        if (emptyView != null)
            emptyView.setVisibility((gameList == null || gameList.isEmpty()) ? VISIBLE : GONE);
        refreshPages(gameList == null ? 0 : gameList.size(), refresh);
        }
        if (gamePagerAdapter != null)
            gamePagerAdapter.setGameData(gameList);
    }

    /**
     * An existing ArrayList is cleared and reused, and items whose visible flag is false are
     * dropped. For example, five items with two hidden leave three. Null or empty input sets
     * menuList to null, but input with no visible items leaves an empty list.
     */
    private void filterMenuItems(List<StealthMenuManager.MenuItem> list) {
        if (list == null || list.isEmpty())
            menuList = null;
        else {
            if (menuList == null)
                menuList = new ArrayList<>();
            else
                menuList.clear();

            for (StealthMenuManager.MenuItem item : list) {
                if (item.visible)
                    menuList.add(item);
            }
        }

    }

    private void refreshPages(int menuSize, boolean force) {
        PagerAdapter pageAdapter = pageMode == 1 ? menuPagerAdapter : gamePagerAdapter;
        // Does nothing until the current mode's adapter exists, which means before initAdapters or
        // after release.
        if (pageAdapter == null)
            return;
        Logger.log(tag, "menuSize=" + menuSize);

        // Page count is the size divided by 8, rounded up. For example, 11 items give 11 % 8 = 3,
        // so 11 / 8 + 1 = 2 pages, 16 items give exactly 2, and 0 items give 0.
        int pageCount;
        // page个数及指示器更新
        if (menuSize % 8 == 0)
            pageCount = menuSize / 8;
        else
            pageCount = menuSize / 8 + 1;

        Logger.log(tag, "pageCount=" + pageCount);

        // The count is set before notifyDataSetChanged because the ViewPager reads getCount during
        // that call.
        if (pageMode == 1)
            menuPagerAdapter.setPageCount(pageCount);
        else
            gamePagerAdapter.setPageCount(pageCount);
        pageAdapter.notifyDataSetChanged();

        // Forcing resets to page 0. Otherwise the saved page is kept unless it no longer exists;
        // for example, saved page 2 with a new count of 2 falls back to 0.
        if (force) {
            setCurPagePosition(0);
        } else if (getCurPagePosition() >= pageCount) {
            setCurPagePosition(0);
        }

        // Every refresh also changes shared user state: game status 1 becomes 2, but only while
        // gift animation is enabled.
        if (UserManager.getInstance().getGameStatus() == 1 && UserManager.getInstance().isGiftAnimEnabled()) {
            UserManager.getInstance().setGameStatus(2);
        }

        // The visible pager moves to the saved page only after the count and position are settled,
        // so the index is within range or 0.
        if (pageMode == 1)
            menuScroller.setCurrentItem(getCurPagePosition());
        else
            gameScroller.setCurrentItem(getCurPagePosition());

        // The dots are rebuilt last so the selected dot matches the final position.
        updateIdxLayout(pageCount);
    }

    /**
     * Each pager's adapter is detached before it is released. pageMode is left at 1, so a
     * following showMenu returns early, while showMenuList switches regardless of the mode.
     */
    public void release() {
        if (menuScroller != null) {
            menuScroller.setAdapter(null);
            if (menuPagerAdapter != null) {
                menuPagerAdapter.release();
                menuPagerAdapter = null;
            }
            menuScroller.removeAllViews();
        }
        if (gameScroller != null) {
            gameScroller.setAdapter(null);
            if (gamePagerAdapter != null) {
                gamePagerAdapter.release();
                gamePagerAdapter = null;
            }
            gameScroller.removeAllViews();
        }
        // menuList is emptied rather than dropped, so filterMenuItems can reuse it. The game list
        // reference is only cleared.
        if (menuList != null)
            menuList.clear();

        if (gameList != null)
            gameList = null;

        menuPage = 0;
        gamePage = 0;
        pageMode = 1;
    }

    /**
     * 更新底部DOT
     */
    private void updateIdxLayout(int pageCount) {
        // Reuses existing dots: the row grows when more pages are needed and is trimmed from the
        // end when fewer are needed. In both cases only the current page's dot is painted as
        // selected.
        int pageCount1 = idxLayout.getChildCount();
        Logger.log(tag, "reSetIdxLayout:" + pageCount1 + "->" + pageCount);

        // With exactly one page the row is hidden but keeps its dots. Zero pages falls through to
        // the trimming branch and removes every dot.
        if (pageCount == 1) {
            // 如果只有一页 则不需要显示dot
            idxLayout.setVisibility(INVISIBLE);
        } else {
            idxLayout.setVisibility(VISIBLE);

            // 如果底部的dot够用,则不删除,不够用,则新建
            if (pageCount >= pageCount1) {
                for (int i = 0; i < pageCount; i++) {
                    ImageView oldImg;
                    if (i >= pageCount1) {
                        oldImg = getIdxLayoutDot();
                        idxLayout.addView(oldImg);
                    } else {
                        oldImg = (ImageView) idxLayout.getChildAt(i);
                    }
                    if (i == getCurPagePosition()) {
                        oldImg.setImageResource(R.drawable.kk_gift_pop_idx_selected_img);
                    } else {
                        oldImg.setImageResource(R.drawable.kk_gift_pop_idx_normal_img);
                    }
                }
            } else {
                // 先删除多余的
                for (int i = pageCount1 - pageCount; i > 0; i--) {
                    idxLayout.removeViewAt(idxLayout.getChildCount() - 1);
                }
                // 再更新选中项
                pageCount1 = idxLayout.getChildCount();
                Logger.log(tag, "now pageCount = " + pageCount1);

                for (int i = 0; i < pageCount1; i++) {
                    ImageView oldImg = (ImageView) idxLayout.getChildAt(i);
                    if (i == getCurPagePosition()) {
                        oldImg.setImageResource(R.drawable.kk_gift_pop_idx_selected_img);
                    } else {
                        oldImg.setImageResource(R.drawable.kk_gift_pop_idx_normal_img);
                    }
                }
            }
        }

    }

    // dot设置
    private ImageView getIdxLayoutDot() {
        // Each side margin is 5 scaled by StoragePaths.density, for example 10 pixels at density
        // 2. The caller sets the image.
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams idxParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        idxParam.setMargins((int) (5 * StoragePaths.density), 0, (int) (5 * StoragePaths.density), 0);
        imageView.setLayoutParams(idxParam);
        return imageView;
    }

    /**
     * One adapter class serves both modes. Type 1 builds PopMenuAdapter grids over menu items, and
     * any other type builds ItemMenuAdapter grids over games. Page views are cached by position
     * and never removed from the container, because destroyItem only logs.
     */
    private static class MenuPagerAdapter extends PagerAdapter {

        private final String tag = "MenusPagerAdapter";
        private List<GameInfo> gameItems;
        private List<StealthMenuManager.MenuItem> menuItems;
        private Context context;

        /**
         * Cache of inflated pages keyed by page index. Each page holds a GridView bound to that
         * page's slice.
         */
        private HashMap<Integer, View> views;
        /**
         * Page count supplied by the scroller through setPageCount rather than derived from the
         * data.
         */
        private int count;
        private int type;
        private ChatPanelManager.ChatPanelListener listener;

        MenuPagerAdapter(Context context, int type) {
            this.context = context;
            this.type = type;
            views = new HashMap<>();
        }


        public void setListener(ChatPanelManager.ChatPanelListener listener) {
            this.listener = listener;
        }

        /**
         * A grid adapter that is not a PopMenuAdapter is cast to ItemMenuAdapter, which holds
         * because instantiateItem creates only those two kinds.
         */
        public void release() {
            if (views != null) {
                for (Map.Entry<Integer, View> entry : views.entrySet()) {
                    View view = entry.getValue();
                    GridView gridView = (GridView) view.findViewById(R.id.pop_more_grid_root);
                    if (gridView.getAdapter() != null) {
                        if (gridView.getAdapter() instanceof PopMenuAdapter)
                            ((PopMenuAdapter) gridView.getAdapter()).clear();
                        else
                            ((ItemMenuAdapter) gridView.getAdapter()).clear();
                    }
                }
                views.clear();
            }
            count = 0;
            context = null;
            if (menuItems != null)
                menuItems = null;
            if (gameItems != null)
                gameItems = null;
        }

        /**
         * Stores the list for pages built later and pushes it to every cached menu grid so each
         * one reslices its page. Grids of the other kind are skipped.
         */
        public void setMenuData(List<StealthMenuManager.MenuItem> items) {
            this.menuItems = items;
            // 更新gridadapter
            if (views != null) {
                for (Map.Entry<Integer, View> entry : views.entrySet()) {
                    View view = entry.getValue();
                    GridView gridView = (GridView) view.findViewById(R.id.pop_more_grid_root);
                    if (gridView.getAdapter() != null && gridView.getAdapter() instanceof PopMenuAdapter)
                        ((PopMenuAdapter) gridView.getAdapter()).setItems(items);
                }
            }
        }

        /**
         * Stores the list for pages built later and pushes it to every cached game grid.
         */
        public void setGameData(List<GameInfo> items) {
            this.gameItems = items;
            // 更新gridadapter
            if (views != null) {
                for (Map.Entry<Integer, View> entry : views.entrySet()) {
                    View view = entry.getValue();
                    GridView gridView = (GridView) view.findViewById(R.id.pop_more_grid_root);
                    if (gridView.getAdapter() != null && gridView.getAdapter() instanceof ItemMenuAdapter)
                        ((ItemMenuAdapter) gridView.getAdapter()).setItems(items);
                }
            }
        }

        public void setPageCount(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Logger.log(tag, "instantiateItem:" + position);
            // A cached page is returned without being added again, because destroyItem never
            // removed it from the container.
            if (views != null && views.get(position) != null)
                return views.get(position);
            // 构建一个Gridview
            View view = LayoutInflater.from(context).inflate(R.layout.kk_room_pop_more_grid, null);
            GridView root = view.findViewById(R.id.pop_more_grid_root);
            // Each grid receives the full list plus its page index and slices the list itself.
            root.setAdapter(type == 1 ? new PopMenuAdapter(context, menuItems, position) : new ItemMenuAdapter(context, listener, gameItems, position));
            container.addView(view);
            views.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Logger.log(tag, "destroyItem:" + position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the view itself, because instantiateItem returns the view.
            return view == o;
        }
    }

    /**
     * Grid adapter for one page of menu items. It keeps only that page's slice of the list.
     */
    static class PopMenuAdapter extends BaseAdapter {

        private List<StealthMenuManager.MenuItem> items;
        private Context context;
        private int position;

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public PopMenuAdapter(Context context, List<StealthMenuManager.MenuItem> data, int position) {
            this.context = context;
            this.position = position;
            setItems(data);
        }

        public void clear() {
            if (items != null)
                items = null;
            context = null;
        }

        public void setItems(List<StealthMenuManager.MenuItem> list) {
            // For page 1 of 11 items, the slice is 8 to min(11, 16) = 11, which is 3 items. The
            // page gets no items when it lies past the end of the list. The slice is
            // a view backed by the given list.
            int start = position * 8;
            int end = Math.min(list == null ? 0 : list.size(), (position + 1) * 8);
            Logger.log("MenuAdapter","subList = "+start+"->"+end);
            if (end > start)
                items = list.subList(start, end);
            else
                items = null;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * The position is relative to this page's slice, not to the full list.
         */
        public StealthMenuManager.MenuItem getItemAt(int position) {
            if (items == null)
                return null;
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int index, View v, ViewGroup parent) {
            ViewHolder holder;
            if (null == v) {
                holder = new ViewHolder();
                v = LayoutInflater.from(context).inflate(R.layout.kk_meshow_vert_pop_more_item, null);
                holder.icon = v.findViewById(R.id.menu_pic);
                holder.redIcon = v.findViewById(R.id.red_icon);
                holder.canReceiveText = v.findViewById(R.id.kk_more_can_receive);
                holder.titleText = v.findViewById(R.id.menu_txt);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            StealthMenuManager.MenuItem item = getItemAt(index);
            // Checked items load an image from item.tag through Glide with the application
            // context. Other items use a local drawable.
            if (item.checked) {
                GlideApp.with(context.getApplicationContext()).load(item.tag).into(holder.icon);
            } else {
                holder.icon.setImageResource(item.iconRes);
            }

            holder.canReceiveText.setVisibility(item.flag ? View.VISIBLE : View.GONE);

            // Type 13 items ignore their own click listener and label: a click toggles gift
            // animation, and the label shows the current setting.
            if (items.get(index).type == 13) {
                v.setOnClickListener((view) -> {
                    toggleGiftAnimation(holder, view);
                });
                String text = ResourceUtil.getString(UserManager.getInstance().isGiftAnimEnabled() ? R.string.kk_room_gift_anim_on : R.string.kk_room_gift_anim_off);
                holder.titleText.setText(text);
            } else {
                v.setOnClickListener(item.clickListener);
                holder.titleText.setText(item.label);
            }
            return v;
        }

        /**
         * Flips the user's gift-animation flag. It also reports an event, dispatches a message
         * whose third argument is 1 when turning off and 0 when turning on, updates this cell's
         * label and shows a toast.
         */
        private void toggleGiftAnimation(ViewHolder holder, View view) {
            if (UserManager.getInstance().isGiftAnimEnabled()) {
                EventReporter.report(context, "163", "16309");
                MessageBus.getInstance().dispatch(new AppMessage(10101, 0L, 1, null, null, null));
                UserManager.getInstance().setGiftAnimEnabled(false);
                holder.titleText.setText(ResourceUtil.getString(R.string.kk_room_gift_anim_off));
                AppUtils.showToastRes(R.string.kk_room_gift_off_tip);
            } else {
                EventReporter.report(context, "163", "16308");
                MessageBus.getInstance().dispatch(new AppMessage(10101, 0L, 0, null, null, null));
                UserManager.getInstance().setGiftAnimEnabled(true);
                holder.titleText.setText(ResourceUtil.getString(R.string.kk_room_gift_anim_on));
                 AppUtils.showToastRes(R.string.kk_room_gift_on_tip);
            }
        }
    }

    /**
     * Shared by both grid adapters. The game adapter fills only icon and titleText.
     */
    static class ViewHolder {
        public ImageView icon;
        public ImageView redIcon;
        public TextView canReceiveText;
        public TextView titleText;
    }

    /**
     * Grid adapter for one page of games. Page p holds items 8p up to but not including 8p+8 of
     * the given list.
     */
    static class ItemMenuAdapter extends BaseAdapter {
        private List<GameInfo> items;
        private Context context;
        public ChatPanelManager.ChatPanelListener listener;
        private int position;

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public ItemMenuAdapter(Context context, ChatPanelManager.ChatPanelListener listener, List<GameInfo> list, int position) {
            this.context = context;
            this.listener = listener;
            this.position = position;
            setItems(list);
        }

        public void setItems(List<GameInfo> list) {
            // For example, page 2 of 20 games gives start 16 and end min(20, 24) = 20, which is 4
            // cells. A page past the end gets no cells.
            int start = position * 8;
            int end = Math.min(list == null ? 0 : list.size(), (position + 1) * 8);
            Logger.log("MenuAdapter","subList = "+start+"->"+end);

            if (end > start)
                items = list.subList(start, end);
            else
                items = null;

            notifyDataSetChanged();
        }

        public void clear() {
            if (items != null)
                items = null;
            context = null;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        public GameInfo getItemAt(int position) {
            if (items == null)
                return null;
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int index, View v, ViewGroup parent) {

            ViewHolder holder;
            if (null == v) {
                holder = new ViewHolder();
                v = LayoutInflater.from(context).inflate(R.layout.kk_meshow_vert_pop_more_item, null);
                holder.icon = v.findViewById(R.id.menu_pic);
                holder.titleText = v.findViewById(R.id.menu_txt);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            final GameInfo item = getItemAt(index);

            // The icon is loaded twice: once straight into the view, and once as a bitmap scaled
            // to 32 times density on each side that is set on the view when it arrives.
            GlideApp.with(context.getApplicationContext()).load(item.iconUrl).into(holder.icon);

            final ImageView icon = holder.icon;
            GlideApp.with(context.getApplicationContext()).asBitmap()
                    .load(item.iconUrl)
                    .override((int) (32 * StoragePaths.density), (int) (32 * StoragePaths.density))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            icon.setImageBitmap(bitmap);
                        }
                    });

            holder.titleText.setText(item.name);

            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The event code is "3101" followed by the one-based cell index within this
                    // page; for example, cell 0 gives "31011".
                    EventReporter.report(context, "310", "3101" + (index + 1));
                    // The game id is recorded before the listener is notified, and game id 48 also
                    // sets a report code.
                    if (item != null) {
                        UserManager.getInstance().setLastGameId(item.id);
                        if (item.id == 48) {
                            UserManager.getInstance().setReportCode("335");
                        }
                    }
                    listener.onItemClick(item);
                }
            });
            return v;
        }
    }
}
