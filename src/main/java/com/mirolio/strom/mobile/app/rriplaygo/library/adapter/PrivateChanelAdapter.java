package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;

/**
 * Private channel rooms the user may enter; getData (re)loads them, a tap hands the room to the
 * listener.
 */
public class PrivateChanelAdapter extends EndlessScrollAdapter<PrivateChanelAdapter.Room, RecyclerView.ViewHolder> {
    private final Context mContext;
    private final PrivateRoomListener mListener;

    public interface PrivateRoomListener {
        void onRoomClick(Room room);
    }

    /**
     * A private room: the radio it belongs to.
     */
    public static class Room {
        private String radioId;
        private Radio radio;

        public String getRadioId() {
            return radioId;
        }

        public Radio getRadio() {
            return radio;
        }
    }

    public PrivateChanelAdapter(Context context, PrivateRoomListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void getData(Context context) {
    }

    @Override
    public void onLoadMore(int page, int offset) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
