/*
 * Actor-change loading manager that reports type 2 and passes page scroll events to the inherited
 * handling unchanged.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

public class ActorChangeLoadingSubManager extends ActorChangeLoadingManager {

    public ActorChangeLoadingSubManager(Context context, View contentView) {
        super(context, contentView);
    }

    @Override
    public void onPageScroll(int previous, int next) {
        super.onPageScroll(previous, next);
    }

    @Override
    public int getType() {
        return 2;
    }
}
