// HTTP jobs: a request goes through TaskManager and HttpTask to the live server and comes back parsed to its callback; failures come back with their code, and a refused token asks to log in again.
package com.galmeto.kkcommon.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.net.task.req.FollowReq;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.meshow.FansOrFollowsTest;
import com.galmeto.meshow.accountrequest.GuestLoginRequest;
import com.galmeto.meshow.struct.MobileGuestUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class HttpTaskTest extends LiveTest {

    @Test
    public void guestRegistrationReachesItsCallbackParsedAndSetsTheUser() throws Exception {
        AtomicReference<ApiResponse> got = new AtomicReference<>();
        // got::set stores whatever response reaches the callback, and the wait below is for it to
        // be non-null.
        submitAfterStart(new GuestLoginRequest(got::set));
        waitFor(() -> got.get() != null);
        assertTrue(got.get().isSuccess());
        long id = ((MobileGuestUser) got.get().getData()).userId;
        assertTrue(id > 0);
        assertEquals(id, UserManager.getInstance().getUserId());
    }

    @Test
    public void aServerErrorReachesTheCallbackAsCode103() throws Exception {
        String api = System.getProperty("kk.HTTP_SERVER");
        // The request is sent under the parameter name unknown instead of parameter, and the
        // failure must come back as result code 103. The finally block puts the real URL back so
        // that later tests use it.
        System.setProperty("kk.HTTP_SERVER", api.replace("?parameter=", "?unknown="));
        try {
            AtomicReference<ApiResponse> got = new AtomicReference<>();
            submitAfterStart(new GuestLoginRequest(got::set));
            waitFor(() -> got.get() != null);
            assertFalse(got.get().isSuccess());
            assertEquals(103, got.get().getResultCode());
        } finally {
            System.setProperty("kk.HTTP_SERVER", api);
        }
    }

    @Test
    public void aRefusedTokenReachesTheCallbacksWithItsCodeAndAsksToLogInAgain() throws Exception {
        // The anchor is registered and signed in so that FollowReq follows him as himself; the
        // token is then replaced with stale.
        long anchor = FansOrFollowsTest.signIn(FansOrFollowsTest.register("anchor"));
        UserManager.getInstance().setToken("stale");
        AtomicReference<BaseResponse> got = new AtomicReference<>();
        // Only responses with request code 10003001 are kept. The callback is removed after the
        // wait, so the singleton dispatcher does not keep it past this test.
        String id = ResponseDispatcher.getInstance().addCallback(r -> {
            if (r.getRequestCode() == 10003001) got.set(r);
        });
        submitAfterStart(new FollowReq(host, anchor, anchor));
        // Both the response and the dialog are required, since the dialog can appear after the
        // callback has run.
        waitFor(() -> got.get() != null && ShadowDialog.getLatestDialog() != null);
        ResponseDispatcher.getInstance().removeCallback(id);
        assertEquals(30001005, got.get().getErrorCode());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callbacksThatRemoveThemselvesOnATaskLetTheOthersStillHearIt() throws Exception {
        long anchor = FansOrFollowsTest.signIn(FansOrFollowsTest.register("anchor"));
        List<String> heard = new CopyOnWriteArrayList<>();
        // ids is an array so that each lambda can read its own id once addCallback has returned
        // it. n copies i because a lambda needs an effectively final index.
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            int n = i;
            ids[n] = ResponseDispatcher.getInstance().addCallback(r -> {
                if (r.getRequestCode() == 10003001) {
                    // Each callback removes itself before recording. The wait for two entries
                    // therefore passes only if removing one callback during dispatch does not stop
                    // the other from being called.
                    ResponseDispatcher.getInstance().removeCallback(ids[n]);
                    heard.add(ids[n]);
                }
            });
        }
        submitAfterStart(new FollowReq(host, anchor, anchor));
        waitFor(() -> heard.size() == 2);
    }

    /** TaskManager drops a task equal to one still queued, such as the guest registration that the SDK's start sent. */
    static void submitAfterStart(HttpTask<?> task) throws Exception {
        // The queue is checked under the manager's lock, and contains compares by equals. The
        // submit therefore happens only after any equal task has left the all group.
        TaskManager manager = TaskManager.getInstance();
        waitFor(() -> {
            synchronized (manager) {
                return !manager.tasksByGroup.get("all").contains(task);
            }
        });
        manager.submitTask(task);
    }
}
