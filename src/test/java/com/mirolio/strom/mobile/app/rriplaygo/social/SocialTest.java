/*
 * Tests the social feed, opened from bottom navigation item 3, and the screens for creating
 * content. Helpers look up the current fragment's view on each call because opening content or a
 * create screen replaces the fragment. row() scrolls to a position and waits until its view holder
 * exists. pullToRefresh calls the fragment's refresh listener directly through
 * SwipeRefreshLayout's private mListener field. pick() answers the file picker with a URI whose
 * content is five registered bytes, which the upload then sends.
 */
package com.mirolio.strom.mobile.app.rriplaygo.social;

import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.texts;
import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.Player.PlayerFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;
import com.mirolio.strom.mobile.app.rriplaygo.login.LoginFragment;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.PlaylistFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;
import stubserver.SocialRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private ApiServer server;
    /**
     * Replaced on each openFeed(), so a test that opens the feed three times works with three
     * activities.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View openFeed() {
        activity = TestSupport.launch();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(3);
        // The wait needs the fragment, its view and at least one row before the feed counts as
        // loaded.
        waitUntil(() -> activity.getCurrentFragment() instanceof SocialFragment && screen() != null && rows() > 0);
        return screen();
    }

    private View screen() {
        return activity.getCurrentFragment().getView();
    }

    private RecyclerView list() {
        return screen().findViewById(R.id.rv_content);
    }

    private int rows() {
        return list().getAdapter().getItemCount();
    }

    private View row(int position) {
        // Scrolling first lets the row be laid out; findViewHolderForAdapterPosition returns null
        // for positions off screen.
        list().scrollToPosition(position);
        waitUntil(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull ends in the listener the fragment set (its spinner animation never ends here). */
    private void pullToRefresh(View feed, BooleanSupplier until) throws Exception {
        // mListener is a private field of SwipeRefreshLayout, so this lookup depends on that field
        // keeping its name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.findViewById(R.id.swipe_container))).onRefresh();
        waitUntil(until);
    }

    private View openCreateScreen(int button) {
        // The floating button opens the create menu, button picks the kind of content, and
        // CreateContentFragment follows.
        openFeed().findViewById(R.id.fab).performClick();
        screen().findViewById(button).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof CreateContentFragment && screen() != null);
        return screen();
    }

    private void type(int field, String text) {
        ((EditText) screen().findViewById(field)).setText(text);
    }

    @Test
    public void feedListsPostsNewestFirstPagesAtTheEndAndOpensContent() {
        openFeed();
        // The first page holds ten posts; scrolling to row 9 loads the next page, which brings one
        // more.
        assertEquals(10, rows());
        List<String> first = texts(row(0));
        assertEquals("Alice Wijaya", first.get(0));
        assertEquals("My mornings", first.get(1));
        assertTrue(first.get(2).startsWith("Morning Mix · "));

        row(9);
        waitUntil(() -> rows() == 11);

        row(0).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof PlaylistFragment);
    }

    @Test
    public void aRecreatedChannelFeedKeepsItsUserAndTitle() {
        activity = TestSupport.launch();
        // The feed is expected to show only u3's three posts and to set the activity title after
        // passing through TestSupport.recreated.
        activity.startFragment(TestSupport.recreated(SocialFragment.newInstance("u3", false, "Carol's posts", 1, false)));
        waitUntil(() -> activity.getCurrentFragment() instanceof SocialFragment && screen() != null && rows() == 3);
        assertTrue(texts(screen()).contains("Class at nine"));
        assertFalse(texts(screen()).contains("Alice Wijaya"));
        assertEquals("Carol's posts", activity.getTitle().toString());
    }

    @Test
    public void pullToRefreshShowsNewPosts() throws Exception {
        View feed = openFeed();
        // The post is added after the first load, so it appears only once the refresh runs.
        SocialRoutes.addPost(server.store, "u2", "radio", "r2", "Fresh");
        pullToRefresh(feed, () -> texts(row(0)).contains("Fresh"));
    }

    @Test
    public void createMenuFollowsTheSettings() {
        View feed = openFeed();
        feed.findViewById(R.id.fab).performClick();
        // The document action starts clickable; once document content is off in settings, a
        // relaunched feed hides it while the main button stays, and turning off
        // allowUserToCreateContent hides the button too.
        assertTrue(feed.findViewById(R.id.fabDocument).isClickable());

        JsonObject settings = server.store.object("settings");
        settings.getAsJsonObject("appContents").addProperty("document", false);
        feed = openFeed();
        assertEquals(View.GONE, feed.findViewById(R.id.fabDocument).getVisibility());
        assertTrue(feed.findViewById(R.id.fab).isShown());

        settings.getAsJsonObject("features").addProperty("allowUserToCreateContent", false);
        assertFalse(openFeed().findViewById(R.id.fab).isShown());
    }

    @Test
    public void creatingASeriesRefusesAnEmptyTitleAndPostsIt() throws Exception {
        TestSupport.signIn(server, "u1");
        View screen = openCreateScreen(R.id.fabSeries);
        // Saving with no title shows a message and stays on the screen.
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Fill in the title", ((TextView) screen.findViewById(R.id.tvMessage)).getText().toString());

        type(R.id.etTitle, "Evening Talk");
        type(R.id.etDescription, "Talks at dusk");
        screen.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof SocialFragment);
        // After a refresh the new series is row 0: index 0 is the author and index 2 starts with
        // the title followed by " · ".
        pullToRefresh(screen(), () -> texts(row(0)).contains("Talks at dusk"));
        assertEquals("Alice Wijaya", texts(row(0)).get(0));
        assertTrue(texts(row(0)).get(2).startsWith("Evening Talk · "));
    }

    private void pick(View screen, String address) {
        screen.findViewById(R.id.btnPick).performClick();
        // getNextStartedActivityForResult takes the picker intent, and receiveResult answers it
        // with RESULT_OK and the file URI.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri file = Uri.parse(address);
        // Registering five bytes for the URI is what makes the stored podcast's size 5.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(file, new ByteArrayInputStream(new byte[5]));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void uploadingAPodcastSendsThePickedAudioFile() {
        TestSupport.signIn(server, "u1");
        View screen = openCreateScreen(R.id.fabPodcast);
        type(R.id.etTitle, "Episode 1");
        pick(screen, "content://files.test/ep1.mp3");

        screen.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof SocialFragment);
        JsonObject podcast = server.store.where("musics", m -> "Episode 1".equals(Store.str(m, "name"))).get(0);
        assertEquals(5, podcast.get("size").getAsInt());
    }

    @Test
    public void anUploadedDocumentAsksForItsFileAndItsPostOpensIt() throws Exception {
        TestSupport.signIn(server, "u1");
        View screen = openCreateScreen(R.id.fabDocument);
        type(R.id.etTitle, "Guide");
        type(R.id.etDescription, "Read me");
        screen.findViewById(R.id.btnSave).performClick();
        TextView message = screen.findViewById(R.id.tvMessage);
        // Saving a document without a file shows a message; picking one clears it to an empty
        // string.
        assertEquals("Choose a file", message.getText().toString());
        pick(screen, "content://files.test/guide.txt");
        assertEquals("", message.getText().toString());

        screen.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof SocialFragment);
        pullToRefresh(screen(), () -> texts(row(0)).contains("Read me"));
        row(0).performClick();
        // Opening the document post starts a view intent pointing at a documents address on the
        // stub server.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(server.url() + "documents/"));
    }

    @Test
    public void aVideoPostOpensThePlayerWithItsTitle() {
        server.store.list("videos").add(ApiServer.GSON.fromJson("{'id': 'v9', 'name': 'Clip', 'url': '{base}/streams/clip.mp4'}", JsonObject.class));
        // The post is added before the feed opens, so as the newest it is row 0.
        SocialRoutes.addPost(server.store, "u2", "video", "v9", "Watch");
        openFeed();
        row(0).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof PlayerFragment && screen() != null);
        assertEquals("Clip", ((TextView) screen().findViewById(R.id.tv_player_title)).getText().toString());
    }

    @Test
    public void aGuestWhoSavesIsSentToSignIn() {
        openCreateScreen(R.id.fabVideo).findViewById(R.id.btnSave).performClick();
        waitUntil(() -> activity.getCurrentFragment() instanceof LoginFragment);
        // A guest's save leads to sign-in, and no POST /social request reaches the server.
        assertTrue(server.requests.stream().noneMatch(r -> r.startsWith("POST /social")));
    }
}
