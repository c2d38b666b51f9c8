/*
 * Runs saved-search requests off the main thread, one queued intent at a time, and reports each
 * outcome as a broadcast. The mode extra picks the call: add an observed search from a parameter
 * map, remove one by id or by parameters, or switch its alert on or off by id. Every reply uses
 * the same action, carries a status of BROADCAST_OK or BROADCAST_ERROR and echoes the undo flag.
 * Error replies add a default message, and success replies for removal and alert changes also
 * carry the id and a mode.
 */
package com.belvibex.verticals.base.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvibex.verticals.base.data.net.responses.BaseResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.rx.RxBus;

import dagger.android.DaggerIntentService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import pl.otomoto.R;

public class ObserveSearchService extends DaggerIntentService {

    /**
     * Values of the mode extra. REMOVE is never handled as a request mode here; it only appears as
     * the mode on a successful unobserve reply.
     */
    public static final int OBSERVE = 1001;
    public static final int UNOBSERVE = 1002;
    public static final int NOTIFY = 1003;
    public static final int DONT_NOTIFY = 1004;
    public static final int REMOVE = 1005;

    /**
     * Action shared by every reply, which receivers filter on. STATUS holds one of the two
     * suffixed values below.
     */
    public static final String BROADCAST = "ObserveSearchService";
    public static final String BROADCAST_OK = BROADCAST + ".READY";
    public static final String BROADCAST_ERROR = BROADCAST + ".ERROR";
    public static final String PARAMS_KEY = "params";
    public static final String MODE_KEY = "mode";
    public static final String UNDO_ACTION_KEY = "UndoAction";
    public static final String PARAMS_ID = "id";
    public static final String ERROR = "error";
    public static final String STATUS = "status";

    @Inject
    protected CarsNetworkFacade carsNetworkFacade;

    @Inject
    protected RxBus rxBus;

    public ObserveSearchService() {
        super("ObserveSearchService");
    }

    /**
     * params must be a HashMap or null, because otherwise the cast throws ClassCastException
     * before anything is queued.
     */
    public static void startService(Context ctx, int mode, Map<String, String> params, String id, boolean undoAction) {
        Intent intent = new Intent(ctx, ObserveSearchService.class);
        intent.putExtra(MODE_KEY, mode);
        intent.putExtra(PARAMS_KEY, (HashMap<String, String>) params);
        intent.putExtra(UNDO_ACTION_KEY, undoAction);
        intent.putExtra(PARAMS_ID, id);
        ctx.startService(intent);
    }

    /**
     * Variant without parameters, for modes addressed only by id. An UNOBSERVE sent this way with
     * an empty id removes nothing but is still reported as OK.
     */
    public static void startService(Context ctx, int mode, String id, boolean undoAction) {
        Intent intent = new Intent(ctx, ObserveSearchService.class);
        intent.putExtra(MODE_KEY, mode);
        intent.putExtra(UNDO_ACTION_KEY, undoAction);
        intent.putExtra(PARAMS_ID, id);
        ctx.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(ObserveSearchService.BROADCAST);
        // Copied onto every reply so the receiver can tell whether the request undid an earlier
        // action.
        broadcastIntent.putExtra(UNDO_ACTION_KEY, intent.getBooleanExtra(UNDO_ACTION_KEY, false));
        BaseResponse response;
        // A missing mode reads as 0, and like any unlisted value it matches no branch, so no
        // broadcast is sent.
        if (intent.getIntExtra(MODE_KEY, 0) == OBSERVE) {
            try {
                response = carsNetworkFacade.addObservedSearch(rxBus, (Map<String, String>) intent.getSerializableExtra(PARAMS_KEY));
                // A null response sends no reply at all. A non-null one becomes OK or ERROR
                // according to isSucceeded.
                if (response != null) {
                    if (response.isSucceeded()) {
                        broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_OK);
                    } else {
                        broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_ERROR);
                        broadcastIntent.putExtra(ERROR, getApplicationContext().getString(R.string.error_default));
                    }
                    sendBroadcast(broadcastIntent);
                }
            } catch (Exception e) {
                broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_ERROR);
                broadcastIntent.putExtra(ERROR, getApplicationContext().getString(R.string.error_default));
                sendBroadcast(broadcastIntent);
            }
        } else if (intent.getIntExtra(MODE_KEY, 0) == UNOBSERVE) {
            try {
                // A non-empty id takes precedence over the parameter map. The removal call's
                // result is not inspected, so only an exception produces ERROR.
                if (intent.hasExtra(PARAMS_ID) && !TextUtils.isEmpty(intent.getStringExtra(PARAMS_ID))) {
                    carsNetworkFacade.removeObservedSearch(rxBus, intent.getStringExtra(PARAMS_ID));
                } else if (intent.hasExtra(PARAMS_KEY)) {
                    carsNetworkFacade.removeObservedSearch(rxBus, (Map<String, String>) intent.getSerializableExtra(PARAMS_KEY));
                }
                broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_OK);
                broadcastIntent.putExtra(PARAMS_ID, intent.getStringExtra(PARAMS_ID));
                // The success reply gives REMOVE as the mode rather than UNOBSERVE.
                broadcastIntent.putExtra(MODE_KEY, REMOVE);
                sendBroadcast(broadcastIntent);
            } catch (Exception e) {
                broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_ERROR);
                broadcastIntent.putExtra(ERROR, getApplicationContext().getString(R.string.error_default));
                sendBroadcast(broadcastIntent);
            }
        } else if (intent.getIntExtra(MODE_KEY, 0) == NOTIFY) {
            try {
                // Passing true turns the search alert on. The DONT_NOTIFY branch below passes
                // false and echoes its own mode.
                carsNetworkFacade.changeSearchAlarm(intent.getStringExtra(PARAMS_ID), true);
                broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_OK);
                broadcastIntent.putExtra(PARAMS_ID, intent.getStringExtra(PARAMS_ID));
                broadcastIntent.putExtra(MODE_KEY, NOTIFY);
                sendBroadcast(broadcastIntent);
            } catch (Exception e) {
                // Error replies carry no id or mode, only the undo flag, the status and the
                // message.
                broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_ERROR);
                broadcastIntent.putExtra(ERROR, getApplicationContext().getString(R.string.error_default));
                sendBroadcast(broadcastIntent);
            }
        } else if (intent.getIntExtra(MODE_KEY, 0) == DONT_NOTIFY) {
            try {
                carsNetworkFacade.changeSearchAlarm(intent.getStringExtra(PARAMS_ID), false);
                broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_OK);
                broadcastIntent.putExtra(PARAMS_ID, intent.getStringExtra(PARAMS_ID));
                broadcastIntent.putExtra(MODE_KEY, DONT_NOTIFY);
                sendBroadcast(broadcastIntent);
            } catch (Exception e) {
                broadcastIntent.putExtra(STATUS, ObserveSearchService.BROADCAST_ERROR);
                broadcastIntent.putExtra(ERROR, getApplicationContext().getString(R.string.error_default));
                sendBroadcast(broadcastIntent);
            }
        }
    }

}
