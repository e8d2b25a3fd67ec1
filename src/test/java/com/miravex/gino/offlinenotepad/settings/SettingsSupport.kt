package com.miravex.gino.offlinenotepad.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import com.miravex.gino.offlinenotepad.AppDriver
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens the dashboard's drawer with its toolbar button and taps Settings. The drawer slides in
 *  only as frames are drawn, so a few are drawn here. */
fun AppDriver.openSettings(): AppDriver {
    tap("Open menu")
    val decor = top.window.decorView
    val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
    repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); decor.draw(canvas) }
    return tap("Settings")
}

/** Settles until [done] holds: Room's work runs on background threads that settle() does not wait for. */
fun AppDriver.await(done: AppDriver.() -> Boolean): AppDriver {
    repeat(100) { if (done()) return this; Thread.sleep(50); settle() }
    throw AssertionError("Timed out. Screen:\n" + screenText())
}

fun AppDriver.text(id: Int): String = top.requireViewById<TextView>(id).text.toString()
