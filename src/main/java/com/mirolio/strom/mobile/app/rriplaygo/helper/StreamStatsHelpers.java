package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.content.Context;

/**
 * Probes whether a radio's audio stream or video URL is live and reports the answer to its
 * listener.
 */
public class StreamStatsHelpers {
    private final Context mContext;
    private final StreamStatListener mListener;

    public interface StreamStatListener {
        void onResult(boolean isOn);
    }

    private StreamStatsHelpers(Context context, StreamStatListener listener) {
        mContext = context;
        mListener = listener;
    }

    public static StreamStatsHelpers create(Context context, StreamStatListener listener) {
        return new StreamStatsHelpers(context, listener);
    }

    public void checkAudio(String url) {
    }

    public void checkVideo(String url) {
    }
}
