package com.belvibex.verticals.cars.application

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.idleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README): starts the app under Robolectric the way Android does, the
 * Application from the manifest and then the launcher intent, with the backend stand-in on
 * localhost. It follows the screens the app opens, prints the one that shows (activity and
 * visible texts) and saves it as target/start.png. Not a test: surefire runs it only when named
 * with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val context = RunningApp.start()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity = start(launcher) ?: error("the launcher activity did not start")
        // Each screen the app opens in turn is started the same way, until one opens no other.
        while (true) {
            val current = activity
            var next: Intent? = null
            idleUntil {
                next = shadowOf(current).nextStartedActivity
                next != null
            }
            val opened = next ?: break
            println("start: ${current.javaClass.name} opened ${opened.component?.className}")
            activity = start(opened) ?: break
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("start: screen ${activity.javaClass.name}")
        visibleTexts(activity.window.decorView).forEach { println("start:   \"$it\"") }
        savePng(activity.window.decorView, File("target/start.png"))
    }

    private fun start(intent: Intent): Activity? = try {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        Robolectric.buildActivity(activityClass, intent).setup().get()
    } catch (failure: Throwable) {
        println("start: ${intent.component?.className} did not start: $failure")
        null
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun savePng(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: saved ${file.absolutePath}")
    }
}
