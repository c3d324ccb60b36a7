/*
 * Fetches live-room data over HTTP: httpGet reads a URL into a String, and each list method builds
 * its query on the base from external() and parses the reply with Gson into the model classes.
 * httpGet catches every failure and returns null. getRoomList and getCataList turn that null into
 * placeholder models, while getRoomListByCata hands it to Gson as is.
 */
package com.zalmelio.connotations.kklive;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class KKNet {
    /** The host's room list API; read at each call, so that a setting made after start points it elsewhere. */
    private static String external() {
        return System.getProperty("kk.external", "http://api.kktv1.com:8080/meShow/external/");
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; the stream is left open for the caller.
     */
    public static byte[] readInputStream(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }

    public static String httpGet(String url) {
        InputStream is = null;
        try {
            is = new URL(url).openStream();
            byte[] result = readInputStream(is);
            // Decoded with the platform default charset.
            return new String(result);
        } catch (Exception e) {
            System.out.println("...1128..." + e.toString());
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {

                }
            }
        }
        return null;
    }

    private static KKRoomListModel getRoomList(String url) {
        Log.d("KKNet", "getRoomList: url=" + url);
        String json = httpGet(url);
        if (TextUtils.isEmpty(json)) {
            // rc 1 and tag "1" make success() false, and the empty list spares callers a null
            // roomList.
            return new KKRoomListModel().setRoomList(new ArrayList<>())
                    .setRoomTotal(0)
                    .setRc(1)
                    .setTagCode("1");
        }
        return new Gson().fromJson(json, KKRoomListModel.class);
    }

    public static KKRoomListModel getRecmmendList(int start, int offset) {
        // Start 0 and offset 10 end the query with "start=0&offset=10".
        return getRoomList(
                String.format(external() + "ucrecommend?channel=YOUR_CHANNEL_ID&start=%d&offset=%d",
                        start, offset));
    }

    public static KKRoomListModel getHotList(int start, int offset) {
        return getRoomList(
                String
                        .format(external() + "getNewUchot?channel=YOUR_CHANNEL_ID&start=%d&offset=%d",
                                start, offset));
    }

    public static KKCataListModel getCataList() {
        String json = httpGet(external() + "cataList?channel=YOUR_CHANNEL_ID");
        if (TextUtils.isEmpty(json)) {
            // Empty replies and parse errors both give rc 0 with an empty list, which KKCache
            // returns without caching.
            return new KKCataListModel().setRc(0).setCataList(new ArrayList<>());
        } else {
            try {
                return new Gson().fromJson(json, KKCataListModel.class);
            } catch (Exception e) {
                Log.e("KKNet", "getCataList error", e);
                return new KKCataListModel().setRc(0).setCataList(new ArrayList<>());
            }
        }
    }

    public static KKRoomListModel getRoomListByCata(long cataId, int start, int offset) {
        String json = httpGet(
                String.format(external() + "roomList?cataId=%d&start=%d&offset=%d&channel=YOUR_CHANNEL_ID",
                        cataId, start, offset));
        // Gson returns null for a null string, so no reply gives a null result.
        return new Gson().fromJson(json, KKRoomListModel.class);
    }

    public static void main(String[] args) {
        getHotList(0, 10);
        getRecmmendList(0, 10);
        KKCataListModel cataList = getCataList();
        // Throws if the category list came back empty.
        getRoomListByCata(cataList.getCataList().get(0).getCataId(), 1, 10);
        System.out.println(cataList);
    }
}
