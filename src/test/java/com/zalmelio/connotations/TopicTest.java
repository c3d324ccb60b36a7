// Topics: the found tab lists the server's topics; following one adds it to the followed tab, and opening it lists its posts.
package com.zalmelio.connotations;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;

import org.junit.Test;

public class TopicTest extends AppTest {

    @Test
    public void followedTopicIsListedAndOpensItsPosts() throws Exception {
        String author = user("catlover");
        // This post goes through post_news directly because it needs the topic field "cats". The
        // next post has no topic and must not appear under it.
        api("post_news", "{userId:'" + author + "',newsType:'text',content:'a cat naps',topic:'cats',picUrls:'[]'}");
        post(author, "text", "no topic here");
        user("topicfan");
        login("topicfan");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(1).performClick();
        waitFor(() -> find(main.findViewById(R.id.fragment_container), "关注") != null);
        // The follow view tvFollow is looked up in the row holding the text "cats".
        row(find(main.findViewById(R.id.fragment_container), "cats")).findViewById(R.id.tvFollow).performClick();
        // The follow is checked on the server: exactly one topic followed by the current user. The
        // user's id is taken from AppConfiguration.
        waitFor(() -> api("get_follow", "{userId:'" + AppConfiguration.getInstance().getUserBean().getUserId()
                + "',followType:'topic'}").getAsJsonArray("data").size() == 1);
        // The pager is taken from FoundFragment's view. Page 0 is then shown, and the followed
        // topic's row is awaited there.
        ViewPager followed = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FoundFragment)
                .findFirst().get().getView().findViewById(R.id.vp_pager);
        followed.setCurrentItem(0);
        waitFor(() -> find(followed, "已关注") != null);
        // Tapping the followed row must open SearchTopicActivity with that topic's posts.
        row(find(followed, "已关注")).performClick();
        SearchTopicActivity topic = next();
        waitFor(() -> text(topic.getWindow().getDecorView()).contains("a cat naps"));
        org.junit.Assert.assertFalse(text(topic.getWindow().getDecorView()).contains("no topic here"));
    }

    @Test
    public void followedTopicsLoggedOutAskToLogIn() throws Exception {
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(1).performClick();
        waitFor(() -> find(main.findViewById(R.id.fragment_container), "请先登录") != null);
        // Both texts may sit in views that take no clicks. tap() climbs to the nearest clickable
        // parent, and the second tap must lead to LoginActivity.
        tap(find(main.findViewById(R.id.fragment_container), "关注"));
        tap(find(main.findViewById(R.id.fragment_container), "请先登录"));
        org.junit.Assert.assertTrue(next() instanceof LoginActivity);
    }

    /** Taps the text where it shows: the view that takes the tap is the text's or one that holds it. */
    private static void tap(View shown) {
        while (!shown.isClickable()) shown = (View) shown.getParent();
        shown.performClick();
    }
}
