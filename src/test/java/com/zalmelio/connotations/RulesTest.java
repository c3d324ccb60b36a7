// Rules the jobs rest on: the login gate on messages, no like of one's own post, no second account under a taken name.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RulesTest extends AppTest {

    @Test
    public void messagesTabSendsLoggedOutUserToLogin() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_layout)).getChildAt(2).performClick();
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void ownPostCannotBeLiked() throws Exception {
        // post() returns the new post's id. The id is kept to ask the server for its likers at the
        // end.
        String newsId = post(user("self5"), "text", "liking myself");
        login("self5");
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(() -> find(main.getWindow().getDecorView(), "liking myself") != null);
        // The like view tvDianzan is looked up in the row that holds the post's own text.
        row(find(main.getWindow().getDecorView(), "liking myself")).findViewById(R.id.tvDianzan).performClick();
        waitFor(() -> main.getString(R.string.CANNOT_GOOD_ME).equals(ShadowToast.getTextOfLatestToast()));
        // The server must list zero likers. The toast alone would not show that no like was
        // stored.
        assertEquals(0, api("get_click_good_users", "{newsId:'" + newsId + "'}").getAsJsonArray("data").size());
    }

    @Test
    public void takenAccountCannotRegisterAgain() throws Exception {
        // Creating taken6 first means the form below submits a name already in use.
        user("taken6");
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tvRegister).performClick();
        // The register form shows after the tap. Its name and password fields are looked up inside
        // registerContainer because the login form uses the same ids.
        waitFor(() -> login.findViewById(R.id.etNickName) != null);
        ((EditText) login.findViewById(R.id.registerContainer).findViewById(R.id.etUserName)).setText("taken6");
        ((EditText) login.findViewById(R.id.etNickName)).setText("someone");
        ((EditText) login.findViewById(R.id.registerContainer).findViewById(R.id.etPassword)).setText("secret2");
        ((EditText) login.findViewById(R.id.etPassword2)).setText("secret2");
        // The submit button is also taken from registerContainer, since the activity-wide
        // tvRegister is the one tapped above to open the form.
        login.findViewById(R.id.registerContainer).findViewById(R.id.tvRegister).performClick();
        // The refusal is read from the latest toast's text.
        waitFor(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the refusal.
        assertFalse(login.isFinishing());
    }
}
