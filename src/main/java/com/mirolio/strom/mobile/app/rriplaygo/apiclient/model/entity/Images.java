package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import org.parceler.Parcel;

/**
 * The picture set of an account, radio or playlist. placeholder is a colour ("#rrggbb") shown
 * while a picture loads or when there is none.
 */
@Parcel
public class Images {
    private String placeholder;
    private String image150;
    private String image640;
    private CoverImages coverImages;

    public String getPlaceholder() {
        return placeholder;
    }

    public String getImage150() {
        return image150 == null ? "" : image150;
    }

    public String getImage640() {
        return image640 == null ? "" : image640;
    }

    public CoverImages getCoverImages() {
        return coverImages == null ? new CoverImages() : coverImages;
    }

    @Parcel
    public static class CoverImages {
        private String placeholder;
        private String coverImage640;

        public String getPlaceholder() {
            return placeholder;
        }

        public String getCoverImage640() {
            return coverImage640 == null ? "" : coverImage640;
        }
    }
}
