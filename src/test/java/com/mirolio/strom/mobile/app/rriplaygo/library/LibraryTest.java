/*
 * Exercises the library tab against the stub server, with the helpers sharing state through
 * activity and library. open signs in when given a user, launches, selects tab 2 and waits for a
 * detail child. chip taps a type in the upper list (mode 0) or an entry in the content list (mode
 * 1), and rows waits for text in the detail and returns its list. back pops the back stack and
 * waits for a new detail, and opened waits for a screen other than the library that shows some
 * text.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library;

import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.texts;
import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.interfaces.TargetFragmentCreatePlaylist;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryDetailFragment;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryItemFragment;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryPodcastFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.ApiServer;

/**
 * Runs on an 800dp-tall screen configuration, which sets how many rows are laid out and therefore
 * which positions have view holders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class LibraryTest {
    private ApiServer server;
    private MainActivity activity;
    private LibraryItemFragment library;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A null userId opens the tab as a guest, without signing in.
     */
    private void open(String userId) {
        if (userId != null) {
            TestSupport.signIn(server, userId);
        }
        activity = TestSupport.launch();
        tab(2);
        library = (LibraryItemFragment) activity.getCurrentFragment();
        waitUntil(() -> detail() != null);
    }

    private void tab(int index) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(index);
        // The wait ends when being on the library matches index being 2, so leaving the tab also
        // waits for the library to be replaced.
        waitUntil(() -> activity.getCurrentFragment() instanceof LibraryItemFragment == (index == 2));
        // The library reselects the remembered type 200 ms after its view is made.
        TestSupport.settle();
    }

    private Fragment detail() {
        return library.getChildFragmentManager().findFragmentById(R.id.frameLibrary);
    }

    /**
     * Mode 0 picks from rvLibrary and mode 1 from rvContent. For mode 0 the wait ends only once
     * the detail child has been replaced, so the caller sees the new type's page. Mode 1 entries
     * open a separate screen, which callers wait for with opened.
     */
    private RecyclerView chip(int mode, int position) {
        RecyclerView chips = library.getView().findViewById(mode == 0 ? R.id.rvLibrary : R.id.rvContent);
        waitUntil(() -> chips.findViewHolderForAdapterPosition(position) != null);
        Fragment old = detail();
        chips.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> mode == 1 || detail() != old);
        return chips;
    }

    private RecyclerView rows(String text) {
        // The detail and its view can be replaced while the type switches, so every condition is
        // checked again before the texts are read.
        waitUntil(() -> detail() != null && detail().getView() != null && texts(detail().getView()).contains(text));
        return detail().getView().findViewById(R.id.rvContent);
    }

    private void back() {
        Fragment old = detail();
        activity.getSupportFragmentManager().popBackStack();
        // The wait requires a detail fragment other than the one seen before the pop, so the test
        // goes on only after the library has rebuilt its page.
        waitUntil(() -> activity.getCurrentFragment() == library && detail() != null && detail() != old);
        TestSupport.settle();
    }

    private String opened(String text) {
        waitUntil(() -> activity.getCurrentFragment() != library && texts(activity.getCurrentFragment().getView()).contains(text));
        return activity.getCurrentFragment().getClass().getSimpleName();
    }

    @Test
    public void chipsSwapTheListAndTheLastTypeIsRemembered() {
        open("u1");
        // Position 1 is the music type, the same chip the paging test uses for music favourites,
        // and its title must be marked selected.
        RecyclerView chips = chip(0, 1);
        assertEquals(List.of("Ombak", "Raka Band", "Pagi Cerah", "Dewi Sartika"), texts(rows("Dewi Sartika")));
        assertTrue(chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title).isSelected());

        // Position 7 lists documents, and tapping one starts an activity whose data is the
        // document's URL on the stub server.
        chip(0, 7);
        rows("Station Handbook").getChildAt(0).performClick();
        assertEquals(server.url() + "docs/d1.pdf", shadowOf(activity).getNextStartedActivity().getDataString());

        // Leaving for tab 0 and coming back must reselect the last type, so the documents list
        // shows again without a chip tap.
        tab(0);
        tab(2);
        rows("Station Handbook");

        // Position 5 lists several kinds, and the full text sequence of the detail fixes both the
        // headers and the row order.
        chip(0, 5);
        rows("Kabar Pagi #1");
        rows("Cerita Carol");
        assertEquals(List.of("Users", "Radios", "Cerita Carol", "Carol Lestari", "Kabar Pagi #1", "City Radio"),
                texts(detail().getView()));
    }

    @Test
    public void eachKindListsItsFavouritesAndATapOpensIt() {
        open("u1");
        // Each case holds an upper-list position, a row text to wait for, and the simple class
        // name of the fragment that opens when the first row is tapped.
        String[][] cases = {{"0", "Morning Mix", "PlaylistFragment"}, {"2", "Dewi Sartika", "ArtistFragment"},
                {"4", "City Radio", "RadioProfileFragment"}, {"6", "Kabar Pagi", "PlaylistFragment"}};
        for (String[] c : cases) {
            chip(0, Integer.parseInt(c[0]));
            rows(c[1]).getChildAt(0).performClick();
            waitUntil(() -> activity.getCurrentFragment().getClass().getSimpleName().equals(c[2]));
            back();
        }
    }

    @Test
    public void newAndEditedPlaylistsReachThePlaylistList() {
        open("u1");
        chip(0, 0);
        // The adapter is kept before the create screen opens, so the assertions below read the
        // same list the library page shows.
        ListAdapter<?, ?> adapter = (ListAdapter<?, ?>) rows("Morning Mix").getAdapter();
        ((ViewGroup) detail().getView()).getChildAt(0).performClick();
        // The create screen carries the library page as its target fragment, and its callbacks are
        // called directly instead of filling in the form.
        waitUntil(() -> activity.getCurrentFragment().getTargetFragment() != null);
        TargetFragmentCreatePlaylist target = (TargetFragmentCreatePlaylist) activity.getCurrentFragment().getTargetFragment();
        target.onPlaylistCreated(ApiServer.GSON.fromJson("{'id': 'p9'}", Playlist.class));
        Playlist edited = ApiServer.GSON.fromJson("{'id': 'p9', 'name': 'Edited'}", Playlist.class);
        target.onPlaylistUpdate(edited);
        // The update replaced the created entry at position 0 rather than adding another, so the
        // list holds two entries: the new one and Morning Mix.
        assertEquals(edited, adapter.get(0));
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void contentEntriesOpenProgramsAndPrivateRoomsWithTheirStates() {
        open("u1");
        // Content position 0 opens the program favourites page, which is empty for u1 and must
        // still have been requested.
        chip(1, 0);
        assertEquals("LibraryDetailFragment", opened("No content yet"));
        assertTrue(server.requests.toString().contains("/users/u1/favorites/program"));
        back();

        // Position 1 opens the private rooms, and tapping a room opens a screen whose arguments
        // name radio r3; the two pops then return to the library.
        chip(1, 1);
        assertEquals("PrivateChanelFragment", opened("Kelas Musik"));
        ((RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.rvContent)).getChildAt(0).performClick();
        waitUntil(() -> String.valueOf(activity.getCurrentFragment().getArguments()).contains("radioId=r3"));
        activity.getSupportFragmentManager().popBackStack();
        back();

        // With the stored rooms cleared, the same entry shows the empty state; with the server
        // stopped, it shows the connection error text.
        server.store.list("privateRooms").clear();
        chip(1, 1);
        opened("No content yet");
        back();
        server.stop();
        chip(1, 1);
        opened("No connection. Pull to try again.");
    }

    @Test
    public void recreatedPagesKeepTheirKindAndAccount() {
        open("u1");
        // Each page passes through TestSupport.recreated before it is shown. The checks are that
        // kind 4 still lists radios, that the radio profile opened from it still shows its name,
        // and that the podcast mode still lists podcasts.
        activity.startFragment(TestSupport.recreated(LibraryDetailFragment.newInstance("u1", 4)));
        opened("City Radio");
        ((RecyclerView) activity.getCurrentFragment().getView().findViewById(R.id.rvContent)).getChildAt(0).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof RadioProfileFragment);
        activity.startFragment(TestSupport.recreated(activity.getCurrentFragment()));
        waitUntil(() -> activity.findViewById(R.id.tvRadioName) != null && texts(activity.findViewById(R.id.tvRadioName)).contains("City Radio"));
        activity.startFragment(TestSupport.recreated(LibraryPodcastFragment.newInstance(LibraryPodcastFragment.MODE_RADIO_PODCAST)));
        assertEquals("LibraryPodcastFragment", opened("Kabar Pagi #1"));
    }

    @Test
    public void aGuestsListsEndEmptyWithoutAsking() {
        // A guest sees the empty state, and the request log must contain no favourites or
        // private-room calls.
        open(null);
        rows("No content yet");
        chip(1, 1);
        opened("No content yet");
        assertFalse(server.requests.toString().contains("favorites/"));
        assertFalse(server.requests.toString().contains("private-rooms"));
    }

    @Test
    public void pagingAsksTheNextOffsetAndStopsAtTheEnd() {
        // 25 favourited tracks for u2 trace as follows: the first load shows 20 rows, and a scroll
        // asks for offset 20 and gets 5 more. Another scroll asks for offset 25 and gets nothing,
        // and the last scroll asks for nothing at all.
        for (int i = 0; i < 25; i++) {
            server.store.list("musics").add(ApiServer.GSON.fromJson("{'id': 'x" + i + "', 'name': 'Track " + i + "'}", JsonObject.class));
            server.store.list("favorites").add(ApiServer.GSON.fromJson("{'userId': 'u2', 'type': 'music', 'itemId': 'x" + i + "'}", JsonObject.class));
        }
        open("u2");
        chip(0, 1);
        RecyclerView rows = rows("Track 0");
        // Clearing the log after the first page keeps only the requests made by scrolling.
        server.requests.clear();
        for (int count : new int[]{20, 25, 25}) {
            waitUntil(() -> rows.getAdapter().getItemCount() == count);
            rows.scrollBy(0, 100000);
            TestSupport.settle();
        }
        // The regex reduces each favourites/music request to its offset parameter, so a request
        // with "?offset=20&..." becomes "offset=20".
        assertEquals(List.of("offset=20", "offset=25"), server.requests.stream().filter(r -> r.contains("/favorites/music"))
                .map(r -> r.replaceAll(".*\\?(offset=\\d+).*", "$1")).collect(Collectors.toList()));
    }
}
