/*
 * Stand-in for RxContacts (not served under any coordinate): reads the phone's contacts through
 * the ContentResolver and emits one Contact each, with its numbers from the Phone table.
 */
package ir.mirrajabi.rxcontacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class RxContacts {
    private static final String[] CONTACT_COLUMNS = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI,
            ContactsContract.Contacts.IN_VISIBLE_GROUP
    };

    private final ContentResolver resolver;

    private RxContacts(Context context) {
        resolver = context.getContentResolver();
    }

    public static Observable<Contact> fetch(final Context context) {
        return Observable.create(new ObservableOnSubscribe<Contact>() {
            @Override
            public void subscribe(ObservableEmitter<Contact> emitter) {
                new RxContacts(context).emitContacts(emitter);
            }
        });
    }

    private void emitContacts(ObservableEmitter<Contact> emitter) {
        // The library's fetch also reads each contact's starred flag, thumbnail and emails. This
        // stub reads only the id, name, photo, visible-group flag and numbers.
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, CONTACT_COLUMNS, null, null, null);
        if (cursor == null) {
            emitter.onError(new IllegalStateException("No contacts provider"));
            return;
        }
        try {
            while (cursor.moveToNext() && !emitter.isDisposed()) {
                Contact contact = new Contact(cursor.getLong(0));
                contact.setDisplayName(cursor.getString(1));
                String photo = cursor.getString(2);
                contact.setPhoto(photo == null ? null : Uri.parse(photo));
                contact.setInVisibleGroup(cursor.getInt(3));
                readNumbers(contact);
                emitter.onNext(contact);
            }
        } finally {
            cursor.close();
        }
        emitter.onComplete();
    }

    private void readNumbers(Contact contact) {
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{String.valueOf(contact.getId())}, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                contact.getPhoneNumbers().add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }
}
