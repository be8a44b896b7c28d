package com.mirolio.strom.mobile.app.rriplaygo;

import android.webkit.URLUtil;

public class UrlUtil {

    /**
     * Whether the text is an http or https address that can be loaded.
     */
    public static boolean verifyUrl(String url) {
        return url != null && !url.trim().isEmpty() && URLUtil.isNetworkUrl(url.trim());
    }
}
