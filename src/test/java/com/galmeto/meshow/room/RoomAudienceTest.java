// The room's audience jobs: another user entering and leaving (count and enter notice), a stealthy one entering unannounced,
// following the owner from the top bar, a user's card and a follow from it, leaving;
// and the top bar's config and guard requests, answered or not.
package com.galmeto.meshow.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.meshow.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Each test logs this device in, registers a fresh owner, and opens that owner's room. Other users
 * act through their own sockets or plain HTTP calls, and the test checks what the room screen
 * shows.
 */
public class RoomAudienceTest extends LiveTest {

    /**
     * Appends the JSON request to the HTTP_SERVER system property's URL, blocks for the reply, and
     * parses all of it as one JSON object. A reply that is not JSON throws.
     */
    static JSONObject call(String parameter) throws Exception {
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("kk.HTTP_SERVER") + parameter).build()).execute().body().string());
    }

    /** Another user with a login of his own: {userId, token}. */
    static JSONObject user(String name) throws Exception {
        // The nickname goes into the JSON unescaped, so the names passed here hold no quotes or
        // backslashes.
        return call("{\"FuncTag\":40001001,\"nickname\":\"" + name + "\"}");
    }

    /** That user's own client in the room: the socket that the server relays the room to. */
    static WebSocket enter(long roomId, JSONObject user) throws Exception {
        // The listener ignores every frame. The socket exists only so the server counts this user
        // as present, and closing it makes him leave.
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(server.server.url("/room/" + roomId)).build(),
                new WebSocketListener() { });
        // The first frame carries the user's id and token, so the server can tie the socket to a
        // logged-in user. OkHttp queues this send until the socket has opened.
        socket.send("{\"MsgTag\":10010201,\"userId\":" + user.getLong("userId") + ",\"token\":\"" + user.getString("token") + "\"}");
        return socket;
    }

    @Test
    public void anotherUserEnteringAndLeavingUpdatesTheAudienceCountAndShowsHisEnterNotice() throws Exception {
        login("Viewer");
        long owner = user("Owner").getLong("userId");
        View view = open(room(owner));
        // Only this device's user is in the room at first, so the count starts at 1. The visitor's
        // entry raises it to 2, and closing his socket brings it back to 1.
        assertTrue(text(view.findViewById(R.id.online_info)).startsWith("1"));
        WebSocket other = enter(owner, user("Visitor"));
        waitFor(() -> text(view.findViewById(R.id.online_info)).startsWith("2"));
        waitFor(() -> text(view.findViewById(R.id.user_in)).contains("Visitor"));
        // 1000 is the WebSocket code for a normal closure.
        other.close(1000, null);
        waitFor(() -> text(view.findViewById(R.id.online_info)).startsWith("1"));
        view.findViewById(R.id.rank_layout).performClick();
        com.zalmelio.connotations.AppLauncherRun.showPopup("room-rank");
    }

    @Test
    public void aStealthyUsersEntryIsNotAnnouncedToOthers() throws Exception {
        login("Onlooker");
        long owner = user("Host").getLong("userId");
        View view = open(room(owner));
        JSONObject hidden = user("Shadow");
        // This prop and the request sent in his name just after it are what make his entry
        // unannounced, as the assertion below checks.
        server.setProps(hidden.getLong("userId"), "[{\"propId\":100004}]");
        RoomRedPacketTest.as(hidden, "\"FuncTag\":10005057");
        WebSocket shadow = enter(owner, hidden);
        shadow.send("{\"MsgTag\":10010209,\"chatType\":0,\"content\":\"unseen\",\"dUserId\":-1}");
        // his line, sent after his entry, shows in the room; his entry didn't
        waitFor(() -> RoomGiftTest.shows(view.findViewById(R.id.chat_list), "Shadow", "unseen"));
        // Both checks run after the chat line has shown. His entry frame was sent before that
        // line, so it has been handled by then.
        assertTrue(text(view.findViewById(R.id.online_info)).startsWith("1") && !text(view.findViewById(R.id.user_in)).contains("Shadow"));
        shadow.close(1000, null);
    }

    @Test
    public void aTappedUsersCardShowsHisNameAndAFollowFromItIsCountedOnTheServer() throws Exception {
        login("CardFan");
        long owner = user("CardOwner").getLong("userId");
        View view = open(room(owner));
        view.findViewById(R.id.avatar).performClick();
        // The card is a popup window, so it is found through Robolectric's latest popup, not the
        // room's view tree. The wait also covers the owner's name, which is filled in after a
        // reply.
        waitFor(() -> popup() != null && popup().isShowing() && text(popup().getContentView()).contains("CardOwner"));
        ViewGroup card = (ViewGroup) popup().getContentView();
        com.zalmelio.connotations.AppLauncherRun.show(card.getRootView(), "room-user-card");
        // Only direct children of the card whose whole text is "Follow" get clicked. A Follow
        // button nested deeper would not be found.
        for (int i = 0; i < card.getChildCount(); i++) if (text(card.getChildAt(i)).equals("Follow")) card.getChildAt(i).performClick();
        // A freshly registered owner has no fans, so a count of 1 shows that this user's follow
        // reached the server.
        waitFor(() -> call("{\"FuncTag\":10005001,\"userId\":" + owner + "}").getInt("fansCount") == 1);
    }

    /**
     * Returns the last popup Robolectric saw shown, which may already be dismissed, so callers
     * also check isShowing.
     */
    static android.widget.PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theFollowOnTheTopBarFollowsTheOwnerOnTheServerAndExitLeavesTheRoom() throws Exception {
        login("Fan");
        long owner = user("Followed").getLong("userId");
        ActivityController<KKRoomActivity> controller = room(owner);
        View view = open(controller);
        view.findViewById(R.id.follow).performClick();
        waitFor(() -> call("{\"FuncTag\":10005001,\"userId\":" + owner + "}").getInt("fansCount") == 1);
        view.findViewById(R.id.btn_exit).performClick();
        // isFinishing turns true as soon as the exit button's handler calls finish(), without
        // waiting for the activity to be destroyed.
        waitFor(() -> controller.get().isFinishing());
    }

    @Test
    public void theTopBarShowsTheStoredQuickChatsAndGuardsAndNothingWhereNoneIsStored() throws Exception {
        login("Guarded");
        long owner = user("GuardOwner").getLong("userId");
        View bare = open(room(owner));
        // With no stored quick chats and no guards, the line has no children and the guard button
        // shows only its bare label.
        assertEquals(0, ((ViewGroup) bare.findViewById(R.id.quick_chat_line)).getChildCount());
        assertEquals("Guards", text(bare.findViewById(R.id.btn_guard)));
        // The first room is left before the config and the guard are stored, so only the second
        // room sees them.
        leaveRooms();

        server.configs.put("chatQuickReview", "[{\"name\":\"Hello all\"},{\"name\":\"Nice\"}]");
        JSONObject guard = user("Guard");
        // The guard is given 1000 before buying a guard with amount 100 for this owner.
        server.setMoney(guard.getLong("userId"), 1000);
        call("{\"FuncTag\":20031002,\"userId\":" + guard.getLong("userId") + ",\"token\":\"" + guard.getString("token")
                + "\",\"actorId\":" + owner + ",\"guardId\":1,\"period\":1,\"amount\":100}");
        View view = open(room(owner));
        // text() joins the two quick chat names with no separator, which is why it reads "Hello
        // allNice".
        waitFor(() -> text(view.findViewById(R.id.quick_chat_line)).equals("Hello allNice"));
        // With one guard bought, the button's label gains the count 1.
        waitFor(() -> text(view.findViewById(R.id.btn_guard)).equals("Guards 1"));
    }

    /** The text a view shows; a list's rows are read from its adapter, laid out or not. */
    static String text(View v) {
        // A Button or EditText is also a TextView, so it returns here. An ImageView, or any other
        // view that is neither a group nor text, gives the empty string.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) {
            android.widget.Adapter rows = ((android.widget.AdapterView<?>) v).getAdapter();
            // A null convertView makes the adapter build a new row each time, so no recycled row
            // can carry another row's text.
            for (int i = 0; i < rows.getCount(); i++) s.append(text(rows.getView(i, null, (ViewGroup) v)));
            return s.toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
