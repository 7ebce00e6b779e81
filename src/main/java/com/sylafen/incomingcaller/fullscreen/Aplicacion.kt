/*
 * Application entry point that builds the Dagger graph from AppComponent, sets up Crashlytics
 * reporting and then starts ADpps.
 */
package com.sylafen.incomingcaller.fullscreen

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import com.sylafen.incomingcaller.fullscreen.dagger.components.DaggerAppComponent
import com.crashlytics.android.Crashlytics
import com.orhanobut.logger.Logger
import com.solvefen.adpps.ADpps
import com.solvefen.adpps.event.Register
import com.solvefen.adpps.util.LogUtils
import com.solvefen.adpps.util.OnLogListener

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

import io.fabric.sdk.android.Fabric

/**
 * Register gets Claves::class, whose methods return the keys, with logging turned on.
 */
@Register(
    clazz = Claves::class,
    logging = true,
    tags = [""]
)
class Aplicacion: DaggerApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs right after the base context is attached and before onCreate, so
        // classes in secondary dex files can load before any other app code uses them.
        MultiDex.install(this)
    }
    override fun onCreate() {
        super.onCreate()
        // Fabric is started first so that Crashlytics is ready when the log listener below calls
        // logException.
        Fabric.with(this, Crashlytics())
        // The listener is set before ADpps.init, so it is already in place while init runs; each
        // exception it receives is printed through Logger and sent to Crashlytics.
        LogUtils.getInstance().setListener(OnLogListener { e ->
            Logger.e(e.message)
            Crashlytics.logException(e)
        })
        ADpps.init(this)
    }
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // DaggerApplication calls this to get its injector; passing this to the builder binds the
        // Application instance into the graph.
        return DaggerAppComponent.builder().application(this).build()
    }

}
