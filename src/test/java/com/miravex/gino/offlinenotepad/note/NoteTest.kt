/*
 * Exercises the note editor end to end: creating, sharing, saving on leaving, reopening, browsing
 * and deleting revisions, and in-note search. The driver taps views by visible text or by
 * '@'-prefixed names. The first test also checks, through the injected data source run with io,
 * what the database holds afterwards.
 */
package com.miravex.gino.offlinenotepad.note

import android.content.Intent
import android.widget.TextView
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoteTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun createSaveReopenShareAndRevisions() {
        val driver = AppDriver().startLauncher()
        driver.tap("@addNotesFab").tap("@addNoteTV")
        driver.type("@titleET", "Shopping").type("@noteBodyET", "Buy milk").tap("@toolsIV")

        // Share sends the note as shown, unsaved edits included.
        driver.tap("@shareLL")
        // Share goes out as a chooser wrapping the real send intent, so the text is read from its
        // EXTRA_INTENT. The title and body are joined by one blank line.
        val chooser = driver.external.last().first
        assertEquals("Shopping\n\nBuy milk",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Leaving the editor with back stores the note, so its title then shows on the dashboard.
        driver.back()
        assertTrue(driver.screenText().contains("Shopping"))

        driver.tap("Shopping")
        assertTrue(driver.screenText().contains("Buy milk  (field)"))
        // Replacing the body and leaving again stores a second version, which is why the revisions
        // screen counts two.
        driver.type("@noteBodyET", "Buy bread").back()

        driver.tap("Shopping").tap("@revisionsLL")
        assertTrue(driver.screenText().contains("Revision 2 of 2\nSaved at"))
        driver.tap("Previous")
        assertTrue(driver.screenText().contains("Revision 1 of 2"))
        assertTrue(driver.screenText().contains("Buy milk\nRESTORE"))
        // A long tap deletes the revision on show, the older "Buy milk" one, so only "Buy bread"
        // remains stored for this note.
        driver.longTap("@deleteItemIV")
        assertTrue(driver.screenText().contains("Revision 1 of 1"))
        // single() also proves that exactly one root item exists after all the saves.
        val note = io { data.fetchRootItemsByPosition() }.single()
        assertEquals(listOf("Buy bread"), io { data.fetchHistoricalNotesForNote(note.id) }.map { it.noteText })
    }

    @Test
    fun searchFindsTheTextAsTyped() {
        val driver = AppDriver().startLauncher().tap("@addNotesFab").tap("@addNoteTV")
        // The query holds '+' and '=' as typed: "1+1" occurs twice in the body, and "11" must not
        // match, so the counter reads 1 out of 2.
        driver.type("@noteBodyET", "1+1=2, 11 and 1+1").tap("@toolsIV").tap("@searchToolLL").type("@searchET", "1+1")
        assertEquals("1 out of 2", driver.top.findViewById<TextView>(R.id.searchCounterTV).text.toString())
    }
}
