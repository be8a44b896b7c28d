/*
 * Profile screen for the user id in its arguments. The view, the pager and the data come from a
 * UserProfilePresenter. The fragment hands the presenter a UserProfileListener through which it
 * reaches the activity and its own account. When the user id is empty, the user is sent to login
 * in onCreate and no load is started. While the screen is resumed, the status bar takes the
 * presenter's colour, and the earlier colour is put back in onPause.
 */
package com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.presenter.UserProfilePresenter;

/**
 * User profile screen; its view is built by a BaseUserProfilePresenter (UserProfilePresenter).
 */
public class UserProfileFragment extends BaseFragment {
    /**
     * A new presenter is made in each onCreateView, so a recreated view gets its own presenter.
     */
    private UserProfilePresenter mPresenter;
    /**
     * The activity's status bar colour saved in onResume, to be put back in onPause.
     */
    private int mStatusBarColor;

    public UserProfileFragment() {
        // Required empty public constructor
    }

    public static UserProfileFragment newInstance(String userId) {
        // The back button is shown unless the two-argument form asks otherwise.
        return newInstance(userId, true);
    }

    public static UserProfileFragment newInstance(String userId, boolean showBackButton) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putBoolean("showBackButton", showBackButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A guest's own profile has no user id: the guest is sent to the login, once per screen.
        if (requireArguments().getString("userId").isEmpty()) {
            AuthenticationUtils.goLogin(getBaseActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listener's methods reach mPresenter through the field. That field is assigned right
        // after this constructor returns, before the view exists to trigger any of them.
        mPresenter = new UserProfilePresenter(new UserProfileListener() {
            @Override
            public Account getAccount() {
                return mPresenter.getAccount();
            }

            @Override
            public void reloadAccount() {
                mPresenter.load();
            }

            @Override
            public BaseActivity getBaseActivity() {
                return UserProfileFragment.this.getBaseActivity();
            }

            @Override
            public void onFollowClick() {
                // A guest who taps follow is sent to login instead.
                if (AuthenticationUtils.isGuest(getContext())) {
                    AuthenticationUtils.goLogin(getBaseActivity());
                } else if (getAccount() != null) {
                    // Only once an account has loaded, since toggleFollow reads the follow state
                    // from it.
                    mPresenter.toggleFollow();
                }
            }
        }, requireArguments().getString("userId"), requireArguments().getBoolean("showBackButton"));
        // Done before the presenter builds the view.
        mPresenter.createPagerAdapter(this);
        return mPresenter.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPresenter.onViewCreated(view, savedInstanceState);
        // An empty id is the guest case already sent to login, so nothing is fetched.
        if (!requireArguments().getString("userId").isEmpty()) {
            mPresenter.load();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved here each time, so onPause puts back the colour the activity had just before this
        // screen.
        mStatusBarColor = requireActivity().getWindow().getStatusBarColor();
        requireActivity().getWindow().setStatusBarColor(mPresenter.getStatusBarColor());
    }

    @Override
    public void onPause() {
        super.onPause();
        requireActivity().getWindow().setStatusBarColor(mStatusBarColor);
    }

    @Override
    public boolean isToolbarRequired() {
        // The presenter's own view replaces the activity toolbar.
        return false;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("user profile");
    }

    /**
     * What the presenter needs from the screen.
     */
    public interface UserProfileListener {
        /**
         * The account the presenter last loaded, or null before that.
         */
        Account getAccount();

        /**
         * Loads the account again through the presenter.
         */
        void reloadAccount();

        BaseActivity getBaseActivity();

        /**
         * Called for a follow tap; deciding between login and toggling is left to the screen.
         */
        void onFollowClick();
    }
}
