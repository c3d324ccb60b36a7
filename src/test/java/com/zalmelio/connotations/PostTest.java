// A post's detail, opened from the feed: its comments, and the viewer's like, favourite, follow and comment (binding a phone by SMS code first); comments with a video or a photo.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import android.app.Dialog;
import android.widget.EditText;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.dialog.PublishDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class PostTest extends AppTest {

    @Test
    public void detailShowsCommentsAndStoresLikeFavouriteFollowAndComment() throws Exception {
        // A second user writes the existing comment, so the viewer sees a post with one reply from
        // someone else.
        String author = user("author2"), other = user("other2");
        String newsId = post(author, "text", "a post to discuss");
        // The comment is stored through the API before the viewer logs in.
        api("post_news_reply", "{userId:'" + other + "',newsId:'" + newsId + "',newsType:'text',content:'first comment'}");
        String me = user("viewer2");
        login("viewer2");
        // The detail opens inside this activity, so its views are looked up on it.
        MainActivity detail = start(MainActivity.class, new Intent());
        waitFor(() -> find(detail.getWindow().getDecorView(), "a post to discuss") != null);
        // The comment icon of the post's row in the feed opens its detail.
        row(find(detail.getWindow().getDecorView(), "a post to discuss")).findViewById(R.id.tvPinglun).performClick();
        // the detail's list: the post as its head, then the comments from the server
        waitFor(() -> detail.findViewById(R.id.fragment_comment_recycler) != null && ((RecyclerView) detail
                .findViewById(R.id.fragment_comment_recycler)).getAdapter().getItemCount() == 2);

        // Like, favourite and follow are tapped in a row; each must reach the server.
        detail.findViewById(R.id.tvGood).performClick();
        detail.findViewById(R.id.iv_favorite).performClick();
        detail.findViewById(R.id.tvGuanzhu).performClick();
        // The wait ends only when the server holds one like for the post, one favourite and one
        // followed user for the viewer.
        waitFor(() -> api("get_click_good_users", "{newsId:'" + newsId + "'}").getAsJsonArray("data").size() == 1
                && api("get_favorites", "{userId:'" + me + "'}").getAsJsonArray("data").size() == 1
                && api("get_follow", "{userId:'" + me + "',followType:'user'}").getAsJsonArray("data").size() == 1);

        // The comment button opens the publish box, taken as the latest dialog.
        detail.findViewById(R.id.tvComment).performClick();
        waitFor(() -> true);
        Dialog publish = ShadowDialog.getLatestDialog();
        ((EditText) publish.findViewById(R.id.etComment)).setText("my own comment");
        // The viewer has no phone yet, so the first send opens the verify dialog instead of
        // posting.
        publish.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> true);
        // The verify dialog is now the latest dialog, shown over the publish box.
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.etPhone)).setText("13800000000");
        // Requesting a code starts the countdown, whose showing proves the request was made.
        verify.findViewById(R.id.tvVerifyCode).performClick();
        waitFor(() -> verify.findViewById(R.id.tvCountTime).getVisibility() == View.VISIBLE);
        ((EditText) verify.findViewById(R.id.etVerify)).setText(server.smsCode("13800000000"));
        // Confirming with the server's code binds the phone to the logged in user.
        verify.findViewById(R.id.tvConfirm).performClick();
        // The local user record must carry the bound phone before sending again.
        waitFor(() -> "13800000000".equals(AppConfiguration.getInstance().getUserBean().getUserPhone()));
        Thread.sleep(600); // the send button takes one tap each half second
        // The same publish box, still holding the text, is sent again.
        publish.findViewById(R.id.tvPublic).performClick();
        // The server then holds two replies, the older one first, so the new one is at index 1.
        waitFor(() -> api("get_news_reply", "{newsId:'" + newsId + "'}").getAsJsonArray("data").size() == 2);
        assertEquals("my own comment", api("get_news_reply", "{newsId:'" + newsId + "'}").getAsJsonArray("data")
                .get(1).getAsJsonObject().get("contents").getAsString());
    }

    @Test
    public void postPageHidesTheFeedUnderIt() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        post(user("author12"), "text", "a post over the feed");
        // No login: the post is opened by a visitor.
        MainActivity main = launch();
        waitFor(() -> find(main.getWindow().getDecorView(), "a post over the feed") != null);
        row(find(main.getWindow().getDecorView(), "a post over the feed")).findViewById(R.id.tvPinglun).performClick();
        waitFor(() -> main.findViewById(R.id.tvComment) != null);
        // Once the detail is shown, the pager under it must be covered.
        assertTrue(opaque(main.findViewById(R.id.viewPager)));
    }

    @Test
    public void videoCommentThenPhotoCommentEachStoredWithItsOwnFiles() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        String newsId = post(user("author9"), "text", "a post to answer with files");
        String me = user("answerer9");
        // The phone is bound before login, the step the first test goes through in the verify
        // dialog.
        bindPhone(me, "13900000009");
        login("answerer9");
        MainActivity main = launch();
        waitFor(() -> find(main.getWindow().getDecorView(), "a post to answer with files") != null);
        row(find(main.getWindow().getDecorView(), "a post to answer with files")).findViewById(R.id.tvPinglun).performClick();
        waitFor(() -> main.findViewById(R.id.tvComment) != null);
        // One 40 by 30 blue frame serves both as the recorded clip's frame and as the photo.
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);

        main.findViewById(R.id.tvComment).performClick();
        Dialog publish = ShadowDialog.getLatestDialog();
        // The video icon in the publish box opens the video picker.
        publish.findViewById(R.id.ivVideoIcon).performClick();
        SelectVideoActivity select = next();
        // Rows are only there once the picker has loaded its list.
        waitFor(() -> ((RecyclerView) select.findViewById(R.id.recycler)).getChildCount() > 0);
        ((RecyclerView) select.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.sdv).performClick();
        // record() works inside the picker and leaves its result set.
        record(select, frame);
        // The picker's result is passed back to the main activity, which owns the publish box.
        Shadows.shadowOf(main).receiveResult(select.getIntent(), Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
        ((EditText) publish.findViewById(R.id.etComment)).setText("a clip answer");
        publish.findViewById(R.id.tvPublic).performClick();
        // One reply means the clip comment was stored.
        waitFor(() -> replies(newsId).size() == 1);
        // The stored video URL must serve as much as the text "a short clip" is long, 12.
        assertEquals("a short clip".length(), fetch(replies(newsId).get(0).getAsJsonObject().get("videoUrl").getAsString()));

        // After the clip comment is sent an alert dialog comes up, and its positive button is
        // pressed before the next comment.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Thread.sleep(600); // the send button takes one tap each half second
        main.findViewById(R.id.tvComment).performClick();
        // The same publish box is used again, now through its photo icon.
        publish.findViewById(R.id.ivImageIcon).performClick();
        SelectPicActivity pick = next();
        waitFor(() -> ((RecyclerView) pick.findViewById(R.id.recycler)).getChildCount() > 0);
        ((RecyclerView) pick.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.sdv).performClick();
        // The photo picker gets a camera result carrying the frame as a picture.
        Shadows.shadowOf(pick).receiveResult(camera(pick, png(frame)), Activity.RESULT_OK, new Intent());
        Shadows.shadowOf(main).receiveResult(pick.getIntent(), Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        ((EditText) publish.findViewById(R.id.etComment)).setText("a photo answer");
        waitFor(() -> !((PublishDialog) publish).isNeedConvertImage()); // the box refuses to send while it converts the photo
        publish.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> replies(newsId).size() == 2);
        JsonObject photo = replies(newsId).get(1).getAsJsonObject();
        // The photo reply carries one picture and an empty video URL, so no file of the first
        // reply was sent again.
        assertEquals(1, photo.getAsJsonArray("picUrls").size());
        assertEquals("", photo.get("videoUrl").getAsString());
        // The picture's URL must serve more than zero.
        assertTrue(fetch(photo.getAsJsonArray("picUrls").get(0).getAsString()) > 0);
    }

    static JsonArray replies(String newsId) throws Exception {
        // The reply list is read from the server each time it is called, so the waits see new
        // replies.
        return api("get_news_reply", "{newsId:'" + newsId + "'}").getAsJsonArray("data");
    }

    @Test
    public void aVideoTakenOutOfACommentIsNotSentWithThePhotoPickedAfter() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        String newsId = post(user("author13"), "text", "a post to answer with a photo");
        bindPhone(user("answerer13"), "13900000013");
        login("answerer13");
        MainActivity main = launch();
        waitFor(() -> find(main.getWindow().getDecorView(), "a post to answer with a photo") != null);
        row(find(main.getWindow().getDecorView(), "a post to answer with a photo")).findViewById(R.id.tvPinglun).performClick();
        waitFor(() -> main.findViewById(R.id.tvComment) != null);
        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        main.findViewById(R.id.tvComment).performClick();
        // The publish box is kept as its own type so its image converting state can be checked.
        PublishDialog publish = (PublishDialog) ShadowDialog.getLatestDialog();
        // This list shows the media picked into the box.
        RecyclerView items = publish.findViewById(R.id.recycler);
        // a photo, then a video, each picked and taken out again; then a photo
        for (int pick = 0; pick < 3; pick++) {
            Thread.sleep(600); // each icon takes one tap each half second
            // Picks 0 and 2 use the photo icon, pick 1 the video icon.
            publish.findViewById(pick == 1 ? R.id.ivVideoIcon : R.id.ivImageIcon).performClick();
            Activity picker = next();
            waitFor(() -> ((RecyclerView) picker.findViewById(R.id.recycler)).getChildCount() > 0);
            ((RecyclerView) picker.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.sdv).performClick();
            // The video picker is fed a recording, the photo picker a camera result.
            if (pick == 1) record(picker, frame);
            else Shadows.shadowOf(picker).receiveResult(camera(picker, png(frame)), Activity.RESULT_OK, new Intent());
            Shadows.shadowOf(main).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
            // The next step waits until any converting is done and the pick shows in the box.
            waitFor(() -> !publish.isNeedConvertImage() && items.getChildCount() > 0);
            // For picks 0 and 1 the checkbox of the first row takes the item out again; the photo
            // of pick 2 stays.
            if (pick < 2) items.getChildAt(0).findViewById(R.id.checkBox).performClick();
        }
        ((EditText) publish.findViewById(R.id.etComment)).setText("a photo after all");
        publish.findViewById(R.id.tvPublic).performClick();
        // Only the one reply is stored, sent with the last photo.
        waitFor(() -> replies(newsId).size() == 1);
        JsonObject photo = replies(newsId).get(0).getAsJsonObject();
        assertEquals(1, photo.getAsJsonArray("picUrls").size());
        // The video taken out at pick 1 must leave the video URL empty.
        assertEquals("", photo.get("videoUrl").getAsString());
    }

    @Test
    public void tappingAVideoCommentsCoverPlaysIt() throws Exception {
        server.sysConfig.addProperty("enablekk", false);
        String author = user("author14");
        String newsId = post(author, "text", "a post with a clip under it");
        // The clip's URL is on the test server's base address.
        String url = server.baseUrl() + "clip_comment.mp4";
        // The media player is told this URL has a 60000 ms clip with no preparation delay, so it
        // can be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The video comment is stored through the API with an empty picture list and the clip's
        // URL.
        api("post_news_reply", "{userId:'" + author + "',newsId:'" + newsId + "',newsType:'video',content:'a clip comment',picUrls:'[]',videoUrl:'" + url + "'}");
        MainActivity main = launch();
        waitFor(() -> find(main.getWindow().getDecorView(), "a post with a clip under it") != null);
        row(find(main.getWindow().getDecorView(), "a post with a clip under it")).findViewById(R.id.tvPinglun).performClick();
        // The visitor opens the detail and waits for the clip comment's row.
        waitFor(() -> find(main.getWindow().getDecorView(), "a clip comment") != null);
        View comment = row(find(main.getWindow().getDecorView(), "a clip comment"));
        // Tapping the row's cover starts the clip.
        comment.findViewById(R.id.adapterVideoListImage).performClick();
        waitFor(() -> true);
        // the clip plays in its comment's row
        assertTrue(((ViewGroup) comment.findViewById(R.id.fragment_comment_video_container)).getChildCount() > 0);
    }
}
