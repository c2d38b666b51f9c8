package com.belvibex.verticals.base.helpers;

import android.content.Context;

import com.belvibex.verticals.cars.application.InjectApplication;

/**
 * The signed-in session as the legacy screens clear it: the app's AuthManager forgets the viewer,
 * its tokens and cookies.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void clear(Context context) {
        InjectApplication.get().getAuthManager().clearSession();
    }
}
