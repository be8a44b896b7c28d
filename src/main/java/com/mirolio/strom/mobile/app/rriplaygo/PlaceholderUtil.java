package com.mirolio.strom.mobile.app.rriplaygo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PlaceholderUtil {

    /**
     * Loads url into the view; the placeholder colour ("#rrggbb", grey when missing or unreadable)
     * shows while it loads and when there is no picture.
     */
    public static void into(Context context, String placeholder, String url, ImageView imageView) {
        ColorDrawable placeholderDrawable = new ColorDrawable(parse(placeholder));
        if (url == null || url.isEmpty()) {
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(placeholderDrawable);
            return;
        }
        Glide.with(context).load(url).placeholder(placeholderDrawable).error(placeholderDrawable).into(imageView);
    }

    private static int parse(String placeholder) {
        try {
            return Color.parseColor(placeholder);
        } catch (RuntimeException e) {
            return Color.LTGRAY;
        }
    }
}
