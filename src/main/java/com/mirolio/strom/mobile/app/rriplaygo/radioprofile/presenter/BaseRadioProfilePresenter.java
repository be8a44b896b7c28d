package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.classRoom.ClassRoom;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Show;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.FavoritesService;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.FeaturedHostAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioContentAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;

import java.util.List;

/**
 * Base of the radio profile presenters (layouts 3 and 4): loads the radio (getRadioData →
 * updateView / showReloadButton), its shows, hosts and contents, the favourite state, and opens
 * the "more" screens.
 */
public abstract class BaseRadioProfilePresenter {
    protected RadioProfileFragment.RadioProfileCallback radioProfileCallback;
    protected boolean showPlayerOnNewPlay = true;
    protected ListAdapter<Account, ? extends RecyclerView.ViewHolder> featuredHostAdapter;
    protected ListAdapter<Object, ? extends RecyclerView.ViewHolder> radioContentAdapter;
    protected Radio radio;
    protected String radioId;
    protected boolean isRadioList = false;
    protected List<PlayableModel> radios;
    protected int position;
    protected boolean isFavored = false;
    protected FavoritesService favoritesService;

    public BaseRadioProfilePresenter(RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId) {
        this.radioProfileCallback = radioProfileCallback;
        this.radioId = radioId;
        this.featuredHostAdapter = new FeaturedHostAdapter();
        this.radioContentAdapter = new RadioContentAdapter();
        this.favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class,
                radioProfileCallback.getBaseActivity());
    }

    /**
     * Profile opened from a list of radios: playback goes through the list queue at position.
     */
    public BaseRadioProfilePresenter(RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId,
                                     List<PlayableModel> radios, int position) {
        this(radioProfileCallback, radioId);
        this.isRadioList = true;
        this.radios = radios;
        this.position = position;
    }

    protected void getRadioData() {
    }

    protected void getRadioContent() {
    }

    protected void getHost() {
    }

    protected void getShows() {
    }

    protected void goMoreInfo(BaseFragment fragment) {
        radioProfileCallback.getBaseActivity().startFragment(fragment);
    }

    protected void Share(Radio radio) {
    }

    protected void addToFavorite() {
    }

    protected void removeFromFavorite() {
    }

    protected void checkFavorite() {
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void refresh();

    public abstract void setBtnFavorite();

    public abstract void updateView(Radio radio, boolean hasAccess, ClassRoom room);

    public abstract void showReloadButton(boolean show);

    public abstract void onShowResponse(List<Show> shows);

    public abstract void disableHost();

    public abstract void disableShow();

    public abstract void disableContent();

    public abstract void onPlaybackStateChange(PlaybackStateCompat state);
}
