/*
 * Launch screen that loads the app settings from the API and then builds the bottom tabs and the
 * drawer. Both the success and the error callback lead to initMenus, so the menus appear whether
 * or not the request works, and settings that arrive are saved first. After the menus are built,
 * and again after sign-in, the unread notification count is fetched for signed-in users. That
 * count goes to the activity, the bottom navigation and a tab menu screen that has a view.
 */
package com.mirolio.strom.mobile.app.rriplaygo;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.AccountService;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.NotificationService;
import com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation.BottomNavigationMediator;
import com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation.tabMenu.TabMenuFragment;
import com.mirolio.strom.mobile.app.rriplaygo.navigationDrawer.DrawerMenuPresenter;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;

/**
 * The launcher. It asks the API for the app settings (keeping them on the device, or using the
 * last copy when the API can't be reached), then builds the bottom tabs and the drawer from them.
 */
public class MainActivity extends BaseActivity {
    private BottomNavigationMediator bottomNavigationMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        ServiceGenerator.createServiceWithAuth(AccountService.class, this).getSettings()
                .enqueue(new ResponseHelper<SettingUtil.AppSettings>() {
                    @Override
                    public void onSuccess(SettingUtil.AppSettings settings) {
                        if (settings != null) {
                            SettingUtil.save(MainActivity.this, settings);
                        }
                        // Menus are built only after the settings call finishes, so any new
                        // settings are saved before they are built.
                        initMenus();
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        initMenus();
                    }
                });
    }

    private void initMenus() {
        // The request can finish after the activity has closed, and building views then would
        // touch a dead activity, so this returns early.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationMediator = BottomNavigationMediator.connect(this, bottomNavigationView);
        // The drawer presenter is made here and made again in onSignedIn, after the user's sign-in
        // state changes.
        new DrawerMenuPresenter(findViewById(R.id.nav_drawer), this, true);
        loadNotifyCount();
    }

    @Override
    public void onSignedIn() {
        new DrawerMenuPresenter(findViewById(R.id.nav_drawer), this, true);
        loadNotifyCount();
    }

    private void loadNotifyCount() {
        // For guests no request is sent, and the stored count stays as it was.
        if (AuthenticationUtils.isGuest(this)) {
            return;
        }
        ServiceGenerator.createServiceWithAuth(NotificationService.class, this).getUnreadCount()
                .enqueue(new ResponseHelper<NotificationService.Unread>() {
                    @Override
                    public void onSuccess(NotificationService.Unread unread) {
                        setNotifyCount(unread.count);
                        bottomNavigationMediator.updateNotificationCount(unread.count);
                        // The view check skips a tab menu screen whose view has not been created
                        // yet or is already gone.
                        if (getCurrentFragment() instanceof TabMenuFragment && getCurrentFragment().getView() != null) {
                            ((TabMenuFragment) getCurrentFragment()).setupBadge();
                        }
                    }
                });
    }

    public BottomNavigationMediator getBottomNavigationMediator() {
        return bottomNavigationMediator;
    }
}
