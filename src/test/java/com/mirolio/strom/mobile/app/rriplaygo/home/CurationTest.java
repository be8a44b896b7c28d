/*
 * Checks the home screen against the stub server: once the home list shows its menus and section
 * titles, each of four sections is scrolled into view and its first item is tapped. The fragment
 * that opens must be of the expected class. After each tap the test goes back, so every pass
 * starts again from the home list.
 */
package com.mirolio.strom.mobile.app.rriplaygo.home;

import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.*;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.*;
import com.mirolio.strom.mobile.app.rriplaygo.artist.ArtistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.PlaylistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CurationTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsTheMenusSectionsAndTappingAnItemOpensIt() {
        MainActivity activity = launch();
        // The home list fills asynchronously, so waiting for one title first makes the broader
        // containsAll check below meaningful.
        waitUntil(() -> texts(activity.findViewById(R.id.main_frame)).contains("Top Radios"));
        assertTrue(texts(activity.findViewById(R.id.main_frame)).containsAll(List.of("City Radio", "Popular Playlists", "Morning Mix")));

        // Sections 1, 3, 4, 0 hold playlists, users, artists and radios; the screens are only
        // opened, not run, so that this test depends on their areas no further.
        int[] sections = {1, 3, 4, 0};
        Class<?>[] screens = {PlaylistFragment.class, UserProfileFragment.class, ArtistFragment.class, RadioProfileFragment.class};
        FragmentManager fragments = activity.getSupportFragmentManager();
        // sections and screens are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < 4; i++) {
            // The current fragment is looked up again on each pass, after the previous pass has
            // gone back to the home screen.
            RecyclerView list = (RecyclerView) activity.getCurrentFragment().getView();
            int section = sections[i];
            // A section needs to be laid out before its view holder exists, and its nested list
            // gets children only after its own data loads.
            list.scrollToPosition(section);
            waitUntil(() -> list.findViewHolderForAdapterPosition(section) != null);
            RecyclerView items = list.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rv_content);
            waitUntil(() -> items.getChildCount() > 0);
            items.getChildAt(0).performClick();
            // executePendingTransactions applies the fragment change at once, so findFragmentById
            // sees the opened screen and the back step completes before the next pass.
            fragments.executePendingTransactions();
            assertTrue(screens[i].isInstance(fragments.findFragmentById(R.id.main_frame)));
            activity.onBackPressed();
            fragments.executePendingTransactions();
        }
    }
}
