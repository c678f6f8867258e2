/*
 * Looks up device contacts through the Android contacts provider, starting from phone numbers or
 * from picked contacts. getContact and getContactDisplayName map a number to a name, normalizing
 * it the way normalizePhoneNumber does. Both fall back to the number when READ_CONTACTS is not
 * granted or nothing matches, and getContact also memoizes its results in a static cache.
 * getContactFromIntent reads the contact id from a picker result and builds a ContactInfo with
 * getContactInfo, which loads the photo through getContactPhotoById; removeDuplicateNumbers then
 * drops repeated numbers. getContactPhoto finds a photo starting from a number rather than an id.
 */
package com.raltevo.android.vhbuildertools.analytics2;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.attachment.Attachment;
import com.raltevo.android.vhbuildertools.contacts.ContactInfo;
import com.elvevo.App;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContactPlugin {

    private static ContactPlugin instance = new ContactPlugin();
    /**
     * Shared by all callers and keyed by the normalized number. Only getContact fills it, after a
     * lookup that ran without throwing. Nothing in this class removes entries, so a later change
     * to a cached contact is not seen.
     */
    private static final Map<String, Attachment> contactCache = new HashMap<String, Attachment>();

    /**
     * Holds the data URI of the last intent passed to getContactFromIntent.
     */
    private Uri lastUri;

    /**
     * Uses the numbers as HashMap keys, so equal strings collapse to one, and the result order
     * follows the map's iteration, not the input order. Example: {"0501234", "0501234", "0509999"}
     * yields two numbers. Name and phonesBeforeClean are copied across, so the raw list keeps its
     * repeats.
     */
    private ContactInfo removeDuplicateNumbers(ContactInfo contactInfo) {
        HashMap hash = new HashMap<String,String>();
        int i=0;
        for(CharSequence phone : contactInfo.phoneNumbers) {
            hash.put(phone, phone);
        }
        ContactInfo oContactInfo = new ContactInfo();
        oContactInfo.phoneNumbers = new CharSequence[hash.keySet().toArray().length];
        for(Object key : hash.keySet()) {
            CharSequence val = (CharSequence)key;
            oContactInfo.phoneNumbers[i]  = val;
            i++;
        }
        oContactInfo.contactName = contactInfo.contactName;
        oContactInfo.phonesBeforeClean = contactInfo.phonesBeforeClean;
        return oContactInfo;
    }

    /**
     * Null gives "". A leading "972" becomes "0"; then spaces, dashes and parentheses are
     * stripped, "+972" becomes "0" and any remaining "+" is dropped. Example: "+972 3-555 1234"
     * loses spaces and dashes to "+97235551234", then becomes "035551234".
     */
    public static String normalizePhoneNumber(String number) {

        if (number == null){
            return "";
        }

        if (number.startsWith("972")) {
            number = "0" + number.substring(3);
        }

        return number.replace(" ", "").replace("-", "").replace("(", "").replace(")", "").replace("+972", "0").replace("+", "");
    }


    public static synchronized ContactPlugin getInstance() {

        return instance;
    }

    /**
     * Returns an Attachment whose label is the normalized number and whose type is the matched
     * display name, or the number when no contact matches. Flag is true, and the URI is set, only
     * on a match. A cached result is returned as is. Without READ_CONTACTS, or after a failed
     * query, the fallback is returned without caching, so a later call with permission looks
     * again. phoneNumber must be non-null, since startsWith is called on it.
     */
    public static Attachment getContact(String phoneNumber) {
        String displayName = "?";
        Attachment contact = null;
        Cursor contactLookup = null;

        // Repeats normalizePhoneNumber's steps inline; the result is both the cache key and the
        // fallback label.
        String normalizedNumber = phoneNumber;
        if (normalizedNumber.startsWith("972")) {
            normalizedNumber = "0" + normalizedNumber.substring(3);
        }
        normalizedNumber = normalizedNumber.replace(" ", "").replace("-", "").replace("(", "").replace(")", "").replace("+972", "0").replace("+", "");

        if (contactCache.get(normalizedNumber) != null) {
            return contactCache.get(normalizedNumber);
        }
        contact = new Attachment();
        contact.setFlag(false);

        contact.setLabel(normalizedNumber);
        contact.setType(normalizedNumber);

        if (!App.hasPermission(Manifest.permission.READ_CONTACTS)) {
            return contact;
        }

        try {

            // the lookup uses the number as it was passed in
            Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber));
            String[] projection = new String[] {
                    PhoneLookup.DISPLAY_NAME, PhoneLookup._ID
            };

            contactLookup = App.getAppContext().getContentResolver().query(uri, projection, null, null, null);
            if (contactLookup != null) {
                // When several contacts match, each row overwrites the previous one, so the name
                // and id of the last row win.
                while (contactLookup.moveToNext()) {
                    String iContactID = contactLookup.getString(contactLookup.getColumnIndexOrThrow(PhoneLookup._ID));
                    displayName = contactLookup.getString(contactLookup.getColumnIndex(
                            PhoneLookup.DISPLAY_NAME));

                    if (normalizedNumber.startsWith("972")) {
                        normalizedNumber.replace("972", "0");
                    }

                    // Strips formatting from names that are themselves numbers; for example
                    // "+972-50(1)" becomes "0-50(1)", then "050(1)", then "0501".
                    displayName = displayName.replace("+972", "0").replace("-", "").replace("(", "").replace(")", "");

                    contact.setFlag(true);
                    contact.setType(displayName);
                    contact.setUri( ContentUris.withAppendedId(Contacts.CONTENT_URI, new Long(iContactID)));
                }

                contactLookup.close();
            }

        }catch (Throwable t) {
            LogsManager.logDebug("DEV ContactPlugin", "error : " + t.getMessage());
            return contact;
        } finally {
            if (contactLookup != null) {
                contactLookup.close();
            }
        }

        contactCache.put(normalizedNumber, contact);
        return contact;
    }


    /**
     * Returns "" for null. Returns the normalized number when READ_CONTACTS is missing, when no
     * row matches (the name stays "?") or when the query throws; otherwise the cleaned name of the
     * last matching row. Unlike getContact it keeps no cache.
     */
    public static String getContactDisplayName(String e164Number) {
        if(e164Number == null) {
            return "";
        }
        String phoneNumber = normalizePhoneNumber(e164Number);

        ContentResolver contentResolver = App.getAppContext().getContentResolver();
        Cursor phoneCursor = null;
        String displayName = "?";
        if (! App.hasPermission(Manifest.permission.READ_CONTACTS)) {
            displayName = phoneNumber;
            return displayName;
        }


        // The raw e164Number, not the normalized one, is sent to the phone lookup.
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(e164Number));
        String[] projection = new String[] {
                PhoneLookup.DISPLAY_NAME, PhoneLookup._ID
        };

        try {
            phoneCursor = contentResolver.query(uri, projection, null, null, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    displayName = phoneCursor.getString(phoneCursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));
                    displayName = displayName.replace("+972", "0").replace("-", "").replace("(", "").replace(")", "");

                }
                phoneCursor.close();
            }
            // "?" still here means no row was read, so the normalized number is returned instead.
            if (displayName.equals("?")) {
                displayName = phoneNumber;
            }
        } catch (Exception e) {
            displayName = phoneNumber;
        }

        return displayName;

    }

    /**
     * Returns null when no contact matches the number. Otherwise the id of the last matching row
     * opens the contact's photo stream, which is decoded into a Bitmap. The result is null when
     * the contact has no photo or an IOException occurs.
     */
    public static Bitmap getContactPhoto(ContentResolver contentResolver, String e164Number) {
        String displayName = "?";

        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(e164Number));
        String _id = null;
        String[] projection = new String[] {
                PhoneLookup.DISPLAY_NAME, PhoneLookup._ID
        };

        Cursor phonesCursor = contentResolver.query(uri, projection, null, null, null);
        if (phonesCursor != null) {
            while (phonesCursor.moveToNext()) {
                _id = phonesCursor.getString(phonesCursor.getColumnIndexOrThrow(PhoneLookup._ID));
                displayName = phonesCursor.getString(phonesCursor.getColumnIndex(
                        PhoneLookup.DISPLAY_NAME));
            }
            phonesCursor.close();

        }


        if (displayName.equals("?")) {
            return null;
        }



        Bitmap photo = null;
        try {

            ArrayList<String> numbers = new ArrayList<String>();
            Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + _id,
                    null, null);
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            }

            InputStream iContactPhoto = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver,
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(_id)));
            if (iContactPhoto != null) {
                 photo = BitmapFactory.decodeStream(iContactPhoto);
                 iContactPhoto.close();
            }
            cursor.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return photo;
    }

    /**
     * Reads every phone row for the contact id, which is passed as a selection argument. The array
     * is sized to the row count before filling, so each row gets one slot, and the first row also
     * supplies the name. Numbers are stored normalized, while phonesBeforeClean gets the raw
     * strings in the same order. For an id with no rows the array is empty and contactName is not
     * assigned.
     */
    public ContactInfo getContactInfo(ContentResolver resolver, String contactId) {

        ContactInfo contactInfo = new ContactInfo();

        Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] { Phone.NUMBER, Phone.DISPLAY_NAME },
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? ",
                new String[] { contactId },
                null);

        contactInfo.phoneNumbers = new CharSequence[phones.getCount()];

        int j = 0;

        if (phones.moveToFirst()) {
            contactInfo.contactName = phones.getString(phones.getColumnIndex(Phone.DISPLAY_NAME));
            contactInfo.phoneNumbers[j] =  normalizePhoneNumber(phones.getString(phones.getColumnIndex(Phone.NUMBER)));
            contactInfo.phonesBeforeClean.add(phones.getString(phones.getColumnIndex(Phone.NUMBER)));
            j++;
        }

        while (phones.moveToNext()) {
            contactInfo.phoneNumbers[j] = normalizePhoneNumber(phones.getString(phones.getColumnIndex(Phone.NUMBER)));
            contactInfo.phonesBeforeClean.add(phones.getString(phones.getColumnIndex(Phone.NUMBER)));
            j++;
        }

        phones.close();

        contactInfo.contactPhoto = getContactPhotoById(resolver, contactId);
        return contactInfo;
    }

    /**
     * Null when the contact has no photo. A non-numeric id, such as the empty id
     * getContactFromIntent passes when the picked URI has no row, raises NumberFormatException; it
     * is caught, so the result is null too.
     */
    private static Bitmap getContactPhotoById(ContentResolver resolver, String contactId) {
        Bitmap photo = null;
        try {
            InputStream iContactPhoto = Contacts.openContactPhotoInputStream(resolver,
                    ContentUris.withAppendedId(Contacts.CONTENT_URI, Long.valueOf(contactId)));
            if (iContactPhoto != null) {
                photo = BitmapFactory.decodeStream(iContactPhoto);
                iContactPhoto.close();
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return photo;
    }

    /**
     * Returns null unless the picked URI yields a contact id and that contact keeps at least one
     * number after duplicates are removed. Any exception along the way, such as a null data URI or
     * cursor, is logged and also gives null.
     */
    public ContactInfo getContactFromIntent(Intent data, ContentResolver cr) {

        String contactId = "";
        ContactInfo contactInfo = null;
        try {
            lastUri = data.getData();

            Cursor cursor = cr.query(lastUri, new String[]{Contacts._ID}, null, null, null);

            if (cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndex(Contacts._ID));
            } else {
                contactId = "";
            }
            cursor.close();

            // This second step uses the app's own resolver rather than cr.
            contactInfo = this.getContactInfo(App.getAppContext().getContentResolver(), contactId);
            contactInfo = removeDuplicateNumbers(contactInfo);

            if (contactId != null && !"".equals(contactId) && contactInfo.phoneNumbers.length > 0) {
                AppUtils.appendToLogStacktrace("ContactObj" + contactInfo.toString());
                return contactInfo;

            }
        }catch (Exception e) {
            LogsManager.logDebug("DEV ContactPlugin", "error : " + e.getMessage());
            if (contactId == null) {
                LogsManager.logDebug("DEV ContactPlugin", "can not get contact - permission error");
            }
            return null;
        }

        return null;
    }

}
