/*
 * Lists private rooms through FavoritesAdapter with a null kind, and starts loading them as soon
 * as it is built. Each row shows the room's radio. A tap passes the tapped room to
 * PrivateRoomListener instead of opening a screen.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.content.Context;
import android.view.View;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;

/**
 * Private channel rooms the user may enter; getData (re)loads them, a tap hands the room to the
 * listener.
 */
public class PrivateChanelAdapter extends FavoritesAdapter<PrivateChanelAdapter.Room> {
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
        // The context must be a BaseActivity, or this cast throws.
        super((BaseActivity) context, null, Room.class);
        mListener = listener;
        // getData ignores its context and only calls refresh, so calling it again reloads the
        // rooms.
        getData(context);
    }

    public void getData(Context context) {
        refresh();
    }

    @Override
    String[] row(Room room) {
        Radio radio = room.getRadio();
        // Each room must carry its radio, as row reads it with no null check.
        return new String[]{radio.getName(), radio.getCity(), radio.getPlaceholder(), radio.getImage()};
    }

    @Override
    void open(int position, View view) {
        mListener.onRoomClick(get(position));
    }
}
