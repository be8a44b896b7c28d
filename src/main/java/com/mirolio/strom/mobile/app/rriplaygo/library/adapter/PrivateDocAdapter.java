/*
 * Lists private documents with the kind "doc". A tap opens the document's url with an ACTION_VIEW
 * intent, leaving the choice of app to the system.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;

/**
 * Paged list of the user's private documents.
 */
public class PrivateDocAdapter extends FavoritesAdapter<PrivateDocAdapter.Doc> {

    static class Doc {
        String name;
        String caption;
        String url;
        String placeholder;
    }

    public PrivateDocAdapter(BaseActivity activity) {
        super(activity, "doc", Doc.class);
    }

    @Override
    String[] row(Doc doc) {
        // Only the placeholder is given; the image slot is null.
        return new String[]{doc.name, doc.caption, doc.placeholder, null};
    }

    @Override
    void open(int position, View view) {
        // Uri.parse throws on a null url, so each doc needs one.
        mBaseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(get(position).url)));
    }
}
