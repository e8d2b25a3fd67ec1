package com.miravex.gino.offlinenotepad.utilities

import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.enums.TextSize
import com.miravex.gino.offlinenotepad.ui.views.AboutTextView
import com.miravex.gino.offlinenotepad.ui.views.DescriptionTextView
import com.miravex.gino.offlinenotepad.ui.views.HeaderCheckbox
import com.miravex.gino.offlinenotepad.ui.views.HeaderEditText
import com.miravex.gino.offlinenotepad.ui.views.HeaderRadioButton
import com.miravex.gino.offlinenotepad.ui.views.HeaderTextView
import com.miravex.gino.offlinenotepad.ui.views.ListItemEditText
import com.miravex.gino.offlinenotepad.ui.views.ListItemTextView
import com.miravex.gino.offlinenotepad.ui.views.NotepadToolbar
import com.miravex.gino.offlinenotepad.ui.views.OptionButton
import com.miravex.gino.offlinenotepad.ui.views.OptionCheckbox
import com.miravex.gino.offlinenotepad.ui.views.OptionEditText
import com.miravex.gino.offlinenotepad.ui.views.OptionRadioButton
import com.miravex.gino.offlinenotepad.ui.views.OptionTextView
import com.miravex.gino.offlinenotepad.ui.views.TitleTextView
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Takes a theme attribute id, not a color resource id, and returns the color that attribute
 * resolves to in this context's theme.
 */
fun Context.getColorResCompat(id: Int): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(id, typedValue, true)
    // With resolveRefs true, resourceId is non-zero when the attribute ends at a color resource;
    // otherwise the attribute holds a literal color, which is the resolved data value itself.
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
}

fun addTabsToRow(context: Context, layout: LinearLayout, tabCount: Int) {
    // Clearing first makes repeated calls replace the spacers instead of adding more.
    layout.removeAllViews()

    // Zero or negative counts leave the row empty.
    if (tabCount > 0) {
        // at most 5 tab spacers are added
        val tabCountCalculated = if (tabCount > MAXIMUM_TABS_ALLOWED) MAXIMUM_TABS_ALLOWED else tabCount

        // Each spacer is an empty view 50 by 1 pixels, so a tabCount of 7 is capped to 5 and
        // indents the row by 250 pixels.
        for (i in 1..tabCountCalculated) {
            val dividerView = View(context)
            val dividerWidth = 50 // View Divider width
            val dividerHeight = 1

            layout.addView(dividerView, dividerWidth, dividerHeight)
        }
    }
}

/**
 * Frame and divider visibility are always updated, but the text and progress change only when
 * calculatedVisibility is VISIBLE, so a hidden bar keeps its last values.
 */
fun handleProgressBarUpdate(calculatedVisibility: Int, progressFL: FrameLayout, progressDividerView: View, checkedItemsTV: TextView, progressText: String, checkedItemsPB: ProgressBar, progressPercentage: Int ) {
    progressFL.visibility = calculatedVisibility
    progressDividerView.visibility = calculatedVisibility

    if (calculatedVisibility == View.VISIBLE) {
        // update the progress text & update the progress
        checkedItemsTV.text = progressText

        // Animating from the bar's current progress rather than zero makes each update continue
        // from the last shown value, over 500 ms and slowing toward the end.
        val animation = ObjectAnimator.ofInt(checkedItemsPB, "progress", checkedItemsPB.progress, progressPercentage)
        animation.duration = 500
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }
}

/**
 * Each custom text view type must be listed both here and in setPreferredTextSize, or its size is
 * never set. Views matching no branch are skipped without error.
 */
private fun iterateThroughWidgets(
    context: Context,
    viewInLayout: View,
    textSize: TextSize
) {
    // The first matching branch wins. RadioGroup is a LinearLayout and ScrollView a FrameLayout,
    // and every container branch calls findChildViews the same way.
    when (viewInLayout) {
        is ConstraintLayout -> findChildViews(context, viewInLayout, textSize)
        is LinearLayout -> findChildViews(context, viewInLayout, textSize)
        is ScrollView -> findChildViews(context, viewInLayout, textSize)
        is FrameLayout -> findChildViews(context, viewInLayout, textSize)
        is DrawerLayout -> findChildViews(context, viewInLayout, textSize)
        is ExpandableLayout -> findChildViews(context, viewInLayout, textSize)
        is RadioGroup -> findChildViews(context, viewInLayout, textSize)
        is ListItemTextView,
        is ListItemEditText,
        is NotepadToolbar,
        is OptionEditText,
        is OptionRadioButton,
        is HeaderRadioButton,
        is HeaderCheckbox,
        is OptionCheckbox,
        is AboutTextView,
        is HeaderTextView,
        is HeaderEditText,
        is DescriptionTextView,
        is OptionTextView,
        is OptionButton,
        is TitleTextView -> setPreferredTextSize(viewInLayout, textSize)
    }
}

/**
 * Function that iterates through the children of the supplied view group and applies the preferred text size to them.
 *
 * @param context The context of the Activity that started this function.
 * @param baseView The view group to be iterated.
 * @param textSize The Text Size preference
 */
fun findChildViews(context: Context, baseView: View, textSize: TextSize) {

    // Only these four container types are walked. ScrollView and RadioGroup reach the FrameLayout
    // and LinearLayout branches because they subclass them, and any other container passed here is
    // left untouched.
    when (baseView) {
        is LinearLayout -> {
            // Recursion depth follows the depth of the view hierarchy, and children are visited in
            // index order.
            for (i in 0 until baseView.childCount) {
                iterateThroughWidgets(context, baseView.getChildAt(i), textSize)
            }
        }
        is ConstraintLayout -> {
            for (i in 0 until baseView.childCount) {
                iterateThroughWidgets(context, baseView.getChildAt(i), textSize)
            }
        }
        is FrameLayout -> {
            for (i in 0 until baseView.childCount) {
                iterateThroughWidgets(context, baseView.getChildAt(i), textSize)
            }
        }
        is DrawerLayout -> {
            for (i in 0 until baseView.childCount) {
                iterateThroughWidgets(context, baseView.getChildAt(i), textSize)
            }
        }
    }
}

/**
 * Function that attempts to set the TextView size based on the user's preferences.
 *
 * @param view The view that requires its text size to be updated.
 * @param textSize The Text Size preference
 */
fun setPreferredTextSize(view: View, textSize: TextSize) {
    // Every size table is a when over TextSize used as an expression, so a new TextSize value must
    // be handled in each branch before this compiles.
    when (view) {
        is NotepadToolbar -> {
            // Load the appropriate theme based on the body text size preference
            val context = view.context
            // The toolbar title takes a text appearance style rather than a raw size, so its sizes
            // live in these styles.
            val themeResId = when (textSize) {
                TextSize.XSMALL -> R.style.Toolbar_TitleTextXSmall
                TextSize.SMALL -> R.style.Toolbar_TitleTextSmall
                TextSize.REGULAR -> R.style.Toolbar_TitleTextRegular
                TextSize.LARGE -> R.style.Toolbar_TitleTextLarge
                TextSize.XLARGE -> R.style.Toolbar_TitleTextXLarge
                TextSize.XXLARGE -> R.style.Toolbar_TitleTextXXLarge
            }
            view.setTitleTextAppearance(context, themeResId)
        }
        is ListItemTextView -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                // Sizes are in sp, so the system font scale still multiplies them; LARGE gives
                // 24sp, which at a 1.5 font scale renders as 36dp.
                TextSize.XSMALL -> LIST_ITEM_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> LIST_ITEM_TEXT_SIZE_SMALL
                TextSize.REGULAR -> LIST_ITEM_TEXT_SIZE_REGULAR
                TextSize.LARGE -> LIST_ITEM_TEXT_SIZE_LARGE
                TextSize.XLARGE -> LIST_ITEM_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> LIST_ITEM_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is ListItemEditText -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> LIST_ITEM_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> LIST_ITEM_TEXT_SIZE_SMALL
                TextSize.REGULAR -> LIST_ITEM_TEXT_SIZE_REGULAR
                TextSize.LARGE -> LIST_ITEM_TEXT_SIZE_LARGE
                TextSize.XLARGE -> LIST_ITEM_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> LIST_ITEM_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is HeaderTextView -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                // Header views share 14 to 24sp in 2sp steps; REGULAR is 18sp, 4sp below list item
                // text at the same setting.
                TextSize.XSMALL -> HEADER_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> HEADER_TEXT_SIZE_SMALL
                TextSize.REGULAR -> HEADER_TEXT_SIZE_REGULAR
                TextSize.LARGE -> HEADER_TEXT_SIZE_LARGE
                TextSize.XLARGE -> HEADER_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> HEADER_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is HeaderEditText -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> HEADER_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> HEADER_TEXT_SIZE_SMALL
                TextSize.REGULAR -> HEADER_TEXT_SIZE_REGULAR
                TextSize.LARGE -> HEADER_TEXT_SIZE_LARGE
                TextSize.XLARGE -> HEADER_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> HEADER_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is DescriptionTextView -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                // Description sizes rise by 2sp up to REGULAR and by 4sp above it, so REGULAR,
                // LARGE and XLARGE give 16, 20 and 24sp.
                TextSize.XSMALL -> DESCRIPTION_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> DESCRIPTION_TEXT_SIZE_SMALL
                TextSize.REGULAR -> DESCRIPTION_TEXT_SIZE_REGULAR
                TextSize.LARGE -> DESCRIPTION_TEXT_SIZE_LARGE
                TextSize.XLARGE -> DESCRIPTION_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> DESCRIPTION_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is OptionTextView -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                // Option text, buttons, edit texts, checkboxes and radio buttons repeat this same
                // 10, 12, 14, 18, 22, 26sp table, so changing one branch without the others makes
                // those controls differ in size.
                TextSize.XSMALL -> OPTION_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> OPTION_TEXT_SIZE_SMALL
                TextSize.REGULAR -> OPTION_TEXT_SIZE_REGULAR
                TextSize.LARGE -> OPTION_TEXT_SIZE_LARGE
                TextSize.XLARGE -> OPTION_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> OPTION_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is OptionButton -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> OPTION_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> OPTION_TEXT_SIZE_SMALL
                TextSize.REGULAR -> OPTION_TEXT_SIZE_REGULAR
                TextSize.LARGE -> OPTION_TEXT_SIZE_LARGE
                TextSize.XLARGE -> OPTION_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> OPTION_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is OptionEditText -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> OPTION_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> OPTION_TEXT_SIZE_SMALL
                TextSize.REGULAR -> OPTION_TEXT_SIZE_REGULAR
                TextSize.LARGE -> OPTION_TEXT_SIZE_LARGE
                TextSize.XLARGE -> OPTION_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> OPTION_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is TitleTextView -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> TITLE_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> TITLE_TEXT_SIZE_SMALL
                TextSize.REGULAR -> TITLE_TEXT_SIZE_REGULAR
                TextSize.LARGE -> TITLE_TEXT_SIZE_LARGE
                TextSize.XLARGE -> TITLE_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> TITLE_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is AboutTextView -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> ABOUT_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> ABOUT_TEXT_SIZE_SMALL
                // SMALL and REGULAR both map to 12sp, so switching between them leaves this text
                // unchanged.
                TextSize.REGULAR -> ABOUT_TEXT_SIZE_REGULAR
                TextSize.LARGE -> ABOUT_TEXT_SIZE_LARGE
                TextSize.XLARGE -> ABOUT_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> ABOUT_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is HeaderCheckbox -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> HEADER_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> HEADER_TEXT_SIZE_SMALL
                TextSize.REGULAR -> HEADER_TEXT_SIZE_REGULAR
                TextSize.LARGE -> HEADER_TEXT_SIZE_LARGE
                TextSize.XLARGE -> HEADER_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> HEADER_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is OptionCheckbox -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> OPTION_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> OPTION_TEXT_SIZE_SMALL
                TextSize.REGULAR -> OPTION_TEXT_SIZE_REGULAR
                TextSize.LARGE -> OPTION_TEXT_SIZE_LARGE
                TextSize.XLARGE -> OPTION_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> OPTION_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is OptionRadioButton -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> OPTION_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> OPTION_TEXT_SIZE_SMALL
                TextSize.REGULAR -> OPTION_TEXT_SIZE_REGULAR
                TextSize.LARGE -> OPTION_TEXT_SIZE_LARGE
                TextSize.XLARGE -> OPTION_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> OPTION_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
        is HeaderRadioButton -> {
            // Load the appropriate theme based on the body text size preference
            val themeSize = when (textSize) {
                TextSize.XSMALL -> HEADER_TEXT_SIZE_X_SMALL
                TextSize.SMALL -> HEADER_TEXT_SIZE_SMALL
                TextSize.REGULAR -> HEADER_TEXT_SIZE_REGULAR
                TextSize.LARGE -> HEADER_TEXT_SIZE_LARGE
                TextSize.XLARGE -> HEADER_TEXT_SIZE_XLARGE
                TextSize.XXLARGE -> HEADER_TEXT_SIZE_XXLARGE
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, themeSize)
        }
    }
}
