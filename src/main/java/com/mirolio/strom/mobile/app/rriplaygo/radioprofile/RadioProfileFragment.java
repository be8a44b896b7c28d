package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Radio/channel profile screen; shows it through RadioProfilePresenterTiga (layout 3) or
 * RadioProfilePresenterEmpat (layout 4, channel action buttons) as the app settings say.
 */
public class RadioProfileFragment extends BaseFragment {

    public RadioProfileFragment() {
        // Required empty public constructor
    }

    public static RadioProfileFragment newInstance(String radioId, String radioName) {
        RadioProfileFragment fragment = new RadioProfileFragment();
        Bundle args = new Bundle();
        args.putString("radioId", radioId);
        args.putString("radioName", radioName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("radio profile");
    }

    /**
     * What the presenters need from the screen.
     */
    public interface RadioProfileCallback {
        BaseActivity getBaseActivity();
    }
}
