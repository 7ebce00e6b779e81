/*
 * Tests the contacts list screen. Each test writes ContactsEntity rows into the app's database
 * with Phone.store, starts ContactsListActivity with Phone.start, and then inspects the
 * ContactsListAdapter behind the screen's RecyclerView. The first test checks the sort order, the
 * letter sections, and that a tap starts the editor for that contact and finishes the list. The
 * second test checks that a recycled row goes back to the placeholder picture.
 */
package com.sylafen.incomingcaller.fullscreen

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.ImageView

import com.sylafen.incomingcaller.fullscreen.Phone.app
import com.sylafen.incomingcaller.fullscreen.Phone.nextStartedActivity
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.ui.ContactsListActivity
import com.sylafen.incomingcaller.fullscreen.ui.EditContactsActivity
import com.sylafen.incomingcaller.fullscreen.views.ContactsListAdapter

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneTestRunner::class)
class ContactsListTest {

    /**
     * The id fills the end of the number, so id 2 gives "600 000 002". The fourth argument is
     * empty and both flags are false.
     */
    private fun contact(id: Long, name: String) = ContactsEntity(id, name, "600 000 00$id", "", false, false)

    @Test
    fun listShowsStoredContactsInLetterSectionsAndATapOpensTheEditor() {
        // The contacts are inserted out of order and in mixed case, so only the adapter's own
        // sorting can produce the expected list.
        Phone.store(Phone.contacts(), contact(1, "bruno"), contact(2, "Ana"), contact(3, "alberto"),
                contact(4, "Carlos"), contact(5, "Bea"))

        val list = Phone.start(Intent(app, ContactsListActivity::class.java))
        val recycler = list.findViewById<RecyclerView>(R.id.rcvContacts)
        val adapter = recycler.adapter as ContactsListAdapter

        // The sort ignores case: "alberto" comes before "Ana" and "Bea" before "bruno". A plain
        // code-point sort would put every capitalised name first.
        assertEquals(listOf("alberto", "Ana", "Bea", "bruno", "Carlos"), adapter.contactsEntities.map { it.name })
        assertArrayEquals(arrayOf("A", "B", "C"), adapter.sections)
        // Section 1 ("B") starts at Bea in position 2, and section 2 ("C") starts at Carlos in
        // position 4.
        assertEquals(2, adapter.getPositionForSection(1))
        assertEquals(4, adapter.getPositionForSection(2))

        // Position 1 is Ana, which is why the extra must equal contact(2, "Ana").
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val editor = nextStartedActivity()
        assertEquals(EditContactsActivity::class.java.name, editor.component!!.className)
        // The entity is compared by value, so every field must survive the parcel unchanged.
        assertEquals(contact(2, "Ana"), editor.getParcelableExtra<ContactsEntity>("contact"))
        assertTrue(list.isFinishing)
    }

    @Test
    fun aRowReusedForAContactWithoutPhotoShowsThePlaceholder() {
        // Only Ana, at position 0, has a picture file.
        Phone.store(Phone.contacts(), contact(1, "Ana").copy(photoPath = Phone.picture(40, 40).toString()), contact(2, "Bea"))
        val list = Phone.start(Intent(app, ContactsListActivity::class.java))
        val recycler = list.findViewById<RecyclerView>(R.id.rcvContacts)
        val row = recycler.findViewHolderForAdapterPosition(0)!!
        val photo = row.itemView.findViewById<ImageView>(R.id.imgPhoto)
        assertNotEquals(R.drawable.imagen_base, shadowOf(photo.drawable).createdFromResId)

        // Rebinding the same holder to Bea mimics recycling. Settling lets any image load that was
        // still pending post its result before the check.
        recycler.adapter!!.bindViewHolder(row, 1)
        Phone.settle()

        assertEquals(R.drawable.imagen_base, shadowOf(photo.drawable).createdFromResId)
    }
}
