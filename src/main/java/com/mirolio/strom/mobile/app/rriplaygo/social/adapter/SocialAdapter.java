/*
 * Shows a paged feed of posts in a RecyclerView and opens the shared item when a row is tapped.
 * bindRecyclerView sets up the list and the scroll listener and starts the first load. The scroll
 * listener and refresh both go through load, which asks SocialService for PAGE_SIZE posts at an
 * offset and appends them to mPosts. Every answer, success or error, ends in the listener's
 * onDataLoaded. A tap sends the post to open, which picks a screen, the player or an external
 * viewer by the post's type.
 */
package com.mirolio.strom.mobile.app.rriplaygo.social.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.DateUtils;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.SocialService;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.PlaylistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;
import com.mirolio.strom.mobile.app.rriplaygo.social.SocialEndlessScrollListener;
import com.mirolio.strom.mobile.app.rriplaygo.social.SocialFragment;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Social feed; it loads its own pages (bindRecyclerView attaches the layout manager and endless
 * scroll) and reports each load through SocialFragmentListener.onDataLoaded(). With a user id it
 * shows that user's feed.
 */
public class SocialAdapter extends RecyclerView.Adapter<Row3Line> {
    /**
     * Number of posts asked for per request; the same value is sent for the first page and every
     * later one.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Used to build the authenticated service on every load and to load avatar images.
     */
    private final Context mContext;
    private final SocialFragment.SocialFragmentListener mListener;
    /**
     * Passed unchanged to getFeed; null when the two-argument constructor was used.
     */
    private final String mUserId;
    /**
     * Posts in the order the pages arrived; a row's position is its index here.
     */
    private final List<Post> mPosts = new ArrayList<>();
    /**
     * Stays null until bindRecyclerView runs, which is why refresh checks it.
     */
    private SocialEndlessScrollListener mScrollListener;

    /**
     * A post sharing content of a type: playlist, series, radio, music, podcast, user, video or
     * document.
     */
    public static class Post {
        String type;
        String text;
        String createdAt;
        Account author;
        /**
         * The shared item as raw JSON; the keys read from it are id, name and url, each through
         * str.
         */
        JsonObject content;
    }

    public SocialAdapter(Context context, SocialFragment.SocialFragmentListener listener) {
        this(context, listener, null);
    }

    public SocialAdapter(Context context, SocialFragment.SocialFragmentListener listener, String userId) {
        mContext = context;
        mListener = listener;
        mUserId = userId;
    }

    public void bindRecyclerView(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
        // The listener's totalItemsCount is used as the offset, so if it reports 10 the request is
        // getFeed(mUserId, 10, 10).
        mScrollListener = new SocialEndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                load(totalItemsCount);
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
        // Fetches the first page as soon as the list is wired up.
        refresh();
    }

    public void refresh() {
        if (mScrollListener != null) {
            // Resets the listener's paging state before the first page is fetched again.
            mScrollListener.resetState();
        }
        load(0);
    }

    private void load(int offset) {
        ServiceGenerator.createServiceWithAuth(SocialService.class, mContext).getFeed(mUserId, offset, PAGE_SIZE)
                .enqueue(new ResponseHelper<List<Post>>() {
                    @Override
                    public void onSuccess(List<Post> posts) {
                        // Only a first-page answer replaces the list, so the old posts stay
                        // visible until the new first page has arrived.
                        if (offset == 0) {
                            mPosts.clear();
                        }
                        mPosts.addAll(posts);
                        notifyDataSetChanged();
                        mListener.onDataLoaded();
                    }

                    @Override
                    public void onError(String message) {
                        // The list is left as it was, but the listener is still told the load
                        // ended.
                        mListener.onDataLoaded();
                    }
                });
    }

    @NonNull
    @Override
    public Row3Line onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Row3Line holder = new Row3Line(parent);
        // Hidden once per holder, at creation: binding never touches these icons, so a recycled
        // holder keeps them hidden.
        holder.imgOffline.setVisibility(View.GONE);
        holder.imgMore.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Row3Line holder, int position) {
        Post post = mPosts.get(position);
        holder.mTitle.setText(post.author.getFullName());
        holder.mSubtitleUpper.setText(post.text);
        // Reads as "name · date"; when content has no name, str gives an empty string and the line
        // starts with " · ".
        holder.mSubtitleBottom.setText(str(post.content, "name") + " · " + DateUtils.normalize(post.createdAt));
        PlaceholderUtil.into(mContext, post.author.getImages().getPlaceholder(),
                post.author.getImages().getImage150(), holder.mImg);
        // Set again on every bind, so a recycled holder opens the post it now shows, not an
        // earlier one.
        holder.itemView.setOnClickListener(v -> open(post));
    }

    private void open(Post post) {
        BaseActivity activity = mListener.getBaseActivity();
        // An empty string when content has no id.
        String id = str(post.content, "id");
        switch (post.type) {
            case "playlist":
            case "series":
                activity.startFragment(PlaylistFragment.newInstance(id));
                break;
            case "radio":
                activity.startFragment(RadioProfileFragment.newInstance(id, str(post.content, "name")));
                break;
            case "music":
            case "podcast":
                // The content JSON is mapped onto Music by field name and handed to the activity
                // to play.
                activity.Play(new Gson().fromJson(post.content, Music.class));
                break;
            case "user":
                activity.startFragment(UserProfileFragment.newInstance(id));
                break;
            case "video":
                // The queue is replaced with the video before the player is shown with its url; 1
                // is passed to showPlayer as is.
                activity.replaceQueue(new Gson().fromJson(post.content, Music.class));
                activity.showPlayer(1, str(post.content, "url"));
                break;
            case "document":
                // Opened by whatever app handles ACTION_VIEW for the url; a type not listed in
                // this switch does nothing on tap.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str(post.content, "url"))));
                break;
        }
    }

    private static String str(JsonObject object, String field) {
        // Gives an empty string instead of failing when the key is absent.
        return object.has(field) ? object.get(field).getAsString() : "";
    }

    @Override
    public int getItemCount() {
        return mPosts.size();
    }
}
