package com.miravex.gino.offlinenotepad.utilities

import android.content.Context
import android.content.Intent
import android.os.Build
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.ListItem
import com.miravex.gino.offlinenotepad.data.model.Note
import com.miravex.gino.offlinenotepad.data.model.PathWithIDs
import com.miravex.gino.offlinenotepad.enums.AutoDeletionLength
import com.miravex.gino.offlinenotepad.enums.DateFormatPreference
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Configuration.locale is deprecated from API 24 on; from then on the first entry of the locale
 * list is the user's primary locale.
 */
fun getMyLocale(context: Context): Locale = if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N) context.resources.configuration.locale else context.resources.configuration.locales[0]

/** Converts a list string into [ListItem]s, used for displaying note previews */
fun convertListStringToListItems(listText: String?): MutableList<ListItem>{
    val tempList: MutableList<ListItem> = mutableListOf()
    // A null listText gives an empty list, but an empty string still yields one blank unchecked
    // item, since split always returns at least one element.
    listText?.split(LIST_DELIMITER)?.forEach { listEntry ->
        val tempEntry = ListItem(
            itemText = listEntry.replace(CHECKED_DELIMITER, "").replace(TAB_DELIMITER, ""),
            checked = listEntry.contains(CHECKED_DELIMITER),
            tabCount = listEntry.split(TAB_DELIMITER).size - 1)     //the number of indentation markers in the entry

        tempList.add(tempEntry)
    }
    return tempList
}

/** Converts the given [timeMillis] and [dateFormatPreference] into a date/time string based on the
 *  given format. Note that the date/time displays seconds as well */
fun getDateTime(timeMillis: Long, dateFormatPreference: DateFormatPreference, locale: Locale): String {
    val dateFormat = when(dateFormatPreference) {
        DateFormatPreference.DD_MM_YYYY -> "dd/MM/yyyy HH:mm:ss"
        DateFormatPreference.MM_DD_YYYY -> "MM/dd/yyyy HH:mm:ss"
        DateFormatPreference.YYYY_MM_DD -> "yyyy/MM/dd HH:mm:ss"
    }

    //Format the given time into a user-readable string using the chosen pattern
    return SimpleDateFormat(dateFormat, locale).format(timeMillis)
}

/** Converts the given [timeMillis] and [dateFormatPreference] into a date/time string based on the
 *  given format. Note that the date/time does NOT display seconds */
fun getSimpleDateTime(timeMillis: Long, dateFormatPreference: DateFormatPreference, locale: Locale): String {
    val dateFormat = when(dateFormatPreference) {
        DateFormatPreference.DD_MM_YYYY -> "dd/MM/yyyy HH:mm"
        DateFormatPreference.MM_DD_YYYY -> "MM/dd/yyyy HH:mm"
        DateFormatPreference.YYYY_MM_DD -> "yyyy/MM/dd HH:mm"
    }

    //Format the given time into a user-readable string using the chosen pattern
    return SimpleDateFormat(dateFormat, locale).format(timeMillis)
}

/** Sends the user to their device's home-screen */
fun minimiseApp(context: Context) {
    val startMain = Intent(Intent.ACTION_MAIN)
    startMain.addCategory(Intent.CATEGORY_HOME)
    context.startActivity(startMain)
}

/** Returns a [Long] representing the number of milliseconds until the deletion of this note */
fun getTimeUntilAutoDeletion(autoDeletionLength: AutoDeletionLength, deletionTime: Long) : Long {
    //This is the automatic deletion point, calculated by taking the deletion time and
    //adding the preference for how long the user wants to keep trashed notes
    val autoDeletionPoint = convertAutoDeletionLengthToLong(autoDeletionLength) + deletionTime
    // Negative once the current time is past the deletion point.
    return autoDeletionPoint - System.currentTimeMillis()
}
/** Returns the String resource for how many days before the note is deleted automatically */
fun getAutoDeletionStringResource(context: Context, deletionTime: Long, autoDeletionLength: AutoDeletionLength): String {
    val timeUntilAutoDeletion = getTimeUntilAutoDeletion(autoDeletionLength, deletionTime)
    // A negative remainder means the deletion point has passed but the note is still present.
    // Adding 1 rounds partial days up, e.g. 1.5 days left shows 2 days and 10 ms left shows 1 day.
    return if(timeUntilAutoDeletion < 0L) context.getString(R.string.imminent_exclamation)
    else context.resources.getQuantityString(
        R.plurals.daysRemaining,
        timeUntilAutoDeletion.floorDiv(86400000).toInt() + 1,
        timeUntilAutoDeletion.floorDiv(86400000).toInt() + 1)

}

/** Returns the number of days for this period of time into milliseconds, representing
 *  how long notes can stay in the trash for a certain option*/
fun convertAutoDeletionLengthToLong(autoDeletionLength: AutoDeletionLength): Long = when(autoDeletionLength) {
    AutoDeletionLength.INSTANTLY -> 0
    AutoDeletionLength.DAYS_3 -> 259200000          //3 days = 259200000ms
    AutoDeletionLength.WEEKS_1 -> 604800000         //7 days = 604800000ms
    AutoDeletionLength.WEEKS_2 -> 1209600000        //14 days = 1209600000ms
    // 2678400000 exceeds Int.MAX_VALUE (2147483647), so these values only fit as Long.
    AutoDeletionLength.MONTHS_1 -> 2678400000       //31 days = 2678400000ms
    else -> 5356800000                              //62 days = 5356800000ms
}

/** Turns an [Long] timeLeft into a formatted, human-readable timeframe. */
fun getTimeUntilPinRemovalResource(context: Context, timeLeft: Long): String = when {
    // Anything under one second, including negative values, is shown as 0 seconds.
    timeLeft < 1_000 -> context.resources.getQuantityString(
        R.plurals.numberOfSeconds,
        0,
        0)
    //If less than a minute, return how many seconds are left
    timeLeft < 60_000 -> context.resources.getQuantityString(
        R.plurals.numberOfSeconds,
        (timeLeft / 1_000).toInt(),
        timeLeft / 1_000)
    //If less than an hour, return how many minutes, and how many seconds left
    timeLeft < 3_600_000 -> {
        // e.g. 125000 ms gives 2 minutes and 5 seconds.
        val (minutes, seconds) = Pair(
            timeLeft.floorDiv(60_000),
            (timeLeft - (timeLeft.floorDiv(60_000) * 60_000)).floorDiv(1_000))
        val minuteString =
            context.resources.getQuantityString(R.plurals.numberOfMinutes, minutes.toInt(), minutes)
        val secondsString =
            context.resources.getQuantityString(R.plurals.numberOfSeconds, seconds.toInt(), seconds)

        "$minuteString $secondsString"
    }
    //If less than 24 hours, return how many hours, and how many minutes left
    timeLeft < 86_400_000 -> {
        // e.g. 5430000 ms gives 1 hour and 30 minutes.
        val (hours, minutes) = Pair(
            timeLeft.floorDiv(3_600_000),
            (timeLeft - (timeLeft.floorDiv(3_600_000) * 3_600_000)).floorDiv(60_000))
        val hourString =
            context.resources.getQuantityString(R.plurals.numberOfHoursApproximation, hours.toInt(), hours)
        val minuteString =
            context.resources.getQuantityString(R.plurals.numberOfMinutes, minutes.toInt(), minutes)

        "$hourString $minuteString"
    }
    //If more than 24 hours, return how many days, and how many hours left
    else -> {
        // e.g. 97200000 ms gives 1 day and 3 hours.
        val (days, hours) = Pair(
            timeLeft.floorDiv(86_400_000),
            (timeLeft - (timeLeft.floorDiv(86_400_000) * 86_400_000)).floorDiv(3_600_000))
        val dayString =
            context.resources.getQuantityString(R.plurals.numberOfDaysApproximation, days.toInt(), days)
        val hourString =
            context.resources.getQuantityString(R.plurals.numberOfHours, hours.toInt(), hours)

        "$dayString $hourString"
    }
}

/** Finds the path to the given [Note] when compared to its ancestors and returns it as a formatted
 *  [String] and list of [Long] IDs representing each ancestor */
fun findPathOfFolder(folder: Note?, allFolders: List<Note>): PathWithIDs {
    // A null folder returns an empty path string and no IDs.
    var pathString = ""
    val ancestorFolderIDs: MutableList<Long?> = mutableListOf()

    if (folder != null) {
        //Adds the ID of the current folder as this will always be part of the list
        ancestorFolderIDs.add(folder.id)
        //Add the ID of the item's ascendant ID
        var itemLinkedID: Long? = folder.linkedID
        // The list is built root-first by inserting at index 0, e.g. [null, grandparent, parent,
        // folder]. A parent ID missing from allFolders resolves to null and ends the walk as if it
        // were the root.
        ancestorFolderIDs.add(0, folder.linkedID)

        //If the path of the given folder isn't the root path, find the next ascendant
        while (itemLinkedID != null) {
            itemLinkedID = findAscendantOfItem(itemLinkedID, allFolders)

            //Add this new ID to the start of the path, or null if it's the root path
            ancestorFolderIDs.add(0, itemLinkedID)
        }

        pathString = "(Root > "
        ancestorFolderIDs.forEach { ascendantID ->
            for (otherFolder in allFolders) {
                // Every folder with a matching ID appends its title, and IDs with no matching
                // folder add nothing.
                if (ascendantID != null && otherFolder.id == ascendantID) {
                    pathString += otherFolder.titleText + " > "
                }
            }
        }
        // Drops the trailing " > ", so A inside B gives "(Root > B > A)". If no title was added,
        // "(Root > " becomes "(Root)".
        pathString = pathString.substring(0, pathString.length - 3) + ")"
    }
    return PathWithIDs(
        pathString,
        ancestorFolderIDs.filter { ancestorID -> ancestorID != null }.map { notNullID -> notNullID!! }.toMutableList())
}

/** Finds the [Long] ID of the parent folder of the given [linkedID] from the given list of
 *  folders [allFolders] */
fun findAscendantOfItem(linkedID: Long, allFolders: List<Note>): Long? {
    // The first folder with a matching ID wins. No match returns null, which callers treat as the
    // root.
    allFolders.forEach { otherItem ->
        if(otherItem.id == linkedID) return otherItem.linkedID
    }
    return null
}

/** Checks whether a folder with the given [folderID] is present within the given
 *  [searchableFolders], and returns true/false depending on the result */
fun containsFolder(folderID: Long, searchableFolders: List<Note>): Boolean {
    searchableFolders.forEach { otherFolder ->
        if (otherFolder.id == folderID) return true
    }

    return false
}
