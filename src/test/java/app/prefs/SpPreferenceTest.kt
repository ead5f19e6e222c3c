/*
 * Checks SpPreference delegates for four types: string, int, boolean and string list.
 */
package app.prefs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpPreferenceTest {
    @Test
    fun eachTypeRoundTripsAndAnUnsetKeyGivesItsDefault() {
        var text by SpPreference("test_text", "none")
        var count by SpPreference("test_count", 0)
        var flag by SpPreference("test_flag", false)
        var list by SpPreference("test_list", arrayListOf("a"))
        // Before anything is written, each delegate returns its own default.
        assertEquals(listOf("none", 0, false, arrayListOf("a")), listOf(text, count, flag, list))
        text = "1.0.1"
        count = 7
        flag = true
        list = arrayListOf("x", "y")
        // Fresh delegates on the same keys read back the written values. listAgain's empty default
        // shows that the list comes from storage, not from a default.
        val again by SpPreference("test_text", "none")
        val countAgain by SpPreference("test_count", 0)
        val flagAgain by SpPreference("test_flag", false)
        val listAgain by SpPreference("test_list", arrayListOf<String>())
        assertEquals(listOf("1.0.1", 7, true, arrayListOf("x", "y")), listOf(again, countAgain, flagAgain, listAgain))
    }
}
