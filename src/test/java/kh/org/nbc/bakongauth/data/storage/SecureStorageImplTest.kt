/*
 * Writes values through SecureStorageImpl and reads them back through fresh instances, or reads
 * the raw preference under the same key, to show that values are stored encrypted and are looked
 * up by key.
 */
package kh.org.nbc.bakongauth.data.storage

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The store behind the token, session, keys and account: each use gets new objects, as Dagger builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureStorageImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * A new storage and cipher on each call, so no instance's memory carries a value into the next
     * read.
     */
    private fun secureStorage() = SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context))

    @Test
    fun savedValueIsEncryptedAndReadsBackThroughNewInstances() {
        secureStorage().save(key = "TOKEN KEY", value = "Bearer abc")

        val stored = PreferencesStorage(context).retrieveString("TOKEN KEY")!!
        // The raw preference under the same key holds only the encrypted form, so the plaintext
        // must not appear in it.
        assertFalse(stored.contains("abc"))
        assertEquals("Bearer abc", secureStorage().retrieveString("TOKEN KEY"))
    }

    @Test
    fun blankedMissingAndClearedValuesReadAsAbsent() {
        val secureStorage = secureStorage()
        secureStorage.save("SESSION", "1060000")
        secureStorage.save("USERNAME", "85512345678")

        // what AccessTokenRepositoryImpl.remove() does
        PreferencesStorage(context).save("SESSION", "")
        // An empty raw string under the key reads back as null, like a key never saved.
        assertNull(secureStorage.retrieveString("SESSION"))
        assertNull(secureStorage.retrieveString("NEVER SAVED"))

        secureStorage().clear()
        // Clearing through a new instance empties the shared preferences, so the older instance
        // sees the value gone too.
        assertNull(secureStorage.retrieveString("USERNAME"))
    }
}
