/*
 * Turns a Menu's child entries into pages for a ViewPager2. The constructor walks the children
 * once, and for each recognised type it stores a template fragment and its tab title in two
 * parallel lists. createFragment builds each real page from a template's class and arguments,
 * while getItemCount and getTabTitle read the same lists by position. Both lists therefore have to
 * stay the same length and in the same order.
 */
package com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation.tabMenu;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Menu;
import com.mirolio.strom.mobile.app.rriplaygo.home.fragment.CurationPageFragment;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryItemFragment;
import com.mirolio.strom.mobile.app.rriplaygo.searchPage.SearchPageFragment;
import com.mirolio.strom.mobile.app.rriplaygo.social.SocialFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TabMenuAdapter extends FragmentStateAdapter {
    /**
     * Templates only: the shown code uses them just for their class and arguments, and the pager
     * never receives these instances.
     */
    List<BaseFragment> fragmentList;
    private List<String> titleList;
    Menu menu;

    public TabMenuAdapter(Fragment fragment, Menu menu) {
        super(fragment);
        this.menu = menu;
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // Runs last, because addFragment writes into both lists.
        initMenu();
    }

    private void initMenu() {
        for (Menu childMenu : menu.getChilds()) {
            addFragment(childMenu);
        }
    }

    private void addFragment(Menu childMenu) {
        // A child whose type matches none of the four cases adds nothing to either list, so the
        // page count equals the number of recognised children. For example, children of type
        // social, video and search give two pages, with titles from the social and search
        // children.
        switch (childMenu.getmType()) {
            case "social":
                fragmentList.add(SocialFragment.newInstance("", true, menu.getmDisplayName(), 0, true));
                titleList.add(childMenu.getmDisplayName());
                break;
            case "search":
                // Built without arguments, so createFragment later gives this page null arguments.
                fragmentList.add(new SearchPageFragment());
                titleList.add(childMenu.getmDisplayName());
                break;
            case "library":
                fragmentList.add(LibraryItemFragment.newInstance(menu.getmDisplayName(), false));
                titleList.add(childMenu.getmDisplayName());
                break;
            case "curationPage":
                // The whole child menu is passed to the page as JSON.
                fragmentList.add(CurationPageFragment.newInstance(new Gson().toJson(childMenu), false, false));
                titleList.add(childMenu.getmDisplayName());
                break;
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pager asks again for a page whose fragment it destroyed, so each call gets a new
        // fragment of the same class with the same arguments.
        Fragment page = new FragmentFactory().instantiate(getClass().getClassLoader(), fragmentList.get(position).getClass().getName());
        // The page gets the same Bundle object the template holds, and the class must have a
        // public no-argument constructor for FragmentFactory to build it.
        page.setArguments(fragmentList.get(position).getArguments());
        return page;
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public String getTabTitle(int position) {
        // Position must be below getItemCount; the mediator calls this once for each tab.
        return titleList.get(position);
    }

}
