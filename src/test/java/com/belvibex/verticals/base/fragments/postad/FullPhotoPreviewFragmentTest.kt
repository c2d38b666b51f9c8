/*
 * Writes a 40 by 20 PNG into the activity's cache directory, opens FullPhotoPreviewFragment on
 * that file and checks that its ImageView ends up with a drawable. A fixed wait would not do,
 * because each round of the loop both runs the main looper's queued work and sleeps the real
 * thread. That gives work finishing on another thread time to post its result. The loop stops once
 * a drawable is set or five seconds of wall-clock time have passed.
 */
package com.belvibex.verticals.base.fragments.postad

import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.base.data.NewAdvertPhoto
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FullPhotoPreviewFragmentTest {

    @Test
    fun thePhotoFileIsShownFullScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "photo.png")
        // use closes the file stream after compressing. The quality value 100 has no effect for
        // PNG.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val fragment = FullPhotoPreviewFragment.newInstance(NewAdvertPhoto(file.path))

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val image = fragment.requireView().findViewById<ImageView>(pl.otomoto.R.id.photo)
        // A five-second wall-clock limit, so the loop cannot run forever when no drawable arrives.
        val deadline = System.currentTimeMillis() + 5000
        while (image.drawable == null && System.currentTimeMillis() < deadline) {
            // idleFor advances the paused looper's clock by 20 ms and runs the tasks that fall
            // due. The sleep then gives other threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }

        // After a timeout the loop exits with no drawable, and this assertion fails.
        assertNotNull(image.drawable)
    }
}
