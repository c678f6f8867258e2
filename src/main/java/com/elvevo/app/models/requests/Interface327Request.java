/*
 * Request built from a document type, a numeric user id and card details; the constructor turns
 * the DocumentType into its int value and adds an app hash from SmsRetrieverHelper before storing
 * everything in vars.
 */
package com.elvevo.app.models.requests;

import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.elvevo.App;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;

public class Interface327Request extends BaseRequest {
    private Interface327Vars vars = new Interface327Vars();

    public Interface327Request(DocumentType uIdType, int uId, String eMail,
                               String cNum, String cardExpDate, String cvv) {
        Interface327Vars.setUId(vars, uId);
        // getValue() is called on uIdType directly, so a null DocumentType throws
        // NullPointerException before the request is built.
        Interface327Vars.setUIdType(vars, uIdType.getValue());
        Interface327Vars.setEMail(vars, eMail);
        Interface327Vars.setCNum(vars, cNum);
        Interface327Vars.setCvv(vars, cvv);
        Interface327Vars.setCardExpDate(vars, cardExpDate);
        // The hash is computed from the application context at construction, so every request
        // built triggers a new getAppHash call.
        Interface327Vars.setHash(vars, SmsRetrieverHelper.getInstance().getAppHash(App.getAppContext()));
    }

    public static class Interface327Vars {
        /**
         * uId is an int here, unlike the string uId in Interface119Request and
         * Interface120Request.
         */
        private int uId;
        private int uIdType;
        private String eMail;
        private String cNum;
        private String cvv;
        private String cardExpDate;
        private String hash;

        static void setUId(Interface327Vars target, int uId) {
            target.uId = uId;
        }

        static void setUIdType(Interface327Vars target, int uIdType) {
            target.uIdType = uIdType;
        }

        static void setEMail(Interface327Vars target, String eMail) {
            target.eMail = eMail;
        }

        static void setCNum(Interface327Vars target, String cNum) {
            target.cNum = cNum;
        }

        static void setCvv(Interface327Vars target, String cvv) {
            target.cvv = cvv;
        }

        static void setCardExpDate(Interface327Vars target, String cardExpDate) {
            target.cardExpDate = cardExpDate;
        }

        static void setHash(Interface327Vars target, String hash) {
            target.hash = hash;
        }
    }
}
