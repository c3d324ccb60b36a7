// Room socket jobs: frames between SocketManager and another room member go through the live server and the room's parsers to its listener.
package com.galmeto.kkcommon.net.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.json.GiftMessageParser;
import com.galmeto.kkcommon.room.chat.ChatMessage;
import com.galmeto.meshow.room.chat.ChatMessageItem;
import com.galmeto.kkcommon.net.socket.parser.UserInOutParser;
import com.galmeto.meshow.room.sns.socket.MeshowSocketListener;
import com.galmeto.meshow.struct.ExpressionRainBean;
import com.galmeto.meshow.struct.NobilityAniBean;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocketManagerTest extends LiveTest {

    /**
     * Every listener callback appends here: a user id for a join, its negation for a leave, and
     * the parser or list itself for gifts and history. One list therefore records the order of
     * events.
     */
    final List<Object> heard = new ArrayList<>();

    @Test
    public void chatAndGiftsAreRelayedBetweenMembersAndParsedForTheRoom() throws Exception {
        // me is the id the SDK already holds, and its own join is what the first wait looks for.
        long me = UserManager.getInstance().getUserId();
        JSONObject owner = new JSONObject(new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("kk.HTTP_SERVER") + "{\"FuncTag\":40000016,\"deviceUId\":\"owner\"}").build())
                .execute().body().string());
        long ownerId = owner.getLong("userId");
        // The listener is registered under the key test before connecting, so this connection's
        // own join is heard. The same key unregisters it at the end.
        MessageDispatcher.register("test", new MeshowSocketListener() {
            @Override
            public void onRoomStatus(int status) {
            }

            @Override
            public void onExpressionRain(ExpressionRainBean rain) {
            }

            @Override
            protected void onNobilityAnimation(NobilityAniBean bean) {
            }

            @Override
            public void onUserJoin(UserInOutParser data) {
                heard.add(data.getUser().getUserId());
            }

            @Override
            public void onUserLeave(UserInOutParser data) {
                heard.add(-data.getUser().getUserId());
            }

            @Override
            public void onGiftMessage(GiftMessageParser gift) {
                heard.add(gift);
            }

            @Override
            public void onPublicHistoryMessage(ArrayList<ChatMessage> messages) {
                heard.add(messages);
            }
        });
        // The socket URL is the mock server's /room/ path for the owner, with http replaced by ws;
        // that replacement also turns https into wss.
        String ws = server.server.url("/room/" + ownerId).toString().replace("http", "ws");
        SocketManager.getInstance().connect(ownerId, 1, ws);
        waitFor(() -> SocketManager.getInstance().isConnected() && heard.contains(me));

        // other collects the frames the second client receives. It is locked because OkHttp
        // delivers web socket messages on its own thread while the test reads the list.
        List<JSONObject> other = new ArrayList<>();
        WebSocket owners = new OkHttpClient().newWebSocket(new Request.Builder().url(ws).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                try {
                    synchronized (other) {
                        other.add(new JSONObject(text));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // The second client joins as the owner with an empty token, and its join is heard as
        // ownerId.
        owners.send("{\"MsgTag\":10010201,\"userId\":" + ownerId + ",\"token\":\"\"}");
        waitFor(() -> heard.contains(ownerId));

        SocketManager.getInstance().send(RankUrls.buildChatMessage(0, -1L, "hello room", 0, 0));
        waitFor(() -> {
            synchronized (other) {
                // The chat counts as relayed once the other client has a frame with tag 10010209,
                // sender me and the sent line as its content.
                for (JSONObject f : other) if (f.getInt("MsgTag") == 10010209 && f.getLong("sUserId") == me && "hello room".equals(f.getString("content"))) return true;
            }
            return false;
        });

        // Gift 40001 is added only when the server's gift list is empty, so a list that is already
        // configured is left as it is.
        if (server.giftConfig.getAsJsonArray("giftList").size() == 0) {
            server.giftConfig.getAsJsonArray("giftList").add(new com.google.gson.JsonParser().parse("{giftId: 40001, giftName: Rose, sendPrice: 30, unit: x, catalogId: 1, catalogName: Popular}"));
        }
        // The owner gets 90, which covers three gifts at the sendPrice of 30 when the gift was
        // added above.
        server.setMoney(ownerId, 90);
        owners.send(RankUrls.buildSendGift(40001, me, 3, false, false, ownerId, 0));
        // Only the last entry in heard is checked, because earlier entries are join ids.
        waitFor(() -> heard.get(heard.size() - 1) instanceof GiftMessageParser);
        GiftMessageParser gift = (GiftMessageParser) heard.get(heard.size() - 1);
        assertEquals(40001, gift.getGiftId());
        assertEquals(3, gift.getGiftCount());
        assertEquals(ownerId, gift.getSender().getUserId());
        assertEquals(me, gift.getReceiver().getUserId());

        SocketManager.getInstance().send(RankUrls.buildHistoryRequest(0, 10));
        waitFor(() -> heard.get(heard.size() - 1) instanceof List);
        List<?> history = (List<?>) heard.get(heard.size() - 1);
        // The history holds exactly one message, the line sent above.
        assertEquals(1, history.size());
        assertTrue(((ChatMessageItem) history.get(0)).getText().contains("hello room"));

        // Code 1000 is a normal close, and the owner's leave is heard as the negated ownerId.
        owners.close(1000, null);
        waitFor(() -> heard.contains(-ownerId));
        MessageDispatcher.unregister("test");
        SocketManager.getInstance().close();
    }
}
