/*
 * Filters a list of channel action buttons down to the enabled ones of five known types and shows
 * each through ChannelActionHolder. It also records the rows where the chat, audio, video and
 * add-to-library buttons landed. Callers run initialize with the server list, then pass an indexOf
 * field to setupActiveButton to flip that button's active flag and redraw only its row. Clicks go
 * straight to the ChannelActionListener.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter.channelAction;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps.ChannelActionButton;

import java.util.Arrays;
import java.util.List;

public class ChannelActionAdapter extends ListAdapter<ChannelActionButton, ChannelActionHolder> {
    ChannelActionListener channelActionListener;

    /**
     * Row positions of those buttons in the filtered list, or -1 when none was kept; share gets no
     * index.
     */
    public int indexOfChat = -1;
    public int indexOfPlayAudio = -1;
    public int indexOfPlayVideo = -1;
    public int indexOfAddToLibrary = -1;

    public ChannelActionAdapter(ChannelActionListener channelActionListener) {
        this.channelActionListener = channelActionListener;
    }

    /**
     * Rebuilds from scratch and resets the indices, so a button absent this time cannot keep an
     * old position. Example: enabled share, disabled chat and enabled playAudio give rows share=0
     * and playAudio=1, so indexOfPlayAudio is 1 and indexOfChat stays -1. A second enabled button
     * of the same type overwrites the first one's index.
     */
    public void initialize(List<ChannelActionButton> buttonList) {
        this.clearAll();
        indexOfChat = indexOfPlayAudio = indexOfPlayVideo = indexOfAddToLibrary = -1;

        for (ChannelActionButton item : buttonList) {
            if (item.isEnable() && availableType(item.getType())) {
                this.add(item);
                bindIndexOf(item.getType());
            }
        }
    }

    private boolean availableType(String type) {
        return Arrays.asList("share","chat","playAudio","playVideo","addToLibrary").contains(type);
    }

    /**
     * Runs right after add, so getItemCount()-1 is the position of the item just added.
     */
    private void bindIndexOf(String type) {
        switch (type) {
            case "chat":
                indexOfChat = this.getItemCount()-1;
                break;
            case "playAudio":
                indexOfPlayAudio = this.getItemCount()-1;
                break;
            case "playVideo":
                indexOfPlayVideo = this.getItemCount()-1;
                break;
            case "addToLibrary":
                indexOfAddToLibrary = this.getItemCount()-1;
                break;
        }
    }

    @NonNull
    @Override
    public ChannelActionHolder onCreateViewHolder(@NonNull
                                                          ViewGroup viewGroup, int i) {
        return new ChannelActionHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelActionHolder channelActionHolder, int i) {
        ChannelActionButton button = this.get(i);
        channelActionHolder.bindView(button, channelActionListener);
    }

    /**
     * The range check turns an index of -1 into a no-op, so callers may pass an indexOf field even
     * when that button was not kept.
     */
    public void setupActiveButton(int index, boolean isActive){
        if (index >= 0 && index < this.getItemCount()) {
            this.get(index).setActive(isActive);
            notifyItemChanged(index);
        }
    }

    public interface ChannelActionListener {
        BaseActivity getBaseActivity();
        void onPlayAudioClick();
        void onPlayVideoClick();
        void onChatClick();
        void onShareClick();
        void onAddToLibraryClick();
    }
}
