package backend

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Shows a dialog through [show] in a new activity themed [theme], re-creates the activity (as a rotation does), and
 * gives the fragment under [tag] before and after.
 */
fun dialogBeforeAndAfterRecreation(theme: Int, tag: String, show: (FragmentActivity) -> Unit): Pair<Fragment?, Fragment?> {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    controller.get().setTheme(theme)
    val activity = controller.setup().get()
    show(activity)
    shadowOf(Looper.getMainLooper()).idle()
    val before = activity.supportFragmentManager.findFragmentByTag(tag)
    controller.recreate()
    shadowOf(Looper.getMainLooper()).idle()
    return before to controller.get().supportFragmentManager.findFragmentByTag(tag)
}
