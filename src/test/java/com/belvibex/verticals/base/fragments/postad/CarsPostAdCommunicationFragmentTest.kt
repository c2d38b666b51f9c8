/*
 * Sends an ad through CarsPostAdCommunicationFragment to a MarketplaceBackend started for each
 * test, and checks what the posting form's listener receives. PostAdCommunicationTestApplication
 * injects the fragment through its generated member injectors. It supplies a facade over a plain
 * OkHttp client and a UserManager whose flag provider finds nothing and whose auth manager has no
 * viewer. send publishes the backend's address as the domain property before the activity is
 * built, then adds a PostingForm and the communication fragment and makes the form its target. It
 * posts the fields and waits until a success or error callback has stored something.
 */
package com.belvibex.verticals.base.fragments.postad

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.MarketplaceBackend
import backend.idleUntil
import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.viewer.Viewer
import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.interfaces.PostAdListener
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belviria.old.photos.view.PostAdPhotoFragment
import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class PostAdCommunicationTestApplication : Application(), HasAndroidInjector {
    /**
     * Every target is cast to CarsPostAdCommunicationFragment, so this application serves only
     * that fragment.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { target ->
        target as CarsPostAdCommunicationFragment
        CarsPostAdCommunicationFragment_MembersInjector.injectCarsNetworkFacade(target,
            CarsNetworkFacade(CarsApi(HttpConfig(this), OkHttpClient()).carsServices))
        // The flag provider returns null for every flag. The auth manager never calls back and
        // getViewer returns null.
        CarsPostAdCommunicationFragment_MembersInjector.injectUserManager(target, UserManager(this,
            FeatureFlag(object : FlagsProvider {
                override fun find(flagName: String): Boolean? = null
            }), object : AuthManager {
                override fun init(callback: AuthManagerCallback<Viewer?>?) = Unit
                override fun login(context: Context, callback: AuthManagerCallback<Viewer?>) = Unit
                override fun refresh(callback: AuthManagerCallback<Viewer?>) = Unit
                override fun logout(context: Context, callback: AuthManagerCallback<Unit>) = Unit
                override fun clearSession() = Unit
                override fun getViewer(): Viewer? = null
                override fun fetchViewer(callback: AuthManagerCallback<Viewer?>) = Unit
            }))
    }
}

/** The posting form: it hears how sending its ad went. */
class PostingForm : Fragment(), PostAdListener {
    /**
     * Set by onPostAdSuccess. This or errors becoming non-null ends the wait in send.
     */
    var postedAdId: String? = null
    var errors: Map<String, String>? = null
    override fun showAdPostProgress() = Unit
    override fun hideAdPostProgress() = Unit
    override fun synchronizePhotoRotation(photos: List<NewAdvertPhoto>) = Unit
    override fun onPostAdSuccess(advertId: String, category: String, isEditing: Boolean, isOwner: Boolean, showPhonePopup: Boolean) {
        postedAdId = advertId
    }
    override fun onPostAdSuccessWithPayment(advertId: String, category: String, isEditing: Boolean, isOwner: Boolean, paymentLink: String) = Unit
    override fun onPostPreviewSuccess(ad: Ad) = Unit
    override fun onPostAdLimit(dataUrl: String, message: String) = Unit
    /**
     * Stores the field-to-message map that the failed post reported.
     */
    override fun onPostAdError(errors: HashMap<String, String>) {
        this.errors = errors
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PostAdCommunicationTestApplication::class)
class CarsPostAdCommunicationFragmentTest {

    /**
     * Read from the data.json resource, and !! fails construction if it is missing. Each test
     * instance builds its own backend.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    @After
    fun stop() {
        // Clearing the property and shutting the backend down after each test lets the next send
        // publish a fresh address.
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    private fun send(values: Map<String, String>): PostingForm {
        // start returns the server address, and it becomes the domain that HttpConfig reads. It is
        // set before any fragment or activity exists.
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val form = PostingForm()
        val communication = CarsPostAdCommunicationFragment()
        // Both fragments are headless and added by tag in one transaction. commitNow attaches them
        // before postAd runs.
        activity.supportFragmentManager.beginTransaction().add(form, "form").add(communication, CarsPostAdCommunicationFragment.TAG).commitNow()
        // Targeting the form is how the post's outcome reaches PostingForm's listener methods.
        communication.setTargetFragment(form, 0)
        // Each value is wrapped in a ParameterField, and mapValues keeps the caller's key order.
        val fields = LinkedHashMap(values.mapValues { (_, value) -> ParameterField().apply { this.value = value } })
        // A new PostAdPhotoFragment is passed, with no photos added to it.
        communication.postAd(PostAdPhotoFragment(), fields)
        idleUntil { form.postedAdId != null || form.errors != null }
        return form
    }

    @Test
    fun aNewAdIsAddedAndItsIdGoesBackToTheForm() {
        // The expected id is one above the largest numeric id in the backend data. For example, a
        // largest id of 41 gives 42.
        val next = (backend.data.ads.maxOf { it.path("id").asText().toLong() } + 1).toString()
        val form = send(mapOf("title" to "Golf VII", "category_id" to "29"))

        assertEquals(next, form.postedAdId)
    }

    @Test
    fun anAdWithoutTitleComesBackWithTheFieldError() {
        val form = send(mapOf("title" to "", "category_id" to "29"))

        // Only the title key comes back, so category 29 is accepted.
        assertEquals(setOf("title"), form.errors?.keys)
    }
}
