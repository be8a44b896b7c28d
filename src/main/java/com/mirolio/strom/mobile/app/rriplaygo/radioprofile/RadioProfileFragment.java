package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;

import java.util.List;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Radio/channel profile screen; shows it through RadioProfilePresenterTiga (layout 3) or
 * RadioProfilePresenterEmpat (layout 4, channel action buttons) as the app settings say.
 */
public class RadioProfileFragment extends BaseFragment {
    private List<PlayableModel> radios;
    private int position;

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

    /**
     * The profile of the radio at position within a list of radios; its play button queues the
     * list.
     */
    public static RadioProfileFragment newInstance(List<PlayableModel> radios, int position) {
        RadioProfileFragment fragment = new RadioProfileFragment();
        fragment.radios = radios;
        fragment.position = position;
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
