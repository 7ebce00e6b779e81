package com.sylafen.incomingcaller.fullscreen

import com.android.internal.telephony.ITelephony

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

import parse.server.ParseServer

import java.io.File

/**
 * Robolectric as the phone this app was made for: the hidden telephony interface is the one the
 * app declares (ITelephony, with endCall and answerRingingCall) instead of Android 15's, and the
 * app's backend setting (localhost:1337) reaches the Parse backend stand-in, started once for
 * all tests with no objects. Tests write the objects to backendData.
 */
class PhoneTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(ITelephony::class.java.name)
                    .doNotAcquireClass(PhoneTestRunner::class.java.name)
                    .doNotAcquireClass(Companion::class.java.name)
                    .doNotAcquirePackage(ParseServer::class.java.`package`.name)
                    .build()

    companion object {
        @JvmField
        val backendData: File = File.createTempFile("parse-backend", ".json")

        @JvmField
        val backend = ParseServer(1337, backendData)

        init {
            backendData.writeText("{}")
            backendData.deleteOnExit()
            backend.start()
        }
    }
}
