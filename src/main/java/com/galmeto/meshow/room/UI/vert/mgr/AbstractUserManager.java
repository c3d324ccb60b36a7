/*
 * Keeps the current user id in step with room switches and checks ids with
 * AppConstants.TypeCheck.isTypeThree. Subclasses that override onRoomSwitched must call super, as
 * @CallSuper requires.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.support.annotation.CallSuper;

import com.galmeto.kkcommon.AppConstants;

public abstract class AbstractUserManager extends BaseRoomController implements MicEvents.RoomChangeListener {

    protected long userId;

    protected boolean isCurrentUserValid() {
        return isValidUserId(userId);
    }

    protected boolean isValidUserId(long userId) {
        return AppConstants.TypeCheck.isTypeThree(userId);
    }

    @Override
    @CallSuper
    public void onRoomSwitched(long newUserId) {
        userId = newUserId;
    }
}
