/*
 * Lists a station's rundown items, each shown as an hour from DateUtils.toNormalHourGMT, its
 * content and a readable type label.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.rundown;

import android.content.Context;
import android.view.ViewGroup;

import com.mirolio.strom.mobile.app.rriplaygo.DateUtils;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Rundown;

public class RundownAdapter extends ListAdapter<Rundown, RundownViewHolder> {
    /**
     * Server type codes that get a friendly label. They are final Strings with constant
     * initializers, which lets them serve as switch case labels.
     */
    public final String TYPE_SONG = "SONG";
    public final String TYPE_ADS = "ADVS_AUDIO";
    public final String TYPE_SOUND = "SOUND";
    Context mContext;

    public RundownAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RundownViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RundownViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RundownViewHolder rundownViewHolder, int i) {
        Rundown item = get(i);
        rundownViewHolder.textTime.setText(DateUtils.toNormalHourGMT(item.getTimestamp()));
        rundownViewHolder.textContet.setText(item.getContent());

        String typeName;
        // Known codes map to short labels and anything else is shown as received: "ADVS_AUDIO"
        // becomes "Ads", while an unlisted code such as "LIVE" appears unchanged.
        switch (item.getType()) {
            case TYPE_SONG: typeName = "Song"; break;
            case TYPE_ADS: typeName = "Ads"; break;
            case TYPE_SOUND: typeName = "Sound"; break;
            default: typeName = item.getType(); break;
        }
        rundownViewHolder.textType.setText(typeName);
    }
}
