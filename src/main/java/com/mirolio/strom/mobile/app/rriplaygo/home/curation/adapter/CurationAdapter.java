/*
 * Lists curation sections, picking each row's layout from its style and using that layout id as
 * the view type, so onCreateViewHolder only inflates it. Binding sets a section's title and more
 * button, then gives its nested list a fresh ItemAdapter: horizontal cards for titled styles,
 * vertical Row3Line rows for the list style. The inner adapter maps playables, playlists, accounts
 * and artists to four display strings, and a tap opens the matching screen or plays the section
 * from the tapped position.
 */
package com.mirolio.strom.mobile.app.rriplaygo.home.curation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.artist.Artist;
import com.mirolio.strom.mobile.app.rriplaygo.artist.ArtistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.RowContent2LineBinding;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.RowCurationBinding;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.RowCurationDarkBinding;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.RowCurationListBinding;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.PlaylistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Curation sections, each drawn as its style says (row, dark or list) with its items; a loading
 * item shows as a loading row.
 */
public class CurationAdapter extends ListAdapter<CurationPagesMetadata, RecyclerView.ViewHolder> {
    /**
     * Used as the nested lists' layout context and for image loading, navigation and playback from
     * inner rows.
     */
    private final BaseActivity mActivity;
    /**
     * Read when a row binds; while null the more buttons are hidden.
     */
    private Consumer<CurationPagesMetadata> mOnMore;

    public CurationAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    /** Shows the rows' "more" buttons, which hand their section over. */
    public void setOnMore(Consumer<CurationPagesMetadata> onMore) {
        mOnMore = onMore;
    }

    /** Replaces the rows (and the loading row) with the given ones; null leaves none. */
    public void smoothItem(List<CurationPagesMetadata> items) {
        // Clearing first also removes the loading section the page fragment adds before the
        // answer.
        clearAll();
        add(items);
    }

    @Override
    public int getItemViewType(int position) {
        CurationPagesMetadata section = get(position);
        // Layout ids serve as view types: the loading flag wins over style, "dark" and "list" pick
        // their layouts, and any other style, null included, gets row_curation.
        return section.isLoadingItem() ? R.layout.loading_item_full_page : "dark".equals(section.getStyle())
                ? R.layout.row_curation_dark : "list".equals(section.getStyle()) ? R.layout.row_curation_list : R.layout.row_curation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is already a layout id, so it is inflated as is; the empty subclass exists
        // because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurationPagesMetadata section = get(position);
        int type = holder.getItemViewType();
        TextView title = null;
        View more = null;
        RecyclerView list;
        if (type == R.layout.row_curation) {
            RowCurationBinding row = RowCurationBinding.bind(holder.itemView);
            title = row.tvRowTitle;
            more = row.btnMore;
            list = row.rvContent;
        } else if (type == R.layout.row_curation_dark) {
            RowCurationDarkBinding row = RowCurationDarkBinding.bind(holder.itemView);
            title = row.tvRowTitle;
            more = row.btnMore;
            list = row.rvContent;
        } else if (type == R.layout.row_curation_list) {
            // The list style has no title or more button, so title stays null, which below selects
            // vertical rows.
            list = RowCurationListBinding.bind(holder.itemView).rvContent;
        } else {
            // Only the loading row reaches here, and it has nothing to bind.
            return;
        }
        // Both titled layouts have a more button, so a title implies more is set.
        if (title != null) {
            title.setText(section.getTitle());
            more.setVisibility(mOnMore == null ? View.GONE : View.VISIBLE);
            // The section of this bind is captured and handed to the callback on tap.
            more.setOnClickListener(v -> mOnMore.accept(section));
        }
        // A fresh layout manager and adapter on each bind replace whatever the recycled nested
        // list held.
        list.setLayoutManager(new LinearLayoutManager(mActivity, title == null ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        list.setAdapter(new ItemAdapter(section.getItems(), title == null));
    }

    /** A section's items as cards or Row3Line rows; a tap opens the item (or plays a track). */
    private class ItemAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
        /**
         * True for Row3Line rows in list style, false for horizontal cards.
         */
        private final boolean mRows;

        ItemAdapter(List<Object> items, boolean rows) {
            mRows = rows;
            add(items);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All holders of one adapter are the same kind, chosen by mRows rather than by view
            // type.
            return mRows ? new Row3Line(parent) : new RecyclerView.ViewHolder(
                    RowContent2LineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = get(position);
            String[] shown; // title, subtitle, placeholder colour, picture
            // Every kind maps to the same four strings so one binding serves all; an item of any
            // other class is cast to Artist.
            if (item instanceof PlayableModel) {
                PlayableModel p = (PlayableModel) item;
                shown = new String[]{p.getTitle(), p.getSubtitle(), p.getPlaceholder(), p.getImage()};
            } else if (item instanceof Playlist) {
                Playlist p = (Playlist) item;
                shown = new String[]{p.getName(), p.getCaption(), p.getImages().getPlaceholder(), p.getImages().getImage150()};
            } else if (item instanceof Account) {
                Account a = (Account) item;
                shown = new String[]{a.getFullName(), "@" + a.getUsername(), a.getImages().getPlaceholder(), a.getImages().getImage150()};
            } else {
                Artist a = (Artist) item;
                // An empty subtitle still overwrites text left by a recycled view.
                shown = new String[]{a.name, "", a.images.getPlaceholder(), a.images.getImage150()};
            }
            // Only cards get a binding; rows use the Row3Line fields instead.
            RowContent2LineBinding card = mRows ? null : RowContent2LineBinding.bind(holder.itemView);
            (mRows ? ((Row3Line) holder).mTitle : card.tvTitle).setText(shown[0]);
            (mRows ? ((Row3Line) holder).mSubtitleUpper : card.tvSubtitle).setText(shown[1]);
            PlaceholderUtil.into(mActivity, shown[2], shown[3], mRows ? ((Row3Line) holder).mImg : card.imgCover);
            // The bind-time position becomes the start index into the whole section.
            holder.itemView.setOnClickListener(v -> open(item, position));
        }

        private void open(Object item, int position) {
            // Radio is tested before PlayableModel, so a radio opens its profile with the section
            // list and index rather than starting playback.
            if (item instanceof Radio) {
                // The unchecked casts hand every item of the section over as a playable, copied
                // into a new list.
                mActivity.startFragment(RadioProfileFragment.newInstance(new ArrayList<>((List<PlayableModel>) (List<?>) getAll()), position));
            } else if (item instanceof PlayableModel) {
                mActivity.Play(new ArrayList<>((List<PlayableModel>) (List<?>) getAll()), position);
            } else if (item instanceof Playlist) {
                mActivity.startFragment(PlaylistFragment.newInstance(((Playlist) item).getId()));
            } else if (item instanceof Account) {
                mActivity.startFragment(UserProfileFragment.newInstance(((Account) item).getId()));
            } else {
                mActivity.startFragment(ArtistFragment.newInstance(((Artist) item).id));
            }
        }
    }
}
