package com.belvibex.verticals.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvibex.verticals.base.enums.NavigationDrawerItem;
import com.belvibex.verticals.base.fragments.myaccount.LoginFragment;
import com.belvibex.verticals.base.fragments.myaccount.LogoutFragment;
import com.belvibex.verticals.base.utils.util.Logger2;

import dagger.android.AndroidInjection;

import pl.otomoto.R;

/**
 * Hosts either the login or the logout fragment, chosen by the "RequestedToLogout" extra, and
 * forwards activity results to the one chosen.
 */
public class LoginActivity extends BaseActivity2 {

    private static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.cars_toolbar)
    Toolbar toolbar;

    private LoginFragment loginFragment;
    private LogoutFragment logoutFragment;
    private boolean loginRequestedFromChat;
    private String itemToRedirect;
    private boolean logoutRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_fragment_container_with_toolbar);

        ButterKnife.bind(this);

        // A null extras bundle is allowed. Both flags stay false and itemToRedirect stays null,
        // which leads to the login fragment.
        final Bundle extras = getIntent().getExtras();

        readExtras(extras);
        setupToolbar(toolbar);

        // The choice is made again from the intent on every creation, so a recreated activity asks
        // for the same kind of fragment.
        if (logoutRequested) {
            showLogoutFragment(savedInstanceState);
        } else {
            showLoginFragment(savedInstanceState);
        }
    }

    private void readExtras(Bundle extras) {
        if (extras != null) {
            loginRequestedFromChat = extras.getBoolean("LoginRequestedFromChat", false);
            logoutRequested = extras.getBoolean("RequestedToLogout", false);
            // itemToRedirect is only assigned when the key is present.
            if (extras.containsKey("bundle_key_item_to_redirect")) {
                itemToRedirect = extras.getString("bundle_key_item_to_redirect");
            }
        }
    }

    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
        }
    }

    private void showLoginFragment(Bundle savedInstanceState) {
        LoginFragment.Config configuration = new LoginFragment.Config()
                .setFromChat(loginRequestedFromChat)
                .setItemToRedirect(itemToRedirect);
        loginFragment = (LoginFragment)attachFragment(LoginFragment.newInstance(configuration), savedInstanceState);
    }

    private void showLogoutFragment(Bundle savedInstanceState) {
        logoutFragment = (LogoutFragment)attachFragment(LogoutFragment.newInstance(), savedInstanceState);
    }

    /**
     * Without saved state, the given fragment is committed into R.id.container and returned. With
     * saved state, the given fragment is dropped and the result comes from the fragment manager
     * for R.id.container. Callers cast it, so the container must hold the matching type.
     */
    private Fragment attachFragment(Fragment fragment, Bundle savedInstanceState) {
        if (!isBundlePresent(savedInstanceState)) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_about, fragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
            return fragment;
        } else {
            return getSupportFragmentManager().findFragmentById(R.id.container_about);
        }
    }

    /**
     * Home finishes the activity. Other items return false without reaching super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return false;
    }

    /**
     * Routing follows logoutRequested, so only the fragment type picked at creation gets results.
     * While its field is null, the result is not forwarded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (logoutRequested) {
            if (logoutFragment != null) {
                logoutFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (loginFragment != null) {
                loginFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Required overrides that only log.
     */
    @Override
    public void updateNavigationDrawerItems2() {
        Logger2.log(TAG, "updateNavigationDrawerItems() - This is just a stub. This should not be called.");
    }

    @Override
    public void selectItemInNavigationDrawer2(final NavigationDrawerItem position) {
        Logger2.log(TAG, "selectItemInNavigationDrawer() - This is just a stub. This should not be called.");
    }

    /**
     * Every starter sets both flags explicitly and has its own request code for the caller's
     * onActivityResult: 2072 logout, 2071 login, 2073 redirect.
     */
    public static void startForLogout(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("RequestedToLogout", true);
        intent.putExtra("LoginRequestedFromChat", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 2072);
    }

    public static void startLogin(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("RequestedToLogout", false);
        intent.putExtra("LoginRequestedFromChat", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 2071);
    }

    public static void startForRedirect(Activity activity, String tapMessage) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("bundle_key_item_to_redirect", tapMessage);
        intent.putExtra("RequestedToLogout", false);
        intent.putExtra("LoginRequestedFromChat", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 2073);
    }

    /**
     * Same extras, flags and request code 2071 as startLogin.
     */
    public static void startLoginForResult(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("RequestedToLogout", false);
        intent.putExtra("LoginRequestedFromChat", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 2071);
    }

    /**
     * Non-null saved state means the activity is being recreated and the fragment manager has
     * restored its fragments.
     */
    private boolean isBundlePresent(Bundle savedInstanceState) {
        return savedInstanceState != null;
    }
}
