/*
 * Tests the app shell: bottom navigation, the drawer, the tab menu, sign-in and notifications.
 * setUp reorders the menus in the stub settings before any activity exists, so the bottom tabs
 * come out as drawer, notifications, tab menu, library and home. tab() launches the activity
 * lazily on first use, selects a tab and hands over to shown(), which waits until the current
 * fragment's toString starts with the given class name plus "{" and the fragment is resumed. tap()
 * clicks the first view whose text matches, and isOpen() advances the drawer's slide before
 * checking it.
 */
package com.mirolio.strom.mobile.app.rriplaygo.shell;

import static com.mirolio.strom.mobile.app.rriplaygo.TestSupport.*;
import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.*;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private ApiServer server;
    private MainActivity activity;
    private BottomNavigationView nav;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        // Tabs: drawer, notifications, tab menu, library, home.
        JsonObject settings = server.store.object("settings");
        JsonArray menus = new JsonArray();
        // New positions 0 to 7 take the original menus 7, 5, 1, 2, 0, 3, 4, 6; the drawer test
        // reads all eight labels back in this order.
        for (int i : new int[]{7, 5, 1, 2, 0, 3, 4, 6}) {
            menus.add(settings.getAsJsonArray("menus").get(i));
        }
        // Replacing the menus works only because tab() has not launched the activity yet.
        settings.add("menus", menus);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The tab position is passed as the menu item id.
     */
    private View tab(int index, String screen) {
        if (activity == null) {
            activity = launch();
            nav = activity.findViewById(R.id.bottom_navigation);
        }
        nav.setSelectedItemId(index);
        return shown(screen);
    }

    private View shown(String screen) {
        // String.valueOf tolerates a null fragment, and the trailing "{" stops a screen name from
        // matching a longer class name that begins with it.
        waitUntil(() -> String.valueOf(activity.getCurrentFragment()).startsWith(screen + "{")
                && activity.getCurrentFragment().isResumed());
        return activity.getCurrentFragment().getView();
    }

    /**
     * findViewsWithText matches text containing the given string, ignoring case; an empty result
     * throws IndexOutOfBoundsException at get(0).
     */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static boolean isOpen(DrawerLayout drawer) {
        drawer.computeScroll(); // moves the slide on as a drawn frame would
        return drawer.isDrawerOpen(drawer.getChildAt(1));
    }

    @Test
    public void drawerListsMenusAndOpensThem() {
        View menu = tab(0, "DrawerFragment");
        // A guest sees Login as the first entry.
        assertEquals(Arrays.asList("Login", "Notifications", "Discover", "Library", "Home", "Social", "Search", "Profile"), texts(menu));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.openDrawer();
        waitUntil(() -> isOpen(drawer));
        // Picking Discover closes the drawer and opens the tab menu.
        tap(activity.findViewById(R.id.nav_drawer), "Discover");
        waitUntil(() -> !isOpen(drawer));
        shown("TabMenuFragment");
    }

    @Test
    public void guestSignsInFromTheTabMenu() {
        // As a guest, Profile leads to the login screen, and no /users/ request is made.
        tap(tab(0, "DrawerFragment"), "Profile");
        shown("LoginFragment");
        settle();
        assertFalse(server.requests.toString().contains("/users/"));
        tab(2, "TabMenuFragment").findViewById(R.id.btnProfile).performClick();
        View login = shown("LoginFragment");
        TextView message = login.findViewById(R.id.tvLoginMessage);
        TextView password = login.findViewById(R.id.etPassword);
        ((TextView) login.findViewById(R.id.etUsername)).setText("bob");
        login.findViewById(R.id.btnLogin).performClick();
        // An empty password is rejected right away; the wrong password needs the server's answer,
        // so that message is awaited and the user stays a guest.
        assertEquals(activity.getString(R.string.login_empty_field), message.getText().toString());
        password.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> message.getText().toString().equals("Wrong user name or password"));
        assertTrue(AuthenticationUtils.isGuest(activity));

        ((TextView) login.findViewById(R.id.etUsername)).setText("alice");
        password.setText("alice123");
        login.findViewById(R.id.btnLogin).performClick();
        // A successful sign-in returns to the tab menu, whose badge then shows two unread
        // notifications.
        TextView badge = shown("TabMenuFragment").findViewById(R.id.badgeNotification);
        waitUntil(() -> badge.isShown() && badge.getText().toString().equals("2"));
        // The drawer now shows the user's display name, and bottom item 1 carries a badge.
        waitUntil(() -> texts(tab(0, "DrawerFragment")).contains("Alice Wijaya") && nav.getBadge(1).isVisible());
    }

    @Test
    public void signedInUserSeesTabMenuBadgesPictureAndNotifications() {
        // disableSearch and showDrawer false set the search button and the drawer container to
        // GONE on the tab menu.
        JsonObject features = server.store.object("settings").getAsJsonObject("features");
        features.addProperty("disableSearch", true);
        features.addProperty("showDrawer", false);
        // An inline PNG data URI lets the profile button end up with a BitmapDrawable.
        server.store.find("users", "u1").getAsJsonObject("images").addProperty("image150",
                "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        signIn(server, "u1");
        tab(0, "DrawerFragment");
        waitUntil(() -> activity.getNotifyCount() == 2);
        assertTrue(nav.getBadge(0).isVisible());

        View screen = tab(2, "TabMenuFragment");
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("My Library", tabs.getTabAt(2).getText().toString());
        assertEquals("Discover", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.badgeNotification)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btnSearch).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.drawerContainer).getVisibility());
        BaseFragment tabMenu = activity.getCurrentFragment();
        // The tab menu's first child fragment is the social feed.
        waitUntil(() -> String.valueOf(tabMenu.getChildFragmentManager().getFragments()).startsWith("[SocialFragment{"));
        tabs.getTabAt(2).select();
        // Selecting My Library loads the favorites list of the remembered type.
        waitUntil(() -> server.requests.toString().contains("/users/u1/favorites/")); // the remembered type's list
        ImageView profile = screen.findViewById(R.id.btnProfile);
        waitUntil(() -> profile.getDrawable() instanceof BitmapDrawable);
        profile.performClick();
        shown("UserProfileFragment");

        // The added notification is the newest, so it heads the list even though it is already
        // read.
        server.store.list("notifications").add(ApiServer.GSON.fromJson("{'userId': 'u1', 'text': 'Newest', 'date': '2026-12-17T08:00:00Z', 'read': true}", JsonObject.class));
        View list = tab(1, "NotificationFragment");
        waitUntil(() -> texts(list).contains("Bob Santoso followed you"));
        assertEquals("Newest", texts(list.findViewById(R.id.rvNotification)).get(0));
        // DateUtils.normalize gives the same date text the list shows, so the assertion does not
        // hard-code a format.
        assertTrue(texts(list).contains(DateUtils.normalize("2026-12-16T09:30:00Z")));
        assertFalse(texts(list).contains("New listener"));
    }
}
