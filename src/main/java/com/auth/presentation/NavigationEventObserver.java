package com.auth.presentation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.amplifyframework.auth.AuthChannelEventName;
import com.belvibex.domain.Result;
import com.belvibex.verticals.base.activities.NavigationViewActivity;
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdActivity;
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdViewModel;
import com.belvibex.verticals.cars.ad.map.view.activities.CarsMapViewModelActivity;
import com.belvibex.verticals.cars.ad.map.viewmodel.viewdata.DirectionsViewData;
import com.dalvivia.ui.activity.LocationActivity;
import com.dalvivia.ui.fragment.LocationContract;
import com.onetrust.otpublishers.headless.Internal.Network.g_2;
import com.onetrust.otpublishers.headless.Public.OTNetworkRequestCallback;
import com.onetrust.otpublishers.headless.UI.Helper.a_2$a;
import com.views.FragmentViewBindingDelegate;
import com.views.FragmentViewBindingDelegate$1;

import belvibex.ds.widgets.select.SelectDialogFragment;

import java.util.List;

/**
 * Lifecycle Observer that routes each emitted value to one of ten static handlers selected by
 * kind, with the stored target passed as the handler's first argument. The target is typed Object
 * so that one class covers unrelated owners. These include logout results, auth channel events, ad
 * deactivation state, map directions data, location events, a WorkInfo update, two lifecycle-owner
 * cases, a further data-model case and select-dialog item lists. Both the target and the value are
 * cast inside each case, so their types must match the kind chosen at construction. A mismatch
 * surfaces as ClassCastException on the first emission, not when the observer is registered.
 */
public final class NavigationEventObserver implements Observer {
    public final int kind;

    public final Object target;

    public NavigationEventObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                LogoutFragment.onLogoutResultChanged((LogoutFragment) obj2, (Result) obj);
                return;
            case 1:
                NavigationViewActivity.onAuthChannelEvent((NavigationViewActivity) obj2, (AuthChannelEventName) obj);
                return;
            case 2:
                DeactivateAdActivity.onStateChanged((DeactivateAdActivity) obj2, (DeactivateAdViewModel.STATE) obj);
                return;
            case 3:
                CarsMapViewModelActivity.onMapViewDataChanged((CarsMapViewModelActivity) obj2, (DirectionsViewData) obj);
                return;
            case 4:
                LocationActivity.onLocationEvent((LocationActivity) obj2, (LocationContract.Event) obj);
                return;
            case 5:
                // Here the target is the callback and the emitted value is a WorkInfo, so this
                // kind fits only a source that emits WorkInfo objects.
                g_2.a((OTNetworkRequestCallback) obj2, (WorkInfo) obj);
                return;
            case 6:
                // In this case the emitted value is a LifecycleOwner, not data, and the target is
                // the outer a_2 class that a_2$a belongs to.
                a_2$a.a((com.onetrust.otpublishers.headless.UI.Helper.a_2) obj2, (LifecycleOwner) obj);
                return;
            case 7:
                // Two different classes named a_2 and the class c_2 are used here, so full package
                // names keep them apart. Importing one a_2 would clash with the other.
                com.onetrust.otpublishers.headless.UI.fragment.c_2.a((com.onetrust.otpublishers.headless.UI.fragment.c_2) obj2,
                        (com.onetrust.otpublishers.headless.UI.DataModels.a_2) obj);
                return;
            case 8:
                // The emitted value is the new view LifecycleOwner, passed on with the delegate
                // that owns the binding.
                FragmentViewBindingDelegate$1.onViewLifecycleOwnerChanged((FragmentViewBindingDelegate) obj2, (LifecycleOwner) obj);
                return;
            // Kind 9 or any other unlisted value lands here. The raw List cast does not check
            // element types, so a wrongly typed element fails only later, inside the handler.
            default:
                SelectDialogFragment.onItemsChanged((SelectDialogFragment) obj2, (List) obj);
                return;
        }
    }
}
