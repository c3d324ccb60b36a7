// Error codes: a known code shows its own message, an unknown one the generic message that asks for the code to be shown.
package com.galmeto.kkcommon.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galmeto.kkcommon.ActivityStack;
import com.galmeto.meshow.R;
import com.zalmelio.connotations.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class ErrorCodesTest {

    @Test
    public void knownCodesHaveTheirMessageAndOthersTheGenericOne() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityStack.init(app);
        String token = ErrorCodes.getMessage(30001005);
        assertEquals(app.getString(R.string.kk_error_http_invalid_token), token);
        assertFalse(ErrorCodes.matches(30001005, token));
        String unknown = ErrorCodes.getMessage(424242);
        assertEquals(app.getString(R.string.kk_error_unknow), unknown);
        assertTrue(ErrorCodes.matches(424242, unknown));
    }
}
