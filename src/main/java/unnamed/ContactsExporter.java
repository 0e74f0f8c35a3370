/*
 * Writes lists of names and numbers into the device contacts, then shows a toast. Both public
 * methods read only the name and number of each element and pass them to insertRawContact.
 * insertRawContact creates a raw contact, a name row and a mobile phone row in one applyBatch call
 * per entry.
 */
package unnamed;

import org.yy.dial.R;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

import org.yy.dial.bean.Contact;
import org.yy.dial.bean.Custom;

public class ContactsExporter {
    public void addCustomContacts(Context context, List<Custom> contacts) {
        ContentResolver contentResolver = context.getContentResolver();
        for (Custom contact : contacts) {
            insertRawContact(contact.getName(), contact.getNumber(), contentResolver);
        }
        // Shown after the loop, so an empty list still shows the toast. An exception from any
        // insert skips the toast and leaves the entries already written in place.
        ToastUtils.show(R.string.exported_tip);
    }

    public void addContacts(Context context, List<Contact> contacts) {
        ContentResolver contentResolver = context.getContentResolver();
        for (Contact contact : contacts) {
            insertRawContact(contact.getName(), contact.getNumber(), contentResolver);
        }
        ToastUtils.show(R.string.exported_tip);
    }

    /**
     * Each call is its own batch, so a failure here leaves the contacts written by earlier calls
     * untouched.
     */
    public final void insertRawContact(String name, String phoneNumber, ContentResolver contentResolver) {
        ContentProviderOperation rawContact = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build();

        // withValueBackReference with index 0 fills the raw contact id from the result of
        // operation 0. rawContact therefore has to stay first in the list built below.
        ContentProviderOperation nameInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name)
                .build();

        ContentProviderOperation phoneInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build();

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(rawContact);
        operations.add(nameInsert);
        operations.add(phoneInsert);

        try {
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (OperationApplicationException e) {
            // Both checked failures are rethrown unchecked, which ends the calling loop at the
            // first contact that fails.
            throw new RuntimeException(e);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
