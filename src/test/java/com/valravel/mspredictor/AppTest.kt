package com.valravel.mspredictor

import app.usecase.AuthUseCase
import backend.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Each test gets the app as Robolectric creates it and a fresh backend stand-in, on one port per JVM. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        const val EMAIL = "player@example.com"
        const val PASSWORD = "secret123"

        var backend = BackendStandIn.start(0)
        private val port = backend.baseUrl().substringAfterLast(':').trimEnd('/').toInt()

        init {
            System.setProperty("backend.url", backend.baseUrl())
        }
    }

    inline fun <reified T : Any> get(): T = KoinContextHandler.get().get(T::class, null, null)

    /** Signs the known user in through the app's own use case, as the login screen does. */
    fun signIn() {
        get<AuthUseCase>().signIn2(EMAIL, PASSWORD).subscribeOn(Schedulers.io()).blockingGet()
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
