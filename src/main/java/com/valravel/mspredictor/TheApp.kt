/*
 * Application class that installs MultiDex and vector-resource support in attachBaseContext, then,
 * in onCreate, plants the Crashlytics Timber tree before Joda-Time, Hawk storage and Koin are
 * initialised. The private tree forwards non-debug log messages to Crashlytics.
 */
package com.valravel.mspredictor

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.orhanobut.hawk.Hawk
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valravel.mspredictor.di.coreModule
import com.valravel.mspredictor.di.dataModule
import com.valravel.mspredictor.di.domainModule
import com.valravel.mspredictor.di.networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.core.context.startKoin
import timber.log.Timber

class TheApp  : androidx.multidex.MultiDexApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        androidx.multidex.MultiDex.install(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreate() {
        super.onCreate()

        Timber.plant(CrashlyticsTree())

        net.danlew.android.joda.JodaTimeAndroid.init(this)

        Hawk.init(this).build()

        startKoin {
            // At INFO, Koin 2.1 times module loading with a kotlin.time API that Kotlin 1.4+ changed.
            androidLogger(Level.ERROR)
            androidContext(this@TheApp)
            modules(listOf(coreModule, networkModule, domainModule, dataModule))
        }
    }

    private class CrashlyticsTree : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Verbose and debug messages are dropped; info, warning and above become Crashlytics
            // log entries.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) return

            FirebaseCrashlytics.getInstance().log(message)

            // A throwable is recorded as a non-fatal exception only at error level; warnings keep
            // just the message.
            if (t != null && priority == Log.ERROR) 
                FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

}
