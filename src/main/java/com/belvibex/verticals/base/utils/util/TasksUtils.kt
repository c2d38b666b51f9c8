package com.belvibex.verticals.base.utils.util

import android.os.AsyncTask

/**
 * Runs a legacy task on AsyncTask's serial executor, one after another (the photo tiles' image loads).
 */
object TasksUtils {

    @Suppress("DEPRECATION")
    fun <P> executeOnSerialExecutor(task: AsyncTask<P, *, *>, params: Array<P>) {
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, *params)
    }
}
