// Messages: a reply to my post shows in the message tab's comment list; opening it marks it read on the server.
package com.zalmelio.connotations;

import android.content.Intent;
import android.view.ViewGroup;

import com.zalmelio.connotations.android.launch.activity.MainActivity;

import org.junit.Test;

public class MessageTest extends AppTest {

    @Test
    public void replyShowsAsMessageAndIsMarkedRead() throws Exception {
        String me = user("poster4"), other = user("replier4");
        String newsId = post(me, "text", "my post4");
        api("post_news_reply", "{userId:'" + other + "',newsId:'" + newsId + "',newsType:'text',content:'nice one'}");
        login("poster4");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(2).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "replier4 回复了你") != null);
        row(find(main.getWindow().getDecorView(), "replier4 回复了你")).performClick();
        waitFor(() -> api("get_no_read_message", "{userId:'" + me + "',messageType:'reply_news'}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("messageRead").getAsInt() == 1);
    }
}
