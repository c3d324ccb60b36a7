// Launch: the launcher fetches the server's config and the ad library's, goes on to MainActivity and its tabs show the server's posts.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zalmelio.adlibrary.config.AppConfig;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void launcherReachesMainTabsWithServerContent() throws Exception {
        post(user("author"), "text", "first joke of the day");
        server.sysConfig.addProperty("enablekk", false);
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(text(welcome.getWindow().getDecorView()).contains(welcome.getString(R.string.app_name)));
        waitFor(() -> welcome.isFinishing());
        MainActivity main = next();
        assertEquals(4, ((android.view.ViewGroup) main.findViewById(R.id.bottom_layout)).getChildCount());
        ViewPager pager = main.findViewById(R.id.vp_pager);
        // enablekk off on the server: no live tab, so recommend, video, picture, text
        assertEquals(4, pager.getAdapter().getCount());
        waitFor(() -> text(main.getWindow().getDecorView()).contains("first joke of the day"));
    }

    @Test
    public void adConfigComesFromThisMachinesServer() throws Exception {
        server.adConfig.getAsJsonObject("ad_pos_id").addProperty("posid", "feed-slot-7");
        launch();
        waitFor(() -> AppConfig.configBean != null && "feed-slot-7".equals(AppConfig.configBean.ad_pos_idMap.get("posid")));
    }
}
