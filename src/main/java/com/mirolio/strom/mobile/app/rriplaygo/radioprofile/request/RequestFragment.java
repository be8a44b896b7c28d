/*
 * Screen for one radio station that shows the station's rundown and its listener requests in one
 * layout. Each list is fed by its own RadioService call and refreshed by its own swipe container.
 * newInstance must be used, so that onCreate finds the station id and name and builds the
 * authenticated service before onCreateView starts both loads. Sending a request reloads the
 * request list on success, and the play button fetches the station and hands it to the activity.
 * Focusing the request field opens the request layer, and onBackPressed closes it.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile.request;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Request;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Rundown;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.RadioService;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentRundownBinding;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.rundown.RundownAdapter;

import java.util.List;

public class RequestFragment extends BaseFragment {
    private String mRadioId;
    private String mRadioName;
    private RadioService mRadioService;
    private FragmentRundownBinding binding;
    private RundownAdapter mRundownAdapter;
    private RequestAdapter mRequestAdapter;

    /**
     * The keys written here are the ones onCreate reads back; renaming one side alone loses the
     * value.
     */
    public static RequestFragment newInstance(String radioid, String radioname) {
        Bundle bundle = new Bundle();
        final RequestFragment fragment = new RequestFragment();
        bundle.putString("radioid", radioid);
        bundle.putString("radioname", radioname);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mRadioId = getArguments().getString("radioid");
        mRadioName = getArguments().getString("radioname");
        mRadioService = ServiceGenerator.createServiceWithAuth(RadioService.class, getContext());
    }

    /**
     * Builds a new adapter for each view, so the loads started below fill the adapters that are
     * currently attached. The offset is set inside post because the field's height is known only
     * after layout. For example, a 120px field with 12px top padding leaves 144px showing.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentRundownBinding.bind(inflater.inflate(R.layout.fragment_rundown, container, false));
        binding.txtPrimary.setText(mRadioName);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(mRundownAdapter = new RundownAdapter(getContext()));
        binding.rvRequest.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRequest.setAdapter(mRequestAdapter = new RequestAdapter(getContext()));
        binding.swipeContainer.setOnRefreshListener(this::loadRundown);
        binding.swipeRequest.setOnRefreshListener(this::loadRequests);
        binding.btnPlay.setOnClickListener(v -> playRadio());
        binding.imgNewComment.setOnClickListener(v -> sendRequest());
        // Opening the layer also sets isDoSomethinkOnBack, which onBackPressed resets after
        // closing the layer.
        binding.editNewComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.requestSlide.openLayer(true);
                isDoSomethinkOnBack = true;
            }
        });
        // The request field and its send button stay in sight while the request layer is closed.
        binding.requestSlide.post(() -> binding.requestSlide.setOffsetDistance(binding.editNewComment.getHeight()
                + binding.editNewComment.getPaddingTop() * 2));
        loadRundown();
        loadRequests();
        return binding.getRoot();
    }

    /**
     * The refresh spinner is stopped on both success and error, so a failed pull does not leave it
     * turning. On success the list is cleared before adding, so a refresh replaces the rows
     * instead of appending to them.
     */
    private void loadRundown() {
        mRadioService.getRundown(mRadioId).enqueue(new ResponseHelper<List<Rundown>>() {
            @Override
            public void onSuccess(List<Rundown> rundowns) {
                binding.swipeContainer.setRefreshing(false);
                mRundownAdapter.clearAll();
                mRundownAdapter.add(rundowns);
                // The newest item is what is on air.
                binding.txtSecondary.setText(rundowns.isEmpty() ? "" : rundowns.get(0).getContent());
            }

            @Override
            public void onError(String message) {
                binding.swipeContainer.setRefreshing(false);
            }
        });
    }

    private void loadRequests() {
        mRadioService.getRequests(mRadioId).enqueue(new ResponseHelper<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                binding.swipeRequest.setRefreshing(false);
                mRequestAdapter.clearAll();
                mRequestAdapter.add(requests);
            }

            @Override
            public void onError(String message) {
                binding.swipeRequest.setRefreshing(false);
            }
        });
    }

    /**
     * The text is trimmed first, so "  hi  " is sent as "hi", and blank input does nothing, not
     * even a login prompt. Guests are sent to login instead of posting. On success the field is
     * emptied and the list is reloaded from the server to show the new request. On error the text
     * stays for another try and the message is shown as a toast.
     */
    private void sendRequest() {
        String content = binding.editNewComment.getText().toString().trim();
        if (content.isEmpty()) {
            return;
        }
        if (AuthenticationUtils.isGuest(getContext())) {
            AuthenticationUtils.goLogin(getBaseActivity());
            return;
        }
        mRadioService.sendRequest(mRadioId, content).enqueue(new ResponseHelper<Request>() {
            @Override
            public void onSuccess(Request request) {
                binding.editNewComment.setText("");
                loadRequests();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The null check covers a reply that arrives when getBaseActivity no longer returns an
     * activity. The station data from the server, not mRadioId, is what gets played.
     */
    private void playRadio() {
        mRadioService.getRadio(mRadioId).enqueue(new ResponseHelper<RadioService.RadioData>() {
            @Override
            public void onSuccess(RadioService.RadioData data) {
                if (getBaseActivity() != null) {
                    getBaseActivity().Play(data.radio);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        binding.editNewComment.clearFocus();
        binding.requestSlide.closeLayer(true);
        isDoSomethinkOnBack = false;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return mRadioName;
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
