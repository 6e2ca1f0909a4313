package com.valravel.mspredictor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each test gets the app as Robolectric creates it and a fresh backend stand-in on one port per JVM. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        private var backend = BackendStandIn.start(0)
        private val port = backend.baseUrl().substringAfterLast(':').trimEnd('/').toInt()

        init {
            System.setProperty("backend.url", backend.baseUrl())
        }

        /** Runs the main looper, letting background work post back, until [done] or 10 s pass. */
        fun runUntil(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                if (System.currentTimeMillis() > end) return false
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return true
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    @Before
    fun freshBackend() {
        backend.stop()
        backend = BackendStandIn.start(port)
    }

    @After
    fun stopApp() {
        stopKoin()
    }
}
