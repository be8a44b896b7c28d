/*
 * Draws one channel action button and wires its click to the matching ChannelActionListener
 * callback. bindView first resets alpha and padding, then picks a handler by the button's type.
 * Each handler sets the icon with Glide and uses the button's active flag to choose the look and
 * whether a click listener is attached. The types handled are the five that ChannelActionAdapter
 * keeps, so every item it binds reaches a case.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter.channelAction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Utils.SingleClickListener;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps.ChannelActionButton;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.ItemChannelActionBinding;
import com.mirolio.strom.mobile.app.rriplaygo.helper.PixelHelper;

public class ChannelActionHolder extends RecyclerView.ViewHolder {
    ItemChannelActionBinding binding;

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches it
     * itself.
     */
    public ChannelActionHolder(ViewGroup parent){
        this(ItemChannelActionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public ChannelActionHolder(ItemChannelActionBinding itemBinding) {
        super(itemBinding.getRoot());
        binding = itemBinding;
    }

    public void bindView(ChannelActionButton button,
                         ChannelActionAdapter.ChannelActionListener channelActionListener) {
        // A recycled view may still be dimmed or padded from another button.
        binding.button.setAlpha(1.0f);
        binding.button.setPadding(0, 0, 0, 0);
        switch (button.getType()) {
            case "share":
                handleTypeShare(channelActionListener);
                break;
            case "chat":
                handleTypeChat(button, channelActionListener);
                break;
            case "playAudio":
                handleTypePlayAudio(button, channelActionListener);
                break;
            case "playVideo":
                handleTypePlayVideo(button, channelActionListener);
                break;
            case "addToLibrary":
                handleTypeAddToLibrary(button, channelActionListener);
                break;
        }
    }

    /**
     * Share has no active state: it always shows the same icon and always reports clicks. Share
     * and add-to-library pass an explicit argument to SingleClickListener (3000 here, 2000 there);
     * the others use its default constructor.
     */
    private void handleTypeShare(ChannelActionAdapter.ChannelActionListener channelActionListener) {
        Glide.with(binding.button).load(R.drawable.ic_share_channel_3).into(binding.button);
        binding.button.setOnClickListener(new SingleClickListener(3000) {
            @Override
            public void performClick(View v) {
                channelActionListener.onShareClick();
            }
        });
    }

    /**
     * An inactive chat button is drawn at 0.3 alpha and its listener is removed, so a listener
     * left from an earlier bind of this recycled view cannot fire.
     */
    private void handleTypeChat(ChannelActionButton button,
                                ChannelActionAdapter.ChannelActionListener channelActionListener) {
        Glide.with(binding.button).load(R.drawable.ic_chat_channel_3).into(binding.button);

        if (button.isActive()) {
            binding.button.setAlpha(1.0f);
            binding.button.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    channelActionListener.onChatClick();
                }
            });
        } else {
            binding.button.setAlpha(0.3f);
            binding.button.setOnClickListener(null);
        }
    }

    /**
     * When active, the stop icon is shown inset by 4dp on each side, converted to pixels with the
     * display metrics of the listener's activity; when inactive, the listen icon fills the view.
     * Unlike chat and video, the click stays wired in both states, so the same onPlayAudioClick
     * callback is reached whichever icon is showing.
     */
    private void handleTypePlayAudio(@NonNull ChannelActionButton button,
                                     ChannelActionAdapter.ChannelActionListener channelActionListener) {
        if (button.isActive()) {
            int padding = PixelHelper.dpToPixel(4f, channelActionListener.getBaseActivity()
                    .getResources().getDisplayMetrics());
            binding.button.setPadding(padding, padding, padding, padding);

            Glide.with(binding.button).load(R.drawable.ic_stop_player).into(binding.button);
        } else {
            binding.button.setPadding(0, 0, 0, 0);
            Glide.with(binding.button).load(R.drawable.ic_listen_channel_3).into(binding.button);
        }

        binding.button.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                channelActionListener.onPlayAudioClick();
            }
        });
    }

    /**
     * Same pattern as chat: when inactive, the video icon is dimmed to 0.3 and taps reach no
     * listener.
     */
    private void handleTypePlayVideo(ChannelActionButton button,
                                     ChannelActionAdapter.ChannelActionListener channelActionListener) {
        Glide.with(binding.button).load(R.drawable.ic_visual_channel_3).into(binding.button);

        if (button.isActive()) {
            binding.button.setAlpha(1.0f);
            binding.button.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    channelActionListener.onPlayVideoClick();
                }
            });
        } else {
            binding.button.setAlpha(0.3f);
            binding.button.setOnClickListener(null);
        }
    }

    /**
     * The active flag only swaps the icon between remove and add, and the click is reported either
     * way. onAddToLibraryClick takes no argument, so it is not told which icon was showing.
     */
    private void handleTypeAddToLibrary(ChannelActionButton button,
                                        ChannelActionAdapter.ChannelActionListener channelActionListener) {
        if (button.isActive()) {
            Glide.with(binding.button).load(R.drawable.ic_remove_library_channel_3).into(binding.button);
        } else {
            Glide.with(binding.button).load(R.drawable.ic_add_library_channel_3).into(binding.button);
        }

        binding.button.setOnClickListener(new SingleClickListener(2000) {
            @Override
            public void performClick(View v) {
                channelActionListener.onAddToLibraryClick();
            }
        });
    }
}
