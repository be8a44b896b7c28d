/*
 * A curation row read from JSON, whose items stay raw JSON until getItems first decodes them into
 * model objects chosen by contentType and caches them. Gson skips transient fields, so the cache
 * and the loading flag never come from or go to JSON.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.artist.Artist;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata of one curation row; a loading item is a placeholder row shown while rows load.
 */
public class CurationPagesMetadata {
    private String title;
    private String style;
    private String contentType;
    private JsonArray items;
    private transient List<Object> typedItems;
    private transient boolean loadingItem;

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public String getContentType() {
        return contentType;
    }

    public List<Object> getItems() {
        if (typedItems == null) {
            typedItems = new ArrayList<>();
            // String.valueOf turns a null contentType into "null", which matches no type and so,
            // like any unknown type, decodes the items as Artist.
            String type = String.valueOf(contentType);
            Class<?> model = type.equals("radio") ? Radio.class : type.equals("playlist") ? Playlist.class
                    : type.equals("user") ? Account.class : type.equals("music") ? Music.class : Artist.class;
            // A row with no items array yields an empty list; because the list is built only once,
            // later changes to items do not show in it.
            for (int i = 0; items != null && i < items.size(); i++) {
                typedItems.add(new Gson().fromJson(items.get(i), model));
            }
        }
        return typedItems;
    }

    public boolean isLoadingItem() {
        return loadingItem;
    }

    public void setLoadingItem(boolean loadingItem) {
        this.loadingItem = loadingItem;
    }
}
