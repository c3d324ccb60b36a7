// Login: account and password against the server's accounts; a wrong password keeps the user logged out.
package com.zalmelio.connotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.zalmelio.connotations.android.mine.activity.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void accountLoginSavesUserAndWrongPasswordDoesNot() throws Exception {
        // user() registers the account with the password "secret1", so "nope" is wrong.
        String id = user("reader");
        LoginActivity wrong = start(LoginActivity.class, new Intent());
        ((EditText) wrong.findViewById(R.id.etUserName)).setText("reader");
        ((EditText) wrong.findViewById(R.id.etPassword)).setText("nope");
        wrong.findViewById(R.id.tvLogin).performClick();
        // The sleep lets the login request come back. The always-true wait then idles the main
        // looper once for 100 ms, so its answer is handled.
        Thread.sleep(500);
        waitFor(() -> true);
        assertFalse(wrong.isFinishing());
        try {
            // startServer cleared the saved user, so this is expected to throw while nobody is
            // logged in.
            AppConfiguration.getInstance().getUserBean();
            throw new AssertionError("logged in with a wrong password");
        } catch (RuntimeException expected) {
        }
        // login() types "secret1" and waits until the screen finishes.
        login("reader");
        assertEquals(id, AppConfiguration.getInstance().getUserBean().getUserId());
    }
}
