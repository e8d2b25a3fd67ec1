/*
 * Starts the sharing screen the way another app would, with a plain-text SEND intent, and checks
 * both of its outcomes. The text can become a new note, or it can be appended to an existing list.
 * Each share builds a new driver, and results are read back from the data source once the
 * dashboard is reached.
 */
package com.miravex.gino.offlinenotepad.sharing

import android.content.Intent
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.item
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.menu.waitUntil
import com.miravex.gino.offlinenotepad.ui.sharing.SharingActivity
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
class SharingTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    /** Another app shares [text] as plain text. */
    private fun share(text: String) = AppDriver().start(Intent(Intent.ACTION_SEND).setClass(
        org.robolectric.RuntimeEnvironment.getApplication(), SharingActivity::class.java)
        .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))

    @Test
    fun sharedTextBecomesANewNoteOrANewItemOfAList() {
        // The list Groceries already holds one entry, apples, so the append can be checked for
        // position.
        val list = io { data.insertNote(item("Groceries", ItemType.LIST).apply { noteText = "apples" }) }
        val driver = share("Buy milk\nand bread")
        assertTrue(driver.screenText().contains("Add shared text\nBuy milk\nand bread"))
        // The new note takes the first shared line as its title and keeps the whole text as its
        // body.
        driver.tap("Create a new note").tap("CONTINUE").waitUntil { "Buy milk" in screenText() }
        assertEquals("DashboardActivity", driver.top.javaClass.simpleName)
        assertEquals("Buy milk\nand bread", io { data.fetchNotesAndLists() }.single { it.titleText == "Buy milk" }.noteText)

        val again = share("pears")
        // Backing out of the item chooser leaves nothing chosen, so CONTINUE only shows the
        // prompt.
        again.tap("Add to an existing item").back().tap("CONTINUE")
        assertTrue(again.screenText().contains("Please select an item"))
        // An item tapped in a chooser that is then closed is not chosen.
        again.tap("@chosenItemNameTV").tap("Groceries").tap("@closeIV").tap("CONTINUE")
        assertTrue(again.screenText().contains("Please select an item"))
        // Only CONFIRM in the chooser sets Groceries as the target.
        again.tap("@chosenItemNameTV").tap("Groceries").tap("CONFIRM").tap("CONTINUE")
            .waitUntil { top.javaClass.simpleName == "DashboardActivity" }
        // List entries are joined by the <[L-SEP]> marker, so pears lands after apples.
        assertEquals("apples<[L-SEP]>pears", io { data.fetchItemWithId(list)!!.noteText })
    }
}
