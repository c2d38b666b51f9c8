package backend

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets the main looper run (the app's answers to the backend stand-in's replies) until [done] holds, 10 s at most. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
