/*
 * Lets one View.OnClickListener class serve many unrelated screens: each instance pairs a target
 * object with an integer action code, and a click sends the target and the clicked view to the
 * static handler that code selects. The target is kept as Object, so its type is checked only at
 * click time, by the cast in the chosen branch. Whoever creates an instance must pair each code
 * with a target of the matching type, because a mismatch throws a ClassCastException when the view
 * is clicked, not when the listener is built. Codes 0 to 28 each have their own branch, and every
 * other value reaches the default branch.
 */
package com.belvibex.verticals.base.widgets.v2;

import android.app.Activity;
import android.view.View;

import com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection.PhoneSelectionDialogFragment;
import com.belvibex.verticals.cars.ad.detail.seller.mainServices.AdDetailsSellerMainServicesView;
import com.belvibex.verticals.cars.ad.detail.seller.mainServices.SellerMainServicesAdapter;
import com.belvibex.verticals.cars.ad.detail.view.widgets.CollapsibleSection;
import com.belvibex.verticals.cars.ad.map.view.activities.CarsMapViewModelActivity;
import com.belvibex.verticals.cars.ad.map.view.components.LocationPermissionsComponent;
import com.belvibex.verticals.cars.dealer.pages.OffersFragment;
import com.belvibex.verticals.cars.listing.paging.views.FooterView;
import com.belvibex.verticals.cars.mvvmx.view.fragments.ViewControlFragment;
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingView;
import com.belvibex.verticals.cars.myaccount.ratings.MyAccountRatingsActivity;
import com.belvibex.verticals.cars.payments.ui.PaymentsFragment;
import com.belvibex.verticals.cars.payments.wallet.ui.WalletFragment;
import com.belvibex.verticals.cars.search.spellcheck.SpellCheckView;
import com.belvibex.verticals.cars.search.view.fragments.LocationView;
import com.belvibex.verticals.cars.search.view.fragments.SearchCarPartsFragment;
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsButtonBar;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.linear.AbsLineGraphView;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.dalvivia.ui.activity.LocationActivity;
import com.evtavia.views.DSDialog;
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.AdLabelCustomView;
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.GoogleCustomAdView;
import com.syletia.laquesis.devpanel.adapters.AbTestsAdapter;
import com.syletia.laquesis.devpanel.adapters.FlagsAdapter;
import com.onetrust.otpublishers.headless.UI.fragment.d_2;

public final class MultiTargetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction, so one instance always calls the
     * same handler.
     */
    public final int action;
    /**
     * Untyped so that one class can hold any of the receivers; onClick casts it to the type the
     * action demands. A null target passes every cast, so what happens then is up to the chosen
     * handler.
     */
    public final Object target;
    /**
     * Stores both values without checking that the target fits the code; that check waits for the
     * cast in onClick.
     */
    public MultiTargetClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Each branch returns right after its call, so no case falls through into the next
        // handler.
        switch (action) {
            case 0:
                SwitchWidget.onSwitchRowClick((SwitchWidget)target, view);
                return;
            case 1:
                PhoneSelectionDialogFragment.onCloseClicked((PhoneSelectionDialogFragment)target, view);
                return;
            case 2:
                AdDetailsSellerMainServicesView.handleClick((AdDetailsSellerMainServicesView)target, view);
                return;
            case 3:
                SellerMainServicesAdapter.handleClick((SellerMainServicesAdapter)target, view);
                return;
            case 4:
                CollapsibleSection.onTitleClicked((CollapsibleSection)target, view);
                return;
            case 5:
                CarsMapViewModelActivity.onShowRouteClicked((CarsMapViewModelActivity)target, view);
                return;
            // Unlike the neighbouring branches, the cast here is to Activity rather than to the
            // declaring class, so any Activity is accepted as the target for this code.
            case 6:
                LocationPermissionsComponent.openAppSettings((Activity) target, view);
                return;
            case 7:
                OffersFragment.onFilterIconClick((OffersFragment)target, view);
                return;
            case 8:
                FooterView.invokeErrorClickListener((FooterView)target, view);
                return;
            case 9:
                ViewControlFragment.handleClick((ViewControlFragment)target, view);
                return;
            case 10:
                AdRankingView.onTooltipClick((AdRankingView)target, view);
                return;
            case 11:
                MyAccountRatingsActivity.handleClick((MyAccountRatingsActivity)target, view);
                return;
            case 12:
                PaymentsFragment.onToolbarNavigationClick((PaymentsFragment)target, view);
                return;
            case 13:
                WalletFragment.handleClick((WalletFragment)target, view);
                return;
            // Codes 14 and 15 cast to listener interfaces nested in SpellCheckView, so the target
            // can be any implementer of that interface rather than a SpellCheckView itself.
            case 14:
                SpellCheckView.dispatchYesClick((SpellCheckView.OnYesClickListener)target, view);
                return;
            case 15:
                SpellCheckView.dispatchNoClick((SpellCheckView.OnNoClickListener)target, view);
                return;
            case 16:
                LocationView.handleClick((LocationView)target, view);
                return;
            case 17:
                SearchCarPartsFragment.handleClick((SearchCarPartsFragment)target, view);
                return;
            case 18:
                SplashActivity.retryOnErrorClick((SplashActivity)target, view);
                return;
            case 19:
                StatsButtonBar.handleButtonClick((StatsButtonBar)target, view);
                return;
            case 20:
                AbsLineGraphView.handleClick((AbsLineGraphView)target, view);
                return;
            // Codes 21 and 22 target library widgets, FloatingActionsMenu and MaterialDatePicker,
            // and call their static methods directly.
            case 21:
                FloatingActionsMenu.a((FloatingActionsMenu)target, view);
                return;
            case 22:
                MaterialDatePicker.c((MaterialDatePicker)target, view);
                return;
            case 23:
                LocationActivity.onToolbarNavigationClick((LocationActivity)target, view);
                return;
            case 24:
                DSDialog.onOkClicked((DSDialog)target, view);
                return;
            case 25:
                AdLabelCustomView.a((AdLabelCustomView)target, view);
                return;
            case 26:
                GoogleCustomAdView.a((GoogleCustomAdView)target, view);
                return;
            case 27:
                AbTestsAdapter.ViewHolder.a((AbTestsAdapter.ViewHolder)target, view);
                return;
            case 28:
                FlagsAdapter.ViewHolder.b((FlagsAdapter.ViewHolder)target, view);
                return;
            // Reached by every code outside 0 to 28, including 29 and negatives; the target must
            // then be a d_2, or the cast throws ClassCastException.
            default:
                d_2.c((d_2)target, view);
                return;
        }
    }
}
