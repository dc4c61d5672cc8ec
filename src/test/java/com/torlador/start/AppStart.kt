/*
 * Launches the app under Robolectric from an intent resolved against the manifest. It builds and
 * sets up the matching activity, then follows the activity it starts, for at most six hops. One
 * local ApiServer runs for the whole class, and the base URL property points the app at it. The
 * last activity built is the screen recorded. Its visible texts and a rendered bitmap are written
 * to the output folder and printed.
 */
package com.torlador.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlador.network.config.NetworkConfig
import com.torlador.stubs.server.ApiServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): starts the API stand-in, lets Robolectric create the application from the
 * manifest and launch the MAIN/LAUNCHER activity, or the activity the manifest routes the app link given
 * as -Dstart.link to, follows the activities it starts, and writes the screen's texts and a PNG screenshot
 * to target/start/ (or -Dstart.out).
 *
 *     mvn -q test -Dtest=AppStart [-Dstart.link=https://mountainwx.example/news]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    companion object {
        /**
         * Set and stopped by the class-level hooks, so one server serves every test in the class.
         */
        private lateinit var server: ApiServer.Running

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty(NetworkConfig.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // An empty value means no link was given, which selects the launcher intent.
        val link = System.getProperty("start.link").orEmpty()
        val intent = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }.setPackage(context.packageName)
        var next: Intent? = intent
        var activity: Activity? = null
        var hops = 0
        // hops is compared and then incremented in the condition, so the loop runs for values 0
        // through 5 and builds at most six activities, even if each one starts another.
        while (next != null && hops++ < 6) {
            // resolveActivity picks the activity whose manifest filter matches. null means none
            // does, and that fails the run.
            val info = context.packageManager.resolveActivity(next, 0)
                ?: error("No activity of the app handles $next")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.activityInfo.name) as Class<Activity>
            // setClassName makes the intent explicit for the resolved class. setup takes the
            // activity through create, start and resume and makes it visible.
            activity = Robolectric.buildActivity(type, next.setClassName(context, info.activityInfo.name)).setup().get()
            settle()
            // Pops the next intent this activity started. null, when it started nothing, ends the
            // loop.
            next = shadowOf(activity).nextStartedActivity
        }
        val screen = activity ?: error("Nothing was started")
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val root = screen.window.decorView
        val texts = StringBuilder("Activity: ${screen.javaClass.name}\n")
        collectTexts(root, texts)
        File(out, "screen.txt").writeText(texts.toString())
        // coerceAtLeast(1) keeps createBitmap from getting a zero size, which it rejects, when the
        // decor view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value 100 has no effect.
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(texts)
        println("Screen written to ${out.absolutePath}/screen.txt and screen.png")
    }

    /** Lets the app's background calls to the stand-in come back to the main thread. */
    private fun settle() {
        // Twenty rounds of idling with 100 ms sleeps, about two seconds in all, let background
        // work post its results. The final idle runs whatever the last sleep let in.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun collectTexts(view: View, texts: StringBuilder) {
        // A hidden view ends the walk for its whole subtree, so only shown texts are collected.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.append(view.text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
