/*
 * Keeps searched keywords in private preferences as one JSON string array under a single key. Each
 * change reads and parses the whole array, edits it and writes it back, keeping the newest keyword
 * at index 0 and no keyword twice. getHistories calls its callback at once, on the caller's
 * thread.
 */
package com.mirolio.strom.mobile.app.rriplaygo.Realm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mirolio.strom.mobile.app.rriplaygo.SvaraApplication;
import com.mirolio.strom.mobile.app.rriplaygo.search.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searched keywords kept on the device (newest first); Realm can't run here, so it stores with
 * what Android gives.
 */
public class RealmSearchHistory {
    private static final String KEYWORDS = "keywords";

    private final SharedPreferences mPreferences;

    public interface HistoriesCallback {
        void onResult(List<SearchHistoryModel> list);
    }

    private RealmSearchHistory(Context context) {
        mPreferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static RealmSearchHistory init() {
        return new RealmSearchHistory(SvaraApplication.getAppContext());
    }

    private List<String> keywords() {
        // An absent key reads as "[]", giving an empty list; the ArrayList copy is needed because
        // the list from Arrays.asList has a fixed size, so remove and add on it would throw.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(mPreferences.getString(KEYWORDS, "[]"), String[].class)));
    }

    private void store(List<String> keywords) {
        mPreferences.edit().putString(KEYWORDS, new Gson().toJson(keywords)).apply();
    }

    public void getHistories(HistoriesCallback callback) {
        List<SearchHistoryModel> histories = new ArrayList<>();
        for (String keyword : keywords()) {
            histories.add(new SearchHistoryModel(keyword));
        }
        callback.onResult(histories);
    }

    public void save(String keyword) {
        List<String> keywords = keywords();
        // Removing before inserting at 0 moves a repeated keyword to the front instead of listing
        // it twice: with ["b","a"], saving "a" gives ["a","b"].
        keywords.remove(keyword);
        keywords.add(0, keyword);
        store(keywords);
    }

    public void delete(SearchHistoryModel model) {
        List<String> keywords = keywords();
        keywords.remove(model.getHistory());
        store(keywords);
    }
}
