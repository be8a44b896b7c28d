/*
 * A channel read from JSON and passed around with Parceler, and also a PlayableModel: its own id
 * serves as radio id, its city as subtitle, the 150 picture and the images' placeholder as
 * artwork, and audio as stream. A long press opens ActionDialog with action type 4.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.dialog.ActionDialog;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * A radio or TV channel (kind "radio" or "tv"): its streams (audio, videoUrl), the settings of its
 * profile page, its contacts with their show flags, and chat mode (enableChat "all", "appOnly" or
 * "none").
 */
@Parcel
public class Radio implements PlayableModel {
    /**
     * Playlist uses 0 and Music 1 for the same ActionDialog argument.
     */
    public static final int ACTION_TYPE = 4;

    String id;
    String name;
    String kind;
    String audio;
    String videoUrl;
    String frequency;
    String band;
    String city;
    /**
     * Kept as text; getTotalViews returns "0" when the source omits it.
     */
    String totalViews;
    String djSectionTitle;
    String programSectionTitle;
    String podcastSectionTitle;
    String coverImageExtraLargeTransparent;
    String placeholderTransparent;
    /**
     * A missing enableChat reads as "none", so callers can compare against the three modes without
     * a null check.
     */
    String enableChat;
    String email;
    String website;
    String facebookPageName;
    String facebookPageUrl;
    String youtubeId;
    String youtubeUrl;
    String twitterId;
    /**
     * Gson reads this field under its exact name, "mTwitterId", as a JSON key separate from
     * twitterId.
     */
    String mTwitterId;
    String twitterUrl;
    String instagramId;
    String instagramUrl;
    String phoneLive;
    String smsNumber;
    boolean withPageHeader;
    boolean hidePodcast;
    boolean hideDJ;
    boolean hideProgram;
    boolean emailShowEnable;
    boolean websiteShowEnable;
    boolean facebookShowEnable;
    boolean youtubeShowEnable;
    boolean twitterShowEnable;
    boolean instagramShowEnable;
    boolean phoneLiveShowEnable;
    boolean smsShowEnable;
    /**
     * May be absent; getImages then substitutes an empty set, so getImage returns "" and
     * getPlaceholder returns null.
     */
    Images images;
    /**
     * Has no fallback; getApps returns null when the source omits it.
     */
    Apps apps;
    String sourceContentType;
    String sourceContentId;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        // A missing kind reads as "radio", so only a source that sends a kind yields anything
        // else.
        return kind == null ? "radio" : kind;
    }

    public String getAudio() {
        return audio;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getBand() {
        return band;
    }

    public String getCity() {
        return city;
    }

    public String getTotalViews() {
        return totalViews == null ? "0" : totalViews;
    }

    public String getDjSectionTitle() {
        return djSectionTitle;
    }

    public String getProgramSectionTitle() {
        return programSectionTitle;
    }

    public String getPodcastSectionTitle() {
        return podcastSectionTitle;
    }

    public String getCoverImageExtraLargeTransparent() {
        return coverImageExtraLargeTransparent;
    }

    public String getPlaceholderTransparent() {
        return placeholderTransparent;
    }

    public String getEnableChat() {
        return enableChat == null ? "none" : enableChat;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getFacebookPageName() {
        return facebookPageName;
    }

    public String getFacebookPageUrl() {
        return facebookPageUrl;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public String getmTwitterId() {
        return mTwitterId;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getInstagramId() {
        return instagramId;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getPhoneLive() {
        return phoneLive;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public boolean isWithPageHeader() {
        return withPageHeader;
    }

    public boolean isHidePodcast() {
        return hidePodcast;
    }

    public boolean isHideDJ() {
        return hideDJ;
    }

    public boolean isHideProgram() {
        return hideProgram;
    }

    public boolean isEmailShowEnable() {
        return emailShowEnable;
    }

    public boolean isWebsiteShowEnable() {
        return websiteShowEnable;
    }

    public boolean isFacebookShowEnable() {
        return facebookShowEnable;
    }

    public boolean isYoutubeShowEnable() {
        return youtubeShowEnable;
    }

    public boolean isTwitterShowEnable() {
        return twitterShowEnable;
    }

    public boolean isInstagramShowEnable() {
        return instagramShowEnable;
    }

    public boolean isPhoneLiveShowEnable() {
        return phoneLiveShowEnable;
    }

    public boolean isSmsShowEnable() {
        return smsShowEnable;
    }

    public Images getImages() {
        return images == null ? new Images() : images;
    }

    public Apps getApps() {
        return apps;
    }

    @Override
    public String getRadioId() {
        // The channel's own id, whereas Music returns the radioId of its episodes; for any
        // PlayableModel this names the radio it belongs to.
        return id;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubtitle() {
        // The city may be null, since this getter has no fallback.
        return city;
    }

    @Override
    public String getImage() {
        // Goes through getImages, so a radio without images yields "" rather than throwing.
        return getImages().getImage150();
    }

    @Override
    public String getPlaceholder() {
        // Taken from the images set, whereas Music keeps a placeholder field of its own.
        return getImages().getPlaceholder();
    }

    @Override
    public String getStreamUrl() {
        // Only the audio stream is exposed here; videoUrl is reached only through getVideoUrl.
        return audio;
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        // The radio is wrapped as a Parcelable and shown under the tag "action", as Music and
        // Playlist do.
        ActionDialog.newInstance(ACTION_TYPE, Parcels.wrap(this))
                .show(activity.getSupportFragmentManager(), "action");
    }

    @Override
    public void setSourceContentType(String sourceContentType) {
        // Like sourceContentId, this is only written here and has no getter.
        this.sourceContentType = sourceContentType;
    }

    @Override
    public void setSourceContentId(String sourceContentId) {
        this.sourceContentId = sourceContentId;
    }
}
