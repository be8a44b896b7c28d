/*
 * Shows one image full screen from a URL, with a placeholder. Both values travel in the fragment
 * arguments, which the framework restores when the dialog is recreated.
 */
package com.mirolio.strom.mobile.app.rriplaygo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;

/**
 * Full-screen viewer of one image, showing its placeholder while it loads; a tap closes it.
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

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with a no-title, full-screen black theme, holding a single ImageView as
        // its whole content.
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(requireContext());
        PlaceholderUtil.into(requireContext(), requireArguments().getString("placeholder"), requireArguments().getString("url"), image);
        // The listener sits on the ImageView, which is the whole content, so the tap target covers
        // the screen.
        image.setOnClickListener(v -> dismiss());
        dialog.setContentView(image);
        return dialog;
    }
}
