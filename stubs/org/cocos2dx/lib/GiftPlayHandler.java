// Stands in for the gift-effect engine's handle on one playing gift: cancelling it stops its end report.
package org.cocos2dx.lib;

public class GiftPlayHandler {
    boolean cancelled;

    GiftPlayHandler() {
    }

    public void cancelGiftAnimation() {
        cancelled = true;
    }
}
