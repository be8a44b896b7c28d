/*
 * Builds an action sheet for a radio, a track or a playlist passed in the arguments.
 * onCreateDialog fills two parallel lists through option: labels shown by the adapter and actions
 * run on tap. For signed-in users, library adds an entry whose label and add-or-remove behaviour
 * are corrected once the favorite check answers. After a successful add or remove, a playlist or
 * radio profile on top reloads its favorite state.
 */
package com.mirolio.strom.mobile.app.rriplaygo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.favorites.RadioFavorite;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.FavoritesService;
import com.mirolio.strom.mobile.app.rriplaygo.artist.ArtistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.PlaylistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.request.RequestFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet of an item wrapped with Parcels: a radio (type 4), a track (1) or a playlist (0).
 */
public class ActionDialog extends DialogFragment {
    /**
     * Kept index-aligned with mActions, so entry i labels the action at i; both grow only
     * together, through option.
     */
    private final List<String> mLabels = new ArrayList<>();
    private final List<Runnable> mActions = new ArrayList<>();
    /**
     * Starts false and is set by the favorite check; the library action reads it at tap time to
     * choose remove over add.
     */
    private boolean mFavored;

    public ActionDialog() {
        // Required empty public constructor
    }

    /**
     * The item must be a Parcels-wrapped object matching type, since onCreateDialog casts it by
     * type; any type other than the radio and track constants is read as a playlist.
     */
    public static ActionDialog newInstance(int type, Parcelable item) {
        ActionDialog dialog = new ActionDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("item", item);
        dialog.setArguments(args);
        return dialog;
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) requireActivity();
        // The adapter wraps mLabels itself, so labels replaced later appear after
        // notifyDataSetChanged.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mLabels);
        Object item = Parcels.unwrap(requireArguments().getParcelable("item"));
        switch (requireArguments().getInt("type")) {
            case Radio.ACTION_TYPE:
                Radio radio = (Radio) item;
                option("Share", () -> share(activity, radio.getName()));
                // Share sits at position 0, so for a signed-in user the library entry lands at 1
                // and Rundown at 2; for a guest, Rundown is at 1.
                library(activity, adapter, "radio", radio.getId());
                option("Rundown & requests", () -> activity.startFragment(RequestFragment.newInstance(radio.getId(), radio.getName())));
                break;
            case Music.ACTION_TYPE:
                Music music = (Music) item;
                // A kind of "podcast" files the track as a podcast; any other kind, null included,
                // files it as music, since equals is called on the literal.
                library(activity, adapter, "podcast".equals(music.getKind()) ? "podcast" : "music", music.getId());
                if (music.getArtistId() != null) {
                    option("Go to artist", () -> activity.startFragment(ArtistFragment.newInstance(music.getArtistId())));
                }
                break;
            default:
                Playlist playlist = (Playlist) item;
                library(activity, adapter, "playlist", playlist.getId());
                option("Share", () -> share(activity, playlist.getName()));
        }
        // which is the tapped row's position, used directly as an index into mActions.
        return new AlertDialog.Builder(activity).setAdapter(adapter, (dialog, which) -> mActions.get(which).run()).create();
    }

    private void option(String label, Runnable action) {
        mLabels.add(label);
        mActions.add(action);
    }

    /**
     * For signed-in users: "Add to library", or "Remove from library" once the library holds it.
     */
    private void library(BaseActivity activity, ArrayAdapter<String> adapter, String type, String id) {
        if (AuthenticationUtils.isGuest(activity)) {
            return;
        }
        FavoritesService service = ServiceGenerator.createServiceWithAuth(FavoritesService.class, activity);
        // Recorded before option adds the entry, so the async callback replaces exactly this
        // entry's label.
        int index = mLabels.size();
        option("Add to library", () -> (mFavored ? service.removeFavorite(type, id) : service.addFavorite(type, id))
                .enqueue(new ResponseHelper<Void>() {
                    @Override
                    public void onSuccess(Void body) {
                        if (activity.getCurrentFragment() instanceof PlaylistFragment) {
                            ((PlaylistFragment) activity.getCurrentFragment()).checkFavorite();
                        } else if (activity.getCurrentFragment() instanceof RadioProfileFragment) {
                            ((RadioProfileFragment) activity.getCurrentFragment()).checkFavorite();
                        }
                    }
                }));
        // May answer while the sheet is already showing; until then the label reads "Add to
        // library" and mFavored is false, so an early tap adds.
        service.getFavorite(type, id).enqueue(new ResponseHelper<RadioFavorite>() {
            @Override
            public void onSuccess(RadioFavorite favorite) {
                mFavored = favorite.isFavored();
                mLabels.set(index, mFavored ? "Remove from library" : "Add to library");
                adapter.notifyDataSetChanged();
            }
        });
    }
}
