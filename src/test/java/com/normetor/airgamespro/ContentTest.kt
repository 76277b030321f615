/*
 * Checks JSON-to-content parsing in AirGamesPro and the shift applied by the content page
 * transformer.
 */
package com.normetor.airgamespro

import android.view.View
import com.normetor.airgamespro.models.AirGamesPro
import com.normetor.airgamespro.transformer.AirGamesProContentPageTransformer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The content list parsed from JSON, and the content pages' transformer. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {

    @Test
    fun getContentListParsesEveryFieldAndStopsAtANonObject() {
        // Each %d is replaced by one digit, so item 2 gives T2, t2, L2, C2, D2 and a numeric
        // avrate 2 that is expected back as the string "2".
        val item = """{"Title":"T%d","Thumbnail":"t%d","Thumbnail_Large":"L%d","Content":"C%d","Description":"D%d","avrate":%d}"""
        val list = AirGamesPro.getContentList(JSONArray("[${item.replace("%d", "1")},${item.replace("%d", "2")}]"))
        assertEquals(2, list.size)
        val second = list[1]
        assertEquals(listOf("T2", "t2", "L2", "C2", "D2", "2"),
            listOf(second.title, second.thumbnail, second.thumbnail_large, second.content, second.description, second.avrate))

        assertTrue(AirGamesPro.getContentList(null).isEmpty())
        assertTrue(AirGamesPro.getContentList(JSONArray()).isEmpty())
        // A plain string at index 1 is expected to end parsing, so item 3 after it is dropped and
        // only T1 remains.
        val stopped = AirGamesPro.getContentList(JSONArray("[${item.replace("%d", "1")},\"text\",${item.replace("%d", "3")}]"))
        assertEquals(listOf("T1"), stopped.map { it.title })
    }

    @Test
    fun transformPageShiftsThePageByThePadding() {
        val view = View(RuntimeEnvironment.getApplication())
        // A padding of 24 at position 0.5 is expected to move the view by exactly 24 pixels along
        // the x axis.
        AirGamesProContentPageTransformer(24f).transformPage(view, 0.5f)
        assertEquals(24f, view.translationX, 0f)
    }
}
