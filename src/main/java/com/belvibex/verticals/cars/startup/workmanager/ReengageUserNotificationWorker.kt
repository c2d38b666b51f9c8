/*
 * Posts a one-time re-engagement notification from a background coroutine job through the helper,
 * then cancels every job tagged with the worker key so no further runs happen.
 */
package com.belvibex.verticals.cars.startup.workmanager

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

class ReengageUserNotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Has no initializer, so it must be assigned before doWork runs or the first access throws.
     */
    lateinit var reengageUserWorkerHelper: ReengageUserWorkerHelper

    private fun cancelWork() {
        val workManager = WorkManager.getInstance(applicationContext)
        workManager.cancelAllWorkByTag(REENGAGE_USER_WORKER_KEY)
    }

    private fun hasPostNotificationsEnabled() =
        NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()

    override suspend fun doWork(): Result {
        if (reengageUserWorkerHelper.userNotificationSent) {
            cancelWork()
            return Result.success()
        }

        // Both checks must pass; otherwise the run still returns success without cancelling the
        // tagged work.
        if (reengageUserWorkerHelper.isMoreThan3Days() && hasPostNotificationsEnabled()) {
            reengageUserWorkerHelper.createNotification()
            cancelWork()
        }

        return Result.success()
    }

    companion object {
        const val REENGAGE_USER_WORKER_KEY = "REENGAGE_USER_WORKER_KEY"
    }
}
