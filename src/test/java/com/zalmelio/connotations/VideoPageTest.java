// A video post opened from the feed: its page over the list with its comments, and the player's full-screen button in the visible tab only.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.activity.VideoFullActivity;

import com.zalmelio.connotations.video.manager.AssistPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

public class VideoPageTest extends AppTest {

    @Test
    public void fullScreenButtonOpensThePostPageThenFullScreen() throws Exception {
        // The enablekk setting is changed in the server's sysConfig before the app is launched.
        server.sysConfig.addProperty("enablekk", false);
        String author = user("clipmaker");
        String newsId = post(author, "video", "a clip to open");
        // A reply is added to the clip so the post page has a comment to find.
        api("post_news_reply", "{userId:'" + author + "',newsId:'" + newsId + "',newsType:'text',content:'clip comment'}");
        MainActivity main = launch();
        waitFor(() -> find(main.getWindow().getDecorView(), "a clip to open") != null);
        // Tapping the row's image starts that row's player. The switch-screen button is then found
        // anywhere in the activity.
        row(find(main.getWindow().getDecorView(), "a clip to open")).findViewById(R.id.adapterVideoListImage).performClick();
        main.findViewById(R.id.cover_player_controller_image_view_switch_screen).performClick();
        // the post's page covers the list, with the post and its comment, and the bottom bar hides
        waitFor(() -> find(main.getWindow().getDecorView(), "clip comment") != null);
        View page = main.findViewById(R.id.fragment_video_list_comment_container);
        // Taller than half of fragment_container means the page covers the list.
        assertTrue(page.getHeight() > main.findViewById(R.id.fragment_container).getHeight() / 2);
        // The bottom bar must also be GONE while the post page is open.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_layout).getVisibility());
        // on this first page of the post pager the button goes full screen
        main.findViewById(R.id.cover_player_controller_image_view_switch_screen).performClick();
        waitFor(() -> true);
        assertEquals(VideoFullActivity.class, next().getClass());
    }

    @Test
    public void onlyTheVisibleTabAnswersTheFullScreenButton() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        post(user("clipmaker2"), "video", "a clip in two tabs");
        MainActivity main = launch();
        ViewPager tabs = main.findViewById(R.id.vp_pager);
        tabs.setCurrentItem(1);
        waitFor(() -> find(pageList(tabs, 1), "a clip in two tabs") != null);
        row(find(pageList(tabs, 1), "a clip in two tabs")).findViewById(R.id.adapterVideoListImage).performClick();
        main.findViewById(R.id.cover_player_controller_image_view_switch_screen).performClick();
        waitFor(() -> true);
        // Only tab 1, the one shown, may have put a child in its comment container. Tab 0's
        // container must stay empty.
        assertEquals(1, page(tabs, 1).getChildCount());
        assertEquals(0, page(tabs, 0).getChildCount());
    }

    @Test
    public void videoPostFromTheVideoTabPlaysAtOnceAndAsksItsDetailOnce() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        String author = user("clipmaker3");
        for (String clip : new String[]{"a clip before", "a clip to play"}) {
            // Each clip's URL is on the mock server and is registered with ShadowMediaPlayer as
            // 60000 ms long with no preparation delay. Playback can then start without a real
            // file.
            String url = server.baseUrl() + clip.replace(' ', '_') + ".mp4";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
            api("post_news", "{userId:'" + author + "',newsType:'video',content:'" + clip + "',picUrls:'[]',videoUrl:'" + url + "'}");
        }
        MainActivity main = launch();
        ViewPager tabs = main.findViewById(R.id.vp_pager);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> find(pageList(tabs, 1), "a clip to play") != null);
        while (server.server.takeRequest(0, TimeUnit.SECONDS) != null) ;
        // The tap target is the tvPinglun view of the row holding "a clip to play".
        row(find(pageList(tabs, 1), "a clip to play")).findViewById(R.id.tvPinglun).performClick();
        waitFor(() -> AssistPlayer.get().getState() == 3);
        Thread.sleep(500);
        waitFor(() -> true);
        // State 3 must still hold after the 500 ms pause, not only be reached once.
        assertEquals(3, AssistPlayer.get().getState());
        int details = 0;
        for (RecordedRequest r; (r = server.server.takeRequest(0, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().endsWith("get_news_detail")) details++;
        }
        // Exactly one get_news_detail request may follow the tap; a second would mean the detail
        // was asked for twice.
        assertEquals(1, details);
    }

    static ViewGroup page(ViewPager tabs, int i) {
        // Goes through the adapter's getItem(i) and that fragment's view, whose comment container
        // is where the post page is placed.
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i).getView()
                .findViewById(R.id.fragment_video_list_comment_container);
    }

    static RecyclerView pageList(ViewPager tabs, int i) {
        // Same lookup as page(), but returns the fragment's list of posts.
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i).getView().findViewById(R.id.recycler);
    }
}
