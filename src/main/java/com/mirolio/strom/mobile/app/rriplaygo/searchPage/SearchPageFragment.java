/*
 * Shows a search screen that lists curation pages for a menu until a keyword is searched, then
 * swaps in a child results fragment. onCreate decodes the Menu from the JSON arguments and builds
 * both adapters; tapping a history row runs the same search as the button. onCreateView wires the
 * search field, button, history panel and scroll listeners, and defers loading curation until the
 * list has been posted. The isSearch flag drives syncState, which switches between the curation
 * list and the results container and sets the button icon and isDoSomethinkOnBack; onBackPressed
 * reads those same values.
 */
package com.mirolio.strom.mobile.app.rriplaygo.searchPage;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.Realm.RealmSearchHistory;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.BaseCallback;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Menu;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.CurationService;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentSearchPageBinding;
import com.mirolio.strom.mobile.app.rriplaygo.helper.CollapseExpandView;
import com.mirolio.strom.mobile.app.rriplaygo.helper.NestedScrollShowHide;
import com.mirolio.strom.mobile.app.rriplaygo.helper.PixelHelper;
import com.mirolio.strom.mobile.app.rriplaygo.helper.RecyclerView.ScrollShowHide;
import com.mirolio.strom.mobile.app.rriplaygo.helper.TextListener;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.adapter.CurationAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.search.allcategory.SearchAllResultFragment;
import com.mirolio.strom.mobile.app.rriplaygo.searchPage.history.SearchPageHistoryAdapter;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchPageFragment extends BaseFragment {

    FragmentSearchPageBinding binding;
    SearchPageHistoryAdapter  searchPageHistoryAdapter;
    private CurationService curationService;
    CurationAdapter curationAdapter;
    private Call<List<CurationPagesMetadata>> curationPagesCall;
    Menu menu;
    /**
     * True while the results container is shown; syncState and onBackPressed both branch on it.
     */
    private boolean isSearch = false;
    /**
     * Set in onCreate to 100 dp in pixels, negated so that hiding the bar slides it upward out of
     * view.
     */
    private int     searchHideTranslate;
    /**
     * Also marks the mode: the button click treats any icon other than ic_search as a request to
     * clear the results.
     */
    int             searchIcon = R.drawable.ic_search;

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("search page");
    }

    /**
     * Serialises the menu to JSON under the key "menu", which onCreate reads back with the same
     * Gson mapping.
     */
    public static SearchPageFragment newInstance(Menu menu) {
        SearchPageFragment fragment = new SearchPageFragment();
        Bundle args = new Bundle();
        args.putString("menu", new Gson().toJson(menu));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed here rather than as a field initialiser because it needs the activity's display
        // metrics.
        searchHideTranslate = PixelHelper.dpToPixel(100, getBaseActivity().getResources().getDisplayMetrics()) * -1;
        if (getArguments() != null) {
            menu = new Gson().fromJson(getArguments().getString("menu"), Menu.class);
        }
        // Passing search as the row listener means a tapped history entry goes through the full
        // search path, including saving it to history again.
        searchPageHistoryAdapter = new SearchPageHistoryAdapter(this::search);

        curationService = ServiceGenerator.createCurationService(getContext());
        curationAdapter = new CurationAdapter(getBaseActivity());
    }

    @Override
    public void onDestroy() {
        // Cancels any pending curation request before the fragment is torn down.
        binding.rvCuration.removeOnScrollListener(scrollShowHide);
        cancelAllProcess();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchPageBinding.inflate(getLayoutInflater(), container, false);
        setupSearchHistory();
        binding.btnSearch.setOnClickListener(v -> {
            // The close icon is showing, so the click leaves results mode and syncState restores
            // the curation list and empties the field.
            if (searchIcon != R.drawable.ic_search) {
                isSearch = false;
                binding.etSearch.setText("");
                syncState();
            } else {
                search(binding.etSearch.getText().toString());
            }
        });
        binding.etSearch.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit turns the button back into a search button, so the edited text can be
                // searched again.
                if (searchIcon != R.drawable.ic_search) {
                    searchIcon = R.drawable.ic_search;
                    binding.btnSearch.setImageResource(searchIcon);
                }
                // Clearing the field while results are shown returns to curation mode and reloads
                // the history list.
                if (isSearch && editable.toString().isEmpty()) {
                    searchPageHistoryAdapter.refresh();
                    binding.history.setVisibility(View.VISIBLE);
                    isSearch = false;
                    syncState();
                }
            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action uses the same path as the button; returning true
            // consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.getText().toString());
                return true;
            }
            return false;
        });
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvHistory.setAdapter(searchPageHistoryAdapter);

        // Posting defers the curation setup until after the list view has been laid out.
        binding.rvCuration.post(this::initCurationPage);
        binding.rvCuration.addOnScrollListener(scrollShowHide);

        binding.containerSearchResult.setVisibility(View.GONE);
        // The results container reports its own scroll direction so the search bar also hides
        // while results are scrolled.
        binding.containerSearchResult.setOnScrollChangeListener(new NestedScrollShowHide() {
            @Override
            public void show() {
                showSearchBar();
            }

            @Override
            public void hide() {
                hideSearchBar();
            }
        });
        // A newly created view always starts in curation mode, even if the fragment showed results
        // before.
        isSearch = false;
        syncState();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires the text listener, but isSearch is already false, so only the icon check
        // applies.
        binding.etSearch.setText("");
    }

    private void showSearchBar() {
        binding.searchContainer.animate().translationY(0).setDuration(500).start();
    }

    private void hideSearchBar() {
        binding.searchContainer.animate().translationY(searchHideTranslate).setDuration(500).start();
    }

    /**
     * Attached to the curation list in onCreateView and removed in onDestroy.
     */
    private final ScrollShowHide scrollShowHide = new ScrollShowHide() {
        @Override
        public void show() {
            showSearchBar();
        }

        @Override
        public void hide() {
            hideSearchBar();
        }
    };

    private void initCurationPage() {
        // Without a menu the list gets no adapter and nothing is loaded.
        if (menu == null) {
            return;
        }
        binding.rvCuration.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvCuration.setAdapter(curationAdapter);
        binding.rvCuration.setItemViewCacheSize(50);
        binding.rvCuration.setNestedScrollingEnabled(true);
        binding.rvCuration.setHasFixedSize(true);
        // The adapter is built in onCreate and survives view recreation, so loading runs only
        // while it is still empty.
        if (curationAdapter.getItemCount() < 1) {
            // placeholder item shown while the curation pages load
            CurationPagesMetadata metadata = new CurationPagesMetadata();
            metadata.setLoadingItem(true);
            curationAdapter.add(metadata);
            initCurationAdapter();
        }
    }

    private void initCurationAdapter() {
        if (getContext() == null) {
            return;
        }
        if (menu == null) {
            return;
        }
        // The call is kept in a field so cancelAllProcess can cancel it.
        curationPagesCall = curationService.getCurationPages(menu.getmId(), AuthenticationUtils.getCurationOption(getBaseActivity()));
        curationPagesCall.enqueue(curationPagesCallback);
    }

    private void cancelAllProcess() {
        if (curationPagesCall != null) {
            curationPagesCall.cancel();
        }
    }

    private final BaseCallback<List<CurationPagesMetadata>> curationPagesCallback = new BaseCallback<List<CurationPagesMetadata>>() {
        @Override
        public void onSuccess(Call<List<CurationPagesMetadata>> call, Response<List<CurationPagesMetadata>> response) {
            // On an unsuccessful or empty response the loading placeholder stays in the list.
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            // A fresh adapter drops the placeholder before the loaded pages are passed to
            // smoothItem.
            curationAdapter = new CurationAdapter(getBaseActivity());
            binding.rvCuration.setAdapter(curationAdapter);
            curationAdapter.smoothItem(response.body());
        }

        @Override
        public void onError() {

        }
    };

    private void setupSearchHistory() {
        // The history panel starts collapsed with the backdrop hidden; focus on the field expands
        // it and losing focus collapses it again.
        CollapseExpandView.collapse(binding.history, () -> binding.backDrop.setVisibility(View.GONE));
        binding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                CollapseExpandView.expand(binding.history, () -> {
                    binding.backDrop.setVisibility(View.VISIBLE);
                    // Tapping the backdrop clears focus, which collapses the panel through this
                    // same focus listener, and hides the keyboard.
                    binding.backDrop.setOnClickListener(v1 -> {
                        binding.etSearch.clearFocus();
                        if (getContext() != null) {
                            getBaseActivity().hideKeyboardFrom(getContext(), v1);
                        }
                    });
                    // Makes back presses act on this screen while the panel is open.
                    isDoSomethinkOnBack = true;
                });
            } else {
                CollapseExpandView.collapse(binding.history, () -> binding.backDrop.setVisibility(View.GONE));
            }
        });
    }

    private void search(String keyword) {
        // Blank keywords are ignored, and so are searches while the fragment is detached, since
        // the keyboard helper needs a context.
        if (keyword == null || keyword.isEmpty() || getContext() == null) {
            return;
        }
        getBaseActivity().hideKeyboardFrom(getContext(), binding.etSearch);
        // The text is set before isSearch becomes true, so the text listener's reset of the icon
        // runs first and syncState then sets the close icon.
        binding.etSearch.setText(keyword);
        RealmSearchHistory.init().save(keyword);
        binding.rvCuration.setVisibility(View.GONE);
        binding.containerSearchResult.setVisibility(View.VISIBLE);
        // Each search replaces any earlier results fragment in the frame.
        getChildFragmentManager().beginTransaction().replace(binding.frameSearchResult.getId(), SearchAllResultFragment.newInstance(keyword)).commit();


        isSearch = true;
        syncState();
    }

    /**
     * Puts the visibility, icon and back-handling flag in line with isSearch; callers change
     * isSearch first and then call this.
     */
    private void syncState() {
        if (isSearch) {
            binding.etSearch.clearFocus();
            binding.rvCuration.setVisibility(View.GONE);
            binding.containerSearchResult.setVisibility(View.VISIBLE);
            searchIcon = R.drawable.ic_close_white;
            isDoSomethinkOnBack = true;
        } else {
            binding.rvCuration.setVisibility(View.VISIBLE);
            binding.containerSearchResult.setVisibility(View.GONE);
            searchIcon = R.drawable.ic_search;
            isDoSomethinkOnBack = false;
            searchPageHistoryAdapter.refresh();
            // isSearch is already false here, so the text listener triggered by this does not call
            // syncState again.
            binding.etSearch.setText("");
        }
        binding.btnSearch.setImageResource(searchIcon);
    }

    @Override
    public void onBackPressed() {
        // Back presses first close the history panel, then leave results mode, and only then reach
        // the activity.
        if (binding.history.getVisibility() == View.VISIBLE) {
            binding.etSearch.clearFocus();
            return;
        }
        // The flag can also be left true by the history panel; syncState then just reapplies
        // curation mode and clears it.
        if (isDoSomethinkOnBack) {
            isSearch = false;
            syncState();
            return;
        }
        getBaseActivity().onBackPressed();
    }

    /**
     * This screen hides the drawer and toolbar but keeps the bottom navigation.
     */
    @Override
    public boolean isDrawerRequired() {
        return false;
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }
}
