/*
 * Tests the radio profile's play button and the player chat against the stub server, reading icon
 * colours from drawn pixels. setUp registers a one-hour stream for r1, launches the activity and
 * wires SessionRouter to the activity's session callback. It then opens the City Radio profile and
 * waits until the chat button has a listener. Play state is checked through the activity and
 * through the colours of the profile's play icon and the mini player's icon.
 */
package com.mirolio.strom.mobile.app.rriplaygo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.session.MediaController;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.EditText;
import android.widget.ImageView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.DateUtils;
import com.mirolio.strom.mobile.app.rriplaygo.MainActivity;
import com.mirolio.strom.mobile.app.rriplaygo.Player.PlayerFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.TestSupport;
import com.mirolio.strom.mobile.app.rriplaygo.login.LoginFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.ApiServer;

/**
 * NATIVE graphics mode makes drawables really render into a bitmap, which the icon helper depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerTest.SessionRouter.class, qualifiers = "h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {
    private ApiServer server;
    private MainActivity activity;

    /**
     * Carries transport controls to the activity's session, as the system's media session service
     * (absent here) does.
     */
    @Implements(MediaController.TransportControls.class)
    public static class SessionRouter {
        /**
         * This field is static, so it is shared by all tests, and each setUp assigns it before any
         * control is used.
         */
        static MediaSessionCompat.Callback session;

        @Implementation
        protected void play() {
            session.onPlay();
        }

        @Implementation
        protected void stop() {
            session.onStop();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // MediaInfo(3_600_000, 0) gives r1 an hour-long stream that is ready at once, so it is
        // still playing when the test stops it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "streams/r1.mp3"),
                new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        activity = TestSupport.launch();
        // mSessionCallback is declared in BaseActivity and read from the activity by reflection.
        Field field = BaseActivity.class.getDeclaredField("mSessionCallback");
        field.setAccessible(true);
        SessionRouter.session = (MediaSessionCompat.Callback) field.get(activity);
        activity.startFragment(RadioProfileFragment.newInstance("r1", "City Radio"));
        TestSupport.waitUntil(() -> activity.findViewById(R.id.btnShowChat) != null
                && activity.findViewById(R.id.btnShowChat).hasOnClickListeners());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * These are the exact opaque ARGB colours that icon's sampled pixel is compared against.
     */
    private static final int PLAY = 0xFF43A047;
    private static final int STOP = 0xFFE53935;

    /**
     * The colour near the top of an icon (the placeholder icons are solid circles with a word in
     * the middle).
     */
    private int icon(int container, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(container).findViewById(id)).getDrawable();
        // The drawable is drawn into a 24x24 bitmap and pixel (12, 3) is read, near the top
        // centre, above the word. Without a drawable the bitmap stays transparent, so the result
        // is 0 and matches neither colour.
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, 24, 24);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap.getPixel(12, 3);
    }

    private List<String> chat() {
        return TestSupport.texts(activity.findViewById(R.id.rv_chat));
    }

    @Test
    public void radioProfilePlaysAndStopsTheRadio() {
        long clicked = SystemClock.elapsedRealtime();
        activity.findViewById(R.id.btn_play).performClick();
        // When playing, the profile's button and the mini player's img_more both show the stop
        // colour, and the player container shows the playing item's subtitle.
        TestSupport.waitUntil(() -> activity.isPlaying() && icon(R.id.main_frame, R.id.btn_play) == STOP);
        assertEquals("r1", activity.getPlayingId());
        assertTrue(TestSupport.texts(activity.findViewById(R.id.player_container)).contains(activity.getPlaying().getSubtitle()));
        assertEquals(STOP, icon(R.id.player_container, R.id.img_more));
        TestSupport.waitUntil(() -> SystemClock.elapsedRealtime() > clicked + 1000);
        activity.findViewById(R.id.btn_play).performClick();
        TestSupport.waitUntil(() -> !activity.isPlaying() && icon(R.id.main_frame, R.id.btn_play) == PLAY);
        assertEquals(PLAY, icon(R.id.player_container, R.id.img_more));
    }

    @Test
    public void chatButtonOpensTheChatWhereSignedInUsersSend() {
        activity.findViewById(R.id.btnShowChat).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.rv_chat) != null && chat().contains("Good morning, Riverside!"));
        // The expected time is produced by DateUtils.normalize from the same instant, so the test
        // does not hard-code the formatted text.
        assertTrue(chat().contains(DateUtils.normalize("2024-05-01T07:02:00Z")));
        assertEquals("Player", activity.getTitle().toString());
        // Sending while signed out opens the login screen, so the test signs in through the server
        // and goes back to the player to send again.
        activity.findViewById(R.id.btn_chat_send).performClick();
        TestSupport.waitUntil(() -> activity.getCurrentFragment() instanceof LoginFragment);
        TestSupport.signIn(server, "u1");
        activity.onBackPressed();
        TestSupport.waitUntil(() -> activity.getCurrentFragment() instanceof PlayerFragment);
        ((EditText) activity.findViewById(R.id.et_chat)).setText("Hello from Alice");
        activity.findViewById(R.id.btn_chat_send).performClick();
        TestSupport.waitUntil(() -> chat().contains("Alice Wijaya") && chat().contains("Hello from Alice"));
        // The stored chat list held three messages before, so the new one lands at index 3.
        assertEquals("Hello from Alice", server.store.list("chats").get(3).get("message").getAsString());
    }
}
