package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One configured menu of the app settings: a bottom tab, a child tab of a tabMenu or a drawer
 * entry. Its type chooses the screen (library, social, curationPage, drawer, tabMenu,
 * notification, search, profile).
 */
public class Menu {
    @SerializedName("id")
    private String mId;
    @SerializedName("type")
    private String mType;
    @SerializedName("displayName")
    private String mDisplayName;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("childs")
    private List<Menu> childs;

    public String getmId() {
        return mId;
    }

    /**
     * The unique key of the menu among all menus: its id joined with its type when unique is
     * true, so a child menu sharing an id with its parent still gets its own fragment.
     */
    public String getmId(boolean unique) {
        return unique ? mId + "_" + mType : mId;
    }

    public String getmType() {
        return mType == null ? "" : mType;
    }

    public String getmDisplayName() {
        return mDisplayName;
    }

    public String getmIcon() {
        return mIcon;
    }

    public List<Menu> getChilds() {
        return childs == null ? new ArrayList<>() : childs;
    }
}
