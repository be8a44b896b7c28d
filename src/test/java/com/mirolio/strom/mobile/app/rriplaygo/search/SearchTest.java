/*
 * Tests search from two entry points: bottom navigation item 4, which opens a curation page, and
 * toolbar menu item 1, which opens SearchHistoryFragment. type() writes into etSearch of the
 * current page and settles; search() also clicks the search button and waits until the expected
 * text appears anywhere on the page. histories() reads the keywords RealmSearchHistory keeps on
 * the device, so assertions check both the visible history list and what was stored. page must be
 * set from the current fragment before type() or search() is used.
 */
package com.mirolio.strom.mobile.app.rriplaygo.search;

import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirolio.strom.mobile.app.rriplaygo.*;
import com.mirolio.strom.mobile.app.rriplaygo.Realm.RealmSearchHistory;
import com.mirolio.strom.mobile.app.rriplaygo.search.allcategory.SearchAllResultFragment;
import com.mirolio.strom.mobile.app.rriplaygo.search.fragment.SearchHistoryFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer server;
    private MainActivity activity;
    /**
     * Set by each test from the current fragment's view; both helpers dereference it.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        activity = launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(String text) {
        EditText field = page.findViewById(R.id.etSearch);
        // Focus is requested before the text is set; an empty text with focus is how the tests
        // bring up the history list.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    private void search(String keyword, String shown) {
        type(keyword);
        page.findViewById(R.id.btnSearch).performClick();
        waitUntil(() -> texts(page).contains(shown));
    }

    /**
     * Collects each stored keyword in the order getHistories passes them; the assertions expect
     * the most recent first.
     */
    private static List<String> histories() {
        List<String> keywords = new ArrayList<>();
        RealmSearchHistory.init().getHistories(list -> list.forEach(h -> keywords.add(h.getHistory())));
        return keywords;
    }

    @Test
    public void searchPageShowsResultsKeepsHistoryAndReturnsToCuration() {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(4);
        waitUntil(() -> texts(activity.findViewById(R.id.main_frame)).contains("Trending Radios"));
        page = activity.getCurrentFragment().getView();
        // An empty keyword keeps the curation page and sends no /search request.
        search("", "Trending Radios");
        assertFalse(server.requests.toString().contains("GET /search"));

        search("PAGI", "Kabar Pagi #1");
        assertTrue(texts(page).containsAll(List.of("Playlists", "Kabar Pagi", "Musics", "Pagi Cerah")));
        assertFalse(texts(page).contains("Trending Radios"));
        page.findViewById(R.id.btnSearch).performClick(); // now the close button
        waitUntil(() -> texts(page).contains("Trending Radios"));

        // PAGI is searched twice and ombak once, yet history holds two entries, PAGI first because
        // it was searched last.
        search("ombak", "Ombak");
        search("PAGI", "Pagi Cerah");
        activity.onBackPressed();
        waitUntil(() -> texts(page).contains("Trending Radios"));
        type("");
        RecyclerView history = page.findViewById(R.id.rvHistory);
        assertEquals(List.of("PAGI", "ombak"), texts(history));
        // Tapping the second entry reruns ombak and moves it to the front, giving ombak then PAGI.
        history.getChildAt(1).performClick();
        waitUntil(() -> texts(page).contains("Ombak"));
        assertEquals(List.of("ombak", "PAGI"), histories());

        type("");
        // Deleting row 0 twice clears both entries; settle after each click lets the adapter
        // update before getChildAt(0) is read again.
        for (int i = 0; i < 2; i++) {
            history.getChildAt(0).findViewById(R.id.btnDelete).performClick();
            settle();
        }
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(histories().isEmpty()); // read again from the device
    }

    @Test
    public void toolbarSearchShowsResultsOrEmptyStateAndMoreListsTheCategory() {
        shadowOf(activity).clickMenuItem(1);
        waitUntil(() -> activity.getCurrentFragment() instanceof SearchHistoryFragment);
        page = activity.getCurrentFragment().getView();
        // An unknown keyword shows the empty state with the keyword in quotes.
        search("zzz", "No result for \"zzz\"");
        search("raka", "Raka Band");
        // More opens the full result list for the category, which must contain the same artist.
        page.findViewById(R.id.btnMore).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof SearchAllResultFragment
                && texts(activity.getCurrentFragment().getView()).contains("Raka Band"));
        activity.onBackPressed();
        // Waiting for the resumed state as well as the class makes sure the view checked below
        // belongs to the page shown after Back.
        waitUntil(() -> activity.getCurrentFragment() instanceof SearchHistoryFragment && activity.getCurrentFragment().isResumed());
        assertFalse(activity.getCurrentFragment().getView().findViewById(R.id.rvHistory).isShown());
        // Both keywords are kept, newest first.
        assertEquals(List.of("raka", "zzz"), histories());
    }
}
