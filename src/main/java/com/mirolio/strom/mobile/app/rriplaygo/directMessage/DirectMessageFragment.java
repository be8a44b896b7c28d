/*
 * Shows a paged conversation with one user and a field for sending them a message. The user id
 * from the arguments feeds both the adapter's page loader, which asks the authenticated user
 * service for messages at an offset, and the send button. A message the server confirms is
 * appended to the adapter and scrolled into view. The generic user form layout is reused, with its
 * second field hidden and its button relabelled.
 */
package com.mirolio.strom.mobile.app.rriplaygo.directMessage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.DateUtils;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.UserService;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.RowChatBinding;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.adapter.PagedAdapter;

/**
 * Direct-message conversation with one user.
 */
public class DirectMessageFragment extends BaseFragment {

    public DirectMessageFragment() {
        // Required empty public constructor
    }

    /**
     * The factory name is spelled with a double c, as its callers spell it.
     */
    public static DirectMessageFragment newInstancce(String userId, boolean fromProfile, String username) {
        DirectMessageFragment fragment = new DirectMessageFragment();
        Bundle args = new Bundle();
        // These keys must match the reads in onCreateView and getFragmentTitle.
        args.putString("userId", userId);
        args.putBoolean("fromProfile", fromProfile);
        args.putString("username", username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_form, container, false);
        String userId = requireArguments().getString("userId");
        UserService service = ServiceGenerator.createServiceWithAuth(UserService.class, getContext());
        RecyclerView list = view.findViewById(R.id.rv_content);
        // The adapter gets the list, a loader from offset to request, a holder factory and a
        // binder.
        PagedAdapter<DirectMessage, RecyclerView.ViewHolder> adapter = new PagedAdapter<>(list, offset -> service.getMessages(userId, offset),
                parent -> new RecyclerView.ViewHolder(RowChatBinding.inflate(inflater, parent, false).getRoot()) {
                }, (holder, message) -> {
                    // Each bind rebinds the holder's existing view and fills the sender's full
                    // name, the normalized date and the text.
                    RowChatBinding row = RowChatBinding.bind(holder.itemView);
                    row.txtChatUser.setText(message.sender.getFullName());
                    row.tvDate.setText(DateUtils.normalize(message.createdAt));
                    row.txtChatContent.setText(message.message);
                });

        EditText etMessage = view.findViewById(R.id.etFirst);
        view.findViewById(R.id.etSecond).setVisibility(View.GONE);
        Button btnSend = view.findViewById(R.id.btnSubmit);
        btnSend.setText("Send");
        // The field's current text is sent as typed; the callback either clears the field and
        // appends the returned message, or puts the error on the field.
        btnSend.setOnClickListener(v -> service.sendMessage(userId, etMessage.getText().toString()).enqueue(new ResponseHelper<DirectMessage>() {
            @Override
            public void onSuccess(DirectMessage body) {
                etMessage.setText("");
                adapter.add(body);
                // After the add, with 10 rows this scrolls to position 9, the new last row.
                list.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onError(String message) {
                etMessage.setError(message);
            }
        }));
        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // For a username argument of "demo" the title reads "@demo".
        return "@" + requireArguments().getString("username");
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("direct message");
    }
}
