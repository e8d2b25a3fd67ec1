package com.miravex.gino.offlinenotepad.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.item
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
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    var rounds = 0
    do { Thread.sleep(100); settle() } while (rounds++ < 2 || (shows != null && rounds < 50 && shows !in screenText()))
    return this
}

/** Drags the row showing [title] by its handle, [rows] rows down, as a finger does. */
private fun AppDriver.dragRow(title: String, rows: Int): AppDriver {
    val rv = top.findViewById<RecyclerView>(R.id.notesRV)
    var row: View = find(title)
    while (row.parent !== rv) row = row.parent as View
    val handle = row.findViewById<View>(R.id.dragLL)
    val rvAt = IntArray(2).also { rv.getLocationInWindow(it) }
    val at = IntArray(2).also { handle.getLocationInWindow(it) }
    val x = (at[0] - rvAt[0] + handle.width / 2).toFloat()
    var y = (at[1] - rvAt[1] + handle.height / 2).toFloat()
    val start = SystemClock.uptimeMillis()
    fun send(action: Int) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0).also {
        rv.dispatchTouchEvent(it); it.recycle()
    }
    send(MotionEvent.ACTION_DOWN)
    repeat(rows * 5) {
        y += row.height / 4f
        send(MotionEvent.ACTION_MOVE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    send(MotionEvent.ACTION_UP)
    println("drag: " + (0 until rv.childCount).map { (rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.titleTV)).text })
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
        val t0 = System.currentTimeMillis()
        io {
            val folder = data.insertNote(item("Work", ItemType.FOLDER, position = 0))
            data.insertNote(item("Inside", linkedID = folder))
            data.insertNote(item("Groceries", position = 1))
        }
        val t1 = System.currentTimeMillis()
        val driver = AppDriver().startLauncher()
        val t2 = System.currentTimeMillis()
        driver.waitFor("Groceries")
        println("db ${t1 - t0} start ${t2 - t1} load ${System.currentTimeMillis() - t2}")
        println(driver.screenText())
        var screen = driver.screenText()
        assertTrue(screen.contains("Work") && screen.contains("Groceries") && !screen.contains("Inside"))

        driver.tap("Work").waitFor()
        println(driver.screenText())
        screen = driver.screenText()
        assertTrue(screen.contains("Inside") && !screen.contains("Groceries"))
        assertTrue(screen.contains("> Root") && screen.contains("> Work"))

        driver.back().waitFor()
        screen = driver.screenText()
        assertTrue(screen.contains("Groceries") && !screen.contains("> Root"))
    }

    @Test
    fun searchListsMatchingItems() {
        io {
            val folder = data.insertNote(item("Work", ItemType.FOLDER))
            data.insertNote(item("Meeting notes", linkedID = folder))
            data.insertNote(item("Shopping"))
        }
        val driver = AppDriver().startLauncher().waitFor()
        driver.tap("@optionsIB").type("@searchET", "meeting").waitFor()
        println(driver.screenText())
        val screen = driver.screenText()
        assertTrue(screen.contains("Meeting notes") && screen.contains("(Root > Work"))
        assertFalse(screen.contains("Shopping"))
    }

    @Test
    fun createFolderWithNameAndWithDefaultName() {
        val driver = AppDriver().startLauncher().waitFor("You have no notes yet")
        assertTrue(driver.screenText().contains("You have no notes yet"))
        driver.tap("@addNotesFab").tap("@addFolderTV").type("@folderTitleET", "Projects").tap("@createFolderTV").waitFor()
        driver.tap("@addNotesFab").tap("@addFolderTV").tap("@createFolderTV").waitFor()
        println(driver.screenText())
        val screen = driver.screenText()
        assertTrue(screen.contains("Projects") && screen.contains("New folder"))
        assertEquals(setOf("Projects", "New folder"),
            io { data.fetchFolders() }.map { it.titleText }.toSet())
    }

    @Test
    fun renameFolderRefusesEmptyName() {
        val folder = io { data.insertNote(item("Old", ItemType.FOLDER)) }
        val driver = AppDriver().startLauncher().waitFor()
        driver.tap("Old").waitFor().tap("@changeFolderNameTV").type("@folderTitleET", " ").tap("@createFolderTV")
        assertTrue(driver.toasts.contains("Your folder name can't be empty"))
        driver.type("@folderTitleET", "Renamed").tap("@createFolderTV").waitFor()
        println(driver.screenText())
        assertTrue(driver.screenText().contains("> Renamed"))
        assertEquals("Renamed", io { data.fetchItemWithId(folder)!!.titleText })
    }

    @Test
    fun editModeDragMoveFavouriteAndDelete() {
        val (a, b, c, box) = io {
            listOf(data.insertNote(item("A", position = 0)), data.insertNote(item("B", position = 1)),
                data.insertNote(item("C", position = 2)), data.insertNote(item("Box", ItemType.FOLDER, position = 3)))
        }
        val driver = AppDriver().startLauncher().waitFor()

        driver.dragRow("A", 1)
        assertEquals(listOf("B", "A", "C", "Box"), io { data.fetchRootItemsByPosition() }.map { it.titleText })

        driver.tap("@editTV").tap("A").tap("B").tap("@moveNotesTV").waitFor()
        println(driver.screenText())
        driver.tap("Box").tap("@confirmTV").waitFor()
        assertEquals(setOf(a, b), io { data.fetchItemsByPositionLinkedToID(box) }.map { it.id }.toSet())

        driver.longTap("C").tap("@optionsIB").tap("Favourite").waitFor()
        assertTrue(io { data.fetchItemWithId(c)!!.pinned })
        assertEquals("C", io { data.fetchRootItemsByAlphabetical() }.first().titleText)
        var row: View = driver.find("C")
        while (row.id != R.id.itemLL) row = row.parent as View
        assertTrue(row.isActivated)

        driver.tap("@editTV").tap("Box").tap("@deleteIB").tap("DELETE").waitFor()
        println(driver.screenText())
        assertEquals(setOf(a, b, box), io { data.fetchItemsMarkedForDeletion() }.map { it.id }.toSet())
        assertFalse(driver.screenText().contains("Box"))
    }
}
