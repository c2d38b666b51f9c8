/*
 * Hosts a JavaScript-enabled web fragment under a toolbar and, for deep links, sends known link
 * states to native screens instead. onCreate takes the url and title either from intent extras or
 * from the intent's data uri. In the deep-link case, checkIsThereANativeViewToHandleThisLink may
 * launch a native screen; the url is also rebuilt through Helpers.prepareApiUrl with the device
 * token. startWebFragment builds the fragment through the overridable createFragment and places it
 * in the container. url, title and the fragment are saved in onSaveInstanceState and restored in
 * onCreate, and back presses go to the fragment's goBack.
 */
package com.belvibex.verticals.base.activities.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.belvibex.verticals.base.activities.BaseActivity;
import com.belvibex.verticals.base.activities.MainActivity;
import com.belvibex.verticals.base.activities.myadslists.DeactivateMyAdActivity;
import com.belvibex.verticals.base.fragments.JSInterfaceWebFragment;
import com.belvibex.verticals.base.helpers.Helpers;
import com.belvibex.verticals.base.interfaces.WebJSCallbackInterface;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belviria.presentation.navigation.PostActivityNavigation;

import dagger.android.AndroidInjection;

import java.net.URLDecoder;

import javax.inject.Inject;

import pl.otomoto.R;

@Deprecated
public class WebViewActivity extends BaseActivity implements WebJSCallbackInterface {

    public static final String URL = "URL";
    public static final String TITLE = "title";
    public static final String ENABLE_BACK = "enable_back";
    private static final String WEB = "WEB";
    private static final String TAG = WebViewActivity.class.getSimpleName();
    @Inject
    protected HttpConfig httpConfig;
    protected String url;
    protected String title;
    protected ViewGroup rootView;
    protected boolean skipGetNewResponse;
    /**
     * When true during onCreate, no web fragment is started; skipGetNewResponse is only passed on
     * to createFragment.
     */
    protected boolean preventWebFragmentToStart;
    /**
     * Set when the launch intent turns on ENABLE_BACK; after that, onSetWebViewBackAvailable
     * ignores every later call, so the enabled state from launch is kept.
     */
    private boolean canGoBackIsBlocked = false;
    /** received fragment that was created in the start */
    private JSInterfaceWebFragment webFragment;

    public static void startWebViewActivity(final Context context, final String url, final String title) {
        startWebViewActivity(context, url, title, false);
    }

    /**
     * With a null context nothing is started and no error is raised.
     */
    public static void startWebViewActivity(Context context, String url, String title,
                                            boolean enableBack) {
        if (context != null) {
            final Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(URL, url);
            intent.putExtra(TITLE, title);
            intent.putExtra(ENABLE_BACK, enableBack);
            context.startActivity(intent);
        }
    }

    public static void startWebViewActivityWithPartialUrlAndParams(Context context, HttpConfig httpConfig, String partialUrl,
                                                                   String title, String params) {
        String url = Helpers.prepareApiUrl(httpConfig, partialUrl, params);
        startWebViewActivity(context, url, title);
    }

    /**
     * Reads the state, id and alog query parameters, URL-decodes each as UTF-8 and, for a known
     * state, starts the matching native screen and returns true. edit, deactivate and account also
     * finish this activity; answers leaves it open. An empty url or unknown state returns false.
     * Any exception is logged, and the result stays false unless the flag was already set.
     */
    public boolean checkIsThereANativeViewToHandleThisLink(final String url) {
        boolean isThereANativeViewToHandleThisLink = false;
        if(!TextUtils.isEmpty(url)) {
            String state = "", id = "", alog = "";
            Log.e("handle url", url);
            Uri uri = Uri.parse(url);
            try {
                state = URLDecoder.decode(Helpers.getParameterValueFromUri(uri, "state"), "utf-8");
                id = URLDecoder.decode(Helpers.getParameterValueFromUri(uri, "id"), "utf-8");
                alog = URLDecoder.decode(Helpers.getParameterValueFromUri(uri, "alog"), "utf-8");
                Log.d(TAG, "checkIsThereANativeViewToHandleThisLink() - handle URL State=" + state + ", ID=" + id + ", ALOG=" + alog);
                switch(state) {
                    case "edit":
                        // Example: state=edit, id=123, alog=x gives the base url followed by
                        // adding/edit/123/?json=1&alog=x.
                        final String editUrl = httpConfig.getBaseUrl() + "adding/edit/" + id + "/?json=1&alog=" + alog;
                        Log.e("handle url", editUrl);
                        final PostActivityNavigation postActivityNavigation = new PostActivityNavigation(this);
                        postActivityNavigation.startForEdit(editUrl);
                        finish();
                        isThereANativeViewToHandleThisLink = true;
                        break;
                    case "deactivate":
                        // The same id is passed for both id arguments.
                        DeactivateMyAdActivity.startDeactivateMyAdActivity(this, id, id, alog);
                        finish();
                        isThereANativeViewToHandleThisLink = true;
                    break;
                    case "account":
                        MainActivity.startMainActivityWithAccountFragment(this);
                        finish();
                        isThereANativeViewToHandleThisLink = true;
                    break;
                    case "answers":
                        MainActivity.startMainActivityWithMessagesActivity(this);
                        isThereANativeViewToHandleThisLink = true;
                    break;
                }
            } catch(Exception e) {
                Log.e(TAG, "checkIsThereANativeViewToHandleThisLink() - Exception", e);
            }
        }
        return isThereANativeViewToHandleThisLink;
    }

    public JSInterfaceWebFragment createFragment(String url, boolean skipGetNewResponse, boolean fromDeepLink) {
        return JSInterfaceWebFragment.newInstance(url, skipGetNewResponse, fromDeepLink);
    }

    @Override
    public void onBack() {
        // Before a fragment exists, back simply closes the screen.
        if(webFragment != null) {
            webFragment.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic_fragment_container_with_toolbar);
        rootView = findViewById(R.id.globalContainer);
        final Toolbar toolbar = findViewById(R.id.cars_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only a fresh start reads the intent; on recreation the saved state supplies url, title
        // and the fragment.
        if (savedInstanceState == null) {
            boolean handledNatively = false;
            boolean fromDeepLink = false;

            // An explicit URL extra wins over the intent's data uri.
            if (getIntent().hasExtra(URL)) {
                url = getIntent().getStringExtra(URL);
                title = getIntent().getStringExtra(TITLE);

            } else {
                String action = getIntent().getAction();

                final Uri data = getIntent().getData();
                if (data != null && !data.toString().equals("")) {
                    Log.d(TAG, "onCreate() - Intent state=" + action + " : " + data.toString());
                    url = data.toString();
                    // Deep linking
                    handledNatively = checkIsThereANativeViewToHandleThisLink(url);

                    // Even when a native screen took the link, url and title are still set here;
                    // only the fragment start below is skipped. The raw link is rewritten through
                    // prepareApiUrl with the device token as params.
                    url = Helpers.prepareApiUrl(httpConfig, url, UserManager.getDeviceToken(getBaseContext()));
                    title = getString(utils.R.string.app_name);

                    fromDeepLink = true;
                }
            }

            if (!handledNatively && !preventWebFragmentToStart) {
                startWebFragment(skipGetNewResponse, fromDeepLink);
            }
        } else {
            title = savedInstanceState.getString(TITLE);
            url = savedInstanceState.getString(URL);
            setTitle(title);

            // Gets back the fragment reference saved under WEB in onSaveInstanceState; it is null
            // when none was saved.
            webFragment = (JSInterfaceWebFragment) getSupportFragmentManager().getFragment(savedInstanceState, WEB);
        }

        // Runs after both branches, so a recreated screen launched with ENABLE_BACK applies it
        // again.
        if (getIntent().hasExtra(ENABLE_BACK) && getIntent().getBooleanExtra(ENABLE_BACK, false)) {
            onSetWebViewBackAvailable(true);
            canGoBackIsBlocked = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow acts as back, and the superclass result is still returned.
        if(item.getItemId() == android.R.id.home) {
            onBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {

        // Empty values are not saved, so after restore they read back as null.
        if(!TextUtils.isEmpty(this.url)) {
            outState.putString(URL, this.url);
        }

        if(!TextUtils.isEmpty(title)) {
            outState.putString(TITLE, title);
        }

        if(webFragment != null) {
            // putFragment stores a reference that getFragment in onCreate resolves after
            // recreation.
            getSupportFragmentManager().putFragment(outState, WEB, webFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSetWebViewBackAvailable(final boolean canGoBack) {
        if (canGoBackIsBlocked) return;
        // Writes to webFragment directly, so this must only be called once the fragment exists.
        webFragment.canGoBack = canGoBack;
    }

    public void startWebFragment(boolean skipGetNewResponse, boolean fromDeepLink) {
        setTitle(title);
        // createFragment is the hook subclasses override; replace uses tag WEB, the key under
        // which the fragment is later saved.
        webFragment = createFragment(url, skipGetNewResponse, fromDeepLink);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_about, webFragment, WEB);
        transaction.commit();
    }
}
