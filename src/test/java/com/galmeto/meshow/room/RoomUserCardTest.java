// A user's card in the room: it shows his PK ladder standing; a follow from it is kept and the card then unfollows, and after logging out and in
// the room and card still show it; the anchor's own card offers no actions on him; another user's card opened from his name in the chat: its @ fills
// the chat input, its mute and kick (as the room's admin) reach him, its report is sent by a user signed in through the app; his cars and his
// represent list, as the server stores them.
package com.galmeto.meshow.room;

import static com.galmeto.meshow.room.RoomAudienceTest.call;
import static com.galmeto.meshow.room.RoomAudienceTest.popup;
import static com.galmeto.meshow.room.RoomAudienceTest.text;
import static com.galmeto.meshow.room.RoomAudienceTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.widget.MenuDialog;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.room.UserCars;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RoomUserCardTest extends LiveTest {

    /** The card's button that shows this text, once the card is up. */
    static View button(String label) {
        // Returning null while no card is showing lets waitFor poll on this method.
        if (popup() == null || !popup().isShowing()) return null;
        ViewGroup card = (ViewGroup) popup().getContentView();
        // Only the card's direct children are compared, and their text must equal the label
        // exactly.
        for (int i = 0; i < card.getChildCount(); i++) if (text(card.getChildAt(i)).equals(label)) return card.getChildAt(i);
        return null;
    }

    static android.app.Dialog menu() {
        // The first MenuDialog that is still showing is returned, or null if there is none.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MenuDialog && d.isShowing()) return d;
        return null;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Another user's own client in the room, keeping what the room tells him. */
    static WebSocket client(long roomId, JSONObject user, List<String> heard) throws Exception {
        // Every text frame the server sends to this socket is appended to the caller's list;
        // OkHttp calls onMessage on its own thread, so a list read from the test thread while
        // frames arrive must be thread-safe.
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server.server.url("/room/" + roomId)).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        heard.add(text);
                    }
                });
        // The first frame carries the user's id and token; frames the caller sends later go out
        // after it on the same socket.
        socket.send("{\"MsgTag\":10010201,\"userId\":" + user.getLong("userId") + ",\"token\":\"" + user.getString("token") + "\"}");
        return socket;
    }

    /** Taps the name in a chat row, as a finger on its link. */
    static boolean tapName(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built anew from the adapter with no view to reuse, so the spans come
            // from fresh text.
            View row = list.getAdapter().getView(i, null, list);
            for (TextView line : lines(row)) {
                if (!(line.getText() instanceof Spanned)) continue;
                Spanned spanned = (Spanned) line.getText();
                // The first clickable span whose text contains the name is clicked with its own
                // line, as a touch on it would; contains also matches longer names that include
                // this one.
                for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                    if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().contains(name)) {
                        span.onClick(line);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The view comes before its children, depth first, so index 0 is the first TextView in the
     * tree.
     */
    static List<TextView> lines(View v) {
        List<TextView> all = new ArrayList<>();
        if (v instanceof TextView) all.add((TextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.addAll(lines(((ViewGroup) v).getChildAt(i)));
        return all;
    }

    @Test
    public void anotherUsersCardFromHisChatNameAtsHimAndItsMuteAndKickReachHim() throws Exception {
        JSONObject owner = user("Host");
        // The room's id is the owner's user id.
        long roomId = owner.getLong("userId");
        View view = enterRoom("Admin", roomId);
        // The owner's frame names the signed-in user's id and is sent before the chat line, so
        // that user is the room's admin when mute and kick are tried.
        client(roomId, owner, new ArrayList<>()).send("{\"MsgTag\":10010225,\"userId\":" + SettingCache.getInstance().getUserId() + "}");
        // Frames arrive on OkHttp's thread while waitFor reads the list, hence the copy-on-write
        // list.
        List<String> heard = new CopyOnWriteArrayList<>();
        client(roomId, user("Talker"), heard).send("{\"MsgTag\":10010209,\"chatType\":0,\"content\":\"hi all\",\"dUserId\":-1}");
        ListView chat = view.findViewById(R.id.chat_list);
        waitFor(() -> text(chat).contains("hi all"));
        tapName(chat, "Talker");
        waitFor(() -> button("@Talker") != null);
        button("@Talker").performClick();
        waitFor(() -> text(view.findViewById(R.id.chat_edit)).contains("@Talker"));
        // The card is opened anew from the chat name for each action.
        for (int action : new int[]{R.string.kk_room_mem_list_no_speak, R.string.kk_chat_kick_out}) {
            tapName(chat, "Talker");
            waitFor(() -> button(string(action)) != null);
            button(string(action)).performClick();
        }
        // Talker's own socket must have heard both frames, one tagged 10010226 and one tagged
        // 10010227.
        waitFor(() -> heard.toString().contains("\"MsgTag\":10010226") && heard.toString().contains("\"MsgTag\":10010227"));
        tapName(chat, "Talker");
        waitFor(() -> button(string(R.string.kk_user_report_rule_title)) != null);
        button(string(R.string.kk_user_report_rule_title)).performClick();
        waitFor(() -> menu() != null);
        // The report menu's first TextView is clicked as the report's reason.
        lines(menu().getWindow().getDecorView()).get(0).performClick();
        waitFor(() -> server.reports.toString().contains("\"toNickname\":\"Talker\""));
    }

    @Test
    public void aFollowFromTheOwnersCardIsKeptAndTheCardThenUnfollows() throws Exception {
        // The room opened is the owner's, since a room id is its owner's user id.
        long owner = user("Kept").getLong("userId");
        View view = enterRoom("Keeper", owner);
        view.findViewById(R.id.avatar).performClick();
        // (?s) lets . match line breaks; the card's text must hold Kept, two spaces, # and a
        // number from 1 up with no leading zero, two spaces and 0, so #12 passes while #0 or #012
        // does not.
        waitFor(() -> button(string(R.string.kk_follow)) != null && text(popup().getContentView()).matches("(?s).*Kept  #[1-9][0-9]*  0.*"));
        button(string(R.string.kk_follow)).performClick();
        // Both the app's cache and the server's fan count must show the follow.
        waitFor(() -> SettingCache.getInstance().isFollowed(owner) && call("{\"FuncTag\":10005001,\"userId\":" + owner + "}").getInt("fansCount") == 1);
        waitFor(() -> view.findViewById(R.id.follow).getVisibility() == View.GONE);
        // The card is closed before it is opened again, so the label found next comes from a fresh
        // card.
        popup().dismiss();
        view.findViewById(R.id.avatar).performClick();
        waitFor(() -> button(string(R.string.kk_un_follow_cancel_follow)) != null);
        button(string(R.string.kk_un_follow_cancel_follow)).performClick();
        waitFor(() -> !SettingCache.getInstance().isFollowed(owner) && call("{\"FuncTag\":10005001,\"userId\":" + owner + "}").getInt("fansCount") == 0);
        waitFor(() -> view.findViewById(R.id.follow).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFollowKeptOnTheServerShowsAgainAfterLoggingOutAndIn() throws Exception {
        long owner = user("Loyal").getLong("userId");
        // This follow comes from the room's own follow button, not from the card.
        enterRoom("Returner", owner).findViewById(R.id.follow).performClick();
        waitFor(() -> SettingCache.getInstance().isFollowed(owner) && call("{\"FuncTag\":10005001,\"userId\":" + owner + "}").getInt("fansCount") == 1);
        leaveRooms();
        java.util.concurrent.atomic.AtomicBoolean out = new java.util.concurrent.atomic.AtomicBoolean();
        // The callback only sets the flag; the wait also checks that the cache has dropped the
        // follow, so whatever shows later has to come from the server.
        KKOpen.getInstance().userLogout((f, ret, data) -> out.set(true));
        waitFor(() -> out.get() && SettingCache.getInstance().isLoggedOut() && !SettingCache.getInstance().isFollowed(owner));
        // Entering again with the same name signs in as the same user.
        View view = enterRoom("Returner", owner);
        waitFor(() -> view.findViewById(R.id.follow).getVisibility() == View.GONE);
        view.findViewById(R.id.avatar).performClick();
        waitFor(() -> button(string(R.string.kk_un_follow_cancel_follow)) != null);
    }

    @Test
    public void theAnchorsOwnCardOffersNoActionsOnHim() throws Exception {
        long owner = user("Anchor").getLong("userId");
        enterRoom("Guest", owner).findViewById(R.id.avatar).performClick();
        // Waiting for Follow first proves the card is up, so the missing buttons are not just a
        // card that has not opened yet.
        waitFor(() -> button(string(R.string.kk_follow)) != null);
        for (int action : new int[]{R.string.kk_admin_remind, R.string.kk_room_mem_list_no_speak, R.string.kk_chat_kick_out, R.string.kk_user_report_rule_title}) {
            assertNull(button(string(action)));
        }
    }

    @Test
    public void theCardsCarsButtonListsTheUsersCarsFromTheServer() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomUserCardTest.this.host; }}.enter("Driver", 0);
        long owner = controller.getIntent().getLongExtra("roomId", 0);
        // The cars are stored under the owner's id after entering but before the card is opened,
        // which is when they are fetched.
        server.cars.put(owner, (JsonArray) new JsonParser().parse("[{ucId: 3, name: 'Red Racer', leftTime: 86400}]"));
        View view = roomView(controller);
        view.findViewById(R.id.avatar).performClick();
        waitFor(() -> RoomRedPacketTest.shown(view, "Cars") != null);
        RoomRedPacketTest.shown(view, "Cars").performClick();
        UserCars cars = next();
        ListView list = cars.getListView();
        // The list counts only once the server's answer is in, hence the wait for exactly one row.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Red Racer", RoomGiftTest.text(list.getAdapter().getView(0, null, list).findViewById(R.id.prop_name)));
        controller.pause().stop().destroy();
    }

    @Test
    public void theCardsRepresentButtonListsTheAnchorsRepresentsFromTheServer() throws Exception {
        ActivityController<KKRoomActivity> controller = new RoomGiftTest() {{ host = RoomUserCardTest.this.host; }}.enter("Star", 0);
        long owner = controller.getIntent().getLongExtra("roomId", 0);
        // The represents are stored under the owner's id, the room's id, before the card is
        // opened.
        server.represents.put(owner, (JsonArray) new JsonParser().parse("[{userId: 7, nickname: 'Herald', rank: 1, fansCount: 3, shareCount: 2, watchNum: 5}]"));
        View view = roomView(controller);
        view.findViewById(R.id.avatar).performClick();
        waitFor(() -> RoomRedPacketTest.shown(view, "Represent") != null);
        RoomRedPacketTest.shown(view, "Represent").performClick();
        // The represent list opens in the room's popup, not in a new activity.
        waitFor(() -> RoomAudienceTest.popup().getContentView().findViewById(R.id.represent_list) != null);
        ListView list = RoomAudienceTest.popup().getContentView().findViewById(R.id.represent_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-represent");
        assertEquals("Herald", RoomGiftTest.text(list.getAdapter().getView(0, null, list).findViewById(R.id.name)));
        controller.pause().stop().destroy();
    }
}
