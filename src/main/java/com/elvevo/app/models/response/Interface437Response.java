/*
 * Gson reads a response into this tree: the inherited CR result, reached through getResult,
 * isRedirect and isSystemError, and the DO body from getBody, which splits into Gen status data
 * and SData screen content. SData carries the screen's texts, info groups, questions, bottom link
 * and description, plus Cards, FlyClabText and CardsInfo blocks under their own keys. Apart from
 * toString, every method only returns a field Gson filled. Nothing is validated or derived, so a
 * missing key leaves null, 0 or false, except for DO, which starts as an empty object.
 */
package com.elvevo.app.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Interface437Response extends BaseResponse {

    public DO DO = new DO();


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

    public DO getBody() {
        return DO;
    }

    @Override
    public String toString() {
        return "Interface437Response{" +
                "DO=" + DO +
                ", CR=" + CR +
                '}';
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing response. Gen and SData
     * stay null unless the DO object has keys with exactly those names.
     */
    public class DO implements Serializable{
        Gen Gen;    //General data
        SData SData;    //Screen data

        public Gen getGen() {
            return Gen;
        }

        public SData getSData() {
            return SData;
        }

        @Override
        public String toString() {
            return "DO{" +
                    "Gen=" + Gen +
                    ", SData=" + SData +
                    '}';
        }


    }

    /**
     * Status is the only value with a getter; RC and Msg are read from JSON but surface only
     * through toString.
     */
    public static class Gen implements Serializable
    {
        int Status; //Screen status
        int RC; //Return code
        String Msg; //Result service action

        public int getStatus() {
            return Status;
        }

        @Override
        public String toString() {
            return "Gen{" +
                    "Status=" + Status +
                    ", RC=" + RC +
                    ", Msg='" + Msg + '\'' +
                    '}';
        }
    }

    /**
     * Holds two groups of fields: those mapped by field name (FTt, CData, Quest, BLink, Desc) and
     * the annotated Cards, FlyClabText and CardsInfo. CData and Cards both become lists of CData
     * from different keys, so a caller must read whichever key the server filled.
     */
    public static class SData implements Serializable
    {
        String FTt; //Footer text
        List<CData> CData; //List of info data groups
        List<Quest> Quest; //List of questions
        ClientLink BLink; //Bottom link
        Desc Desc;

        public ClientLink getBLink() {
            return BLink;
        }

        public List<CData> getCData() {
            return CData;
        }

        public Desc getDesc() {
            return Desc;
        }

        public String getFTt() {
            return FTt;
        }

        public List<Quest> getQuest() {
            return Quest;
        }

        /**
         * Prints only the name-mapped fields and leaves out cards, flyClabText and cardsInfo.
         */
        @Override
        public String toString() {
            return "SData{" +
                    "FTt='" + FTt + '\'' +
                    ", CData=" + CData +
                    ", Quest=" + Quest +
                    ", BLink=" + BLink +
                    ", Desc=" + Desc +
                    '}';
        }

        /**
         * A second CData list with its own key; either list is null, not empty, when its key is
         * absent.
         */
        @SerializedName("Cards")
        private List<Interface437Response.CData> cards;

        public List<Interface437Response.CData> getCards() {
            return cards;
        }

        @SerializedName("FlyClabText")
        private String flyClabText;

        public String getFlyClabText() {
            return flyClabText;
        }

        @SerializedName("CardsInfo")
        private Interface437Response.SData.CardsInfo cardsInfo;

        public Interface437Response.SData.CardsInfo getCardsInfo() {
            return cardsInfo;
        }

        /**
         * A message plus a nested TitleInfo holding one title; each is null when its key is
         * missing, so check getTitleInfo before reading the title.
         */
        public static class CardsInfo implements Serializable {

            @SerializedName("Message")
            private String message;

            public String getMessage() {
                return message;
            }

            @SerializedName("TitleInfo")
            private Interface437Response.SData.CardsInfo.TitleInfo titleInfo;

            public Interface437Response.SData.CardsInfo.TitleInfo getTitleInfo() {
                return titleInfo;
            }

            public static class TitleInfo implements Serializable {

                @SerializedName("Title")
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }

    /**
     * Txt is an AsteriskText object, not a string. The JSON value under Txt must therefore be an
     * object with its own Txt key, and a plain string there makes Gson fail with a syntax
     * exception.
     */
    public static class Desc  implements Serializable {
        String Tt; //Title
        AsteriskText Txt;

        public String getTt() {
            return Tt;
        }

        public AsteriskText getTxt() {
            return Txt;
        }

        @Override
        public String toString() {
            return "Desc{" +
                    "Txt=" + Txt +
                    ", Tt='" + Tt + '\'' +
                    '}';
        }
    }

    public static class AsteriskText  implements Serializable {
        String Txt;

        public String getTxt() {
            return Txt;
        }

        @Override
        public String toString() {
            return "AsteriskText{" +
                    "Txt='" + Txt + '\'' +
                    '}';
        }
    }

    /**
     * Type is an int and reads as 0 when absent. TCalTable reuses the two-column TableData rows
     * that CData.ACards also uses.
     */
    public static class Quest  implements Serializable {
        String Tt; //Question title
        int Type; //Question type
        String Txt;//Question text
        List<TableData> TCalTable; //Table data

        public List<TableData> getTCalTable() {
            return TCalTable;
        }

        public String getTt() {
            return Tt;
        }

        public String getTxt() {
            return Txt;
        }

        public int getType() {
            return Type;
        }

        @Override
        public String toString() {
            return "Quest{" +
                    "Tt='" + Tt + '\'' +
                    ", Type=" + Type +
                    ", Txt='" + Txt + '\'' +
                    ", TCalTable=" + TCalTable +
                    '}';
        }
    }

    /**
     * Url is stored as a raw string; nothing here checks its form.
     */
    public static class ClientLink  implements Serializable {
        String Txt; //Text
        String Url; //URL

        public String getTxt() {
            return Txt;
        }

        public String getUrl() {
            return Url;
        }

        @Override
        public String toString() {
            return "ClientLink{" +
                    "Txt='" + Txt + '\'' +
                    ", Url='" + Url + '\'' +
                    '}';
        }
    }

    /**
     * A group has up to seven title and text strings plus ACards rows. Amount and AmountLabel
     * arrive as strings, so any number formatting is left to the caller, and toString omits both.
     */
    public static class CData  implements Serializable {
        String TSTt;  //Title text
        String CMTt;//Title 2
        String TUTt;//Title 3
        List<TableData> ACards;// Table data
        String TTt;//Title 4
        String NCTt; //Note to text 1
        String TtDesc; //text 2

        public List<TableData> getACards() {
            return ACards;
        }

        public String getCMTt() {
            return CMTt;
        }

        public String getNCTt() {
            return NCTt;
        }

        public String getTSTt() {
            return TSTt;
        }

        public String getTTt() {
            return TTt;
        }

        public String getTUTt() {
            return TUTt;
        }

        public String getTtDesc() {
            return TtDesc;
        }

        @Override
        public String toString() {
            return "CData{" +
                    "TSTt='" + TSTt + '\'' +
                    ", CMTt='" + CMTt + '\'' +
                    ", TUTt='" + TUTt + '\'' +
                    ", ACards=" + ACards +
                    ", TTt='" + TTt + '\'' +
                    ", NCTt='" + NCTt + '\'' +
                    ", TtDesc='" + TtDesc + '\'' +
                    '}';
        }

        @SerializedName("Amount")
        private String amount;

        public String getAmount() {
            return amount;
        }

        @SerializedName("AmountLabel")
        private String amountLabel;

        public String getAmountLabel() {
            return amountLabel;
        }
    }

    /**
     * One row of a two-column table; both cells are strings and are null when missing.
     */
    public static class TableData implements Serializable {
        String LRow;    //Left column data
        String RRow;    //Right column data

        public String getLRow() {
            return LRow;
        }

        public String getRRow() {
            return RRow;
        }

        @Override
        public String toString() {
            return "TableData{" +
                    "LRow='" + LRow + '\'' +
                    ", RRow='" + RRow + '\'' +
                    '}';
        }
    }

}
