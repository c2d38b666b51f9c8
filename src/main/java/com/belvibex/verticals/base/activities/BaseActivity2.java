package com.belvibex.verticals.base.activities;

import androidx.annotation.NonNull;

import com.belvibex.auth.AuthManagerCallback;
import com.belvibex.auth.exception.AuthManagerException;
import com.belvibex.auth.viewer.Viewer;
import com.belvibex.verticals.base.enums.NavigationDrawerItem;
import com.belvibex.verticals.base.events.LoginResultEvent;
import com.belvibex.verticals.base.fragments.myaccount.LoginFragment;
import com.belvibex.verticals.base.fragments.myaccount.login.LoginFormHandlerWithSubmit;
import com.belvibex.verticals.cars.application.InjectApplication;
import com.facebook.login.LoginResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the login and logout screens. Every way of signing in (form, Facebook, Google, Smart Lock)
 * goes through the app's AuthManager; its outcome is posted as a LoginResultEvent, which the login
 * screen reports to its listeners.
 */
public abstract class BaseActivity2 extends BaseActivity {

    private String facebookPictureUrl;

    /**
     * The drawer hooks of the screens with a navigation drawer.
     */
    public abstract void updateNavigationDrawerItems2();

    public abstract void selectItemInNavigationDrawer2(NavigationDrawerItem item);

    public void prepareSocialLogin() {
        facebookPictureUrl = null;
    }

    public void setFacebookPicture(String pictureUrl) {
        facebookPictureUrl = pictureUrl;
    }

    public void onFacebookLoginSuccess(LoginResult loginResult) {
        signIn();
    }

    public void loginWithGoogle() {
        signIn();
    }

    public void loginWithSmartLock() {
        signIn();
    }

    public void setLoginFormHandler(LoginFormHandlerWithSubmit loginFormHandler) {
        signIn();
    }

    /**
     * The Facebook session ends with the app's session.
     */
    public void onUserLoggedOut() {
        LoginFragment.callFacebookLogout();
    }

    private void signIn() {
        InjectApplication.get().getAuthManager().login(this, new AuthManagerCallback<Viewer>() {
            @Override
            public void onSuccess(Viewer viewer) {
                EventBus.getDefault().post(new LoginResultEvent(viewer != null));
            }

            @Override
            public void onError(@NonNull AuthManagerException exception) {
                EventBus.getDefault().post(new LoginResultEvent(false));
            }
        });
    }
}
