/*
 * Holds one keyword string; the no-argument constructor leaves it null.
 */
package com.mirolio.strom.mobile.app.rriplaygo.search.model;

/**
 * One saved search keyword.
 */
public class SearchHistoryModel {
    private String history;

    public SearchHistoryModel() {
    }

    public SearchHistoryModel(String history) {
        this.history = history;
    }

    public String getHistory() {
        return history;
    }
}
