package com.miravex.gino.offlinenotepad

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Plays Android's part for the app, as a phone would: starts activities from intents, follows the
 * activities the app starts and finishes, taps views by their text or id, and reads the screen.
 */
class AppDriver {
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Int>>()
    private var lastToast: Any? = null
    private val widgets = mutableListOf<Int>()
    val toasts = mutableListOf<String>()
    /** Requests to other apps (pickers, share, email): what they ask for, and its request code. */
    val external = mutableListOf<Pair<Intent, Int>>()

    val top: Activity get() = stack.last().first.get()

    init {
        // The phone played here has no fingerprint hardware, like these machines.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(false)
    }

    fun start(intent: Intent): AppDriver {
        intent.setClassName(RuntimeEnvironment.getApplication(), intent.component?.className
            ?: launcherClass())
        launch(intent, -1)
        return this
    }

    fun startLauncher() = start(Intent(Intent.ACTION_MAIN))

    private fun launcherClass(): String {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent, requestCode: Int) {
        stack.lastOrNull()?.first?.pause()?.stop()
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup() to requestCode)
        settle()
    }

    /** Lets queued work on the main looper and the background dispatchers finish, and the clock
     * run on to tasks posted for the next three seconds: done after a quiet spell of about 500 ms,
     * long enough for work such as Room's first open on a background thread to post its result. */
    fun settle(): AppDriver {
        val looper = shadowOf(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        var quiet = 0
        var rounds = 0
        while (quiet < 25 && rounds++ < 500) {
            looper.idle()
            frame()
            Thread.sleep(20)
            val next = looper.nextScheduledTaskTime.toMillis()
            when {
                !looper.isIdle -> quiet = 0
                next != 0L && next - start <= 3000 -> {
                    looper.idleFor(Duration.ofMillis(maxOf(0L, next - SystemClock.uptimeMillis())))
                    quiet = 0
                }
                else -> quiet++
            }
        }
        followActivities()
        // Robolectric keeps its own record of the focused view: hand it the real one.
        shadowOf(top).setCurrentFocus(top.window.decorView.findFocus())
        ShadowToast.getLatestToast()?.let {
            if (it !== lastToast) { lastToast = it; toasts.add(ShadowToast.getTextOfLatestToast()) }
        }
        return this
    }

    private var canvas: Canvas? = null

    /** Draws the screen once, as the display does each frame: views such as a sliding drawer move on
     * only while they are drawn. */
    private fun frame() {
        val decor = stack.lastOrNull()?.first?.get()?.window?.decorView ?: return
        if (decor.width == 0) return
        if (canvas == null) canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        decor.draw(canvas!!)
    }

    private fun followActivities() {
        while (true) {
            val current = stack.last().first.get()
            val shadow = shadowOf(current)
            // Each start is recorded twice: for the application, and (with its request code) for the
            // activity that made it.
            val next = shadowOf(current.application).nextStartedActivity
            val forResult = shadow.nextStartedActivityForResult?.takeIf { it.intent.filterEquals(next) }
            if (next != null) {
                if (next.component?.packageName == current.packageName) launch(next, forResult?.requestCode ?: -1)
                else external.add(next to (forResult?.requestCode ?: -1))
                continue
            }
            if (current.isFinishing && stack.size > 1) {
                val (controller, requestCode) = stack.removeAt(stack.size - 1)
                // As on a phone, the finished screen is paused, the one below it shown, and only then
                // is the finished one destroyed: work its onPause started may finish meanwhile.
                controller.pause()
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idle()
                val parent = stack.last().first
                if (requestCode >= 0) {
                    shadowOf(parent.get()).callOnActivityResult(requestCode, shadowOf(current).resultCode, shadowOf(current).resultIntent)
                }
                parent.restart().start().resume()
                controller.stop().destroy()
                settle()
                continue
            }
            return
        }
    }

    private fun widgetView(id: Int) =
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id)

    /** The home-screen widgets' views, then the shown windows' root views, the topmost last. */
    fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val below = stack.dropLast(1).map { it.first.get().window.decorView }
        return widgets.map { widgetView(it) } +
            global.viewRootNames.map { global.getRootView(it) }.filter { it.isShown && it !in below }
    }

    private fun visible(view: View): Boolean =
        view.visibility == View.VISIBLE && (view.parent as? View)?.let { visible(it) } ?: true

    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    private fun idName(view: View) =
        if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    /** A shown view whose text, hint, description or "@id" matches, from the topmost window down. */
    fun find(target: String): View {
        for (root in roots().reversed()) {
            all(root).firstOrNull { v ->
                visible(v) && (if (target.startsWith("@")) idName(v) == target.substring(1)
                else (v as? TextView)?.text?.toString() == target || v.contentDescription?.toString() == target
                        || (v as? TextView)?.hint?.toString() == target)
            }?.let { return it }
        }
        throw AssertionError("No view shows \"$target\". Screen:\n" + screenText())
    }

    fun tap(target: String): AppDriver {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = popup?.menu?.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title == target } }
        if (item != null && shadowOf(popup).isShowing) {
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
            popup.dismiss()
            return settle()
        }
        var v: View? = find(target)
        while (v != null && !v.hasOnClickListeners() && !v.isClickable && v.parent !is AbsListView) v = v.parent as? View
        val list = v?.parent as? AbsListView
        if (list != null) list.getPositionForView(v).let { list.performItemClick(v, it, list.adapter.getItemId(it)) }
        else (v ?: find(target)).performClick()
        return settle()
    }

    fun longTap(target: String): AppDriver {
        var v: View? = find(target)
        while (v != null && !v.isLongClickable) v = v.parent as? View
        v!!.performLongClick()
        return settle()
    }

    fun type(target: String, text: String): AppDriver {
        (find(target) as EditText).setText(text)
        return settle()
    }

    /** Plays the other app's part: answers the latest request to it with this result. */
    fun answer(data: Intent?, resultCode: Int = Activity.RESULT_OK): AppDriver {
        val (intent, requestCode) = external.removeAt(external.size - 1)
        shadowOf(top).receiveResult(intent, resultCode, data)
        return settle()
    }

    /** The system recreates the shown screen from its saved state, as after a rotation. */
    fun recreate(): AppDriver {
        stack.last().first.recreate()
        return settle()
    }

    /** Back closes the topmost dialog or popup first, else goes back from the screen. */
    fun back(): AppDriver {
        val window = roots().lastOrNull { it.isShown }
        if (window == null || window === top.window.decorView) top.onBackPressed()
        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        return settle()
    }

    /** The text a person sees: each shown text view of each window, and the toasts shown so far. */
    fun screenText(): String = buildString {
        append("[").append(top.javaClass.simpleName).append("]\n")
        for (root in roots()) for (v in all(root)) {
            if (v is TextView && visible(v)) {
                val text = v.text?.toString().orEmpty()
                when {
                    text.isNotBlank() -> append(text.trim()).append(if (v is EditText) "  (field)" else "").append('\n')
                    v is EditText && !v.hint.isNullOrBlank() -> append("[").append(v.hint).append("]  (field)\n")
                }
            }
        }
        toasts.forEach { append("Toast: ").append(it).append('\n') }
        external.forEach { append("Asks another app: ").append(it.first.action).append(' ').append(it.first.type ?: "").append('\n') }
    }

    fun screenshot(file: File): File {
        val decor = top.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots().filter { it.isShown }) {
            canvas.save()
            canvas.translate(((decor.width - root.width) / 2).toFloat(), ((decor.height - root.height) / 2).toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Adds a home-screen widget as a widget host does, and returns its id. */
    fun addWidget(provider: Class<out android.appwidget.AppWidgetProvider>, layout: Int): Int {
        val manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())
        return shadowOf(manager).createWidget(provider, layout).also { widgets.add(it) }
    }

    fun widgetText(widgetId: Int): String =
        all(widgetView(widgetId)).filterIsInstance<TextView>().filter { visible(it) }.joinToString("\n") { it.text.toString() }
}
