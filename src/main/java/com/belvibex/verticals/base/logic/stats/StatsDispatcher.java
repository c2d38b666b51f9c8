/*
 * Sends analytics bundles from one process-wide dispatcher. getInstance creates the dispatcher on
 * the first call, and later calls ignore the facade they pass. dispatch queues each bundle on a
 * single-thread executor; there it is added to a lazily created AnalyticsBundleStorage, a send
 * pass may run over all stored bundles, and the storage is saved. Only that executor thread
 * reaches getStorage, so the storage field is created once without locking.
 */
package com.belvibex.verticals.base.logic.stats;

import android.content.Context;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.stats.offline.AnalyticsBundleFile;
import com.belvibex.verticals.base.logic.stats.offline.AnalyticsBundleStorage;
import com.belvibex.verticals.base.utils.util.Logger2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collects the bundles of {@link Stats} in {@link AnalyticsBundleStorage} and sends the stored ones
 * to the API. Works on one background thread, so bundles are handled in the order they come.
 */
public class StatsDispatcher {
    private static final String TAG = StatsDispatcher.class.getSimpleName();

    private static StatsDispatcher instance;

    private final CarsNetworkFacade carsNetworkFacade;
    /**
     * One worker thread keeps the add, send and save of one dispatch from overlapping with the
     * next.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private AnalyticsBundleStorage storage;

    private StatsDispatcher(CarsNetworkFacade carsNetworkFacade) {
        this.carsNetworkFacade = carsNetworkFacade;
    }

    public static synchronized StatsDispatcher getInstance(CarsNetworkFacade carsNetworkFacade) {
        if (instance == null) {
            instance = new StatsDispatcher(carsNetworkFacade);
        }
        return instance;
    }

    /**
     * Stores the bundle; unless storeOnly is set, every stored bundle is then sent.
     */
    public void dispatch(Context context, final AnalyticsBundleFile bundleFile, final boolean storeOnly) {
        // The application context is taken up front, so the queued task holds no reference to a
        // shorter-lived context.
        final Context appContext = context.getApplicationContext();
        executor.execute(() -> {
            AnalyticsBundleStorage bundles = getStorage(appContext);
            bundles.add(bundleFile);
            if (!storeOnly) {
                sendStored(bundles);
            }
            // Saving after the send pass writes only what is left: sent bundles are already
            // removed, and save prunes expired ones.
            bundles.save(appContext);
        });
    }

    private AnalyticsBundleStorage getStorage(Context context) {
        if (storage == null) {
            storage = new AnalyticsBundleStorage(context);
        }
        return storage;
    }

    private void sendStored(AnalyticsBundleStorage bundles) {
        // getBundles returns a copy, so remove and failed can change the storage during this loop.
        for (AnalyticsBundleFile bundle : bundles.getBundles()) {
            boolean sent;
            try {
                sent = carsNetworkFacade.sendStats(bundle.toMap());
            } catch (Exception e) {
                Logger2.error(TAG, "sendStored() - Unable to send stats", e);
                // A thrown exception counts as a failed send, just like a false result.
                sent = false;
            }
            if (sent) {
                bundles.remove(bundle);
            } else {
                bundles.failed(bundle);
            }
        }
    }
}
