package com.mirolio.strom.mobile.app.rriplaygo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Session;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Starts the API stand-in and points the app at it, signs users in, launches MainActivity, and
 * waits for the stand-in's answers while running the main looper.
 */
public final class TestSupport {

    public static ApiServer startServer() throws IOException {
        ApiServer server = ApiServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences(ServiceGenerator.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(ServiceGenerator.API_BASE_URL, server.url())
                .putString(ServiceGenerator.PAYMENT_BASE_URL, server.url() + "payment/")
                .commit();
        return server;
    }

    /**
     * Keeps a session of the user as signing in would.
     */
    public static void signIn(ApiServer server, String userId) {
        JsonObject session = new JsonObject();
        session.addProperty("token", server.newToken(userId));
        session.addProperty("userId", userId);
        session.addProperty("appUserId", appUserIdOf(server, userId));
        AuthenticationUtils.saveSession(RuntimeEnvironment.getApplication(), ApiServer.GSON.fromJson(session, Session.class));
    }

    private static String appUserIdOf(ApiServer server, String userId) {
        return server.store.find("users", userId).get("appUserId").getAsString();
    }

    /**
     * MainActivity started and showing its tabs.
     */
    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.getBottomNavigationMediator() != null);
        return activity;
    }

    /**
     * The fragment as the system makes it again when it recreates a screen: a new instance of its
     * class, given its arguments.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T recreated(T fragment) {
        T copy = (T) new FragmentFactory().instantiate(fragment.getClass().getClassLoader(), fragment.getClass().getName());
        copy.setArguments(fragment.getArguments());
        return copy;
    }

    /**
     * Runs the main looper (moving its clock on) until the condition holds; fails after 10 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets answers arrive for a while, for checks that something did not happen.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
