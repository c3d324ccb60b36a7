// Stands in for PlayerBase's OnReceiverEventListener: events that the covers send (back, full screen, ...).
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
