/*
 * Builds the library home screen. Two wrapping chip rows, library categories and content, are each
 * backed by a LibraryItemAdapter. Below them, a child container shows the LibraryDetailFragment
 * for the chosen category. When a library chip is selected, onSelect highlights that chip and
 * replaces the detail fragment. A static chip index remembers the last selection across instances,
 * and onViewCreated reselects it shortly after the view appears.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.admob.AdmobHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentLibraryBinding;
import com.mirolio.strom.mobile.app.rriplaygo.helper.FontHelper;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.LibraryItemAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class LibraryItemFragment extends BaseFragment {
    /**
     * Stays false unless the arguments say otherwise.
     */
    private boolean canShowToolbarIcon = false;

    FragmentLibraryBinding binding;

    /**
     * Default title, used when there are no arguments or no "title" key.
     */
    String title = "Library";

    @Override
    public boolean showToolbarLogo() {
        return canShowToolbarIcon;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }

    @Override
    public boolean isDrawerRequired() {
        return true;
    }

    public static LibraryItemFragment newInstance(String title, boolean canShowToolbarIcon) {
        LibraryItemFragment fragment = new LibraryItemFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title", "Library");
            canShowToolbarIcon = getArguments().getBoolean("canShowToolbarIcon", false);
        }

        // Both adapters are built in onCreate, not onCreateView, so they outlive view recreation
        // and keep their state. They differ only in their listener and in the final argument, 0 or
        // 1.
        libraryItemAdapter = new LibraryItemAdapter(AuthenticationUtils.getLoggeInUserId(getBaseActivity()), libraryFragmentListener, 0);
        contentItemAdapter = new LibraryItemAdapter(AuthenticationUtils.getLoggeInUserId(getBaseActivity()), contentFragmentListener, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLibraryBinding.inflate(inflater, container, false);
        FontHelper.Bold(getContext(), binding.tvLibrary);
        FontHelper.Bold(getContext(), binding.tvContents);
        //Library
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // ROW direction with FLEX_START wraps chips left to right onto new lines instead of
        // scrolling sideways.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvLibrary.setLayoutManager(layoutManager);
        binding.rvLibrary.setAdapter(libraryItemAdapter);
        binding.rvLibrary.setNestedScrollingEnabled(true);

        //Content
        FlexboxLayoutManager contentLayoutManager = new FlexboxLayoutManager(getContext());
        contentLayoutManager.setFlexDirection(FlexDirection.ROW);
        contentLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvContent.setLayoutManager(contentLayoutManager);
        binding.rvContent.setAdapter(contentItemAdapter);
        binding.rvContent.setNestedScrollingEnabled(true);

        // The banner view is passed to AdmobHelper every time the view is created.
        AdmobHelper.getAds(binding.adView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After 200 ms, reselect the remembered tab, which also loads its detail fragment. key_tab,
        // the chip's position, is passed to onSelect as the type code (position 7 is type 9), unless
        // the fragment is gone or its state is saved. Handler() with no looper binds to the calling
        // thread, here the main thread.
        new Handler().postDelayed(() -> {
            if (isAdded() && !isStateSaved()) {
                libraryFragmentListener.onSelect(key_tab == 7 ? 9 : key_tab);
            }
        }, 200);
    }

    //Library
    LibraryItemAdapter libraryItemAdapter;
    LibraryFragmentListener libraryFragmentListener = new LibraryFragmentListener() {
        @Override
        public void onSelect(int param) {
            // The chip is highlighted by its position, not by the type code. For type 9, position
            // 7 is highlighted.
            libraryItemAdapter.onSelectedItemChange(selectTabIndex(param));
            // Each selection replaces the frameLibrary child with a new detail fragment for the
            // signed-in user, so the previous category's fragment is dropped. commit is
            // asynchronous, so the swap happens on a later main-thread pass.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameLibrary, LibraryDetailFragment.newInstance(AuthenticationUtils.getLoggeInUserId(getContext()), param))
                    .commit();
        }

        @Override
        public BaseActivity getBaseActivity() {
            return LibraryItemFragment.this.getBaseActivity();
        }
    };

    /**
     * Maps a type code to a chip position and stores it in key_tab. Codes 0 to 6 map to themselves
     * and 9 maps to 7. Any other code leaves key_tab unchanged, so the chip stays where it was.
     * For example, param 9 sets key_tab to 7 and returns 7.
     */
    private int selectTabIndex(int param) {
        switch (param) {
            case 0:
                key_tab = 0;
                break;
            case 1:
                key_tab = 1;
                break;
            case 2:
                key_tab = 2;
                break;
            case 3:
                key_tab = 3;
                break;
            case 4:
                key_tab = 4;
                break;
            case 5:
                key_tab = 5;
                break;
            case 6:
                key_tab = 6;
                break;
            case 9:
                key_tab = 7;
                break;
        }
        return key_tab;
    }

    /**
     * Static, so the chip position is shared by every instance and survives this fragment being
     * destroyed. It lasts only as long as the process. It is declared after its users, but that is
     * allowed because it is a field.
     */
    private static int key_tab = 0;

    //Content
    LibraryItemAdapter contentItemAdapter;
    /**
     * Content chips use their own listener whose onSelect does nothing, so tapping them never
     * changes the detail frame.
     */
    LibraryFragmentListener contentFragmentListener = new LibraryFragmentListener() {
        @Override
        public void onSelect(int param) {

        }

        @Override
        public BaseActivity getBaseActivity() {
            return LibraryItemFragment.this.getBaseActivity();
        }
    };

    @Override
    protected void initOpenPage() {
        // Unlike the detail page, the home page is logged with only a name.
        openPage = new OpenPage("library");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void deleteSelected(int index) {

    }
}
