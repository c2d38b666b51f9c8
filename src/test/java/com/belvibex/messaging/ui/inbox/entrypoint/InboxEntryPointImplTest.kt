/*
 * Checks that InboxEntryPointImpl starts InboxActivity from the activity it is given, and that the
 * inbox fragment's arguments ask for a back arrow. A test application provides an Android
 * injector, so InboxActivity can be created without the app's graph. A plain activity stands as
 * the caller; the intent it recorded is used to create the inbox screen.
 */
package com.belvibex.messaging.ui.inbox.entrypoint

import android.app.Activity
import android.app.Application
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.InboxActivity
import com.belvibex.messaging.ui.inbox.InboxFragment
import com.belvibex.messaging.ui.inbox.InboxFragmentArgs
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = InboxEntryPointImplTest.App::class)
class InboxEntryPointImplTest {

    /** Gives the inbox screen the fragment injector the app graph would; the list is never drawn here. */
    class App : Application(), HasAndroidInjector {
        /**
         * Every target is cast to InboxActivity, so this injector serves that activity alone. Its
         * dispatching injector maps InboxFragment to an injector that does nothing, and its
         * string-keyed map is empty.
         */
        override fun androidInjector() = AndroidInjector<Any> { target ->
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                target as InboxActivity,
                DispatchingAndroidInjector_Factory.newInstance(
                    mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                        InboxFragment::class.java to Provider { AndroidInjector.Factory<InboxFragment> { AndroidInjector { } } }
                    ),
                    emptyMap(),
                ),
            )
        }
    }

    @Test
    fun theDrawersEntryPointOpensTheInboxScreenWithItsBackArrow() {
        val drawer = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric only records the started intent; no screen opens until the test builds one
        // from it.
        InboxEntryPointImpl().start(InboxEntryPointArgs(drawer))

        val intent = shadowOf(drawer).nextStartedActivity
        assertEquals(InboxActivity::class.java.name, intent.component?.className)
        // Only created and started, which is enough for the fragment to be attached to the host.
        val inbox = Robolectric.buildActivity(InboxActivity::class.java, intent).create().start()
        val fragment = inbox.get().supportFragmentManager.findFragmentById(R.id.host) as InboxFragment
        // The navigation arguments are read back from the fragment's bundle.
        assertTrue(InboxFragmentArgs.fromBundle(fragment.requireArguments()).shouldShowBackArrow)
        // Compose's main-thread dispatcher outlives the test: the screen goes and its queued work runs.
        inbox.stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
