/*
 * Search screen. The keyword box starts or repeats a search, and the first search stacks a
 * SearchResultFragment over the SearchFragment shown at start. Back unwinds these layers one at a
 * time.
 */
package com.zalmelio.connotations.android.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.zalmelio.connotations.wiget.XEditText;

public class SearchActivity extends AppCompatActivity {

    private XEditText editText;
    private SearchResultFragment searchResultFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initListener();
        // After a recreation the fragment manager restores SearchFragment itself, so it is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new SearchFragment()).commitAllowingStateLoss();
        }
    }

    private void initListener() {
        editText = (XEditText) findViewById(R.id.edit_text);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query shows a toast and still returns true, consuming the search action
                // so the editor does no default handling.
                if (TextUtils.isEmpty(v.getText().toString())) {
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
                    return true;
                }
                initSearchFragment(v.getText().toString());
                return true;
            }
            return false;
        });
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        // Tapping the clear icon behaves like back, closing the results or the screen.
        editText.setOnClearDrawableListener(this::onBackPressed);
    }

    public void search(String words) {
        editText.setText(words);
        initSearchFragment(words);
    }

    private void initSearchFragment(String text) {
        // The first search adds the result fragment on the back stack; later searches reuse it and
        // pass only the new text.
        if (searchResultFragment == null) {
            searchResultFragment = SearchResultFragment.getInstance(text);
            getSupportFragmentManager().beginTransaction().add(R.id.search_container, searchResultFragment).addToBackStack(null).commitAllowingStateLoss();
        } else {
            searchResultFragment.search(text);
        }
    }

    @Override
    public void onBackPressed() {
        if (searchResultFragment != null && searchResultFragment.isShowBigImage()) {
            searchResultFragment.closeBigImage();
            return;
        }
        // Popping the back stack, removing the result fragment explicitly and clearing the field
        // lets the next search build a new result fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            if (searchResultFragment != null) getSupportFragmentManager().beginTransaction().remove(searchResultFragment).commitAllowingStateLoss();
            searchResultFragment = null;
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player reached through AssistPlayer.get() when this screen is destroyed.
        AssistPlayer.get().stop();
    }
}
