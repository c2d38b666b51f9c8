/*
 * Adapts a single object to many single-method callback interfaces from Android, Material,
 * Firebase, OkHttp, RxJava, Apache Commons IO and others. Each instance pairs a target object with
 * an integer kind. Every callback casts target to the type it expects and forwards to a static
 * helper or instance method. Methods that serve more than one use switch on kind to pick the
 * helper, and their default branch takes every unmatched value. The kind numbers form one space
 * shared by all interfaces, so a caller must pick a kind that fits both the interface the adapter
 * is registered as and the runtime type of target.
 */
package com.belvibex.verticals.cars.dealer.pages;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.widget.NestedScrollView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.cars.listing.paging.PagingFragment;
import com.belvibex.verticals.cars.payments.ui.PaymentsFragment;
import com.belvibex.verticals.cars.payments.wallet.ui.WalletFragment;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.floating_action_buttons.SocialShareFloatActionsMenu;
import com.belvibex.verticals.cars.stats.ad.view.AdStatsFragment;
import com.belvibex.verticals.cars.stats.call_tracking.CallStatsFragment;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.linear.MultiLineGraphView;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.onetrust.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import belvibex.ds.widgets.select.SelectDialogFragment;

import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.ProxyInputStream;
import org.apache.commons.io.output.ProxyOutputStream;
import org.apache.commons.io.output.ProxyWriter;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

import iofunction.IOConsumers;
import iofunction.IOFunctions;

/** Shared callback implementation; {@code kind} selects which action runs on {@code target}. */
public final class MultiCallbackAdapter implements NestedScrollView.OnScrollChangeListener, SocialShareFloatActionsMenu.OnSocialShareClick, TabLayoutMediator.TabConfigurationStrategy, FloatingActionsMenu.OnFloatingMenuClickListener, MultiLineGraphView.ColorFactory, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, OTVendorUtils.ItemListener, Predicate, MaterialDialog.SingleButtonCallback, EventListener.Factory, IOFunction, IOConsumer {
    /**
     * Branch selector for the methods that switch; their case labels are 0, 1, 5, 7, 8, 9, 12, 15,
     * 16, 23, 24 and 25. Methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Receiver or first argument of the forwarded call. Its required runtime type depends on the
     * method invoked and on kind, and a mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws IOException {
        int kind = this.kind;
        Object target = this.target;
        // Routes an IOException to the owning stream's handler: kind 24 treats target as a
        // ProxyInputStream, kind 25 as a ProxyOutputStream, and any other kind as a ProxyWriter.
        // value must be an IOException or the cast fails.
        switch (kind) {
            case 24:
                ((ProxyInputStream) target).handleIOException((IOException) value);
                return;
            case 25:
                ((ProxyOutputStream) target).handleIOException((IOException) value);
                return;
            default:
                ((ProxyWriter) target).handleIOException((IOException) value);
                return;
        }
    }

    @Override
    public final IOConsumer andThen(Consumer consumer) {
        return IOFunctions.consumerAndThen(this, consumer);
    }

    @Override
    public final Object apply(Object stream) {
        // Ignores kind. target must be an UnsynchronizedByteArrayOutputStream and the argument a
        // ThresholdingOutputStream; both go to an IOUtils helper whose result is returned
        // unchanged.
        return IOUtils.b((UnsynchronizedByteArrayOutputStream) this.target, (ThresholdingOutputStream) stream);
    }

    @Override
    public final IOFunction compose(Function function) {
        return IOFunctions.functionCompose(this, function);
    }

    @Override
    public final EventListener create(Call call) {
        // OkHttp asks this factory for a listener per Call. kind is ignored, and target must be an
        // EventListener, which is passed with the call to a Util helper.
        return Util.a((EventListener) this.target, call);
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 8:
                return ((EventStore) target).cleanUp();
            case 9:
                return Uploader.i((Uploader) target);
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public final int get(int index) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                return AdStatsFragment.pickGraphColor((AdStatsFragment) target, index);
            default:
                return CallStatsFragment.colorForCallType((CallStatsFragment) target, index);
        }
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public final void onClick() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                PagingFragment.onClick((PagingFragment) target);
                return;
            default:
                SocialShareFloatActionsMenu.invokeMainButtonClick((SocialShareFloatActionsMenu) target);
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        PaymentsFragment.configureTab((ArrayList) this.target, tab, position);
    }

    @Override
    public final void onItemClick(String item, boolean selected) {
        com.onetrust.otpublishers.headless.UI.viewmodel.c_2.a((com.onetrust.otpublishers.headless.UI.viewmodel.c_2) this.target, item, selected);
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ReviewsFragment.relayScrollChange((ReviewsFragment) target, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
            default:
                WalletFragment.relayScrollChange((WalletFragment) target, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
                return;
        }
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public final void run(Canvas canvas) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 12:
                MaskableFrameLayout.a((MaskableFrameLayout) target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) target, canvas);
                return;
        }
    }

    @Override
    public final boolean test(Object value) {
        return LifecycleScopes.b(this.target, value);
    }

    @Override
    public final Task then(Object container) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) container);
    }

    @Override
    public final IOConsumer andThen(IOConsumer consumer) {
        switch (this.kind) {
            case 23:
                return IOFunctions.consumerAndThenIO(this, consumer);
            case 24:
                return IOConsumers.andThen(this, consumer);
            case 25:
                return IOConsumers.andThen(this, consumer);
            default:
                return IOConsumers.andThen(this, consumer);
        }
    }

    @Override
    public final IOFunction compose(IOFunction function) {
        return IOFunctions.functionComposeIO(this, function);
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        SelectDialogFragment.onButtonClick((SelectDialogFragment) this.target, materialDialog, dialogAction);
    }

    @Override
    public final Object then(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 15:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            case 16:
                return Utils.c((CountDownLatch) target, task);
            default:
                return FirebaseRemoteConfig.h((Task) target, task);
        }
    }

    @Override
    public final IOFunction andThen(Function function) {
        return IOFunctions.functionAndThen(this, function);
    }

    @Override
    public final IOSupplier compose(Supplier supplier) {
        return IOFunctions.composeSupplier(this, supplier);
    }

    @Override
    public final IOFunction andThen(IOFunction function) {
        return IOFunctions.functionAndThenIO(this, function);
    }

    @Override
    public final IOSupplier compose(IOSupplier supplier) {
        return IOFunctions.composeIOSupplier(this, supplier);
    }
}
