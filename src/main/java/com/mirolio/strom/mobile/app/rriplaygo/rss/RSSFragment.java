package com.mirolio.strom.mobile.app.rriplaygo.rss;

import android.content.Context;
import android.view.View;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.UserService;
import com.mirolio.strom.mobile.app.rriplaygo.setting.UserSettingFragment;

import retrofit2.Call;

/**
 * Imports a podcast of the user from an RSS feed address, through the settings form with one
 * field; an empty address is refused.
 */
public class RSSFragment extends UserSettingFragment {

    public RSSFragment() {
        // Required empty public constructor
    }

    @Override
    protected void fill() {
        mSecond.setVisibility(View.GONE);
        mFirst.setHint("Feed address");
    }

    @Override
    protected Call<Void> submit() {
        String url = mFirst.getText().toString().trim();
        if (url.isEmpty()) {
            mFirst.setError("Enter the feed address");
            return null;
        }
        return ServiceGenerator.createServiceWithAuth(UserService.class, getContext()).importRss(url);
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Import RSS";
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("rss");
    }
}
