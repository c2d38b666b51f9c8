package com.belvibex.verticals.base.logic.loaders.login;

/**
 * Told by the login screen how a sign-in ended.
 */
public interface LoginResultListener {

    void onLoginSuccess();

    void onLoginFailed();
}
