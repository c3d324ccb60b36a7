// The room's lists: the online count opens the audience list with the users in the room; the top bar's rank
// opens the day's givers by the coins they gave, with their amounts, its week's and month's givers at each opening,
// and its hot place; a card's fans button its fans; the More menu's week star
// lists the gifts the room received.
package com.galmeto.meshow.room;

import static com.galmeto.meshow.room.RoomAudienceTest.popup;
import static com.galmeto.meshow.room.RoomAudienceTest.text;
import static com.galmeto.meshow.room.RoomAudienceTest.user;

import android.view.View;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.meshow.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test sets up its room's owner and givers on the test server with user and give, enters as a
 * viewer with enterRoom, and then waits on the popup that RoomAudienceTest.popup returns.
 */
public class RoomListsTest extends LiveTest {

    /** A user who gave the room's owner Roses (30 coins each) from his own client, as the server counted them. */
    static void give(long owner, String name, int roses) throws Exception {
        RoomGiftTest.offerRose();
        JSONObject giver = user(name);
        // The giver gets exactly what his Roses cost, 30 coins each, so 2 Roses means 60 coins,
        // the amount the day rank later shows as Benefactor60.
        server.setMoney(giver.getLong("userId"), 30 * roses);
        // The gift goes over the giver's own socket, and dUserId names the owner as its receiver.
        RoomAudienceTest.enter(owner, giver).send("{\"MsgTag\":10010208,\"giftId\":40001,\"giftCount\":" + roses + ",\"dUserId\":" + owner + "}");
        // Polls FuncTag 20031004 for the owner until the giver's name is in the reply, so no test
        // opens a rank before the server has counted the gift.
        waitFor(() -> RoomAudienceTest.call("{\"FuncTag\":20031004,\"actorId\":" + owner + "}").toString().contains(name));
    }

    @Test
    public void theTopBarsDayRankListsTheRoomsGiversByCoinsWithTheirAmounts() throws Exception {
        long owner = user("Ranked").getLong("userId");
        give(owner, "Patron", 1);
        give(owner, "Benefactor", 2);
        View view = enterRoom("Viewer", owner);
        view.findViewById(R.id.rank_layout).performClick();
        // The (?s) flag lets .* cross line breaks, and the pattern needs Benefactor (60) before
        // Patron (30), so it checks the order by coins as well as the amounts.
        waitFor(() -> popup() != null && popup().isShowing() && text(popup().getContentView()).matches("(?s).*Benefactor60.*Patron30.*"));
    }

    @Test
    public void theRanksWeekAndMonthTabsListTheGiversEveryTime() throws Exception {
        long owner = user("Weekly").getLong("userId");
        give(owner, "Regular", 1);
        View view = enterRoom("Reader", owner);
        // Ten rounds open and close the popup, so every opening is checked to fill the week and
        // month tabs, not just the first.
        for (int i = 0; i < 10; i++) {
            view.findViewById(R.id.rank_layout).performClick();
            waitFor(() -> popup() != null && popup().isShowing());
            for (int tab : new int[]{R.id.rank_tab_week, R.id.rank_tab_month}) {
                popup().getContentView().findViewById(tab).performClick();
                // shownPage reads only the page in view, so a row left on another page of the
                // pager can't satisfy the wait.
                waitFor(() -> shownPage().contains("Regular30"));
            }
            // The wait below makes sure the popup is gone before the next round taps rank_layout
            // again.
            popup().getContentView().findViewById(R.id.left_bt).performClick();
            waitFor(() -> !popup().isShowing());
        }
    }

    /** The rows of the rank page the popup shows. */
    static String shownPage() {
        // A child counts as shown when it has been laid out and its left edge equals the current
        // item times the pager's width; for example, with a 480-wide pager on item 1, that is the
        // page whose left edge is 480.
        android.support.v4.view.ViewPager pager = popup().getContentView().findViewById(R.id.rank_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == pager.getCurrentItem() * pager.getWidth()) return text(page);
        }
        // An empty string means no page matched yet, for example before layout, and it keeps the
        // caller's wait going.
        return "";
    }

    @Test
    public void theRanksHotRowShowsThePlaceTheServerComputed() throws Exception {
        long owner = user("Warm").getLong("userId");
        // The Rose goes to another user's room, not Warm's, and the place is then read from
        // FuncTag 50001018, so the popup must show the same string the server gives.
        give(user("Blazing").getLong("userId"), "Stoker", 1);
        String place = RoomAudienceTest.call("{\"FuncTag\":50001018,\"roomId\":" + owner + "}").getString("position");
        View view = enterRoom("Onlooker", owner);
        view.findViewById(R.id.rank_layout).performClick();
        waitFor(() -> popup() != null && popup().isShowing()
                && popup().getContentView().findViewById(R.id.kk_meshow_room_rank_hot).getVisibility() == View.VISIBLE
                && text(popup().getContentView().findViewById(R.id.kk_meshow_room_rank_hot_rank_num)).equals(place));
    }

    @Test
    public void theCardsFansButtonOpensTheRoomsFansRank() throws Exception {
        long owner = user("Loved").getLong("userId");
        give(owner, "Devotee", 1);
        View view = enterRoom("Newcomer", owner);
        view.findViewById(R.id.avatar).performClick();
        // The label is read from the app's resources, so the test matches whatever text the fans
        // button shows.
        String fans = RuntimeEnvironment.getApplication().getString(R.string.kk_room_gusest_pop_title_fans);
        // tap returns false until the card popup holds the label, so waitFor retries until it can
        // be tapped.
        waitFor(() -> popup() != null && tap(popup().getContentView(), fans));
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.rank_tab_week) != null);
        popup().getContentView().findViewById(R.id.rank_tab_week).performClick();
        waitFor(() -> text(popup().getContentView()).contains("Devotee"));
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-fans-rank");
    }

    @Test
    public void theWeekStarFromTheMoreMenuListsTheGiftsTheRoomReceived() throws Exception {
        long owner = user("Starred").getLong("userId");
        give(owner, "Fan", 1);
        View view = enterRoom("Watcher", owner);
        view.findViewById(R.id.btn_more).performClick();
        String weekStar = RuntimeEnvironment.getApplication().getString(R.string.kk_room_menutitle_weekstar);
        // While no popup is shown, tap gets null and returns false, which keeps the wait going.
        waitFor(() -> tap(popup() == null ? null : popup().getContentView(), weekStar));
        waitFor(() -> popup() != null && popup().isShowing() && text(popup().getContentView()).contains("Rose"));
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-week-star");
    }

    /** Taps the view that shows this text (or the row holding it), if it is there. */
    static boolean tap(View root, String label) {
        if (root == null) return false;
        // Only the first matching line that has a clickable view above it gets tapped, because the
        // click returns at once.
        for (TextView t : RoomUserCardTest.lines(root)) {
            if (!t.getText().toString().equals(label)) continue;
            // Walks from the line up through its parents to the first view with a click listener,
            // so a label inside a clickable row taps the row; it stops when a parent is not a
            // View.
            for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        return false;
    }

    @Test
    public void theOnlineCountOpensTheAudienceListOfTheUsersInTheRoom() throws Exception {
        long owner = user("Stage").getLong("userId");
        View view = enterRoom("Looker", owner);
        RoomAudienceTest.enter(owner, user("Crowd"));
        // The count starts with 2 once Looker and Crowd are both in, so the list opens only after
        // Crowd's entry is counted.
        waitFor(() -> text(view.findViewById(R.id.online_info)).startsWith("2"));
        view.findViewById(R.id.online_info).performClick();
        waitFor(() -> popup() != null && popup().isShowing() && text(popup().getContentView()).contains("Looker")
                && text(popup().getContentView()).contains("Crowd"));
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-audience");
    }

    @Test
    public void theRanksWeekTabWithoutANetworkSaysSoAndOffersARetry() throws Exception {
        long owner = user("Offline").getLong("userId");
        give(owner, "Steady", 1);
        View view = enterRoom("Traveller", owner);
        view.findViewById(R.id.rank_layout).performClick();
        // The day rank loads first with the network up, so the later error can come only from the
        // week tab's own load.
        waitFor(() -> popup() != null && popup().isShowing() && text(popup().getContentView()).contains("Steady30"));
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Setting both the Wi-Fi and the mobile network info to null in Robolectric's
        // ConnectivityManager shadow leaves the app with no network.
        for (int type : new int[]{android.net.ConnectivityManager.TYPE_WIFI, android.net.ConnectivityManager.TYPE_MOBILE}) {
            org.robolectric.Shadows.shadowOf(network).setNetworkInfo(type, null);
        }
        popup().getContentView().findViewById(R.id.rank_tab_week).performClick();
        String noNetwork = RuntimeEnvironment.getApplication().getString(R.string.kk_error_no_network);
        // startsWith allows more text after the no-network message, and isShown checks that the
        // error view is on screen.
        waitFor(() -> text(popup().getContentView().findViewById(R.id.error_info)).startsWith(noNetwork)
                && popup().getContentView().findViewById(R.id.error_info).isShown());
    }
}
