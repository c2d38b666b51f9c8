package com.belvibex.verticals.cars.startup.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.cars.mvvm.viewmodel.NetworkFacadeHolder
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the app's workers with their (Context, WorkerParameters) constructor and hands them
 * what they need from the graph: the re-engage helper, or the network facade for workers that
 * hold one. Returns null for a class it cannot load, so WorkManager's default factory is tried.
 */
class DaggerWorkerFactory @Inject constructor(
    private val reengageUserWorkerHelper: Provider<ReengageUserWorkerHelper>,
    private val carsNetworkFacade: Provider<CarsNetworkFacade>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val workerClass = try {
            Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
        } catch (e: ClassNotFoundException) {
            return null
        }
        val worker = workerClass
            .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(appContext, workerParameters)

        when (worker) {
            is ReengageUserNotificationWorker -> worker.reengageUserWorkerHelper = reengageUserWorkerHelper.get()
            is NetworkFacadeHolder -> worker.carsNetworkFacade = carsNetworkFacade.get()
        }
        return worker
    }
}
