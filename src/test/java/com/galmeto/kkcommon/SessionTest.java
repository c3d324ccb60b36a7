// The signed-in session survives a restart of UserManager and SettingCache, and a logout survives it too.
package com.galmeto.kkcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galmeto.meshow.SettingCache;
import com.zalmelio.connotations.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks that the session persists: restart() drops UserManager and sets both singletons up again
 * from the application context, so only what they persisted can come back. The user id and token
 * set on SettingCache come back after a restart, and the token is read back through UserManager.
 * After logout, a restart gives user id 0 and the logged-out state.
 */
@RunWith(AppRunner.class)
public class SessionTest {

    static void restart() {
        Context app = RuntimeEnvironment.getApplication();
        UserManager.reset();
        UserManager.init(app);
        SettingCache.init(app);
    }

    @Test
    public void signedInUserSurvivesARestartUntilLogout() {
        restart();
        SettingCache.getInstance().setUserId(77);
        SettingCache.getInstance().setToken("t-77");
        restart();
        assertEquals(77, SettingCache.getInstance().getUserId());
        assertEquals("t-77", UserManager.getInstance().getToken());
        assertFalse(SettingCache.getInstance().isLoggedOut());
        UserManager.getInstance().logout();
        restart();
        assertTrue(SettingCache.getInstance().isLoggedOut());
        assertEquals(0, UserManager.getInstance().getUserId());
    }
}
