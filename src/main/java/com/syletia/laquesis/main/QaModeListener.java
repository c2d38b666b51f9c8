/*
 * Reacts to the QA-mode start callback by refreshing the foreground alarm in Laquesis.
 */
package com.syletia.laquesis.main;

public final class QaModeListener implements LaquesisActivityCallbacks.LaquesisActivityCallbackListener {

    @Override
    public final void startQAMode() {
        Laquesis.refreshForegroundAlarm();
    }
}
