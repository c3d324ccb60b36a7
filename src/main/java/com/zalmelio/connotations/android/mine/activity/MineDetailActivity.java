/*
 * Hosts a MineDetailFragment in R.id.container, showing either the signed-in user or another user
 * picked by id, as chosen by the extras each startIntent overload sets. When the activity is
 * recreated it keeps the fragment the FragmentManager restored rather than adding another. Each
 * resume applies either the saved night-mode brightness or the system brightness, and Back first
 * closes the fragment's enlarged image if one is open.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.SystemBrightManager;

public class MineDetailActivity extends AppCompatActivity{

    public static final String EXTRA_IS_COMMENT = "isClickComment";
    public static final String EXTRA_CURRENT_USER = "isCurrentUser";
    public static final String EXTRA_QUERY_USER = "getUserInfo";

    private boolean isCurrentUser;
    private boolean isClickNews;
    private String queryUserId;
    MineDetailFragment instance;

    /**
     * Sets only the user id, so EXTRA_CURRENT_USER defaults to false and onCreate builds the
     * fragment for that id.
     */
    public static void startIntent(Context context,String id){
        Intent intent = new Intent(context, MineDetailActivity.class);
        intent.putExtra(EXTRA_QUERY_USER, id);
        context.startActivity(intent);
    }

    /**
     * Sets no user id; with isCurrenUser true, onCreate builds the fragment for the signed-in user
     * and passes isClickNews along.
     */
    public static void startIntent(Context context,boolean isCurrenUser,boolean isClickNews){
        Intent intent = new Intent(context, MineDetailActivity.class);
        intent.putExtra(EXTRA_CURRENT_USER, isCurrenUser);
        intent.putExtra(EXTRA_IS_COMMENT, isClickNews);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_detail);
        initArgument();
        // After a configuration change the FragmentManager has already restored the fragment, so
        // it is reused; adding a new one would stack a second copy in the container.
        instance = (MineDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (instance != null) {
            return;
        }
        if(isCurrentUser) {
            instance = MineDetailFragment.getInstance(true, isClickNews);
        }else{
            instance = MineDetailFragment.getInstance(queryUserId);
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container,instance)
                .commitAllowingStateLoss();
    }

    private void initArgument() {
        isCurrentUser = getIntent().getBooleanExtra(EXTRA_CURRENT_USER,false);
        isClickNews = getIntent().getBooleanExtra(EXTRA_IS_COMMENT,false);
        queryUserId = getIntent().getStringExtra(EXTRA_QUERY_USER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen picks up the latest setting:
        // night mode applies the brightness stored under "night_model_value" (default 0),
        // otherwise the system brightness is restored.
        boolean night_model_model = (boolean) SharePreferenceUtils.get("night_model", false);
        if (night_model_model){
            SystemBrightManager.changeAppBrightness(this, (int)SharePreferenceUtils.get("night_model_value",0));
        }else{
            SystemBrightManager.changeAppBrightness(this, SystemBrightManager.getSystemBrightness(this));
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment is always set by now, since onCreate either finds it or creates it; an open
        // enlarged image is closed instead of leaving the screen.
        if (instance.isShowingBigImage()){
            instance.closeBigImageFragment();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
