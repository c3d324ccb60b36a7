// HTTP jobs: a request goes through TaskManager and HttpTask to the live server and comes back parsed to its callback.
package com.galmeto.kkcommon.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.meshow.accountrequest.GuestLoginRequest;
import com.galmeto.meshow.struct.MobileGuestUser;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

public class HttpTaskTest extends LiveTest {

    @Test
    public void guestRegistrationReachesItsCallbackParsedAndSetsTheUser() throws Exception {
        AtomicReference<ApiResponse> got = new AtomicReference<>();
        TaskManager.getInstance().submitTask(new GuestLoginRequest(got::set));
        waitFor(() -> got.get() != null);
        assertTrue(got.get().isSuccess());
        long id = ((MobileGuestUser) got.get().getData()).userId;
        assertTrue(id > 0);
        assertEquals(id, UserManager.getInstance().getUserId());
    }

    @Test
    public void aServerErrorReachesTheCallbackAsCode103() throws Exception {
        String api = System.getProperty("kk.HTTP_SERVER");
        System.setProperty("kk.HTTP_SERVER", api.replace("?parameter=", "?unknown="));
        try {
            AtomicReference<ApiResponse> got = new AtomicReference<>();
            TaskManager.getInstance().submitTask(new GuestLoginRequest(got::set));
            waitFor(() -> got.get() != null);
            assertFalse(got.get().isSuccess());
            assertEquals(103, got.get().getResultCode());
        } finally {
            System.setProperty("kk.HTTP_SERVER", api);
        }
    }
}
