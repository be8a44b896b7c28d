/*
 * Pages an artist's top tracks from the artist service into an endless-scroll list and shows each
 * one as a three-line row. The base adapter calls onLoadMore with an offset, and each request asks
 * for up to mLimit tracks. A successful response goes to onLoadFinished, while both failure paths
 * clear the loading flag and call errorConnection. Tapping a row queues every loaded track, tagged
 * with this artist as its source, and starts playback at the tapped one. A long press or the more
 * button runs the track's own long-click action.
 */
package com.mirolio.strom.mobile.app.rriplaygo.artist.moreInfo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.DataListModel;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.ArtistService;
import com.mirolio.strom.mobile.app.rriplaygo.helper.ThemeHelper;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MoreTopTrackAdapter extends EndlessScrollAdapter<Music, Row3Line> {

    private String mArtistId;
    private int mOffset;
    /**
     * Page size sent to getTopMusics; with an offset of 30 the request asks for up to 15 tracks
     * starting at position 30.
     */
    private int mLimit = 15;


    public MoreTopTrackAdapter(BaseActivity activity, String artistId) {
        mActivity = activity;
        mArtistId = artistId;
    }

    private BaseActivity mActivity;

    @Override
    public void onLoadMore(int page, int offset) {
        // The offset comes from the base adapter and is stored before the request so the call uses
        // the same value.
        mOffset = offset;
        ServiceGenerator.createServiceWithAuth(ArtistService.class, mActivity)
                .getTopMusics(mArtistId, mOffset, mLimit)
                .enqueue(new Callback<DataListModel>() {
                    @Override
                    public void onResponse(@NonNull Call<DataListModel> call, @NonNull Response<DataListModel> response) {
                        if (response.isSuccessful()) {
                            // Only the success path goes through onLoadFinished, which receives
                            // the page's list as the server returned it.
                            List<Music> musics = response.body().getDataList();
                            onLoadFinished(musics);
                        } else {
                            // Mirrors onFailure: an HTTP error status and a network failure are
                            // handled the same way.
                            setLoading(false); // stopping loading
                            Timber.e("Failed to add musics: %d %s", response.code(), response.errorBody());
                            errorConnection();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataListModel> call, @NonNull Throwable t) {
                        setLoading(false); // stopping loading
                        Timber.e("Failed load musics: %s", t.getMessage());
                        errorConnection();
                    }
                });
    }

    @Override
    public Row3Line onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Row3Line holder = new Row3Line(parent);
        // Hidden once at creation; onBindViewHolder never touches these views, so recycled holders
        // keep them hidden.
        holder.mSubtitleBottom.setVisibility(View.GONE);
        holder.icnSubtitleBottom.setVisibility(View.GONE);
        holder.imgOffline.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Row3Line holder, int position) {
        // Reset on every bind so the row shows whatever state a recycled holder was left in.
        holder.itemView.setVisibility(View.VISIBLE);
        // Captured as final so the long-click and more-button lambdas act on this row's track.
        final Music musics = MoreTopTrackAdapter.this.get(position);
        holder.mTitle.setText(musics.getName());
        holder.mSubtitleUpper.setText(musics.getAlbum().getName());
        String coverArt = musics.getCoverImageSmall();
        PlaceholderUtil.into(holder.mImg.getContext(), musics.getPlaceholder(), coverArt, holder.mImg);

        Glide.with(mActivity).load(R.drawable.ic_radio_content).into(holder.icnSubtitleUpper);
        holder.icnSubtitleUpper.setColorFilter(ThemeHelper.getColorAttr(holder.itemView.getContext(), R.attr.colorIcon1));


        // The play queue is built at click time from every loaded track, so pages loaded after
        // binding are included.
        holder.layout.setOnClickListener(view -> {
            List<PlayableModel> result = new ArrayList<>();
            // getAll keeps adapter order, so position indexes the tapped track in result; each
            // Music object is also stamped in place with the artist source.
            for (Music music : getAll()) {
                music.setSourceContentType("Artist");
                music.setSourceContentId(mArtistId);
                result.add(music);
            }
            // With nothing loaded the queue is empty and playback is not started.
            if (result.size() > 0) {
                mActivity.Play(result, position);
            }
        });

        // Returning true consumes the long press, so the row's click listener does not also fire.
        holder.layout.setOnLongClickListener(view -> {
            musics.onLongClick(mActivity);
            return true;
        });

        holder.imgMore.setOnClickListener(view -> {
            musics.onLongClick(mActivity);
        });
    }
}
