/*
 * Shows the player for the activity's current queue item: its cover or a video from the url
 * argument, its title, and a play/stop button that calls the activity's togglePlay. The activity
 * calls onPlaybackStateChanged on each state change to swap the button icon. For a Radio whose
 * chat rules allow the user, a chat list is filled from ChatService. A new message appears at once
 * as SENDING, then is replaced by the server's copy or marked FAILED with a retry button.
 */
package com.mirolio.strom.mobile.app.rriplaygo.Player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.DateUtils;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Images;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.ChatService;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.RowChatBinding;

import java.util.List;

/**
 * The player: the current item's picture (or the video at url), title and play/stop, and the live
 * chat of a radio whose chat is open to the user.
 */
public class PlayerFragment extends BaseFragment {
    /**
     * Delivery states kept on the device. A message loaded from the server keeps 0 and shows none
     * of the three indicators.
     */
    private static final int SENDING = 1;
    private static final int SENT = 2;
    private static final int FAILED = 3;

    private ImageView mBtnPlay;

    /**
     * A null url means no video; onCreateView reads the "url" key back.
     */
    public static PlayerFragment newInstance(String videoUrl) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        args.putString("url", videoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        // The item comes from the activity's queue, so something must be queued before this view
        // is created.
        PlayableModel item = getBaseActivity().getPlaying();
        mBtnPlay = view.findViewById(R.id.btn_player_play);
        mBtnPlay.setOnClickListener(v -> getBaseActivity().togglePlay());
        // Sets the icon now, since no state change may arrive while this screen is open.
        onPlaybackStateChanged();
        String url = requireArguments().getString("url");
        if (url != null) {
            VideoView video = view.findViewById(R.id.video_player);
            video.setVisibility(View.VISIBLE);
            video.setVideoURI(Uri.parse(url));
            video.start();
            // The video plays in the VideoView itself, so the audio play/stop button is hidden.
            mBtnPlay.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_player_title)).setText(item.getTitle());
        PlaceholderUtil.into(requireContext(), item.getPlaceholder(), item.getImage(), view.findViewById(R.id.img_player_cover));
        if (item instanceof Radio && isChatOpen((Radio) item)) {
            setupChat(view, item.getId());
        }
        return view;
    }

    // The rule of the radio profile's chat button.
    private boolean isChatOpen(Radio radio) {
        // Chat is open when enableChat is "all", or when it is "appOnly" and the radio has no app
        // or its app id equals the logged-in app user id. && binds tighter than ||, so the app
        // check applies only to "appOnly". For example, "appOnly" with app X is open to a user of
        // app X and closed to a user of app Y.
        String app = radio.getApps() == null ? null : radio.getApps().getId();
        return radio.getEnableChat().equals("all") || radio.getEnableChat().equals("appOnly")
                && (app == null || app.equals(AuthenticationUtils.getLoggeInAppUserId(requireContext())));
    }

    public void onPlaybackStateChanged() {
        // BaseActivity.setPlaybackState calls this after storing the new state in the session, so
        // isPlaying reads that state.
        mBtnPlay.setImageResource(getBaseActivity().isPlaying() ? R.drawable.ic_stop_player : R.drawable.ic_play_player);
    }

    private void setupChat(View view, String radioId) {
        view.findViewById(R.id.chat_container).setVisibility(View.VISIBLE);
        RecyclerView rvChat = view.findViewById(R.id.rv_chat);
        rvChat.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Each chat view gets its own adapter, which holds the radio id for sending and its own
        // ChatService.
        ChatAdapter adapter = new ChatAdapter(radioId);
        rvChat.setAdapter(adapter);
        adapter.service.getChats(radioId).enqueue(new ResponseHelper<List<ChatMessage>>() {
            @Override
            public void onSuccess(List<ChatMessage> messages) {
                // History is appended at the end, after any message the user sent before it
                // arrived.
                adapter.add(messages);
            }
        });
        EditText input = view.findViewById(R.id.et_chat);
        view.findViewById(R.id.btn_chat_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Guests are sent to log in instead of sending, and their typed text stays in the box.
            if (AuthenticationUtils.isGuest(requireContext())) {
                AuthenticationUtils.goLogin(getBaseActivity());
            } else if (!text.isEmpty()) {
                // The box is cleared and the message is listed before the request, so the user
                // sees it at once with the sending indicator.
                input.setText("");
                ChatMessage message = new ChatMessage();
                message.message = text;
                adapter.add(message);
                adapter.send(message);
                // Scrolls to the new message, which is always last.
                rvChat.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Player";
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("player");
    }

    private class ChatAdapter extends ListAdapter<ChatMessage, RecyclerView.ViewHolder> {
        /**
         * Created along with the adapter, using the fragment's context for authentication.
         */
        final ChatService service = ServiceGenerator.createServiceWithAuth(ChatService.class, requireContext());
        final String radioId;

        ChatAdapter(String radioId) {
            this.radioId = radioId;
        }

        void send(ChatMessage message) {
            // A retry sends the same object again, moving it from FAILED back to SENDING.
            message.state = SENDING;
            notifyDataSetChanged();
            service.sendChat(radioId, message.message).enqueue(new ResponseHelper<ChatMessage>() {
                @Override
                public void onSuccess(ChatMessage sent) {
                    sent.state = SENT;
                    // The server's copy takes the local message's place. indexOf finds it by
                    // identity, since ChatMessage does not override equals, and the copy is marked
                    // SENT so the check mark shows.
                    getAll().set(getAll().indexOf(message), sent);
                    notifyDataSetChanged();
                }

                @Override
                public void onError(String error) {
                    // The local message stays in the list, and its reload button calls send again.
                    message.state = FAILED;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RowChatBinding row = RowChatBinding.inflate(getLayoutInflater(), parent, false);
            // Setup that is the same for every message is done once per row view.
            row.btnMore.setVisibility(View.GONE);
            row.btnChatReload.setImageResource(R.drawable.no_connection);
            row.btnChatChecklist.setImageResource(R.drawable.ic_mark_filled);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChatMessage message = get(position);
            // Binding the existing view again gives typed access to its parts without a holder
            // subclass.
            RowChatBinding row = RowChatBinding.bind(holder.itemView);
            row.txtChatUser.setText(message.name);
            row.txtChatUsername.setText(message.username);
            row.tvDate.setText(DateUtils.normalize(message.createdAt));
            row.txtChatContent.setText(message.message);
            // images defaults to a new Images, so a message built on the device still binds.
            PlaceholderUtil.into(requireContext(), message.images.getPlaceholder(), message.images.getImage150(), row.profileImage);
            row.loadingChatSending.setVisibility(message.state == SENDING ? View.VISIBLE : View.GONE);
            row.btnChatChecklist.setVisibility(message.state == SENT ? View.VISIBLE : View.GONE);
            row.btnChatReload.setVisibility(message.state == FAILED ? View.VISIBLE : View.GONE);
            // The retry button is wired on every bind but is visible only for FAILED messages.
            row.btnChatReload.setOnClickListener(v -> send(message));
        }
    }

    public static class ChatMessage {
        String name;
        String username;
        String message;
        String createdAt;
        Images images = new Images();
        // SENDING, SENT or FAILED, on the device only.
        transient int state;
    }
}
