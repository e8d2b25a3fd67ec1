/*
 * Exercises the injected LocalDataSource on Robolectric: tests insert items through the item
 * helper, then read them back through the root, per-folder, deletion-flag and revision queries.
 * Every test body runs inside io, so the store is never touched from the main thread, and tearDown
 * stops Koin after each test. The assertions fix the ordering rules (by position, or by title with
 * pinned items first) and show that marking, recovering and permanently deleting a folder reach
 * everything linked below it.
 */
package com.miravex.gino.offlinenotepad.data

import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.inject
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** Room refuses the main thread, so each call runs on a background thread, as the app's own do. */
fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/**
 * Only the title, type, parent id, position and pinned flag vary between test items, and the body
 * is always the title plus " body"; the id is 0L, and each test keeps the id that insertNote
 * returns to link children or look items up.
 */
fun item(title: String, type: ItemType = ItemType.NOTE, linkedID: Long? = null, position: Int = 0, pinned: Boolean = false) =
    Note(0L, title, "$title body", pinned, position, type.toString(), ListVisibility.ALL.toString(), linkedID, 0L, null)

@RunWith(RobolectricTestRunner::class)
class LocalDataSourceTest : KoinComponent {

    // Resolved lazily on first use, so Koin must already be running when a test body first touches
    // it.
    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun storesItemsAndFlagsAndRecoversAFolder() = io {
        val folder = data.insertNote(item("Folder", ItemType.FOLDER))
        data.insertNote(item("Note"))
        data.insertNote(item("List", ItemType.LIST))
        data.insertNote(item("Inside", linkedID = folder))

        // The folder sorts among the notes by title, and "Inside" is absent because it is linked
        // to the folder, not to the root.
        assertEquals(listOf("Folder", "List", "Note"), data.fetchRootItemsByAlphabetical().map { it.titleText })
        assertEquals(listOf("Inside"), data.fetchItemsByPositionLinkedToID(folder).map { it.titleText })

        // Only the folder is marked, yet the next two assertions show its child is flagged too:
        // both leave the root listing and both appear among the deleted items.
        data.markItemForDeletion(folder, 1000L)
        assertEquals(listOf("List", "Note"), data.fetchRootItemsByAlphabetical().map { it.titleText })
        assertEquals(setOf("Folder", "Inside"), data.fetchItemsMarkedForDeletion().map { it.titleText }.toSet())

        // Recovering the folder also restores its child: the root is back to three items and the
        // folder again has one child.
        data.recoverItem(folder)
        assertEquals(3, data.fetchRootItemsByPosition().size)
        assertEquals(1, data.fetchItemsByAlphabeticalLinkedToID(folder).size)
        assertTrue(data.fetchItemsMarkedForDeletion().isEmpty())
    }

    @Test
    fun ordersByPositionAndByTitleWithFavouritesFirst() = io {
        // Positions are given out of title order so the two orderings differ: by position b(0),
        // a(1), c(2); by title the pinned c comes first, then a and b.
        data.insertNote(item("b", position = 0))
        data.insertNote(item("c", position = 2, pinned = true))
        data.insertNote(item("a", position = 1))
        assertEquals(listOf("b", "a", "c"), data.fetchRootItemsByPosition().map { it.titleText })
        assertEquals(listOf("c", "a", "b"), data.fetchRootItemsByAlphabetical().map { it.titleText })
        // Every root position is raised by the amount, so 0, 1, 2 become 3, 4, 5.
        data.incrementRootItemPositionsByAmount(3)
        assertEquals(listOf(3, 4, 5), data.fetchRootItemsByPosition().map { it.draggedPosition })
    }

    @Test
    fun permanentDeletionReachesChildrenAndGrandchildren() = io {
        val folder = data.insertNote(item("Folder", ItemType.FOLDER))
        val sub = data.insertNote(item("Sub", ItemType.FOLDER, linkedID = folder))
        data.insertNote(item("Deep", linkedID = sub))
        data.insertNote(item("Kept"))
        // The count covers the whole tree below the folder but not the folder itself: Sub and Deep
        // give 2, and Kept at the root is not counted.
        assertEquals(2, data.fetchFolderDescendantCount(folder))

        // Three items are flagged (the folder, Sub and the grandchild Deep), and permanent
        // deletion then removes all three.
        data.markItemForDeletion(folder, 5L)
        assertEquals(3, data.fetchItemsMarkedForDeletion().size)
        data.permanentlyDeleteAllDeletedItems()
        assertEquals(listOf("Kept"), data.fetchRootItemsByPosition().map { it.titleText })
        assertTrue(data.fetchItemsMarkedForDeletion().isEmpty())
    }

    @Test
    fun revisionsAreStoredAndRemovedPerNote() = io {
        val first = data.insertNote(item("First"))
        val second = data.insertNote(item("Second"))
        // Revisions are stored with id 0L and read back in insertion order here, so index 0 below
        // is the revision "one".
        data.insertHistoricalNote(HistoricalNote(0L, first, "one", 1L))
        data.insertHistoricalNote(HistoricalNote(0L, first, "two", 2L))
        data.insertHistoricalNote(HistoricalNote(0L, second, "other", 3L))

        assertEquals(listOf("one", "two"), data.fetchHistoricalNotesForNote(first).map { it.noteText })
        data.deleteRevisionWithID(data.fetchHistoricalNotesForNote(first)[0].id)
        assertEquals(listOf("two"), data.fetchHistoricalNotesForNote(first).map { it.noteText })
        // Deleting by note id removes only that note's revisions; the second note's one revision
        // remains in the full listing.
        data.deleteHistoricalNotesForNoteID(first)
        assertTrue(data.fetchHistoricalNotesForNote(first).isEmpty())
        assertEquals(1, data.fetchHistoricalNotes().size)
    }
}
