/*
 * Callable that picks one of two startup tasks by an integer fixed at construction. Selector 0
 * calls InitializerModel.clearBridgeAll with the stored Context; any other value calls
 * GoogleAdvertisingId.retrieveAdvertisingIdCallable. call() returns whichever result the chosen
 * task gives.
 */
package app.startup.adapters;

import android.content.Context;

import com.belvibex.verticals.cars.startup.model.models.InitializerModel;
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers.GoogleAdvertisingId;

import java.util.concurrent.Callable;

/**
 * Startup-related initialization callable.
 */
public final class StartupCallable implements Callable {
    public final int selector;
    public final Context context;

    public StartupCallable(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object call() {
        switch (selector) {
            case 0:
                return InitializerModel.clearBridgeAll(context);
            default:
                return GoogleAdvertisingId.retrieveAdvertisingIdCallable(context);
        }
    }
}
