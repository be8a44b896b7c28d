/*
 * Shows notifications fetched through a NotificationService created with auth, each as a Row3Line
 * with its text and normalised date and no image. The list loads once per view creation. On
 * success the items are added, and the empty view shows only when there are none. On error the
 * empty view carries the error message. Title, toolbar logo and bottom navigation come from the
 * arguments that newInstance sets.
 */
package com.mirolio.strom.mobile.app.rriplaygo.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.DateUtils;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.NotificationService;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.NotificationService.Notification;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;

import java.util.List;

/**
 * The notifications list (a bottom-navigation tab).
 */
public class NotificationFragment extends BaseFragment {

    /**
     * The system recreates fragments through this constructor, so settings travel in arguments
     * rather than constructor parameters.
     */
    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the three settings as arguments so they survive recreation; the getters below read
     * them back.
     */
    public static NotificationFragment newInstance(boolean canShowToolbarIcon, boolean showBottomNavigation, String title) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("notification");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        RecyclerView rv = view.findViewById(R.id.rvNotification);
        View empty = view.findViewById(R.id.viewNoContent);
        TextView textEmpty = view.findViewById(R.id.textEmpty);
        ListAdapter<Notification, Row3Line> adapter = new ListAdapter<Notification, Row3Line>() {
            @NonNull
            @Override
            public Row3Line onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Row3Line(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull Row3Line holder, int position) {
                holder.mTitle.setText(get(position).text);
                holder.mSubtitleUpper.setText(DateUtils.normalize(get(position).date));
                // Notifications have no picture, so the image is hidden on every bind, including
                // recycled holders.
                holder.mImg.setVisibility(View.GONE);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Each onCreateView makes a new adapter and sends a new request, so a rebuilt view loads
        // the list again without doubling items.
        ServiceGenerator.createServiceWithAuth(NotificationService.class, getContext()).getNotifications()
                .enqueue(new ResponseHelper<List<Notification>>() {
                    @Override
                    public void onSuccess(List<Notification> body) {
                        adapter.add(body);
                        // The text is set even when the list has items; the empty view is then
                        // hidden anyway.
                        textEmpty.setText(R.string.inter_no_content_yet);
                        empty.setVisibility(body.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        // The error message takes the place of the no-content text.
                        textEmpty.setText(message);
                        empty.setVisibility(View.VISIBLE);
                    }
                });
        return view;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // requireArguments throws if the fragment was made without the arguments that newInstance
        // sets.
        return requireArguments().getString("title");
    }

    @Override
    public boolean showToolbarLogo() {
        return requireArguments().getBoolean("canShowToolbarIcon");
    }

    @Override
    public boolean showBottomNavigation() {
        return requireArguments().getBoolean("showBottomNavigation");
    }
}
