package com.welveno.drivingtest

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command: opens one screen under Robolectric with the backend replacement running,
 * prints the texts it shows and saves a picture of it to target/start.png.
 *
 *     mvn -q test -Dtest=Start -Dstart.activity=com.welveno.drivingtest.ui.main.MainActivity
 *
 * -Dstart.activity=CLASS opens that activity; -Dstart.extras=key=value,key2=value2 gives it string
 * extras, and a key ending in :int an integer extra (id:int=2). -Dstart.fragment=CLASS shows that
 * fragment in a plain FragmentActivity instead.
 * Without either property it does nothing, so an ordinary test run skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class Start {

    @Test
    fun start() {
        val activityName = System.getProperty("start.activity").orEmpty()
        val fragmentName = System.getProperty("start.fragment").orEmpty()
        assumeTrue(activityName.isNotEmpty() || fragmentName.isNotEmpty())
        backend.Backend.start()

        val activity = if (fragmentName.isNotEmpty()) {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = Class.forName(fragmentName).getDeclaredConstructor().newInstance() as Fragment
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            host
        } else {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, Class.forName(activityName))
            System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
                val key = it.substringBefore('=')
                val value = it.substringAfter('=')
                if (key.endsWith(":int")) intent.putExtra(key.removeSuffix(":int"), value.toInt()) else intent.putExtra(key, value)
            }
            Robolectric.buildActivity(Class.forName(activityName).asSubclass(android.app.Activity::class.java), intent)
                .setup().get()
        }
        // The screen's requests go to the backend on other threads; let their answers arrive.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val roots = rootViews(activity.window.decorView)
        roots.forEach { printTexts(it) }
        save(roots, File("target/start.png"))
        println("Saved target/start.png")
    }

    /** The activity's window first, then the dialogs and pop-ups shown over it. */
    private fun rootViews(decor: View): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val others = global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it !== decor && it.isShown }
        return listOf(decor) + others
    }

    private fun printTexts(view: View) {
        // Shown and on the screen: the pages of a pager that lie beside it are left out.
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun save(roots: List<View>, file: File) {
        val base = roots.first()
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        base.draw(canvas)
        roots.drop(1).forEach {
            // A dialog is drawn centred over a dimmed screen.
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            canvas.translate((base.width - it.width) / 2f, (base.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
