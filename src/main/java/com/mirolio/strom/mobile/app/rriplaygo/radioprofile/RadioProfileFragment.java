package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;

import java.util.List;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter.BaseRadioProfilePresenter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter.RadioProfilePresenterEmpat;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter.RadioProfilePresenterTiga;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;

/**
 * Radio/channel profile screen; shows it through RadioProfilePresenterTiga (layout 3) or
 * RadioProfilePresenterEmpat (layout 4, channel action buttons) as the app settings say.
 */
public class RadioProfileFragment extends BaseFragment {
    private List<PlayableModel> radios;
    private int position;
    private BaseRadioProfilePresenter presenter;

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
     * list. The arguments name that radio, so a fragment the system recreates shows it alone.
     */
    public static RadioProfileFragment newInstance(List<PlayableModel> radios, int position) {
        RadioProfileFragment fragment = newInstance(radios.get(position).getId(), radios.get(position).getTitle());
        fragment.radios = radios;
        fragment.position = position;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (presenter == null) {
            boolean empat = SettingUtil.getAppSettings().getRadioProfileLayout() == 4;
            BaseActivity activity = getBaseActivity();
            // A class can't implement its own nested interface.
            // The activity outlives this screen, so answers arriving after it closed still find it.
            RadioProfileCallback callback = () -> activity;
            if (radios != null) {
                presenter = empat ? new RadioProfilePresenterEmpat(activity, callback, radios, position)
                        : new RadioProfilePresenterTiga(activity, callback, radios, position);
            } else {
                String radioId = requireArguments().getString("radioId");
                presenter = empat ? new RadioProfilePresenterEmpat(activity, callback, radioId)
                        : new RadioProfilePresenterTiga(activity, callback, radioId);
            }
        }
        return presenter.onCreateView(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    /**
     * Shows the favourite state again, after it was changed elsewhere.
     */
    public void checkFavorite() {
        presenter.checkFavorite();
    }

    /**
     * Called by the activity on the current screen when the player's state changes.
     */
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (presenter != null) {
            presenter.onPlaybackStateChange(state);
        }
    }

    @Override
    public boolean isToolbarRequired() {
        // The presenter shows the toolbar when the radio has no page header.
        return false;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return radios != null ? radios.get(position).getTitle() : requireArguments().getString("radioName");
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
