/*
 * Drives the dashboard through AppDriver with items seeded straight into LocalDataSource, then
 * checks both the rows on screen and what was stored. Reloads are posted with a delay and load in
 * the background, so waitFor follows each action that changes the listing; rows are then read from
 * the notes RecyclerView by title. dragRow feeds touch events to that list so reordering takes the
 * same path as a finger. The tests cover folder browsing with the path bar, search, folder
 * creation and renaming, and edit-mode move, favourite and delete.
 */
package com.miravex.gino.offlinenotepad.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.item
import com.miravex.gino.offlinenotepad.enums.ItemOrdering
import com.miravex.gino.offlinenotepad.enums.ItemType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Lets the dashboard's delayed work run (it reloads 500 ms after a resume or a search change),
 * then gives its background loading time to land, until [shows] is on the screen (at most 5 s).
 */
private fun AppDriver.waitFor(shows: String? = null): AppDriver {
    // 700 ms of looper time covers the 500 ms delayed reload.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    var rounds = 0
    // There are always at least three 100 ms rounds; with shows, rounds continue until the text
    // appears or 50 rounds (5 s) have passed, and a timeout is left for the caller's assertions to
    // catch.
    do { Thread.sleep(100); settle() } while (rounds++ < 2 || (shows != null && rounds < 50 && shows !in screenText()))
    return this
}

/**
 * The dashboard's RecyclerView in the current top activity.
 */
private val AppDriver.list get() = top.findViewById<RecyclerView>(R.id.notesRV)

/** The dashboard's rows, top to bottom, by title. */
private fun AppDriver.titles() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleTV).text.toString() }

/**
 * Climbs from the view showing the title until its parent is the list, giving the whole row; the
 * title must be shown inside the list for this to end.
 */
private fun AppDriver.row(title: String): View {
    var row: View = find(title)
    while (row.parent !== list) row = row.parent as View
    return row
}

/** Drags the row showing [title] by its handle, [rows] rows down, as a finger does. */
private fun AppDriver.dragRow(title: String, rows: Int): AppDriver {
    val row = row(title)
    val handle = row.findViewById<View>(R.id.dragLL)
    // Events are dispatched to the list itself, so the handle's centre is converted into
    // coordinates relative to the list's window position.
    val listAt = IntArray(2).also { list.getLocationInWindow(it) }
    val at = IntArray(2).also { handle.getLocationInWindow(it) }
    val x = (at[0] - listAt[0] + handle.width / 2).toFloat()
    var y = (at[1] - listAt[1] + handle.height / 2).toFloat()
    // The whole gesture shares one down time, and each event is recycled once dispatched.
    val down = SystemClock.uptimeMillis()
    fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also {
        list.dispatchTouchEvent(it); it.recycle()
    }
    send(MotionEvent.ACTION_DOWN)
    // Five moves of a quarter row each cover 1.25 row heights per row asked, so a one-row drag
    // passes the next row's middle; 20 ms of idle time between moves lets the list react to each
    // move.
    repeat(rows * 5) {
        y += row.height / 4f
        send(MotionEvent.ACTION_MOVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    send(MotionEvent.ACTION_UP)
    // Waiting after the release lets the new order reach the store before the caller reads it.
    return waitFor()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DashboardTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun browseRootOpenFolderPathBarAndBack() {
        io {
            val folder = data.insertNote(item("Work", ItemType.FOLDER, position = 0))
            data.insertNote(item("Inside", linkedID = folder))
            data.insertNote(item("Groceries", position = 1))
        }
        val driver = AppDriver().startLauncher().waitFor("Groceries")
        assertEquals(listOf("Work", "Groceries"), driver.titles())
        // A folder's type text shows its child count, here 1; a note shows an icon instead.
        assertEquals("1", driver.row("Work").findViewById<TextView>(R.id.typeTV).text.toString())
        assertTrue(driver.row("Groceries").findViewById<View>(R.id.typeIV).isShown)
        assertFalse(driver.top.findViewById<View>(R.id.directoryPathCS).isShown)

        driver.tap("Work").waitFor()
        assertEquals(listOf("Inside"), driver.titles())
        val screen = driver.screenText()
        // Inside a folder the path bar lists Root, then Work.
        assertTrue(screen.contains("> Root") && screen.contains("> Work"))

        driver.back().waitFor()
        assertEquals(listOf("Work", "Groceries"), driver.titles())
        assertFalse(driver.screenText().contains("> Root"))
    }

    @Test
    fun searchListsMatchingItemsAndOpensOne() {
        io {
            val folder = data.insertNote(item("Work", ItemType.FOLDER))
            data.insertNote(item("Meetings", ItemType.FOLDER, linkedID = folder))
            data.insertNote(item("Shopping"))
        }
        val driver = AppDriver().startLauncher().waitFor("Shopping")
        // The options button opens search; "meet" matches "Meetings" whatever the case, and the
        // result shows where it lies.
        driver.tap("@optionsIB").type("@searchET", "meet").waitFor()
        assertEquals(listOf("Meetings"), driver.titles())
        assertTrue(driver.screenText().contains("(Root > Work)"))

        // A found folder opens where it lies.
        driver.tap("Meetings").waitFor()
        // Opening a found folder shows its full path, Root > Work > Meetings, ahead of the rename
        // action.
        assertTrue(driver.screenText().contains("> Root\n> Work\n> Meetings\nRENAME"))
        driver.back().waitFor()
        assertEquals(listOf("Meetings"), driver.titles())
        // Back leads to Work, the found folder's parent, rather than to the results: its only row
        // is Meetings and the path ends at Work.
        assertTrue(driver.screenText().contains("> Work\nRENAME"))
    }

    @Test
    fun createFolderWithNameAndWithDefaultName() {
        val driver = AppDriver().startLauncher().waitFor("You have no notes yet")
        assertTrue(driver.screenText().contains("You have no notes yet"))

        driver.tap("@addNotesFab").tap("@addFolderTV").type("@folderTitleET", "Projects").tap("@createFolderTV").waitFor()
        // Creating without a name gives the folder "New folder".
        driver.tap("@addNotesFab").tap("@addFolderTV").tap("@createFolderTV").waitFor()
        assertEquals(setOf("Projects", "New folder"), driver.titles().toSet())
        assertEquals(setOf("Projects", "New folder"), io { data.fetchFolders() }.map { it.titleText }.toSet())
    }

    @Test
    fun renameFolderRefusesEmptyName() {
        val folder = io { data.insertNote(item("Old", ItemType.FOLDER)) }
        val driver = AppDriver().startLauncher().waitFor("Old")
        // A single space counts as empty; the dialog stays open, so the field can be typed into
        // again without reopening it.
        driver.tap("Old").waitFor().tap("@changeFolderNameTV").type("@folderTitleET", " ").tap("@createFolderTV")
        assertTrue(driver.toasts.contains("Your folder name can't be empty"))
        assertEquals("Old", io { data.fetchItemWithId(folder)!!.titleText })

        driver.type("@folderTitleET", "Renamed").tap("@createFolderTV").waitFor()
        assertTrue(driver.screenText().contains("> Renamed"))
        assertEquals("Renamed", io { data.fetchItemWithId(folder)!!.titleText })
    }

    @Test
    fun editModeDragMoveFavouriteAndDelete() {
        val (a, b, c, box) = io {
            listOf(data.insertNote(item("A", position = 0)), data.insertNote(item("B", position = 1)),
                data.insertNote(item("C", position = 2)), data.insertNote(item("Box", ItemType.FOLDER, position = 3)))
        }
        val driver = AppDriver().startLauncher().waitFor("Box")

        // Dragging A one row down puts it after B, and the new positions are stored.
        driver.dragRow("A", 1)
        assertEquals(listOf("B", "A", "C", "Box"), io { data.fetchRootItemsByPosition() }.map { it.titleText })

        // In edit mode, taps select rows instead of opening them.
        driver.tap("@editTV").tap("A").tap("B")
        assertTrue(driver.row("B").findViewById<CheckBox>(R.id.noteCB).isChecked)
        driver.tap("@moveNotesTV").waitFor()
        driver.tap("Box").tap("@confirmTV").waitFor()
        // A and B now belong to Box, and only C and Box remain at the root.
        assertEquals(setOf(a, b), io { data.fetchItemsByPositionLinkedToID(box) }.map { it.id }.toSet())
        assertEquals(listOf("C", "Box"), driver.titles())

        // The user has chosen alphabetical ordering: the favourite comes first all the same.
        data.setItemOrdering(ItemOrdering.ALPHABETICALLY.toString())
        driver.longTap("C").tap("@optionsIB").tap("Favourite").waitFor()
        assertTrue(io { data.fetchItemWithId(c)!!.pinned })
        assertEquals(listOf("C", "Box"), driver.titles())
        // The favourite's row is drawn in the activated state.
        assertTrue(driver.row("C").findViewById<View>(R.id.itemLL).isActivated)

        // Deleting Box also flags A and B, which now lie inside it, and leaves only C at the root.
        driver.tap("@editTV").tap("Box").tap("@deleteIB").tap("DELETE").waitFor()
        assertEquals(setOf(a, b, box), io { data.fetchItemsMarkedForDeletion() }.map { it.id }.toSet())
        assertEquals(listOf("C"), driver.titles())
    }
}
