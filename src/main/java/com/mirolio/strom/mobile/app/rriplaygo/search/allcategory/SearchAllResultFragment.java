/*
 * Runs one curation search for a keyword and lists the returned sections. Without a category it
 * uses the all-results layout, asks for 10 items and lets each section's more action open another
 * instance of this fragment for that section's content type and title; with a category it uses the
 * category layout and asks for 200. A result that leaves the adapter empty adds a "no result" view
 * to the root.
 */
package com.mirolio.strom.mobile.app.rriplaygo.search.allcategory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.EmptyContentBinding;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentSearchAllResultBinding;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentSearchresultCategoryBinding;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.adapter.CurationAdapter;

import java.util.List;

/**
 * Search results of every category for one keyword.
 */
public class SearchAllResultFragment extends BaseFragment {

    public SearchAllResultFragment() {
        // Required empty public constructor
    }

    public static SearchAllResultFragment newInstance(String keyword) {
        // A null category selects the all-categories mode, and the title is null as well.
        return newInstance(keyword, null, null);
    }

    /** The full result list of one category. */
    public static SearchAllResultFragment newInstance(String keyword, String category, String title) {
        SearchAllResultFragment fragment = new SearchAllResultFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("category", category);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String keyword = requireArguments().getString("keyword");
        String category = requireArguments().getString("category");
        // Both layouts need a view with id rv_content, since it is looked up on whichever root was
        // chosen; root is held as a ViewGroup so the empty view can be added to it later.
        ViewGroup root = category == null ? FragmentSearchAllResultBinding.inflate(inflater, container, false).getRoot()
                : FragmentSearchresultCategoryBinding.inflate(inflater, container, false).getRoot();
        RecyclerView list = root.findViewById(R.id.rv_content);
        CurationAdapter adapter = new CurationAdapter(getBaseActivity());
        // Each section opens a new instance scoped to its own content type and title, which then
        // runs a category search for the same keyword.
        adapter.setOnMore(section -> getBaseActivity().startFragment(newInstance(keyword, section.getContentType(), section.getTitle())));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The last two arguments are 0 and the size: 10 in the all-categories mode, 200 for one
        // category.
        ServiceGenerator.createCurationService(requireContext()).search(keyword, category, 0, category == null ? 10 : 200)
                .enqueue(new ResponseHelper<List<CurationPagesMetadata>>() {
                    @Override
                    public void onSuccess(List<CurationPagesMetadata> body) {
                        adapter.smoothItem(body);
                        // The adapter's count after smoothItem decides, not the size of the
                        // response body.
                        if (adapter.getItemCount() == 0) {
                            // Inflated with root as parent for its layout parameters, then added
                            // by addView; this runs only from onSuccess.
                            EmptyContentBinding empty = EmptyContentBinding.bind(inflater.inflate(R.layout.empty_content, root, false));
                            empty.textEmpty.setText("No result for \"" + keyword + "\"");
                            empty.viewNoContent.setVisibility(View.VISIBLE);
                            root.addView(empty.getRoot());
                        }
                    }
                });
        return root;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Null in the all-categories mode, since newInstance(keyword) passes no title.
        return requireArguments().getString("title");
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("search all result");
    }
}
