package com.syletia.laquesis.surveys

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.Env
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker
import com.syletia.laquesis.domain.entities.Config as SurveyConfig
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.domain.entities.Options
import com.syletia.laquesis.domain.entities.Pages
import com.syletia.laquesis.domain.entities.Questions
import com.syletia.laquesis.domain.entities.SurveyData
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tracked = mutableListOf<NinjaEvent>()

    @Before
    fun setUp() {
        Ninja.init(object : ClientConfig {
            override fun getContext(): Context = app
            override fun getDeviceToken() = "device"
            override fun getEnvironment() = Env.LIVE
            override fun getGoogleAdvertisingId(): String? = null
            override fun getDefaultParams() = hashMapOf<String, String>()
            override fun getCountryCode() = "pl"
            override fun getAppVersionValue() = "3.180.0"
        })
        Ninja.registerTracker(object : Tracker() {
            init {
                isInitialized = true
            }

            override fun track(name: String, ninjaEvent: NinjaEvent) {
                tracked += ninjaEvent
            }

            override fun flush() {}
            override fun getKey() = "TEST"
            override fun getTrackerIdentifier() = ""
        })
        Laquesis.init(app, LaquesisConfig("pl", "cars", "3.180.0"))
    }

    @After
    fun tearDown() {
        Laquesis.instance = null
    }

    private fun survey(): SurveyData {
        val question = Questions(
            listOf(Options("o1", 1, "Yes"), Options("o2", 2, "No")),
            "q1", "radio_group", "Did you find your car?", true, 1, HashMap(),
        )
        val thanks = Questions(emptyList(), "q2", "static_text", "Thank you", false, 1, HashMap())
        return SurveyData(
            listOf(Pages("default", listOf(question), "p1", 0, "12", emptyList()), Pages("default", listOf(thanks), "p2", 1, "12", emptyList())),
            12, emptyList(), SurveyConfig(0, 0),
        )
    }

    @Test
    fun theUserAnswersEachPageAndTheAnswersAreTracked() {
        val intent = Intent(app, SurveyActivity::class.java).putExtra(SurveyActivity.EXTRA_SURVEY_DATA, survey())
        val activity = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        val next = activity.findViewById<Button>(R.id.survey_next_btn)
        val list = activity.findViewById<RecyclerView>(R.id.survey_recycler)
        assertFalse(next.isEnabled)

        val options = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioGroup>(R.id.radiogroup)
        options.getChildAt(1).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.laquesis_done), next.text.toString())
        next.performClick()

        assertTrue(activity.isFinishing)
        val answer = tracked.single { it.params["survey_question_id"] == "q1" }
        assertEquals("o2", answer.params["survey_question_value"])
        assertTrue(tracked.any { it.eventName == "finish_survey" })
    }
}
