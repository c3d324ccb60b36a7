// At the SDK's start: the gift list from the live server is saved for the next start, the PK resource packs that
// its config lists are downloaded and unpacked, and the app's config file is fetched and read.
package com.galmeto.kkcommon;

import android.app.Activity;
import android.content.Intent;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.util.ResourceDownloadManager;
import com.galmeto.meshow.kkopen.KKOpen;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StartupDownloadTest extends LiveTest {

    private JsonArray gifts;

    @Before
    public void keepGifts() {
        gifts = server.giftConfig.getAsJsonArray("giftList").deepCopy();
    }

    /** The live server outlives this class: its gift list goes back to what the rooms of the tests after expect, under a new version as a server's change gives. */
    @After
    public void restoreGifts() {
        server.giftConfig.add("giftList", gifts);
        server.giftConfig.addProperty("version", server.giftConfig.get("version").getAsInt() + 1);
    }

    @Test
    public void theGiftListIsSavedAndPkPacksAreDownloadedAtStart() throws Exception {
        server.giftConfig.addProperty("version", server.giftConfig.get("version").getAsInt() + 1);
        server.giftConfig.getAsJsonArray("giftList").add(new JsonParser().parse("{giftId: 40002, giftName: Star, sendPrice: 10, unit: x, catalogId: 1, catalogName: Popular}"));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("win.png"));
            out.write(new byte[]{1, 2, 3});
        }
        server.files.put("pk5.zip", zip.toByteArray());
        String base = System.getProperty("kk.HTTP_SERVER");
        server.configs.put("happyPKVideo", "[{\"id\": 5, \"name\": \"win\", \"zipUrl\": \"" + base.substring(0, base.indexOf("meShow/")) + "files/pk5.zip\"}]");

        server.appConfig.addProperty("kk_special_url", "special.example");

        KKOpen.getInstance().unInit();
        KKOpen.getInstance().init(start(Activity.class, new Intent()), false);
        waitFor(() -> new File(StoragePaths.giftResDir, "gift.txt").exists());
        File pack = new File(ResourceDownloadManager.getInstance().getHappyPkPath(), "5");
        waitFor(() -> new File(pack, "win.png").exists());
        waitFor(() -> "special.example".equals(com.galmeto.kkcommon.cfg.ConfigManager.getInstance().getConfig().specialUrl));
    }

    @Test
    public void aSkipLoadingRuleWithoutAComparisonLeavesTheRestOfTheConfigRead() throws Exception {
        server.appConfig.addProperty("kk_skip_loading", "$visitor");
        server.appConfig.addProperty("kk_special_url", "rule.example");
        try {
            KKOpen.getInstance().unInit();
            KKOpen.getInstance().init(start(Activity.class, new Intent()), false);
            waitFor(() -> "rule.example".equals(com.galmeto.kkcommon.cfg.ConfigManager.getInstance().getConfig().specialUrl));
        } finally {
            server.appConfig.remove("kk_skip_loading");
        }
    }

    @Test
    public void aPkPackWhoseFilesSitInAFolderIsUnpackedWhole() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("win/1.png")); // no entry for the folder itself, as many zip tools write it
            out.write(new byte[]{1, 2, 3});
        }
        server.files.put("pk6.zip", zip.toByteArray());
        String base = System.getProperty("kk.HTTP_SERVER");
        server.configs.put("happyPKVideo", "[{\"id\": 6, \"name\": \"win\", \"zipUrl\": \"" + base.substring(0, base.indexOf("meShow/")) + "files/pk6.zip\"}]");

        KKOpen.getInstance().unInit();
        KKOpen.getInstance().init(start(Activity.class, new Intent()), false);
        waitFor(() -> new File(ResourceDownloadManager.getInstance().getHappyPkPath(), "6/win/1.png").exists());
    }
}
