package com.mirolio.strom.mobile.app.rriplaygo.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Full-screen viewer of one image, showing its placeholder while it loads.
 */
public class DialogShowImage extends DialogFragment {

    public DialogShowImage() {
        // Required empty public constructor
    }

    public static DialogShowImage newInstance(Context context, String url, String placeholder) {
        DialogShowImage dialog = new DialogShowImage();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("placeholder", placeholder);
        dialog.setArguments(args);
        return dialog;
    }
}
