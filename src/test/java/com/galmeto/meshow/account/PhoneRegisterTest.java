// Registering by phone: the number gets an SMS code, a wrong code is refused, the right one leads to SetPassword and then RegisterSuccess;
// its login button ends it, and with the password set, the user is logged in again at the next SDK start.
package com.galmeto.meshow.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.widget.EditInputLayout;
import com.galmeto.meshow.R;
import com.zalmelio.connotations.AppLauncherRun;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.main.more.SetPassword;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class PhoneRegisterTest extends LiveTest {

    @Test
    public void smsCodeThenPasswordRegistersTheUser() throws Exception {
        String phone = "13800138000";
        PhoneRegisterActivity register = start(PhoneRegisterActivity.class, new Intent());
        ((EditText) register.findViewById(R.id.edt_input)).setText(phone);
        AppLauncherRun.show(register, "kk-register-phone");
        register.findViewById(R.id.nextButton).performClick();
        waitFor(register::isFinishing);
        PhoneRegisterVerify verify = next();
        String code = server.smsCode(phone);

        EditText codeInput = verify.findViewById(R.id.edt_input);
        codeInput.setText(code.equals("100000") ? "100001" : "100000");
        verify.findViewById(R.id.nextButton).performClick();
        waitFor(() -> true);
        Thread.sleep(500);
        waitFor(() -> true);
        assertFalse(verify.isFinishing());
        assertTrue(SettingCache.getInstance().isLoggedOut());

        AppLauncherRun.show(verify, "kk-register-code");
        codeInput.setText(code);
        verify.findViewById(R.id.nextButton).performClick();
        waitFor(verify::isFinishing);
        SetPassword password = next();
        assertFalse(SettingCache.getInstance().isLoggedOut());
        ((EditInputLayout) password.findViewById(R.id.kk_findpwd_reset_old_edit)).getEditext().setText("secret12");
        ((EditInputLayout) password.findViewById(R.id.kk_findpwd_reset_new_edit)).getEditext().setText("secret12");
        AppLauncherRun.show(password, "kk-register-password");
        password.findViewById(R.id.right_bt_text).performClick();
        waitFor(password::isFinishing);
        Intent done = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterSuccess.class.getName(), done.getComponent().getClassName());

        // The success page's login button ends the registration; the password user is logged in again when the SDK starts next.
        RegisterSuccess success = start(RegisterSuccess.class, done);
        AppLauncherRun.show(success, "kk-register-success");
        success.findViewById(R.id.login).performClick();
        waitFor(success::isFinishing);
        long user = SettingCache.getInstance().getUserId();
        KKOpen.getInstance().unInit();
        SettingCache.getInstance().setToken(null);
        KKOpen.getInstance().init(start(android.app.Activity.class, new Intent()), false);
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());
        assertEquals(user, SettingCache.getInstance().getUserId());
    }
}
