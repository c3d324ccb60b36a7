// The "me" tab: settings with the agreement pages, a kept switch and logging out; a user's page, following him there, then counted and listed; favourites; history; a new avatar; following back a fan.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.bean.MixedItemBean;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.FansActivity;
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

import java.util.List;
import java.util.Scanner;

public class MineTest extends AppTest {

    @Test
    public void settingsOpenAgreementAndLogOut() throws Exception {
        // Each user name is both created and logged in before the activity starts, so the me tab
        // opens already signed in.
        user("settler");
        login("settler");
        // The fourth child of the bottom bar (index 3) is the me tab, used the same way in every
        // test here.
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        // The settings entry only exists once the me tab has been built, so the click waits for
        // it.
        waitFor(() -> main.findViewById(R.id.setting) != null);
        main.findViewById(R.id.setting).performClick();
        SettingActivity setting = next();
        setting.findViewById(R.id.itemUserProtocol).performClick();
        // The first agreement item opens a page whose title bar must show this exact text.
        WebViewActivity page = next();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // each agreement page is a file the app ships, with its title
        for (int item : new int[]{R.id.itemUserProtocol, R.id.itemPrivacyProtocol, R.id.itemCommunityConvention}) {
            setting.findViewById(item).performClick();
            // Each click starts a new page; its WebView's last loaded URL names the asset to read.
            String url = Shadows.shadowOf((WebView) next().findViewById(R.id.webview)).getLastLoadedUrl();
            // Only the part after the last slash is kept, so a URL ending in /user.html reads the
            // asset user.html; the \A delimiter makes Scanner return the whole stream as one
            // token.
            String html = new Scanner(app().getAssets().open(url.substring(url.lastIndexOf('/') + 1)), "UTF-8").useDelimiter("\\A").next();
            // The page text is passed as the message so a failure shows what was loaded.
            assertTrue(html, html.contains("<h1>"));
        }
        // the switch to refresh at start is kept
        ((CompoundButton) setting.findViewById(R.id.btnAutoRefresh)).setChecked(true);
        // The settings page is opened again from the me tab, and the fresh copy must show the
        // switch still checked.
        main.findViewById(R.id.setting).performClick();
        assertTrue(((CompoundButton) next().findViewById(R.id.btnAutoRefresh)).isChecked());
        // Logging out goes through a confirm dialog, taken as the latest shown one.
        setting.findViewById(R.id.tvLogin).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.conform).performClick();
        // The settings page closes once the logout is confirmed.
        waitFor(setting::isFinishing);
        // Logout is proven by getUserBean throwing; while it still returns a user the wait goes
        // on.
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
        // The star's name is kept because post() needs his id to publish the joke that puts him in
        // the feed.
        String star = user("staruser");
        post(star, "text", "a joke by the star");
        user("followeruser");
        login("followeruser");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        // The me tab is opened first so its follow count view exists before the test moves to the
        // feed tab.
        waitFor(() -> main.findViewById(R.id.tv_follow_count) != null);
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(0).performClick();
        // The star's name appears in the feed through his joke; tapping it opens his page.
        waitFor(() -> find(main.getWindow().getDecorView(), "staruser") != null);
        find(main.getWindow().getDecorView(), "staruser").performClick();
        MineDetailActivity page = next();
        // The wait lets the page load the follow state, so the tap below follows him rather than
        // acting on a half-built button.
        waitFor(() -> "关注".equals(((TextView) page.findViewById(R.id.tvGuanzhu)).getText().toString()));
        page.findViewById(R.id.tvGuanzhu).performClick();
        // The star's own fan count on his page must turn to 1.
        waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.tv_fans_count)).getText().toString()));
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        // Back on the me tab, the viewer's follow count must also read 1.
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.tv_follow_count)).getText().toString()));
        // The follow count block opens the list of followed users, which must name the star.
        main.findViewById(R.id.constraintFollow).performClick();
        FollowActivity follows = next();
        waitFor(() -> text(follows.getWindow().getDecorView()).contains("staruser"));
    }

    @Test
    public void userPageShowsHisNameAndItsBackArrowGoesBack() throws Exception {
        // The server config is changed before launch, so the app starts with this setting.
        server.sysConfig.addProperty("enablekk", false);
        post(user("pageowner"), "text", "a joke by the page owner");
        MainActivity main = launch();
        // No login here: the page is opened by a visitor from the feed.
        waitFor(() -> find(main.getWindow().getDecorView(), "pageowner") != null);
        find(main.getWindow().getDecorView(), "pageowner").performClick();
        MineDetailActivity page = next();
        Toolbar bar = page.findViewById(R.id.toolbar);
        // A width above zero shows the name has been laid out in the toolbar, not just added to
        // it.
        waitFor(() -> find(bar, "pageowner") != null && find(bar, "pageowner").getWidth() > 0);
        // Every ImageButton in the toolbar is clicked; the back arrow is one of them, and the page
        // must then be finishing.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void favouritesListAndDeleteOne() throws Exception {
        String me = user("collector");
        // The joke is posted by another user, and the favourite is stored straight through the
        // API, so the list can only come from the server.
        String newsId = post(user("jester"), "text", "a joke worth keeping");
        api("post_favorites", "{userId:'" + me + "',newsId:'" + newsId + "',favorite:'1'}");
        login("collector");
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.collect) != null);
        // the bottom bar stays at the foot of the screen
        View root = main.getWindow().getDecorView();
        // The gap below the bar must be smaller than the bar's own height, e.g. a 56 high bar
        // ending at 1900 in a 1920 high window leaves 20, which passes.
        assertTrue(root.getHeight() - main.findViewById(R.id.bottom_layout).getBottom() < main.findViewById(R.id.bottom_layout).getHeight());
        main.findViewById(R.id.collect).performClick();
        FavoriteActivity favourites = next();
        waitFor(() -> find(favourites.getWindow().getDecorView(), "a joke worth keeping") != null);
        // The list must have a real height, not just hold the row.
        assertTrue(favourites.findViewById(R.id.recycler).getHeight() > 0);
        // The delete icon is looked up in the row holding the joke's text and must be visible
        // before it is tapped.
        View delete = row(find(favourites.getWindow().getDecorView(), "a joke worth keeping")).findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting asks for confirmation, which is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        // The deletion counts only when the server's list is empty and the row has left the
        // screen.
        waitFor(() -> api("get_favorites", "{userId:'" + me + "'}").getAsJsonArray("data").size() == 0
                && find(favourites.getWindow().getDecorView(), "a joke worth keeping") == null);
    }

    @Test
    public void historyPutsAReopenedPostOnTopAfterARestart() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        String author = user("historian");
        // Both clips are posted by one author as video posts, since watch() plays them through the
        // video cover.
        post(author, "video", "a clip watched first");
        post(author, "video", "a clip watched second");
        user("reader7");
        login("reader7");
        // The first launch watches the first clip, then the second.
        MainActivity before = launch();
        watch(before, "a clip watched first");
        watch(before, "a clip watched second");
        // A second launch stands for the restart; in it only the first clip is watched again.
        MainActivity main = launch();
        watch(main, "a clip watched first");
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.history) != null);
        main.findViewById(R.id.history).performClick();
        HistoryActivity history = next();
        RecyclerView list = history.findViewById(R.id.recycler);
        // The wait is on the older entry, so both entries are loaded before comparing.
        waitFor(() -> position(list, "a clip watched second") >= 0);
        // A lower position is nearer the top, so the reopened first clip must sit above the
        // second.
        assertTrue(position(list, "a clip watched first") < position(list, "a clip watched second"));
    }

    @Test
    public void newAvatarIsUploadedAndStored() throws Exception {
        String me = user("portrayed");
        login("portrayed");
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        // The login block on the me tab opens the user's own page.
        waitFor(() -> main.findViewById(R.id.containerLogin) != null);
        main.findViewById(R.id.containerLogin).performClick();
        MineDetailActivity page = next();
        // On one's own page this button leads to the edit page, as the activity taken next shows.
        page.findViewById(R.id.tvGuanzhu).performClick();
        EditUserInfoActivity edit = next();
        // Storage is mounted and the camera and storage permissions granted before the avatar tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.ivUserIcon).performClick();
        // The photo choice is picked by its label in the dialog the avatar tap opens.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        // Choosing an option closes that dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A 30 by 30 picture filled with one colour is enough content for the upload.
        Bitmap picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // the camera app takes the picture, then the crop app crops it
        Shadows.shadowOf(edit).receiveResult(camera(edit, png(picture)), Activity.RESULT_OK, new Intent());
        Shadows.shadowOf(edit).receiveResult(camera(edit, png(picture)), Activity.RESULT_OK, new Intent());
        edit.findViewById(R.id.tvFinish).performClick();
        // The server's userIcon starts empty for a new user; the wait ends when the finish tap has
        // stored a URL.
        waitFor(() -> !api("get_user_info", "{userId:'" + me + "'}").getAsJsonObject("data").get("userIcon").getAsString().isEmpty());
        // Fetching the stored icon URL must give more than zero.
        assertTrue(fetch(api("get_user_info", "{userId:'" + me + "'}").getAsJsonObject("data").get("userIcon").getAsString()) > 0);
        // the new user's gender button is the one the page stores, under the word it stores
        RadioGroup gender = edit.findViewById(R.id.radioGroup);
        // The checked radio button's label must equal the gender string the server holds for this
        // user.
        assertEquals(api("get_user_info", "{userId:'" + me + "'}").getAsJsonObject("data").get("gender").getAsString(),
                ((RadioButton) edit.findViewById(gender.getCheckedRadioButtonId())).getText().toString());
    }

    @Test
    public void followingBackAFanKeepsHisRow() throws Exception {
        String me = user("followedback");
        // The fan follows this user through the API before login, so the fans list has exactly his
        // row to show.
        api("post_follow", "{userId:'" + user("loyalfan") + "',followedId:'" + me + "',followType:'user',follow:'1'}");
        login("followedback");
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.constraintFans) != null);
        main.findViewById(R.id.constraintFans).performClick();
        FansActivity fans = next();
        waitFor(() -> find(fans.getWindow().getDecorView(), "loyalfan") != null);
        // The follow button in the fan's row is tapped and its confirm dialog accepted.
        row(find(fans.getWindow().getDecorView(), "loyalfan")).findViewById(R.id.tvFollow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
        // The row is found again by its new label, which appears once the follow back is done.
        waitFor(() -> find(fans.getWindow().getDecorView(), "已关注") != null);
        // The row's text must still hold the fan's name and must not contain the string 1970.
        String row = text(row(find(fans.getWindow().getDecorView(), "已关注")));
        assertTrue(row, row.contains("loyalfan") && !row.contains("1970"));
    }

    @Test
    public void renameAfterACancelledCropIsStored() throws Exception {
        String me = user("uncropped");
        login("uncropped");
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
        // The pause keeps this shot from sharing a second with any file made just before it.
        Thread.sleep(1100); // the shot takes the user a moment: files are named by the second
        // Only the camera result arrives; the crop that follows is cancelled below.
        Shadows.shadowOf(edit).receiveResult(camera(edit, png(picture)), Activity.RESULT_OK, new Intent());
        // the user backs out of the crop app, then renames himself
        Shadows.shadowOf(edit).receiveResult(Shadows.shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        ((EditText) edit.findViewById(R.id.etUserName)).setText("renamed");
        // After the cancelled crop the finish tap must still send the new name, which the server
        // then returns.
        edit.findViewById(R.id.tvFinish).performClick();
        waitFor(() -> "renamed".equals(api("get_user_info", "{userId:'" + me + "'}").getAsJsonObject("data").get("userName").getAsString()));
    }

    @Test
    public void likeFromAUsersPageCountsInHisList() throws Exception {
        // The server config is changed before launch, so the app starts with this setting.
        server.sysConfig.addProperty("enablekk", false);
        post(user("likedauthor"), "text", "a joke on his page");
        user("pageliker");
        login("pageliker");
        MainActivity main = launch();
        waitFor(() -> find(main.getWindow().getDecorView(), "likedauthor") != null);
        find(main.getWindow().getDecorView(), "likedauthor").performClick();
        MineDetailActivity page = next();
        waitFor(() -> find(page.getWindow().getDecorView(), "a joke on his page") != null);
        // The comment icon in the row of the author's page opens the joke's detail.
        row(find(page.getWindow().getDecorView(), "a joke on his page")).findViewById(R.id.tvPinglun).performClick();
        Activity detail = next();
        waitFor(() -> detail.findViewById(R.id.tvGood) != null);
        // The like is given on the detail, which is then closed to return to the author's page.
        detail.findViewById(R.id.tvGood).performClick();
        detail.finish();
        // The row on the author's page must show the like count as 1 without being reopened.
        waitFor(() -> "1".equals(((TextView) row(find(page.getWindow().getDecorView(), "a joke on his page"))
                .findViewById(R.id.tvDianzan)).getText().toString()));
    }

    /** Scrolls the feed to the video post and plays it there. */
    static void watch(MainActivity main, String post) throws Exception {
        // The feed may not yet hold the post, so the wait on its adapter position comes first.
        RecyclerView feed = main.findViewById(R.id.recycler);
        waitFor(() -> position(feed, post) >= 0);
        // Scrolling brings the row into view, since only bound rows can be found and clicked.
        feed.scrollToPosition(position(feed, post));
        waitFor(() -> find(feed, post) != null);
        // The video cover in the row is what starts playback.
        row(find(feed, post)).findViewById(R.id.adapterVideoListImage).performClick();
        waitFor(() -> true);
    }

    /**
     * Returns the adapter index of the first news item whose contents equal the given text, or -1
     * when there is none; items without a news item are skipped. For a list of an item with no
     * news, then post A, then post B, asking for B gives 2.
     */
    static int position(RecyclerView feed, String post) {
        // The adapter's list is read rather than the views, so posts scrolled out of sight are
        // still found.
        List<MixedItemBean> items = ((NewsAdapter) feed.getAdapter()).getmList();
        for (int i = 0; i < items.size(); i++) if (items.get(i).getNewsItem() != null && post.equals(items.get(i).getNewsItem().getContents())) return i;
        return -1;
    }
}
