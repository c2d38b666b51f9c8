/*
 * Shows the post-ad success fragment for an edited ad and checks the edit confirmation text and
 * sharing the ad's link through one share app. The test application injects only an HttpConfig
 * into the fragment. Before the fragment is added, an activity accepting plain-text ACTION_SEND is
 * registered in the package manager. The share button is picked by its content description,
 * clicked, and the recorded intent is inspected.
 */
package com.belvibex.verticals.base.fragments.postad.success

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.otomoto.R

class PostAdSuccessTestApplication : Application(), HasAndroidInjector {
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { target ->
        CarsPostAdSuccessFragment_MembersInjector.injectHttpConfig(target as CarsPostAdSuccessFragment, HttpConfig(this))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PostAdSuccessTestApplication::class)
class CarsPostAdSuccessFragmentTest {

    @Test
    fun theEditedAdIsConfirmedAndItsLinkIsSharedOnWhatsApp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.ShareActivity")
        // addActivityIfNotPresent creates the component. The filter then lets it resolve for
        // plain-text ACTION_SEND, and the visibility check below depends on that.
        shadowOf(activity.packageManager).addActivityIfNotPresent(whatsApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(whatsApp,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        // The id field holds the ad id that the shared link is expected to end with.
        val fields = linkedMapOf("id" to ParameterField().apply { value = "6100000005" })
        // The editing and signed-in flags select the edit confirmation text that is checked below.
        val fragment = CarsPostAdSuccessFragment.Builder().setIsEditing(true).setIsLogged(true).setCategoryId("29")
            .setPostFields(fields).build()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        assertEquals(activity.getString(R.string.postad_edit_success_info),
            view.findViewById<TextView>(R.id.fragment_cars_post_ad_success_confirmation_instructions).text.toString())
        val shareButtons = view.findViewById<android.view.ViewGroup>(R.id.fragment_cars_post_ad_success_share_buttons)
        // Children are matched on content description, and single fails when no button or more
        // than one button carries it.
        val whatsAppButton = (0 until shareButtons.childCount).map { shareButtons.getChildAt(it) }
            .single { it.contentDescription == activity.getString(R.string.share_whatsapp) }
        assertEquals(View.VISIBLE, whatsAppButton.visibility)
        whatsAppButton.performClick()

        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The intent targets the registered package directly rather than a chooser.
        assertEquals("com.whatsapp", shared.`package`)
        // Only the link's tail is checked, a slash followed by the ad id, whatever domain comes
        // before it.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/6100000005"))
    }
}
