/*
 * Shows contacts in a RecyclerView, each row with a photo (or a placeholder image) and a name, and
 * also acts as a SectionIndexer for an alphabet fast-scroll index. getSections fills
 * sectionPositions, which getPositionForSection then reads, so the index has to be built before
 * positions are asked for. Tapping a row passes that row's ContactsEntity to itemListener.
 */
package com.sylafen.incomingcaller.fullscreen.views

import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sylafen.incomingcaller.fullscreen.R
import com.sylafen.incomingcaller.fullscreen.db.ContactsEntity
import com.sylafen.incomingcaller.fullscreen.utils.inflate
import com.sylafen.incomingcaller.fullscreen.utils.onClick
import kotlinx.android.synthetic.main.view_contact_adapter.view.*

class ContactsListAdapter(val contactsEntities: ArrayList<ContactsEntity>,
                          val itemListener: (contactsEntity:ContactsEntity) -> Unit) : RecyclerView.Adapter<ContactsListAdapter.ViewHolder>(), SectionIndexer {
    // Start index of each section, in the same order as the array getSections returns.
    private var sectionPositions = ArrayList<Int>()

    override fun getSections(): Array<String> {
        if(contactsEntities.isNotEmpty()) {
            val sections = ArrayList<String>()
            // Reset on each call, so the positions always match the latest sections. For names
            // "ana", "Bob", "alex" the result is sections ["A", "B"] with positions [0, 1].
            sectionPositions = ArrayList()

            val size = contactsEntities.size
            // One section per distinct upper-cased first letter, remembering where it starts
            for (i in 0 until size) {
                if(contactsEntities[i].name.isNotEmpty()) {
                    val section = contactsEntities[i].name[0].toUpperCase().toString()
                    if(!sections.contains(section)) {
                        sections.add(section)
                        sectionPositions.add(i)
                    }
                }
            }

            return sections.toTypedArray()
        } else {
            return arrayOf("")
        }
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Falls back to 0 when no sections have been built, for example before getSections runs or
        // when every name is empty.
        return if (sectionPositions.isNotEmpty()) {
            sectionPositions[sectionIndex]
        } else {
            0
        }
    }

    override fun getSectionForPosition(position: Int): Int {
        // Every row reports section 0, whatever its position.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_contact_adapter))
    }

    override fun getItemCount(): Int {
        return contactsEntities.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(contactsEntities[position].photoPath.isNotEmpty()) {
            Glide.with(holder.itemView)
                    .load(Uri.parse(contactsEntities[position].photoPath))
                    .apply(RequestOptions().placeholder(R.drawable.imagen_base))
                    .into(holder.itemView.imgPhoto)
        } else {
            // Clears any load still pending on a recycled holder, so an older photo can't replace
            // the placeholder.
            Glide.with(holder.itemView).clear(holder.itemView.imgPhoto)
            holder.itemView.imgPhoto.setImageResource(R.drawable.imagen_base)
        }

        holder.itemView.txtName.text = contactsEntities[position].name

        // The lambda captures the position bound here and looks the entity up again when the row
        // is clicked.
        holder.itemView.onClick {
            itemListener(contactsEntities[position])
        }
    }

    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)
}
