package com.belvibex.verticals.base.utils.util

import android.os.AsyncTask
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs the legacy screens' background tasks (AsyncTasks and plain runnables) on one shared pool,
 * so they do not queue behind each other on AsyncTask's serial executor.
 */
object TaskExecutor {

    @JvmField
    val executor: Executor = Executors.newCachedThreadPool()

    @Suppress("DEPRECATION")
    fun <P> execute(task: AsyncTask<P, *, *>, vararg params: P) {
        task.executeOnExecutor(executor, *params)
    }
}
