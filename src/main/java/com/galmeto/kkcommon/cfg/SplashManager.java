/*
 * Parses splash screen definitions from JSON text with Gson into a list of SplashRoot entries.
 * Each entry carries a time range, a list of picture or video nodes and an optional video node.
 * ServerConfig hands it the splashList value of each downloaded config; a parse failure is logged
 * and keeps the previous list.
 */
package com.galmeto.kkcommon.cfg;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmeto.kkcommon.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SplashManager {
    /**
     * Stored, but SplashCallback declares no methods, so nothing is called on it.
     */
    private final SplashCallback callback;

    @Keep
    public static class SplashNode{
        public static final int PIC = 1;
        public static final int VIDEO = 2;

        /**
         * Stays PIC when the JSON gives no type, since Gson builds these classes through their
         * no-argument constructors and keeps the field initializers.
         */
        public int type = PIC;

        public String splashUrl;
        public String splashClickButton;
        public String splashJumpUrl;
        public String splashJumpTitle;
    }

    @Keep
    public static class SplashRoot {
        public long splashStart;
        public long splashEnd;
        public List<SplashNode> splashUrlList;
        public SplashNode splashVideo;

        @Override
        public String toString() {
            // The text includes neither splashVideo nor this class's own name.
            return "SplashNode{" +
                    "splashStart=" + splashStart +
                    ", splashEnd=" + splashEnd +
                    ", splashUrlList=" + splashUrlList +
                    '}';
        }
    }

    private List<SplashRoot> splashRoots;

    public SplashManager(SplashCallback callback) {
        this.callback = callback;
    }

    public void loadSplashes(String str) {
        // Serializes concurrent loads on the same instance, so two loads never interleave their
        // writes to splashRoots.
        synchronized (this) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<SplashRoot>>() {
                }.getType();
                // The TypeToken keeps the ArrayList<SplashRoot> element type that erasure would
                // otherwise lose, so Gson builds SplashRoot objects rather than maps.
                splashRoots = gson.fromJson(str, type);
            } catch (Exception e) {
                Logger.verbose("dev", e.toString());
            }
        }
    }

    public interface SplashCallback {
    }
}
