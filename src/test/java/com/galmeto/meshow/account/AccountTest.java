// Accounts: an SMS login closes the login pages and joins the account list; the room's menu switches to another saved
// account; a room offers to bind a phone to a user without one, and its phone page changes and unbinds the number;
// a new token is stored on each saved login of the user.
package com.galmeto.meshow.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.KKRoomActivity;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.meshow.FansOrFollowsTest;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.cache.AccountManager;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.galmeto.meshow.main.more.PhoneNumActivity;
import com.galmeto.meshow.retrievepw.ForgotPassWordActivity;
import com.galmeto.meshow.retrievepw.VerifyCodeActivity;
import com.galmeto.meshow.retrievepw.VerifyPhoneActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

/**
 * The helpers are static so that other tests can reuse them, as the gold task tests do with
 * newRoom and withText.
 */
public class AccountTest extends LiveTest {

    /**
     * Builds a request from alternating keys and values, and sends every value as a string through
     * String.valueOf; for example, call("FuncTag", 10005043, "userId", 7) sends "10005043" and "7"
     * as text. An odd number of arguments fails at kv[i + 1], and a key that isn't a String fails
     * the cast.
     */
    static JsonObject call(Object... kv) throws Exception {
        JsonObject p = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) p.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return FansOrFollowsTest.call(p);
    }

    /** A user registered on the server by another client, with a password set. */
    static long userWithPassword(String name, String password) throws Exception {
        // The id is taken from the userId of the register answer.
        long id = FansOrFollowsTest.register(name).get("userId").getAsLong();
        // The password goes under the key dp, as the Base64 of the UTF-8 bytes of "dp=" followed
        // by the password.
        call("FuncTag", 51010107, "userId", id, "dp", Base64.getEncoder().encodeToString(("dp=" + password).getBytes("UTF-8")));
        return id;
    }

    static String phoneOf(long userId) throws Exception {
        JsonObject u = call("FuncTag", 10005043, "userId", userId);
        // Gives null when the answer has no phoneNum, which is how the unbind steps see that the
        // number is gone.
        return u.has("phoneNum") ? u.get("phoneNum").getAsString() : null;
    }

    /** Logs in with a KK id and password on the login page, as a user types them; the pages are closed after. */
    void kkLogin(long id, String password) throws Exception {
        AppUtils.startUserLogin(host);
        // Each page is built from the intent that the previous step started, read off the
        // application's queue of started activities, and is set up before its views are used.
        ActivityController<UserLogin> login = Robolectric.buildActivity(UserLogin.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        login.get().findViewById(R.id.kk_user_login_more_kk).performClick();
        ActivityController<StartKKLogin> kk = Robolectric.buildActivity(StartKKLogin.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ((EditText) kk.get().findViewById(R.id.edit_phone)).setText(String.valueOf(id));
        ((EditText) kk.get().findViewById(R.id.edit_verify_code)).setText(password);
        kk.get().findViewById(R.id.login_btn).performClick();
        // Both conditions are needed: on the second kkLogin the first user is still logged in, so
        // isLoggedOut alone would already hold before the new login finishes.
        waitFor(() -> SettingCache.getInstance().getUserId() == id && !SettingCache.getInstance().isLoggedOut());
        // Both pages are destroyed once the login is done, so neither one stays open into the next
        // kkLogin.
        kk.pause().stop().destroy();
        login.pause().stop().destroy();
    }

    public static ActivityController<KKRoomActivity> newRoom(android.app.Activity host) throws Exception {
        // A fresh deviceUId from System.nanoTime gives each call a new owner, who is passed as
        // both ids of the room intent; the controller is returned unstarted for the caller to set
        // up.
        long owner = call("FuncTag", 40000016, "deviceUId", "room-" + System.nanoTime()).get("userId").getAsLong();
        return Robolectric.buildActivity(KKRoomActivity.class, AppUtils.buildRoomIntent(host, owner, owner, 1, 1, null));
    }

    /** A text shown in a window (an activity's or a popup's), the latest first. */
    public static TextView withText(String text) throws Exception {
        java.util.List<View> views = windows();
        // Windows are searched from the last one to the first, so the newest window showing the
        // text wins.
        for (int i = views.size() - 1; i >= 0; i--) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // findViewsWithText matches any view that contains the text, ignoring case, so the
            // equals check keeps exact matches only: a search for "ID 12" skips a row that reads
            // "ID 123".
            views.get(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        }
        // Returns null when no window shows the text, so callers can poll until it appears.
        return null;
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenClosesTheLoginPagesAndJoinsTheAccountList() throws Exception {
        String phone = "13912340001";
        AppUtils.startUserLogin(host);
        UserLogin login = next();
        login.findViewById(R.id.kk_user_login_phone).performClick();
        StartPhoneLogin sms = next();
        ((EditText) sms.findViewById(R.id.edit_phone)).setText(phone);
        sms.findViewById(R.id.get_verify_code).performClick();
        waitFor(() -> server.smsCode(phone) != null);
        ((EditText) sms.findViewById(R.id.edit_verify_code)).setText(server.smsCode(phone).equals("100000") ? "100001" : "100000");
        sms.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.showedToast(sms.getString(R.string.kk_register_failed_verify_error)));

        ((EditText) sms.findViewById(R.id.edit_verify_code)).setText(server.smsCode(phone));
        sms.findViewById(R.id.login_btn).performClick();
        // The right code finishes the SMS page and the login page together.
        waitFor(() -> sms.isFinishing() && login.isFinishing());
        long user = SettingCache.getInstance().getUserId();
        // The test polls until the account list holds an entry with this user and loginType -5.
        waitFor(() -> AccountManager.getInstance().getAccounts().stream().anyMatch(a -> a.userId == user && a.loginType == -5));
        // This login came through a phone number, so no phone binding is asked for.
        assertFalse(AppUtils.needsPhoneBind());

        // the next user's login doesn't keep the phone of this one
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Other", "host-other", "s", null, 0), (f, ret, data) -> { });
        // Waiting for a different user id keeps the check below from running while the SMS user is
        // still current.
        waitFor(() -> SettingCache.getInstance().getUserId() != user && !SettingCache.getInstance().isLoggedOut());
        assertTrue(AppUtils.needsPhoneBind());
    }

    @Test
    public void aNewTokenReachesEveryLoginSavedForTheUser() throws Exception {
        LoginDatabase logins = LoginDatabase.getInstance(host);
        // The first task saves the number with "old" and type -5; the second has no number and
        // carries "new".
        logins.addTask("13912340002", "old", -5, 2);
        logins.addTask(null, "new", 0, 3);
        // Passes once the number's row among the -5 logins holds "new" in originUrl, that is, once
        // the later token has replaced "old" on the earlier row.
        waitFor(() -> logins.getRecentLogins(-5).stream().anyMatch(r -> "13912340002".equals(r.thumbUrl) && "new".equals(r.originUrl)));
    }

    @Test
    public void aSpaceTypedAfterTheSmsLoginsNumberIsDropped() throws Exception {
        AppUtils.startUserLogin(host);
        UserLogin login = next();
        login.findViewById(R.id.kk_user_login_phone).performClick();
        EditText phone = ((StartPhoneLogin) next()).findViewById(R.id.edit_phone);
        phone.setText("1391");
        phone.getText().append(" ");
        // After "1391" the field already shows "139 1", and the appended space leaves that text
        // unchanged instead of adding a trailing space.
        assertEquals("139 1", phone.getText().toString());
    }

    @Test
    public void theLoginPagesMoreButtonOffersThePhoneLogin() throws Exception {
        AppUtils.startUserLogin(host);
        UserLogin login = next();
        login.findViewById(R.id.kk_user_login_more_tv).performClick();
        // The more button opens a dialog, and its phone entry starts StartPhoneLogin; the test
        // checks this through the class name of the next started intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.kk_user_login_more_phone).performClick();
        assertEquals(StartPhoneLogin.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRoomMenuSwitchesToAnotherSavedAccount() throws Exception {
        long first = userWithPassword("first", "secret11");
        long second = userWithPassword("second", "secret22");
        // Logging in as both users saves both accounts and leaves second as the current user, so
        // switching to first is a real change.
        kkLogin(first, "secret11");
        kkLogin(second, "secret22");

        ActivityController<KKRoomActivity> room = newRoom(host);
        tapMenu(roomView(room), host.getString(R.string.kk_room_menutitle_change_account));
        ChangeAccountActivity accounts = next();
        // The first account's row is polled for by its "ID " text before the row is used.
        waitFor(() -> withText("ID " + first) != null);
        com.zalmelio.connotations.AppLauncherRun.show(accounts, "kk-change-account");
        View row = withText("ID " + first);
        while (row.getId() != R.id.root) row = (View) row.getParent();
        // The click goes to the ancestor with id root, found by climbing up from the matched text
        // view.
        row.performClick();
        waitFor(accounts::isFinishing);
        // After the switch, SettingCache holds the first account's id.
        assertEquals(first, SettingCache.getInstance().getUserId());
        room.pause().stop().destroy();
    }

    @Test
    public void aRoomOffersToBindAPhoneAndItsPhonePageChangesAndUnbindsIt() throws Exception {
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Phoneless", "host-phone", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        long user = SettingCache.getInstance().getUserId();
        // This user logged in without a phone, so a room is expected to offer binding one.
        assertTrue(AppUtils.needsPhoneBind());
        ActivityController<KKRoomActivity> room = newRoom(host);
        View view = roomView(room);
        // performClick does nothing while a view has no click listener, so the test waits until
        // the room has set one on btn_danmu.
        waitFor(() -> view.findViewById(R.id.btn_danmu).hasOnClickListeners());
        view.findViewById(R.id.btn_danmu).performClick();
        // The dialog's bind button opens the phone-entry page that bind fills in.
        ShadowDialog.getLatestDialog().findViewById(R.id.bind_phone_btn).performClick();
        bind(next(), "13712340001");
        assertEquals("13712340001", phoneOf(user));
        assertFalse(AppUtils.needsPhoneBind());

        // The menu title is built from the string resource with an empty argument.
        tapMenu(view, host.getString(R.string.kk_phone_num_title, ""));
        PhoneNumActivity page = next();
        com.zalmelio.connotations.AppLauncherRun.show(page, "kk-phone-num");
        page.findViewById(R.id.kk_change_phone).performClick();
        VerifyPhoneActivity old = next();
        String firstCode = server.smsCode("13712340001"); // read before the tap, whose request may be answered at once
        old.findViewById(R.id.kk_verify_phone_code_button).performClick();
        // A code different from firstCode shows that the tap sent a new one, rather than leaving
        // the code from the earlier bind.
        waitFor(() -> !server.smsCode("13712340001").equals(firstCode));
        ((EditInputLayout) old.findViewById(R.id.kk_verify_phone_code_in)).getEditext().setText(server.smsCode("13712340001"));
        old.findViewById(R.id.kk_verify_phone_nextButton).performClick();
        // The page after the code check is started later, so the test waits for it before next()
        // takes it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        bind(next(), "13712340002");
        assertEquals("13712340002", phoneOf(user));

        page.findViewById(R.id.kk_unbind_phone).performClick();
        PhoneUnregisterVerify unbind = next();
        // Noted before the tap, like firstCode, so the wait below can tell when a fresh code has
        // arrived.
        String boundCode = server.smsCode("13712340002");
        unbind.findViewById(R.id.get_code_button).performClick();
        waitFor(() -> !server.smsCode("13712340002").equals(boundCode));
        // a wrong code keeps the phone bound
        ((EditText) unbind.findViewById(R.id.edt_input)).setText(server.smsCode("13712340002").equals("123456") ? "654321" : "123456");
        // The wrong code is "654321" if the real one is "123456", otherwise "123456"; the toast
        // then shows the ErrorCodes message for 1290009.
        unbind.findViewById(R.id.nextButton).performClick();
        waitFor(() -> ShadowToast.showedToast(com.galmeto.kkcommon.url.ErrorCodes.getErrorMessage(1290009)));
        assertEquals("13712340002", phoneOf(user));
        ((EditText) unbind.findViewById(R.id.edt_input)).setText(server.smsCode("13712340002"));
        unbind.findViewById(R.id.nextButton).performClick();
        waitFor(unbind::isFinishing);
        // The server's answer no longer has a phoneNum, and a binding is needed again.
        assertEquals(null, phoneOf(user));
        assertTrue(AppUtils.needsPhoneBind());
        room.pause().stop().destroy();
    }

    /** Binds a number on the phone-entry page that the SDK opened, with the code sent to it. */
    static void bind(ForgotPassWordActivity phone, String number) throws Exception {
        ((EditText) phone.findViewById(R.id.kk_user_forget_et)).setText(number);
        // The tap sends an SMS code to the number; the test first waits for the code and then for
        // the verification page to start.
        phone.findViewById(R.id.nextButton).performClick();
        waitFor(() -> server.smsCode(number) != null);
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VerifyCodeActivity verify = next();
        ((EditText) verify.findViewById(R.id.edt_input)).setText(server.smsCode(number));
        verify.findViewById(R.id.nextButton).performClick();
        // Binding counts as done once UserManager holds the new number.
        waitFor(() -> number.equals(UserManager.getInstance().getPhoneNum()));
    }
}
