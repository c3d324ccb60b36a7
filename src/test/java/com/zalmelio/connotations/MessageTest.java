// Messages: a reply to my post shows in the message tab's comment list; opening it marks it read on the server and in the list; the new-message dot.
package com.zalmelio.connotations;

import android.content.Intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessageTest extends AppTest {

    @Test
    public void replyShowsAsMessageAndIsMarkedRead() throws Exception {
        String me = user("poster4"), other = user("replier4");
        String newsId = post(me, "text", "my post4");
        // Another user replies through the server's API before the poster logs in, so the message
        // is already waiting.
        api("post_news_reply", "{userId:'" + other + "',newsId:'" + newsId + "',newsType:'text',content:'nice one'}");
        login("poster4");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(2).performClick();
        // Bottom tab 2 is the message tab. Its row title names the replier.
        waitFor(() -> find(main.getWindow().getDecorView(), "replier4 回复了你") != null);
        row(find(main.getWindow().getDecorView(), "replier4 回复了你")).performClick();
        // The server's unread-message API is polled until the first message shows messageRead 1,
        // the mark that opening the row sends.
        waitFor(() -> api("get_no_read_message", "{userId:'" + me + "',messageType:'reply_news'}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("messageRead").getAsInt() == 1);
    }

    @Test
    public void aReadMessageKeepsItsBadgeOffWhenScrolledBackTo() throws Exception {
        String me = user("poster5"), other = user("replier5");
        String newsId = post(me, "text", "my post5");
        // Ten replies give the list enough rows that 2000 px of scrolling moves the first row off
        // screen.
        for (int i = 0; i < 10; i++) {
            api("post_news_reply", "{userId:'" + other + "',newsId:'" + newsId + "',newsType:'text',content:'reply " + i + "'}");
        }
        login("poster5");
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(2).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "replier5 回复了你") != null);
        View first = row(find(main.getWindow().getDecorView(), "replier5 回复了你"));
        RecyclerView list = (RecyclerView) first.getParent();
        first.performClick();
        // Opening the row hides its badge in the list.
        waitFor(() -> first.findViewById(R.id.ivNoReadCount).getVisibility() != View.VISIBLE);
        // the user scrolls to the end of the list and back to its top, so the first row is bound anew
        for (int i = 0; i < 20; i++) list.scrollBy(0, 100);
        // No view holder at position 0 means the first row has left the screen and will be bound
        // anew on the way back.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) == null);
        for (int i = 0; i < 20; i++) list.scrollBy(0, -100);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The rebound row must keep the read state rather than show the badge again.
        assertNotEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivNoReadCount).getVisibility());
    }

    @Test
    public void newMessageDotClearsOnReadingAndFollowsTheUserWhoLogsIn() throws Exception {
        String first = user("dotuser1"), second = user("dotuser2"), other = user("dotreplier");
        String firstPost = post(first, "text", "post of the first user"), secondPost = post(second, "text", "post of the second user");
        login("dotuser1");
        MainActivity main = launch();
        ViewGroup tabs = main.findViewById(R.id.bottom_layout);
        View dot = tabs.getChildAt(2).findViewById(R.id.newMessageFlag);
        // The app's socket for this user must be open on the server before the reply, or the push
        // that sets the dot has no socket to reach.
        waitFor(() -> server.sockets(first) == 1);
        api("post_news_reply", "{userId:'" + other + "',newsId:'" + firstPost + "',newsType:'text',content:'hello first'}");
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        tabs.getChildAt(2).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "dotreplier 回复了你") != null);
        // Opening the message tab hides the dot completely, not just makes it invisible.
        assertEquals(View.GONE, dot.getVisibility());

        // the first user logs out in the settings, the second logs in: the socket is the second user's
        logout(main);
        // Logging out closes the first user's socket on the server.
        waitFor(() -> server.sockets(first) == 0);
        login("dotuser2");
        waitFor(() -> server.sockets(second) == 1);
        api("post_news_reply", "{userId:'" + other + "',newsId:'" + secondPost + "',newsType:'text',content:'hello second'}");
        // The same dot view, on the same main screen, lights up again from the second user's
        // socket.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tenLoginsInARowEachKeepTheirSocketAndDot() throws Exception {
        String other = user("tenreplier");
        MainActivity main = launch();
        View dot = ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(2).findViewById(R.id.newMessageFlag);
        // Each round uses a fresh user. Every login must open exactly one socket and every logout
        // must close it, so sockets do not pile up over ten rounds.
        for (int i = 0; i < 10; i++) {
            String me = user("tenlogin" + i), newsId = post(me, "text", "post " + i);
            login("tenlogin" + i);
            waitFor(() -> server.sockets(me) == 1);
            api("post_news_reply", "{userId:'" + other + "',newsId:'" + newsId + "',newsType:'text',content:'hi'}");
            waitFor(() -> dot.getVisibility() == View.VISIBLE);
            // Still exactly one socket once the push has arrived, not a second one opened for the
            // same user.
            assertEquals(1, server.sockets(me));
            logout(main);
            // This is checked right after logout() without waiting, so the dot must clear as part
            // of logging out.
            assertEquals(View.GONE, dot.getVisibility());
            waitFor(() -> server.sockets(me) == 0);
        }
    }

    /** Logs out in the settings, from the mine tab. */
    private static void logout(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        // Bottom tab 3 is the mine tab. Its setting entry appears only once that tab's view is
        // shown.
        waitFor(() -> main.findViewById(R.id.setting) != null);
        main.findViewById(R.id.setting).performClick();
        // next() starts the SettingActivity that the click asked for.
        SettingActivity setting = next();
        setting.findViewById(R.id.tvLogin).performClick();
        // The logout button opens a dialog, and its conform button confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.conform).performClick();
    }
}
