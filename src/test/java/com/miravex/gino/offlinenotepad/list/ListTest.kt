/*
 * Drives the list editor end to end through AppDriver, and checks ListViewModel directly in the
 * last test. The row helpers reach rows by adapter position in the list's RecyclerView and settle
 * the driver after each action, so the screen is up to date before the next call. The assertions
 * show the stored format: rows joined by <[L-SEP]>, a checked row ending in <[CHECKED=T]>, and
 * each leading <[ONP-T]> adding one level of nesting. Stored lists and revision counts are read
 * back from LocalDataSource by title.
 */
package com.miravex.gino.offlinenotepad.list

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.creatingListsShowProgressBar
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.ui.list.ListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The !! fails unless row i currently has a bound view holder, so only rows laid out on screen can
 * be reached.
 */
private fun AppDriver.row(i: Int) =
    top.findViewById<RecyclerView>(R.id.listRV).findViewHolderForAdapterPosition(i)!!.itemView
private fun AppDriver.field(i: Int) = row(i).findViewById<EditText>(R.id.listItemET)
/** Taps a row's text (it takes the focus) and types into it. */
private fun AppDriver.typeRow(i: Int, text: String) = apply { field(i).requestFocus(); field(i).performClick(); field(i).setText(text); settle() }
/**
 * Sends IME_ACTION_NEXT to the row; in the first test this opens the next row, since the following
 * typeRow targets i + 1.
 */
private fun AppDriver.pressReturn(i: Int) = apply { field(i).onEditorAction(EditorInfo.IME_ACTION_NEXT); settle() }
private fun AppDriver.checkRow(i: Int) = apply { row(i).findViewById<CheckBox>(R.id.itemCB).performClick(); settle() }
/**
 * Reads exactly the first three rows, matching the three-item lists these tests build.
 */
private fun AppDriver.checks() = (0..2).map { row(it).findViewById<CheckBox>(R.id.itemCB).isChecked }
/** Lets the dashboard's 500 ms reload and the background saves and loads land. */
private fun AppDriver.waitFor() = apply { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)); repeat(5) { Thread.sleep(100); settle() } }

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ListTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    /**
     * Takes the first root item with that title; first throws when there is none, which fails the
     * test.
     */
    private fun list(title: String) = io { data.fetchRootItemsByPosition() }.first { it.titleText == title }
    private fun revisions(title: String) = io { data.fetchHistoricalNotesForNote(list(title).id) }.size

    @Test
    fun newListIsSavedWithProgressAndItsToolsWork() {
        // Set before launch so that the list created below shows its checked-items progress bar.
        io { data.creatingListsShowProgressBar = true }
        val d = AppDriver().startLauncher().waitFor()
        d.tap("@addNotesFab").tap("@addListTV").waitFor().type("@titleET", "Groceries")
        // Return after Milk and after Eggs opens rows 1 and 2; checking row 1 (Eggs) leaves 1 of 3
        // rows checked.
        d.typeRow(0, "Milk").pressReturn(0).typeRow(1, "Eggs").pressReturn(1).typeRow(2, "Bread").checkRow(1)
        val bar = d.top.findViewById<ProgressBar>(R.id.checkedItemsPB)
        // Compared as a fraction of the bar's max, so the test does not depend on the scale the
        // bar uses.
        assertEquals(1f / 3, bar.progress.toFloat() / bar.max, 0.01f)

        d.back().waitFor()
        assertTrue(d.screenText().contains("33%\nGroceries"))
        // Only Eggs carries the check mark, and the separator sits between rows with none after
        // the last.
        assertEquals("Milk<[L-SEP]>Eggs<[CHECKED=T]><[L-SEP]>Bread", list("Groceries").noteText)

        d.tap("Groceries").waitFor()
        assertEquals(listOf("Milk", "Eggs", "Bread"), (0..2).map { d.field(it).text.toString() })
        assertEquals(listOf(false, true, false), d.checks())

        // Tools: tab in twice and out once on "Bread"; check all, both ways.
        d.tap("@toolsIV").typeRow(2, "Bread").tap("@tabInsertLL").tap("@tabInsertLL").tap("@tabRemoveLL")
        // In twice and out once leaves one nesting level, drawn as one view in the row's tabs
        // layout.
        assertEquals(1, d.row(2).findViewById<LinearLayout>(R.id.tabsLL).childCount)
        // Check all toggles; states are gathered into a set, so the test accepts either order of
        // all-unchecked and all-checked.
        val states = (1..2).map { d.tap("@checkAllLL"); d.checks() }.toSet()
        assertEquals(setOf(listOf(false, false, false), listOf(true, true, true)), states)
        d.tap("@shareLL")
        // Sharing goes out as a chooser intent whose EXTRA_INTENT holds the text; it starts with
        // the title, a blank line and then the first numbered item.
        val shared = d.external.last().first.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Groceries\n\n1. "))

        // Duplicate with its one revision, then without revisions under another name; the
        // original's revision can still be deleted afterwards, and leaving saves a new one.
        d.tap("@duplicateListLL").tap("@includeRevisionsCB").tap("@duplicateTV").waitFor()
        // The first copy took the default name "Groceries (copy)"; this one is named Plain by
        // hand.
        d.tap("@duplicateListLL").type("@listTitleET", "Plain").tap("@duplicateTV").waitFor()
        assertTrue(d.toasts.contains("A copy of the list has been created"))
        assertEquals(1, revisions("Groceries (copy)"))
        assertEquals(0, revisions("Plain"))
        // A long tap on the revision's delete icon is what removes it here.
        d.tap("@revisionsLL").longTap("@deleteItemIV").waitFor()

        d.back().waitFor()
        // Leaving saves the indented Bread, and the single revision left afterwards is the one
        // saved on leaving; the copy still has its own.
        assertTrue(list("Groceries").noteText!!.contains("<[L-SEP]><[ONP-T]>Bread"))
        assertEquals(1, revisions("Groceries"))
        assertEquals(1, revisions("Groceries (copy)"))
    }

    @Test
    fun searchFindsTheTextAsTyped() {
        // The query contains a bracket and is matched as typed: only the row "f(x)" contains "(x",
        // so one hit is counted.
        io { data.insertNote(Note(0L, "Sums", "f(x)<[L-SEP]>x", false, 0, "LIST", "ALL", null, 0L, null)) }
        val d = AppDriver().startLauncher().waitFor().tap("Sums").waitFor()
        d.tap("@toolsIV").tap("@searchToolLL").type("@searchET", "(x").waitFor()
        assertEquals("1 out of 1", d.top.findViewById<TextView>(R.id.searchCounterTV).text.toString())
    }

    @Test
    fun checkingAnItemChecksItsSubItemsAndPartProgressIsNeverEmptyOrFull() {
        // Built directly on the data source with no screen, and given a list by hand, so only the
        // view model's own logic is checked.
        val vm = ListViewModel(data)
        vm.list = Note(0L, "", "a<[L-SEP]><[ONP-T]>b<[L-SEP]><[ONP-T]><[ONP-T]>c<[L-SEP]>d", false, 0, "LIST", "ALL", null, 0L, null)
        // Checking row a checks a and the two rows nested under it (b one level down, c two), so 3
        // rows change; d, at the top level, stays unchecked.
        assertEquals(3, vm.onListItemChecked(0, true).second)
        assertEquals("a<[CHECKED=T]><[L-SEP]><[ONP-T]>b<[CHECKED=T]><[L-SEP]><[ONP-T]><[ONP-T]>c<[CHECKED=T]><[L-SEP]>d", vm.list!!.noteText)
        // 3 of 4 rows checked gives 7500, so the value is a percentage times 100.
        assertEquals(7500, vm.getProgressPercentage())

        vm.list!!.noteText = (listOf("x<[CHECKED=T]>") + List(299) { "y" }).joinToString("<[L-SEP]>")
        // 1 of 300 is about 33 on this scale, yet 100 comes back: partial progress is raised to at
        // least 100; likewise 299 of 300 (about 9967) is held down to 9900.
        assertEquals(100, vm.getProgressPercentage())
        vm.list!!.noteText = (List(299) { "x<[CHECKED=T]>" } + "y").joinToString("<[L-SEP]>")
        assertEquals(9900, vm.getProgressPercentage())
    }
}
