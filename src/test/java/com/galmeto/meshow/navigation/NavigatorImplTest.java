// The SDK's navigation (NavigatorImpl, the UI module): a token the server refuses asks to log in again, and its button logs the host's user in again through it.
package com.galmeto.meshow.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.net.task.req.FollowReq;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the relogin path from start to end. It logs in for real, swaps the token for one the
 * server refuses, sends a request that meets the refusal, and taps the dialog that the refusal
 * raises.
 */
public class NavigatorImplTest extends LiveTest {

    @Test
    public void theReloginDialogLogsTheHostUserInAgain() throws Exception {
        // The callback is empty because the test reads the login's result from SettingCache, not
        // from this reply.
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Again", "host-48", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        long user = SettingCache.getInstance().getUserId();
        // Only the token is replaced, so the user id stays the same and the next request goes out
        // as the same user but is refused.
        UserManager.getInstance().setToken("stale");
        // Following oneself needs no second user. Any request that carries the token would meet
        // the same refusal.
        TaskManager.getInstance().submitTask(new FollowReq(host, user, user));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // A token that is neither null nor "stale" shows that the new login has finished. The id
        // check after it proves the same host user came back, not a new account.
        waitFor(() -> SettingCache.getInstance().getToken() != null && !"stale".equals(SettingCache.getInstance().getToken()));
        assertEquals(user, SettingCache.getInstance().getUserId());
    }
}
