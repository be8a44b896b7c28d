/*
 * Drives the artist screen against the stub API server: it checks the top tracks, albums, similar
 * artists and name, then opens the full top-tracks page, pages it by scrolling and plays from it.
 * Each test starts a fresh server and activity and stops the server afterwards. The list helper
 * polls until a RecyclerView is attached and its adapter holds the expected count, so the reads
 * that follow see loaded rows rather than an empty list.
 */
package com.mirolio.strom.mobile.app.rriplaygo.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ArtistTest {
    private ApiServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = TestSupport.launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns only once the view with this id exists and its adapter reports exactly count items;
     * a list that settles on any other count keeps the wait going.
     */
    private RecyclerView list(int id, int count) {
        TestSupport.waitUntil(() -> activity.findViewById(id) != null
                && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() == count);
        return activity.findViewById(id);
    }

    @Test
    public void artistPageShowsItsSectionsAndItsMoreTopTracksPageOnAndPlay() {
        // Twenty extra tracks for artist a1 give the more-tracks page enough rows to need a second
        // page.
        for (int i = 0; i < 20; i++) {
            server.store.list("musics").add(ApiServer.GSON.fromJson("{id: t" + i + ", artistId: a1}", JsonObject.class));
        }
        // MediaInfo(1000, 0) makes the shadowed player treat each of these streams as 1000 ms long
        // and ready at once, so playback of m2 ends quickly.
        for (String name : new String[]{"m2", "m3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "streams/" + name + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        activity.startFragment(ArtistFragment.newInstance("a1"));
        assertEquals("Pagi Cerah", TestSupport.texts(list(R.id.rv_top_tracks, 5)).get(0));
        assertEquals("Langit", TestSupport.texts(list(R.id.rv_albums, 1)).get(0));
        assertEquals(Arrays.asList("Raka Band", "Sinta Nada"), TestSupport.texts(list(R.id.rv_similar, 2)));
        assertEquals("Dewi Sartika", ((TextView) activity.findViewById(R.id.tv_artist_name)).getText().toString());
        activity.findViewById(R.id.btn_more_tracks).performClick();
        // The root view of the more-tracks screen is the list itself, and its first page holds 15
        // rows.
        TestSupport.waitUntil(() -> activity.getCurrentFragment().getView() instanceof RecyclerView
                && ((RecyclerView) activity.getCurrentFragment().getView()).getAdapter().getItemCount() == 15);
        RecyclerView rv = (RecyclerView) activity.getCurrentFragment().getView();
        // Scrolling to the last row loads the next page: 23 rows means 8 more came from offset 15,
        // and the request log confirms the offset and limit used.
        rv.scrollToPosition(14);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 23);
        assertTrue(server.requests.contains("GET /artists/a1/top-musics?offset=15&limit=15"));
        rv.scrollToPosition(0);
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second row plays m2, and because m2 lasts only a second, the following wait
        // sees playback move on to m3.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitUntil(() -> activity.isPlaying() && activity.getPlayingId().equals("m2"));
        TestSupport.waitUntil(() -> activity.isPlaying() && activity.getPlayingId().equals("m3"));
    }
}
