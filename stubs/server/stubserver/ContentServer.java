// Stand-in for the content app's backend: POST <base>/api/dz/v1/user/<name> with a JSON body,
// answering {resCode, resMsg, data, totalPages} from what the app stored here; the new-message websocket
// (ws://<host>/ws/<userId>), the STS token (GET /sts), the object upload (PUT, then GET) of the OSS client
// and the ad library's config (GET /sjdszb1/<app key>/config.json, /sjdszb1/publicconfig.json).
// The request's sign is not checked; the user is the body's userId.
// Start: java -cp <test classpath> stubserver.ContentServer [port]; it prints the settings (settings()).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ContentServer extends Dispatcher {

    static final String API = "/api/dz/v1/user/";
    static final String AD = "/sjdszb1/";

    public final MockWebServer server = new MockWebServer();
    /** Answered by get_sysconfig (SysConfigBean fields); a test may change it. */
    public final JsonObject sysConfig = new Gson().fromJson(
            "{enablekk:true,hideVideoModule:false,hasNewVersion:false,forceUpgrade:false,showKp:false,showNewsAd:false}",
            JsonObject.class);
    /** Answered as the ad library's config (<ad.config><app key>/config.json): its ad ids; a test may change it. */
    public final JsonObject adConfig = new Gson().fromJson("{ad_pos_id:{appid:'local-app',posid:'local-feed'}}", JsonObject.class);
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> news = new LinkedHashMap<>();
    final Map<String, JsonObject> topics = new LinkedHashMap<>();
    final List<JsonObject> follows = new ArrayList<>();
    final List<JsonObject> favorites = new ArrayList<>();
    final List<JsonObject> goods = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<WebSocket>> sockets = new HashMap<>();
    final Random random = new Random();
    int seq;
    String host;

    public static void main(String[] args) throws IOException {
        ContentServer s = new ContentServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (Map.Entry<String, String> e : s.settings().entrySet()) System.out.println("-D" + e.getKey() + "=" + e.getValue());
    }

    public ContentServer start() throws IOException {
        return start(0);
    }

    /** Starts on this machine's loopback, on the given port (0: any free one). */
    public ContentServer start(int port) throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("localhost"), port);
        return this;
    }

    public String baseUrl() {
        return server.url(API).toString();
    }

    public Map<String, String> settings() {
        return settings(server.getPort());
    }

    /** The settings that point the content app (dz.api), its uploaded files (dz.oss) and its ad library's config (ad.config) at this server on that port. */
    public static Map<String, String> settings(int port) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("dz.api", "http://localhost:" + port + API);
        m.put("dz.oss", "http://localhost:" + port);
        m.put("ad.config", "http://localhost:" + port + AD);
        return m;
    }

    /** The code sent to a phone by get_sms_code (there is no SMS gateway). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** How many new-message sockets the user has open. */
    public synchronized int sockets(String userId) {
        return list(sockets, userId).size();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        host = request.getHeader("Host");
        if (path.startsWith("/ws/")) {
            final String userId = path.substring(4);
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    synchronized (ContentServer.this) {
                        list(sockets, userId).add(webSocket);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    webSocket.send("ok");
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    synchronized (ContentServer.this) {
                        list(sockets, userId).remove(webSocket);
                    }
                    webSocket.close(1000, null);
                }
            });
        }
        if (path.startsWith("/sts")) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonObject token = obj("StatusCode", 200, "AccessKeyId", "local", "AccessKeySecret", "local",
                    "SecurityToken", "local", "Expiration", f.format(new Date(System.currentTimeMillis() + 3600000)));
            return new MockResponse().setBody(token.toString());
        }
        if ("PUT".equals(request.getMethod())) {
            // the OSS client puts to an address endpoint as //<key>
            files.put(path.replaceFirst("^//", "/"), request.getBody().readByteArray());
            return new MockResponse().addHeader("ETag", "\"" + path.hashCode() + "\"");
        }
        if ("GET".equals(request.getMethod()) && files.containsKey(path)) {
            return new MockResponse().setBody(new Buffer().write(files.get(path)));
        }
        // the ad library's config: its ad ids, and a public config that names no further files
        if ("GET".equals(request.getMethod()) && path.matches(AD + "[^/]+/config\\.json")) {
            return new MockResponse().setBody(adConfig.toString());
        }
        if ("GET".equals(request.getMethod()) && path.equals(AD + "publicconfig.json")) {
            return new MockResponse().setBody("{}");
        }
        if (!path.startsWith(API) || !"POST".equals(request.getMethod())) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        JsonObject result = obj("resCode", "0", "resMsg", "ok", "totalPages", 0);
        try {
            result.add("data", handle(path.substring(API.length()), body, result));
        } catch (Fail e) {
            result = obj("resCode", e.code, "resMsg", e.getMessage(), "totalPages", 0);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(result.toString());
    }

    JsonElement handle(String name, JsonObject b, JsonObject result) throws Fail {
        JsonObject me = users.get(s(b, "userId"));
        String query = s(b, "queryUserId").isEmpty() ? s(b, "userId") : s(b, "queryUserId");
        List<JsonObject> list = new ArrayList<>();
        switch (name) {
            case "register":
                if (account(s(b, "userAccount")) != null) throw new Fail("3", "账号已存在");
                return user(newUser(s(b, "userAccount"), s(b, "userName"), s(b, "password")), null);
            case "login":
                JsonObject u = account(s(b, "userAccount"));
                if (u == null || s(u, "password").isEmpty() || !s(b, "password").equals(s(u, "password"))) throw new Fail("1001", "账号或密码错误");
                return user(u, u);
            case "third_login":
                u = account(s(b, "uid"));
                if (u != null && !s(u, "password").isEmpty()) throw new Fail("3", "账号已存在");
                if (u == null) {
                    u = newUser(s(b, "uid"), s(b, "name"), null);
                    put(u, "userIcon", s(b, "iconurl"), "gender", s(b, "gender"), "thirdPlatform", s(b, "thirdplatform"));
                }
                return user(u, u);
            case "post_user_info":
                put(login(me), "userName", s(b, "userName"), "ownDesc", s(b, "ownDesc"), "gender", s(b, "gender"));
                if (!s(b, "userIcon").isEmpty()) me.addProperty("userIcon", s(b, "userIcon"));
                return user(me, me);
            case "get_user_info":
                if (!users.containsKey(query)) throw new Fail("1002", "用户不存在");
                return user(users.get(query), me);
            case "get_sms_code":
                String code = String.valueOf(100000 + random.nextInt(900000));
                smsCodes.put(s(b, "phone"), code);
                return obj("smscode", code);
            case "binding_phone":
                if (!s(b, "SMSCode").equals(smsCodes.get(s(b, "phone")))) throw new Fail("1003", "验证码错误");
                // fall through: the code is right
            case "binding_kkphone":
                login(me).addProperty("userPhone", s(b, "phone"));
                return user(me, me);
            case "get_upload_token_info":
                login(me);
                return obj("bucketName", "dzapp", "endpoint", host, "getTokenUrl", "http://" + host + "/sts",
                        "fileDir", "dz/" + s(b, "newsType"));
            case "post_news":
            case "post_news_reply":
                JsonObject parent = "post_news".equals(name) ? null : item(s(b, "newsId"));
                JsonObject n = obj("newsId", String.valueOf(++seq), "newsReplyType", parent == null ? "news" : "reply",
                        "newsType", s(b, "newsType"), "contents", s(b, "content"), "topic", s(b, "topic"),
                        "videoUrl", s(b, "videoUrl"), "userId", login(me).get("userId").getAsString(),
                        "createTime", System.currentTimeMillis(), "newsReview", 1,
                        "parentId", parent == null ? "" : s(parent, "newsId"));
                JsonElement pics = s(b, "picUrls").isEmpty() ? new JsonArray() : new JsonParser().parse(s(b, "picUrls"));
                n.add("picUrls", pics);
                n.add("thumbnailPicUrls", pics);
                news.put(s(n, "newsId"), n);
                if (!s(b, "topic").isEmpty() && !topics.containsKey(s(b, "topic"))) {
                    topics.put(s(b, "topic"), obj("topicId", s(b, "topic"), "topicName", s(b, "topic"),
                            "topicIcon", "", "topicDesc", "", "createTime", System.currentTimeMillis()));
                }
                if (parent != null) notice(parent, me, "reply_news", s(n, "newsId"), " 回复了你", s(b, "content"));
                return view(n, me);
            case "delete_my_news":
            case "delete_my_news_reply":
                if (!s(item(s(b, "newsId")), "userId").equals(s(b, "userId"))) throw new Fail("1004", "不能删除");
                news.remove(s(b, "newsId"));
                return new JsonPrimitive(s(b, "newsId"));
            case "get_recommend_news":
            case "search_news":
            case "get_my_news":
            case "get_my_news_reply":
                String type = s(b, "newsType");
                for (JsonObject i : news.values()) {
                    boolean mine = name.startsWith("get_my"), reply = !s(i, "parentId").isEmpty();
                    if (reply != "get_my_news_reply".equals(name) || mine && !s(i, "userId").equals(query)
                            || !type.isEmpty() && !"recommend".equals(type) && !type.equals(s(i, "newsType"))
                            || !s(b, "topic").isEmpty() && !s(b, "topic").equals(s(i, "topic"))
                            || name.startsWith("search") && !(s(i, "contents") + s(i, "topic")).contains(s(b, "key"))) continue;
                    list.add(reply ? collect(i, me) : view(i, me));
                }
                Collections.reverse(list);
                return page(list, b, result);
            case "get_news_reply":
                for (JsonObject i : news.values()) if (s(i, "parentId").equals(s(b, "newsId"))) list.add(view(i, me));
                return page(list, b, result);
            case "get_news_detail":
                n = view(item(s(b, "newsId")), me);
                JsonObject fav = find(favorites, "userId", s(b, "userId"), "newsId", s(n, "newsId"));
                JsonObject f = find(follows, "userId", s(b, "userId"), "followedId", s(n, "userId"), "followType", "user");
                put(n, "favorite", fav != null, "favoriteId", fav == null ? "" : s(fav, "favoriteId"),
                        "follow", f != null, "followId", f == null ? "" : s(f, "followId"));
                return n;
            case "post_click_good":
                n = item(s(b, "newsId"));
                JsonObject good = find(goods, "userId", s(login(me), "userId"), "newsId", s(n, "newsId"));
                if ("1".equals(s(b, "clickGood"))) {
                    if (s(n, "userId").equals(s(me, "userId"))) throw new Fail("17", "不能给自己点赞");
                    if (good == null) {
                        goods.add(obj("userId", s(me, "userId"), "newsId", s(n, "newsId"), "clickTime", System.currentTimeMillis()));
                        notice(n, me, "good", s(n, "newsId"), " 赞了你", s(n, "contents"));
                    }
                } else {
                    goods.remove(good);
                }
                return new JsonObject();
            case "get_click_good_users":
                item(s(b, "newsId"));
                for (JsonObject g : goods) {
                    if (!s(g, "newsId").equals(s(b, "newsId"))) continue;
                    JsonObject v = user(users.get(s(g, "userId")), me);
                    v.add("clickTime", g.get("clickTime"));
                    list.add(v);
                }
                return page(list, b, result);
            case "get_favorites":
                for (JsonObject fa : favorites) {
                    if (!s(fa, "userId").equals(s(login(me), "userId")) || !news.containsKey(s(fa, "newsId"))) continue;
                    JsonObject c = collect(news.get(s(fa, "newsId")), me);
                    put(c, "id", s(fa, "favoriteId"), "favoriteId", s(fa, "favoriteId"));
                    list.add(c);
                }
                Collections.reverse(list);
                return page(list, b, result);
            case "post_favorites":
                fav = find(favorites, "userId", s(login(me), "userId"), "newsId", s(item(s(b, "newsId")), "newsId"));
                if ("1".equals(s(b, "favorite")) && fav == null) {
                    favorites.add(fav = obj("favoriteId", String.valueOf(++seq), "userId", s(me, "userId"), "newsId", s(b, "newsId")));
                } else if (!"1".equals(s(b, "favorite"))) {
                    favorites.remove(fav);
                }
                return fav == null ? new JsonObject() : fav;
            case "post_follow":
                String followed = s(b, "followedId"), followType = s(b, "followType");
                if ("user".equals(followType) && followed.equals(s(login(me), "userId"))) throw new Fail("18", "不能关注自己");
                f = find(follows, "userId", s(me, "userId"), "followedId", followed, "followType", followType);
                if ("1".equals(s(b, "follow")) && f == null) {
                    follows.add(f = obj("followId", String.valueOf(++seq), "userId", s(me, "userId"), "followedId", followed,
                            "followType", followType, "createTime", System.currentTimeMillis()));
                } else if (!"1".equals(s(b, "follow")) && f != null) {
                    follows.remove(f);
                    f = null;
                }
                return named(obj("followId", f == null ? "" : s(f, "followId"), "follow", f == null ? 0 : 1,
                        "followedId", followed, "followType", followType, "createTime",
                        f == null ? System.currentTimeMillis() : f.get("createTime").getAsLong()), followType, followed);
            case "get_follow":
            case "get_follow_me":
                boolean fans = "get_follow_me".equals(name);
                for (JsonObject fo : follows) {
                    if (!s(fo, "followType").equals(s(b, "followType")) || !s(fo, fans ? "followedId" : "userId").equals(query)) continue;
                    String other = s(fo, fans ? "userId" : "followedId");
                    JsonObject mine = find(follows, "userId", s(b, "userId"), "followedId", other, "followType", s(fo, "followType"));
                    JsonObject v = obj("id", s(fo, "followId"), "followId", mine == null ? "" : s(mine, "followId"),
                            "followedId", other, "followType", s(fo, "followType"), "userId", s(fo, "userId"),
                            "follow", mine == null ? 0 : 1, "createTime", fo.get("createTime").getAsLong());
                    list.add(named(v, s(fo, "followType"), other));
                }
                return page(list, b, result);
            case "get_topic":
            case "search_topic":
                for (JsonObject t : topics.values()) {
                    JsonObject mine = find(follows, "userId", s(b, "userId"), "followedId", s(t, "topicId"), "followType", "topic");
                    if (name.startsWith("search") && !s(t, "topicName").contains(s(b, "key"))) continue;
                    JsonObject v = t.deepCopy();
                    int count = 0;
                    for (JsonObject i : news.values()) if (s(t, "topicName").equals(s(i, "topic"))) count++;
                    put(v, "topicCount", count, "follow", mine != null, "followId", mine == null ? "" : s(mine, "followId"));
                    list.add(v);
                }
                return page(list, b, result);
            case "search_user":
                for (JsonObject us : users.values()) if (s(us, "userName").contains(s(b, "key"))) list.add(user(us, me));
                return page(list, b, result);
            case "get_no_read_message":
                for (JsonObject m : messages) {
                    if (!s(m, "toUserId").equals(s(login(me), "userId")) || !s(m, "messageType").equals(s(b, "messageType"))) continue;
                    JsonObject v = m.deepCopy();
                    JsonObject from = news.get(s(m, "newsId"));
                    v.addProperty("newsDelete", from == null);
                    if (from != null) v.add("fromNews", view(from, me));
                    list.add(v);
                }
                Collections.reverse(list);
                return page(list, b, result);
            case "post_read_message":
                JsonObject m = find(messages, "messageId", s(b, "messageId"), "toUserId", s(login(me), "userId"));
                if (m == null) throw new Fail("1005", "消息不存在");
                put(m, "messageRead", 1, "noReadCount", 0);
                return m;
            case "get_sysconfig":
                return sysConfig;
            default:
                throw new Fail("404", "unknown " + name);
        }
    }

    /** A follow row with the followed user's or topic's name, icon and description. */
    JsonObject named(JsonObject v, String followType, String other) {
        JsonObject o = "topic".equals(followType) ? topics.get(other) : users.get(other);
        if (o != null && o.has("topicName")) {
            put(v, "followName", s(o, "topicName"), "followIcon", s(o, "topicIcon"), "followDesc", s(o, "topicDesc"));
        } else if (o != null) {
            put(v, "followName", s(o, "userName"), "followIcon", s(o, "userIcon"), "followDesc", s(o, "ownDesc"));
        }
        return v;
    }

    JsonObject newUser(String account, String name, String password) {
        String id = String.valueOf(++seq);
        JsonObject u = obj("userId", id, "userAccount", account, "userName", name, "password", password,
                "userIcon", "", "gender", "", "ownDesc", "");
        users.put(id, u);
        return u;
    }

    JsonObject account(String account) {
        return account.isEmpty() ? null : find(new ArrayList<>(users.values()), "userAccount", account);
    }

    /** A user as the viewer sees it, with the counts taken from the stored follows and likes. */
    JsonObject user(JsonObject u, JsonObject viewer) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        String id = s(u, "userId");
        int fans = 0, following = 0, good = 0;
        for (JsonObject f : follows) {
            if (id.equals(s(f, "followedId")) && "user".equals(s(f, "followType"))) fans++;
            if (id.equals(s(f, "userId"))) following++;
        }
        for (JsonObject g : goods) if (news.containsKey(s(g, "newsId")) && id.equals(s(news.get(s(g, "newsId")), "userId"))) good++;
        JsonObject f = viewer == null ? null : find(follows, "userId", s(viewer, "userId"), "followedId", id, "followType", "user");
        put(v, "fansCount", fans, "followCount", following, "goodCount", good, "follow", f != null,
                "followId", f == null ? "" : s(f, "followId"), "websocketPath", "ws://" + host + "/ws/" + id);
        return v;
    }

    /** A post or reply with its author and the counts as the viewer sees them. */
    JsonObject view(JsonObject n, JsonObject viewer) {
        JsonObject v = n.deepCopy();
        JsonObject author = users.get(s(n, "userId"));
        int good = 0, replies = 0;
        for (JsonObject g : goods) if (s(g, "newsId").equals(s(n, "newsId"))) good++;
        for (JsonObject i : news.values()) if (s(i, "parentId").equals(s(n, "newsId"))) replies++;
        put(v, "userName", s(author, "userName"), "userIcon", s(author, "userIcon"), "goodCount", good,
                "replyCount", replies, "sharedCount", 0, "clickGood",
                viewer != null && find(goods, "userId", s(viewer, "userId"), "newsId", s(n, "newsId")) != null);
        return v;
    }

    /** A reply with the post it answers (CollectBean). */
    JsonObject collect(JsonObject n, JsonObject viewer) {
        JsonObject v = view(n, viewer);
        JsonObject o = news.get(s(n, "parentId"));
        if (o != null) {
            JsonArray pics = o.getAsJsonArray("picUrls");
            put(v, "newsOriginalId", s(o, "newsId"), "originalContent", s(o, "contents"), "originalNewsType",
                    s(o, "newsType"), "originalUrl", pics.size() > 0 ? pics.get(0).getAsString() : s(o, "videoUrl"));
        }
        return v;
    }

    /** Tells the item's author of a reply or like: stored for the message centre and pushed on the socket. */
    void notice(JsonObject n, JsonObject from, String type, String group, String title, String content) {
        String to = s(n, "userId");
        if (to.equals(s(from, "userId"))) return;
        JsonObject m = obj("messageId", String.valueOf(++seq), "messageGroupId", group, "messageType", type,
                "messageTitle", s(from, "userName") + title, "messageContent", content, "messageDesc", s(n, "contents"),
                "createTime", System.currentTimeMillis(), "noReadCount", 1, "messageRead", 0, "newsId", s(n, "newsId"),
                "toUserId", to);
        messages.add(m);
        for (WebSocket w : list(sockets, to)) w.send(m.toString());
    }

    JsonObject item(String newsId) throws Fail {
        if (!news.containsKey(newsId)) throw new Fail("14", "原帖已被删除");
        return news.get(newsId);
    }

    static JsonObject login(JsonObject me) throws Fail {
        if (me == null) throw new Fail("1000", "请登录");
        return me;
    }

    /** One 0-based page of size items, setting totalPages. */
    static JsonArray page(List<JsonObject> list, JsonObject b, JsonObject result) {
        int size = b.has("size") && b.get("size").getAsInt() > 0 ? b.get("size").getAsInt() : 10;
        int page = b.has("page") ? Math.max(0, b.get("page").getAsInt()) : 0;
        JsonArray a = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) a.add(list.get(i));
        result.addProperty("totalPages", (list.size() + size - 1) / size);
        return a;
    }

    static <T> List<T> list(Map<String, List<T>> map, String key) {
        if (!map.containsKey(key)) map.put(key, new ArrayList<T>());
        return map.get(key);
    }

    static JsonObject find(List<JsonObject> list, String... keyValues) {
        outer:
        for (JsonObject o : list) {
            for (int i = 0; i < keyValues.length; i += 2) if (!s(o, keyValues[i]).equals(keyValues[i + 1])) continue outer;
            return o;
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static JsonObject obj(Object... keyValues) {
        return put(new JsonObject(), keyValues);
    }

    static JsonObject put(JsonObject o, Object... keyValues) {
        Gson gson = new Gson();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        return o;
    }

    static class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
