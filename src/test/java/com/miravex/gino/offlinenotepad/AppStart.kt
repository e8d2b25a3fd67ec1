package com.miravex.gino.offlinenotepad

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): boots the app's Application, starts the manifest's launcher activity
 * (or -Dactivity with -Daction, -Dtype and -Dextras "key=value,key=12L"); with -Dwidget=true it
 * first adds the home-screen widget as a widget host does, whose views steps can tap. It then runs
 * -Dsteps ("tap:Text;tap:@viewId;longtap:Text;type:@viewId=words;back;pick:file", separated by
 * ';', where pick answers the app's request to a file picker with that file),
 * printing the screen after each, and writes a screenshot of the last one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val driver = AppDriver()
        var widgetId = -1
        val intent = Intent(System.getProperty("action") ?: Intent.ACTION_MAIN)
        System.getProperty("activity")?.let { intent.setClassName(app, it) }
        System.getProperty("type")?.let { intent.type = it }
        System.getProperty("extras")?.split(",")?.filter { it.contains("=") }?.forEach {
            val (key, value) = it.split("=", limit = 2)
            if (value.matches(Regex("-?\\d+L"))) intent.putExtra(key, value.dropLast(1).toLong())
            else intent.putExtra(key, value)
        }
        if (System.getProperty("widget") == "true") {
            val provider = app.packageManager.queryBroadcastReceivers(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), 0).first()
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(provider.activityInfo.name) as Class<android.appwidget.AppWidgetProvider>
            widgetId = driver.addWidget(cls, R.layout.offline_notepad_appwidget)
        }
        driver.start(intent)
        println("== started\n" + driver.screenText())
        System.getProperty("steps")?.split(";")?.filter { it.isNotBlank() }?.forEach { step ->
            val (verb, arg) = (step.split(":", limit = 2) + "").let { it[0].trim() to it[1] }
            when (verb) {
                "tap" -> driver.tap(arg)
                "longtap" -> driver.longTap(arg)
                "type" -> arg.split("=", limit = 2).let { driver.type(it[0], it[1]) }
                "back" -> driver.back()
                // A picker hands the app a content address for the file it picked.
                "pick" -> driver.answer(Intent().setData(FileProvider.getUriForFile(app, "${app.packageName}.provider",
                    File(arg).copyTo(File(app.filesDir, File(arg).name), overwrite = true))))
                else -> throw IllegalArgumentException("Unknown step: $step")
            }
            println("== $step\n" + driver.screenText())
        }
        if (widgetId >= 0) println("== widget\n" + driver.widgetText(widgetId))
        val shot = driver.screenshot(File(System.getProperty("screenshot") ?: "target/screen.png").absoluteFile)
        println("Screenshot: $shot")
    }
}
