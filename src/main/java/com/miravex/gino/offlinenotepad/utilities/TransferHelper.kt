/*
 * Moves notes, lists and folders into and out of the app as text. Export turns items and their
 * revisions into either a readable plain-text dump or a JSON document with each item's revisions
 * nested inside it. That string is then written to a private app file shared through FileProvider,
 * or to a URI opened through the content resolver. Import reads a URI's text, removes the
 * encryption flag and decrypts when the flag is present, and parses the JSON back into notes with
 * histories. Parentless items become selectable root entries, with folder contents counted through
 * linkedID; text that is not such JSON stays as reader-friendly content.
 */
package com.miravex.gino.offlinenotepad.utilities

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.miravex.gino.offlinenotepad.data.model.ExtractedImportData
import com.miravex.gino.offlinenotepad.data.model.HistoricalNote
import com.miravex.gino.offlinenotepad.data.model.ItemDeletionList
import com.miravex.gino.offlinenotepad.data.model.ListItem
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.data.model.NoteWithHistoryObject
import com.miravex.gino.offlinenotepad.data.model.SelectableItem
import com.miravex.gino.offlinenotepad.enums.DateFormatPreference
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.enums.ListVisibility
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun obtainUriContent(activity: Activity, uri: Uri): String {
    // A null stream from openInputStream gives ""; use closes the reader even when readText
    // throws.
    return activity.contentResolver.openInputStream(uri)?.bufferedReader().use { it?.readText() ?: "" }
}

/**
 * Each LIST_DELIMITER piece is one item, a CHECKED_DELIMITER anywhere in it marks it checked, and
 * each TAB_DELIMITER adds one indent level. Numbered mode writes "tabs n. [✓] text" per line;
 * otherwise bullets are joined with spaces and check marks are dropped. Example: the third item,
 * checked, with two tab delimiters, gives "\t\t3. [✓] text\n".
 */
fun friendlyFormatList(content: String?, newLineItems: Boolean = true): String {
    // Null becomes "", which still splits into one empty item, so numbered output is "1. \n".
    val content = content ?: ""
    val stringBuilder = StringBuilder()
    val listItems = mutableListOf<ListItem>()
    for (item in content.split(LIST_DELIMITER)) {
        // Both delimiter kinds are stripped from the text; tabCount is the piece count minus one,
        // so "a" with no tab delimiter gives 0.
        listItems.add(
            ListItem(
                item.replace(CHECKED_DELIMITER, "").replace(TAB_DELIMITER, ""),
                item.contains(CHECKED_DELIMITER),
                tabCount = item.split(TAB_DELIMITER).size - 1
            )
        )
    }
    // Numbering starts at 1 and counts every item, empty ones included.
    var numberedIndex = 0
    for (listItem in listItems) {
        numberedIndex += 1
        val tab = if (listItem.tabCount <= 0) {
            ""
        } else {
            convertTabCountToString(listItem.tabCount)
        }
        val prefix = if (newLineItems) "$numberedIndex. " else "\u2022 "
        stringBuilder.append("$tab$prefix${if (listItem.checked && newLineItems) "[\u2713] " else ""}${listItem.itemText}${if (newLineItems) "\n" else " "}")
    }
    return stringBuilder.toString()
}

/**
 * Returns one tab character per level, so 3 gives three tabs; anything below 1 gives "".
 */
fun convertTabCountToString(tabCount: Int): String {
    if (tabCount < 1) return ""
    var toReturn = ""
    for (i in 1..tabCount) {
        toReturn += "\t"
    }
    return toReturn
}

/**
 * Folders are skipped. Each other item gets name, type and body: notes raw, lists through numbered
 * friendlyFormatList, and other types no body. Then every revision whose noteID equals the item's
 * id follows in itemRevisions order, each closed by "\n-", and the item ends with "\n\n--\n\n".
 * The whole revision list is scanned once per item.
 */
internal fun convertItemsToReadFriendly(
    items: List<Note>,
    dateFormatPreference: DateFormatPreference,
    itemRevisions: List<HistoricalNote>
): String {
    val content = StringBuilder()
    items.forEach { item ->
        if (item.type != ItemType.FOLDER.toString()) {
            content.append("Name: ${item.titleText ?: "(no name)"}")
            content.append("\nType: ${item.type}")
            content.append("\nContent:\n\n")
            if (item.type == ItemType.NOTE.toString()) {
                content.append(item.noteText ?: "")
            } else if (item.type == ItemType.LIST.toString()) {
                content.append(friendlyFormatList(item.noteText))
            }
            itemRevisions.forEach { revision ->
                if (revision.noteID == item.id) {
                    // Revision dates use Locale.ENGLISH whatever the device locale, matching the
                    // English labels around them.
                    content.append(
                        "\n\nRevision from ${getDateTime(
                            revision.creationTime,
                            dateFormatPreference,
                            Locale.ENGLISH
                        )} -" + "\n\n"
                    )
                    if (item.type == ItemType.NOTE.toString()) {
                        content.append(revision.noteText ?: "")
                    } else if (item.type == ItemType.LIST.toString()) {
                        content.append(friendlyFormatList(revision.noteText))
                    }
                    content.append("\n-")
                }
            }
            content.append("\n\n--\n\n")
        }
    }
    return content.toString()
}

/**
 * Produces one object holding the JSON_ARRAY_NOTES array, with one entry per item, folders
 * included. Null title and body become "". Revisions are matched to items by noteID and keep only
 * text and creation time. Any JSONException makes the result "".
 */
internal fun convertItemsToJSON(items: List<Note>, itemRevisions: List<HistoricalNote>): String {
    try {
        val jsonObj = JSONObject()
        val notesJsonArray = JSONArray()
        for (aNote in items) {
            val aNoteJson = JSONObject()
            // The current id is stored so that on import the linkedID values of children still
            // point at their parent folder.
            aNoteJson.put(JSON_NOTE_PREVIOUS_ID, aNote.id)
            aNoteJson.put(JSON_NOTE_TITLE, aNote.titleText ?: "")
            aNoteJson.put(JSON_NOTE_BODY, aNote.noteText ?: "")
            aNoteJson.put(JSON_NOTE_IS_PINNED, aNote.pinned)
            aNoteJson.put(JSON_NOTE_DRAGGED_POSITION, aNote.draggedPosition)
            aNoteJson.put(JSON_NOTE_TYPE, aNote.type)
            aNoteJson.put(JSON_NOTE_LIST_VISIBILITY, aNote.listVisibility)
            // -1 stands for no parent; createNoteWithHistory turns -1 back into null.
            aNoteJson.put(JSON_NOTE_LINKED_ID, aNote.linkedID ?: -1L)
            aNoteJson.put(JSON_NOTE_LATEST_INTERACTION, aNote.latestInteraction)

            val noteRevisionsJsonArray = JSONArray()
            itemRevisions.forEach { revision ->
                if (revision.noteID == aNote.id) {
                    val revisionJson = JSONObject()
                    revisionJson.put(JSON_NOTE_HISTORY_REVISION_TEXT, revision.noteText ?: "")
                    revisionJson.put(JSON_NOTE_HISTORY_REVISION_CREATION_TIME, revision.creationTime)
                    noteRevisionsJsonArray.put(revisionJson)
                }
            }
            aNoteJson.put(JSON_NOTE_REVISIONS, noteRevisionsJsonArray)
            notesJsonArray.put(aNoteJson)
        }
        jsonObj.put(JSON_ARRAY_NOTES, notesJsonArray)
        return jsonObj.toString()
    } catch (error: JSONException) {
        error.printStackTrace()
    }
    return ""
}

/**
 * ':' and '/' in the formatted time are replaced by '-', so the name holds no path separator; for
 * example "a:b/c" becomes "a-b-c".
 */
internal fun getExportFileName(
    context: Context,
    dateFormatPreference: DateFormatPreference
): String {
    return "Notes Backup ${
        getSimpleDateTime(
            System.currentTimeMillis(),
            dateFormatPreference,
            getMyLocale(context)
        ).replace(":", "-").replace("/", "-")
    }"
}

/**
 * Writes exportString to a ".txt" file in the app's private files directory. MODE_PRIVATE replaces
 * any file with the same name. The result is a content Uri from FileProvider under the given
 * authority, or null when an IOException occurs.
 */
internal fun createInternalStorageExportFile(
    context: Context,
    dateFormatPreference: DateFormatPreference,
    exportString: String
): Uri? {
    try {
        val newFileName = "${getExportFileName(context, dateFormatPreference)}.txt"
        val outputStreamWriter =
            OutputStreamWriter(context.openFileOutput(newFileName, Context.MODE_PRIVATE))
        // use closes the writer also when writing fails.
        outputStreamWriter.use {
            outputStreamWriter.write(exportString)
            outputStreamWriter.flush()
        }
        // This is the same path openFileOutput wrote to, which FileProvider needs to build the
        // Uri.
        val file = File(context.filesDir.absolutePath + "/" + newFileName)
        Log.d("ginodbg", "file text = ${file.readText()}")
        return FileProvider.getUriForFile(context, "com.miravex.gino.offlinenotepad.provider", file)
    } catch (error: IOException) {
        error.printStackTrace()
        Log.d("ginodbg", "exception writing file")
    }
    return null
}

internal fun createExternalStorageExportFile(
    context: Context,
    exportString: String,
    uri: Uri
) {
    // There is no catch here, so an IOException propagates to the caller, after use has closed
    // the writer.
    val outputStreamWriter =
        OutputStreamWriter(
            context.contentResolver.openOutputStream(
                uri
            )
        )
    outputStreamWriter.use {
        outputStreamWriter.write(exportString)
        outputStreamWriter.flush()
    }
}

internal fun extractFileData(content: String): ExtractedImportData {
    // Every occurrence of the flag text is removed before the rest goes to AESUtils.decrypt.
    val content = if (content.contains(ENCRYPTION_FLAG_TEXT)) {
        AESUtils.decrypt(content.replace(ENCRYPTION_FLAG_TEXT, ""))
    } else content
    val extractedImportData = ExtractedImportData()
    try {
        // A missing key or invalid JSON throws here. Any exception in this block, including one
        // from parsing a single item, goes to the catch, which keeps the whole text as
        // readerFriendlyContent.
        val notes = JSONObject(content).getJSONArray(JSON_ARRAY_NOTES)
        Log.d("ginodbg", "size of notes = ${notes.length()}")
        Log.d("ginodbg", "notes object to string = $notes")
        // An empty notes array is handled like plain text.
        if (notes.length() > 0) {
            for (noteCounter in 0 until notes.length()) {
                val noteWithHistory =
                    createNoteWithHistory(notes.getJSONObject(noteCounter))
                extractedImportData.notesWithHistories.add(noteWithHistory)
            }
            // Only items without a parent (linkedID null) become root-level entries. Nested items
            // show up only in their root folder's itemsInside.
            for (aNoteWithHistory in extractedImportData.notesWithHistories)
                // Notes and lists become roots with itemsInside 0. Folders count their
                // descendants. Other types get no root entry but stay in notesWithHistories.
                aNoteWithHistory.note?.let { note ->
                    if (note.linkedID == null) {
                        when (note.type) {
                            ItemType.NOTE.toString() -> {
                                extractedImportData.rootLevelItems.add(
                                    SelectableItem(
                                        isSelected = true,
                                        item = aNoteWithHistory.note,
                                        itemsInside = 0
                                    )
                                )
                            }
                            ItemType.LIST.toString() -> {
                                extractedImportData.rootLevelItems.add(
                                    SelectableItem(
                                        isSelected = true,
                                        item = aNoteWithHistory.note,
                                        itemsInside = 0
                                    )
                                )
                            }
                            ItemType.FOLDER.toString() -> {
                                val itemsOfInterest = mutableListOf(note)
                                val markedItems = locateAllFolderDescendants(
                                    extractedImportData.notesWithHistories,
                                    itemsOfInterest,
                                    ItemDeletionList()
                                )
                                // The folder itself is counted once, hence the minus one. Example:
                                // a folder holding a note and a subfolder that holds a list gives
                                // 2 + 1 + 1 - 1 = 3.
                                val descendantCount =
                                    markedItems.folderCount + markedItems.noteCount + markedItems.listCount - 1
                                extractedImportData.rootLevelItems.add(
                                    SelectableItem(
                                        isSelected = true,
                                        item = aNoteWithHistory.note,
                                        itemsInside = descendantCount
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
        } else {
            extractedImportData.readerFriendlyContent = content
        }
    } catch (error: Exception) {
        Log.d("ginodbg", "exception in json: $error")
        extractedImportData.readerFriendlyContent = content
    }
    return extractedImportData
}

/**
 * Every field except the revisions array is optional. Missing fields default to id 0, empty texts,
 * unpinned, position 0, type NOTE, visibility ALL and interaction 0. A linkedID that is absent or
 * equal to -1 becomes null. latestInteraction goes through toString().toLong(), so a number or a
 * numeric string are both accepted.
 */
private fun createNoteWithHistory(
    noteJson: JSONObject
): NoteWithHistoryObject {
    val aNote = Note(
        id = if (noteJson.has(JSON_NOTE_PREVIOUS_ID)) noteJson.getLong(JSON_NOTE_PREVIOUS_ID) else 0,
        titleText = if (noteJson.has(JSON_NOTE_TITLE)) noteJson.get(JSON_NOTE_TITLE).toString() else "",
        noteText = if (noteJson.has(JSON_NOTE_BODY)) noteJson.get(JSON_NOTE_BODY).toString() else "",
        pinned = if (noteJson.has(JSON_NOTE_IS_PINNED)) noteJson.getBoolean(JSON_NOTE_IS_PINNED) else false,
        draggedPosition = if (noteJson.has(JSON_NOTE_DRAGGED_POSITION)) noteJson.getInt(JSON_NOTE_DRAGGED_POSITION) else 0,
        type = if (noteJson.has(JSON_NOTE_TYPE)) noteJson.getString(JSON_NOTE_TYPE) else ItemType.NOTE.toString(),
        listVisibility = if (noteJson.has(JSON_NOTE_LIST_VISIBILITY)) noteJson.getString(JSON_NOTE_LIST_VISIBILITY) else ListVisibility.ALL.toString(),
        linkedID = if (noteJson.has(JSON_NOTE_LINKED_ID) && noteJson.getLong(JSON_NOTE_LINKED_ID) != -1L) noteJson.getLong(
            JSON_NOTE_LINKED_ID
        ) else null,
        latestInteraction = if (noteJson.has(JSON_NOTE_LATEST_INTERACTION)) noteJson.get(JSON_NOTE_LATEST_INTERACTION)
            .toString().toLong() else 0
    )
    // The revisions array is required; getJSONArray throws when it is missing, and extractFileData
    // catches that.
    val noteRevisionsJson = noteJson.getJSONArray(JSON_NOTE_REVISIONS)
    val noteRevisions = mutableListOf<HistoricalNote>()
    for (revCounter in 0 until noteRevisionsJson.length()) {
        val aRevisionJSON =
            noteRevisionsJson.getJSONObject(revCounter)
        val revisionText = aRevisionJSON.get(JSON_NOTE_HISTORY_REVISION_TEXT).toString()
        val revisionCreationTime =
            aRevisionJSON.get(JSON_NOTE_HISTORY_REVISION_CREATION_TIME).toString().toLong()
        // Revisions get noteID 0 and id 0; they are tied to their note only through the
        // NoteWithHistoryObject.
        noteRevisions.add(
            HistoricalNote(
                noteText = revisionText,
                creationTime = revisionCreationTime,
                noteID = 0,
                id = 0
            )
        )
    }
    // Every imported item starts selected.
    return NoteWithHistoryObject(
        isSelected = true,
        note = aNote,
        noteHistories = noteRevisions
    )
}

/**
 * Walks one nesting level per call. Each item in the current level has its id added to
 * idsForDeletion and is counted by type. The children of folders in that level, found by linkedID
 * equal to the folder's id, become the next level. The walk ends when a level yields no children,
 * so recursion depth equals folder depth.
 */
private fun locateAllFolderDescendants(
    allItems: List<NoteWithHistoryObject>,
    itemsOfInterest: MutableList<Note>,
    markedItems: ItemDeletionList
): ItemDeletionList {
    val newItemsOfInterest = mutableListOf<Note>()
    for (item in itemsOfInterest) {
        markedItems.idsForDeletion.add(item.id)
        when (item.type) {
            ItemType.NOTE.toString() -> {
                markedItems.noteCount += 1
            }
            ItemType.LIST.toString() -> {
                markedItems.listCount += 1
            }
            ItemType.FOLDER.toString() -> {
                markedItems.folderCount += 1
                allItems.forEach {
                    // A null linkedID marks a root item, so it never matches a folder.
                    if (it.note?.linkedID != null && it.note?.linkedID == item.id) {
                        it.note?.let { childNote ->
                            newItemsOfInterest.add(childNote)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
    return if (newItemsOfInterest.isNotEmpty()) {
        locateAllFolderDescendants(allItems, newItemsOfInterest, markedItems)
    } else {
        markedItems
    }
}
