// Home feed: each of the four tabs (recommend, video, picture, text) loads its own kind of post from the server; ad slots between posts show no ad.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.bean.MixedItemBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * With enablekk off on the server there is no live tab, so the home tab's pager holds four pages,
 * one for each kind of post.
 */
public class FeedTest extends AppTest {

    @Test
    public void eachTabListsItsTypeOfPost() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        // The three posts are of three types and share one author, so each single-type page gets
        // exactly one post and the mixed page gets all three.
        String author = user("author3");
        post(author, "video", "clip post");
        post(author, "image", "photo post");
        post(author, "text", "joke post");
        // The main screen is started directly, without the welcome screen that launch() goes
        // through.
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.vp_pager);
        // Selecting every page in turn asks the pager for each of the four pages, whose lists the
        // wait below reads.
        for (int i = 0; i < 4; i++) pager.setCurrentItem(i);
        // pages() gives one string per page, its sorted types joined by spaces. The mixed page
        // gives "image text video". A page not yet loaded gives "" and fails the match, so the
        // wait polls until all four lists are filled.
        waitFor(() -> pages(main).equals(new TreeSet<>(Arrays.asList("image", "image text video", "text", "video"))));
        pager.setCurrentItem(1, false);
        AppLauncherRun.show(main, "feed-video");
    }

    @Test
    public void feedAdSlotsAskTheAdSdkAndShowNoAd() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        // The server is static and shared by the tests, so these settings are undone in the
        // finally block below.
        server.sysConfig.addProperty("showNewsAd", true);
        server.sysConfig.addProperty("itemsPerAd", 2);
        try {
            String author = user("author4");
            for (int i = 0; i < 3; i++) post(author, "text", "post beside an ad " + i);
            MainActivity main = launch();
            // Both the ad slot's row and the first post must be on screen before the log is
            // checked.
            waitFor(() -> adSlot(main) != null && text(main.getWindow().getDecorView()).contains("post beside an ad 0|"));
            // the stand-in answers that there is no ad, so the slot stays empty
            waitFor(() -> ShadowLog.getLogsForTag("ADItemManager").stream().anyMatch(l -> l.msg.contains("error code: 5004")));
            // With no ad to show, nothing has been added to the slot's container.
            assertEquals(0, adSlot(main).getChildCount());
        } finally {
            server.sysConfig.addProperty("showNewsAd", false);
            server.sysConfig.remove("itemsPerAd");
        }
    }

    /** The first ad slot shown in the home tab's lists, or null. */
    static ViewGroup adSlot(MainActivity main) {
        // The fragment in fragment_container is the home tab, and its child fragments are its
        // pages.
        for (Fragment page : main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
            // A page whose view is not created yet is skipped.
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.recycler);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                // This returns the container itself, not its row. Only rows currently laid out in
                // the list are searched.
                if (list.getChildAt(i).findViewById(R.id.express_ad_container) != null) return list.getChildAt(i).findViewById(R.id.express_ad_container);
            }
        }
        return null;
    }

    /** For each page of the home tab, the types of the posts in its list. */
    static Set<String> pages(MainActivity main) {
        Set<String> pages = new TreeSet<>();
        for (Fragment page : main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
            Set<String> types = new TreeSet<>();
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.recycler);
            // Items whose type is 1 add no type.
            if (list != null) for (MixedItemBean item : ((NewsAdapter) list.getAdapter()).getmList()) if (item.getItemType() != 1) types.add(item.getNewsItem().getNewsType());
            // Pages with the same set of types collapse into one entry, so four entries means four
            // different pages.
            pages.add(String.join(" ", types));
        }
        return pages;
    }
}
