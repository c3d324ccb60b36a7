package com.galmeto.meshow.room.data;

import com.galmeto.kkcommon.parser.RoomListParser;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.meshow.room.sns.request.StringKeyRequest;

import java.util.ArrayList;

/**
 * Loads the rooms a room screen can swipe through (the rooms of the given user ids) and hands them
 * to a DataListener: the first load to onGotListFirst, later ones to onGotListSecond.
 * ME is the owner of the list the room was entered from, position its row there.
 */
public class RoomDataSource implements ResponseCallback<RoomListParser> {

    public interface DataListener {
        void onGotListFirst(ArrayList<RankItem> list);

        void onGotListSecond(ArrayList<RankItem> list);
    }

    public static final RankItem ME = new RankItem();
    public static int position;

    private final String ids;
    private DataListener listener;
    private boolean loaded;

    private RoomDataSource(String ids) {
        this.ids = ids;
    }

    public static RoomDataSource newInstance(String ids) {
        return new RoomDataSource(ids);
    }

    public void loadList(DataListener listener) {
        this.listener = listener;
        TaskManager.getInstance().submitTask(new StringKeyRequest(ids, this));
    }

    @Override
    public void onResponse(RoomListParser parser) throws Exception {
        if (listener == null || !parser.isSuccess() || parser.getRooms() == null) {
            return;
        }
        if (loaded) {
            listener.onGotListSecond(parser.getRooms());
        } else {
            loaded = true;
            listener.onGotListFirst(parser.getRooms());
        }
    }
}
