// Search: a keyword typed in the search box lists the matching posts, and the user tab the matching users.
package com.zalmelio.connotations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalmelio.connotations.android.main.activity.SearchActivity;

import org.junit.Test;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

    @Test
    public void keywordFindsPostsAndUsers() throws Exception {
        String author = user("pandafan");
        post(author, "text", "a panda sneezes");
        post(author, "text", "nothing to see");
        SearchActivity search = start(SearchActivity.class, new Intent());
        EditText box = search.findViewById(R.id.edit_text);
        box.setText("panda");
        // The search is started through the keyboard's search action on the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("a panda sneezes"));
        // The post without the keyword must be absent, so the list is filtered and is not the
        // whole feed.
        assertFalse(text(search.findViewById(R.id.search_container)).contains("nothing to see"));
        search.findViewById(R.id.tv_user).performClick();
        // The user tab must show the author, whose name "pandafan" contains the keyword.
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("pandafan"));
    }

    @Test
    public void resultsOfAPastSearchHideTheHistory() throws Exception {
        post(user("owlfan"), "text", "an owl hoots");
        // Here SearchActivity is reached through the main screen's search button, unlike the first
        // test, which starts it directly.
        launch().findViewById(R.id.search).performClick();
        SearchActivity search = next();
        ((EditText) search.findViewById(R.id.edit_text)).setText("owl");
        ((EditText) search.findViewById(R.id.edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("an owl hoots"));
        // Back from the results returns to the search page. fragment_container then shows past
        // keywords, where "owl" is awaited.
        search.onBackPressed();
        waitFor(() -> find(search.findViewById(R.id.fragment_container), "owl") != null);
        // Tapping the past keyword searches again.
        find(search.findViewById(R.id.fragment_container), "owl").performClick();
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("an owl hoots"));
        // The results container must be opaque, so the history beneath it does not show through.
        assertTrue(opaque(search.findViewById(R.id.search_container)));
    }

    @Test
    public void backAfterTurningThePhoneOnResultsGoesBackToTheSearchPage() throws Exception {
        post(user("foxfan"), "text", "a fox jumps");
        launch().findViewById(R.id.search).performClick();
        SearchActivity search = next();
        ((EditText) search.findViewById(R.id.edit_text)).setText("fox");
        ((EditText) search.findViewById(R.id.edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search.findViewById(R.id.search_container)).contains("a fox jumps"));
        // turning the phone builds the screen again from its saved state
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(search, state);
        SearchActivity turned = Robolectric.buildActivity(SearchActivity.class, search.getIntent()).setup(state).get();
        // Back is pressed on the rebuilt instance, not on search.
        turned.onBackPressed();
        waitFor(() -> true);
        assertFalse(turned.isFinishing());
        // The activity did not close and the fox post is gone from the results container. Back
        // therefore returned to the search page after the rebuild.
        assertFalse(text(turned.findViewById(R.id.search_container)).contains("a fox jumps"));
    }
}
