/*
 * Callback for receiving android Message objects; FramedVideoActivity implements it.
 */
package com.zalmelio.connotations.android.publish.videoedit;

import android.os.Message;

public interface MessageHandler {
    void handleMessage(Message msg);
}
