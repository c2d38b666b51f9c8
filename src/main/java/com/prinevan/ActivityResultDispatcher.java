/*
 * Routes an activity-result callback to one of nine static handlers, chosen by the actionId fixed
 * at construction. Both the stored target and the incoming result are cast to the types the chosen
 * handler expects. The actionId, target type and result type must therefore match, or a
 * ClassCastException is thrown when the result arrives. Any actionId outside 0 to 7 falls through
 * to the SearchFragment handler.
 */
package com.prinevan;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileFragment;
import com.belvibex.messaging.ui.profile.seller.SellersProfileFragment;
import com.belvibex.verticals.base.data.location.LocationResult;
import com.belvibex.verticals.cars.search.view.fragments.LocationView;
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity;
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity;
import com.dalvivia.navigation.LocationSearchNavigation;

import java.util.List;

import ui.homepage.SearchFragment;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Selects the handler in onActivityResult. For example, 4 sends the result to LocationView as
     * a LocationResult, and 2 sends it to BuyersProfileFragment as a Boolean.
     */
    public final int actionId;
    public final Object target;

    public ActivityResultDispatcher(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.actionId) {
            case 0:
                AdvancedSearchFragment.onLocationResult((AdvancedSearchFragment) this.target, (LocationResult) obj);
                return;
            case 1:
                // This case passes the raw ActivityResult through unchanged instead of a parsed
                // value.
                SecureCredentialsManager.a((SecureCredentialsManager) this.target, (ActivityResult) obj);
                return;
            case 2:
                BuyersProfileFragment.onPermissionResult((BuyersProfileFragment) this.target, (Boolean) obj);
                return;
            case 3:
                SellersProfileFragment.onPermissionResult((SellersProfileFragment) this.target, (Boolean) obj);
                return;
            case 4:
                LocationView.onLocationResult((LocationView) this.target, (LocationResult) obj);
                return;
            case 5:
                SplashActivity.onPermissionResult((SplashActivity) this.target, (Boolean) obj);
                return;
            case 6:
                MotorsWebViewActivity.onListResult((MotorsWebViewActivity) this.target, (List) obj);
                return;
            case 7:
                LocationSearchNavigation.onLocationResult((LocationSearchNavigation) this.target, (LocationResult) obj);
                return;
            // The default arm catches every unlisted id, including negatives. A mistyped id is
            // therefore not rejected; it is cast to SearchFragment and ActivityResult.
            default:
                SearchFragment.onActivityResultReceived((SearchFragment) this.target, (ActivityResult) obj);
                return;
        }
    }
}
