/*
 * Runs ReengageUserNotificationWorker end to end inside the running CarsApplication. The worker
 * comes from the factory that the app's component provides, gets WorkerParameters built by hand,
 * and has doWork called directly instead of going through WorkManager. The last-open time written
 * through ReengageUserPreferences decides whether a push is due, and the notification-sent flag
 * stops a second one. The result is read from Robolectric's NotificationManager shadow, including
 * the intent that a tap on the push fires.
 */
package com.belvibex.verticals.cars.startup.workmanager

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.preferences.ReengageUserPreferences
import com.daltatix.BottomNavMainActivity
import com.daltatix.legacy.HomepageActivity
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * In the running app, the worker made by the app's worker factory, after three idle days, shows one push whose
 * tap opens home (no last search or ad).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ReengageUserNotificationWorkerTest {

    @Test
    fun afterThreeIdleDaysOnePushOpensHome() {
        val app = RunningApp.start() as CarsApplication
        // Exactly three days before now, which the helper test shows already counts as more than 3
        // days.
        ReengageUserPreferences(app).saveLastTimeUserOpenedApp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
        // Runs each task on the calling thread, so no work handed to these parameters waits on
        // another thread.
        val direct = Executor { it.run() }
        // In order: a random id, empty input data, no tags, default runtime extras, run attempt 1,
        // generation 0, then the executor, coroutine context, task executor, the app's worker
        // factory, and progress and foreground updaters whose futures are never completed.
        val parameters = WorkerParameters(UUID.randomUUID(), workDataOf(), emptyList(), WorkerParameters.RuntimeExtras(),
            1, 0, direct, Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), app.appComponent.provideReengageUserNotificationWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }, ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() })
        // The factory is asked by class name, the way WorkManager asks it; the cast below assumes
        // it returns that class.
        val worker = parameters.workerFactory.createWorker(app, ReengageUserNotificationWorker::class.java.name, parameters)

        // doWork is a suspend function, hence runBlocking; Result.success() with no output data is
        // what the worker must return.
        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as ReengageUserNotificationWorker).doWork() })

        // single() fails when zero or more than one notification was posted, so this checks for
        // exactly one push.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.push_mobile_inactive_user_tohome_title), posted.extras.getString(Notification.EXTRA_TITLE))
        // These are the intents the PendingIntent was built from; for a stack of several, the last
        // one is the screen shown on top, which must be a home screen.
        val tap = shadowOf(posted.contentIntent).savedIntents.last().component?.className
        assertTrue(tap, tap in setOf(HomepageActivity::class.java.name, BottomNavMainActivity::class.java.name))
    }

    /** Once the push was sent, a later run of the worker shows none. */
    @Test
    fun aPushAlreadySentIsNotShownAgain() {
        val app = RunningApp.start() as CarsApplication
        // Both the old last-open time and the sent flag are stored, so only the flag can hold the
        // push back.
        ReengageUserPreferences(app).apply {
            saveLastTimeUserOpenedApp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
            saveUserNotificationSent()
        }
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(UUID.randomUUID(), workDataOf(), emptyList(), WorkerParameters.RuntimeExtras(),
            1, 0, direct, Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), app.appComponent.provideReengageUserNotificationWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }, ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() })
        val worker = parameters.workerFactory.createWorker(app, ReengageUserNotificationWorker::class.java.name, parameters)

        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as ReengageUserNotificationWorker).doWork() })
        // The worker still reports success while posting nothing.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
