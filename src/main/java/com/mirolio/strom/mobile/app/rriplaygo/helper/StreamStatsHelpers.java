package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Probes whether a radio's audio stream or video URL is live (it answers a GET with a success
 * status) off the main thread, and reports the answer to its listener on the main thread.
 */
public class StreamStatsHelpers {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final StreamStatListener mListener;

    public interface StreamStatListener {
        void onResult(boolean isOn);
    }

    private StreamStatsHelpers(StreamStatListener listener) {
        mListener = listener;
    }

    public static StreamStatsHelpers create(Context context, StreamStatListener listener) {
        return new StreamStatsHelpers(listener);
    }

    public void checkAudio(String url) {
        probe(url);
    }

    public void checkVideo(String url) {
        probe(url);
    }

    private void probe(String url) {
        HttpUrl address = url == null ? null : HttpUrl.parse(url);
        if (address == null) {
            report(false);
            return;
        }
        CLIENT.newCall(new Request.Builder().url(address).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                report(false);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Only the status matters: the body of a live stream never ends.
                response.close();
                report(response.isSuccessful());
            }
        });
    }

    private void report(boolean isOn) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onResult(isOn));
    }
}
