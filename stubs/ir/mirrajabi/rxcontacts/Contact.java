/*
 * Stand-in for RxContacts' Contact (RxContacts is not served): one contact of the phone's
 * contacts provider.
 */
package ir.mirrajabi.rxcontacts;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Contact, this one has no starred flag, thumbnail or emails.
 */
public class Contact {
    private final long id;
    private String displayName;
    private final List<String> phoneNumbers = new ArrayList<>();
    private Uri photo;
    private int inVisibleGroup;

    Contact(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public Uri getPhoto() {
        return photo;
    }

    void setPhoto(Uri photo) {
        this.photo = photo;
    }

    public int getInVisibleGroup() {
        return inVisibleGroup;
    }

    void setInVisibleGroup(int inVisibleGroup) {
        this.inVisibleGroup = inVisibleGroup;
    }
}
