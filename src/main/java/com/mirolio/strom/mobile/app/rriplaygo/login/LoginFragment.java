/*
 * Reads the user name and password from the login layout, checks that both are filled, and sends
 * them to AccountService.login through a service created with auth. On success it stores the
 * returned session, tells the activity the user signed in, and pops itself off the back stack. On
 * error the message from the response goes into the message view.
 */
package com.mirolio.strom.mobile.app.rriplaygo.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Session;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.AccountService;

/**
 * Signs a user in with user name and password; the session is kept on the device and the screen
 * closes. A refused sign-in or an empty field shows a message and keeps nothing.
 */
public class LoginFragment extends BaseFragment {
    /**
     * Kept as a field so the response callbacks can write to it.
     */
    private TextView tvMessage;

    @Override
    protected void initOpenPage() {
        // Page name reported through OpenPage for this screen.
        openPage = new OpenPage("login");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        EditText etUsername = view.findViewById(R.id.etUsername);
        EditText etPassword = view.findViewById(R.id.etPassword);
        tvMessage = view.findViewById(R.id.tvLoginMessage);
        view.findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // The user name is trimmed but the password is not, so spaces in a password count, and
            // a name of only spaces counts as empty.
            String username = etUsername.getText().toString().trim();
            String password = etPassword.getText().toString();
            if (username.isEmpty() || password.isEmpty()) {
                tvMessage.setText(R.string.login_empty_field);
                return;
            }
            // Clears an earlier message before the request goes out.
            tvMessage.setText("");
            ServiceGenerator.createServiceWithAuth(AccountService.class, getContext())
                    .login(username, password)
                    .enqueue(new ResponseHelper<Session>() {
                        @Override
                        public void onSuccess(Session session) {
                            // The response can arrive after the fragment has left its activity;
                            // then nothing is saved and the screen is not popped.
                            if (getBaseActivity() == null) {
                                return;
                            }
                            // The session is saved before onSignedIn, so anything it reads already
                            // finds the new session.
                            AuthenticationUtils.saveSession(getBaseActivity(), session);
                            getBaseActivity().onSignedIn();
                            getParentFragmentManager().popBackStack();
                        }

                        @Override
                        public void onError(String message) {
                            // The error text replaces the message, and the fields keep their input
                            // for another try.
                            tvMessage.setText(message);
                        }
                    });
        });
        return view;
    }

    @Override
    public String getFragmentTitle(android.content.Context context) {
        return context.getString(R.string.login);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }
}
