package com.miravex.gino.offlinenotepad.utilities.homescreenwidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.ItemType
import com.miravex.gino.offlinenotepad.ui.list.ListActivity
import com.miravex.gino.offlinenotepad.ui.note.NoteActivity
import com.miravex.gino.offlinenotepad.utilities.ACCESSED_VIA_HOME_SCREEN_WIDGET
import com.miravex.gino.offlinenotepad.utilities.GINOS_CHRISTMAS_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_CLOUD_WHITE_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_DARK_MODE_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_HALLOWEEN_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_RICH_RED_THEME
import com.miravex.gino.offlinenotepad.utilities.GINOS_WHITE_THEME
import com.miravex.gino.offlinenotepad.utilities.KEY_LOCAL_ID
import com.miravex.gino.offlinenotepad.utilities.friendlyFormatList
import java.io.Serializable
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The [OfflineNotepadWidgetProvider] is an [AppWidgetProvider] - i.e. broadcast receiver of Offline
 * Notepad - that is notified by the system when a new instance of a widget is added / removed to
 * the home screen.
 */
class OfflineNotepadWidgetProvider : AppWidgetProvider(), KoinComponent {

	private val localDataSource: LocalDataSource by inject()

	/**
	 * Called to advise this [AppWidgetProvider] that one or more widgets need to be updated.
	 *
	 * @param context - Context in which the receiver is running.
	 * @param appWidgetManager - [AppWidgetManager] to allow us to update a widget instance.
	 * @param appWidgetIds - IntArray containing the ID(s) of the widget(s) to update.
	 */
	override fun onUpdate(
		context: Context,
		appWidgetManager: AppWidgetManager,
		appWidgetIds: IntArray
	) {
		val sharedPrefIdPairs = localDataSource.getHomeScreenWidgetIdPairs()
		val appWidgetIdsList = Arrays.toString(appWidgetIds)
		Log.d("ginodbg", "onUpdate called - SharedPreferences - $sharedPrefIdPairs / appWidgetIds: $appWidgetIdsList")

		for (appWidgetId in appWidgetIds) {
			Log.d("ginodbg", "appWidgetId = $appWidgetId")

			// create the PendingIntent related to the settings icon on a widget.
			val settingsIntent = Intent(context, WidgetSettingsActivity::class.java)
			// Extras do not make PendingIntents distinct, so using the widget id as the request
			// code keeps one widget's settings intent from overwriting another's under
			// FLAG_UPDATE_CURRENT.
			settingsIntent.putExtra("widgetId", appWidgetId)
			val pendingSettingsFlag =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// FLAG_IMMUTABLE exists only from API 23 (M), so older releases get
					// FLAG_UPDATE_CURRENT alone. The two flags are separate bits, so adding them
					// gives the same value as OR-ing them. The note intent below reuses these
					// flags.
					PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
				} else {
					PendingIntent.FLAG_UPDATE_CURRENT
				}
			// the widget id is used as the request code.
			val pendingSettingsIntent = PendingIntent.getActivity(
				context,
				appWidgetId,
				settingsIntent,
				pendingSettingsFlag
			)

			val appTheme = localDataSource.getAppColourTheme()
			// Unknown or missing theme names fall back to the default grey look. These three
			// `when` blocks must list the same theme names so that background, divider and text
			// colour stay matched.
			val backgroundDrawableId = when (appTheme) {
				GINOS_WHITE_THEME -> R.drawable.widget_background_panda_white
				GINOS_RICH_RED_THEME -> R.drawable.widget_background_rich_red
				GINOS_CLOUD_WHITE_THEME -> R.drawable.widget_background_cloud_white
				GINOS_DARK_MODE_THEME -> R.drawable.widget_background_dark_mode
				GINOS_CHRISTMAS_THEME -> R.drawable.widget_background_christmas_green
				GINOS_HALLOWEEN_THEME -> R.drawable.widget_background_halloween
				else -> R.drawable.widget_background_default_grey
			}

			val separatorDrawableId = when (appTheme) {
				GINOS_WHITE_THEME -> R.drawable.widget_divider_panda_white
				GINOS_RICH_RED_THEME -> R.drawable.widget_divider_rich_red
				GINOS_CLOUD_WHITE_THEME -> R.drawable.widget_divider_cloud_white
				GINOS_DARK_MODE_THEME -> R.drawable.widget_divider_dark_mode
				GINOS_CHRISTMAS_THEME -> R.drawable.widget_divider_christmas_green
				GINOS_HALLOWEEN_THEME -> R.drawable.widget_divider_halloween
				else -> R.drawable.widget_divider_default_grey
			}

			val textColorId = when (appTheme) {
				GINOS_WHITE_THEME -> R.color.whiteThemeColourPrimary
				GINOS_RICH_RED_THEME -> R.color.richRedThemeColourPrimary
				GINOS_CLOUD_WHITE_THEME -> R.color.cloudWhiteThemeColourPrimary
				GINOS_DARK_MODE_THEME -> R.color.darkModeThemeColourPrimary
				GINOS_CHRISTMAS_THEME -> R.color.christmasThemeColourPrimary
				GINOS_HALLOWEEN_THEME -> R.color.halloweenThemeColourPrimary
				else -> R.color.darkThemeColourPrimary
			}

			// Construct the RemoteViews object.
			val views = RemoteViews(context.packageName, R.layout.offline_notepad_appwidget)

			views.setOnClickPendingIntent(R.id.settingsTV, pendingSettingsIntent)

			// set the background (common to all dimensions).
			views.setImageViewResource(R.id.backgroundIV, backgroundDrawableId)

			// set the layout separator and vertical separator (common to all dimensions).
			views.setImageViewResource(R.id.separatorIV, separatorDrawableId)
			views.setImageViewResource(R.id.verticalSeparatorIV, separatorDrawableId)

			// set the text colour (common to all dimensions).
			views.setTextColor(R.id.titleTV, ContextCompat.getColor(context, textColorId))
			views.setTextColor(R.id.bodyTV, ContextCompat.getColor(context, textColorId))

			// Load the title and body + PendingIntent from the local database on the IO dispatcher.
			val mainCoroutineScope = CoroutineScope(Dispatchers.Main)
			// Each widget gets its own `views` object, captured here. The widget is only pushed
			// once the database read finishes, after onUpdate has already returned.
			mainCoroutineScope.launch {
				withContext(Dispatchers.IO) {
					// The pairs are read again inside the IO block because the copy read at the
					// top is only logged.
					val listOfStoredPairs = getStoredWidgetIdPairs(localDataSource.getHomeScreenWidgetIdPairs())
					for (pair in listOfStoredPairs) {
						// Only pairs for this widget change `views`. If several pairs match, the
						// last one's title, body and click target win. If none match, the widget
						// keeps the layout's default text and only the theme styling is applied.
						when (appWidgetId == pair.first) {
							// skip pairs that belong to other widgets.
							false -> continue
							true -> {
								val noteItem = localDataSource.fetchItemWithId(pair.second)
								val isListType = noteItem?.type.equals(ItemType.LIST.toString(), ignoreCase = true)

								// if note is not found (null) or has been marked for deletion.
								val isItemDeleted = noteItem == null || noteItem.deletionTime != null
								when (isItemDeleted) {
									true -> {
										// This runs with the freshly read pairs, before `views` is
										// filled in for this widget.
										localDataSource.setHomeScreenWidgetIdPairs(deleteWidgetsWithItemId(pair.second, localDataSource.getHomeScreenWidgetIdPairs()))
									}
									false -> { }
								}

								Log.d("ginodbg", "")

								// set up the title.
								val title = when (isItemDeleted) {
									true -> {
										context.getString(R.string.offline_notepad)
									}
									false -> {
										noteItem?.titleText ?: "N/A"
									}
								}
								views.setTextViewText(R.id.titleTV, title)
								// set up the body.
								val body = when (isItemDeleted) {
									true -> {
										context.getString(R.string.default_widget_description_text)
									}
									false -> {
										when (isListType) {
											true -> {
												friendlyFormatList(noteItem?.noteText)
											}
											false -> {
												noteItem?.noteText ?: "N/A"
											}
										}
									}
								}
								views
									.setTextViewText(R.id.bodyTV, body)

								Log.d(
									"ginodbg",
									"set widget id $appWidgetId with title ${noteItem?.titleText} (and body)"
								)

								// set on click pending intent unless the note has been deleted.
								when (isItemDeleted) {
									// A deleted note gets no body click target. The settings icon
									// stays clickable.
									true -> {}
									false -> {
										// open the Note or List Activity depending on ItemType.
										val typeOfItem = noteItem?.type?.lowercase(Locale.getDefault())
										// Types are compared case-insensitively. A type that is
										// neither NOTE nor LIST yields no intent, so the body is
										// not clickable.
										val activityIntent = when (
											typeOfItem == ItemType.NOTE.toString().lowercase(
												Locale.getDefault()
											)
										) {
											true -> Intent(context, NoteActivity::class.java)
											false -> when (
												typeOfItem == ItemType.LIST.toString().lowercase(
													Locale.getDefault()
												)
											) {
												true -> Intent(context, ListActivity::class.java)
												false -> null
											}
										}

										when (activityIntent) {
											null -> {}
											else -> {
												activityIntent.putExtra(
													KEY_LOCAL_ID,
													noteItem?.id as? Serializable
												)
												activityIntent.putExtra(
													ACCESSED_VIA_HOME_SCREEN_WIDGET,
													true
												)
												// Same request code as the settings intent, but a
												// different target activity, so the two
												// PendingIntents do not replace each other.
												val pendingActivityIntent =
													PendingIntent.getActivity(
														context,
														// the widget id is used as the request code.
														appWidgetId,
														activityIntent,
														pendingSettingsFlag
													)
												views.setOnClickPendingIntent(
													R.id.noteBodyFL,
													pendingActivityIntent
												)
											}
										}
									}
								}
							}
						}
					}
					// update the widget on the main thread.
					withContext(Dispatchers.Main) {
						// The update must wait until the IO work above has filled in `views`.
						appWidgetManager.updateAppWidget(appWidgetId, views)
					}
				}
			}
		}
	}
}
