/*
 * Gson reads this response into DO443, which holds a Gen status block, an optional SPopUp with up
 * to two buttons, and a Status object with an error code, message, result and deal ids. Gen keeps
 * the failed transaction ids as one string under FTrans and turns it into integers on each call to
 * getFailedTransactions. Other getters return parsed fields as they are.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Interface443Response extends BaseResponse {

    /**
     * An instance field of the outer object. It holds the
     * runtime class's simple name.
     */
    private String TAG = this.getClass().getSimpleName();

    @SerializedName("DO")
    @Expose
    private DO443 mDO443 = new DO443();

    public DO443 getDO443() {
        return mDO443;
    }

    @Override
    public String toString() {
        return "Interface443Response{" +
                "mDO443=" + mDO443 +
                ", CR=" + CR +
                '}';
    }

    public class DO443 {

        @SerializedName("Gen")
        @Expose
        private Gen mGen = new Gen();

        @SerializedName("SPopUp")
        @Expose
        private SPopUp mSPopUp;

        public Gen getGen() {
            return mGen;
        }

        public SPopUp getSPopUp() {
            return mSPopUp;
        }

        @Override
        public String toString() {
            return "DO443{" +
                    "mGen=" + mGen +
                    ", mSPopUp=" + mSPopUp +
                    '}';
        }



        /**
         * This Status is an object under DO, while Gen has its own int Status one level down; the
         * two come from different places in the JSON.
         */
        @SerializedName("Status")
        private Interface443Response.DO443.Status status;

        public Interface443Response.DO443.Status getStatus() {
            return status;
        }

        public static class Status implements Serializable {

            @SerializedName("ErrorCode")
            private int errorCode;

            public int getErrorCode() {
                return errorCode;
            }

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            /**
             * Result and ErrorCode are separate ints, each 0 when absent.
             */
            @SerializedName("Result")
            private int result;

            public int getResult() {
                return result;
            }

            /** The ids of the deals the failure names (error code 10). */
            @SerializedName("DealIds")
            private java.util.ArrayList<Integer> dealIds;

            public java.util.ArrayList<Integer> getDealIds() {
                return dealIds;
            }
        }
    }

    public class Gen {

        @SerializedName(value = "RC")
        @Expose
        private int returnCode;

        @SerializedName(value = "Status")
        @Expose
        private int status;

        @SerializedName(value = "Msg")
        @Expose
        private String message;

        /**
         * Kept as the raw comma-separated string and starts empty; getFailedTransactions parses it
         * on demand.
         */
        @SerializedName(value = "FTrans")
        @Expose
        private String failedTransactions = "";

        /**
         * Splits FTrans on commas and parses each piece with Integer.parseInt, which does not
         * trim. So "12,7" gives [12, 7], but "12, 7" gives [12] and logs a warning for " 7", and
         * "12,,7" gives [12, 7] after one warning for the empty piece. A piece that fails is
         * skipped rather than thrown, and null gives an empty list. Each call builds a new list,
         * so edits to the result are not kept.
         */
        public ArrayList<Integer> getFailedTransactions() {
            if(failedTransactions != null) {
                List<String> failedTransactions = Arrays.asList(this.failedTransactions.split(","));
                ArrayList<Integer> failed = new ArrayList<>();
                for (String s : failedTransactions) {
                    try {
                        failed.add(Integer.parseInt(s));
                    } catch (NumberFormatException e) {
                        // Logs under the literal class name rather than the TAG field, so the tag
                        // stays the same for any subclass.
                        Log.w(Interface443Response.class.getSimpleName(), "getFailedTransactions: can't parse int", e);
                    }
                }
                return failed;
            } else {
                return new ArrayList<>();
            }
        }

        public String getMessage() {
            return message;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            return "Gen{" +
                    "returnCode=" + returnCode +
                    ", status=" + status +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    /**
     * Message is a separate key from Txt, so getMessage and getText can differ; toString omits
     * message.
     */
    public class SPopUp {

        @SerializedName(value = "Tt")
        @Expose
        private String title;

        @SerializedName(value = "Txt")
        @Expose
        private String text;

        @SerializedName(value = "Btn")
        @Expose
        private Button button1;

        @SerializedName(value = "Btn2")
        @Expose
        private Button button2;

        public Button getButton1() {
            return button1;
        }

        public Button getButton2() {
            return button2;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "SPopUp{" +
                    "title='" + title + '\'' +
                    ", text='" + text + '\'' +
                    ", button1=" + button1 +
                    ", button2=" + button2 +
                    '}';
        }

        @SerializedName("Message")
        private String message;

        public String getMessage() {
            return message;
        }
    }

    /**
     * action and type are parsed but have no getters and appear only in toString. Name and Title
     * are separate keys, so getName and getTitle can differ.
     */
    public class Button {

        @SerializedName(value = "Name")
        @Expose
        private String name;

        @SerializedName(value = "Action")
        @Expose
        private int action;

        @SerializedName(value = "Type")
        @Expose
        private int type;

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Button{" +
                    "name='" + name + '\'' +
                    ", action=" + action +
                    ", type=" + type +
                    '}';
        }

        @SerializedName("Title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

}
