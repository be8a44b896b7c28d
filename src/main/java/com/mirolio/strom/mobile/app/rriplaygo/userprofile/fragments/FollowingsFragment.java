/*
 * Lists the accounts that follow a user, or that the user follows, with paging; a tap opens that
 * account's profile. The arguments bundle holds the user id and a type. The type decides the
 * title, and the lowercased title is the kind sent to getFollows. The screen's view is just a
 * RecyclerView that a PagedAdapter sets up.
 */
package com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.UserService;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.adapter.PagedAdapter;

/**
 * Followers (type 1001002) or followings (type 1001001) of a user; a tap opens that profile.
 */
public class FollowingsFragment extends BaseFragment {

    public FollowingsFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go in the arguments, so a fragment that the system recreates reads the same user
     * and type.
     */
    public static FollowingsFragment newInstance(String userId, int type) {
        FollowingsFragment fragment = new FollowingsFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The RecyclerView is the whole view; no layout is inflated.
        RecyclerView list = new RecyclerView(inflater.getContext());
        UserService service = ServiceGenerator.createServiceWithAuth(UserService.class, getContext());
        // The adapter is kept by the list it is set on, not by a field. The kind is the lowercased
        // title, so "followers" or "followings". getFragmentTitle ignores its context, so null is
        // passed.
        new PagedAdapter<Account, Row3Line>(list, offset -> service.getFollows(requireArguments().getString("userId"),
                getFragmentTitle(null).toLowerCase(), offset), Row3Line::new, (row, account) -> {
            row.mTitle.setText(account.getFullName());
            row.mSubtitleUpper.setText("@" + account.getUsername());
            // Each bind sets a new listener that opens the profile of the account now shown in
            // that row.
            row.itemView.setOnClickListener(v -> getBaseActivity().startFragment(UserProfileFragment.newInstance(account.getId())));
        });
        return list;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Only 1001002 gives "Followers"; 1001001 and every other value give "Followings".
        return requireArguments().getInt("type") == 1001002 ? "Followers" : "Followings";
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("followings");
    }
}
