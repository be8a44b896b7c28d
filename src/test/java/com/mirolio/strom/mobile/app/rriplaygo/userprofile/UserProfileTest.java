/*
 * Drives the user profile screen of MainActivity under Robolectric against the stub API server,
 * signed in as u1. Each test opens a profile, acts through its views and waits for the screen to
 * change. It then checks what is shown and what the server stored or was asked. setUp starts the
 * server and signs in before the activity is launched, and tearDown stops the server after each
 * test.
 */
package com.mirolio.strom.mobile.app.rriplaygo.userprofile;

import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.ApiServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    private ApiServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.signIn(server, "u1");
        activity = TestSupport.launch();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String userId) {
        activity.startFragment(UserProfileFragment.newInstance(userId));
        // Both profiles opened here start with one follower in the seeded data, so this text marks
        // the profile as loaded; a profile with another count would never satisfy this wait.
        waitUntil(() -> shows("1 Followers"));
    }

    private boolean shows(String text) {
        return TestSupport.texts(activity.findViewById(R.id.main_frame)).contains(text);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean stored(String collection) {
        // True if the collection holds a record from the signed-in u1 to u2; the tests use it for
        // follows, blocks and direct messages.
        return server.store.list(collection).stream().anyMatch(r -> "u1".equals(Store.str(r, "userId")) && "u2".equals(Store.str(r, "to")));
    }

    @Test
    public void ownProfileShowsOwnerControlsAndPlaylistsEditsAboutAndImportsRss() {
        open("u1");
        waitUntil(() -> shows("@alice") && shows("Morning show listener") && shows("Morning Mix"));
        assertTrue(shown(R.id.btnEdit) && shown(R.id.fab) && !shown(R.id.btnFollow) && shows("New playlist"));
        // Added straight to the store after the profile has loaded, so it can only appear once the
        // profile reloads after the edit below.
        server.store.list("playlists").add(ApiServer.GSON.fromJson("{'id': 'p9', 'name': 'Fresh List', 'kind': 'playlist', 'ownerId': 'u1'}", JsonObject.class));
        click(R.id.btnEdit);
        // The edit form appears asynchronously, so wait both for the field and for it to be filled
        // with the current about text.
        waitUntil(() -> activity.findViewById(R.id.etSecond) != null
                && "Morning show listener".equals(((EditText) activity.findViewById(R.id.etSecond)).getText().toString()));
        ((EditText) activity.findViewById(R.id.etSecond)).setText("Night owl");
        click(R.id.btnSubmit);
        // Back on the profile, the new about text and the playlist added above must both show,
        // which proves the profile was fetched again.
        waitUntil(() -> activity.findViewById(R.id.tvDescription) != null && shows("Night owl") && shows("Fresh List"));

        click(R.id.fab);
        click(R.id.fabRSS);
        waitUntil(() -> activity.findViewById(R.id.etFirst) != null);
        // Submitting with the URL empty must mark the field with an error rather than send
        // anything.
        click(R.id.btnSubmit);
        EditText url = activity.findViewById(R.id.etFirst);
        assertTrue(url.getError() != null);
        url.setText("https://feeds.example.org/alice.xml");
        click(R.id.btnSubmit);
        // A successful import returns to the profile fragment.
        waitUntil(() -> activity.getCurrentFragment() instanceof UserProfileFragment);
        // The import must leave exactly one podcast owned by u1 in the store.
        assertEquals(1, server.store.where("musics", m -> "u1".equals(Store.str(m, "ownerId")) && "podcast".equals(Store.str(m, "kind"))).size());
    }

    @Test
    public void anotherUserIsFollowedAndShowsTabsAndFollowers() {
        // A series of u2's, added before opening, which must stay off the first tab and appear
        // only on the Series tab.
        server.store.list("playlists").add(ApiServer.GSON.fromJson("{'id': 's9', 'name': 'Bob Talks', 'kind': 'series', 'ownerId': 'u2'}", JsonObject.class));
        open("u2");
        // On another user's profile the owner controls give way to message and option buttons.
        assertTrue(shown(R.id.btnMessage) && shown(R.id.btnOption) && !shown(R.id.fab));
        // The profile picture counts as loaded once the view holds a bitmap.
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.imgProfile)).getDrawable() instanceof BitmapDrawable);
        waitUntil(() -> shows("Road Trip"));
        assertFalse(shows("New playlist") || shows("Bob Talks"));
        TestSupport.settle();
        click(R.id.btnFollow);
        // Following raises the count from the seeded 1 to 2 and flips the button label, and the
        // follow must be stored on the server.
        waitUntil(() -> shows("2 Followers") && shows("Unfollow"));
        assertTrue(stored("follows"));
        click(R.id.btnFollow);
        // Unfollowing restores both the count and the label.
        waitUntil(() -> shows("1 Followers") && shows("Follow"));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Series", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        waitUntil(() -> shows("Bob Talks"));
        tabs.getTabAt(2).select();
        // The third tab's content isn't checked on screen, only that it asked the server for u2's
        // social data.
        waitUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET /social/") && r.contains("u2")));

        click(R.id.tvFollowers);
        waitUntil(() -> shows("Carol Lestari"));
        ((ViewGroup) activity.getCurrentFragment().getView()).getChildAt(0).performClick();
        waitUntil(() -> shows("@carol has blocked you."));
        assertFalse(shown(R.id.viewPager) || shown(R.id.btnUnblock));
    }

    @Test
    public void blockingThroughTheOptionButtonShowsTheUnblockStateAndUnblockRestoresIt() {
        open("u2");
        click(R.id.btnOption);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The third item of the option dialog blocks the user.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitUntil(() -> shows("You blocked @bob. Unblock to see the profile."));
        assertTrue(shown(R.id.btnUnblock) && !shown(R.id.viewPager) && stored("blocks"));
        click(R.id.btnUnblock);
        // Unblocking brings the tabs back and hides the blocked text.
        waitUntil(() -> shown(R.id.viewPager) && !shown(R.id.textBlocked));
    }

    @Test
    public void aMessageSentAppearsInTheConversation() {
        open("u2");
        click(R.id.btnMessage);
        // The conversation opens with an earlier message from the seeded data already in it.
        waitUntil(() -> shows("Hi Alice, nice playlist!"));
        EditText message = activity.findViewById(R.id.etFirst);
        click(R.id.btnSubmit);
        // Empty text must be refused with an error on the field.
        waitUntil(() -> message.getError() != null);
        message.setText("Hello Bob");
        click(R.id.btnSubmit);
        // A sent message clears the field, shows in the conversation and is stored on the server.
        waitUntil(() -> message.length() == 0 && shows("Hello Bob"));
        assertTrue(stored("directMessages"));
    }
}
