/*
 * Shows live rooms in a two-column grid, grouped by categories listed as tags above it, with
 * pull-to-refresh and load-more paging. Creating the view sets up the grid and the tag click
 * listener, then starts an automatic refresh. Once the view exists, the presenter is asked for
 * categories; their arrival fills the tags and selects the second category. Choosing a category
 * resets the page offset, records the category id in the adapter and requests its first page.
 * Refresh and load-more later read that id back from the adapter, and the view callbacks either
 * replace or append the adapter's rooms.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.adapter.RoomListAdapter;
import com.zalmelio.connotations.android.main.presenter.RoomListFragmentPresenter;
import com.zalmelio.connotations.android.main.view.RoomListFragmentView;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentRoomListBinding;
import com.zalmelio.connotations.kklive.KKCataListModel;
import com.zalmelio.connotations.kklive.KKCataModel;
import com.zalmelio.connotations.kklive.KKRoomListModel;
import com.zalmelio.connotations.kklive.KKUserUtil;
import com.zalmelio.connotations.view.TagGroup;
import com.galmeto.meshow.kkopen.IKKOpenCallback;
import com.galmeto.meshow.kkopen.KKOpen;
import com.galmeto.meshow.kkopen.KKOpenRet;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class RoomListFragment extends BaseFragment<FragmentRoomListBinding,RoomListFragmentView,RoomListFragmentPresenter> implements RoomListFragmentView,
        OnLoadMoreListener,
        OnRefreshListener {

    @Inject
    Context context;

    @Inject
    RoomListFragmentPresenter presenter;

    @Inject
    RoomListAdapter roomListAdapter;

    /**
     * Kept in the same order as kkCataNames, so a tag name's index in kkCataNames is the index of
     * its category here.
     */
    List<KKCataModel> kkCataList=new ArrayList<>();

    /**
     * Offset of the first room in the latest requested page. It moves in steps of pageSize, e.g.
     * 0, 20, 40 with the default size of 20.
     */
    int start=0;
    int pageSize=20;

    List<String> kkCataNames=new ArrayList<>();

    public static RoomListFragment getInstance(){
        return new RoomListFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=loadView(R.layout.fragment_room_list,container,context);
        initRecyclerView();
        initTagView();
        return view;
    }

    private void initTagView(){

        fragmentBlinding.tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tagName) {
                // Maps the clicked tag back to its category. indexOf returns the first match, so
                // with duplicate names the first category wins, and an unknown name (index -1) is
                // ignored.
                int index= kkCataNames.indexOf(tagName);
                if (index>=0) {
                    KKCataModel cata= kkCataList.get(index);
                    changeKkCata(cata);
                }
            }
        });


    }

    private void initRecyclerView(){
        // Two columns per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        fragmentBlinding.recyclerView.setHasFixedSize(true);
        fragmentBlinding.recyclerView.setNestedScrollingEnabled(false);
        fragmentBlinding.recyclerView.setLayoutManager(gridLayoutManager);
        fragmentBlinding.recyclerView.setItemAnimator(new FadeInUpAnimator());
        fragmentBlinding.recyclerView.setAdapter(roomListAdapter);
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(true);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        // autoRefresh leads to onRefresh, so a first page is requested for whatever category id
        // the adapter holds at that moment.
        fragmentBlinding.swipeToLoadLayout.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Categories are requested only after the view exists, because their callback writes into
        // the tag group.
        presenter.loadCata();
    }

    @NonNull
    @Override
    public RoomListFragmentPresenter createPresenter() {
        // Returns the injected presenter instead of building a new one.
        return presenter;
    }


    @Override
    protected void onStatusClick(int statusId) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLoadCataSuccess(KKCataListModel kkCataListModel) {
        // An unsuccessful category response leaves the previous tags and lists untouched.
        if (kkCataListModel.success()){
            kkCataNames.clear();
            // The list is replaced and the names are rebuilt from the model's list in the same
            // order, which keeps the two lists index-aligned.
            kkCataList=kkCataListModel.getCataList();
            for(KKCataModel kkCataModel:kkCataListModel.getCataList()) {
                kkCataNames.add(kkCataModel.getCataName());
            }
            fragmentBlinding.tagGroup.setTags(kkCataNames);
            if (kkCataList.size()>0){
                fragmentBlinding.tagGroup.setCheckableAt(0,false);
            }

            // With two or more categories, the second one (index 1) becomes the initial selection:
            // its first page is requested and its tag checked. With zero or one category, nothing
            // is loaded here.
            if (kkCataList.size()>1){
                KKCataModel cata= kkCataList.get(1);
                changeKkCata(cata);
                fragmentBlinding.tagGroup.setCheckedAt(1);
            }
        }
    }

    private void changeKkCata(KKCataModel cata){
        // Category -3000 opens the followed rooms of the logged-in user instead of a room list
        if (cata.getCataId()==-3000){
            // Any exception from reading the stored user or opening the follows screen sends the
            // user to the login screen instead.
            try {
                KKOpenUserInfo kkOpenUserInfo=KKUserUtil.toKKUser(AppConfiguration.getInstance().getUserBean());
                KKOpen.getInstance().openFollows(getActivity(), kkOpenUserInfo, new IKKOpenCallback() {
                    @Override
                    public void onResult(int i, KKOpenRet kkOpenRet, Object o) {
                        // The result of opening the follows screen is only logged.
                        Log.d("RoomListFragment","openFollows: "+kkOpenRet.toString());
                    }
                });
            }
            catch (Exception e){
                LoginActivity.startIntent(getActivity());
            }

        }
        else {
            // A new category always starts at offset 0, and the adapter keeps its id for later
            // refresh and load-more calls.
            start=0;
            roomListAdapter.setCurrentCataId(cata.getCataId());
            // Passing false marks this as a replacing load, so the success callback inserts rather
            // than appends.
            presenter.loadRoomList(cata.getCataId(),start,pageSize,false);
        }
    }

    @Override
    public boolean isUseEvent() {
        return false;
    }

    @Override
    public void onLoadCataError(Throwable e) {
        Log.e(RoomListFragment.class.getName(),e.getMessage(),e);
    }

    @Override
    public void onLoadRoomListSuccess(int cataId,KKRoomListModel kkRoomListModel,boolean isLoadMore) {
        if (fragmentBlinding.tagGroup.getCheckedTag()==null) {
            fragmentBlinding.tagGroup.setCheckedAt(0);
        }
        // The isLoadMore flag sent with the request picks the adapter call: false replaces via
        // insertRoomList, true appends via addRoomList. Both calls get the category id the page
        // was requested for, and an unsuccessful model changes nothing.
        if (kkRoomListModel.success()){
            if (isLoadMore) {
                roomListAdapter.addRoomList(cataId,kkRoomListModel.getRoomList());
            }
            else{
                roomListAdapter.insertRoomList(cataId,kkRoomListModel.getRoomList());
            }
        }
    }
    @Override
    public void onLoadRoomListError(Throwable e) {
        Log.e(RoomListFragment.class.getName(),e.getMessage(),e);
        // A failed load-more gives back its page, so the next load-more asks for it again.
        if (start>=pageSize) {
            start-=pageSize;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int cataId=roomListAdapter.getCurrentCataId();
        // The offset advances before the request, e.g. from 0 to 20 for the second page.
        // onLoadRoomListError undoes this step if the request fails.
        start+=pageSize;
        presenter.loadRoomList(cataId,start,pageSize,true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        int cataId=roomListAdapter.getCurrentCataId();
        // A refresh starts again from the first page.
        start=0;
        presenter.loadRoomList(cataId,start,pageSize,false);
    }

    @Override
    public void hideLoadingDialog() {
        // Both animations are finished because this callback does not say which kind of load
        // ended.
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
    }
}
