package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.view.RoomInfoView;
import com.galmeto.meshow.room.struct.ProgramInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The program room's info card: the room's card, plus the program list (the running order, one act
 * item a program) and which program of it is on now (the one whose actor holds the room).
 */
public class ProgRoomInfoManager extends AbstractViewManager<RoomInfoView> {

    private final List<ProgramInfo> programs = new ArrayList<>();
    private long modifyTime;
    private int current = -1;
    private final ViewGroup actList;

    public ProgRoomInfoManager(View cardRoot, ChatPanelManager.InfoViewListener listener, Context context) {
        super(cardRoot, listener, context);
        actList = (ViewGroup) cardRoot.findViewById(R.id.program_list);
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
        synchronized (programs) {
            programs.clear();
            if (list != null) {
                programs.addAll(list);
            }
            refreshProgress();
        }
        runOnMainThread(this::showRunningOrder);
        // The card shows the program that comes next in the running order.
        if (current + 1 < programs.size()) {
            final String next = programs.get(current + 1).getTitle();
            runOnMainThread(() -> view.showNextActor(next));
        }
    }

    /** The running order: each program's place (the one on now marked) and title. */
    private void showRunningOrder() {
        synchronized (programs) {
            actList.removeAllViews();
            for (int i = 0; i < programs.size(); i++) {
                TextView act = (TextView) LayoutInflater.from(context).inflate(R.layout.kk_meshow_prog_room_act_item, actList, false);
                act.setText((i == current ? "\u25B6 " : (i + 1) + ". ") + programs.get(i).getTitle());
                actList.addView(act);
            }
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
