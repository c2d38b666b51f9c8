/*
 * Runs one HTTP request synchronously and sends its outcome to a Callback. requestData claims a
 * class-wide busy flag and calls the subclass hook onPreExecuteRequest. It then fetches an
 * HttpResponse from getHttpResponse, passes any ETag to saveEtag, and reports success, an error or
 * nothing. Subclasses supply the three abstract methods, and setCallback must be called before
 * requestData for results to reach anyone.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.requests;

import android.os.AsyncTask;

import com.solrarel.clm.clm_android_ninja_base.common.Callback;
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/** @noinspection unused*/
@Instrumented
public abstract class BaseAsyncRequest extends AsyncTask implements TraceFieldInterface {
    protected static final String TAG = "BaseAsyncRequest";
    protected static final int TIME_OUT = 30000;
    /**
     * Static, so only one request runs at a time across every subclass and instance. Volatile, so
     * the reset in the finally block is seen by other threads.
     */
    protected static volatile boolean EXECUTING = false;
    protected String extraParams;
    protected Callback<Object> callback;
    public Trace _nr_trace;

    /**
     * Returns the response body, or "" without any callback when another request already holds the
     * flag, or an error string when fetching throws.
     */
    public String requestData() {
        Logger.d(TAG, "Requesting Data");
        // The check and the set happen under the class lock, so two callers cannot both see false
        // and both proceed.
        synchronized (BaseAsyncRequest.class) {
            if (EXECUTING) {
                return "";
            }
            EXECUTING = true;
        }

        // The flag is claimed before onPreExecuteRequest. If that hook throws, the exception
        // reaches the caller, no callback fires and the flag is cleared again.
        try {
            onPreExecuteRequest();
        } catch (RuntimeException | Error e) {
            EXECUTING = false;
            throw e;
        }
        try {
            HttpResponse httpResponse = getHttpResponse();
            int code = httpResponse.getCode();
            // A null body becomes "", so createResponse and the return value never receive null.
            String content = "";
            if (httpResponse.getContent() != null) {
                content = httpResponse.getContent();
            }
            if (httpResponse.containsEtag()) {
                saveEtag(httpResponse.getEtag());
            }
            // A 2xx goes to createResponse and onSuccess, and any other code except 304 (for
            // example 500) becomes an error callback. A 304 falls through both branches, so no
            // callback fires and only the body is returned.
            if (httpResponse.isSuccess()) {
                sendCallback(createResponse(code, content));
            } else if (!httpResponse.notModified()) {
                String errorMessage = "Error occurred, Error Code: " + code + "\nBody: " + content;
                Logger.e(TAG, errorMessage);
                sendErrorCallback(new Exception(errorMessage));
            }
            return content;
        } catch (Exception e) {
            Logger.e(TAG, e);
            sendErrorCallback(e);
            return StringUtils.getErrorString(e);
        } finally {
            EXECUTING = false;
        }
    }

    public void sendCallback(Object o) {
        if (callback != null) {
            callback.onSuccess(o);
        }
    }

    public void sendErrorCallback(Exception exception) {
        if (callback != null) {
            callback.onError(exception);
        }
    }

    public void setCallback(Callback<Object> callback) {
        this.callback = callback;
    }

    /**
     * Create response based on status code and content
     */
    public abstract Object createResponse(int code, String content);

    /**
     * @return An instance of HttpResponse
     */
    public abstract HttpResponse getHttpResponse();

    /**
     * Called before initiating the request
     */
    public abstract void onPreExecuteRequest();

    /**
     * The default ignores the ETag; subclasses can override it to keep the value.
     */
    public void saveEtag(String etag) {

    }

    @Override
    public void _nr_setTrace(Trace param) {
        try {
            this._nr_trace = param;
        } catch (Exception exception) {
        }
    }

}
