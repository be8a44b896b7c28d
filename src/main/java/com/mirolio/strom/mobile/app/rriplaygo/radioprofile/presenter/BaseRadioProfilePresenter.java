/*
 * Loads a radio profile's data for subclasses that own the views. Each loader enqueues one
 * RadioService or FavoritesService call and passes the result to an abstract hook (updateView,
 * onShowResponse, setBtnFavorite) or, for an empty or failed list, to the matching disable hook.
 * Both services and both adapters are built in the constructor from the callback's activity. The
 * favourite flag is shared state that checkFavorite and setFavorite write and setBtnFavorite
 * shows; radio stays null until getRadioData succeeds, and showPlayerOnPlay waits for it.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.presenter;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.classRoom.ClassRoom;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Show;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.favorites.RadioFavorite;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.FavoritesService;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.RadioService;
import com.mirolio.strom.mobile.app.rriplaygo.dialog.ActionDialog;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.FeaturedHostAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioContentAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;

/**
 * Base of the radio profile presenters (layouts 3 and 4): loads the radio (getRadioData →
 * updateView / showReloadButton), its shows, hosts and contents, the favourite state, and opens
 * the "more" screens.
 */
public abstract class BaseRadioProfilePresenter {
    /**
     * Sent as the type with every favourites request, next to radioId.
     */
    private static final String FAVORITE_TYPE = "radio";
    /**
     * Size of the content preview request: getContents is called with 0 and this value.
     */
    private static final int CONTENT_PREVIEW = 5;
    protected RadioProfileFragment.RadioProfileCallback radioProfileCallback;
    /**
     * Starts true and is cleared the first time showPlayerOnPlay opens the player, so one
     * presenter opens it at most once.
     */
    protected boolean showPlayerOnNewPlay = true;
    /**
     * Filled by getHost; held under the general ListAdapter type although it is a
     * FeaturedHostAdapter.
     */
    protected ListAdapter<Account, ? extends RecyclerView.ViewHolder> featuredHostAdapter;
    /**
     * Filled by getRadioContent; its item type is Object, which is why getRadioContent copies the
     * list first.
     */
    protected ListAdapter<Object, ? extends RecyclerView.ViewHolder> radioContentAdapter;
    /**
     * Null until getRadioData succeeds.
     */
    protected Radio radio;
    protected String radioId;
    /**
     * Set to true, together with radios and position, only by the list constructor; otherwise
     * radios stays null and position 0.
     */
    protected boolean isRadioList = false;
    protected List<PlayableModel> radios;
    protected int position;
    protected boolean isFavored = false;
    protected FavoritesService favoritesService;
    private final RadioService mRadioService;

    /**
     * The services and adapters are built from the callback's activity, so getBaseActivity must
     * already return an activity when the presenter is constructed.
     */
    public BaseRadioProfilePresenter(RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId) {
        this.radioProfileCallback = radioProfileCallback;
        this.radioId = radioId;
        BaseActivity activity = radioProfileCallback.getBaseActivity();
        this.featuredHostAdapter = new FeaturedHostAdapter(activity);
        this.radioContentAdapter = new RadioContentAdapter(activity, radioId);
        this.favoritesService = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
        this.mRadioService = ServiceGenerator.createServiceWithAuth(RadioService.class, activity);
    }

    /**
     * Profile opened from a list of radios: playback goes through the list queue at position.
     */
    public BaseRadioProfilePresenter(RadioProfileFragment.RadioProfileCallback radioProfileCallback, String radioId,
                                     List<PlayableModel> radios, int position) {
        // Chains to the single-radio constructor first, so services and adapters exist before the
        // list fields are set.
        this(radioProfileCallback, radioId);
        this.isRadioList = true;
        this.radios = radios;
        this.position = position;
    }

    protected void getRadioData() {
        mRadioService.getRadio(radioId).enqueue(new ResponseHelper<RadioService.RadioData>() {
            @Override
            public void onSuccess(RadioService.RadioData data) {
                // Stored before updateView runs, so the hooks and showPlayerOnPlay see the loaded
                // radio.
                radio = data.radio;
                updateView(radio, data.hasAccess, data.classRoom);
            }

            @Override
            public void onError(String message) {
                showReloadButton(true);
            }
        });
    }

    /**
     * An empty or failed list disables its section.
     */
    private <T> ResponseHelper<List<T>> listOr(Consumer<List<T>> receiver, Runnable disable) {
        // Generic so one wrapper serves the show, host and content lists; the receiver only ever
        // gets a non-empty list, so hooks such as onShowResponse need no empty check.
        return new ResponseHelper<List<T>>() {
            @Override
            public void onSuccess(List<T> items) {
                if (items.isEmpty()) {
                    disable.run();
                } else {
                    receiver.accept(items);
                }
            }

            @Override
            public void onError(String message) {
                disable.run();
            }
        };
    }

    protected void getRadioContent() {
        // A List<T> cannot be passed where List<Object> is expected, so the items are copied into
        // a new ArrayList that infers Object.
        mRadioService.getContents(radioId, 0, CONTENT_PREVIEW)
                .enqueue(listOr(contents -> radioContentAdapter.add(new ArrayList<>(contents)), this::disableContent));
    }

    protected void getHost() {
        // The host list is already typed as Account, so the adapter's add can take it directly.
        mRadioService.getHosts(radioId).enqueue(listOr(featuredHostAdapter::add, this::disableHost));
    }

    protected void getShows() {
        mRadioService.getShows(radioId).enqueue(listOr(this::onShowResponse, this::disableShow));
    }

    protected void goMoreInfo(BaseFragment fragment) {
        // Opens the given screen through the activity's startFragment.
        radioProfileCallback.getBaseActivity().startFragment(fragment);
    }

    protected void Share(Radio radio) {
        // Only the radio's name is passed to the share dialog.
        ActionDialog.share(radioProfileCallback.getBaseActivity(), radio.getName());
    }

    protected void addToFavorite() {
        setFavorite(true);
    }

    protected void removeFromFavorite() {
        setFavorite(false);
    }

    private void setFavorite(boolean favored) {
        // A failed change (e.g. a guest's) shows the stored state again.
        Call<Void> call = favored ? favoritesService.addFavorite(FAVORITE_TYPE, radioId)
                : favoritesService.removeFavorite(FAVORITE_TYPE, radioId);
        // favored is captured by the callback, so isFavored changes only after the server accepts
        // the change.
        call.enqueue(new ResponseHelper<Void>() {
            @Override
            public void onSuccess(Void body) {
                isFavored = favored;
                setBtnFavorite();
            }

            @Override
            public void onError(String message) {
                setBtnFavorite();
            }
        });
    }

    public void checkFavorite() {
        // Only onSuccess is overridden here, so a failed check leaves isFavored at its last value,
        // false at first.
        favoritesService.getFavorite(FAVORITE_TYPE, radioId).enqueue(new ResponseHelper<RadioFavorite>() {
            @Override
            public void onSuccess(RadioFavorite favorite) {
                isFavored = favorite.isFavored();
                setBtnFavorite();
            }
        });
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void refresh();

    public abstract void setBtnFavorite();

    /**
     * Called with the access flag and classroom from the same response that set radio.
     */
    public abstract void updateView(Radio radio, boolean hasAccess, ClassRoom room);

    public abstract void showReloadButton(boolean show);

    /**
     * Receives only non-empty lists, because listOr sends empty ones to disableShow.
     */
    public abstract void onShowResponse(List<Show> shows);

    /**
     * Called when the host list is empty or its request fails.
     */
    public abstract void disableHost();

    public abstract void disableShow();

    public abstract void disableContent();

    public abstract void onPlaybackStateChange(PlaybackStateCompat state);

    /**
     * Once the play that this profile started begins, opens the player when showPlayerOnNewPlay
     * asks for it (a TV in video mode with its stream), and only once.
     */
    protected void showPlayerOnPlay(PlaybackStateCompat state) {
        BaseActivity activity = radioProfileCallback.getBaseActivity();
        // All four conditions must hold; the radio check covers a playing state that arrives
        // before getRadioData has finished.
        if (showPlayerOnNewPlay && radio != null && state.getState() == PlaybackStateCompat.STATE_PLAYING
                && activity.getPlayingId().equals(radioId)) {
            // Cleared before showPlayer, so another STATE_PLAYING update cannot open the player
            // again.
            showPlayerOnNewPlay = false;
            // Kind "tv" gives mode 1 and any other kind 0; the radio's stream address goes along.
            activity.showPlayer(radio.getKind().equals("tv") ? 1 : 0, radio.getStreamUrl());
        }
    }
}
