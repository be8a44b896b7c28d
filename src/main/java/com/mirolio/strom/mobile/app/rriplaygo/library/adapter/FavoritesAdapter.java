/*
 * Base for endless-scroll library lists drawn as Row3Line rows. Each onLoadMore asks the
 * authenticated library service for the page at an offset, either the favourites of mKind for the
 * chosen or signed-in user or, without a kind, the private rooms, and Gson turns the JSON array
 * into items of the given class. Subclasses can override row and open; the defaults treat every
 * item as a PlayableModel.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.LibraryService;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of a user's favourites of a kind (the signed-in user's unless set); a PlayableModel by
 * default.
 */
public abstract class FavoritesAdapter<T> extends EndlessScrollAdapter<T, Row3Line> {
    final BaseActivity mBaseActivity;
    /**
     * List type built once from the item class, so Gson fills items of the right class.
     */
    private final Type mListType;
    private String mKind;
    private String mUserId;
    /**
     * Package-private and null unless set; sent as is with the favourites request.
     */
    String mSource;

    FavoritesAdapter(BaseActivity activity, String kind, Class<T> itemClass) {
        mBaseActivity = activity;
        mKind = kind;
        // For example Radio.class gives the type of List<Radio>.
        mListType = TypeToken.getParameterized(List.class, itemClass).getType();
    }

    public void setKind(String kind) {
        mKind = kind;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * Returns title, subtitle, placeholder and picture in the order onBindViewHolder reads them;
     * items must be PlayableModel unless overridden.
     */
    String[] row(T item) {
        PlayableModel model = (PlayableModel) item;
        return new String[]{model.getTitle(), model.getSubtitle(), model.getPlaceholder(), model.getImage()};
    }

    void open(int position, View view) {
        List<PlayableModel> list = new ArrayList<>((List) getAll());
        // A radio opens its profile; anything else plays the whole list from the tapped position.
        if (list.get(position) instanceof Radio) {
            mBaseActivity.startFragment(RadioProfileFragment.newInstance(list, position));
        } else {
            mBaseActivity.Play(list, position);
        }
    }

    @Override
    public void onLoadMore(int page, int offset) {
        // A service is made per load; favourites come 20 at a time from the offset, private rooms
        // by offset alone.
        LibraryService service = ServiceGenerator.createServiceWithAuth(LibraryService.class, mBaseActivity);
        // Null means the signed-in user; an empty id is treated as a guest.
        String userId = mUserId == null ? AuthenticationUtils.getLoggeInUserId(mBaseActivity) : mUserId;
        if (userId.isEmpty()) {
            // A guest has no favourites and no private rooms: the list ends empty, as an answer would.
            new Handler(Looper.getMainLooper()).post(() -> onLoadFinished(new ArrayList<>()));
            return;
        }
        // Without a kind, the list is of the private rooms.
        (mKind == null ? service.getPrivateRooms(offset) : service.getFavorites(userId, mKind, mSource, offset, 20))
                .enqueue(new ResponseHelper<JsonArray>() {
                    @Override
                    public void onSuccess(JsonArray body) {
                        onLoadFinished(new Gson().fromJson(body, mListType));
                    }

                    @Override
                    public void onError(String message) {
                        // On failure onLoadFinished is not called, so the loading flag is cleared
                        // here before errorConnection.
                        setLoading(false);
                        errorConnection();
                    }
                });
    }

    @Override
    public Row3Line onCreateViewHolder(ViewGroup parent, int viewType) {
        Row3Line holder = new Row3Line(parent);
        // These rows never show the more button.
        holder.imgMore.setVisibility(View.GONE);
        // The position is read on each tap, so a row opens its current item after inserts or
        // moves.
        holder.itemView.setOnClickListener(v -> open(holder.getAdapterPosition(), v));
        return holder;
    }

    @Override
    public void onBindViewHolder(Row3Line holder, int position) {
        String[] row = row(get(position));
        holder.mTitle.setText(row[0]);
        holder.mSubtitleUpper.setText(row[1]);
        PlaceholderUtil.into(mBaseActivity, row[2], row[3], holder.mImg);
    }
}
