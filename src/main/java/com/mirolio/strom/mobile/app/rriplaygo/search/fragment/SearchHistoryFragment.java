/*
 * Switches one screen between the saved-keyword list and a child frame with results. search saves
 * the keyword through RealmSearchHistory, hides the history and puts a SearchAllResultFragment
 * into frameSearch; clearing the text field refreshes the history and shows it again. binding is
 * set in onCreateView and used by search, so search only works once the view exists.
 */
package com.mirolio.strom.mobile.app.rriplaygo.search.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.Realm.RealmSearchHistory;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentSearchBinding;
import com.mirolio.strom.mobile.app.rriplaygo.helper.TextListener;
import com.mirolio.strom.mobile.app.rriplaygo.search.allcategory.SearchAllResultFragment;
import com.mirolio.strom.mobile.app.rriplaygo.searchPage.history.SearchPageHistoryAdapter;

/**
 * Full-screen search with the saved keywords, opened from the toolbars.
 */
public class SearchHistoryFragment extends BaseFragment {
    private FragmentSearchBinding binding;

    public SearchHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        // Tapping a saved keyword runs the same search as the button.
        SearchPageHistoryAdapter histories = new SearchPageHistoryAdapter(this::search);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHistory.setAdapter(histories);
        binding.btnBack.setOnClickListener(v -> getBaseActivity().onBackPressed());
        binding.btnSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString()));
        binding.etSearch.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field switches back to the history; typing alone does not
                // search.
                if (editable.length() == 0) {
                    histories.refresh();
                    binding.rvHistory.setVisibility(View.VISIBLE);
                    binding.frameSearch.setVisibility(View.GONE);
                }
            }
        });
        // After re-creation the fragment manager restores the child results fragment, so the
        // history is hidden to keep it from covering them.
        if (getChildFragmentManager().findFragmentById(binding.frameSearch.getId()) != null) {
            binding.rvHistory.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    private void search(String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        getBaseActivity().hideKeyboardFrom(requireContext(), binding.etSearch);
        // Setting the text also fires afterTextChanged, but the keyword is not empty, so the
        // history does not come back.
        binding.etSearch.setText(keyword);
        RealmSearchHistory.init().save(keyword);
        binding.rvHistory.setVisibility(View.GONE);
        binding.frameSearch.setVisibility(View.VISIBLE);
        // replace keeps one results fragment in the frame, and with no back stack entry the back
        // button leaves the whole screen.
        getChildFragmentManager().beginTransaction().replace(binding.frameSearch.getId(), SearchAllResultFragment.newInstance(keyword)).commit();
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("search history");
    }

    @Override
    public boolean isToolbarRequired() {
        // The screen has its own back and search buttons, so it asks for no app toolbar.
        return false;
    }
}
