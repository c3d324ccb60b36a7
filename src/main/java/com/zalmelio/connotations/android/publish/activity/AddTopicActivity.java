/*
 * Hosts a TopicFragment in a container and hands a chosen topic name back to the activity that
 * started it. startIntent launches it with REQUEST_ADD_TOPIC. The fragment is added on first
 * creation and looked up again after recreation. setResultData puts the name under the "topicName"
 * extra, sets the result and finishes.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;

public class AddTopicActivity extends AppCompatActivity {
    public static final int REQUEST_ADD_TOPIC = 111;
    private TopicFragment topicFragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AddTopicActivity.class);

        // Only an Activity can receive a result, so any other context starts nothing.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_ADD_TOPIC);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        initArgument();
        // After recreation the fragment manager has already restored the fragment, so it is found
        // by container id rather than added a second time.
        if (savedInstanceState == null) {
            topicFragment = TopicFragment.getInstance(true);
            getSupportFragmentManager().beginTransaction().add(R.id.container, topicFragment)
                    .commitAllowingStateLoss();
        } else {
            topicFragment = (TopicFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
    }

    public void setResultData(String topicName){
        Intent intent = new Intent();
        intent.putExtra("topicName", topicName);
        // PublishEditActivity's onActivityResult checks only the request code and that data is
        // non-null, never this result code.
        setResult(0, intent);
        finish();
    }

    private void initArgument() {

    }
}
