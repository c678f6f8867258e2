/*
 * Keeps a static list of contact attachments. Each addEntry call replaces the list with a new one
 * that holds only the contact ContactPlugin returns for the given number.
 */
package com.raltevo.android.vhbuildertools.Ue;

import com.raltevo.android.vhbuildertools.attachment.Attachment;
import com.raltevo.android.vhbuildertools.analytics2.ContactPlugin;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static List<Attachment> history;

    public static void addEntry(String phoneNumber) {
        history = new ArrayList<>();
        history.add(ContactPlugin.getContact(phoneNumber));
    }
}
