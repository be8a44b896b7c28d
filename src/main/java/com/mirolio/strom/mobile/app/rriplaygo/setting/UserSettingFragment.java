/*
 * Two-field form that subclasses reuse: fill prepares the fields, submit builds the request, and
 * the button sends only a call that submit returns. Here fill loads the current account into the
 * fields and submit sends both as an account update; a subclass such as the RSS import hides the
 * second field and can refuse the form by returning null. A success pops this screen off the
 * parent back stack.
 */
package com.mirolio.strom.mobile.app.rriplaygo.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.UserService;

import retrofit2.Call;

/**
 * Edits the signed-in user's full name and about text. A form sent by the button; a success
 * closes it, an error shows on the first field.
 */
public class UserSettingFragment extends BaseFragment {
    protected EditText mFirst;
    protected EditText mSecond;

    public UserSettingFragment() {
        // Required empty public constructor
    }

    public static UserSettingFragment newInstance() {
        return new UserSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_form, container, false);
        // The shared layout has a list that this form does not use, so it is hidden.
        view.findViewById(R.id.rv_content).setVisibility(View.GONE);
        // Both fields are assigned before fill, which subclasses use to set hints and visibility.
        mFirst = view.findViewById(R.id.etFirst);
        mSecond = view.findViewById(R.id.etSecond);
        fill();
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            Call<Void> call = submit();
            if (call != null) {
                call.enqueue(new ResponseHelper<Void>() {
                    @Override
                    public void onSuccess(Void body) {
                        // The response can arrive after the screen has gone; isAdded keeps
                        // getParentFragmentManager from being called on a detached fragment, where
                        // it would throw.
                        if (isAdded()) {
                            getParentFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Every error shows on the first field, even when it concerns the second.
                        mFirst.setError(message);
                    }
                });
            }
        });
        return view;
    }

    protected void fill() {
        // The fields are filled when the account arrives, so text typed before then is
        // overwritten.
        AuthenticationUtils.getCurrentAccount(getContext(), new ResponseHelper<Account>() {
            @Override
            public void onSuccess(Account account) {
                mFirst.setText(account.getFullName());
                mSecond.setText(account.getAbout());
            }
        });
    }

    // The call sending the form; null refuses it.
    protected Call<Void> submit() {
        // Sends the raw, untrimmed text of both fields.
        return ServiceGenerator.createServiceWithAuth(UserService.class, getContext())
                .updateAccount(mFirst.getText().toString(), mSecond.getText().toString());
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Edit profile";
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("user setting");
    }
}
