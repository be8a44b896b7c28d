/*
 * Shows the curation sections of one menu, which arrives as Gson JSON in the arguments. onCreate
 * parses the menu, builds the adapter with a loading row and starts the section request, so the
 * request runs once per fragment instance and not on every view recreation; onCreateView only
 * wraps that adapter in a new RecyclerView. Sections that arrive replace the loading row. The
 * remaining overrides read the toolbar, drawer and navigation flags stored by newInstance.
 */
package com.mirolio.strom.mobile.app.rriplaygo.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Menu;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.adapter.CurationAdapter;

import java.util.List;

/**
 * Curation (home/discover) page of one Menu, given as Gson JSON.
 */
public class CurationPageFragment extends BaseFragment {
    /**
     * Parsed in onCreate and null before it, which getFragmentTitle allows for.
     */
    private Menu mMenu;
    /**
     * Outlives the views, so a recreated list reattaches the same rows without a new request.
     */
    private CurationAdapter mAdapter;

    public CurationPageFragment() {
        // Required empty public constructor
    }

    /**
     * Child page inside a tab menu: the drawer and bottom navigation of the parent stay.
     */
    public static CurationPageFragment newInstance(String menuJson, boolean canShowToolbarIcon, boolean isToolbarRequired) {
        // For example (json, false, true) becomes (json, false, true, true, true).
        return newInstance(menuJson, canShowToolbarIcon, true, true, isToolbarRequired);
    }

    public static CurationPageFragment newInstance(String menuJson, boolean canShowToolbarIcon, boolean isDrawerRequired,
                                                   boolean showBottomNavigation, boolean isToolbarRequired) {
        CurationPageFragment fragment = new CurationPageFragment();
        Bundle args = new Bundle();
        // These keys must match onCreate and the flag getters below.
        args.putString("menu", menuJson);
        args.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putBoolean("isToolbarRequired", isToolbarRequired);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu argument is required: Gson returns null for a null string, and the menu id is
        // read right below.
        mMenu = new Gson().fromJson(requireArguments().getString("menu"), Menu.class);
        mAdapter = new CurationAdapter(getBaseActivity());
        // A placeholder section flagged as loading shows the full-page loading row until the
        // answer arrives.
        CurationPagesMetadata loading = new CurationPagesMetadata();
        loading.setLoadingItem(true);
        mAdapter.add(loading);
        ServiceGenerator.createCurationService(requireContext())
                .getCurationPages(mMenu.getmId(), AuthenticationUtils.getCurationOption(requireContext()))
                .enqueue(new ResponseHelper<List<CurationPagesMetadata>>() {
                    // Only success is overridden here, so the loading row is replaced only when
                    // sections arrive.
                    @Override
                    public void onSuccess(List<CurationPagesMetadata> body) {
                        // A null body leaves the list empty, loading row included.
                        mAdapter.smoothItem(body);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code; no layout file is inflated.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        return list;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("curation page");
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Null until onCreate has parsed the menu.
        return mMenu == null ? null : mMenu.getmDisplayName();
    }

    @Override
    public boolean showToolbarLogo() {
        // The flags are read from the arguments on each call, so they survive recreation without
        // fields.
        return requireArguments().getBoolean("canShowToolbarIcon");
    }

    @Override
    public boolean isDrawerRequired() {
        return requireArguments().getBoolean("isDrawerRequired");
    }

    @Override
    public boolean showBottomNavigation() {
        return requireArguments().getBoolean("showBottomNavigation");
    }

    @Override
    public boolean isToolbarRequired() {
        return requireArguments().getBoolean("isToolbarRequired");
    }
}
