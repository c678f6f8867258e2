/*
 * Gson reads this transactions response into a DO holding Gen442 status data and a TDD block of
 * screen content. TDD gathers a first-screen panel, four ScreenPanel blocks (second, last, action,
 * info), the repayment transaction data, an update message and a footer that share one message
 * type, and a Limits block. RepaymentTransactionData carries a list of transactions plus the SLine
 * and NextPage values as sent. Nothing is computed: each getter returns a parsed field, and a
 * missing key leaves null, 0 or false.
 */
package com.elvevo.app.models.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Interface442Response extends BaseResponse implements Serializable {

    @Expose
    @SerializedName(value = "DO")
    private DO mDO;

    public DO getDO() {
        return mDO;
    }

    @Override
    public String toString() {
        return "Interface442Response{" +
                "mDO=" + mDO +
                ", CR=" + CR +
                '}';
    }

    /**
     * An inner class, like the others in this file, so each instance is tied to an enclosing
     * response.
     */
    public class DO implements Serializable {

        @Expose
        @SerializedName(value = "Gen")
        private Gen442 gen;

        @Expose
        @SerializedName(value = "TDD")
        private TDD tdd;

        public Gen442 getGen() {
            return gen;
        }

        public TDD getTdd() {
            return tdd;
        }

        @Override
        public String toString() {
            return "DO{" +
                    "gen=" + gen +
                    ", tdd=" + tdd +
                    '}';
        }


    }

    /**
     * Four keys (SSPanel, LSPanel, ActionPanel, InfoPanel) use ScreenPanel, each with its own
     * field, so one type carries different content per key. FSPanel uses the separate
     * FirstScreenPanel.
     */
    public class TDD implements Serializable {

        @Expose
        @SerializedName(value = "FSPanel")
        private FirstScreenPanel mFirstScreenPanel;

        @Expose
        @SerializedName(value = "SSPanel")
        private ScreenPanel secondScreenPanel;

        @Expose
        @SerializedName(value = "RTSPanel")
        private RepaymentTransactionData mRepaymentTransactionData;

        @Expose
        @SerializedName(value = "LSPanel")
        private ScreenPanel lastScreenPanel;

        /**
         * UpCLMsg and Footer both parse into TransactionsUpdateCreditLimitMessage, so each needs
         * an object with a Txt key.
         */
        @Expose
        @SerializedName(value = "UpCLMsg")
        private TransactionsUpdateCreditLimitMessage updateCreditMessage;

        public FirstScreenPanel getFirstScreenPanel() {
            return mFirstScreenPanel;
        }

        public ScreenPanel getLastScreenPanel() {
            return lastScreenPanel;
        }

        public RepaymentTransactionData getRepaymentTransactionData() {
            return mRepaymentTransactionData;
        }

        public ScreenPanel getSecondScreenPanel() {
            return secondScreenPanel;
        }

        public TransactionsUpdateCreditLimitMessage getUpdateCreditMessage() {
            return updateCreditMessage;
        }

        /**
         * Leaves out actionPanel, infoPanel, footer and limits.
         */
        @Override
        public String toString() {
            return "TDD{" +
                    "mFirstScreenPanel=" + mFirstScreenPanel +
                    ", secondScreenPanel=" + secondScreenPanel +
                    ", mRepaymentTransactionData=" + mRepaymentTransactionData +
                    ", lastScreenPanel=" + lastScreenPanel +
                    ", updateCreditMessage=" + updateCreditMessage +
                    '}';
        }

        @SerializedName("ActionPanel")
        private Interface442Response.ScreenPanel actionPanel;

        public Interface442Response.ScreenPanel getActionPanel() {
            return actionPanel;
        }

        @SerializedName("InfoPanel")
        private Interface442Response.ScreenPanel infoPanel;

        public Interface442Response.ScreenPanel getInfoPanel() {
            return infoPanel;
        }


        /** The footer message (its text under "Txt", as the credit-limit message). */
        @SerializedName("Footer")
        private TransactionsUpdateCreditLimitMessage footer;

        public TransactionsUpdateCreditLimitMessage getFooter() {
            return footer;
        }

        @SerializedName("Limits")
        private Interface442Response.TDD.Limits limits;

        public Interface442Response.TDD.Limits getLimits() {
            return limits;
        }

        /**
         * Each of the four values defaults to 0, null or false when absent. IsAmountLimited is
         * read directly and has no link to MaxDeals here.
         */
        public static class Limits implements Serializable {

            /**
             * An int count as sent; nothing here compares it with the number of transactions.
             */
            @SerializedName("MaxDeals")
            private int maxDeals;

            public int getMaxDeals() {
                return maxDeals;
            }

            /** The bar's progress (ProgressBar.setProgress). */
            @SerializedName("Progress")
            private int progress;

            public int getProgress() {
                return progress;
            }

            /**
             * Text for the bar, kept separate from the integer progress; nothing here formats one
             * from the other.
             */
            @SerializedName("ProgressText")
            private String progressText;

            public String getProgressText() {
                return progressText;
            }

            @SerializedName("IsAmountLimited")
            private boolean isAmountLimited;

            public boolean isAmountLimited() {
                return isAmountLimited;
            }
        }
    }

    public class TransactionsUpdateCreditLimitMessage implements Serializable {

        @Expose
        @SerializedName(value = "Txt")
        private String txt;

        public String getTxt() {
            return txt;
        }

        /** The message text: the same as getTxt. */
        public String getMessage() {
            return txt;
        }

        @Override
        public String toString() {
            return "TransactionsUpdateCreditLimitMessage{" +
                    "txt='" + txt + '\'' +
                    '}';
        }
    }

    /**
     * transactions is declared as ArrayList, so Gson builds an ArrayList for it. It is null, not
     * empty, when DLTrans is absent.
     */
    public class RepaymentTransactionData implements Serializable {

        @Expose
        @SerializedName(value = "Tt")
        private String title;

        @Expose
        @SerializedName(value = "DLTrans")
        private ArrayList<RepaymentTransaction> transactions;

        /**
         * SLine becomes an int (0 when absent) while NextPage stays a string; nothing here
         * combines the two.
         */
        @Expose
        @SerializedName(value = "SLine")
        private int nextStartLine;

        @Expose
        @SerializedName(value = "NextPage")
        private String nextPage;

        public String getNextPage() {
            return nextPage;
        }

        public int getNextStartLine() {
            return nextStartLine;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the parsed list itself, not a copy, so changes made through it alter this
         * object.
         */
        public ArrayList<RepaymentTransaction> getTransactions() {
            return transactions;
        }

        @Override
        public String toString() {
            return "RepaymentTransactionData{" +
                    "title='" + title + '\'' +
                    ", transactions=" + transactions +
                    ", nextStartLine=" + nextStartLine +
                    ", nextPage='" + nextPage + '\'' +
                    '}';
        }

        @SerializedName("ButtonText")
        private String buttonText;

        public String getButtonText() {
            return buttonText;
        }

        /**
         * An int option code from RepaymentOption, 0 when absent; no meanings for its values are
         * defined here.
         */
        @SerializedName("RepaymentOption")
        private int repaymentOption;

        public int getRepaymentOption() {
            return repaymentOption;
        }
    }


    /**
     * Amounts and balances (TAmount, DBalance, Balance) and TDT stay strings, so any parsing or
     * formatting belongs to the caller. Id is an int and Sel a boolean, 0 and false when absent.
     */
    public class RepaymentTransaction implements Serializable {

        @Expose
        @SerializedName(value = "Id")
        private int id;

        @Expose
        @SerializedName(value = "BName")
        private String businessName;

        @Expose
        @SerializedName(value = "TType")
        private String transactionType;

        @Expose
        @SerializedName(value = "TDT")
        private String transactionDateTime;

        @Expose
        @SerializedName(value = "TAmount")
        private String transactionAmount;

        @Expose
        @SerializedName(value = "DBalance")
        private String displayBalance;

        @Expose
        @SerializedName(value = "Balance")
        private String balance;

        /**
         * Set only by parsing; this class has no setter for it.
         */
        @Expose
        @SerializedName(value = "Sel")
        private boolean selectedTransaction;

        public String getBalance() {
            return balance;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getDisplayBalance() {
            return displayBalance;
        }

        public int getId() {
            return id;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionDateTime() {
            return transactionDateTime;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public boolean isSelectedTransaction() {
            return selectedTransaction;
        }

        @Override
        public String toString() {
            return "RepaymentTransaction{" +
                    "id=" + id +
                    ", businessName='" + businessName + '\'' +
                    ", transactionType='" + transactionType + '\'' +
                    ", transactionDateTime='" + transactionDateTime + '\'' +
                    ", transactionAmount='" + transactionAmount + '\'' +
                    ", displayBalance='" + displayBalance + '\'' +
                    ", balance='" + balance + '\'' +
                    ", selectedTransaction=" + selectedTransaction +
                    '}';
        }
    }

    /**
     * BankCard maps to isBankCard and CMaxTr to choiceMaxTransactions. Both are primitives, so
     * missing keys read as false and 0.
     */
    public class FirstScreenPanel implements Serializable {

        @Expose
        @SerializedName(value = "CLTt")
        private String creditLimitTitle;

        @Expose
        @SerializedName(value = "BankCard")
        private boolean isBankCard;

        @Expose
        @SerializedName(value = "CMaxTr")
        private int choiceMaxTransactions;

        /**
         * An int from this panel's own Bar key; Limits.Progress is a separate int, and nothing
         * ties the two.
         */
        @Expose
        @SerializedName(value = "Bar")
        private int bar;

        public int getBar() {
            return bar;
        }

        public int getChoiceMaxTransactions() {
            return choiceMaxTransactions;
        }

        public String getCreditLimitTitle() {
            return creditLimitTitle;
        }

        public boolean isBankCard() {
            return isBankCard;
        }

        @Override
        public String toString() {
            return "FirstScreenPanel{" +
                    "bar=" + bar +
                    ", creditLimitTitle='" + creditLimitTitle + '\'' +
                    ", isBankCard=" + isBankCard +
                    ", choiceMaxTransactions=" + choiceMaxTransactions +
                    '}';
        }
    }

    /**
     * TxtBoldPatt arrives as a list of strings. This class only stores them and never applies them
     * to the text.
     */
    public class ScreenPanel implements Serializable {

        @Expose
        @SerializedName(value = "Tt")
        private String title;

        @Expose
        @SerializedName(value = "Txt")
        private String text;

        /**
         * Uses this file's ClientButton, whose getName and getText both return its Name.
         */
        @Expose
        @SerializedName(value = "Btn")
        private ClientButton clientButton;

        @Expose
        @SerializedName(value = "TxtBoldPatt")
        private ArrayList<String> textBoldPatters;

        public ClientButton getClientButton() {
            return clientButton;
        }

        public String getText() {
            return text;
        }

        public ArrayList<String> getTextBoldPatters() {
            return textBoldPatters;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "ScreenPanel{" +
                    "title='" + title + '\'' +
                    ", text='" + text + '\'' +
                    ", clientButton=" + clientButton +
                    ", textBoldPatters=" + textBoldPatters +
                    '}';
        }




    }

    /**
     * Name is its word (getName, getText); Action is read but not exposed.
     */
    public class ClientButton implements Serializable {

        @Expose
        @SerializedName(value = "Name")
        private String name;

        @Expose
        @SerializedName(value = "Action")
        private int Action;

        public String getName() {
            return name;
        }

        /** The button's word: its Name. */
        public String getText() {
            return name;
        }
    }

    /**
     * RC goes to returnCode, which has no getter. Msg feeds both getMessage and getMsg. CCPhone
     * and Phone are separate keys in separate fields, so getPhoneNumber and getPhone can differ.
     */
    public class Gen442 implements Serializable {

        @Expose
        @SerializedName(value = "RC")
        private int returnCode;

        @Expose
        @SerializedName(value = "Status")
        private int status;

        @Expose
        @SerializedName(value = "Msg")
        private String message;

        @Expose
        @SerializedName(value = "CCPhone")
        private String phoneNumber;

        public String getMessage() {
            return message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getStatus() {
            return status;
        }

        /** The title of the failure message, when the server sends one. */
        @Expose
        @SerializedName(value = "Title")
        private String title;

        public String getTitle() {
            return title;
        }

        /**
         * Leaves out title and phone.
         */
        @Override
        public String toString() {
            return "Gen442{" +
                    "returnCode=" + returnCode +
                    ", status=" + status +
                    ", message='" + message + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    '}';
        }

        /** The message (the same "Msg" key as getMessage). */
        public String getMsg() {
            return message;
        }

        @SerializedName("Phone")
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
