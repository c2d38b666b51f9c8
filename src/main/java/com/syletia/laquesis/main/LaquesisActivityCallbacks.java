/*
 * Listens for activity creation and turns a QA deep link into a request to override test
 * definitions. When a created activity's launch intent has a data URI with a laquesisqahash query
 * parameter, the value is Base64-decoded to a UTF-8 string and handed to the deep-link use case on
 * a new thread. If the use case reports QA enabled, the registered listener's startQAMode is
 * called.
 */
package com.syletia.laquesis.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.domain.useCases.surveys.DefinitionsDeepLinkUseCase;

import java.io.UnsupportedEncodingException;

public class LaquesisActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Set through setListener; onSuccess calls it without a null check, so it must be set before a
     * QA-enabled result can arrive.
     */
    LaquesisActivityCallbackListener listener;
    DefinitionsDeepLinkUseCase definitionsDeepLinkUseCase;

    public LaquesisActivityCallbacks(DefinitionsDeepLinkUseCase definitionsDeepLinkUseCase) {
        this.definitionsDeepLinkUseCase = definitionsDeepLinkUseCase;
    }

    /**
     * Static entry point that runs the use case on the caller's thread, unlike onActivityCreated,
     * which starts a thread first.
     */
    public static void invokeOverrideDefinitions(LaquesisActivityCallbacks callback, String QAText) {
        callback.executeDefinitionsDeepLink(QAText);
    }

    private void executeDefinitionsDeepLink(String qaText) {
        definitionsDeepLinkUseCase.execute(new DefinitionsDeepLinkUseCase.RequestValues(qaText), new Callback<DefinitionsDeepLinkUseCase.ResponseValue>() {
            @Override
            public void onError(Exception exception) {
                // Failures are only logged, and QA mode is not started.
                Logger.e("Laquesis", exception.getLocalizedMessage());
            }

            @Override
            public void onSuccess(DefinitionsDeepLinkUseCase.ResponseValue responseValue) {
                // A false answer does nothing; only a positive one reaches the listener.
                if(responseValue.isQAEnabled()){
                    listener.startQAMode();
                }
            }
        });
    }

    private void overrideDefinitions(final String QAText) {
        // A separate thread keeps the use case off the thread that delivers lifecycle callbacks,
        // which is the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                executeDefinitionsDeepLink(QAText);
            }
        }).start();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Unused
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Unused
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Unused
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Unused
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Unused
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null && intent.getData() != null) {
                // getQueryParameter returns the decoded value, or null when the parameter is
                // absent, which the next check handles.
                String laquesisQAHash = intent.getData().getQueryParameter("laquesisqahash");
                try {
                    // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException,
                    // caught below.
                    if (laquesisQAHash != null)
                        overrideDefinitions(new String(Base64.decode(laquesisQAHash, 0), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    // The value is not valid Base64, so QA mode is not requested.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Unused
    }

    public void setListener(LaquesisActivityCallbackListener listener) {
        this.listener = listener;
    }

  public interface LaquesisActivityCallbackListener {
        void startQAMode();
    }
}
