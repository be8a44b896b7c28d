/*
 * Shared logic of the profile presenters: loading the account and following or unfollowing it.
 * load fetches the account and stores it before the subclass callbacks run, so getAccount already
 * returns it inside them. Stats and follow state come from that same answer. toggleFollow calls
 * follow or unfollow, then loads again, so the screen shows what the server now holds. Every
 * answer is dropped once no activity can be reached through the listener.
 */
package com.mirolio.strom.mobile.app.rriplaygo.userprofile.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.AccountStats;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.UserService;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;

/**
 * Base of the profile presenters: holds the listener and the user id; the account, stats and
 * follow state arrive through onAccountLoaded / onStatsLoaded / onFollowStateLoaded.
 */
public abstract class BaseUserProfilePresenter {
    /**
     * The link back to the screen; getContext and getBaseActivity both go through it.
     */
    protected UserProfileFragment.UserProfileListener userProfileListener;
    protected String userId;
    /**
     * Null until a load succeeds; it is replaced on each later load.
     */
    private Account account;

    public BaseUserProfilePresenter(UserProfileFragment.UserProfileListener userProfileListener, String userId) {
        this.userProfileListener = userProfileListener;
        this.userId = userId;
    }

    public Context getContext() {
        // The activity, or null when there is no listener or the listener returns none.
        return getBaseActivity();
    }

    public BaseActivity getBaseActivity() {
        return userProfileListener == null ? null : userProfileListener.getBaseActivity();
    }

    public Account getAccount() {
        return account;
    }

    private UserService service() {
        // A new authenticated service is built on each call, using the current context.
        return ServiceGenerator.createServiceWithAuth(UserService.class, getContext());
    }

    /**
     * Loads the account with its stats and whether the viewer follows it.
     */
    public void load() {
        service().getAccount(userId).enqueue(new ResponseHelper<Account>() {
            @Override
            public void onSuccess(Account body) {
                // An answer that arrives after the activity is gone is ignored, and the account is
                // not stored.
                if (getContext() != null) {
                    account = body;
                    onAccountLoaded(body);
                    onStatsLoaded(body.getStats());
                    onFollowStateLoaded(body.isFollowed());
                }
            }
        });
    }

    public void toggleFollow() {
        (account.isFollowed() ? service().unfollow(userId) : service().follow(userId)).enqueue(new ResponseHelper<Void>() {
            @Override
            public void onSuccess(Void body) {
                if (getContext() != null) {
                    // Reloads everything instead of flipping the state locally, so the follow
                    // state and the stats both come from the server.
                    load();
                }
            }
        });
    }

    public abstract void createPagerAdapter(Fragment fragment);

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onViewCreated(View view, Bundle savedInstanceState);

    public abstract void onAccountLoaded(Account account);

    public abstract void onStatsLoaded(AccountStats stats);

    public abstract void onFollowStateLoaded(boolean isFollowed);

    public abstract int getStatusBarColor();
}
