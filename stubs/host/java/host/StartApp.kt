// Host stand-in (Robolectric in place of a device): starts the backend stand-in, lets Robolectric create the app and
// launch its launcher activity, runs the main looper until the first screen shows, and prints what it shows.
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("backend.url", BackendStandIn.start(0).baseUrl())
        }

        /**
         * Runs the main looper frame by frame, letting background work post back, until [done] or 20 s pass. Frames
         * wait for the clock, so that animations end instead of repeating at one instant.
         */
        fun runUntil(done: () -> Boolean): Boolean {
            ShadowChoreographer.setPaused(true)
            val end = System.currentTimeMillis() + 20_000
            while (!done()) {
                if (System.currentTimeMillis() > end) return false
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(5)
            }
            return true
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        fun launch(intent: Intent): Activity {
            ShadowChoreographer.setPaused(true)
            return Robolectric.buildActivity(Class.forName(intent.component!!.className)
                .asSubclass(Activity::class.java), intent).setup().get()
        }

        /** The launcher activity as a user starts it, then the activity it hands over to once it shows something. */
        fun launchApp(intent: Intent? = null): Activity {
            val app = RuntimeEnvironment.getApplication()
            val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity = launch(launch)
            var next: Intent? = null
            runUntil { shadowOf(app).nextStartedActivity.also { next = it } != null || activity.isFinishing }
            next?.let { activity = launch(it) }
            runUntil { texts(activity.window.decorView).size > 1 }
            return activity
        }
    }

    @Test
    fun start() {
        val activity = launchApp()
        val root = activity.window.decorView
        println("Screen: " + activity.javaClass.simpleName)
        texts(root).forEach { println("  " + it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + File("target/start-screen.png").absolutePath)
    }
}
