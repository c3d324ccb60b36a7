// The live room's own screens and the frames that other users' actions send to it: More opens the room's menu,
// the welcome line shows after 90 s, the socket comes back after the server drops it (also after a login inside
// the room), and another user's horn (left out while a rank of the room shows), red packet, VIP or nickname invitation and kick (the
// owner's only), and breaking news (also with a gift icon that can't load) and a runway entry relayed to the room, show on this user's screen.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galmeto.meshow.room.RoomAudienceTest.call;
import static com.galmeto.meshow.room.RoomAudienceTest.user;
import static com.galmeto.meshow.room.RoomGiftTest.shows;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.net.socket.RankUrls;
import com.galmeto.kkcommon.net.socket.SocketManager;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.poplayout.VertMorePopScroller;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Each test opens the room of a freshly registered owner on this device. It then acts as the owner
 * or as another user through a separate socket or an HTTP call, and checks what the room's screen
 * does with the frames relayed to it.
 */
public class RoomFramesTest extends LiveTest {

    /**
     * Set by openRoom and then passed to open() by the same test. Each test replaces it.
     */
    ActivityController<KKRoomActivity> controller;

    /** Opens the room of a new owner, as this device's user; the owner's login is returned. */
    JSONObject openRoom(String owner) throws Exception {
        JSONObject login = user(owner);
        // The controller is only built here, and tests open it with open(controller) afterwards.
        controller = room(login.getLong("userId"));
        return login;
    }

    @Test
    public void moreOpensTheRoomMenu() throws Exception {
        login("MenuUser");
        openRoom("MenuOwner");
        View view = open(controller);
        view.findViewById(R.id.btn_more).performClick();
        // The menu is the VertMorePopScroller that window() finds under the room. The idle and the
        // second wait check that it still shows after the profile reply arrives.
        waitFor(() -> window(view, VertMorePopScroller.class) != null && window(view, VertMorePopScroller.class).isShown());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the user's profile reply comes back
        waitFor(() -> window(view, VertMorePopScroller.class).isShown());
    }

    /** Another user's client in the room, with the frames it hears. */
    static WebSocket other(long roomId, JSONObject user, List<JSONObject> heard) {
        // Unlike RoomAudienceTest.enter, this listener keeps every frame it hears as a JSONObject.
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server.server.url("/room/" + roomId)).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        try {
                            // onMessage runs on OkHttp's reader thread while the test thread scans
                            // the same list, so both sides lock on the list itself.
                            synchronized (heard) {
                                heard.add(new JSONObject(text));
                            }
                        } catch (Exception e) {
                            // A frame that is not JSON turns into an unchecked exception on the
                            // reader thread.
                            throw new RuntimeException(e);
                        }
                    }
                });
        // optLong and optString send 0 and "" for a login that lacks these fields, where getLong
        // would throw.
        socket.send("{\"MsgTag\":10010201,\"userId\":" + user.optLong("userId") + ",\"token\":\"" + user.optString("token") + "\"}");
        return socket;
    }

    static JSONObject heardFrom(List<JSONObject> heard, int tag, String nickname) {
        synchronized (heard) {
            // A frame names its actor under either nickname or sNickname, so both keys are
            // compared. The first frame with the tag and either name is returned, or null if there
            // is none.
            for (JSONObject f : heard) if (f.optInt("MsgTag") == tag && (nickname.equals(f.optString("nickname")) || nickname.equals(f.optString("sNickname")))) return f;
        }
        return null;
    }

    @Test
    public void theRoomReconnectsAfterTheServerDropsItAfterALoginInsideTheRoom() throws Exception {
        // The owner's own socket is already listening before this device logs in, so it hears this
        // device's user arrive under the new login.
        JSONObject owner = openRoom("DropOwner");
        View view = open(controller);
        List<JSONObject> heard = new ArrayList<>();
        other(owner.getLong("userId"), owner, heard);
        login("DropUser");
        waitFor(() -> heardFrom(heard, RankUrls.USER_IN, "DropUser") != null); // back in the room under the new login
        // The two waits in order require the disconnect to be seen before the reconnect, so a
        // connection that never dropped cannot pass.
        server.drop(owner.getLong("userId"));
        waitFor(() -> !SocketManager.getInstance().isConnected());
        waitFor(() -> SocketManager.getInstance().isConnected());
        // A chat from a new owner socket reaching the list proves the reconnected socket is back
        // in the room, not merely connected.
        other(owner.getLong("userId"), owner, new ArrayList<>()).send(RankUrls.buildChatMessage(0, -1L, "still here", 0, 0));
        waitFor(() -> shows((ListView) view.findViewById(R.id.chat_list), "DropOwner", "still here"));
    }

    @Test
    public void anotherUsersHornShowsInTheChat() throws Exception {
        JSONObject owner = openRoom("HornOwner");
        View view = open(controller);
        // The owner is given money before he sends the horn over HTTP, and the server relays the
        // horn to this room.
        server.setMoney(owner.getLong("userId"), 5);
        call("{\"FuncTag\":20000002,\"roomId\":" + owner.getLong("userId") + ",\"content\":\"hear all\",\"sendType\":0,\"userId\":"
                + owner.getLong("userId") + ",\"token\":\"" + owner.getString("token") + "\"}");
        waitFor(() -> shows((ListView) view.findViewById(R.id.chat_list), "HornOwner", "hear all"));
    }

    @Test
    public void aHornIsLeftOutWhileTheFansRankShowsOverTheRankClosedBefore() throws Exception {
        login("Listener");
        JSONObject owner = openRoom("QuietOwner");
        View view = open(controller);
        view.findViewById(R.id.rank_layout).performClick(); // the room's rank opens and closes: it is kept, hidden
        waitFor(() -> RoomAudienceTest.popup() != null && RoomAudienceTest.popup().isShowing());
        RoomAudienceTest.popup().getContentView().findViewById(R.id.left_bt).performClick();
        waitFor(() -> !RoomAudienceTest.popup().isShowing());
        view.findViewById(R.id.avatar).performClick(); // the owner's card opens his fans rank
        String fans = view.getContext().getString(R.string.kk_room_gusest_pop_title_fans);
        // The tap is retried inside the wait until the card's fans entry has been tapped.
        waitFor(() -> RoomAudienceTest.popup() != null && RoomListsTest.tap(RoomAudienceTest.popup().getContentView(), fans));
        waitFor(() -> RoomAudienceTest.popup().getContentView().findViewById(R.id.rank_tab_week) != null && RoomAudienceTest.popup().isShowing());
        View fansRank = RoomAudienceTest.popup().getContentView();
        server.setMoney(owner.getLong("userId"), 10);
        String horn = "{\"FuncTag\":20000002,\"roomId\":" + owner.getLong("userId") + ",\"sendType\":0,\"userId\":"
                + owner.getLong("userId") + ",\"token\":\"" + owner.getString("token") + "\",\"content\":";
        // "hush" goes out while the fans rank shows. The chat line sent after it proves that later
        // frames were handled, so missing "hush" is not just slowness.
        call(horn + "\"hush\"}");
        other(owner.getLong("userId"), owner, new ArrayList<>()).send(RankUrls.buildChatMessage(0, -1L, "after the horn", 0, 0));
        ListView chat = view.findViewById(R.id.chat_list);
        waitFor(() -> shows(chat, "QuietOwner", "after the horn"));
        // After the fans rank closes, the next horn "speak" must show. This shows that only the
        // open rank kept "hush" out.
        fansRank.findViewById(R.id.left_bt).performClick();
        waitFor(() -> !RoomAudienceTest.popup().isShowing());
        call(horn + "\"speak\"}");
        waitFor(() -> shows(chat, "QuietOwner", "speak"));
        // "hush" was sent before "speak" and "speak" has shown, so a missing "hush" means it was
        // left out, not that it is still on its way.
        assertFalse(shows(chat, "QuietOwner", "hush"));
    }

    @Test
    public void anotherUsersRedPacketShowsItsBanner() throws Exception {
        JSONObject owner = openRoom("PacketOwner");
        open(controller);
        server.setMoney(owner.getLong("userId"), 1000);
        // The owner sends the red packet over HTTP, so this device sees it only as a relayed
        // frame. The wait needs a showing popup whose text ends with " x1".
        call("{\"FuncTag\":20000012,\"roomId\":" + owner.getLong("userId") + ",\"amount\":500,\"count\":5,\"userId\":"
                + owner.getLong("userId") + ",\"token\":\"" + owner.getString("token") + "\"}");
        waitFor(() -> RoomAudienceTest.popup() != null && RoomAudienceTest.popup().isShowing()
                && RoomGiftTest.text(RoomAudienceTest.popup().getContentView()).endsWith(" x1"));
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-red-packet-banner");
    }

    @Test
    public void anotherUsersVipInvitationShowsItsDialog() throws Exception {
        login("Invitee");
        JSONObject owner = openRoom("Inviter");
        open(controller);
        // The frame names this device's user as dUserId. The dialog must show the inviter's
        // nickname.
        other(owner.getLong("userId"), owner, new ArrayList<>()).send("{\"MsgTag\":10010315,\"dUserId\":" + UserManager.getInstance().getUserId()
                + ",\"inviteId\":\"i1\",\"vipId\":100001,\"days\":30,\"price\":3000}");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && RoomGiftTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Inviter"));
        com.zalmelio.connotations.AppLauncherRun.show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "room-vip-invite");
    }

    @Test
    public void anotherUsersNicknameInvitationShowsItsDialog() throws Exception {
        login("OldName");
        JSONObject owner = openRoom("Namer");
        open(controller);
        // The same kind of frame, addressed to this device's user, carries the old and new
        // nickname, and the dialog must show the new one.
        other(owner.getLong("userId"), owner, new ArrayList<>()).send("{\"MsgTag\":10010318,\"dUserId\":" + UserManager.getInstance().getUserId()
                + ",\"oldNickname\":\"OldName\",\"newNickname\":\"NewName\"}");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && RoomGiftTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("NewName"));
        com.zalmelio.connotations.AppLauncherRun.show(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "room-nickname-invite");
    }

    @Test
    public void aKickFromSomeoneNotTheOwnerIsRefusedAndTheUserStays() throws Exception {
        login("Stays");
        JSONObject owner = openRoom("StayOwner");
        open(controller);
        List<JSONObject> bully = new ArrayList<>();
        // A user who is not the owner sends the kick. The wait looks on his own socket for a kick
        // reply with TagCode "2", which this test takes as the refusal.
        other(owner.getLong("userId"), user("Bully"), bully).send(RankUrls.buildKick(UserManager.getInstance().getUserId()));
        waitFor(() -> {
            synchronized (bully) {
                for (JSONObject f : bully) if (f.optInt("MsgTag") == RankUrls.KICK && "2".equals(f.optString("TagCode"))) return true;
            }
            return false;
        });
        // Idles the main looper for one more second after the refusal, so any late kick handling
        // would have run before the finishing check.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void theOwnersKickLeavesTheRoomWithItsNotice() throws Exception {
        login("Kicked");
        JSONObject owner = openRoom("Kicker");
        open(controller);
        // The same kick frame as in the refused case, this time sent by the owner himself.
        other(owner.getLong("userId"), owner, new ArrayList<>()).send(RankUrls.buildKick(UserManager.getInstance().getUserId()));
        waitFor(() -> controller.get().isFinishing());
        assertTrue(ShadowToast.showedToast("You were kicked out of the room by Kicker")); // among the room's other toasts
    }

    @Test
    public void breakingNewsRelayedToTheRoomShowsOnItsBar() throws Exception {
        JSONObject owner = openRoom("NewsOwner");
        View view = open(controller);
        other(owner.getLong("userId"), owner, new ArrayList<>()).send("{\"MsgTag\":10010802,\"title\":\"News\",\"content\":\"big news here\",\"showTime\":5,\"background\":1}");
        waitFor(() -> view.findViewById(R.id.breaking_news_layout).isShown() && view.findViewById(R.id.breaking_news_txt).isShown());
        assertTrue(view.findViewById(R.id.breaking_news_txt).getWidth() > view.findViewById(R.id.breaking_news_layout).getWidth() / 2); // room for its words
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the words scroll across the bar
        com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-breaking-news");
    }

    @Test
    public void breakingNewsWithAGiftIconThatCannotLoadStillShows() throws Exception {
        JSONObject owner = openRoom("GiftNewsOwner");
        View view = open(controller);
        // The content holds a gift tag whose id this test never puts in the gift list. The bar
        // must still show with its words.
        other(owner.getLong("userId"), owner, new ArrayList<>()).send("{\"MsgTag\":10010802,\"title\":\"News\",\"content\":\"a gift #giftId=424242# given\",\"showTime\":5,\"background\":1}");
        waitFor(() -> view.findViewById(R.id.breaking_news_layout).isShown() && view.findViewById(R.id.breaking_news_txt).isShown());
    }

    @Test
    public void twoBannersOfTheRoomLeaveItsBreakingNewsAndVideoInView() throws Exception {
        // A 79 by 199 PNG served from the test server is the picture for both banners. The banners
        // link to the same address.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(79, 199, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.MAGENTA);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        server.files.put("banner.png", png.toByteArray());
        String url = server.server.url("/files/banner.png").toString();
        JsonArray mine = new JsonArray();
        // Gson's JsonParser accepts the unquoted keys and single quotes written here.
        for (String title : new String[]{"Fest", "Fair"}) mine.add(new JsonParser().parse("{bannerTitle: '" + title + "', type: 1, imageUrl: '" + url + "', linkTo: '" + url + "'}"));
        server.banners.addAll(mine);
        // The finally block removes the two banners again, because later tests use the same
        // server.
        try {
            JSONObject owner = openRoom("BannerOwner");
            View view = open(controller);
            ViewPager pager = view.findViewById(R.id.view_flipper);
            // A count above one shows that the pager holds both banners, not just one.
            waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1 && pager.isShown());
            other(owner.getLong("userId"), owner, new ArrayList<>()).send("{\"MsgTag\":10010802,\"title\":\"News\",\"content\":\"news under banners\",\"showTime\":5,\"background\":1}");
            View news = view.findViewById(R.id.breaking_news_txt);
            waitFor(() -> view.findViewById(R.id.breaking_news_layout).isShown() && news.isShown());
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the words scroll across the bar
            Rect words = new Rect(), banner = new Rect(), video = new Rect();
            news.getGlobalVisibleRect(words);
            pager.getGlobalVisibleRect(banner);
            controller.get().findViewById(R.id.kk_room_video_view).getGlobalVisibleRect(video);
            // Because banner.top lies inside any non-empty banner, the second check fails only
            // when the banner's width spans the video's horizontal centre.
            assertFalse(words + " under " + banner, Rect.intersects(words, banner));
            assertFalse(banner + " over the top of " + video, banner.contains(video.centerX(), banner.top));
            com.zalmelio.connotations.AppLauncherRun.show(controller.get(), "room-banners-news");
        } finally {
            // Removal works by JsonElement equality, so exactly the two banners added above are
            // taken out.
            for (JsonElement banner : mine) server.banners.remove(banner);
        }
    }

    @Test
    public void aRunwayEntryRelayedToTheRoomShowsOnItsRunway() throws Exception {
        JSONObject owner = openRoom("RunwayOwner");
        View view = open(controller);
        // MsgList is a JSON array encoded as a string inside the frame, hence the doubly escaped
        // quotes.
        other(owner.getLong("userId"), owner, new ArrayList<>()).send("{\"MsgTag\":50010102,\"MsgList\":\"[{\\\"type\\\":7,\\\"content\\\":\\\"runway line\\\"}]\"}");
        waitFor(() -> view.findViewById(R.id.runway).isShown());
    }

    @Test
    public void theWelcomeLineShowsAfterNinetySeconds() throws Exception {
        openRoom("WelcomeOwner");
        View view = open(controller);
        // Idles 91 seconds of looper time, one past the 90 s delay, so the delayed welcome line is
        // posted without any real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        waitFor(() -> shows((ListView) view.findViewById(R.id.chat_list), view.getContext().getString(R.string.kk_meshow_sharechest_auto)));
    }
}
