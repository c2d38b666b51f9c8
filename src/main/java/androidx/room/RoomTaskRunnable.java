/*
 * Bundles an opcode, a target and two arguments, so that one Runnable class can stand in for
 * eighteen different deferred static calls. These are cases 0 to 16 plus the default. run()
 * switches on the opcode, casts the target and both arguments to the parameter types of the chosen
 * handler, and passes them in the order target, argument1, argument2. All four fields are final,
 * so a constructed instance always runs the same call with the same references. No return value or
 * exception handling is added here, so whatever the handler throws reaches whoever runs the
 * Runnable.
 */
package androidx.room;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.airbnb.epoxy.paging3.PagedListModelCache;
import com.amplifyframework.hub.AWSHubPlugin;
import com.amplifyframework.hub.HubChannel;
import com.amplifyframework.hub.HubEvent;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.interfaces.WebViewJSInterface;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.trackers.TrackerInfo;
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker;
import com.belvibex.verticals.cars.ad.detail.view.AdDetailsHolderV2;
import com.belvibex.verticals.cars.search.view.fragments.SearchFragment;
import com.belvibex.verticals.cars.search.view.fragments.SearchFragment$showCategories$2;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.material.tabs.TabLayout;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.onetrust.otpublishers.headless.Internal.Helper.z;
import com.skydoves.balloon.Balloon;

import java.util.List;

import org.json.JSONObject;

public final class RoomTaskRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument1;
    public final Object argument2;

    /**
     * The opcode is the second parameter here, not the first. The caller must pick the opcode
     * whose cast types fit target, argument1 and argument2, because nothing is checked until run()
     * executes.
     */
    public RoomTaskRunnable(Object target, int opcode, Object argument1, Object argument2) {
        this.opcode = opcode;
        this.target = target;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override
    public final void run() {
        // Each field is read once into a local before the switch, so the branch below works only
        // with those locals.
        int opcode = this.opcode;
        Object argument2 = this.argument2;
        Object argument1 = this.argument1;
        Object target = this.target;
        // Any opcode outside 0 to 16, for example 17 or -1, reaches the default branch and calls
        // Balloon.f. A mismatch between the opcode and the object types shows up only at run time,
        // as a ClassCastException.
        switch (opcode) {
            case 0:
                // Cases 0 and 1 take the same target and String argument and differ only in the
                // second argument: an Object[] here, a List in case 1.
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) target, (String) argument1, (Object[]) argument2);
                return;
            case 1:
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) target, (String) argument1, (List) argument2);
                return;
            case 2:
                Processor.c((Processor) target, (ListenableFuture) argument1, (WorkerWrapper) argument2);
                return;
            case 3:
                // Here the target is a SettableFuture, and it is passed as the first argument
                // rather than being the object that owns the called method.
                WorkerUpdater.b((SettableFuture) target, (WorkManagerImpl) argument1, (WorkRequest) argument2);
                return;
            case 4:
                PagedListModelCache.b((PagedListModelCache) target, (List) argument1, (List) argument2);
                return;
            case 5:
                AWSHubPlugin.a((AWSHubPlugin) target, (HubChannel) argument1, (HubEvent) argument2);
                return;
            case 6:
                WebViewJSInterface.runSendApiRequest((WebViewJSInterface) target, (Uri) argument1, (Activity) argument2);
                return;
            case 7:
                CarsTracker.forwardCustomEvent((CarsTracker) target, (TrackerInfo) argument1, (NinjaTracker.EventType) argument2);
                return;
            case 8:
                AdDetailsHolderV2.openAd((AdDetailsHolderV2) target, (Ad) argument1, (Activity) argument2);
                return;
            case 9:
                // The target is a SearchFragment, but the static method called belongs to
                // SearchFragment$showCategories$2.
                SearchFragment$showCategories$2.scrollToTab((SearchFragment) target, (ScrollView) argument1, (TabLayout.Tab) argument2);
                return;
            case 10:
                // argument2 is itself a Runnable, handed on unchanged to TwaLauncher.a.
                TwaLauncher.a((TwaLauncher) target, (TrustedWebActivityIntentBuilder) argument1, (Runnable) argument2);
                return;
            case 11:
                SessionManager.a((SessionManager) target, (Context) argument1, (PerfSession) argument2);
                return;
            case 12:
                // Cases 12 to 14 share a TransportManager target and an ApplicationProcessState.
                // The opcode alone chooses f, e or a. For example, opcode 12 with a GaugeMetric
                // fails the cast to TraceMetric instead of reaching case 14.
                TransportManager.f((TransportManager) target, (TraceMetric) argument1, (ApplicationProcessState) argument2);
                return;
            case 13:
                TransportManager.e((TransportManager) target, (NetworkRequestMetric) argument1, (ApplicationProcessState) argument2);
                return;
            case 14:
                TransportManager.a((TransportManager) target, (GaugeMetric) argument1, (ApplicationProcessState) argument2);
                return;
            case 15:
                // The target here is a BiConsumer, not the class whose method is called.
                ConfigGetParameterHandler.a((BiConsumer) target, (String) argument1, (ConfigContainer) argument2);
                return;
            case 16:
                z.a((z) target, (Context) argument1, (JSONObject) argument2);
                return;
            default:
                Balloon.f((Balloon) target, (View) argument1, (ImageView) argument2);
                return;
        }
    }
}
