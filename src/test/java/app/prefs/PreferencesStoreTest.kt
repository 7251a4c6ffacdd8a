/*
 * Tests that PreferencesStore loads a JSON file on a background executor into its values map, and
 * leaves the map empty when the text is not JSON.
 */
package app.prefs

import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class PreferencesStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Makes a store over a file holding [text] and waits for its background load to finish. */
    private fun loadedStore(text: String): PreferencesStore {
        val file = folder.newFile("preferences.json")
        file.writeText(text)
        val store = PreferencesStore(file, Executors.newSingleThreadExecutor())
        // Blocks until loadSignal completes and fails after 5 s.
        runBlocking { withTimeout(5_000) { store.loadSignal.join() } }
        return store
    }

    @Test
    fun keysAndValuesOfTheJsonFileEndUpInTheStore() {
        val store = loadedStore("""{"userId":"u-17","launches":3,"optedOut":false,"email":null}""")

        // A JSON null is kept as a key with a null value.
        assertEquals(mapOf("userId" to "u-17", "launches" to 3, "optedOut" to false, "email" to null), store.values)
    }

    @Test
    fun aFileThatIsNotJsonLeavesTheStoreEmpty() {
        val store = loadedStore("userId=u-17")

        assertEquals(emptyMap<String, Any?>(), store.values)
    }
}
