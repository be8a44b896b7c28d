/*
 * Covers the playlist page, its favourite and owner controls, and creating and editing a playlist
 * from the library, all against the stub server. screen polls until the current fragment has the
 * given type and its view shows a text, then returns that view. page opens a playlist by id and
 * waits through screen. tap clicks the first view showing a text, or its nearest ancestor with a
 * click listener. Each test launches the activity itself, so tests that sign in do so before
 * launching.
 */
package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.texts;
import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryItemFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.ApiServer;
import stubserver.CoreRoutes;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    private ApiServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The current screen's view, once it is of the type and shows the text. */
    private View screen(Class<?> type, String text) {
        // All three conditions are checked again on each poll, because the fragment and its view
        // change while a screen loads.
        waitUntil(() -> type.isInstance(activity.getCurrentFragment()) && activity.getCurrentFragment().getView() != null
                && texts(activity.getCurrentFragment().getView()).contains(text));
        return activity.getCurrentFragment().getView();
    }

    private View page(String playlistId, String text) {
        activity.startFragment(PlaylistFragment.newInstance(playlistId));
        return screen(PlaylistFragment.class, text);
    }

    /** Taps the view showing the text, or its nearest ancestor that takes taps. */
    private void tap(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getCurrentFragment().getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // At least one view must show the text, and the climb expects some ancestor to take taps.
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void pageShowsPlaylistOrSeriesAndPlaysItsTracks() {
        activity = TestSupport.launch();
        View page = page("p1", "Ombak");
        assertTrue(texts(page).containsAll(List.of("Morning Mix", "alice", "Songs to wake up to", "Pagi Cerah")));
        // Each track gets 500 ms of media, so the queue moves on quickly.
        for (String id : new String[]{"m1", "m2", "m4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "streams/" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        // Shuffled: over some taps, each track comes first.
        Set<String> firsts = new HashSet<>();
        // Each tap shuffles and starts playing. Up to 30 taps are allowed for all three tracks to
        // come first at least once, and the loop stops as soon as they have.
        for (int i = 0; i < 30 && firsts.size() < 3; i++) {
            page.findViewById(R.id.btnShufflePlay).performClick();
            firsts.add(activity.getPlayingId());
        }
        assertEquals(Set.of("m1", "m2", "m4"), firsts);
        // The list is queued: the next track follows.
        String first = activity.getPlayingId();
        // The first track lasts 500 ms, so this wait sees the queue start the next one.
        waitUntil(() -> !first.equals(activity.getPlayingId()));

        // A radio's series: the radio is the byline and Play All plays.
        page("p3", "City Radio").findViewById(R.id.btnPlayAll).performClick();
        // m7 is playing straight after the tap, with no wait.
        assertEquals("m7", activity.getPlayingId());
    }

    @Test
    public void favouriteTogglesAndOnlyTheOwnerEditsOrDeletes() {
        TestSupport.signIn(server, "u1");
        activity = TestSupport.launch();
        View page = page("p2", "Road Trip");
        // u1 does not own p2, so delete is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.btnDelete).getVisibility());
        TestSupport.settle();
        // Each toggle is confirmed in the server's store, not only on screen.
        page.findViewById(R.id.btnFollow).performClick();
        waitUntil(() -> CoreRoutes.isFavorite(server.store, "u1", "playlist", "p2"));
        TestSupport.settle();
        page.findViewById(R.id.btnFollow).performClick();
        waitUntil(() -> !CoreRoutes.isFavorite(server.store, "u1", "playlist", "p2"));
        // Added from the options sheet: the heart follows.
        page.findViewById(R.id.btnOption).performClick();
        // Item 0 of the sheet's list adds the playlist to favourites, and the page's heart must
        // switch to ic_love_fill without reopening the page.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("action") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("action");
        ((AlertDialog) sheet.getDialog()).getListView().performItemClick(null, 0, 0);
        ImageView heart = page.findViewById(R.id.btnFollow);
        waitUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_love_fill);

        // u1 owns p1, so edit shows, and deleting p1 removes it from the store and returns to the
        // page underneath, Road Trip.
        page = page("p1", "Morning Mix");
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnEdit).getVisibility());
        page.findViewById(R.id.btnDelete).performClick();
        screen(PlaylistFragment.class, "Road Trip");
        assertEquals(null, server.store.find("playlists", "p1"));
    }

    @Test
    public void createdAndEditedPlaylistShowsInTheLibrary() {
        // The music favourite m3 for u1 is what the editor lists as Jalan Pulang, ready to pick.
        server.store.list("favorites").add(0, ApiServer.GSON.fromJson("{userId: u1, type: music, itemId: m3}", JsonObject.class));
        TestSupport.signIn(server, "u1");
        activity = TestSupport.launch();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(2);
        screen(LibraryItemFragment.class, "Morning Mix");
        tap("New playlist");
        View editor = screen(NewPlaylistFragment.class, "Jalan Pulang");
        // Saving with no name only shows a toast and keeps the editor open.
        tap("Save");
        assertEquals("A playlist needs a name", ShadowToast.getTextOfLatestToast());

        // The favourite track, then one found by a search.
        tap("Jalan Pulang");
        tap("Search");
        ((EditText) editor.findViewById(R.id.edit_search)).setText("enj");
        // The search text "enj" finds Senja, which becomes the second pick.
        editor.findViewById(R.id.btn_search).performClick();
        screen(NewPlaylistFragment.class, "Senja");
        tap("Senja");
        ((EditText) editor.findViewById(R.id.edit_name)).setText("Evening");
        tap("Save");
        screen(LibraryItemFragment.class, "Evening");
        // The picks are stored in tap order: Jalan Pulang is m3 and Senja is m5.
        JsonObject created = server.store.where("playlists", p -> "Evening".equals(p.get("name").getAsString())).get(0);
        assertEquals("[\"m3\",\"m5\"]", created.get("musicIds").toString());

        tap("Evening");
        // Editing reopens the editor with the existing picks, so Senja shows. After renaming, both
        // the page and, after going back, the library show the new name.
        screen(PlaylistFragment.class, "Evening").findViewById(R.id.btnEdit).performClick();
        ((EditText) screen(NewPlaylistFragment.class, "Senja").findViewById(R.id.edit_name)).setText("Late Evening");
        tap("Save");
        screen(PlaylistFragment.class, "Late Evening");
        activity.onBackPressed();
        screen(LibraryItemFragment.class, "Late Evening");
    }
}
