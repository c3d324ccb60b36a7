// Stands in for PlayerBase's OnTimerUpdateListener: a cover that wants the play position every second.
package com.kk.taurus.playerbase.player;

public interface OnTimerUpdateListener {
    void onTimerUpdate(int curr, int duration, int bufferPercentage);
}
