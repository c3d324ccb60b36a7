/*
 * Keeps one shared list of RankItem entries for a room and answers which entries sit before and
 * after a given user, wrapping around at both ends. initWithRoom stores a starting list and asks a
 * RoomDataSource to load one; the source's two list callbacks each replace the list and re-notify
 * the SwitchListener. The instance also receives every ResponseDispatcher response and reloads on
 * one error code, no more than once per five minutes.
 */
package com.galmeto.meshow.room.data;

import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.parser.CommonResult;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.ResponseDispatcher;
import com.galmeto.kkcommon.struct.RankItem;
import com.galmeto.kkcommon.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RoomDataCollection implements ResponseCallback<BaseResponse>,RoomDataSource.DataListener{

    /**
     * Created lazily by getInstance and cleared by release, which also unregisters its dispatcher
     * callback.
     */
    static RoomDataCollection instance = null;

    static String TAG = "b";

    private String roomId;
    private RoomDataSource dataSource;
    private RankItem currentItem;

    /**
     * Handle returned by ResponseDispatcher.addCallback; release needs it to unregister this
     * instance.
     */
    private final String listenerId;

    /**
     * Epoch millis of the latest refreshData call, used by onResponse to throttle reloads.
     */
    long lastRefreshTime = 0;

    /**
     * Holds the list last handed in by reference, so inserting the current item also changes the
     * caller's list.
     */
    List<RankItem> items = new ArrayList<>();

    SwitchListener listener;

    private RoomDataCollection(){
        this.listenerId = ResponseDispatcher.getInstance().addCallback(this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) throws Exception {
        // Reloads only for a CommonResult with code -65502 when more than 300,000 ms (5 × 60 ×
        // 1000) have passed; a matching error 4 minutes after a refresh is ignored.
        if(baseResponse instanceof CommonResult && baseResponse.getErrorCode() == -65502 && System.currentTimeMillis() - lastRefreshTime > 5 * 60 * 1000){
            Logger.info("hsw","RoomDataCollection refresh data");
            if(dataSource != null){
                refreshData();
            }
        }
    }

    public void setCurrentItem(RankItem item){
        currentItem = item;
        // The item goes to the front only when absent, and only then is the listener told; setting
        // an item already in the list stays silent.
        if(!items.contains(currentItem)){
            items.add(0,currentItem);
            if(listener != null){
                listener.onItemChanged(getPrevItem(currentItem.userId),getNextItem(currentItem.userId));
            }
        }
    }

    public static RoomDataCollection getInstance(){
        if(instance == null){
            instance = new Factory().create();
        }
        return instance;
    }

    public static void release(){
        if(instance != null){
            ResponseDispatcher.getInstance().removeTaggedCallback(instance.listenerId);
        }
        // The reference is cleared even if there was no instance, so the next getInstance builds a
        // new one with a new dispatcher callback.
        instance = null;
    }

    public void initWithRoom(List<RankItem> list,String roomId){
        if(list != null) {
            // A null list keeps the existing items.
            this.items = list;
        }

        this.roomId = roomId;

        // Each call replaces any earlier data source, then refreshData starts loading through the
        // new one.
        dataSource = RoomDataSource.newInstance(roomId);

        refreshData();
    }


    @Override
    public void onGotListFirst(ArrayList<RankItem> arrayList) {
        Logger.info("hsw","RoomDataCollection refresh data onGotListFirst " + arrayList.size());
        // Replaces the whole list, dropping items inserted earlier; notifyCurrent then puts the
        // current item back at the front if the new list lacks it.
        items = arrayList;

        notifyCurrent();
    }

    /**
     * Does nothing until both a listener and a current item exist.
     */
    protected void notifyCurrent(){
        if(listener != null && currentItem != null) {
            if (!items.contains(currentItem)) {
                items.add(0, currentItem);
            }
            if(listener != null) {
                listener.onItemChanged(getPrevItem(currentItem.userId),getNextItem(currentItem.userId));
            }
        }
    }

    @Override
    public void onGotListSecond(ArrayList<RankItem> arrayList) {
        Logger.info("hsw","RoomDataCollection refresh data onGotListSecond " + arrayList.size());
        items = arrayList;

        notifyCurrent();
    }

    protected void refreshData(){

        // The timestamp is taken before the null check, so the throttle window restarts even with
        // no source to load from.
        lastRefreshTime = System.currentTimeMillis();

        if(dataSource != null){
            dataSource.loadList(this);
        }
    }

    public synchronized RankItem getPrevItem(long userId){
        int count = items.size();
        // With zero or one item there is no distinct neighbour, so null is returned.
        if(count > 1){
            RankItem rankItem = new RankItem();
            rankItem.userId = userId;
            // The probe carries only userId, so indexOf matches only if RankItem equality treats
            // it as equal to a stored entry; with no match, -1 becomes -2 and the last item is
            // returned.
            int index = items.indexOf(rankItem);
            index = index - 1;
            // With three items and the user at index 0, -1 wraps to 2.
            if(index < 0){
                index = count - 1;
            }

            return getItemAt(index);
        }

        return null;
    }

    public synchronized RankItem getNextItem(long userId){
        int count = items.size();
        if(count > 1){
            RankItem rankItem = new RankItem();
            rankItem.userId = userId;
            int index = items.indexOf(rankItem);
            index = index + 1;
            // With three items and the user at index 2, 3 wraps to 0; a missing user gives -1 + 1
            // = 0, the first item.
            if(index >= count){
                index = 0;
            }

            return getItemAt(index);
        }

        return null;
    }

    private synchronized RankItem getItemAt(int index){
        RankItem item = null;
        // Out-of-range indexes yield null instead of throwing.
        if(index >= 0 && index < items.size()){
            item = items.get(index);
        }

        return item;
    }

    public void setListener(SwitchListener listener){
        this.listener = listener;
    }

    public void clearListener(){
        listener = null;
    }

    /**
     * Either argument may be null when the list holds one item or fewer.
     */
    public interface SwitchListener{
        void onItemChanged(RankItem prev,RankItem next);
    }

    static class Factory{

        public RoomDataCollection create(){
            return new RoomDataCollection();
        }
    }
}
