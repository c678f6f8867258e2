/*
 * Holds a parsed contacts response: a config block with phone-prefix settings and display flags,
 * and contact phone numbers that arrive under either of two keys.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DO363 {

    Gen Gen;
    List<DLCont> DLCont;

    public List<DLCont> getContacts() {
        return DLCont;
    }

    public Gen getConfig() {
        return Gen;
    }

    public static class Gen
    {
        int Status, RC;
        String Msg;
        String PPref;
        int ComConShow;
        int HPConShow;

        public int getComConShow() {
            return ComConShow;
        }

        public String getPPref() {
            return PPref;
        }

        @SerializedName("PhonePrefixes")
        private String phonePrefixes;

        public String getPhonePrefixes() {
            return phonePrefixes;
        }
    }

    public static class DLCont
    {
        String Phone;

        public String getPhone() {
            return Phone;
        }
    }

    /**
     * Filled from ContactList, separately from DLCont; getContacts and getContactList each return
     * only their own list.
     */
    @SerializedName("ContactList")
    private List<DO363.DLCont> contactList;

    public List<DO363.DLCont> getContactList() {
        return contactList;
    }
}
