// A post's detail, opened from the feed: its comments, and the viewer's like, favourite, follow and comment (binding a phone by SMS code first).
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.zalmelio.connotations.android.launch.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PostTest extends AppTest {

    @Test
    public void detailShowsCommentsAndStoresLikeFavouriteFollowAndComment() throws Exception {
        String author = user("author2"), other = user("other2");
        String newsId = post(author, "text", "a post to discuss");
        api("post_news_reply", "{userId:'" + other + "',newsId:'" + newsId + "',newsType:'text',content:'first comment'}");
        String me = user("viewer2");
        login("viewer2");
        MainActivity detail = start(MainActivity.class, new Intent());
        waitFor(() -> find(detail.getWindow().getDecorView(), "a post to discuss") != null);
        row(find(detail.getWindow().getDecorView(), "a post to discuss")).findViewById(R.id.tvPinglun).performClick();
        // the detail's list: the post as its head, then the comments from the server
        waitFor(() -> detail.findViewById(R.id.fragment_comment_recycler) != null && ((RecyclerView) detail
                .findViewById(R.id.fragment_comment_recycler)).getAdapter().getItemCount() == 2);

        detail.findViewById(R.id.tvGood).performClick();
        detail.findViewById(R.id.iv_favorite).performClick();
        detail.findViewById(R.id.tvGuanzhu).performClick();
        waitFor(() -> api("get_click_good_users", "{newsId:'" + newsId + "'}").getAsJsonArray("data").size() == 1
                && api("get_favorites", "{userId:'" + me + "'}").getAsJsonArray("data").size() == 1
                && api("get_follow", "{userId:'" + me + "',followType:'user'}").getAsJsonArray("data").size() == 1);

        detail.findViewById(R.id.tvComment).performClick();
        waitFor(() -> true);
        Dialog publish = ShadowDialog.getLatestDialog();
        ((EditText) publish.findViewById(R.id.etComment)).setText("my own comment");
        publish.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> true);
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.etPhone)).setText("13800000000");
        verify.findViewById(R.id.tvVerifyCode).performClick();
        waitFor(() -> verify.findViewById(R.id.tvCountTime).getVisibility() == View.VISIBLE);
        ((EditText) verify.findViewById(R.id.etVerify)).setText(server.smsCode("13800000000"));
        verify.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "13800000000".equals(AppConfiguration.getInstance().getUserBean().getUserPhone()));
        Thread.sleep(600); // the send button takes one tap each half second
        publish.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> api("get_news_reply", "{newsId:'" + newsId + "'}").getAsJsonArray("data").size() == 2);
        assertEquals("my own comment", api("get_news_reply", "{newsId:'" + newsId + "'}").getAsJsonArray("data")
                .get(1).getAsJsonObject().get("contents").getAsString());
    }
}
