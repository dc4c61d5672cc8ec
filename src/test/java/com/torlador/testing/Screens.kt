package com.torlador.testing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlador.network.client.AuthClient
import com.torlador.network.config.NetworkConfig
import com.torlador.stubs.server.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The API stand-in on a free port, with the app's base-URL setting pointed at it, for one test. */
class ApiStandIn : ExternalResource() {
    lateinit var server: ApiServer.Running

    override fun before() {
        server = ApiServer.start(0)
        System.setProperty(NetworkConfig.BASE_URL_PROPERTY, server.baseUrl())
    }

    override fun after() {
        System.clearProperty(NetworkConfig.BASE_URL_PROPERTY)
        server.stop()
    }
}

/** Runs the main looper until [done] holds: the app's calls to the stand-in come back on it. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Advances the clock a little, so layout passes and short delays run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(20)
    }
}

/** Every text the screen shows, one per line. */
fun screenText(activity: Activity): String = StringBuilder().also { collect(activity.window.decorView, it) }.toString()

private fun collect(view: View, out: StringBuilder) {
    if (view.visibility != View.VISIBLE) return
    if (view is TextView && view.text.isNotBlank()) out.append(view.text).append('\n')
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
}

/** Runs the looper until [activity] has shown [text], and returns everything it shows. */
fun awaitText(activity: Activity, text: String, timeoutMs: Long = 10_000): String {
    idleUntil(timeoutMs) { screenText(activity).contains(text) }
    return screenText(activity)
}

/** The activities [activity] has started so far, by class name. */
fun startedBy(activity: Activity): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

/** The device is at [lat],[lon] and lets the app read its position. */
fun devicePosition(lat: Double, lon: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)
    shadowOf(manager).setLocationEnabled(true)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; time = System.currentTimeMillis()
    })
}

/** Signs [email] in on the API stand-in. */
fun logIn(email: String = "family@example.com", password: String = "basecamp") {
    runBlocking { AuthClient().loginSubmitPassword(email, password) }
}

/** Creates, starts and resumes the screen [type] with [intent], as Android does. */
fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

/** [activity] as Android restores it after the process was killed: new, with a new view model and saved state. */
fun <T : Activity> restored(activity: T): T = Robolectric.buildActivity(activity.javaClass, activity.intent).setup(Bundle()).get()

inline fun <reified A : Activity> open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)): A =
    open(A::class.java, intent)

/** Runs the looper until [from] has started [target], and returns that intent. */
fun started(from: Activity, target: Class<*>): Intent {
    val seen = mutableListOf<Intent>()
    idleUntil { seen += startedBy(from); seen.any { it.component?.className == target.name } }
    return seen.lastOrNull { it.component?.className == target.name }
        ?: throw AssertionError("${target.simpleName} not started; started: ${seen.map { it.component?.className ?: it.data }}")
}
