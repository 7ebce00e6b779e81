package com.sylafen.incomingcaller.fullscreen

import android.app.Application

import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.solvefen.adpps.ADpps

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An Application without @Register: the ads library has no keys and asks its backend nothing. */
class UnregisteredApp : Application()

@RunWith(PhoneTestRunner::class)
@Config(application = UnregisteredApp::class)
class UnregisteredAppTest {

    @Test
    fun withoutRegisterNoPromotionIsQueried() {
        PhoneTestRunner.backendData.writeText(AdsTest.BACKEND)
        try {
            val asked = PhoneTestRunner.backend.requestCount
            ADpps.init(app)
            Phone.settle()
            assertEquals(asked, PhoneTestRunner.backend.requestCount)
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            PhoneTestRunner.backendData.writeText("{}")
        }
    }
}
