package com.mirolio.strom.mobile.app.rriplaygo.setting;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Edits the signed-in user's profile and settings.
 */
public class UserSettingFragment extends BaseFragment {

    public UserSettingFragment() {
        // Required empty public constructor
    }

    public static UserSettingFragment newInstance() {
        return new UserSettingFragment();
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("user setting");
    }
}
