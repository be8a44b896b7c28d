/*
 * Tests the rundown and request screen for radio r1 against a stub server, with the default time
 * zone forced to GMT so the rundown times render the same on every machine. openRundown launches
 * the activity, starts RequestFragment and waits until the rundown holds five items. One test
 * reads the rows' texts in order; the other sends requests first as a guest, which goes to
 * sign-in, and then as the signed-in user u1.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;
import com.mirolio.strom.mobile.app.rriplaygo.login.LoginFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.request.RequestFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import stubserver.ApiServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RundownTest {
    private ApiServer server;
    /**
     * Holds the machine's default zone so tearDown can put it back.
     */
    private TimeZone timeZone;

    @Before
    public void setUp() throws Exception {
        timeZone = TimeZone.getDefault();
        // Forcing GMT keeps formatted times such as 07:10 independent of the machine running the
        // test.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // The zone is restored after each test so later tests in the same JVM see the original
        // default.
        TimeZone.setDefault(timeZone);
    }

    private MainActivity openRundown() {
        MainActivity activity = TestSupport.launch();
        activity.startFragment(RequestFragment.newInstance("r1", "City Radio"));
        // The null check comes first because the recycler may not exist yet and the cast and
        // getAdapter call would fail on it.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.rv_content) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount() == 5);
        return activity;
    }

    @Test
    public void rundownShowsItsItemsWithTypeLabelsAndTimes() {
        MainActivity activity = openRundown();
        RecyclerView rundown = activity.findViewById(R.id.rv_content);
        // Row 4 must be laid out before texts() reads all five rows.
        TestSupport.waitUntil(() -> rundown.findViewHolderForAdapterPosition(4) != null);
        // Rows run newest first, from 07:10 down to 07:00, each giving its time, title and type
        // label; labels keep the stub data's own case, so NEWS stays upper case.
        assertEquals("[07:10, Ombak - Raka Band, Song, 07:06, Traffic report, NEWS, 07:05, Station jingle, Sound, "
                        + "07:04, Kopi Nusantara, Ads, 07:00, Pagi Cerah - Dewi Sartika, Song]",
                TestSupport.texts(rundown).toString());
        assertTrue(TestSupport.texts(activity.findViewById(R.id.main_frame)).contains("Ombak - Raka Band"));
    }

    @Test
    public void sentRequestJoinsTheListAndEmptyOrGuestRequestSendsNothing() {
        MainActivity activity = openRundown();
        EditText field = activity.findViewById(R.id.edit_new_comment);
        // Whitespace-only text sends nothing; the real text sent as a guest opens the login screen
        // instead of posting, so the store keeps only its two existing requests.
        field.setText("   ");
        activity.findViewById(R.id.img_new_comment).performClick();
        field.setText("Play Ombak");
        activity.findViewById(R.id.img_new_comment).performClick();
        TestSupport.waitUntil(() -> activity.getCurrentFragment() instanceof LoginFragment);
        assertEquals(2, server.store.list("requests").size());

        // Back leaves the login screen; the sign-in is then done on the server side and the test
        // waits until the request screen is current again.
        activity.onBackPressed();
        TestSupport.signIn(server, "u1");
        TestSupport.waitUntil(() -> activity.getCurrentFragment() instanceof RequestFragment);
        EditText again = activity.findViewById(R.id.edit_new_comment);
        again.setText("Play Ombak");
        activity.findViewById(R.id.img_new_comment).performClick();
        RecyclerView requests = activity.findViewById(R.id.rv_request);
        // The request list grows from two items to three.
        TestSupport.waitUntil(() -> requests.getAdapter().getItemCount() == 3);
        // The new request is at index 0 of the store with userId u1, and row 0 shows that user's
        // display name followed by the text.
        assertEquals("u1", Store.str(server.store.list("requests").get(0), "userId"));
        TestSupport.waitUntil(() -> requests.findViewHolderForAdapterPosition(0) != null);
        assertEquals("[Alice Wijaya, Play Ombak]", TestSupport.texts(requests.findViewHolderForAdapterPosition(0).itemView).toString());
    }
}
