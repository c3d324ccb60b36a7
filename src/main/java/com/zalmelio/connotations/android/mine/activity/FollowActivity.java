/*
 * Opens a single screen whose only content is FollowFragment. It passes that fragment the user id
 * carried in the launching Intent. startIntent writes the id under the key "userId", and onCreate
 * reads the same key back. onResume reapplies the saved night-mode brightness each time the screen
 * returns to the front.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;
import com.zalmelio.connotations.utils.SharePreferenceUtils;
import com.zalmelio.connotations.utils.SystemBrightManager;

/**
 * 关注的话题和用户: hosts FollowFragment for one user ("" for me).
 */
public class FollowActivity extends AppCompatActivity {

    public static void startIntent(Context context) {
        // An empty id, rather than null, is what the fragment receives for this overload.
        startIntent(context, "");
    }

    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, FollowActivity.class);
        // This key must match the one read back in onCreate.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment transaction below target this programmatically created
        // container.
        container.setId(R.id.container);
        setContentView(container);
        String userId = getIntent().getStringExtra("userId");
        // On recreation, the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra becomes "", so FollowFragment never receives null.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, FollowFragment.getInstance(userId == null ? "" : userId))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When night mode is on, the stored brightness (default 0) is applied; otherwise the
        // system brightness is restored. The casts assume the stored values are a Boolean and an
        // Integer.
        if ((Boolean) SharePreferenceUtils.get("night_model", false)) {
            SystemBrightManager.changeAppBrightness(this, (Integer) SharePreferenceUtils.get("night_model_value", 0));
        } else {
            SystemBrightManager.changeAppBrightness(this, SystemBrightManager.getSystemBrightness(this));
        }
    }
}
