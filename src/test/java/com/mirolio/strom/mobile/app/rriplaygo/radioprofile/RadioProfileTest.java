/*
 * Robolectric tests drive the radio profile screen of MainActivity against a stub API server that
 * is started for each test, signed in as u2 and stopped afterwards. open() launches the activity
 * once, reuses it for later calls and pushes a profile fragment onto it. Each test then polls with
 * TestSupport.waitUntil until the views loaded from the server reach the expected state. Small
 * helpers read view text, visibility, the follow icon's resource and the store's favorite record,
 * so assertions cover both the screen and what the app wrote. Tests that edit server.store before
 * opening change what the screen loads, such as a layout number, an enabled action or a removed
 * radio.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.Player.PlayerFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;
import com.mirolio.strom.mobile.app.rriplaygo.WebView.payment.ActivityWebViewPayment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.moreinfo.RadioMoreInfoFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter.channelAction.ChannelActionAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.request.RequestFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stubserver.ApiServer;
import stubserver.CoreRoutes;

@RunWith(RobolectricTestRunner.class)
public class RadioProfileTest {
    /**
     * A fresh stub server per test; its store is both the data the app reads and the record of its
     * writes, checked by favorite() and by list sizes.
     */
    private ApiServer server;
    /**
     * Stays null until the first open(), so a test that opens two profiles stacks the second on
     * the same activity instead of relaunching.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started before signIn because signIn takes it as an argument.
        server = TestSupport.startServer();
        // Bob: nothing in his library and no package bought.
        TestSupport.signIn(server, "u2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both arguments of newInstance receive the same radioId here.
     */
    private void open(String radioId) {
        if (activity == null) {
            activity = TestSupport.launch();
        }
        activity.startFragment(RadioProfileFragment.newInstance(radioId, radioId));
    }

    /**
     * Returns an empty string instead of throwing when the view is not inflated yet, so it can sit
     * inside waitUntil conditions that are polled before the profile loads.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * False both for an absent view and for one that is not shown; isShown also requires every
     * ancestor to be visible.
     */
    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Checks the stub store, not the screen, for a "radio" favorite of user u2.
     */
    private boolean favorite(String radioId) {
        return CoreRoutes.isFavorite(server.store, "u2", "radio", radioId);
    }

    /**
     * Robolectric's shadow drawable reports the resource it was created from, which tells
     * ic_mark_filled (followed) from ic_mark_line (not followed).
     */
    private int followIcon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.btn_follow)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Throws a NullPointerException if the id is not in the current layout, so callers wait for
     * the view first.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void publicRadioShowsItsProfileAndKeepsFollowAndStayTune() {
        open("r1");
        // The live label is the signal that the profile data has arrived before the other fields
        // are read.
        TestSupport.waitUntil(() -> "Live Audio".equals(text(R.id.tvLiveInfo)));
        assertEquals("City Radio", text(R.id.tvRadioName));
        assertEquals("91.2 FM - Riverside", text(R.id.tvFrequency));
        assertEquals("1200", text(R.id.tvViewer));
        RecyclerView info = activity.findViewById(R.id.rv_info);
        assertEquals(3, info.getAdapter().getItemCount());
        // Clicking the first info row starts an activity whose data is a mailto address;
        // getNextStartedActivity also removes that intent from the shadow's queue.
        info.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("mailto:city@radio.example", shadowOf(activity).getNextStartedActivity().getDataString());
        // Six shows, five in the preview.
        TestSupport.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.rv_shows)).getAdapter().getItemCount() == 5);
        TestSupport.settle();

        // Follow writes a favorite and Stay Tune adds one subscription; the wait checks the store,
        // the icon and the button label together.
        click(R.id.btn_follow);
        click(R.id.btnStayTune);
        TestSupport.waitUntil(() -> favorite("r1") && followIcon() == R.drawable.ic_mark_filled && "Stay Tuned".equals(text(R.id.btnStayTune)));
        assertEquals(1, server.store.list("subscriptions").size());
        // Past the buttons' guard against double clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The second pair of clicks undoes both: the favorite goes, the icon returns to the
        // outline and the subscription list empties.
        click(R.id.btn_follow);
        click(R.id.btnStayTune);
        TestSupport.waitUntil(() -> !favorite("r1") && followIcon() == R.drawable.ic_mark_line && "Stay Tune".equals(text(R.id.btnStayTune)));
        assertTrue(server.store.list("subscriptions").isEmpty());

        click(R.id.btn_more_shows);
        TestSupport.waitUntil(() -> activity.getCurrentFragment() instanceof RadioMoreInfoFragment);
        // The more-info page lists all six shows, one more than the five-item preview.
        assertEquals(6, ((RecyclerView) activity.getCurrentFragment().getView()).getAdapter().getItemCount());
    }

    @Test
    public void aTvOpensThePlayerWithItsStreamOnceItPlays() {
        // Robolectric's shadow player needs media info registered for a data source before it can
        // prepare it; here 1000 ms of duration and no preparation delay for the r4 stream URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "streams/r4.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        open("r4");
        // Waiting for a click listener as well as visibility ensures the click below reaches a
        // handler.
        TestSupport.waitUntil(() -> shown(R.id.btn_play) && activity.findViewById(R.id.btn_play).hasOnClickListeners());
        click(R.id.btn_play);
        TestSupport.waitUntil(() -> activity.getCurrentFragment() instanceof PlayerFragment);
        // For a TV the player fragment shows its video view.
        assertTrue(shown(R.id.video_player));
    }

    @Test
    public void failedLoadShowsReloadAndReloadRecovers() {
        // The radio's record is kept in a local so it can be put back after the failed load.
        JsonObject radio = server.store.find("radios", "r2");
        // Both store edits lock the store object; removing r2 makes its profile request fail,
        // which brings up the reload container.
        synchronized (server.store) {
            server.store.list("radios").remove(radio);
        }
        open("r2");
        TestSupport.waitUntil(() -> shown(R.id.reloadContainer));
        synchronized (server.store) {
            // Restoring the record before the click lets the reload succeed.
            server.store.list("radios").add(radio);
        }
        click(R.id.btnReload);
        TestSupport.waitUntil(() -> "Coast Radio".equals(text(R.id.tvRadioName)));
        // A successful reload hides the reload container again.
        assertFalse(shown(R.id.reloadContainer));
    }

    @Test
    public void privateRadiosShowTheirEventWithRegistrationOrThePrivateNotice() {
        // r5 is private with an event, so the event card shows and the normal content stays
        // hidden.
        open("r5");
        TestSupport.waitUntil(() -> shown(R.id.eventContainer));
        assertEquals("Music Class", text(R.id.tvEventName));
        assertTrue(text(R.id.tvEventDate).contains("10 Jan 2099"));
        assertFalse(shown(R.id.contentContainer));
        click(R.id.tvEventRegister);
        // peekNextStartedActivity waits without consuming; the following getNextStartedActivity
        // takes the intent.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWebViewPayment.class.getName(), payment.getComponent().getClassName());
        // Registering creates a payment key in the store; the expected URL joins the server URL,
        // payment id pk1 and that key.
        String key = server.store.list("paymentKeys").get(0).get("key").getAsString();
        assertEquals(server.url() + "payment/paymentmethod/pk1?key=" + key, payment.getStringExtra("url"));

        // r6 is private without an event, so only the private notice shows.
        open("r6");
        TestSupport.waitUntil(() -> shown(R.id.tvPrivateInfo));
        assertFalse(shown(R.id.eventContainer));
    }

    @Test
    public void layoutFourShowsTheEnabledActionsDimsChatAndSwitchesLibrary() {
        // Layout 4 replaces the profile's buttons with a recycler of channel actions.
        server.store.object("settings").addProperty("radioProfileLayout", 4);
        open("r2");
        TestSupport.waitUntil(() -> "Stream Off".equals(text(R.id.tvLiveInfo)));
        RecyclerView actions = activity.findViewById(R.id.actionContainer);
        ChannelActionAdapter adapter = (ChannelActionAdapter) actions.getAdapter();
        // The settings disable playVideo.
        assertEquals(4, adapter.getItemCount());
        // With four actions, index 3 (the last) is the library action.
        assertEquals("addToLibrary", adapter.get(3).getType());
        // The chat action is dimmed to alpha 0.3, compared within 0.01.
        assertEquals(0.3f, button(actions, adapter.indexOfChat).getAlpha(), 0.01f);
        // Settling first makes sure the action rows are laid out before button() looks up position
        // 3.
        TestSupport.settle();
        button(actions, 3).performClick();
        // Clicking the library action writes a favorite and marks that adapter item active.
        TestSupport.waitUntil(() -> favorite("r2") && adapter.get(3).isActive());
    }

    @Test
    public void layoutFourDimsTheVideoActionWhenNoVideoIsLive() {
        server.store.object("settings").addProperty("radioProfileLayout", 4);
        // Enables the fourth configured action button; the test then expects a play-video action
        // that stays dimmed because r1 is live with audio only.
        server.store.object("settings").getAsJsonArray("channelActionButtons").get(3).getAsJsonObject().addProperty("enable", true);
        open("r1");
        TestSupport.waitUntil(() -> "Live Audio".equals(text(R.id.tvLiveInfo)));
        RecyclerView actions = activity.findViewById(R.id.actionContainer);
        ChannelActionAdapter adapter = (ChannelActionAdapter) actions.getAdapter();
        // Alpha is polled inside waitUntil because it changes only once the live state has loaded.
        TestSupport.waitUntil(() -> button(actions, adapter.indexOfPlayVideo).getAlpha() == 0.3f);
        assertFalse(adapter.get(adapter.indexOfPlayVideo).isActive());
    }

    @Test
    public void actionSheetOfARadioSwitchesLibraryAndOpensRundown() {
        open("r1");
        TestSupport.waitUntil(() -> "City Radio".equals(text(R.id.tvRadioName)));
        TestSupport.settle();
        // For a radio not yet followed, item 1 of the action sheet reads "Add to library".
        ListView items = sheet();
        assertEquals("Add to library", items.getAdapter().getItem(1));
        // performItemClick takes (view, position, id); position and id are both 1 here.
        items.performItemClick(null, 1, 1);
        // The page's own Save action follows the sheet.
        TestSupport.waitUntil(() -> favorite("r1") && followIcon() == R.drawable.ic_mark_filled);

        // Each sheet() call opens a new dialog, so the label is read from the fresh list.
        ListView again = sheet();
        TestSupport.waitUntil(() -> "Remove from library".equals(again.getAdapter().getItem(1)));
        // Item 2 of the sheet opens the rundown screen, RequestFragment.
        again.performItemClick(null, 2, 2);
        TestSupport.waitUntil(() -> activity.getCurrentFragment() instanceof RequestFragment);
    }

    /**
     * The position must already be laid out; findViewHolderForAdapterPosition returns null
     * otherwise and this line would throw.
     */
    private static View button(RecyclerView actions, int position) {
        return actions.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button);
    }

    /**
     * Clicks More, waits for the dialog fragment tagged "dialog" and returns the list of its
     * AlertDialog.
     */
    private ListView sheet() {
        click(R.id.btnMore);
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return ((AlertDialog) sheet.getDialog()).getListView();
    }
}
