/*
 * Loads basic configuration when parameters or categories are missing and announces the outcome by
 * broadcast. Callers register their receiver through startService. That call queues the service
 * only if data is missing and the service is not already running. Callers must later call
 * stopService to unregister the receiver. onHandleIntent rechecks availability, requests the
 * configuration and turns its result or error into a READY or ERROR broadcast under the BROADCAST
 * action.
 */
package com.belvibex.verticals.base.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.helpers.Services;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel;

import dagger.android.DaggerIntentService;

import javax.inject.Inject;

public class ParametersService extends DaggerIntentService {

    public static final String STATUS = "status";
    public static final String BROADCAST = ParametersService.class.getSimpleName();
    public static final String BROADCAST_READY = BROADCAST + ".READY";
    public static final String BROADCAST_ERROR = BROADCAST + ".ERROR";
    public static final String TAG = ParametersService.class.getSimpleName();

    @Inject
    protected ParametersController parametersController;
    @Inject
    protected ConfigurationModel configurationModel;
    @Inject
    protected CategoriesController categoriesController;

    public ParametersService() {
        super("ParametersService");
    }

    /**
     * A false result first drops the cached parameters from the configuration model, then
     * broadcasts ERROR with a fixed message. A true result broadcasts READY.
     */
    private void handleConfigurationResult(Intent intent, Boolean result) throws Exception {
        if (result) {
            intent.putExtra(STATUS, BROADCAST_READY);
            getBaseContext().sendBroadcast(intent);
        } else {
            configurationModel.deleteParametersFromCache();
            intent.putExtra(ParametersService.STATUS, ParametersService.BROADCAST_ERROR);
            intent.putExtra("error", "Configuration not available at this time");
            getBaseContext().sendBroadcast(intent);
        }
    }

    /**
     * The receiver is registered on every call, even when no load is needed, so each call needs a
     * matching stopService.
     */
    public static void startService(Context ctx, BroadcastReceiver brReciever, ParametersController parametersController, CategoriesController categoriesController) {
        ctx.registerReceiver(brReciever, new IntentFilter(ParametersService.BROADCAST));
        if ((!parametersController.isParametersAvailable() || !categoriesController.isCategoriesAvailable()) && !Services.isServiceAlive(ctx, BROADCAST)) {
            Intent intent = new Intent(ctx, ParametersService.class);
            ctx.startService(intent);
        }
    }

    public static void stopService(Context ctx, BroadcastReceiver brReciever) {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That and any other failure are only logged.
            ctx.unregisterReceiver(brReciever);
        } catch (Exception e) {
            Log.w(TAG, "stopService() - Exception when stopping service: " + e.getMessage());
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(ParametersService.BROADCAST);

        boolean parametersAbsent = !parametersController.isParametersAvailable();
        boolean categoriesAbsent = !categoriesController.isCategoriesAvailable();

        // Rechecks because the data may have arrived between startService and this intent being
        // handled. When both parameters and categories are present, no broadcast is sent.
        if(parametersAbsent || categoriesAbsent) {
            configurationModel.getBasicConfiguration()
                    .subscribe(isSuccess -> handleConfigurationResult(broadcastIntent, isSuccess), throwable -> {
                        throwable.printStackTrace();
                        handleConfigurationResult(broadcastIntent, false);
                    });
        }
    }
}
