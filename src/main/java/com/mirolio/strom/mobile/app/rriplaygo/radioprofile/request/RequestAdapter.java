/*
 * Shows listener requests in a list. Each row gets the sender's name, the message text and a
 * profile picture loaded with Glide in the context given at construction, but only when the image
 * address passes UrlUtil.verifyUrl.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.request;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.UrlUtil;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Request;

public class RequestAdapter extends ListAdapter<Request, RequestViewHolder> {
    Context mContext;

    public RequestAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RequestViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RequestViewHolder requestViewHolder, int i) {
        Request item = get(i);
        requestViewHolder.tvName.setText(item.getSender());
        requestViewHolder.tvComment.setText(item.getContent());
        // Clearing matters because holders are reused: without it, a row could keep the picture of
        // whatever request it showed before.
        final String image = item.getImage();
        // The image is loaded only if verifyUrl accepts it. Otherwise the image view is cleared.
        if (UrlUtil.verifyUrl(image))
            Glide.with(mContext).load(image).into(requestViewHolder.mImgProfile);
        else
            Glide.with(mContext).clear(requestViewHolder.mImgProfile);
    }
}
