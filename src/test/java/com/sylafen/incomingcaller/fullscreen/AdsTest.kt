/*
 * The tests start the ad library as the app does, against backend data that PhoneTestRunner serves
 * from a file. The data is written before the class runs and emptied afterwards. Before each test,
 * the InterstitialManager singleton is cleared by reflection, so ADpps.init builds a fresh one.
 * nextPromotion then polls the manager's WebView until it loads a URL not seen yet, and finishes
 * that page by hand. It expects InterstitialView to be started. restart and close play a later app
 * start and the user dismissing the page.
 */
package com.sylafen.incomingcaller.fullscreen

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.sylafen.incomingcaller.fullscreen.Phone.nextStartedActivity
import com.solvefen.adpps.ADpps
import com.solvefen.adpps.ad.InterstitialManager
import com.solvefen.adpps.ad.task.InterstitialView

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Each test's app start (Aplicacion, then ADpps.init) queries the backend stand-in, which holds
 * these promotions: active ones for every app (ignoreTag) or for this app's tag (""), an inactive
 * one, one for another tag, and the custom dialog.
 */
@RunWith(PhoneTestRunner::class)
class AdsTest {

    /**
     * JUnit makes a new instance for each test, so this starts as null every time. A page counts
     * as new only when the WebView's last loaded URL differs from it.
     */
    private var lastUrl: String? = null

    @Before
    fun newProcess() {
        // The manager is a process-wide singleton; each test is a new start of the app's process.
        InterstitialManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Lets the promotion's page finish loading, which shows it: returns InterstitialView's intent. */
    private fun nextPromotion(): Intent {
        // Loading is asynchronous, so the loop checks up to 200 times and settles the main looper
        // between tries.
        repeat(200) {
            val webView = manager()?.let { webViewOf(it) }
            val url = webView?.let { shadowOf(it).lastLoadedUrl }
            if (webView != null && url != lastUrl) {
                lastUrl = url
                // The page's JavaScript never runs here, so the test calls onPageFinished itself.
                shadowOf(webView).webViewClient.onPageFinished(webView, url)
                val shown = nextStartedActivity()
                assertEquals(InterstitialView::class.java.name, shown.component!!.className)
                return shown
            }
            Phone.settle()
        }
        throw AssertionError("No promotion was loaded")
    }

    /**
     * Reads the private static field. It is null until init creates the manager.
     */
    private fun manager() = InterstitialManager::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.get(null) as InterstitialManager?

    private fun webViewOf(manager: InterstitialManager) = InterstitialManager::class.java.getDeclaredField("webView")
            .apply { isAccessible = true }.get(manager) as WebView

    private fun restart() {
        // Unlike newProcess, this keeps the existing singleton and only runs init again.
        ADpps.init(app)
    }

    private fun close(promotion: Intent) {
        // setup runs create, start and resume. Back then finishes the activity, so onDestroy sees
        // isFinishing and calls the manager's onAdClosed.
        val screen = Robolectric.buildActivity(InterstitialView::class.java, promotion).setup()
        screen.get().onBackPressed()
        screen.pause().stop().destroy()
    }

    private fun awaitBackend(requests: Int) {
        repeat(200) {
            // requestCount keeps growing across calls, so callers pass an absolute target.
            if (PhoneTestRunner.backend.requestCount >= requests) return Phone.settle()
            Phone.settle()
        }
        throw AssertionError("The backend was not asked")
    }

    @Test
    fun promotionsComeInPriorityOrderAndRotate() {
        // Counted by priority, the eligible promotions are b 5, t 4, c 3 and a 1. "off" is
        // inactive and "games" has another tag. The fifth start wraps back to b.
        val shown = (1..5).map {
            if (it > 1) restart()
            nextPromotion().getStringExtra("extra.url")
        }
        assertEquals(listOf(PAGE + "b", PAGE + "t", PAGE + "c", PAGE + "a", PAGE + "b"), shown)
    }

    @Test
    fun changedPromotionsOnTheServerStartTheOrderAgain() {
        assertEquals(PAGE + "b", nextPromotion().getStringExtra("extra.url"))
        try {
            // Adds d with priority 9 at the head of the list. The next start shows d, and the one
            // after shows b rather than t, so the changed data restarts the rotation from the top.
            PhoneTestRunner.backendData.writeText(BACKEND.replace("\"init_predes_3_7\": [",
                    "\"init_predes_3_7\": [" + promotion("d", 9) + ","))
            restart()
            assertEquals(PAGE + "d", nextPromotion().getStringExtra("extra.url"))
            restart()
            assertEquals(PAGE + "b", nextPromotion().getStringExtra("extra.url"))
        } finally {
            PhoneTestRunner.backendData.writeText(BACKEND)
        }
    }

    @Test
    fun promotionPageShowsFullScreenWithTheBridge() {
        val promotion = nextPromotion()

        val screen = Robolectric.buildActivity(InterstitialView::class.java, promotion).setup().get()

        // The WebView is expected as the only child of the content frame, since InterstitialView
        // sets it as its whole content view.
        val page = screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(PAGE + "b", shadowOf(page).lastLoadedUrl)
        assertSame(manager()!!.bridge, shadowOf(page).getJavascriptInterface("JSInterface"))
    }

    @Test
    fun closingShowsTheBackendDialogOncePerUpdateAndAcceptOpensTheStore() {
        close(nextPromotion())
        var dialog: AlertDialog? = null
        // The loop settles the looper only while no dialog exists yet.
        repeat(200) {
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            if (dialog == null) Phone.settle()
        }
        assertEquals("New app", shadowOf(dialog).title)
        val asked = PhoneTestRunner.backend.requestCount

        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.example.dialog"), store.data)

        restart()
        close(nextPromotion())
        // Waits for three more requests so that a second dialog would have appeared by now. The
        // same dialog instance means none was shown.
        awaitBackend(asked + 3)
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    companion object {
        const val PAGE = "https://promo.example/"

        /**
         * A null tag gives ignoreTag true and no packageTags. Otherwise the JSON holds a Pointer
         * to the Tags object with that objectId. For example, "t" points to "mine", whose tag is
         * the empty string.
         */
        fun promotion(name: String, priority: Int, active: Boolean = true, tag: String? = null) =
                """{"html_url": "$PAGE$name", "package_app": "com.example.$name", "activo": $active,
                   "ignoreTag": ${tag == null}, "priority": $priority""" +
                        (tag?.let { """, "packageTags": [{"__type": "Pointer", "className": "Tags", "objectId": "$it"}]""" } ?: "") +
                        "}"

        val BACKEND = """{
            "init_predes_3_7": [${promotion("a", 1)}, ${promotion("b", 5)}, ${promotion("c", 3)},
                ${promotion("off", 8, active = false)}, ${promotion("t", 4, tag = "mine")},
                ${promotion("games", 7, tag = "games")}],
            "Tags": [{"objectId": "mine", "tag": ""}, {"objectId": "games", "tag": "games"}],
            "CustomDialog": [{"title": "New app", "message": "Try it", "positive": "Get it",
                "negative": "Later", "url": "market://details?id=com.example.dialog", "activo": true,
                "ignoreTag": true, "updatedAt": "2026-12-01T10:00:00.000Z"}]
        }"""

        @BeforeClass
        @JvmStatic
        fun promotions() {
            PhoneTestRunner.backendData.writeText(BACKEND)
        }

        @AfterClass
        @JvmStatic
        fun noPromotions() {
            // Empty data, so other test classes see no promotions.
            PhoneTestRunner.backendData.writeText("{}")
        }
    }
}
