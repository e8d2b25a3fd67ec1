/*
 * Shows a list of AppUpdate entries in a RecyclerView. The row at position 0 shows the description
 * block and hides its headline, while later rows show a tappable headline that reveals the full
 * update body. Each bind reapplies the text-size preference through findChildViews, tints rows
 * newer than lastCheckedTime, and maps the updateIcon string to a drawable. Calling
 * updateLastCheckedTime swaps the threshold and rebinds every row so the tints follow it.
 */
package com.miravex.gino.offlinenotepad.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.AppUpdate
import com.miravex.gino.offlinenotepad.data.model.GeneralSettings
import com.miravex.gino.offlinenotepad.enums.UpdateType
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import com.miravex.gino.offlinenotepad.utilities.getColorResCompat

class NewsAndUpdatesAdapter(
    private val mActivity: Activity,
    private val updatesList: List<AppUpdate>,
    private var lastCheckedTime: Long,
    private var generalSettings: GeneralSettings
) :
    RecyclerView.Adapter<NewsAndUpdatesAdapter.WhatsNewAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatsNewAdapterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.updates_list_item, parent, false)
        //initialize view holder
        val holder = WhatsNewAdapterViewHolder(view)

        // The listener is set once per holder, and onBindViewHolder never resets readMoreTV or
        // updateDetails, so an expanded row stays expanded for as long as that holder lives.
        holder.headlineCS.setOnClickListener {
            holder.readMoreTV.visibility = View.GONE
            holder.updateDetails.visibility = View.VISIBLE
        }

        return holder
    }

    override fun onBindViewHolder(holder: WhatsNewAdapterViewHolder, position: Int) {
        // Runs on every bind with the current textSizePreference, before the row's texts are
        // filled in.
        findChildViews(mActivity, holder.baseLL, generalSettings.textSizePreference)
        val update = updatesList[position]
        // Only position 0 shows the description and its underline and hides headlineCS; for
        // example, position 3 hides the description and shows the headline.
        holder.descriptionTV.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.descriptionUnderlineView.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.headlineCS.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.headerTV.text = update.header
        holder.dateTV.text = update.date
        holder.updateDetails.text = update.body
        // A strict comparison: with lastCheckedTime 1000, an update stamped 1500 gets the
        // favourite background, while one stamped exactly 1000 gets the primary background.
        val color =
            mActivity.getColorResCompat(
                if (lastCheckedTime < update.timestamp) R.attr.backgroundFavouriteColour
                else R.attr.backgroundPrimaryColour
            )
        holder.baseLL.setBackgroundColor(color)
        holder.updateIV.setImageDrawable(
            ContextCompat.getDrawable(
                mActivity,
                findIconFromUpdateType(update.updateIcon)
            )
        )
    }

    /**
     * Matches on the enum's toString(), so updateIcon must equal that text exactly. Any other
     * value, including an empty string, falls back to the globe icon, the same as HELLO_WORLD_ICN.
     */
    private fun findIconFromUpdateType(updateType: String): Int {
        return when (updateType) {
            UpdateType.HELLO_WORLD_ICN.toString() -> R.drawable.ic_app_update_globe
            UpdateType.LIST_ICN.toString() -> R.drawable.ic_app_update_list
            UpdateType.NOTE_HISTORY_ICN.toString() -> R.drawable.ic_app_update_history
            UpdateType.BUG_FIXES_ICN.toString() -> R.drawable.ic_app_update_bug_fixes
            UpdateType.FOLDER_ICN.toString() -> R.drawable.ic_app_update_folder
            UpdateType.NOTE_ICN.toString() -> R.drawable.ic_app_update_note
            UpdateType.PINNING_ICN.toString() -> R.drawable.ic_app_update_pinning
            UpdateType.DELETE_ICN.toString() -> R.drawable.ic_app_update_delete
            UpdateType.KEYBOARD_ICN.toString() -> R.drawable.ic_app_update_keyboard
            UpdateType.ROTATE_ICN.toString() -> R.drawable.ic_app_update_screen_rotation
            UpdateType.SECURITY_ICN.toString() -> R.drawable.ic_app_update_security
            UpdateType.IMPORT_EXPORT_ICN.toString() -> R.drawable.ic_app_update_email
            UpdateType.THEMES_ICN.toString() -> R.drawable.ic_app_update_themes
            UpdateType.TEXT_ICN.toString() -> R.drawable.ic_app_update_text
            UpdateType.REVIEW_ICN.toString() -> R.drawable.ic_app_update_review
            UpdateType.DONATE_ICN.toString() -> R.drawable.ic_app_update_donate
            UpdateType.SHARE_ICN.toString() -> R.drawable.ic_app_update_share
            UpdateType.SEARCH_ICN.toString() -> R.drawable.ic_app_update_search
            else -> R.drawable.ic_app_update_globe
        }
    }

    /**
     * Every visible row's background depends on lastCheckedTime, so all rows are rebound rather
     * than a single item.
     */
    fun updateLastCheckedTime(newTime: Long) {
        this.lastCheckedTime = newTime
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return updatesList.size
    }

    /**
     * Ids equal positions, so an id names a slot in updatesList, not a particular update.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position, and expanded state never moves to a different update.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The views are looked up once here so that binding does not repeat findViewById for each row.
     */
    inner class WhatsNewAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var descriptionTV: TextView = view.findViewById(R.id.descriptionTV)
        var readMoreTV: TextView = view.findViewById(R.id.readMoreTV)
        var dateTV: TextView = view.findViewById(R.id.dateTV)
        var headerTV: TextView = view.findViewById(R.id.headerTV)
        var updateDetails: TextView = view.findViewById(R.id.updateDetailedDescriptionTV)
        var headlineCS: ConstraintLayout = view.findViewById(R.id.headlineCS)
        var descriptionUnderlineView: View = view.findViewById(R.id.descriptionUnderlineView)
        var updateIV: ImageView = view.findViewById(R.id.updateIV)
        var baseLL: LinearLayout = view.findViewById(R.id.baseLL)
    }
}
