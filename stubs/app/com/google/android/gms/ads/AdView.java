// Stand-in for the Google Mobile Ads banner view (com.google.android.gms.ads.AdView of
// play-services-ads), which is not served here: a plain empty FrameLayout, so no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
