package com.valravel.mspredictor

import android.app.Activity
import android.os.Bundle
import app.usecase.AuthUseCase
import backend.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.io.Closeable
import java.io.FilterOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import kotlin.concurrent.thread

/** Each test gets the app as Robolectric creates it and a fresh backend stand-in, on one port per JVM. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        const val EMAIL = "player@example.com"
        const val PASSWORD = "secret123"

        var backend = BackendStandIn.start(0)
        private val port = portOf(backend)

        private fun portOf(backend: BackendStandIn) = backend.baseUrl().substringAfterLast(':').trimEnd('/').toInt()

        init {
            System.setProperty("backend.url", backend.baseUrl())
        }
    }

    inline fun <reified T : Any> get(): T = KoinContextHandler.get().get(T::class, null, null)

    /** Signs the known user in through the app's own use case, as the login screen does. */
    fun signIn() {
        get<AuthUseCase>().signIn(EMAIL, PASSWORD).subscribeOn(Schedulers.io()).blockingGet()
    }

    /** Stops the activity with its state saved and restores that state in a new one, as a rotation or a process restore does. */
    fun recreate(activity: Activity): Activity = Bundle().let { state ->
        (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity))
            as ActivityController<*>).pause().stop().saveInstanceState(state).destroy()
        Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get()
    }

    /** A relay on the app's port in front of the backend stand-in; while it is offline, it drops every connection. */
    class Relay(to: Int) : Closeable {
        @Volatile var online = true
            set(value) { field = value; if (!value) synchronized(open) { open.forEach { it.close() } } }
        @Volatile var dropped = 0
        /** What the app sent through the relay, as text. */
        val sent = StringBuffer()
        private val open = Collections.synchronizedList(mutableListOf<Socket>())
        private val server = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress("127.0.0.1", port)) }

        init {
            thread(isDaemon = true) {
                while (!server.isClosed) runCatching { server.accept() }.getOrNull()?.let { client ->
                    if (!online) client.close().also { dropped++ }
                    else Socket("127.0.0.1", to).let { open += listOf(client, it); pipe(client, it, sent); pipe(it, client) }
                }
            }
        }

        private fun pipe(from: Socket, to: Socket, log: StringBuffer? = null) = thread(isDaemon = true) {
            runCatching { from.getInputStream().copyTo(object : FilterOutputStream(to.getOutputStream()) {
                override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len).also { log?.append(String(b, off, len, Charsets.ISO_8859_1)) }
            }) }
            from.close()
            to.close()
        }

        override fun close() {
            server.close()
            online = false
        }
    }

    /** Moves the backend stand-in to another port, behind a relay on the app's. */
    fun relay(): Relay {
        backend.stop()
        backend = BackendStandIn.start(0)
        return Relay(portOf(backend))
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
