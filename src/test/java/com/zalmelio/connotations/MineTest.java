// The "me" tab: settings with an agreement page and logging out; a user's page, following him there, then counted and listed; favourites; history; a new avatar.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.FavoriteActivity;
import com.zalmelio.connotations.android.mine.activity.FollowActivity;
import com.zalmelio.connotations.android.mine.activity.HistoryActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.activity.SettingActivity;
import com.zalmelio.connotations.android.mine.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class MineTest extends AppTest {

    @Test
    public void settingsOpenAgreementAndLogOut() throws Exception {
        user("settler");
        login("settler");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.setting) != null);
        main.findViewById(R.id.setting).performClick();
        SettingActivity setting = next();
        setting.findViewById(R.id.itemUserProtocol).performClick();
        WebViewActivity page = next();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        setting.findViewById(R.id.tvLogin).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.conform).performClick();
        waitFor(setting::isFinishing);
        waitFor(() -> {
            try {
                AppConfiguration.getInstance().getUserBean();
                return false;
            } catch (Exception e) {
                return true;
            }
        });
    }

    @Test
    public void userFollowedOnHisPageIsCountedAndListed() throws Exception {
        String star = user("staruser");
        post(star, "text", "a joke by the star");
        user("followeruser");
        login("followeruser");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.tv_follow_count) != null);
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(0).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "staruser") != null);
        find(main.getWindow().getDecorView(), "staruser").performClick();
        MineDetailActivity page = next();
        waitFor(() -> "关注".equals(((TextView) page.findViewById(R.id.tvGuanzhu)).getText().toString()));
        page.findViewById(R.id.tvGuanzhu).performClick();
        waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.tv_fans_count)).getText().toString()));
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.tv_follow_count)).getText().toString()));
        main.findViewById(R.id.constraintFollow).performClick();
        FollowActivity follows = next();
        waitFor(() -> text(follows.getWindow().getDecorView()).contains("staruser"));
    }

    @Test
    public void favouritesListAndDeleteOne() throws Exception {
        String me = user("collector");
        String newsId = post(user("jester"), "text", "a joke worth keeping");
        api("post_favorites", "{userId:'" + me + "',newsId:'" + newsId + "',favorite:'1'}");
        login("collector");
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.collect) != null);
        // the bottom bar stays at the foot of the screen
        View root = main.getWindow().getDecorView();
        assertTrue(root.getHeight() - main.findViewById(R.id.bottom_layout).getBottom() < main.findViewById(R.id.bottom_layout).getHeight());
        main.findViewById(R.id.collect).performClick();
        FavoriteActivity favourites = next();
        waitFor(() -> find(favourites.getWindow().getDecorView(), "a joke worth keeping") != null);
        assertTrue(favourites.findViewById(R.id.recycler).getHeight() > 0);
        View delete = row(find(favourites.getWindow().getDecorView(), "a joke worth keeping")).findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        waitFor(() -> api("get_favorites", "{userId:'" + me + "'}").getAsJsonArray("data").size() == 0
                && find(favourites.getWindow().getDecorView(), "a joke worth keeping") == null);
    }

    @Test
    public void historyPutsAReopenedPostOnTopAfterARestart() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        String author = user("historian");
        post(author, "text", "a post read first");
        post(author, "text", "a post read second");
        user("reader7");
        login("reader7");
        MainActivity before = launch();
        read(before, "a post read first");
        read(before, "a post read second");
        MainActivity main = launch();
        read(main, "a post read first");
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.history) != null);
        main.findViewById(R.id.history).performClick();
        HistoryActivity history = next();
        waitFor(() -> text(history.getWindow().getDecorView()).contains("a post read second"));
        String shown = text(history.getWindow().getDecorView());
        assertTrue(shown.indexOf("a post read first") < shown.indexOf("a post read second"));
    }

    @Test
    public void newAvatarIsUploadedAndStored() throws Exception {
        String me = user("portrayed");
        login("portrayed");
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.containerLogin) != null);
        main.findViewById(R.id.containerLogin).performClick();
        MineDetailActivity page = next();
        page.findViewById(R.id.tvGuanzhu).performClick();
        EditUserInfoActivity edit = next();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.ivUserIcon).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        Bitmap picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // the camera app takes the picture, then the crop app crops it
        Shadows.shadowOf(edit).receiveResult(camera(edit, png(picture)), Activity.RESULT_OK, new Intent());
        Shadows.shadowOf(edit).receiveResult(camera(edit, png(picture)), Activity.RESULT_OK, new Intent());
        edit.findViewById(R.id.tvFinish).performClick();
        waitFor(() -> !api("get_user_info", "{userId:'" + me + "'}").getAsJsonObject("data").get("userIcon").getAsString().isEmpty());
        assertTrue(fetch(api("get_user_info", "{userId:'" + me + "'}").getAsJsonObject("data").get("userIcon").getAsString()) > 0);
    }

    /** Opens the post from the feed and goes back to the feed. */
    static void read(MainActivity main, String post) throws Exception {
        waitFor(() -> find(main.getWindow().getDecorView(), post) != null);
        row(find(main.getWindow().getDecorView(), post)).findViewById(R.id.tvPinglun).performClick();
        waitFor(() -> main.findViewById(R.id.bottom_layout).getVisibility() == View.GONE);
        main.onBackPressed();
        waitFor(() -> main.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
    }
}
