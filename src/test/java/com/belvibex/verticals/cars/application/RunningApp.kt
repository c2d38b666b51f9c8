package com.belvibex.verticals.cars.application

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.Intent
import android.content.pm.Signature
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import backend.MarketplaceBackend
import backend.idleUntil
import com.belvibex.verticals.base.helpers.FuelTypeHelper
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.squareup.picasso.Picasso
import com.syletia.laquesis.domain.useCases.UseCase
import com.syletia.laquesis.main.Laquesis
import com.syletia.laquesis.main.UpdateAbTestDataAlarmReceiver
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android does, for tests that run under @LazyApplication(LazyLoad.ON): one
 * backend stand-in for the whole test JVM (the app's providers keep the site domain they first
 * read), and before each start the process-wide singletons that CarsApplication.onCreate sets
 * once per process are cleared, since Robolectric runs every test's Application in one process.
 */
object RunningApp {

    val backend: MarketplaceBackend by lazy {
        MarketplaceBackend(RunningApp::class.java.getResource("/backend/data.json")!!.readText()).also {
            System.setProperty(HttpConfig.DOMAIN_PROPERTY, it.start().toString())
        }
    }

    /**
     * Creates CarsApplication (from the manifest) against the backend stand-in. The host has no
     * Play Services, so the app runs as a debug build, which skips that check; the notifications
     * permission prompt is answered with allow.
     */
    /** Lets [start] launch a screen from a plain activity, as the app's own callers do, and sets up that screen. */
    fun openStarted(start: (Activity) -> Unit): Activity {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(launcher)
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    fun start(): Application {
        backend
        clearProcessSingletons()
        val application = ApplicationProvider.getApplicationContext<Application>()
        application.applicationInfo.flags = application.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return application
    }

    /**
     * Fetches the A/B definitions from the backend stand-in as Laquesis' retry alarm does (its fetch at the start
     * runs before the tracking session exists), and lets the app run until [seen] holds. Laquesis' one worker serves
     * every Laquesis of this JVM, so the fetches that earlier tests' app starts gave it run first.
     */
    fun fetchDefinitions(application: Application, seen: () -> Boolean) {
        val worker = UseCase::class.java.getDeclaredField("WORKER").apply { isAccessible = true }.get(null) as Executor
        CountDownLatch(1).also { worker.execute(it::countDown) }.await(60, TimeUnit.SECONDS)
        idleUntil { Laquesis.isReady() }
        application.sendBroadcast(Intent(application, UpdateAbTestDataAlarmReceiver::class.java))
        idleUntil(seen)
    }

    private fun clearProcessSingletons() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        FuelTypeHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}

/**
 * An installed app is signed; Robolectric installs the app's package without a signing
 * certificate, which the app's encrypted preferences read as a key input. This package manager
 * answers with one (robolectric.properties names it for every test).
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class SignedPackageManager : ShadowApplicationPackageManager() {
    @Implementation
    override fun getPackageInfo(packageName: String, flags: Int): PackageInfo? =
        super.getPackageInfo(packageName, flags)?.apply {
            if (signatures == null) signatures = arrayOf(Signature("30820100"))
        }
}
