/*
 * Checks the key-value storage from KeyValueStorageFactory. Plain and secured entries live in
 * separate stores, so one key can hold a different value in each, and clear empties only the plain
 * store. The init block runs before the storage field is built, because Kotlin runs initializers
 * in declaration order.
 */
package com.belvibex.infrastructure

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalStorageTest {

    init {
        // The encrypted store derives its key from the APK signature, which Robolectric's
        // package has not got.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .signatures = arrayOf(android.content.pm.Signature("0a0b0c0d"))
    }

    private val storage = KeyValueStorageFactory.create(ApplicationProvider.getApplicationContext())

    @Test
    fun keepsPlainAndSecuredValuesApart() {
        storage.put("name", "plain")
        storage.put("flag", true)
        // This uses the same key as the plain entry above. Reading both back shows the two stores
        // do not overwrite each other.
        storage.putSecured("name", "secret")

        assertEquals("plain", storage["name"])
        assertTrue(storage.getBoolean("flag"))
        assertEquals("secret", storage.getSecured("name"))
    }

    @Test
    fun clearWipesOnlyThePlainStore() {
        storage.put("a", "1")
        storage.putSecured("b", "2")

        storage.clear()

        assertNull(storage["a"])
        // getBoolean on a key that was never stored is expected to give false.
        assertFalse(storage.getBoolean("missing"))
        assertEquals("2", storage.getSecured("b"))
        storage.removeSecured("b")
        assertNull(storage.getSecured("b"))
    }
}
