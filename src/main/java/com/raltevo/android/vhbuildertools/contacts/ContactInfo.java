/*
 * Holds one contact's phone numbers, name, photo and a list of raw phone strings, and renders them
 * as one readable string for logging.
 */
package com.raltevo.android.vhbuildertools.contacts;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactInfo {

    public CharSequence[] phoneNumbers;

    public String contactName;
    public Bitmap contactPhoto;
    public List<String> phonesBeforeClean = new ArrayList<>();

    @NonNull
    @Override
    public String toString() {
        try {
            String string="contactPhoneNumbers = " + Arrays.toString(this.phoneNumbers) + ", contactName =" + this.contactName + ", contactPhoto=" + this.contactPhoto+", phonesBeforeClean="+this.phonesBeforeClean;
           // Arrays.toString and List.toString both wrap their values in brackets, and every
           // bracket is removed here, including any inside the name or numbers, so "[1, 2]"
           // becomes "1, 2". If anything in the try block throws, the method returns an empty
           // string.
           if(string.contains("["))
               string =  string.replace("[", "");
            if(string.contains("]"))
                string =  string.replace("]", "");
           return string;
        }catch (Exception ex){
            ex.printStackTrace();
        }
          return "";

    }
}
