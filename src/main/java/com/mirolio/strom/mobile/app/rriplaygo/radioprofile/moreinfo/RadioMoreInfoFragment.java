/*
 * Shows one of three "see all" lists in a bare RecyclerView, chosen by the "type" argument that
 * the three factory methods write. Shows and hosts travel as Gson JSON inside the arguments and
 * are decoded back into arrays when the view is built, so the fragment needs no request for them
 * and the Bundle keeps them if the fragment is re-created. Contents are instead loaded by radio id
 * through the content adapter, which also pages them on scroll. The title argument becomes the
 * screen title.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.moreinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Show;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.FeaturedHostAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioContentAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.ShowsAdapter;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * "See all" screen of a radio's shows, hosts or contents.
 */
public class RadioMoreInfoFragment extends BaseFragment {
    /**
     * Values stored under "type"; onCreateView switches on them, and any value other than shows or
     * hosts falls to the contents branch.
     */
    private static final int TYPE_SHOWS = 0;
    private static final int TYPE_HOSTS = 1;
    private static final int TYPE_CONTENTS = 2;

    public RadioMoreInfoFragment() {
        // Required empty public constructor
    }

    public static RadioMoreInfoFragment newMoreShowsInstance(List<Show> shows, String title) {
        Bundle args = args(TYPE_SHOWS, title);
        // Gson turns the list into a JSON string so it fits in a Bundle; onCreateView reads it
        // back as a Show array.
        args.putString("shows", new Gson().toJson(shows));
        return create(args);
    }

    public static RadioMoreInfoFragment newMoreHostsInstance(List<Account> hosts, String title) {
        Bundle args = args(TYPE_HOSTS, title);
        args.putString("hosts", new Gson().toJson(hosts));
        return create(args);
    }

    public static RadioMoreInfoFragment newMoreContentsInstance(String radioId, String title) {
        Bundle args = args(TYPE_CONTENTS, title);
        args.putString("radioId", radioId);
        return create(args);
    }

    /**
     * Shared start of every factory: type and title go in here, then each factory adds its own
     * payload key.
     */
    private static Bundle args(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        return args;
    }

    /**
     * Arguments are set before the fragment is returned, so requireArguments in onCreateView and
     * getFragmentTitle finds them.
     */
    private static RadioMoreInfoFragment create(Bundle args) {
        RadioMoreInfoFragment fragment = new RadioMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        list.setLayoutManager(layoutManager);
        // requireArguments throws when no arguments were set, so the fragment has to come from one
        // of the factory methods.
        Bundle args = requireArguments();
        switch (args.getInt("type")) {
            case TYPE_SHOWS:
                ShowsAdapter shows = new ShowsAdapter(getBaseActivity(), Integer.MAX_VALUE);
                // The JSON is decoded into an array and wrapped by Arrays.asList as a fixed-size
                // list before it reaches the adapter.
                shows.add(Arrays.asList(new Gson().fromJson(args.getString("shows"), Show[].class)));
                list.setAdapter(shows);
                break;
            case TYPE_HOSTS:
                FeaturedHostAdapter hosts = new FeaturedHostAdapter(getBaseActivity());
                hosts.add(Arrays.asList(new Gson().fromJson(args.getString("hosts"), Account[].class)));
                list.setAdapter(hosts);
                break;
            default:
                RadioContentAdapter contents = new RadioContentAdapter(getBaseActivity(), args.getString("radioId"));
                // contents.new binds the listener to this adapter instance, and it gets the same
                // layoutManager the list uses, so both see one scroll position.
                list.addOnScrollListener(contents.new EndlessScrollListener(layoutManager));
                list.setAdapter(contents);
                // Only this branch starts a load; the shows and hosts branches already have their
                // items from the arguments.
                contents.initData();
        }
        return list;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // The title given to the factory method, or null if none was passed.
        return requireArguments().getString("title");
    }

    @Override
    protected void initOpenPage() {
        // Page name this screen hands to OpenPage.
        openPage = new OpenPage("radio more info");
    }
}
