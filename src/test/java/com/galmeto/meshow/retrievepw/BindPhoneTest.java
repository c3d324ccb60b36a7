// Binding a phone: the room's "bind phone" dialog opens ForgotPassWordActivity, the number gets an SMS code, and the code entered on
// VerifyCodeActivity binds the number to the signed-in user on the server and tells the host app through KKOpen.
package com.galmeto.meshow.retrievepw;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.meshow.FansOrFollowsTest;
import com.galmeto.meshow.R;
import com.zalmelio.connotations.AppLauncherRun;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.kkopen.IKKOpenFuncCallback;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the whole bind as the host app sees it: a KKOpen login, the bind dialog, the two activities
 * of the SMS flow, and a check on the server at the end.
 */
public class BindPhoneTest extends LiveTest {

    @Test
    public void theSmsCodeBindsTheNumberToTheUserAndTellsTheHost() throws Exception {
        List<String> changed = new ArrayList<>();
        // This callback is the host app's side of KKOpen. Only userInfoChanged records anything,
        // so the list fills only when the SDK reports a change.
        KKOpen.getInstance().registerApp(new IKKOpenFuncCallback() {
            @Override
            public void userInfoChanged(String userInfo) {
                changed.add(userInfo);
            }

            @Override
            public void callAppLogin(Context activityContext) {
            }
        });
        // A bind needs a signed-in user. Waiting until SettingCache stops reporting a logout
        // ensures the user id and token exist before the dialog opens.
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Binder", "host-49", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> !SettingCache.getInstance().isLoggedOut());

        AppUtils.showBindPhoneDialog(host, R.string.kk_chat_check_phone_hint);
        // The bind button starts ForgotPassWordActivity, which next() then takes as the activity
        // just started.
        ShadowDialog.getLatestDialog().findViewById(R.id.bind_phone_btn).performClick();
        ForgotPassWordActivity phone = next();
        ((EditText) phone.findViewById(R.id.kk_user_forget_et)).setText("13700137001");
        AppLauncherRun.show(phone, "kk-bind-phone");
        phone.findViewById(R.id.nextButton).performClick();
        // The server keeps the last code it texted to each number. The first wait proves the
        // request reached it, and the second proves VerifyCodeActivity was started before next()
        // takes it.
        waitFor(() -> server.smsCode("13700137001") != null);
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        VerifyCodeActivity verify = next();
        ((EditText) verify.findViewById(R.id.edt_input)).setText(server.smsCode("13700137001"));
        AppLauncherRun.show(verify, "kk-bind-phone-code");
        verify.findViewById(R.id.nextButton).performClick();
        // userInfoChanged receives the bound number itself, so the first entry must equal the
        // number typed above.
        waitFor(() -> !changed.isEmpty());
        assertEquals("13700137001", changed.get(0));

        // Asks the server directly for the user, so the bind is checked where it is stored, not
        // only in what the SDK told the host.
        JsonObject p = new JsonObject();
        p.addProperty("FuncTag", 10005043);
        p.addProperty("userId", SettingCache.getInstance().getUserId());
        assertEquals("13700137001", FansOrFollowsTest.call(p).get("phoneNum").getAsString());
    }
}
