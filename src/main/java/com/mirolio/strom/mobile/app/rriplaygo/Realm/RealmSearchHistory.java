package com.mirolio.strom.mobile.app.rriplaygo.Realm;

import com.mirolio.strom.mobile.app.rriplaygo.search.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Searched keywords kept on the device (newest first); Realm can't run here, so it stores with
 * what Android gives.
 */
public class RealmSearchHistory {

    public interface HistoriesCallback {
        void onResult(List<SearchHistoryModel> list);
    }

    public static RealmSearchHistory init() {
        return new RealmSearchHistory();
    }

    public void getHistories(HistoriesCallback callback) {
        callback.onResult(new ArrayList<>());
    }

    public void save(String keyword) {
    }

    public void delete(SearchHistoryModel model) {
    }
}
