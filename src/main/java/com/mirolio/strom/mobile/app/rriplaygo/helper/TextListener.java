package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.text.TextWatcher;

/**
 * TextWatcher with empty defaults, so callers override only what they need.
 */
public abstract class TextListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
