/*
 * Gson model for a reply with a list of text panels, an error popup and a status block. Each
 * DLPanels entry holds a title, nested CPanels and DLTxt lists, a button and an AsTxt title with
 * text. getDLPanels, getPanels and getBillingPanel all return the same list, and getErrorPopup and
 * getPopupData return the same popup. getMessageText and the result methods read the inherited CR.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData;

import java.io.Serializable;
import java.util.List;

public class Interface435Response extends BaseResponse {
    DO DO;

    /**
     * Wraps one string from the inner "Txt" key. AsTxt uses it for its text part.
     */
    public static class Txt implements Serializable {
        String Txt;

        public String getTxt() {
            return Txt;
        }
    }

    public static class AsTxt implements Serializable {
        String Tt;
        Txt Txt;

        public String getTt() {
            return Tt;
        }

        public Txt getTxt() {
            return Txt;
        }
    }

    /**
     * TtC is an int read from "TtC", so it is 0 when absent.
     */
    public static class DLTxt implements Serializable {
        int TtC;
        String Txt;

        public int getTtC() {
            return TtC;
        }

        public String getTxt() {
            return Txt;
        }
    }

    /**
     * Type is 0 when absent. The DLTxt list is parsed but has no getter.
     */
    public static class CPanels implements Serializable {
        int Type;
        List<DLTxt> DLTxt;

        public int getType() {
            return Type;
        }
    }

    /**
     * The Btn field is parsed but has no getter. The lists are null when their keys are missing.
     */
    public static class DLPanels implements Serializable {
        String Tt;
        List<CPanels> CPanels;
        List<DLTxt> DLTxt;
        Btn Btn;
        AsTxt AsTxt;

        public AsTxt getAsTxt() {
            return AsTxt;
        }

        public List<CPanels> getCPanels() {
            return CPanels;
        }

        public List<DLTxt> getDLTxt() {
            return DLTxt;
        }

        public String getTt() {
            return Tt;
        }
    }

    public static class DO {
        Gen Gen;
        /**
         * The popup is read from "ErrorPopup" into the drawer popup type and is null when absent.
         */
        DrawerGenericPopupData ErrorPopup;
        List<DLPanels> DLPanels;

        public List<DLPanels> getDLPanels() {
            return DLPanels;
        }

        /** The same list as getDLPanels: the billing-date panels the change screen shows. */
        public List<DLPanels> getPanels() {
            return DLPanels;
        }

        public DrawerGenericPopupData getErrorPopup() {
            return ErrorPopup;
        }

        /**
         * The same popup as getErrorPopup.
         */
        public DrawerGenericPopupData getPopupData() {
            return ErrorPopup;
        }

        public Gen getGen() {
            return Gen;
        }

        /** The same list as getDLPanels, under the name the card page hands to the change screen. */
        public List<DLPanels> getBillingPanel() {
            return DLPanels;
        }

    }

    /**
     * Msg and Status are read by field name. statusCode comes from the separate "StatusCode" key.
     */
    public static class Gen {
        String Msg;
        int Status;

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }

        @SerializedName("StatusCode")
        private int statusCode;

        public int getStatusCode() {
            return statusCode;
        }
    }

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    @Override
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    public DO getData() {
        return DO;
    }

    /**
     * Delegates to CR, so the reply must have a CR block or this throws NullPointerException.
     */
    public String getMessageText() {
        return CR.getMessageText();
    }

    public DO getDO() {
        return DO;
    }
}
