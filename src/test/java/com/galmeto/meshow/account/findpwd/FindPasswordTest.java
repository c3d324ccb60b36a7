// Password recovery: a phone user asks by his number (with the drawn captcha), gets the SMS code, picks his account,
// sets a new password, and then logs in with it.
package com.galmeto.meshow.account.findpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.CaptchaGenerator;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.meshow.R;
import com.zalmelio.connotations.AppLauncherRun;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.sns.HttpManager;
import com.galmeto.meshow.room.sns.request.StringIntRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class FindPasswordTest extends LiveTest {

    /**
     * The field is an EditInputLayout, so the text is set on the EditText inside it.
     */
    static void type(android.app.Activity page, int id, String text) {
        ((EditInputLayout) page.findViewById(id)).getEditext().setText(text);
    }

    /** The page that the last answer opens. */
    static <T extends android.app.Activity> T opened() throws Exception {
        // Peeking leaves the intent in the queue, so next() can still take it.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    @Test
    public void smsCodeLetsThePhoneUserSetANewPasswordAndLogInWithIt() throws Exception {
        String phone = "13900139000";
        // Submits a StringIntRequest for the number with 8, then waits until the server holds a
        // code for that number.
        TaskManager.getInstance().submitTask(new StringIntRequest(host, r -> { }, phone, 8));
        waitFor(() -> server.smsCode(phone) != null);
        // Logging in with that code makes the number a user's phone, and later the test checks the
        // user id of that user against the recovery login.
        HttpManager.getInstance().login(phone, server.smsCode(phone));
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        long user = SettingCache.getInstance().getUserId();
        String firstCode = server.smsCode(phone);

        FindPwdPhoneOrIdActivity find = start(FindPwdPhoneOrIdActivity.class, new Intent());
        type(find, R.id.kk_findpwd_phone_edit, phone);
        // The captcha is typed exactly as the generator's current code.
        type(find, R.id.kk_findpwd_code_edit, CaptchaGenerator.getInstance().getCode());
        AppLauncherRun.show(find, "kk-find-password");
        find.findViewById(R.id.kk_findpwd_phone_btn).performClick();
        FindPwdVerfiySmsActivity sms = opened();
        waitFor(() -> !server.smsCode(phone).equals(firstCode));
        type(sms, R.id.kk_findpwd_verfiy_sms_edit, server.smsCode(phone));
        AppLauncherRun.show(sms, "kk-find-password-code");
        sms.findViewById(R.id.kk_findpwd_verfiy_sms_next_btn).performClick();
        FindPwdAccountListActivity accounts = opened();
        android.widget.ListView list = accounts.findViewById(R.id.kk_item_find_pwd_account_listview);
        // The number has exactly one account, so the list is polled until it holds one row.
        waitFor(() -> list.getAdapter().getCount() == 1);
        AppLauncherRun.show(accounts, "kk-find-password-accounts");
        list.performItemClick(null, 0, 0);
        FindPwdReSetPwdActivity reset = opened();
        // Both fields get the same password.
        type(reset, R.id.kk_findpwd_reset_old_edit, "newpass12");
        type(reset, R.id.kk_findpwd_reset_new_edit, "newpass12");
        AppLauncherRun.show(reset, "kk-find-password-reset");
        reset.findViewById(R.id.right_bt_text).performClick();
        waitFor(reset::isFinishing);

        // The test logs out first, so the password login below is what brings isLoggedOut back to
        // false.
        HttpManager.getInstance().requestLogout();
        waitFor(() -> SettingCache.getInstance().isLoggedOut());
        HttpManager.getInstance().loginWithOptions(phone, "newpass12", -2, true);
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        // The new password logs in the same user that the SMS code did.
        assertEquals(user, SettingCache.getInstance().getUserId());
    }

    @Test
    public void aWrongCaptchaOrAnUnknownNumberGoesNoFurther() throws Exception {
        FindPwdPhoneOrIdActivity find = start(FindPwdPhoneOrIdActivity.class, new Intent());
        type(find, R.id.kk_findpwd_phone_edit, "13700137000");
        // The wrong captcha avoids the real one even ignoring case: "1111" if the code is "0000",
        // otherwise "0000".
        type(find, R.id.kk_findpwd_code_edit, "0000".equalsIgnoreCase(CaptchaGenerator.getInstance().getCode()) ? "1111" : "0000");
        find.findViewById(R.id.kk_findpwd_phone_btn).performClick();
        waitFor(() -> "The letters don't match the picture".equals(ShadowToast.getTextOfLatestToast()));

        // The captcha is now right, so the refusal that follows comes from the number alone.
        type(find, R.id.kk_findpwd_code_edit, CaptchaGenerator.getInstance().getCode());
        find.findViewById(R.id.kk_findpwd_phone_btn).performClick();
        waitFor(() -> "No account has this phone number".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt started a page.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
