/*
 * Walks the deleted-items screen through four steps: recovering one item, deleting one for good,
 * shortening the auto-delete period so an older item goes, and emptying the bin. After each step
 * it checks the data source directly. The rows helper waits for the list to reach an exact row
 * count, because each action finishes on background threads.
 */
package com.miravex.gino.offlinenotepad.settings

import androidx.recyclerview.widget.RecyclerView
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.item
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
class DeletedItemsTest : KoinComponent {

    private val data: LocalDataSource by inject()

    @After
    fun tearDown() = stopKoin()

    /**
     * requireViewById throws if the list is absent, instead of letting the wait read a row count
     * of zero.
     */
    private fun AppDriver.rows(count: Int) = await { top.requireViewById<RecyclerView>(R.id.markedForDeletionRV).childCount == count }

    @Test
    fun recoverDeleteAutoDeleteAndEmptyTheBin() {
        val now = System.currentTimeMillis()
        val (a, b, c) = io {
            // All four items are marked for deletion: A, B and C now, and Old five days earlier (5
            // × 86,400,000 ms). Only the first three ids are destructured.
            listOf("A", "B", "C", "Old").map { data.insertNote(item(it)) }.onEachIndexed { i, id ->
                data.markItemForDeletion(id, if (i < 3) now else now - 5 * 86400000L) }
        }
        val driver = AppDriver().startLauncher().openSettings().tap("Deleted items").rows(4)
        // Items marked now show 31 days left; Old shows 26, which is 31 minus its five days.
        assertTrue(driver.screenText().contains("31 days left") && driver.screenText().contains("26 days left"))

        driver.tap("A").tap("Recover").tap("RECOVER").rows(3)
        assertEquals(listOf("A"), io { data.fetchRootItemsByPosition() }.map { it.titleText })

        driver.tap("B").tap("Delete").tap("DELETE").rows(2)
        assertEquals(null, io { data.fetchItemWithId(b) })

        // With the period cut to 3 days, Old (marked five days ago) is past it and is removed; C,
        // marked now, stays.
        driver.tap("@deleteAfterLL").tap("3 days").tap("OK").rows(1)
        assertEquals(listOf("C"), io { data.fetchItemsMarkedForDeletion() }.map { it.titleText })

        // Confirming Delete all empties both the store and the list, and the count text switches
        // to its empty message.
        driver.tap("Delete all").tap("DELETE").rows(0)
        assertTrue(io { data.fetchItemsMarkedForDeletion() }.isEmpty())
        assertEquals("There are currently no items marked for deletion", driver.text(R.id.markedItemsCountTV))
    }
}
