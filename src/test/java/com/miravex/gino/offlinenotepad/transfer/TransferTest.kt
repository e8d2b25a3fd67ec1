/*
 * Tests import and export of items through the transfer screen opened from the drawer. Export goes
 * through the send-to-another-app path, and the file is read back from the content URI inside the
 * chooser intent. Import feeds a file to the document picker as a FileProvider URI. The stored
 * helper flattens the database into a map from title to body, parent title and revision texts, so
 * one comparison covers bodies, folder links and revisions together.
 */
package com.miravex.gino.offlinenotepad.transfer

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import androidx.core.content.FileProvider
import com.miravex.gino.offlinenotepad.AppDriver
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.io
import com.miravex.gino.offlinenotepad.data.item
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.menu.openDrawer
import com.miravex.gino.offlinenotepad.menu.waitUntil
import com.miravex.gino.offlinenotepad.utilities.AESUtils
import com.miravex.gino.offlinenotepad.utilities.convertItemsToJSON
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.inject
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransferTest : KoinComponent {

    private val data: LocalDataSource by inject()

    /** FileProvider keeps its roots in a static cache, which would point at an earlier test's files. */
    @Before
    fun clearFileProviderCache() = FileProvider::class.java.getDeclaredField("sCache")
        .run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }

    @After
    fun tearDown() = stopKoin()

    /** Exports as [type] with the continue button, sends the file to another app and returns its text. */
    private fun AppDriver.export(type: String): String {
        // The order matters: pick the export type, continue, choose sending to another app, then
        // confirm EXPORT.
        tap("@exportTypeLL").tap(type).tap("@continueTV").tap("Send notes to another app").tap("EXPORT")
        // The file is produced off the main thread, so the chooser only appears after polling.
        waitUntil { external.isNotEmpty() }
        // removeAt(0) takes the oldest recorded intent and drops it, so a second export in the
        // same test reads its own file.
        val chooser = external.removeAt(0).first
        // The chooser wraps the send intent, and the file's URI is that intent's EXTRA_STREAM.
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        return top.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
    }

    /** Plays the document picker: the user picks a file holding [content]. */
    private fun AppDriver.pick(content: String): AppDriver {
        // getUriForFile throws IllegalArgumentException unless filesDir lies under one of the
        // provider's configured paths.
        val file = File(top.filesDir, "picked.txt").apply { writeText(content) }
        return answer(Intent().setData(FileProvider.getUriForFile(top, "com.miravex.gino.offlinenotepad.provider", file)))
    }

    /**
     * Keyed by title, so two items with one title keep only the later one. Each value reads "body
     * in parentTitle [revisions]", and an item with no linkedID prints null as its parent.
     */
    private fun stored() = io {
        (data.fetchFolders() + data.fetchNotesAndLists()).associate { item ->
            item.titleText to "${item.noteText} in ${item.linkedID?.let { data.fetchItemWithId(it)!!.titleText }} " +
                data.fetchHistoricalNotesForNote(item.id).map { it.noteText }
        }
    }

    @Test
    fun exportsReImportableAndReaderFriendlyFiles() {
        io {
            val alpha = data.insertNote(item("Alpha"))
            // Alpha gets two revisions: the reader-friendly file must leave them out and the
            // re-importable one must keep them.
            data.insertHistoricalNote(HistoricalNote(0L, alpha, "alpha v1", 10L))
            data.insertHistoricalNote(HistoricalNote(0L, alpha, "alpha v2", 20L))
            data.insertNote(item("Beta"))
            // The body uses the list markers: <[CHECKED=T]> ticks milk and <[L-SEP]> separates
            // entries. The readable export turns them into a numbered list with a check mark.
            data.insertNote(item("Shop", ItemType.LIST).apply { noteText = "milk<[CHECKED=T]><[L-SEP]>eggs" })
            // Box is inserted first, and its id becomes Inside's linkedID, which places Inside in
            // the folder.
            data.insertNote(item("Inside", linkedID = data.insertNote(item("Box", ItemType.FOLDER))))
        }
        val driver = AppDriver().startLauncher().openDrawer("Import / export notes").tap("@exportRB")

        val readable = driver.export("@exportTypeReaderFriendlyRB")
        // Choosing reader-friendly leaves the revisions box unticked.
        assertFalse(driver.top.findViewById<CheckBox>(R.id.includeNoteRevisionsCB).isChecked)
        assertTrue(readable.startsWith("Name: "))
        assertTrue(listOf("Name: Alpha\nType: NOTE\nContent:\n\nAlpha body", "Name: Inside",
            "Name: Shop\nType: LIST\nContent:\n\n1. [\u2713] milk\n2. eggs").all { it in readable })
        // Revisions are left out, as the unticked box shows.
        assertFalse("alpha v1" in readable)

        val reImportable = driver.export("@exportTypeReImportRB")
        assertTrue(driver.top.findViewById<CheckBox>(R.id.includeNoteRevisionsCB).isChecked)
        // The re-importable file is the [encrypt=true] marker followed by AES text, so no plain
        // title or body may show. Decrypting it reveals the latest revision.
        assertTrue(reImportable.startsWith("[encrypt=true]"))
        assertFalse(listOf("Alpha", "alpha v1", "milk", "Inside").any { it in reImportable })
        assertTrue("alpha v2" in AESUtils.decrypt(reImportable.removePrefix("[encrypt=true]")))
    }

    @Test
    fun importsAnExportedFileIntoAFreshInstallAndAPlainTextFileAsOneNote() {
        val driver = AppDriver().startLauncher().openDrawer("Import / export notes")
        // The selection screen lists Box with its one child, then the three loose items.
        driver.tap("@importRB").tap("@importSelectFileLL").tap("Choose a file").pick(EXPORTED).tap("@importSelectNotesLL")
        assertTrue(driver.screenText().contains("Box\n1 item\nAlpha\nBeta\nShop\nIMPORT"))

        // In this run the first Select all tap leaves nothing selected, so IMPORT only shows the
        // prompt and nothing is stored. The second tap selects every item.
        driver.tap("Select all").tap("IMPORT")
        assertTrue(driver.screenText().contains("Please select 1 or more items to import."))
        assertTrue(stored().isEmpty())

        driver.tap("Select all").tap("IMPORT").waitUntil { "Import successful" in toasts }
        // Every item arrives with its body, Inside keeps Box as its parent, and Alpha keeps both
        // revisions in order.
        assertEquals(mapOf(
            "Box" to "Box body in null []",
            "Inside" to "Inside body in Box []",
            "Alpha" to "Alpha body in null [alpha v1, alpha v2]",
            "Beta" to "Beta body in null []",
            "Shop" to "milk<[CHECKED=T]><[L-SEP]>eggs in null []"), stored())
        // Waits for the dashboard to list the items before the drawer is opened again.
        driver.waitUntil { screenText().contains("Alpha\nBeta") } // back on the dashboard, which lists them

        driver.openDrawer("Import / export notes").tap("@importRB").tap("@importSelectFileLL").tap("Choose a file")
        // A file without the encrypt marker becomes one note titled Imported Note with the whole
        // file as its body. Waiting for the second toast waits for this import to finish.
        driver.pick("Plans for the weekend\nSee the sea").tap("IMPORT").waitUntil { toasts.size == 2 }
        assertEquals("Plans for the weekend\nSee the sea in null []", stored()["Imported Note"])

        // The folder Outer gets the id that the file gave Nested: Loose stays in Outer.
        val next = io { (data.fetchFolders() + data.fetchNotesAndLists()).maxOf { it.id } } + 1
        // Loose links to 500, its parent's id inside the file, not to the id Outer is given on
        // import.
        val nested = listOf(item("Outer", ItemType.FOLDER).apply { id = 500 },
            item("Nested", ItemType.FOLDER, linkedID = 500).apply { id = next }, item("Loose", linkedID = 500).apply { id = 502 })
        driver.openDrawer("Import / export notes").tap("@importRB").tap("@importSelectFileLL").tap("Choose a file")
        // Builds the import on the spot in the exported format: the marker plus the encrypted
        // output of convertItemsToJSON, called with an empty second list.
        driver.pick("[encrypt=true]" + AESUtils.encrypt(convertItemsToJSON(nested, listOf()))).tap("IMPORT").waitUntil { toasts.size == 3 }
        assertEquals("Loose body in Outer []", stored()["Loose"])
    }
}

/**
 * The re-importable file (with revisions) that this app exported from the items of
 * exportsReImportableAndReaderFriendlyFiles: Alpha (revisions "alpha v1", "alpha v2"), Beta, the list
 * Shop and the folder Box holding Inside.
 */
private const val EXPORTED =
    "[encrypt=true]qSEC8R7l8O8NbJELYnkFor7HsiEit0sOU2rapekvdQ93lsQV3m2V19De/UNOFSxKuOfC8pxfDByrtStW+T" +
    "n1kt2SGB7xo8mULYQQfrGz0IeGUWJnVZVX70bYRFFOMIOq9npcdpBNEeYesTU5iE4gu7FD0AszAkOl0fULj668mXhD6MT1pH" +
    "viiWDxdeHvFtZ+1a7K6UzU+AzD536ZpuwEtHmZ0vZJmI32lNFDlydhgr/fcgXEzWDclV9WQZknHHwPx3wRBraCmE/oL5opnF" +
    "HXyDBSDn+o7AvNDcHQa1HRyoVTvLPTLRbLPxHLMdw8oR9gc6qYaN9VReK0oC1a/rNuH6Fm//PLJdq9rneOj7jOIeHP/vjbQN" +
    "z0gcVdF2M+AkrBUw+YKwTpohzDdSG/+rOSUDbkn76IVKS0G0c8S0k8yMyliHpeONIto6lfjpCsD3i5DldW8/35aOklqXWRP4" +
    "5ub1zxZzXJif+MSobPHnPDWSVi1arnfN97nYqTtQSzRFMm5JvroUv/Tn+IcA4kbbPsv4MxxYcDCbwwWXpZEj6wMk9vno/4p2" +
    "IivEmwBWLT6lXZTahm4TDcPFONVJ0mdTq5U1Du8nwus1kBJjvrQGEtu8Xh4slPrjMGeDvWN4cUOWk/Duaz10Tni2HMwU4Pcw" +
    "JJb1TDLmis3PqMYJ+DtDHcFhTuuw5rzZtvbWS7AZi2kK9m1+7zdZGUeL7BxFk92U+i7PnerFlYQIWXI3LQv6CCzQ0ifUOgkd" +
    "4/gu/dboM+A00WiH704EnZd8yW3n4S472s5YUP+mddCEQmSamexAW6wtjGdvLNyuRixkm8cupXsY7LMLvH32gcpju7UIwrXH" +
    "409L/wVwNwBh7yh+PaTHFUuIbEPplk6hg6ghSjBYbI5ThYv/JJ1GynocOJeoLuxLxSImP4nGniUE8ePKBnbZR81hboUDfUJi" +
    "OtuGsTvdncQ2bQjolVDUFeeemLfJIKGcFUHdtsOJ0dz+bWiFXnWXvpQ6sYUDSVDlhBVYK2ugTYABDfNUXoPkOVc4dcRMDkkY" +
    "E+jFLkRdZReRs9YLG9MVSLpgUf4UZvyobwILbPqS7IFFwaErPUjSVVNFNjYe6zt5/bXxKN+BzKNoQtx6lxCUswls6jJKAbg+" +
    "wHoOcA+1O0tS1QNu+m3TVTI5p854srofsHDDScJR9f0nkRfAkMnXkLXAWNA0dhGwBfUrd0yQRJ+42oE6ZcOMuBUbu1BFJJw6" +
    "zjydZkVMLBoxPs4XIsMZuh+ZvNLIVDT+CdaODK90lv5h+wJetnSYBa8z26qOLAjMm7Ui3yDTXezEQxlYVX0wiBiTuIzDidcR" +
    "F4gbbRSdnhIAiIeU7h9PWwpv9+5prAL9/McvPDqR5UhZPtmHMR9hdlX8GRvHc66Gl0UGZfOpy8igg7ZIu6hjaS/Qoqo+lI+D" +
    "6gMJFcFPhgqq6y+YyTleYmQKMH5onYwZNMi2BSnWIxJmQsnx95e+AKQIA8xyVHn17EmEUDlE9JqXS5sUGDD3Xeh00="
