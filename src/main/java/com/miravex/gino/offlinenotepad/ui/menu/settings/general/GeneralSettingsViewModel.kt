/*
 * Passes each general setting read or write straight to LocalDataSource, with no caching or state
 * of its own. The two radio group handlers differ from the rest: they take a checked view id, map
 * it to an ItemOrdering or TextSize value, and store that value's string form.
 */
package com.miravex.gino.offlinenotepad.ui.menu.settings.general

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.ItemOrdering
import com.miravex.gino.offlinenotepad.enums.TextSize
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class GeneralSettingsViewModel(private val localDataSource: LocalDataSource) : BaseViewModel(localDataSource) {

    /**
     * Runs synchronously on the caller's thread; the fragment calls it from the IO dispatcher.
     */
    fun deleteRevisions() {
        localDataSource.deleteRevisions()
    }

    fun getCreatingListsShowProgressBar() = localDataSource.getCreatingListsShowProgressBar()

    fun setCreatingListsShowProgressBar(show: Boolean) {
        localDataSource.setCreatingListsShowProgressBar(show)
    }

    fun getCreatingListsShowProgressAsPercentage() = localDataSource.getCreatingListsShowProgressAsPercentage()

    fun setCreatingListsShowProgressAsPercentage(show: Boolean) {
        localDataSource.setCreatingListsShowProgressAsPercentage(show)
    }

    fun setLongTitlesSpanMultipleLines(wrap: Boolean) {
        localDataSource.setLongTitlesSpanMultipleLines(wrap)
    }

    fun getSaveNoteRevisions() = localDataSource.getSaveNoteRevisions()

    fun setSaveNoteRevisions(save: Boolean) {
        localDataSource.setSaveNoteRevisions(save)
    }

    fun setPreviewItemBodies(preview: Boolean) {
        localDataSource.setPreviewItemBodies(preview)
    }

    fun setShowNoteIcons(show: Boolean) {
        localDataSource.setShowNoteIcons(show)
    }

    fun setShowListIcons(show: Boolean) {
        localDataSource.setShowListIcons(show)
    }

    fun setShowFolderIcons(show: Boolean) {
        localDataSource.setShowFolderIcons(show)
    }

    fun updateItemOrderingPreference(viewId: Int) {
        // Any id other than the two ordering buttons, such as -1 when the group has no selection,
        // falls back to DRAG_REORDER.
        val choice = when(viewId) {
            R.id.orderAlphabeticallyRB -> { ItemOrdering.ALPHABETICALLY }
            R.id.orderDraggingRB -> { ItemOrdering.DRAG_REORDER }
            else -> ItemOrdering.DRAG_REORDER
        }
        // The preference is persisted as text from toString rather than as the enum itself.
        localDataSource.setItemOrdering(choice.toString())
    }

    fun updateTextSizePreference(viewId: Int) {
        // Each of the six text size button ids maps to its own TextSize; any other id, for example
        // -1 for a cleared group, stores REGULAR.
        val choice = when (viewId) {
            R.id.largeTextRB -> TextSize.LARGE
            R.id.regularTextRB -> TextSize.REGULAR
            R.id.smallTextRB -> TextSize.SMALL
            R.id.xLargeTextRB -> TextSize.XLARGE
            R.id.xSmallTextRB -> TextSize.XSMALL
            R.id.xxLargeTextRB -> TextSize.XXLARGE
            else -> TextSize.REGULAR
        }
        localDataSource.setPreferredTextSize(choice.toString())
    }
}
