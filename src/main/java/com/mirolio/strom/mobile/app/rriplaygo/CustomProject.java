package com.mirolio.strom.mobile.app.rriplaygo;

/**
 * Switches of this build of the app.
 */
public class CustomProject {
    public static boolean enableToolbarLogo = true;
    public static boolean withFollowFeature = true;
}
