package com.sylafen.incomingcaller.fullscreen

import com.android.internal.telephony.ITelephony

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric whose phone has the hidden telephony interface that the app declares (ITelephony,
 * with endCall and answerRingingCall), as the phones of its time had, instead of Android 15's.
 */
class PhoneTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(ITelephony::class.java.name)
                    .build()
}
