// Sharing: a feed post's share button, a platform in the share sheet, then the post's card, whose picture goes to that platform.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.mine.activity.FavoriteActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class ShareTest extends AppTest {

    @Test
    public void sharedPostBecomesACardPicture() throws Exception {
        // The post belongs to sharer while sharefan is logged in. The card must show the author's
        // name, which is checked below.
        post(user("sharer"), "text", "a joke worth sharing");
        user("sharefan");
        login("sharefan");
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> find(main.getWindow().getDecorView(), "a joke worth sharing") != null);
        // tvFenxiang in the post's row opens the share sheet. The sheet is a PopupWindow, found as
        // the application shadow's latest popup.
        row(find(main.getWindow().getDecorView(), "a joke worth sharing")).findViewById(R.id.tvFenxiang).performClick();
        waitFor(() -> Shadows.shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow sheet = Shadows.shadowOf(app()).getLatestPopupWindow();
        // tvWechat is the platform tapped, and ShareCardActivity must be the next screen.
        sheet.getContentView().findViewById(R.id.tvWechat).performClick();
        ShareCardActivity card = next();
        waitFor(() -> text(card.getWindow().getDecorView()).contains("a joke worth sharing"));
        assertTrue(text(card.getWindow().getDecorView()).contains("sharer"));
        card.findViewById(R.id.doShare).performClick();
        Intent sent = Shadows.shadowOf(app()).getNextStartedActivity();
        // doShare may start a chooser that wraps the send intent, or the send intent itself. The
        // chooser's EXTRA_INTENT is unwrapped so both cases pass.
        Intent send = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The card leaves as a JPEG image.
        assertEquals("image/jpeg", send.getType());
    }

    @Test
    public void favouriteSharedFromItsPageBecomesItsCard() throws Exception {
        String me = user("keeper");
        String newsId = post(user("jokester"), "text", "a kept joke to share");
        // The favourite is stored directly through post_favorites with favorite '1', before login.
        // The page then only has to list it.
        api("post_favorites", "{userId:'" + me + "',newsId:'" + newsId + "',favorite:'1'}");
        login("keeper");
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(3).performClick();
        waitFor(() -> main.findViewById(R.id.collect) != null);
        main.findViewById(R.id.collect).performClick();
        FavoriteActivity favourites = next();
        waitFor(() -> find(favourites.getWindow().getDecorView(), "a kept joke to share") != null);
        // Tapping the row opens the post, and only after that does tvShare appear.
        row(find(favourites.getWindow().getDecorView(), "a kept joke to share")).performClick();
        waitFor(() -> favourites.findViewById(R.id.tvShare) != null);
        favourites.findViewById(R.id.tvShare).performClick();
        waitFor(() -> Shadows.shadowOf(app()).getLatestPopupWindow() != null);
        Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tvWechat).performClick();
        ShareCardActivity card = next();
        waitFor(() -> text(card.getWindow().getDecorView()).contains("a kept joke to share"));
    }
}
