// Customer service: the forgotten-password page's "contact us" opens CustomerServiceActivity, which shows the customer-service web page for this user (his id and name)
// (signed through the H5 account request, as the config's empty special URL matches every page).
package com.galmeto.meshow.main.more;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.galmeto.LiveTest;
import com.galmeto.kkcommon.url.ServerUrl;
import com.galmeto.meshow.ActionWebview;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.account.findpwd.FindPwdTypeActivity;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class CustomerServiceTest extends LiveTest {

    @Test
    public void contactUsOpensTheCustomerServicePageOfThisUser() throws Exception {
        KKOpen.getInstance().userLogin(new KKOpenUserInfo("Asker", "host-60", "s", null, 0), (f, ret, data) -> { });
        waitFor(() -> "Asker".equals(SettingCache.getInstance().getNickname()));
        start(FindPwdTypeActivity.class, new Intent()).findViewById(R.id.kk_findpwd_type_two).performClick();
        CustomerServiceActivity service = next();
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActionWebview page = next();
        assertTrue(service.isFinishing());
        assertTrue(Shadows.shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()
                .startsWith(ServerUrl.KK_NEW_CUSTOMER_SYSTEM.getUrl() + "&partnerId=" + SettingCache.getInstance().getUserId()
                        + "&uname=Asker"));
    }
}
