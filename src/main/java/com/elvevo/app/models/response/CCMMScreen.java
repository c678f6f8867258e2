package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Screen definition with title, text, two optional buttons, mail and phone inputs, tags and
 * asterisk text; every field is read through a getter.
 */
public class CCMMScreen implements Serializable  {

    // Title
    String Tt;

    // Explanatory text
    String Txt;

     int X;

     int Y;

     ClientButton Btn1;

     ClientButton Btn2;

     MailTextBoxData Mail;

     PhoneTextBoxData Phone;

    // The items displayed as tags.
     List<Tag> Tags;

    // The Asterisk text
    AsteriskText ATxt;


    public AsteriskText getAsteriskText() {
        return ATxt;
    }

    public ClientButton getButton1() {
        return Btn1;
    }

    public ClientButton getButton2() {
        return Btn2;
    }

    public MailTextBoxData getMail() {
        return Mail;
    }

    public PhoneTextBoxData getPhone() {
        return Phone;
    }

    public List<Tag> getTags() {
        return Tags;
    }

    public String getTitle() {
        return Tt;
    }

    public String getText() {
        return Txt;
    }

    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }


    /**
     * Defaults: Action and Type are -1 and the strings are empty, so a button left unset has no
     * action and no null text.
     */
    public static class ClientButton implements Serializable {

         // The action associated with the button.
         int Action=-1;
         String Name="";
         int Type=-1;
         String ActionValue = "";
         String ActionParamNames="";
         String ActionParamValues="";

        public int getAction() {
            return Action;
        }

        /**
         * Only the parameter values are exposed; ActionParamNames has no getter.
         */
        public String getActionParamValues() {
            return ActionParamValues;
        }

        public String getName() {
            return Name;
        }

        /** The button text: the same as getName. */
        public String getText() {
            return Name;
        }
    }

    /**
     * Mails can hold several default addresses; PH is exposed as getPlaceholder.
     */
    public static class MailTextBoxData implements Serializable {

         // The default E-Mail addresses
         List<String> Mails;
         String PH;


        public List<String> getMails() {
            return Mails;
        }

        public String getPlaceholder() {
            return PH;
        }

        /**
         * The default addresses, the same list as getMails.
         */
        public List<String> getItems() {
            return Mails;
        }
    }


    public static class PhoneTextBoxData implements Serializable {

         // The default phone number
         String Phone;
         String PH;

         // The button (if is needed to be displayed).
         ClientButton Btn;

        /**
         * Returns null when no button was set.
         */
        public ClientButton getButton() {
            return Btn;
        }

        public String getPhone() {
            return Phone;
        }
    }

    public static class AsteriskText implements Serializable {

         // The text to be displayed
         String Txt;

         // The event parameters.
         AsteriskTextData Event;

        public AsteriskTextData getEvent() {
            return Event;
        }

        public String getText() {
            return Txt;
        }
    }

    /**
     * Event and Value have no getters here; only Parameters and Pattern are read.
     */
    public static class AsteriskTextData implements Serializable {

         // The event ID.
         int Event;

         // The event parameters.
         String Parameters;

         // The pattern to be used to decode the parameters.
         String Pattern;

         // The event value.
         String Value;

        public String getParameters() {
            return Parameters;
        }

        public String getPattern() {
            return Pattern;
        }
    }

}
