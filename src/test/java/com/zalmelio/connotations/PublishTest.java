// Publishing: the publish button's text choice posts a text post, which the server then lists; the screen closes on OK.
package com.zalmelio.connotations;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PublishTest extends AppTest {

    @Test
    public void textPostIsStoredAndListed() throws Exception {
        String me = user("writer");
        api("get_sms_code", "{phone:'13900000000'}");
        api("binding_phone", "{userId:'" + me + "',phone:'13900000000',SMSCode:'" + server.smsCode("13900000000") + "'}");
        login("writer");
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.publish).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.word).performClick();
        PublishEditActivity edit = next();
        ((EditText) edit.findViewById(R.id.etPublish)).setText("a freshly written joke");
        edit.findViewById(R.id.tvPublic).performClick();
        waitFor(() -> api("get_recommend_news", "{newsType:'text'}").toString().contains("a freshly written joke"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(edit::isFinishing);
    }
}
