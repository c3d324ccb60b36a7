// Home feed: each of the four tabs (recommend, video, picture, text) loads its own kind of post from the server.
package com.zalmelio.connotations;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.bean.MixedItemBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public class FeedTest extends AppTest {

    @Test
    public void eachTabListsItsTypeOfPost() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        String author = user("author3");
        post(author, "video", "clip post");
        post(author, "image", "photo post");
        post(author, "text", "joke post");
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.vp_pager);
        for (int i = 0; i < 4; i++) pager.setCurrentItem(i);
        waitFor(() -> pages(main).equals(new TreeSet<>(Arrays.asList("image", "image text video", "text", "video"))));
        pager.setCurrentItem(1, false);
        AppLauncherRun.show(main, "feed-video");
    }

    /** For each page of the home tab, the types of the posts in its list. */
    static Set<String> pages(MainActivity main) {
        Set<String> pages = new TreeSet<>();
        for (Fragment page : main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
            Set<String> types = new TreeSet<>();
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.recycler);
            if (list != null) for (MixedItemBean item : ((NewsAdapter) list.getAdapter()).getmList()) types.add(item.getNewsItem().getNewsType());
            pages.add(String.join(" ", types));
        }
        return pages;
    }
}
