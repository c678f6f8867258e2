/*
 * Holds three fixed Hebrew message strings, set at construction and read back unchanged through
 * plain getters, with no setters or other state.
 */
package com.raltevo.android.vhbuildertools.account;

public class MessageTexts {

    private String hintMessage =  "בכדי לשחזר את פרטי הזיהוי יש להכניס את הפרטים הבאים:";
    private String confirmMessage = "מבחינתי, אפשר להתקדם";
    private String promptMessage = "תוך כמה שניות ישלח לנייד שלך קוד אימות";


    public String getHintMessage(){

        return hintMessage;
    }

    public String getConfirmMessage(){

        return confirmMessage;
    }

    public String getPromptMessage(){

        return promptMessage;
    }
}
