package com.galmeto.meshow.room.poplayout;

import android.content.Context;

import com.galmeto.kkcommon.room.gift.GiftSelectionManager;
import com.galmeto.kkcommon.struct.UserInfo;

/**
 * A gift panel whose gifts go to the room's current actor when no receiver has been chosen.
 */
public class ActorGiftPop extends GiftPop {

    private long actorId;

    public ActorGiftPop(Context context, int mode) {
        super(context, mode);
    }

    public void setActorId(long actorId) {
        this.actorId = actorId;
    }

    public long getActorId() {
        return actorId;
    }

    @Override
    protected void onSendClick() {
        UserInfo info = GiftSelectionManager.getInstance().info;
        if (info != null && info.getUserId() <= 0 && actorId > 0) {
            info.setUserId(actorId);
        }
        super.onSendClick();
    }
}
