/*
 * For each main menu button, the test starts a new menu, clicks the button, and checks that the
 * named screen started and the menu finished. It then starts that screen, presses back, and
 * expects MainMenuActivity to be started again and the screen to finish.
 */
package com.sylafen.incomingcaller.fullscreen

import android.content.Intent

import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.sylafen.incomingcaller.fullscreen.Phone.nextStartedActivity
import com.sylafen.incomingcaller.fullscreen.ui.ContactsListActivity
import com.sylafen.incomingcaller.fullscreen.ui.InstructionsActivity
import com.sylafen.incomingcaller.fullscreen.ui.MainMenuActivity
import com.sylafen.incomingcaller.fullscreen.ui.SettingsActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(PhoneTestRunner::class)
class MainMenuTest {

    @Test
    fun menuOpensEachScreenWhoseBackLeadsHere() {
        val screens = mapOf(
                R.id.btnContacts to ContactsListActivity::class.java,
                R.id.btnSettings to SettingsActivity::class.java,
                R.id.btnInstructions to InstructionsActivity::class.java)
        for ((button, screen) in screens) {
            // Each pass needs a new menu because the previous one finished.
            val menu = Phone.start(Intent(app, MainMenuActivity::class.java))
            menu.findViewById<android.view.View>(button).performClick()
            // nextStartedActivity waits for a late start and consumes the intent, so the next pass
            // does not read a stale one.
            val opened = nextStartedActivity()
            assertEquals(screen.name, opened.component!!.className)
            assertTrue(menu.isFinishing)

            val activity = Phone.start(opened)
            // Since the menu has finished, back must start it explicitly instead of only closing
            // the screen.
            activity.onBackPressed()
            assertEquals(MainMenuActivity::class.java.name, nextStartedActivity().component!!.className)
            assertTrue(activity.isFinishing)
        }
    }
}
