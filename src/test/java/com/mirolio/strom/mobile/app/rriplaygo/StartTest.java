/*
 * Robolectric test of the start screen. A stub API server is started before each test and stopped
 * after it. The test launches MainActivity through TestSupport and checks the bottom navigation's
 * items. It then switches to the Library tab and checks the shown fragment and the toolbar title.
 */
package com.mirolio.strom.mobile.app.rriplaygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirolio.strom.mobile.app.rriplaygo.home.fragment.CurationPageFragment;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryItemFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A new server for each test, so tests share no stored data.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startShowsFiveTabsOfTheMenusAndSwitchesBetweenThem() {
        MainActivity activity = TestSupport.launch();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        Menu menu = navigation.getMenu();
        // The settings hold eight menus; a bottom navigation takes five.
        assertEquals(5, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Library", menu.getItem(2).getTitle().toString());
        // Waits for the home page to be shown before switching, so the start-up does not race the
        // tab change.
        TestSupport.waitUntil(() -> activity.getCurrentFragment() instanceof CurationPageFragment);

        // Selects by item id, not index; the test expects id 2 to lead to the Library tab, the
        // item at index 2 checked above.
        navigation.setSelectedItemId(2);
        // Waits on the fragment actually placed in main_frame, then checks that getCurrentFragment
        // agrees with it.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof LibraryItemFragment);
        assertTrue(activity.getCurrentFragment() instanceof LibraryItemFragment);
        // The toolbar title must follow the tab switch.
        assertEquals("Library", activity.getSupportActionBar().getTitle().toString());
    }
}
