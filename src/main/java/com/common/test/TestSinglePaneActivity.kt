/*
 * Hosts one fragment at a time in the container view for instrumented tests. It keeps the trace
 * object that the New Relic agent assigns through TraceFieldInterface. It reports its start and
 * stop to the agent's ApplicationStateMonitor.
 */
package com.common.test

import androidx.appcompat.app.AppCompatActivity
import com.miratra.addFragment
import com.miratra.replaceFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import androidx.fragment.app.Fragment
import utils.R

/**
 * Utility class used to host fragments in instrumented test.
 */
@Instrumented
class TestSinglePaneActivity : AppCompatActivity(), TraceFieldInterface {
    /**
     * Holds the trace assigned through _nr_setTrace; it stays null until the agent sets it.
     */
    private var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    fun replaceFragment(fragment: Fragment) {
        // Swaps out whatever fragment the container currently holds.
        replaceFragment(fragment, R.id.container)
    }

    fun setFragment(fragment: Fragment) {
        // Adds the fragment with the tag "TEST", so tests can look it up by that tag.
        addFragment(fragment, R.id.container, "TEST")
    }

    override fun onStart() {
        super.onStart()
        // Reported only after super.onStart(), so the activity has actually started.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
