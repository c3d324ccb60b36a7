/*
 * Shows saved search keywords as clickable tags and lets the user clear them. Creating the view
 * builds the tag adapter over flowlayoutList and wires up the listeners. Once the view exists, the
 * presenter loads the history, and showHistoryResult copies each entry's key into that list and
 * redraws. A listener registered on DBHelper under the SearchDBBean class name reloads the history
 * whenever DBHelper calls it, and onDestroy removes it under the same key. Clicking a tag hands
 * its keyword to the host SearchActivity's search method.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.SearchActivity;
import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.zalmelio.connotations.android.main.presenter.SearchFragmentPresenter;
import com.zalmelio.connotations.android.main.view.SearchFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentSearchBinding;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment<FragmentSearchBinding,SearchFragmentView,SearchFragmentPresenter>
        implements SearchFragmentView {

    @Inject
    Context context;
    @Inject
    SearchFragmentPresenter presenter;
    @Inject
    DBHelper dbHelper;
    @Inject
    ClearCacheDialog dialog;


    private TagAdapter<String> tagAdapter;

    /**
     * Backing list of the tag adapter. It is cleared and refilled in place, never replaced, so the
     * adapter always sees the current contents.
     */
    List<String> flowlayoutList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=loadView(R.layout.fragment_search,container, context);
        // The adapter is built before the listeners because the dialog's confirm action calls
        // notifyDataChanged on it.
        initAdapter();
        initListener();
        return view;
    }

    private void initListener(){
        // Confirming clears the shown tags first, then deletes every stored search entry.
        dialog.setOnConformListener(()->{
            flowlayoutList.clear();
            tagAdapter.notifyDataChanged();
            dbHelper.deleteAllSearchDBBean();
        });
        fragmentBlinding.ivDelete.setOnClickListener(v->{
            // The confirm dialog opens only when there is at least one tag to clear.
            if (tagAdapter!=null&&tagAdapter.getCount()>0){
                dialog.show();
            }
        });
        // Keyed by the bean's class name; onDestroy passes the same key to removeListner.
        dbHelper.setListener(SearchDBBean.class.getSimpleName(),()->{
            loadData();
        });
    }

    private void initAdapter(){
        tagAdapter=new TagAdapter<String>(flowlayoutList) {
            @Override
            public View getView(FlowLayout parent, int position, String key) {
                TextView tv=(TextView)LayoutInflater.from(context).inflate(R.layout.flowlayout_tv,fragmentBlinding.flowlayout,false);
                tv.setText(key);
                return tv;
            }
        };
        // The click handler casts the host activity to SearchActivity, so any other host would
        // throw ClassCastException. Returning true reports the click as handled.
        fragmentBlinding.flowlayout.setOnTagClickListener((view, position,layout)->{
            ((SearchActivity)getActivity()).search(flowlayoutList.get(position));
            return  true;
        });
        fragmentBlinding.flowlayout.setAdapter(tagAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData(){
        presenter.loadHistoryList();
    }

    @NonNull
    @Override
    public SearchFragmentPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onStatusClick(int statusId) {

    }

    @Override
    public void showHistoryResult(List<SearchDBBean> history) {
        // A null result leaves the current tags as they are, while an empty list clears them.
        if (history!=null){
            flowlayoutList.clear();
            for (SearchDBBean searchDBBean:history){
                flowlayoutList.add(searchDBBean.getKey());
            }
            tagAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the database listener so later changes no longer call loadData on this
        // destroyed fragment.
        dbHelper.removeListner(SearchDBBean.class.getSimpleName());
        presenter=null;
    }
}
