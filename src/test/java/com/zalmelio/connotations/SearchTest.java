// Search: a keyword typed in the search box lists the matching posts, and the user tab the matching users.
package com.zalmelio.connotations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalmelio.connotations.android.main.activity.SearchActivity;

import org.junit.Test;

public class SearchTest extends AppTest {

    @Test
    public void keywordFindsPostsAndUsers() throws Exception {
        String author = user("pandafan");
        post(author, "text", "a panda sneezes");
        post(author, "text", "nothing to see");
        SearchActivity search = start(SearchActivity.class, new Intent());
        EditText box = search.findViewById(R.id.edit_text);
        box.setText("panda");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("a panda sneezes"));
        assertFalse(text(search.findViewById(R.id.search_container)).contains("nothing to see"));
        search.findViewById(R.id.tv_user).performClick();
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("pandafan"));
    }

    @Test
    public void resultsOfAPastSearchHideTheHistory() throws Exception {
        post(user("owlfan"), "text", "an owl hoots");
        launch().findViewById(R.id.search).performClick();
        SearchActivity search = next();
        ((EditText) search.findViewById(R.id.edit_text)).setText("owl");
        ((EditText) search.findViewById(R.id.edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("an owl hoots"));
        search.onBackPressed();
        waitFor(() -> find(search.findViewById(R.id.fragment_container), "owl") != null);
        find(search.findViewById(R.id.fragment_container), "owl").performClick();
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("an owl hoots"));
        assertTrue(opaque(search.findViewById(R.id.search_container)));
    }
}
