package com.mirolio.strom.mobile.app.rriplaygo.search.allcategory;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Search results of every category for one keyword.
 */
public class SearchAllResultFragment extends BaseFragment {

    public SearchAllResultFragment() {
        // Required empty public constructor
    }

    public static SearchAllResultFragment newInstance(String keyword) {
        SearchAllResultFragment fragment = new SearchAllResultFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("search all result");
    }
}
