/*
 * Adds no code of its own to TextView: each of the three constructors only passes its arguments to
 * the matching TextView constructor, so the XML inflater can build it with or without a default
 * style.
 */
package com.mirolio.strom.mobile.app.rriplaygo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with configurable letter spacing (used in fragment_select_content).
 */
public class LetterSpacingTextView extends TextView {

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
