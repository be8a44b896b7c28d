package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.RadioService;

public class RequestFragment extends BaseFragment {
    private String mRadioId;
    private String mRadioName;
    private RadioService mRadioService;

    /**
     * Stores the ids under "radioid" and "radioname", the same keys onCreate reads back.
     */
    public static RequestFragment newInstance(String radioid, String radioname) {
        Bundle bundle = new Bundle();
        final RequestFragment fragment = new RequestFragment();
        bundle.putString("radioid", radioid);
        bundle.putString("radioname", radioname);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * getArguments() returns null unless the fragment was built through newInstance, and then
     * these reads throw.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mRadioId = getArguments().getString("radioid");
        mRadioName = getArguments().getString("radioname");
        // The service is created once per onCreate, from the context available at that point.
        mRadioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflates R.layout.fragment_rundown, not a request-specific layout.
        return inflater.inflate(R.layout.fragment_rundown, container, false);
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void deleteSelected(int position) {

    }

}
