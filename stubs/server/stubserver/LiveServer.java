// Stand-in for the live SDK's servers, answering from what the app stored here: the API
// (GET <HTTP_SERVER>?parameter=<JSON with FuncTag>, also in the /CDN/output/.../I/<FuncTag>/P/<k-v_...>/json.js
// form) answering one JSON object with TagCode (an error, 103, for a FuncTag it doesn't handle); the room-entry lookup (?roomId=) giving ws://<host>/room/<roomId>;
// the room websocket, relaying each user's chat, gifts and events (JSON frames with MsgTag) to the room; and
// the host's room list API (/meShow/external/...). Recharge answers unpaid; money is only what a test sets.
// sv is not checked. Start: java -cp <test classpath> stubserver.LiveServer [port]; it prints the settings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static stubserver.ContentServer.obj;
import static stubserver.ContentServer.put;
import static stubserver.ContentServer.s;

public class LiveServer extends Dispatcher {

    static final List<Integer> RECHARGE = Arrays.asList(10005027, 20010013);
    static final List<Integer> SPEND = Arrays.asList(20000012, 10005010, 20031002, 20000007, 10008021, 20000002);
    static final List<Integer> LOGIN = Arrays.asList(40000002, 40000021, 40000022, 40000010, 40001011);
    static final List<Integer> PROFILE = Arrays.asList(10005001, 10005043, 10005025, 10005030, 50010014);
    static final List<Integer> ROOMS = Arrays.asList(10002002, 10002003, 10002008, 10002032, 10002037, 20010302,
            55000001, 55000002, 55000003, 10003012, 10003015, 10002004);
    static final List<Integer> RANKS = Arrays.asList(20031004);

    public final MockWebServer server = new MockWebServer();
    /** The gift catalogue answered to FuncTag 50001103 (net.resp.parser.GiftListParser's shape): where the effects are, no gift until a test adds one. */
    public final JsonObject giftConfig = obj("version", 1, "giftList", new JsonArray());
    /** The gifts' effect files by name, fetched from /effect/<name> (the catalogue's icon prefixes point there); none until a test stores one. */
    public final Map<String, byte[]> effects = new HashMap<>();
    /** The charge config answered to FuncTag 50001017 (payment.parse.ConfigParser's shape): no way to pay until a test adds one. */
    public final JsonObject chargeConfig = obj("paymentConfigs", new JsonArray());
    /** The wish goods that anchors pick from (FuncTag 51050501, WishGoodsBean's cwishGoodsList); empty until a test fills it. */
    public final JsonArray wishGoods = new JsonArray();
    final Map<String, List<Long>> wishes = new HashMap<>();
    /** Realized wishes (51050507's wishOrders: userId, state, userWishGoodsId as the order id, and the good's fields); none until a test adds one. Sending one (51050508) keeps its addressId and moves it from state 0 to 1. */
    public final JsonArray wishOrders = new JsonArray();
    /** How many wishes an anchor may keep at once (51050503's maxWishGoodsCount). */
    public int maxWishGoodsCount = 3;
    /** The gold tasks offered (51010301's userTaskList: taskId, taskdesc, getGoldCoin, finishTimes of times and the status each user starts at, 1 claimable); none until a test adds one. */
    public final JsonArray goldTasks = new JsonArray();
    /** The daily check-in's gold by day (task 10000027, checkIn_10000027_info's checkinReward); no check-in until a test sets them. */
    public final JsonArray checkInRewards = new JsonArray();
    /** The gifts a newcomer task gives once done (52050302's giftList: giftId, giftCount), put in the user's backpack; none until a test adds one. */
    public final JsonArray newbieRewards = new JsonArray();
    /** A room's red packet limits answered to FuncTag 51070101 (EnvelopeParser's keys); none until a test sets them. */
    public final JsonObject envelope = new JsonObject();
    /** The red packets sent in each room (FuncTag 20000012): redPaperId, userName, amount, count, the money left and who got what. */
    final Map<String, List<JsonObject>> redPackets = new HashMap<>();
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    /** The cars of each user, answered to FuncTag 10005013 (UserCarsParser's CarList items); none until a test gives some. */
    public final Map<Long, JsonArray> cars = new HashMap<>();
    /** The rooms' activity banners answered to FuncTag 20010010 (RoomActivityParser's activityList items); none until a test gives one. */
    public final JsonArray banners = new JsonArray();
    /** The rooms' H5 games answered to FuncTag 86000051 (GameListParser's gameId, gameName, gameUrl, type); none until a test gives one. */
    public final JsonArray games = new JsonArray();
    /** The represent list of each anchor, answered to FuncTag 51080101 (RepresentUser's keys); none until a test gives one. */
    public final Map<Long, JsonArray> represents = new HashMap<>();
    /** Recharge orders by orderId (FuncTags 10005062 Alipay, 10005026 UnionPay, 10005017 card): userId, paymentMode, payMoney; none is paid. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<long[]> follows = new ArrayList<>();
    /** Guards bought (FuncTag 20031002): {userId, actorId}. */
    final List<long[]> guards = new ArrayList<>();
    /** The server config by key (FuncTag 50001101): its value, a JSON array string; none until a test stores one. */
    public final Map<String, String> configs = new HashMap<>();
    /** The app's config file (share/mobile/config/config_a_<locale>.json, ServerConfig's kk_* keys); empty until a test sets a key. */
    public final JsonObject appConfig = new JsonObject();
    /** Files served at /files/<name> (resource packs the configs point at); none until a test stores one. */
    public final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<WebSocket>> members = new HashMap<>();
    final Map<WebSocket, JsonObject> socketUsers = new HashMap<>();
    final Map<String, List<JsonObject>> history = new HashMap<>();
    /** Each room's admins (set by its owner), and the users muted or kicked there by the owner or an admin. */
    final Map<String, List<Long>> managers = new HashMap<>(), muted = new HashMap<>(), kicked = new HashMap<>();
    /** The gifts each room received, by gift id (its week stars, FuncTag 10005025's starList). */
    final Map<String, Map<Integer, Long>> received = new HashMap<>();
    /** The gifts each user owns (his backpack, FuncTag 51080102), by gift id. */
    final Map<Long, Map<Integer, Long>> owned = new HashMap<>();
    /** Reports on users (FuncTag 51090101), as sent. */
    public final List<JsonObject> reports = new ArrayList<>();
    /** The running PK of each side's room (both rooms map to one PK), and the PKs that ended. */
    final Map<String, JsonObject> pks = new HashMap<>();
    final List<JsonObject> pkRecords = new ArrayList<>();
    /** What each user spent on gifts to the sides of PKs (the PK rich list, FuncTag 51060405). */
    final Map<Long, Long> pkSpent = new HashMap<>();
    /** The props a PK offers its viewers (PkProp's keys: id, type, name, count, effectValue); none until a test stores one. */
    public final JsonArray pkProps = new JsonArray();
    /** How often each user used each prop in each PK ("pkId/userId/propId"). */
    final Map<String, Integer> propUses = new HashMap<>();
    /** Each program room's running order: actorId, title. */
    final Map<String, JsonArray> programs = new HashMap<>();
    /** The users on each room's mic, in their order. */
    final Map<String, List<Long>> mics = new HashMap<>();
    /** The mic seats' templates served at kk.MIC_TEMPLATES (MicTemplateParser's shape): one, the anchor's seat and two guests' below. */
    public final JsonObject micTemplates = new JsonParser().parse("{templates:[{id:10403,pw:4,ph:3,regions:[{posid:0,dx:0,dy:0,dw:100,dh:70,zd:0,userInfo:1},"
            + "{posid:1,dx:75,dy:76,dw:22,dh:22,zd:10,userInfo:1},{posid:2,dx:51,dy:76,dw:22,dh:22,zd:10,userInfo:1}]}]}").getAsJsonObject();
    final Map<String, Map<Long, Long>> consumed = new HashMap<>();
    /** The gifts given in each room, for its ranks: {time, giver, coins (the gift's price times the count)}. */
    final Map<String, List<long[]>> gifts = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** The gold tasks each user claimed (51010302), by userId. */
    final Map<String, List<Long>> claimedTasks = new HashMap<>();
    final Random random = new Random();
    long seq = 100000;
    String host;

    public static void main(String[] args) throws IOException {
        LiveServer s = new LiveServer();
        s.server.setDispatcher(s);
        s.server.start(InetAddress.getByName("localhost"), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.effectsHere();
        for (Map.Entry<String, String> e : s.settings().entrySet()) System.out.println("-D" + e.getKey() + "=" + e.getValue());
    }

    /** The server this process started last, the one the settings point at. */
    public static LiveServer running;

    public LiveServer start() throws IOException {
        server.setDispatcher(this);
        server.start();
        running = this;
        return effectsHere();
    }

    /** The catalogue's effect addresses point at this server's /effect/. */
    LiveServer effectsHere() {
        put(giftConfig, "typeIconPrefix", server.url("/effect/").toString(), "typeIconSuffix", ".gif",
                "defaultIconPrefix", server.url("/effect/").toString(), "defaultIconSuffix", ".zip");
        return this;
    }

    /** The settings that point the live SDK (kk.<ServerUrl name>) and the host's room list (kk.external) here. */
    public Map<String, String> settings() {
        String base = server.url("/").toString();
        Map<String, String> m = new LinkedHashMap<>();
        for (String api : new String[]{"HTTP_SERVER", "HTTP_CHARGE_API_OLD", "KK_GAME"}) {
            m.put("kk." + api, base + "meShow/entrance?parameter=");
        }
        m.put("kk.HTTP_CHARGE_API", base + "api8/s0?params=");
        m.put("kk.HTTP_PAY_ORDER_QUERY", base + "api8/s3?params=");
        m.put("kk.HTTP_SERVER_WEB", base.substring(0, base.length() - 1));
        m.put("kk.HTTP_SERVER_WEB_SHARE", base.substring(0, base.length() - 1));
        m.put("kk.ROOM_HTTP_SERVER", base + "?roomId=");
        m.put("kk.external", base + "meShow/external/");
        m.put("kk.MIC_TEMPLATES", base + "share/download/kk_templates_onmic.json");
        return m;
    }

    /** The code sent to a phone by FuncTag 40000020 (there is no SMS gateway). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Sets a user's money, the one way it changes besides spending (recharge answers unpaid). */
    public synchronized void setMoney(long userId, long money) {
        users.get(userId).addProperty("money", money);
    }

    /** Adds a program to a program room's running order: no job of the app's sets it. */
    public synchronized void addProgram(long roomId, long actorId, String title) {
        if (!programs.containsKey(String.valueOf(roomId))) programs.put(String.valueOf(roomId), new JsonArray());
        programs.get(String.valueOf(roomId)).add(obj("actorId", actorId, "title", title));
        users.get(roomId).addProperty("programTime", System.currentTimeMillis());
    }

    /** Gives a user a recharge package not yet received (packageList of FuncTag 50010014); no job of the app's grants one. */
    public synchronized void addPackage(long userId, int packageId) {
        if (!users.get(userId).has("packageList")) users.get(userId).add("packageList", new JsonArray());
        users.get(userId).getAsJsonArray("packageList").add(obj("packageId", packageId, "orderId", "p" + packageId, "status", 0, "isRecive", 0));
    }

    /** Files a user's room under a category of the room list (cataList, roomList?cataId=); no job of the app's files one. */
    public synchronized void setCategory(long userId, int cataId, String cataName) {
        put(users.get(userId), "cataId", cataId, "cataName", cataName);
    }

    /** The categories that hold rooms, in the order first filed. */
    JsonArray categories() {
        Map<String, JsonObject> c = new LinkedHashMap<>();
        for (JsonObject u : users.values()) if (u.has("cataId")) c.put(s(u, "cataId"), obj("cataId", u.get("cataId"), "cataName", s(u, "cataName")));
        JsonArray a = new JsonArray();
        for (JsonObject o : c.values()) a.add(o);
        return a;
    }

    /** Sets the kind of a user's room (roomSource, 1 until set): no job of the app's sets it. */
    public synchronized void setRoomSource(long userId, int roomSource) {
        users.get(userId).addProperty("roomSource", roomSource);
    }

    /** Closes the connections of a room's members, as a server restart does. */
    public synchronized void drop(long roomId) {
        for (WebSocket w : new ArrayList<>(list(members, String.valueOf(roomId)))) w.close(1001, "restart");
    }

    /** Gives a user props (the profile's props, [{propId}]): no job of the app's buys them. */
    public synchronized void setProps(long userId, String props) {
        users.get(userId).addProperty("props", props);
    }

    static int roomSource(JsonObject u) {
        return u.has("roomSource") ? u.get("roomSource").getAsInt() : 1;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        host = request.getHeader("Host");
        if (path.startsWith("/room/")) return roomSocket(path.substring(6));
        if (path.startsWith("/share/mobile/config/")) { // the app's config file (ConfigDownloader)
            return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(appConfig.toString());
        }
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring(7));
            return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new okio.Buffer().write(file));
        }
        JsonObject reply;
        if (url.queryParameter("parameter") != null) {
            reply = handle(new JsonParser().parse(url.queryParameter("parameter")).getAsJsonObject());
        } else if (url.queryParameter("params") != null) {
            reply = obj("TagCode", "1", "state", 0);
        } else if (path.startsWith("/CDN/output/")) {
            String[] parts = path.split("/");
            JsonObject p = obj("FuncTag", Integer.parseInt(parts[6]));
            for (String kv : parts[8].split("_")) if (kv.contains("-")) p.addProperty(kv.substring(0, kv.indexOf('-')), kv.substring(kv.indexOf('-') + 1));
            reply = handle(p);
        } else if (url.queryParameter("roomId") != null) {
            String roomId = url.queryParameter("roomId");
            reply = !users.containsKey(Long.parseLong(roomId)) ? obj("ErrTag", 2) : obj("ErrTag", 0, "roomId", Long.parseLong(roomId),
                    "screenType", 1, "roomSource", roomSource(users.get(Long.parseLong(roomId))), "permit", 1, "ws", "ws://" + host + "/room/" + roomId);
        } else if (path.startsWith("/effect/")) {
            byte[] effect = effects.get(path.substring(8));
            return effect == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new okio.Buffer().write(effect));
        } else if (path.startsWith("/game/")) { // a game's page: its name, as the game list stores it
            for (JsonElement g : games) {
                if (path.equals("/game/" + s(g.getAsJsonObject(), "gameId"))) {
                    return new MockResponse().setHeader("Content-Type", "text/html; charset=UTF-8")
                            .setBody("<html><body>" + s(g.getAsJsonObject(), "gameName") + "</body></html>");
                }
            }
            return new MockResponse().setResponseCode(404);
        } else if (path.endsWith("/kk_templates_onmic.json")) {
            reply = micTemplates;
        } else if (path.startsWith("/meShow/external/")) {
            reply = path.endsWith("cataList") ? obj("rc", 0, "cataList", categories())
                    : rooms(null, null, path.endsWith("roomList") ? url.queryParameter("cataId") : null, intParam(url, "start"), intParam(url, "offset"), "00000000");
        } else {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(reply.toString());
    }

    JsonObject handle(JsonObject p) {
        int tag = p.get("FuncTag").getAsInt();
        JsonObject me = users.get(p.has("userId") ? p.get("userId").getAsLong() : -1);
        if (me != null && p.has("token") && !s(p, "token").equals(s(me, "token"))) return obj("TagCode", "30001005");
        if (RECHARGE.contains(tag)) return obj("TagCode", "1", "state", 0, "money", me == null ? 0 : me.get("money").getAsLong());
        if (SPEND.contains(tag)) {
            long cost = Math.max(1, p.has("amount") ? p.get("amount").getAsLong() : 0) * Math.max(1, p.has("count") && tag != 20000012 ? p.get("count").getAsLong() : 1);
            if (me == null || me.get("money").getAsLong() < cost) return obj("TagCode", tag == 20000002 ? "20020002" : "20020111");
            me.addProperty("money", me.get("money").getAsLong() - cost);
            if (tag == 20000002) { // a horn is heard in every room
                JsonObject horn = sender(obj("MsgTag", 10010215, "content", s(p, "content"), "roomId", p.get("roomId"), "type", p.get("sendType"),
                        "actorLevel", me.get("actorLevel"), "sendTime", System.currentTimeMillis(), "screenType", 1,
                        "roomSource", users.containsKey(p.get("roomId").getAsLong()) ? roomSource(users.get(p.get("roomId").getAsLong())) : 1), me, "");
                for (String room : members.keySet()) send(room, horn);
            }
            if (tag == 20031002) guards.add(new long[]{me.get("userId").getAsLong(), p.get("actorId").getAsLong()});
            if (tag == 20000012) { // a red packet: amount shared in count parts, told to the room
                List<JsonObject> sent = list(redPackets, s(p, "roomId"));
                sent.add(obj("redPaperId", s(p, "roomId") + "-" + (sent.size() + 1), "userName", s(me, "nickname"), "amount", cost, "count", p.get("count"),
                        "portrait", s(me, "portrait"), "gender", me.get("gender"), "totalAmount", cost, "totalCount", p.get("count"),
                        "sendTime", System.currentTimeMillis(), "left", cost, "receivers", new JsonArray()));
                send(s(p, "roomId"), obj("MsgTag", 10010274, "redPaperId", s(p, "roomId") + "-" + sent.size(), "sNickname", s(me, "nickname"),
                        "sPortrait", s(me, "portrait"), "sRichLevel", me.get("richLevel"), "giveTime", System.currentTimeMillis(), "moneyCount", cost, "redCount", p.get("count")));
            }
            return obj("TagCode", "0", "money", me.get("money").getAsLong(), "state", 1);
        }
        if (LOGIN.contains(tag)) {
            JsonObject u = null;
            for (JsonObject x : users.values()) {
                boolean same = false;
                for (String k : new String[]{"uuid", "unionid", "phoneNum"}) same |= !s(p, k).isEmpty() && s(p, k).equals(s(x, k));
                if (same && s(p, "up").equals(s(x, "up")) || p.has("up") && passwordOf(x, s(p, "up"))) u = x;
            }
            if (p.has("verifyCode") && !s(p, "verifyCode").equals(smsCodes.get(s(p, "phoneNum")))) return obj("TagCode", "1310012");
            if (u == null && tag == 40001011) u = newUser(p);
            return u == null ? obj("TagCode", "1070103") : login(u);
        }
        if (PROFILE.contains(tag)) return me == null ? obj("TagCode", "2") : tag == 10005025 ? put(profile(me), "starList", stars(s(me, "userId"))) : profile(me);
        if (ROOMS.contains(tag)) return rooms(null, s(p, "fuzzyString"), p.has("start") ? p.get("start").getAsInt() : 0,
                p.has("offset") ? p.get("offset").getAsInt() : 20, "0");
        if (RANKS.contains(tag)) { // type 1 the week, 2 the month, else the day
            int type = p.has("type") ? p.get("type").getAsInt() : 0;
            return rank(s(p, p.has("actorId") ? "actorId" : "roomId"), type == 1 ? 2 : type == 2 ? 3 : 1);
        }
        switch (tag) {
            case 51060404: // the PK ladder, from the PKs that ended: a page of anchors, the most points first
                JsonArray page = new JsonArray();
                List<JsonObject> ladder = ladder();
                int size = p.has("countPerPage") ? p.get("countPerPage").getAsInt() : 10, from = (p.has("pageIndex") ? p.get("pageIndex").getAsInt() - 1 : 0) * size;
                for (int i = Math.max(0, from); i < Math.min(ladder.size(), from + size); i++) page.add(ladder.get(i));
                return obj("TagCode", "0", "ladderChart", page);
            case 51060401: // the current PK season: one, since the server started
                return obj("TagCode", "0", "seasonId", 1);
            case 51060408: // the season's strongest kings: the anchors of the PKs that ended, by their points (their PK scores)
                JsonArray kings = new JsonArray();
                for (JsonObject r : ladder()) {
                    kings.add(obj("ranking", r.get("ranking"), "userId", r.get("userId"), "nickname", s(r, "nickname"), "portrait", s(r, "portrait"),
                            "gender", r.get("gender"), "showMoneyCount", r.get("integral")));
                }
                return obj("TagCode", "0", "ladderChart", kings);
            case 51060402: // one anchor's place on the ladder
                for (JsonObject r : ladder()) if (s(r, "userId").equals(s(p, "userId"))) return put(r.deepCopy(), "TagCode", "0");
                JsonObject ranked = users.get(p.get("userId").getAsLong()); // not on the ladder yet: last, with no points
                if (ranked == null) return obj("TagCode", "5106040201");
                return obj("TagCode", "0", "userId", ranked.get("userId"), "nickname", s(ranked, "nickname"), "portrait", s(ranked, "portrait"),
                        "gender", ranked.get("gender"), "integral", 0, "ranking", ladder().size() + 1, "time", 0);
            case 51060405: // the PK rich list (PKRichInfo): who spent most on PK gifts, and the asking user's place on it
                List<Map.Entry<Long, Long>> spenders = new ArrayList<>(pkSpent.entrySet());
                spenders.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
                JsonArray richList = new JsonArray();
                long myPlace = 0, mySpent = 0;
                for (Map.Entry<Long, Long> e : spenders) {
                    JsonObject u = users.get(e.getKey());
                    richList.add(obj("userId", e.getKey(), "nickname", s(u, "nickname"), "portrait", s(u, "portrait"), "gender", u.get("gender"),
                            "consumeShowMoneyNum", e.getValue(), "ranking", richList.size() + 1));
                    if (me != null && e.getKey() == me.get("userId").getAsLong()) { myPlace = richList.size(); mySpent = e.getValue(); }
                }
                JsonObject rich = obj("TagCode", "0", "pathPrefix", "", "richList", richList, "ranking", myPlace, "consumeShowMoneyNum", mySpent);
                return me == null ? rich : put(rich, "nickname", s(me, "nickname"), "portrait", s(me, "portrait"), "gender", me.get("gender"));
            case 50001103:
                return put(giftConfig.deepCopy(), "TagCode", "0");
            case 51070101:
                return put(envelope.deepCopy(), "TagCode", "0");
            case 51070102:
                JsonArray packets = new JsonArray();
                for (JsonObject r : list(redPackets, s(p, "roomId"))) packets.add(r);
                return obj("TagCode", "0", "redPacketList", packets);
            case 51070103: // a grab: an even share of what is left, the rest to the last one
            case 51070104:
                JsonObject packet = null;
                for (List<JsonObject> l : redPackets.values()) for (JsonObject r : l) if (s(r, "redPaperId").equals(s(p, "redPaperId"))) packet = r;
                if (packet == null || me == null) return obj("TagCode", me == null ? "30001005" : "2");
                JsonArray got = packet.getAsJsonArray("receivers");
                long share = 0;
                if (tag == 51070103) {
                    for (JsonElement g : got) if (g.getAsJsonObject().get("userId").equals(me.get("userId"))) return obj("TagCode", "5107010302");
                    int leftCount = packet.get("count").getAsInt() - got.size();
                    if (leftCount <= 0) return obj("TagCode", "5107010301");
                    share = packet.get("left").getAsLong() / leftCount;
                    packet.addProperty("left", packet.get("left").getAsLong() - share);
                    me.addProperty("money", me.get("money").getAsLong() + share);
                    got.add(obj("userId", me.get("userId"), "nickname", s(me, "nickname"), "amount", share, "dtime", System.currentTimeMillis()));
                }
                return put(packet.deepCopy(), "TagCode", "0", "amount", share, "status", got.size() < packet.get("count").getAsInt() ? 1 : 2);
            case 10005057: // stealth on or off, for a user with the stealth prop
                if (me == null) return obj("TagCode", "30001005");
                if (!s(me, "props").contains("100004")) return obj("TagCode", "2");
                me.addProperty("stealth", !me.has("stealth") || !me.get("stealth").getAsBoolean());
                return obj("TagCode", "0");
            case 51080101: // an anchor's represent list, with the asking user's own entry when he is on it
                JsonArray represent = represents.containsKey(p.get("actorId").getAsLong()) ? represents.get(p.get("actorId").getAsLong()) : new JsonArray();
                JsonObject reply = obj("TagCode", "0", "representList", represent);
                for (JsonElement r : represent) if (me != null && r.getAsJsonObject().get("userId").equals(me.get("userId"))) reply.add("selfInfo", r);
                return reply;
            case 20010010:
                return obj("TagCode", "0", "activityList", banners.deepCopy());
            case 86000051:
                return obj("TagCode", "0", "games", games.deepCopy());
            case 10005013:
                if (me == null) return obj("TagCode", "2");
                return obj("TagCode", "0", "CarList", (cars.containsKey(me.get("userId").getAsLong()) ? cars.get(me.get("userId").getAsLong()) : new JsonArray()).toString());
            case 50001017:
                return put(chargeConfig.deepCopy(), "TagCode", "0");
            case 51010302: // a claim: the task's gold is the user's; the check-in (10000027) moves on a day
                if (me == null) return obj("TagCode", "30001005");
                long taskId = p.get("taskId").getAsLong();
                JsonObject claimed = null;
                for (JsonElement t : goldTasks(me)) if (t.getAsJsonObject().get("taskId").getAsLong() == taskId) claimed = t.getAsJsonObject();
                if (claimed == null || claimed.get("status").getAsInt() != 1) return obj("TagCode", "103");
                me.addProperty("goldCoin", (me.has("goldCoin") ? me.get("goldCoin").getAsLong() : 0) + claimed.get("getGoldCoin").getAsLong());
                if (taskId == 10000027) put(me, "checkedDays", me.has("checkedDays") ? me.get("checkedDays").getAsInt() + 1 : 1, "checkedOn", java.time.LocalDate.now().toString());
                else list(claimedTasks, s(me, "userId")).add(taskId);
                // fall through: the tasks as they are now
            case 51010301: // the gold tasks, the check-in page and the user's gold
            case 51050101:
                JsonArray days = new JsonArray(), signed = new JsonArray();
                for (int i = 0; i < checkInRewards.size(); i++) days.add(obj(String.valueOf(i + 1), checkInRewards.get(i)));
                int checked = me != null && me.has("checkedDays") ? me.get("checkedDays").getAsInt() : 0;
                boolean today = me != null && java.time.LocalDate.now().toString().equals(s(me, "checkedOn"));
                int inRound = checkInRewards.size() == 0 ? 0 : today ? (checked - 1) % checkInRewards.size() + 1 : checked % checkInRewards.size();
                for (int d = 1; d <= inRound; d++) signed.add(d); // the days of this round checked in, and today's place in it
                return obj("TagCode", "0", "userTaskList", goldTasks(me), "goldCoin", me != null && me.has("goldCoin") ? me.get("goldCoin").getAsLong() : 0,
                        "checkIn_10000027_info", obj("checkinReward", days, "checkedDays", checked, "signInDays", signed, "indexDay", today ? inRound : inRound + 1));
            case 52050301: // the newcomer tasks (gift 1, chat 2, follow 3) a new user was given; status 1 once done
                if (me == null) return obj("TagCode", "30001005");
                return obj("TagCode", "0", "taskList", me.get("newbieTasks"));
            case 52050302: // a newcomer task done: it is marked so, and its reward goes to the user's backpack
                if (me == null) return obj("TagCode", "30001005");
                for (JsonElement t : me.getAsJsonArray("newbieTasks")) {
                    if (t.getAsJsonObject().get("type").getAsInt() == p.get("newUserTaskId").getAsInt() && t.getAsJsonObject().get("status").getAsInt() == 0) {
                        t.getAsJsonObject().addProperty("status", 1);
                        JsonArray reward = new JsonArray();
                        for (JsonElement r : newbieRewards) {
                            JsonObject given = r.getAsJsonObject().deepCopy();
                            giveGifts(me.get("userId").getAsLong(), given.get("giftId").getAsInt(), given.get("giftCount").getAsLong());
                            for (JsonElement g : giftConfig.getAsJsonArray("giftList")) {
                                if (g.getAsJsonObject().get("giftId").equals(given.get("giftId"))) given.add("giftName", g.getAsJsonObject().get("giftName"));
                            }
                            reward.add(given);
                        }
                        return obj("TagCode", "0", "giftList", reward);
                    }
                }
                return obj("TagCode", "103");
            case 10005062: // a recharge order, made and signed as a pay server would for the billing service; it stays unpaid
            case 10005026:
            case 10005017:
                if (me == null) return obj("TagCode", "30001005");
                String orderId = tag == 10005017 ? s(p, "orderId") : "KK" + (++seq);
                orders.put(orderId, obj("userId", me.get("userId"), "paymentMode", p.get("paymentMode"), "payMoney", p.get("payMoney")));
                if (tag == 10005017) return obj("TagCode", "5170001"); // no card issuer to take the card: not paid
                return obj("TagCode", "0", "orderId", orderId, "tradeNumber", "TN" + orderId, "signData", "partner=\"kk\"&out_trade_no=\"" + orderId
                        + "\"&total_fee=\"" + p.get("payMoney") + "\"&sign=\"" + md5(orderId + p.get("payMoney")) + "\"");
            case 51050501:
                JsonArray goods = new JsonArray();
                for (int i = p.get("start").getAsInt(); i < Math.min(wishGoods.size(), p.get("start").getAsInt() + p.get("num").getAsInt()); i++) goods.add(wishGoods.get(i));
                return obj("TagCode", "0", "cwishGoodsList", goods);
            case 51050502: // type 1 picks a wish, 2 drops it
                if (me == null) return obj("TagCode", "30001005");
                if (p.get("type").getAsInt() == 1 && list(wishes, s(me, "userId")).size() >= maxWishGoodsCount) return obj("TagCode", "2");
                list(wishes, s(me, "userId")).remove(p.get("wishGoodsId").getAsLong());
                if (p.get("type").getAsInt() == 1) list(wishes, s(me, "userId")).add(p.get("wishGoodsId").getAsLong());
                return obj("TagCode", "0");
            case 51050503:
                JsonObject actor = users.get(p.get("actorId").getAsLong());
                if (actor == null) return obj("TagCode", "2");
                JsonArray chosen = new JsonArray();
                for (long id : list(wishes, s(actor, "userId"))) {
                    for (JsonElement g : wishGoods) if (g.getAsJsonObject().get("wishGoodsId").getAsLong() == id) chosen.add(put(g.getAsJsonObject().deepCopy(), "actorId", actor.get("userId"), "goodsCount", realized(actor, id)));
                }
                return obj("TagCode", "0", "nickname", s(actor, "nickname"), "cwishGoodsList", chosen, "maxWishGoodsCount", maxWishGoodsCount);
            case 51080102: // the user's backpack: what he owns, with the catalogue's names
                if (me == null) return obj("TagCode", "30001005");
                JsonArray stock = new JsonArray();
                for (Map.Entry<Integer, Long> e : owned(me.get("userId").getAsLong()).entrySet()) {
                    for (JsonElement g : giftConfig.getAsJsonArray("giftList")) {
                        if (g.getAsJsonObject().get("giftId").getAsInt() == e.getKey() && e.getValue() > 0) {
                            stock.add(put(g.getAsJsonObject().deepCopy(), "quantity", e.getValue()));
                        }
                    }
                }
                return obj("TagCode", "0", "giftList", stock);
            case 51090101:
                if (me == null || !p.has("toUserId") || !users.containsKey(p.get("toUserId").getAsLong())) return obj("TagCode", "30001005");
                reports.add(p);
                return obj("TagCode", "0");
            case 51050504: // a wish's goods detail: the good an anchor picked
                JsonObject wisher = users.get(p.get("actorId").getAsLong());
                if (wisher == null || !list(wishes, s(wisher, "userId")).contains(p.get("wishGoodsId").getAsLong())) return obj("TagCode", "2");
                for (JsonElement g : wishGoods) {
                    if (g.getAsJsonObject().get("wishGoodsId").getAsLong() == p.get("wishGoodsId").getAsLong()) {
                        return put(g.getAsJsonObject().deepCopy(), "TagCode", "0", "actorId", wisher.get("userId"), "nickname", s(wisher, "nickname"),
                                "userWishGoodsId", p.get("wishGoodsId"), "wishCount", 0, "goodsCount", realized(wisher, p.get("wishGoodsId").getAsLong()));
                    }
                }
                return obj("TagCode", "2");
            case 51050507: // the user's realized wishes in one state, a page at a time
                if (me == null) return obj("TagCode", "30001005");
                JsonArray realized = new JsonArray();
                for (JsonElement o : wishOrders) {
                    if (s(o.getAsJsonObject(), "userId").equals(s(me, "userId")) && o.getAsJsonObject().get("state").getAsInt() == p.get("state").getAsInt()) realized.add(o);
                }
                JsonArray orderPage = new JsonArray();
                for (int i = p.get("start").getAsInt(); i < Math.min(realized.size(), p.get("start").getAsInt() + p.get("num").getAsInt()); i++) orderPage.add(realized.get(i));
                return obj("TagCode", "0", "wishOrders", orderPage);
            case 51010103: // the user's delivery address, addressId 0 before one is saved
                if (me == null) return obj("TagCode", "30001005");
                return me.has("address") ? put(me.getAsJsonObject("address").deepCopy(), "TagCode", "0") : obj("TagCode", "0", "addressId", 0);
            case 51010102:
                if (me == null) return obj("TagCode", "30001005");
                me.add("address", obj("addressId", me.has("address") ? me.getAsJsonObject("address").get("addressId").getAsLong() : ++seq,
                        "consigneeName", s(p, "consigneeName"), "consigneeMobile", s(p, "consigneeMobile"), "detailAddress", s(p, "detailAddress")));
                return obj("TagCode", "0", "addressId", me.getAsJsonObject("address").get("addressId"));
            case 51050508: // a realized wish sent to the saved address
                if (me == null) return obj("TagCode", "30001005");
                for (JsonElement o : wishOrders) {
                    JsonObject order = o.getAsJsonObject();
                    if (s(order, "userId").equals(s(me, "userId")) && order.get("userWishGoodsId").getAsLong() == p.get("wishOrderId").getAsLong()
                            && order.get("state").getAsInt() == 0 && me.has("address") && me.getAsJsonObject("address").get("addressId").getAsLong() == p.get("addressId").getAsLong()) {
                        put(order, "state", 1, "addressId", p.get("addressId"));
                        return obj("TagCode", "0");
                    }
                }
                return obj("TagCode", "2");
            case 51050505: // a kept wish's supporters: none, since the billing stand-ins leave every payment unpaid
                JsonObject keeper = users.get(p.get("actorId").getAsLong());
                if (keeper == null || !list(wishes, s(keeper, "userId")).contains(p.get("wishGoodsId").getAsLong())) return obj("TagCode", "2");
                return obj("TagCode", "0", "wishGoodsRichList", new JsonArray());
            case 51050510: // the wishes kept, before paying toward one
                int kept = 0;
                for (List<Long> w : wishes.values()) kept += w.size();
                return obj("TagCode", "0", "count", kept);
            case 51090305: // the account handed to H5 pages: the user's id and session, opaque to the page
                return me == null ? obj("TagCode", "30001005") : obj("TagCode", "0", "userId",
                        Base64.getEncoder().encodeToString(s(me, "userId").getBytes(StandardCharsets.UTF_8)), "token", s(me, "token"));
            case 50001101:
                return configs.containsKey(s(p, "key")) ? obj("TagCode", "0", "key", s(p, "key"), "value", configs.get(s(p, "key"))) : obj("TagCode", "2");
            case 20031003:
                int guarded = 0;
                for (long[] g : guards) if (g[1] == p.get("actorId").getAsLong()) guarded++;
                return obj("TagCode", "0", "count", guarded, "totalCount", guarded);
            case 40000016:
                for (JsonObject x : users.values()) if (!s(p, "deviceUId").isEmpty() && s(p, "deviceUId").equals(s(x, "deviceUId")) && !x.has("uuid")) return profile(x);
                return profile(newUser(p));
            case 40001003:
            case 40001001:
                return login(newUser(p));
            case 40000020:
                smsCodes.put(s(p, "phoneNum"), String.valueOf(100000 + random.nextInt(900000)));
                return obj("TagCode", "0");
            case 40000024:
            case 40000025:
            case 10001018:
            case 10001042:
                if (!s(p, "verifyCode").equals(smsCodes.get(s(p, "phoneNum")))) return obj("TagCode", "1290009");
                if (me != null) me.addProperty("phoneNum", s(p, "phoneNum"));
                JsonArray accounts = new JsonArray();
                for (JsonObject x : users.values()) {
                    if (s(x, "phoneNum").equals(s(p, "phoneNum"))) accounts.add(obj("userId", x.get("userId"), "nickname", s(x, "nickname")));
                }
                return obj("TagCode", "0", "phoneNum", s(p, "phoneNum"), "accountList", accounts);
            case 51010106:
                for (JsonObject x : users.values()) {
                    if (s(p, "idNum").equals(s(x, "userId")) || s(p, "idNum").equals(s(x, "phoneNum"))) {
                        return obj("TagCode", "0", "retrieveType", x.has("phoneNum") ? 1 : 2, "phoneNum", s(x, "phoneNum"),
                                "userId", x.get("userId"), "verifyStatus", 0, "boundAccounts", new JsonArray());
                    }
                }
                return obj("TagCode", "5101010602");
            case 51010107:
                JsonObject target = users.get(p.get("userId").getAsLong());
                if (target == null) return obj("TagCode", "2");
                try { // dp is "dp=<password>" in Base64
                    target.addProperty("password", URLDecoder.decode(new String(Base64.getDecoder().decode(s(p, "dp")), StandardCharsets.UTF_8).substring(3), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                return obj("TagCode", "0");
            case 10001025:
                if (me != null) me.addProperty("token", "");
                return obj("TagCode", "0");
            case 10001010: // without openPlatform: the phone's binding
                if (me == null) return obj("TagCode", "30001005");
                if (!p.has("openPlatform") && !s(p, "verifyCode").equals(smsCodes.get(s(p, "phoneNum")))) return obj("TagCode", "1290009");
                me.remove(p.has("openPlatform") ? "openPlatform" : "phoneNum");
                return obj("TagCode", "0");
            case 10005002:
            case 10001008:
                if (me == null) return obj("TagCode", "30001005");
                // fall through: stored like the device's fields
            case 10007003:
            case 10007006:
                for (String k : new String[]{"nickname", "gender", "city", "introduce", "channel", "deviceModel"}) {
                    if (me != null && p.has(k)) me.add(k, p.get(k));
                }
                return obj("TagCode", "0");
            case 10003001:
            case 10003002:
                if (me == null) return obj("TagCode", "30001005");
                JsonArray followed = new JsonArray();
                for (String id : s(p, tag == 10003001 ? "followedIds" : "canceledId").split(",")) {
                    long[] f = {me.get("userId").getAsLong(), Long.parseLong(id.trim())};
                    follows.removeIf(x -> Arrays.equals(x, f));
                    if (tag == 10003001) follows.add(f);
                    if (users.containsKey(f[1])) followed.add(obj("followId", f[1], "followFansCount", profile(users.get(f[1])).get("fansCount")));
                }
                return obj("TagCode", "0", "followFansList", followed);
            case 10003003:
            case 10003004:
                if (me == null) return obj("TagCode", "2");
                return rooms(me.get("userId").getAsLong() * (tag == 10003003 ? 1 : -1), null,
                        (p.has("pageIndex") ? Math.max(0, p.get("pageIndex").getAsInt() - 1) : 0) * 20, 20, "0");
            case 10002033: // the rooms of the given users, in their order
                JsonArray of = new JsonArray();
                for (String id : s(p, "userIds").split(",")) {
                    JsonObject u = users.get(id.trim().isEmpty() ? -1 : Long.parseLong(id.trim()));
                    if (u != null) of.add(room(u));
                }
                return obj("TagCode", "0", "roomList", of);
            case 51001013: // the room's running order: its programs' actors and titles
                JsonObject room = users.get(p.has("roomId") ? p.get("roomId").getAsLong() : -1);
                if (room == null) return obj("TagCode", "20020102");
                JsonArray order = programs.containsKey(s(room, "userId")) ? programs.get(s(room, "userId")) : new JsonArray();
                JsonArray actors = new JsonArray();
                for (JsonElement e : order) actors.add(obj("userId", e.getAsJsonObject().get("actorId")));
                return obj("TagCode", "0", "userList", actors, "total", actors.size(), "programList", order,
                        "modifyTime", room.has("programTime") ? room.get("programTime") : new com.google.gson.JsonPrimitive(0));
            case 50001018:
            case 80001001:
                JsonObject owner = users.get(p.has("roomId") ? p.get("roomId").getAsLong() : -1);
                return owner == null ? obj("TagCode", "20020102") : put(hot(s(owner, "userId"), room(owner)), "TagCode", "0", "gameList", new JsonArray());
            default: // a request this server doesn't handle: the server's error
                return obj("TagCode", "103");
        }
    }

    /**
     * Whether up names this user (by id or phone) and the password set for him: the name AES-encrypted with the
     * password's MD5 as a typed login sends it, or "u=<name>&p=<password>" in Base64 as a saved login sends it.
     */
    static boolean passwordOf(JsonObject x, String up) {
        String pw = s(x, "password");
        try {
            for (String name : new String[]{s(x, "userId"), s(x, "phoneNum")}) {
                Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(pw.getBytes(StandardCharsets.UTF_8)), "AES"));
                String typed = Base64.getEncoder().encodeToString(aes.doFinal(name.getBytes(StandardCharsets.UTF_8)));
                String saved = Base64.getEncoder().encodeToString(("u=" + URLEncoder.encode(name, "UTF-8") + "&p="
                        + URLEncoder.encode(pw, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                if (!pw.isEmpty() && !name.isEmpty() && (up.equals(typed) || up.equals(saved))) return true;
            }
            return false;
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The gold tasks as a user sees them: the day's check-in first, each with his status (2 once claimed). */
    JsonArray goldTasks(JsonObject me) {
        JsonArray a = new JsonArray();
        int day = me != null && me.has("checkedDays") ? me.get("checkedDays").getAsInt() : 0;
        boolean today = me != null && java.time.LocalDate.now().toString().equals(s(me, "checkedOn"));
        if (checkInRewards.size() > 0) {
            a.add(obj("taskId", 10000027, "taskdesc", "check in", "getGoldCoin", checkInRewards.get((today ? day - 1 : day) % checkInRewards.size()), "times", 1,
                    "status", today ? 2 : 1, "finishTimes", today ? 1 : 0));
        }
        for (JsonElement t : goldTasks) {
            boolean done = me != null && list(claimedTasks, s(me, "userId")).contains(t.getAsJsonObject().get("taskId").getAsLong());
            a.add(put(t.getAsJsonObject().deepCopy(), "status", done ? 2 : t.getAsJsonObject().get("status").getAsInt()));
        }
        return a;
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject newUser(JsonObject p) {
        long id = ++seq;
        JsonObject u = obj("userId", id, "nickname", p.has("nickname") ? s(p, "nickname") : "kk" + id, "gender", 0,
                "portrait", s(p, "photo"), "money", 0L, "richLevel", 0, "actorLevel", 0, "token", "", "city", "1"); // one city for all
        JsonArray newbieTasks = new JsonArray();
        for (int type = 1; type <= 3; type++) newbieTasks.add(obj("type", type, "status", 0));
        u.add("newbieTasks", newbieTasks);
        for (String k : new String[]{"uuid", "up", "openPlatform", "unionid", "deviceUId", "phoneNum", "city", "gender"}) {
            if (p.has(k) && !s(p, k).isEmpty()) u.add(k, p.get(k));
        }
        users.put(id, u);
        return u;
    }

    /** A login: the user's profile, a new token and the ids of those he follows (the text of getUserFollowedIdsResult, as UserProfileParser reads it). */
    JsonObject login(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString());
        StringBuilder ids = new StringBuilder();
        for (long[] f : follows) if (f[0] == u.get("userId").getAsLong()) ids.append(ids.length() > 0 ? "," : "").append(f[1]);
        return put(profile(u), "token", s(u, "token"), "username", s(u, "uuid"), "registerStatus", 0,
                "getUserFollowedIdsResult", obj("TagCode", "0", "followedIds", ids.toString()).toString());
    }

    JsonObject profile(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("up");
        v.remove("token");
        v.remove("newbieTasks");
        long id = u.get("userId").getAsLong();
        int fans = 0, following = 0;
        for (long[] f : follows) {
            if (f[1] == id) fans++;
            if (f[0] == id) following++;
        }
        return put(v, "TagCode", "0", "fansCount", fans, "followCount", following, "area", 0, "canInvite", 0,
                "identityList", new JsonArray());
    }

    JsonObject room(JsonObject u) {
        int online = list(members, s(u, "userId")).size();
        return obj("roomId", u.get("userId").getAsLong(), "userId", u.get("userId").getAsLong(), "nickname", s(u, "nickname"),
                "portrait", s(u, "portrait"), "portrait_path_128", s(u, "portrait"), "poster_path_272", s(u, "portrait"), "roomTheme", s(u, "introduce"),
                "onlineCount", online, "liveType", online > 0 ? 1 : 0, "liveStatus", online > 0 ? 1 : 0,
                "roomSource", roomSource(u), "screenType", 1, "actorLevel", u.get("actorLevel").getAsInt(),
                "richLevel", u.get("richLevel").getAsInt(), "gender", u.get("gender"));
    }

    /**
     * One page of rooms, the fullest first: all, those a user follows (ofUser &gt; 0) or those
     * following him (ofUser &lt; 0), or those whose name holds key.
     */
    JsonObject rooms(Long ofUser, String key, int start, int offset, String tagCode) {
        return rooms(ofUser, key, null, start, offset, tagCode);
    }

    /** As above, of one category (cataId) when given. */
    JsonObject rooms(Long ofUser, String key, String cataId, int start, int offset, String tagCode) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : users.values()) {
            long id = u.get("userId").getAsLong();
            boolean related = ofUser == null && (cataId == null || cataId.equals(s(u, "cataId")));
            for (long[] f : follows) related |= ofUser != null && (ofUser > 0 ? f[0] == ofUser && f[1] == id : f[1] == -ofUser && f[0] == id);
            if (related && (key == null || key.isEmpty() || s(u, "nickname").contains(key))) all.add(room(u));
        }
        all.sort((a, b) -> b.get("onlineCount").getAsInt() - a.get("onlineCount").getAsInt());
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, start); i < Math.min(all.size(), start + Math.max(1, offset)); i++) page.add(all.get(i));
        return obj("TagCode", tagCode, "rc", 0, "roomList", page, "roomTotal", all.size(),
                "pageTotal", (all.size() + 19) / 20, "pathPrefix", "");
    }

    /** The givers to a room since the start of a period (1 the day, 2 the week, 3 the month, else all time), the most coins first, with their coins. */
    JsonObject rank(String roomId, int period) {
        java.time.LocalDate from = java.time.LocalDate.now();
        if (period == 2) from = from.with(java.time.DayOfWeek.MONDAY);
        if (period == 3) from = from.withDayOfMonth(1);
        long since = period < 1 || period > 3 ? 0 : from.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<Long, Long> coins = new HashMap<>();
        for (long[] g : list(gifts, roomId)) if (g[0] >= since) coins.merge(g[1], g[2], Long::sum);
        List<Map.Entry<Long, Long>> givers = new ArrayList<>(coins.entrySet());
        givers.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Long> e : givers) {
            JsonObject u = users.get(e.getKey());
            list.add(obj("userId", e.getKey(), "nickName", s(u, "nickname"), "nickname", s(u, "nickname"),
                    "portrait", s(u, "portrait"), "gender", u.get("gender"), "contribution", e.getValue()));
        }
        return obj("TagCode", "0", "rankList", list, "fansList", list);
    }

    /** Gives a user gifts for his backpack: the one way he gets them (no job of the app's buys them). */
    public synchronized void giveGifts(long userId, int giftId, long count) {
        owned(userId).put(giftId, owned(userId).getOrDefault(giftId, 0L) + count);
    }

    Map<Integer, Long> owned(long userId) {
        if (!owned.containsKey(userId)) owned.put(userId, new LinkedHashMap<Integer, Long>());
        return owned.get(userId);
    }

    /** A room's hot value (the gifts it got), its place among the rooms and the room just ahead of it, put into its room info. */
    JsonObject hot(String roomId, JsonObject room) {
        long score = 0, preScore = -1, preRoomId = 0;
        for (long n : given(roomId).values()) score += n;
        int position = 1;
        for (String other : consumed.keySet()) {
            if (other.contains("/")) continue; // a guest room's earnings per artist, not a room
            long n = 0;
            for (long c : consumed.get(other).values()) n += c;
            if (n > score) {
                position++;
                if (preScore < 0 || n < preScore) {
                    preScore = n;
                    preRoomId = Long.parseLong(other);
                }
            }
        }
        return put(room, "score", score, "position", position, "preRoomId", preRoomId, "preScore", Math.max(preScore, 0), "prePosition", position - 1);
    }

    /** A room's week stars: each gift it received, how many, and its place among the rooms that received that gift. */
    JsonArray stars(String roomId) {
        JsonArray stars = new JsonArray();
        for (Map.Entry<Integer, Long> e : received(roomId).entrySet()) {
            int rank = 1;
            long ahead = -1;
            for (Map<Integer, Long> other : received.values()) {
                long n = other.getOrDefault(e.getKey(), 0L);
                if (n > e.getValue()) {
                    rank++;
                    ahead = ahead < 0 ? n : Math.min(ahead, n);
                }
            }
            for (JsonElement g : giftConfig.getAsJsonArray("giftList")) {
                if (g.getAsJsonObject().get("giftId").getAsInt() == e.getKey()) {
                    stars.add(obj("giftId", e.getKey(), "giftName", s(g.getAsJsonObject(), "giftName"), "receiveCount", e.getValue(),
                            "giftCount", e.getValue(), "weekRank", rank, "diffCount", ahead < 0 ? 0 : ahead - e.getValue(),
                            "userId", Long.parseLong(roomId), "roomId", Long.parseLong(roomId), "nickname", s(users.get(Long.parseLong(roomId)), "nickname")));
                }
            }
        }
        return stars;
    }

    Map<Integer, Long> received(String roomId) {
        if (!received.containsKey(roomId)) received.put(roomId, new LinkedHashMap<Integer, Long>());
        return received.get(roomId);
    }

    Map<Long, Long> given(String roomId) {
        if (!consumed.containsKey(roomId)) consumed.put(roomId, new HashMap<Long, Long>());
        return consumed.get(roomId);
    }

    MockResponse roomSocket(final String roomId) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                synchronized (LiveServer.this) {
                    frame(roomId, socket, new JsonParser().parse(text).getAsJsonObject());
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                synchronized (LiveServer.this) {
                    leave(roomId, socket);
                }
                socket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                synchronized (LiveServer.this) {
                    leave(roomId, socket);
                }
            }
        });
    }

    /** One frame from a room member: login enters the room, requests are answered, the rest goes to the room. */
    void frame(String roomId, WebSocket socket, JsonObject f) {
        int tag = f.get("MsgTag").getAsInt();
        JsonObject me = socketUsers.get(socket);
        if (tag == 10010201) {
            JsonObject u = users.get(f.get("userId").getAsLong());
            me = u != null && s(f, "token").equals(s(u, "token")) ? u : obj("userId", 0, "nickname", "guest", "richLevel", 0);
            if (list(kicked, roomId).contains(me.get("userId").getAsLong())) {
                socket.send(obj("MsgTag", tag, "TagCode", "2").toString());
                return;
            }
            socketUsers.put(socket, me);
            list(members, roomId).add(socket);
            socket.send(obj("MsgTag", 10010201, "TagCode", "0", "roomId", Long.parseLong(roomId)).toString());
            JsonObject owner = users.get(Long.parseLong(roomId));
            if (owner != null) {
                socket.send(obj("MsgTag", 10010204, "roomOwner", obj("userInfo", room(owner), "isFamilyRoom", 0)).toString());
                if (roomSource(owner) == 7) socket.send(artists(roomId).toString());
            }
            JsonObject in = sender(obj("MsgTag", 10010211, "memberCount", list(members, roomId).size()), me, "");
            if (me.has("stealth") && me.get("stealth").getAsBoolean()) socket.send(in.toString()); // a stealthy user's entry is told to him alone
            else send(roomId, in);
            return;
        }
        if (me == null) {
            socket.send(obj("MsgTag", tag, "TagCode", "30001005").toString());
            return;
        }
        if (tag == 10010264) {
            List<JsonObject> h = list(history, roomId);
            JsonArray a = new JsonArray();
            for (JsonObject m : h.subList(Math.max(0, h.size() - (f.has("count") ? f.get("count").getAsInt() : 20)), h.size())) a.add(m);
            socket.send(obj("MsgTag", 10010264, "msgList", a).toString());
        } else if (tag == 10010320) {
            JsonObject u = users.get(f.get("userId").getAsLong());
            socket.send(u == null ? obj("MsgTag", tag, "TagCode", "2").toString() : put(profile(u), "MsgTag", tag).toString());
        } else if (tag == 10010350) { // a page of the room's members after lastId, in the order they entered
            JsonArray page = new JsonArray();
            int guests = 0;
            boolean after = f.get("lastId").getAsLong() == 0;
            for (WebSocket w : list(members, roomId)) {
                JsonObject u = socketUsers.get(w);
                if (u == null || u.get("userId").getAsLong() == 0) {
                    guests++;
                } else if (after && page.size() < f.get("count").getAsInt()) {
                    page.add(sender(new JsonObject(), u, ""));
                } else {
                    after |= u.get("userId").getAsLong() == f.get("lastId").getAsLong();
                }
            }
            socket.send(obj("MsgTag", tag, "memberCount", list(members, roomId).size() - guests, "guestCount", guests, "memberList", page).toString());
        } else if (tag == 10010365) {
            JsonArray states = new JsonArray();
            for (JsonElement id : f.getAsJsonArray("userIds")) states.add(list(members, id.getAsString()).isEmpty() ? 0 : 1);
            socket.send(obj("MsgTag", tag, "userIds", f.get("userIds"), "states", states).toString());
        } else if (tag == 10010225 || tag == 10010226 || tag == 10010227) {
            // set admin (the owner only), mute and kick (the owner or an admin): stored, and told to the room
            long myId = me.get("userId").getAsLong();
            if (myId != Long.parseLong(roomId) && (tag == 10010225 || !list(managers, roomId).contains(myId))) {
                socket.send(obj("MsgTag", tag, "TagCode", "2").toString());
                return;
            }
            list(tag == 10010225 ? managers : tag == 10010226 ? muted : kicked, roomId).add(f.get("userId").getAsLong());
            if (tag == 10010227) f.addProperty("message", "You were kicked out of the room by " + s(me, "nickname"));
            send(roomId, sender(f, me, "s"));
        } else if (tag == 10010209 && list(muted, roomId).contains(me.get("userId").getAsLong())) {
            socket.send(obj("MsgTag", tag, "TagCode", "2").toString());
        } else if (tag == 10010396) {
            socket.send(artists(roomId).toString());
        } else if (tag == 10010343 || tag == 10010344 || tag == 10010346) {
            socket.send(put(rank(roomId, tag == 10010343 && f.has("rankType") ? f.get("rankType").getAsInt() : 0), "MsgTag", tag).toString());
        } else if (tag == 10010809 && f.has("actorId") && users.containsKey(f.get("actorId").getAsLong()) && s(me, "userId").equals(roomId)) {
            // an anchor invites another to a PK (pkTime seconds): both rooms get it, each with the other side as actor
            JsonObject rival = users.get(f.get("actorId").getAsLong());
            long time = f.has("pkTime") ? f.get("pkTime").getAsLong() : 300;
            JsonObject pk = obj("pkId", ++seq, "pkType", 1, "totalTime", time, "leftTime", time, "firstUser", pkUser(me), "secondUser", pkUser(rival));
            pks.put(roomId, pk);
            pks.put(s(rival, "userId"), pk);
            send(roomId, put(pk.deepCopy(), "MsgTag", tag, "actor", room(rival), "props", pkProps));
            send(s(rival, "userId"), put(pk.deepCopy(), "MsgTag", tag, "actor", room(me), "props", pkProps));
        } else if (tag == 10010811 && pks.containsKey(roomId) && s(me, "userId").equals(roomId)) {
            // the anchor ends the PK: both rooms get the final scores, and the PK is recorded
            JsonObject pk = pks.remove(roomId);
            pks.remove(s(pk.getAsJsonObject("firstUser"), "userId"));
            pks.remove(s(pk.getAsJsonObject("secondUser"), "userId"));
            pkRecords.add(pk);
            sendPk(pk, put(pkScores(pk), "MsgTag", tag));
        } else if (tag == 61000003) { // the room's live mode: 2, its mic is open
            socket.send(obj("MsgTag", tag, "roomLiveMode", 2).toString());
        } else if (tag == 61000015) { // the mic seats' template: the first one stored
            socket.send((micTemplates.getAsJsonArray("templates").size() == 0 ? obj("MsgTag", tag, "TagCode", "2")
                    : obj("MsgTag", tag, "templateId", micTemplates.getAsJsonArray("templates").get(0).getAsJsonObject().get("id"))).toString());
        } else if (tag == 61000018) {
            socket.send(micPositions(roomId).toString());
        } else if ((tag == 61000010 || tag == 61000013) && f.has("userId") && (s(f, "userId").equals(s(me, "userId")) || s(me, "userId").equals(roomId))) {
            // a user goes on (61000010) or off (61000013) the room's mic, himself or put by the anchor; the room is told
            JsonObject u = users.containsKey(f.get("userId").getAsLong()) ? users.get(f.get("userId").getAsLong()) : me;
            list(mics, roomId).remove(u.get("userId").getAsLong());
            if (tag == 61000010) list(mics, roomId).add(u.get("userId").getAsLong());
            send(roomId, tag == 61000010 ? obj("MsgTag", tag, "liveUser", obj("userId", u.get("userId"), "nickName", s(u, "nickname")))
                    : obj("MsgTag", tag, "userId", u.get("userId"), "reason", 0));
            send(roomId, micPositions(roomId));
        } else if (tag == 10010830 && s(me, "userId").equals(roomId)) {
            // a program room's anchor tells that a program begins: every other room is told where
            JsonObject notice = obj("MsgTag", tag, "userId", me.get("userId"), "roomId", me.get("userId"), "roomSource", roomSource(me),
                    "screenType", 1, "programName", s(f, "programName"));
            for (String other : members.keySet()) if (!other.equals(roomId)) send(other, notice);
        } else if (tag == 10010819) {
            // a viewer uses a PK prop, at most its count in a PK: a buff (type 1) adds its effectValue to its target's score
            JsonObject pk = pks.get(roomId), prop = null;
            for (JsonElement e : pkProps) if (s(e.getAsJsonObject(), "id").equals(s(f, "propsId"))) prop = e.getAsJsonObject();
            String use = (pk == null ? "" : s(pk, "pkId")) + "/" + s(me, "userId") + "/" + s(f, "propsId");
            if (pk == null || prop == null || propUses.getOrDefault(use, 0) >= prop.get("count").getAsInt()) {
                socket.send(obj("MsgTag", tag, "TagCode", "2").toString());
                return;
            }
            propUses.put(use, propUses.getOrDefault(use, 0) + 1);
            for (String side : new String[]{"firstUser", "secondUser"}) {
                JsonObject u = pk.getAsJsonObject(side);
                if (s(u, "userId").equals(s(f, "targetUserId")) && prop.get("type").getAsInt() == 1) {
                    u.addProperty("score", u.get("score").getAsLong() + prop.get("effectValue").getAsLong());
                }
            }
            sendPk(pk, obj("MsgTag", tag, "userId", me.get("userId"), "nickname", s(me, "nickname"), "propsId", prop.get("id"), "targetUserId", f.get("targetUserId")));
            sendPk(pk, pkScores(pk));
        } else if (tag == 10010818) {
            socket.send((pks.containsKey(roomId) ? pkScores(pks.get(roomId)) : obj("MsgTag", tag, "TagCode", "2")).toString());
        } else {
            sender(f, me, "s");
            if (f.has("dUserId") && users.containsKey(f.get("dUserId").getAsLong())) {
                JsonObject d = users.get(f.get("dUserId").getAsLong());
                put(f, "dNickname", s(d, "nickname"), "dPortrait", s(d, "portrait"), "dRichLevel", d.get("richLevel"));
            }
            if (tag == 10010208) {
                // a gift is paid from the sender's money at its catalogue price, or from his backpack (pgflag 1), or refused
                JsonObject gift = null;
                for (JsonElement g : giftConfig.getAsJsonArray("giftList")) {
                    if (f.has("giftId") && s(g.getAsJsonObject(), "giftId").equals(s(f, "giftId"))) gift = g.getAsJsonObject();
                }
                boolean backpack = f.has("pgflag") && f.get("pgflag").getAsInt() == 1;
                Map<Integer, Long> mine = owned(me.get("userId").getAsLong());
                long count = f.has("giftCount") ? f.get("giftCount").getAsLong() : 1;
                long money = me.has("money") ? me.get("money").getAsLong() : 0;
                long cost = gift == null || backpack ? 0 : gift.get("sendPrice").getAsLong() * count;
                if (gift == null || money < cost || backpack && mine.getOrDefault(gift.get("giftId").getAsInt(), 0L) < count) {
                    socket.send(obj("MsgTag", tag, "TagCode", gift == null || backpack ? "20020115" : "20020111").toString());
                    return;
                }
                if (backpack) mine.put(gift.get("giftId").getAsInt(), mine.get(gift.get("giftId").getAsInt()) - count);
                me.addProperty("money", money - cost);
                put(f, "giftName", s(gift, "giftName"), "unit", s(gift, "unit"), "sendPrice", gift.get("sendPrice"),
                        "luxury", gift.has("luxury") ? gift.get("luxury").getAsInt() : 0, "sGender", me.get("gender"));
                socket.send(obj("MsgTag", 10010874, "showMoney", money - cost).toString());
                long id = me.get("userId").getAsLong();
                Map<Long, Long> given = given(roomId);
                given.put(id, (given.containsKey(id) ? given.get(id) : 0) + (f.has("giftCount") ? f.get("giftCount").getAsLong() : 1));
                received(roomId).put(gift.get("giftId").getAsInt(), received(roomId).getOrDefault(gift.get("giftId").getAsInt(), 0L) + count);
                list(gifts, roomId).add(new long[]{System.currentTimeMillis(), id, gift.get("sendPrice").getAsLong() * count});
                f.addProperty("roomId", Long.parseLong(roomId));
                JsonObject pk = pks.get(roomId);
                if (pk != null) { // a gift to a side of a PK adds its price to that side's score
                    JsonObject side = pk.getAsJsonObject(s(pk.getAsJsonObject("firstUser"), "userId").equals(roomId) ? "firstUser" : "secondUser");
                    side.addProperty("score", side.get("score").getAsLong() + cost);
                    pkSpent.put(id, pkSpent.getOrDefault(id, 0L) + cost);
                    sendPk(pk, pkScores(pk));
                }
                JsonObject owner = users.get(Long.parseLong(roomId));
                if (owner != null && roomSource(owner) == 7) { // a guest room: the receiving artist's earnings so far
                    long artist = f.has("dUserId") ? f.get("dUserId").getAsLong() : Long.parseLong(roomId);
                    Map<Long, Long> earned = given(roomId + "/earned");
                    earned.put(artist, (earned.containsKey(artist) ? earned.get(artist) : 0) + cost);
                    send(roomId, obj("MsgTag", 10010397, "artistId", artist, "earnTotal", earned.get(artist)));
                    send(roomId, artists(roomId));
                }
            }
            if (tag == 10010209) {
                list(history, roomId).add(f);
            }
            send(roomId, f);
        }
    }

    /** The anchors of the ended PKs: their points (their PK scores), PKs, wins and place, the most points first. */
    List<JsonObject> ladder() {
        Map<String, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject pk : pkRecords) {
            JsonObject a = pk.getAsJsonObject("firstUser"), b = pk.getAsJsonObject("secondUser");
            for (JsonObject side : new JsonObject[]{a, b}) {
                JsonObject u = users.get(side.get("userId").getAsLong());
                JsonObject r = by.containsKey(s(side, "userId")) ? by.get(s(side, "userId")) : obj("userId", side.get("userId"), "nickname", s(u, "nickname"),
                        "portrait", s(u, "portrait"), "gender", u.get("gender"), "integral", 0, "time", 0, "wins", 0, "gameDan", 0);
                long other = (side == a ? b : a).get("score").getAsLong();
                put(r, "integral", r.get("integral").getAsLong() + side.get("score").getAsLong(), "time", r.get("time").getAsInt() + 1,
                        "wins", r.get("wins").getAsInt() + (side.get("score").getAsLong() > other ? 1 : 0));
                r.addProperty("winningRate", String.valueOf(r.get("wins").getAsInt() * 100 / r.get("time").getAsInt()));
                by.put(s(side, "userId"), r);
            }
        }
        List<JsonObject> ladder = new ArrayList<>(by.values());
        ladder.sort((x, y) -> Long.compare(y.get("integral").getAsLong(), x.get("integral").getAsLong()));
        for (int i = 0; i < ladder.size(); i++) ladder.get(i).addProperty("ranking", i + 1);
        return ladder;
    }

    /** A room's artists (10010396): its owner, then whoever received gifts in it, each with his earnings there. */
    JsonObject artists(String roomId) {
        Map<Long, Long> earned = given(roomId + "/earned");
        JsonArray list = new JsonArray();
        List<Long> ids = new ArrayList<>(Arrays.asList(Long.parseLong(roomId)));
        for (long id : earned.keySet()) if (!ids.contains(id)) ids.add(id);
        for (long id : ids) {
            JsonObject u = users.get(id);
            if (u != null) list.add(obj("userId", id, "nickname", s(u, "nickname"), "portrait", s(u, "portrait"), "earnTotal", earned.getOrDefault(id, 0L)));
        }
        return obj("MsgTag", 10010396, "artistList", list);
    }

    /** The mic's seats: the anchor first, then the users on the mic in their order. */
    JsonObject micPositions(String roomId) {
        JsonArray positions = new JsonArray();
        positions.add(Long.parseLong(roomId));
        for (long id : list(mics, roomId)) positions.add(id);
        return obj("MsgTag", 61000018, "positions", positions, "hide", new JsonArray(), "fullScreen", 0);
    }

    static JsonObject pkUser(JsonObject u) {
        return obj("userId", u.get("userId"), "nickname", s(u, "nickname"), "portrait", s(u, "portrait"), "score", 0);
    }

    static JsonObject pkScores(JsonObject pk) {
        return obj("MsgTag", 10010818, "pkId", pk.get("pkId"), "scoreA", pk.getAsJsonObject("firstUser").get("score"),
                "scoreB", pk.getAsJsonObject("secondUser").get("score"));
    }

    /** Sends a PK's frame to the rooms of both its sides. */
    void sendPk(JsonObject pk, JsonObject f) {
        send(s(pk.getAsJsonObject("firstUser"), "userId"), f);
        send(s(pk.getAsJsonObject("secondUser"), "userId"), f);
    }

    static JsonObject sender(JsonObject f, JsonObject u, String prefix) {
        return put(f, prefix.isEmpty() ? "userId" : prefix + "UserId", u.get("userId"), prefix.isEmpty() ? "nickname" : prefix + "Nickname",
                s(u, "nickname"), prefix.isEmpty() ? "portrait" : prefix + "Portrait", s(u, "portrait"),
                prefix.isEmpty() ? "richLevel" : prefix + "RichLevel", u.get("richLevel"));
    }

    void send(String roomId, JsonObject f) {
        for (WebSocket w : list(members, roomId)) w.send(f.toString());
    }

    void leave(String roomId, WebSocket socket) {
        JsonObject me = socketUsers.remove(socket);
        if (list(members, roomId).remove(socket) && me != null) {
            send(roomId, sender(obj("MsgTag", 10010213, "memberCount", list(members, roomId).size()), me, ""));
        }
    }

    /** How many times this anchor's wish for this good came true: his realized wishes (wishOrders) of it. */
    int realized(JsonObject actor, long goodsId) {
        int n = 0;
        for (JsonElement o : wishOrders) {
            JsonObject order = o.getAsJsonObject();
            if (s(order, "userId").equals(s(actor, "userId")) && order.has("wishGoodsId") && order.get("wishGoodsId").getAsLong() == goodsId) n++;
        }
        return n;
    }

    static <T> List<T> list(Map<String, List<T>> map, String key) {
        return ContentServer.list(map, key);
    }

    static int intParam(HttpUrl url, String name) {
        String v = url.queryParameter(name);
        return v == null ? 0 : Integer.parseInt(v);
    }
}
