/*
 * Shows the live rooms of one category in a RecyclerView and opens a tapped room through the
 * KKOpen SDK. A caller first picks the category with setCurrentCataId, which empties the list
 * whenever the id changes. Pages then arrive through insertRoomList, which replaces the rows, or
 * addRoomList, which appends them. Both methods drop a page whose category id differs from the
 * current one. Binding stores each room model as the tag of its shader image, and the click
 * handler reads the model back from that tag.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.kklive.KKRoomModel;
import com.zalmelio.connotations.kklive.KKUserUtil;
import com.google.gson.Gson;
import com.galmeto.meshow.kkopen.IKKOpenCallback;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenRet;
import com.galmeto.meshow.kkopen.KKOpenRoomInfo;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;

import java.util.ArrayList;
import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.RoomViewHolder> {

    /**
     * addRoomList checks this with ">", so the list can hold more rows than this. With 101 rows,
     * the next page of 20 clears them first and leaves 20. With exactly 100 rows, a page of 20 is
     * appended to give 120.
     */
    private static final int MAX_DATA_COUNT = 100;
    private Context context;
    /**
     * Starting value that no real category is expected to use. Until setCurrentCataId stores a
     * real id, pages for any other id are ignored.
     */
    private int currentCataId = -1000;

    public RoomListAdapter(Context context){
        this.context = context;
    }

    /**
     * Backing rows, shared by binding, the click handler (for the comma-joined id list) and the
     * three list-changing methods.
     */
    List<KKRoomModel> roomList = new ArrayList<>();

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kkroom, null);
        RoomViewHolder roomViewHolder = new RoomViewHolder(view);
        // One listener per holder. The room to open is chosen at click time from the tag set in
        // onBindViewHolder, so a recycled holder opens the room it currently shows.
        roomViewHolder.ivRoomShader.setOnClickListener(v -> onRoomClick(v));
        return roomViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder roomViewHolder, int i) {
        KKRoomModel item = roomList.get(i);
        roomViewHolder.tvNickName.setText(item.getNickname());
        // The room theme drives both the tag text and the ivPk image below, and an empty theme
        // hides both views.
        if(TextUtils.isEmpty(item.getRoomTheme())){
            roomViewHolder.tvActorTag.setVisibility(View.GONE);
        }else{
            roomViewHolder.tvActorTag.setVisibility(View.VISIBLE);
            roomViewHolder.tvActorTag.setText(item.getRoomTheme());
        }
        // A live status of 0 shows the resting label. Any other value shows the online count as a
        // bare number, for example 350 becomes "350".
        if(item.getLiveStatus() == 0){
            roomViewHolder.tvLiveStatus.setText("休息中");
        }else{
            roomViewHolder.tvLiveStatus.setText("" + item.getOnlineCount());
        }
        Glide.with(context).load(Uri.parse(item.getPoster_path_272())).into(roomViewHolder.ivPoster);
        if(TextUtils.isEmpty(item.getRoomTheme())){
            roomViewHolder.ivPk.setVisibility(View.GONE);
        }else{
            roomViewHolder.ivPk.setVisibility(View.VISIBLE);
            Glide.with(context).load(Uri.parse(item.getRoomTheme())).into(roomViewHolder.ivPk);
        }
        // onRoomClick reads this tag back, so it must be set on every bind.
        roomViewHolder.ivRoomShader.setTag(item);
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    /**
     * If reading the user from AppConfiguration throws or returns null, the room is still opened,
     * with a null user info.
     */
    public void onRoomClick(View view){
        KKRoomModel roomModel = (KKRoomModel) view.getTag();
        Log.d("lhp", "" + roomModel.getRoomId());
        KKOpenUserInfo kkOpenUserInfo = null;
        UserBean user = null;
        try {
            user = AppConfiguration.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(user != null) {
            kkOpenUserInfo = KKUserUtil.toKKUser(user);
            Log.d("lhp", "room click, kkuserInfo:" + new Gson().toJson(kkOpenUserInfo));
        }else {
            Log.d("lhp", "kkuserInfo is null");
        }
        // The room id goes to the SDK as a string, with the listed rooms to swipe through. The result callback is ignored.
        KKOpenRoomInfo roomInfo = new KKOpenRoomInfo(roomModel.getRoomId() + "", roomModel.getRoomSource(), roomModel.getScreenType());
        // Joins the ids of every listed room in display order, for example rooms 11, 12 and 13
        // give "11,12,13", with no separator before the first id.
        StringBuilder ids = new StringBuilder();
        for (KKRoomModel room : roomList) ids.append(ids.length() > 0 ? "," : "").append(room.getRoomId());
        roomInfo.mRoomIds = ids.toString();
        KKOpen.getInstance().openRoom(context, kkOpenUserInfo, roomInfo, new IKKOpenCallback() {
            @Override
            public void onResult(int i, KKOpenRet kkOpenRet, Object o) {

            }
        });
    }

    public static class RoomViewHolder extends RecyclerView.ViewHolder{

        public ImageView ivPoster;
        public ImageView ivPlayIcon;
        public ImageView ivPk;
        public TextView tvActorTag;
        public TextView tvNickName;
        public TextView tvLiveStatus;
        public ImageView ivRoomShader;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPoster = itemView.findViewById(R.id.ivPoster);
            ivPlayIcon = itemView.findViewById(R.id.ivPlayIcon);
            ivPk = itemView.findViewById(R.id.ivPk);
            tvActorTag = itemView.findViewById(R.id.tvActorTag);
            tvNickName = itemView.findViewById(R.id.tvNickName);
            tvLiveStatus = itemView.findViewById(R.id.tvLiveStatus);
            ivRoomShader = itemView.findViewById(R.id.ivRoomShader);
        }
    }

    /**
     * Appends a page. A null or empty page, or a page for a category other than the current one,
     * leaves the rows unchanged. Returns this so calls can be chained.
     */
    public RoomListAdapter addRoomList(int categoryId, List<KKRoomModel> currentList){
        Log.d("lhp", "add room list count:" + (currentList == null ? 0 : currentList.size()));
        if(currentList == null || currentList.size()==0){
            return this;
        }
        if(categoryId != currentCataId){
            return this;
        }
        if(roomList.size() > MAX_DATA_COUNT){
            roomList.clear();
        }
        roomList.addAll(currentList);
        notifyDataSetChanged();
        return this;
    }

    public RoomListAdapter insertRoomList(int categoryId, List<KKRoomModel> currentList){
        Log.d("lhp", "insert room list count:" + (currentList == null ? 0 : currentList.size()));
        // An empty first page is ignored rather than clearing the list, so the previous rows stay
        // visible.
        if(currentList==null || currentList.size()==0){
            return this;
        }
        if(categoryId != currentCataId){
            return this;
        }
        // A first page replaces the rows shown.
        roomList.clear();
        roomList.addAll(currentList);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Changing the category clears the rows at once, so pages for the old category that arrive
     * later are rejected by the id check. Passing the same id keeps the rows.
     */
    public RoomListAdapter setCurrentCataId(int currentCategoryId){
        if(currentCategoryId != currentCataId) {
            currentCataId = currentCategoryId;
            roomList.clear();
            notifyDataSetChanged();
        }
        return this;
    }

    public int getCurrentCataId(){
        return currentCataId;
    }
}
