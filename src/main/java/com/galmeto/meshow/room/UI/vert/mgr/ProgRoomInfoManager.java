package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.meshow.room.UI.vert.mgr.view.RoomInfoView;
import com.galmeto.meshow.room.struct.ProgramInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The program room's info card: the room's card, plus the program list and which program of it
 * is on now (the one whose actor holds the room).
 */
public class ProgRoomInfoManager extends AbstractViewManager<RoomInfoView> {

    private final List<ProgramInfo> programs = new ArrayList<>();
    private long modifyTime;
    private int current = -1;

    public ProgRoomInfoManager(View cardRoot, ChatPanelManager.InfoViewListener listener, Context context) {
        super(cardRoot, listener, context);
    }

    @Override
    protected RoomInfoView createView() {
        return new RoomInfoView();
    }

    /** A list older than the one held is ignored. */
    public void setProgMsgList(List<ProgramInfo> list, long modifyTime) {
        if (modifyTime < this.modifyTime) {
            return;
        }
        this.modifyTime = modifyTime;
        programs.clear();
        if (list != null) {
            programs.addAll(list);
        }
        refreshProgress();
        // The card shows the program that comes next in the running order.
        if (current + 1 < programs.size()) {
            final String next = programs.get(current + 1).getTitle();
            runOnMainThread(() -> view.showNextActor(next));
        }
    }

    /** Back to no program on. */
    public void resetProgress() {
        current = -1;
    }

    /** Finds the program whose actor holds the room now. */
    public void refreshProgress() {
        current = -1;
        if (roomInfo == null) {
            return;
        }
        for (int i = 0; i < programs.size(); i++) {
            if (programs.get(i).getActorId() == roomInfo.getRoomId()) {
                current = i;
                break;
            }
        }
    }

    public ProgramInfo getCurrentProgram() {
        return current >= 0 ? programs.get(current) : null;
    }
}
