/*
 * Models the benefits catalogue answer. DO holds Gen, Rec, the DLBenefits list, DLCl, Cat, DLFav,
 * DLAr, ClBan and BUs, plus later typed sections, while the outer class adds the CR-based checks
 * and id lookup. getBenefitsByIds turns an id array into benefit objects through the map from
 * getBenefitMap, which comes from b.f().g() rather than from DO. DLBenefits derives a category id
 * and number from its DTSCatNum string, passes its titles through AppUtils.fromHtml, maps a zero
 * distance to the largest double, and can be copied field by field.
 */
package com.elvevo.app.models.response;

import com.raltevo.android.vhbuildertools.Qe.ImageUrls;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.re.b;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Interface111Response extends BaseResponse implements Serializable {
    /**
     * Starts as an empty DO, so getDO is non-null on a response made with new before any data is
     * set. Deserialization can still replace it.
     */
    @Expose
    @SerializedName("DO")
    public DO DO = new DO();

    /**
     * Looks up the first amount ids in order. Amount -1, or an amount past the array end, means
     * all ids: with ids {5, 9, 2}, amount 2 gives the benefits for 5 and 9, and amount 7 gives all
     * three. Null or empty ids give an empty list, and so do amount 0 and any negative amount
     * other than -1, because the loop never runs. An id absent from the map adds a null entry, so
     * the result can contain nulls.
     */
    public List<DLBenefits> getBenefitsByIds(int[] ids, int amount) {
        List<DLBenefits> actualBenefits = new ArrayList<>();
        if (ids != null) {
            if (amount == -1 || amount > ids.length) {
                amount = ids.length;
            }

            if (ids.length > 0) {
                // The map is fetched once, and only when there are ids. Each int is boxed to an
                // Integer key for the lookup.
                Map<Integer, Interface111Response.DLBenefits> benefitsmap = getBenefitMap();
                for (int id = 0; id < amount; id++) {
                    actualBenefits.add(benefitsmap.get(ids[id]));

                }
            }

        }
        return actualBenefits;
    }

    /**
     * Returns the map from b.f().g() and reads nothing from this response. It is different data
     * from DO.getBenefitMap, which is a DLCat list.
     */
    public Map<Integer, DLBenefits> getBenefitMap() {
        return b.f().g();
    }

    public DO getDO() {
        return DO;
    }

    @Override
    public String toString() {
        return "Interface111Response{" +
                "DO=" + DO +
                ", CR=" + CR +'}';
    }

    public class DO {
        /**
         * Non-null on a DO made with new, while the other fields start null.
         */
        Gen Gen = new Gen();
        Rec Rec;
        List<DLBenefits> DLBenefits;
        List<DLCl> DLCl;
        Cat Cat;
        List<DLFav> DLFav;
        List<DLAr> DLAr;
        ClBan ClBan;
        BUs BUs;

        public BUs getBUs() {
            return BUs;
        }

        public ClBan getClBan() {
            return ClBan;
        }

        /**
         * On the first call with nothing parsed, creates and stores an empty list. It therefore
         * never returns null, and items added to the returned list stay in DO; the other list
         * getters can return null.
         */
        public List<DLAr> getDLAr() {
            if (DLAr == null)
                DLAr = new ArrayList<>();
            return DLAr;
        }

        public List<DLBenefits> getDLBenefits() {
            return DLBenefits;
        }

        public Cat getCat() {
            return Cat;
        }

        public List<DLCl> getDLCl() {
            return DLCl;
        }

        public List<DLFav> getDLFav() {
            return DLFav;
        }

        public Gen getGen() {
            return Gen;
        }

        public Rec getRec() {
            return Rec;
        }

        public void setBUs(BUs BUs) {
            this.BUs = BUs;
        }

        public void setDLFav(List<DLFav> DLFav) {
            this.DLFav = DLFav;
        }

        @Override
        public String toString() {
            return "DO{" +
                    "Gen=" + Gen +
                    ", Rec=" + Rec +
                    ", DLBenefits=" + DLBenefits +
                    ", DLCl=" + DLCl +
                    ", Cat=" + Cat +
                    ", DLFav=" + DLFav +
                    ", DLAr=" + DLAr +
                    ", ClBan=" + ClBan +
                    '}';
        }

        @SerializedName("BenefitMap")
        private List<Interface111Response.DLCat> benefitMap;

        public List<Interface111Response.DLCat> getBenefitMap() {
            return benefitMap;
        }

        @SerializedName("CategoryInfo")
        private List<Interface111Response.DLCat> categoryInfo;

        public List<Interface111Response.DLCat> getCategoryInfo() {
            return categoryInfo;
        }

        /**
         * Interface111Data and PassNumber have only setters here.
         */
        @SerializedName("Interface111Data")
        private String interface111Data;

        public void setInterface111Data(String interface111Data) {
            this.interface111Data = interface111Data;
        }

        @SerializedName("PassNumber")
        private String passNumber;

        public void setPassNumber(String passNumber) {
            this.passNumber = passNumber;
        }


        @SerializedName("Details")
        private Interface111Response.DO.Details details;

        public Interface111Response.DO.Details getDetails() {
            return details;
        }

        /**
         * Holds one int Value, which reads as 0 when the key is absent.
         */
        public static class Details implements Serializable {

            @SerializedName("Value")
            private int value;

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * The six ints are read by field name. Only Hash and SerXBen have getters, while toString
     * prints all six.
     */
    public class Gen {
        int BenRC,
                CatRC,
                ClRC,
                ARC,
                Hash,
                SerXBen;

        public int getHash() {
            return Hash;
        }

        public int getSerXBen() {
            return SerXBen;
        }

        @Override
        public String toString() {
            return "Gen{" +
                    "BenRC=" + BenRC +
                    ", CatRC=" + CatRC +
                    ", ClRC=" + ClRC +
                    ", ARC=" + ARC +
                    ", Hash=" + Hash +
                    ", SerXBen=" + SerXBen +
                    '}';
        }
    }

    /**
     * Holds recommendations as int id arrays, such as BRecMV, BRecAC and BRecCat.CIds, each of the
     * type getBenefitsByIds takes. An array stays null when its key is absent.
     */
    public class Rec {

        int BRecDaily;
        int[] BRecMV;
        BRecCat BRecCat;
        int[] BRecAC;

        public int[] getBRecAC() {
            return BRecAC;
        }

        public int getBRecDaily() {
            return BRecDaily;
        }

        public int[] getBRecMV() {
            return BRecMV;
        }

        public BRecCat getBRecCat() {
            return BRecCat;
        }

        @Override
        public String toString() {
            // Arrays.toString prints the array elements, whereas concatenating an int[] directly
            // would print only its type and identity hash.
            return "Rec{" +
                    "BRecDaily=" + BRecDaily +
                    ", BRecMV=" + Arrays.toString(BRecMV) +
                    ", BRecCat=" + BRecCat +
                    ", BRecAC=" + Arrays.toString(BRecAC) +
                    '}';
        }

        public class BRecCat {
            int[] CIds;
            int RCBC;


            public int[] getCIds() {
                return CIds;
            }

            public int getRCBC() {
                return RCBC;
            }
        }
    }

    /**
     * Static, so instances can be built and copied without an enclosing Interface111Response.
     */
    public static class DLBenefits {

        String NOV;
        String Tt;
        String STt;
        String ETx;
        String Im;
        String PExD;
        int Id;
        List<Integer> AIds;
        boolean ClET;


        boolean isShowInRec;
        /**
         * View state that setters change after parsing: IsFav, isShowDistance, addresPosition and
         * Type.
         */
        boolean IsFav = false;
        double Dis;
        boolean isShowDistance;
        int addresPosition;
        List<Addres_> DLAddr;
        @Expose
        @SerializedName("SL")
        boolean SL;
        @Expose
        @SerializedName("DTSCatNum")
        String dTSCatNum;
        /**
         * Stays -1 on objects made by the (id, title) constructor, while the copy constructor
         * takes the source's value.
         */
        int PType = -1;

        @SerializedName("HideNumOfViewsAndFavButtons")
        boolean hideNumOfViewsAndFavButtons = false;
        private int Type;


        public int getAddresPosition() {
            return addresPosition;
        }

        public List<Integer> getAIds() {
            return AIds;
        }

        /**
         * Parses everything after the first two characters of DTSCatNum, so "07123" gives 123. A
         * null value, or one of two characters or fewer, gives -1, and a non-digit tail makes
         * Integer.parseInt throw NumberFormatException.
         */
        public int getCategoryNumber() {
            int result = -1;

            if (dTSCatNum != null && dTSCatNum.length() > 2) {
                result = Integer.parseInt(dTSCatNum.substring(2, dTSCatNum.length()));
            }
            return result;
        }

        public List<Addres_> getDLAddr() {
            return DLAddr;
        }

        /**
         * A zero Dis becomes Double.MAX_VALUE, so such a benefit compares farther than any real
         * distance. For example, an ascending sort by distance puts it last.
         */
        public double getDistance() {
            if (Dis == 0) {
                return Double.MAX_VALUE;
            }
            return Dis;
        }

        /**
         * Parses the first two characters as the category id, so "07123" gives 7. "07" also gives
         * 7, while getCategoryNumber gives -1 for it. A null or one-character value gives -1, and
         * non-digits throw NumberFormatException.
         */
        public int getCategoryId() {
            return (dTSCatNum != null && dTSCatNum.length() >= 2 ? parseCategoryPrefix(dTSCatNum) : -1);
        }

        private int parseCategoryPrefix(final String categoryStr) {
            return Integer.parseInt(categoryStr.substring(0, 2));
        }

        public String getETx() {
            return ETx;
        }

        public String getPExD() {
            return PExD;
        }

        /**
         * Boxes a primitive, so it never returns null.
         */
        public Boolean getHideNumOfViewsAndFavButtons() {
            return hideNumOfViewsAndFavButtons;
        }

        public int getId() {
            return Id;
        }

        /**
         * Returns Im passed through ImageUrls.forLoading, while toString and the copy constructor
         * use the raw Im.
         */
        public String getImageUrl() {
            return ImageUrls.forLoading(Im);
        }

        public String getNOV() {
            return NOV;
        }

        public int getPType() {
            return PType;
        }

        /**
         * Only these two title getters go through AppUtils.fromHtml. The fields keep the raw
         * strings, which are what toString prints and the copy constructor copies.
         */
        public String getSTt() {
            return AppUtils.fromHtml(STt).toString();
        }

        public String getTt() {
            return AppUtils.fromHtml(Tt).toString();
        }

        public int getType() {
            return Type;
        }

        public boolean isClET() {
            return ClET;
        }

        public boolean isFav() {
            return IsFav;
        }

        public boolean isShowDistance() {
            return isShowDistance;
        }

        /**
         * Copies every field by assignment, so AIds and DLAddr are shared with the source:
         * changing those lists through either object shows in both. Setters such as setFav affect
         * only the object they are called on. A field added to the class must be added here, or
         * copies will not carry it.
         */
        public DLBenefits(DLBenefits dl) {
            NOV = dl.NOV;
            Tt = dl.Tt;
            STt = dl.STt;
            ETx = dl.ETx;
            Im = dl.Im;
            PExD = dl.PExD;
            Id = dl.Id;
            AIds = dl.AIds;
            ClET = dl.ClET;
            isShowInRec = dl.isShowInRec;
            IsFav = dl.IsFav;
            Dis = dl.Dis;
            isShowDistance = dl.isShowDistance;
            addresPosition = dl.addresPosition;
            DLAddr = dl.DLAddr;
            Type = dl.Type;
            dTSCatNum = dl.dTSCatNum;
            PType = dl.PType;
            hideNumOfViewsAndFavButtons = dl.hideNumOfViewsAndFavButtons;
            SL = dl.SL;
            viewType = dl.viewType;
            isClub = dl.isClub;
            isExclusiveHidden = dl.isExclusiveHidden;
            isSearchable = dl.isSearchable;
            favourite = dl.favourite;
        }

        @Override
        public String toString() {
            return "DLBenefits{" +
                    "NOV='" + NOV + '\'' +
                    ", Tt='" + Tt + '\'' +
                    ", STt='" + STt + '\'' +
                    ", ETx='" + ETx + '\'' +
                    ", Im='" + Im + '\'' +
                    ", PExD='" + PExD + '\'' +
                    ", Id=" + Id +
                    ", AIds=" + AIds +
                    ", ClET=" + ClET +
                    ", isShowInRec=" + isShowInRec +
                    ", IsFav=" + IsFav +
                    ", Dis=" + Dis +
                    ", isShowDistance=" + isShowDistance +
                    ", addresPosition=" + addresPosition +
                    ", DLAddr=" + DLAddr +
                    ", SL=" + SL +
                    ", dTSCatNum='" + dTSCatNum + '\'' +
                    ", PType=" + PType +
                    ", hideNumOfViewsAndFavButtons=" + hideNumOfViewsAndFavButtons +
                    ", Type=" + Type +
                    '}';
        }

        public boolean isSL() {
            return SL;
        }

        public boolean isShowInRec() {
            return isShowInRec;
        }

        public void setAddresPosition(int addresPosition) {
            this.addresPosition = addresPosition;
        }

        public void setFav(boolean fav) {
            IsFav = fav;
        }

        public void setShowDistance(boolean showDistance) {
            isShowDistance = showDistance;
        }

        public void setType(int type) {
            Type = type;
        }

        /**
         * Stores id in Type, not Id, so getId stays 0 and getType returns the given id. PType
         * keeps -1 and every other field its default.
         */
        public DLBenefits(int id, String title) {
           this.Type = id;
           this.Tt = title;
        }

        @SerializedName("ViewType")
        private int viewType;

        public int getViewType() {
            return viewType;
        }

        @SerializedName("IsClub")
        private boolean isClub;

        public boolean isClub() {
            return isClub;
        }

        @SerializedName("IsExclusiveHidden")
        private boolean isExclusiveHidden;

        public boolean isExclusiveHidden() {
            return isExclusiveHidden;
        }

        @SerializedName("IsSearchable")
        private boolean isSearchable;

        public boolean isSearchable() {
            return isSearchable;
        }

        /**
         * Has a setter and is carried by the copy constructor, but has no getter. It is a separate
         * field from IsFav, which isFav reads.
         */
        @SerializedName("Favourite")
        private boolean favourite;

        public void setFavourite(boolean favourite) {
            this.favourite = favourite;
        }

        public void setViewType(int value) {
            this.viewType = value;
        }
    }

    /**
     * Groups the DLCat list with SSC and the annotated FilterId, and absent ints read as 0.
     */
    public class Cat {

        List<DLCat> DLCat;
        int SSC;

        public List<DLCat> getDLCat() {
            return DLCat;
        }

        public int getSSC() {
            return SSC;
        }

        @Override
        public String toString() {
            return "Cat{" +
                    "SSC=" + SSC +
                    ", DLCat=" + DLCat +
                    '}';
        }

        @SerializedName("FilterId")
        private int filterId;

        public int getFilterId() {
            return filterId;
        }
    }

    /**
     * Kosher and ShowFilter are read from annotated keys and the other fields by their names.
     * toString prints BIds through Arrays.toString and leaves out showFilter.
     */
    public class DLCat {
        String Name;
        int Id;
        int[] BIds;
        boolean SRecB;
        @SerializedName("Kosher")
        boolean  isKosher;
        @SerializedName("ShowFilter")
        boolean showFilter;

        public int[] getBIds() {
            return BIds;
        }

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isKosher() {
            return isKosher;
        }

        public boolean isShowFilter() {
            return showFilter;
        }

        public boolean isSRecB() {
            return SRecB;
        }

        @Override
        public String toString() {
            return "DLCat{" +
                    "Name='" + Name + '\'' +
                    ", Id=" + Id +
                    ", BIds=" + Arrays.toString(BIds) +
                    ", SRecB=" + SRecB +
                    ", isKosher=" + isKosher +
                    '}';
        }
    }

    /**
     * Only BIds and Name have getters, and Id appears only in toString.
     */
    public class DLCl {
        String Name;
        int Id;
        int[] BIds;

        public int[] getBIds() {
            return BIds;
        }

        public String getName() {
            return Name;
        }

        @Override
        public String toString() {
            return "DLCl{" +
                    "Name='" + Name + '\'' +
                    ", Id=" + Id +
                    ", BIds=" + Arrays.toString(BIds) +
                    '}';
        }
    }

    /**
     * Static with a setter for Id, so instances can be built in code and stored through
     * DO.setDLFav.
     */
    public static class DLFav {
        int Id;
        String PExD;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        @Override
        public String toString() {
            return "DLFav{" +
                    "Id=" + Id +
                    ", PExD='" + PExD + '\'' +
                    '}';
        }
    }

    public class DLAr {
        String DN;
        int Id;
        int[] BIds;

        public String getDN() {
            return DN;
        }

        public int getId() {
            return Id;
        }

        @Override
        public String toString() {
            return "DLAr{" +
                    "Id=" + Id +
                    ", BIds=" + Arrays.toString(BIds) +
                    ", DN='" + DN + '\'' +
                    '}';
        }
    }

    public class ClBan {
        String Tt;
        String STt;
        String Img;
        String UEv;

        public String getUEv() {
            return UEv;
        }

        public String getImg() {
            return Img;
        }

        public String getSTt() {
            return STt;
        }

        public String getTt() {
            return Tt;
        }

        @Override
        public String toString() {
            return "ClBan{" +
                    "Tt='" + Tt + '\'' +
                    ", STt='" + STt + '\'' +
                    ", Img='" + Img + '\'' +
                    ", UEv='" + UEv + '\'' +
                    '}';
        }
    }

    /**
     * Addr and DAd are read from keys named like the fields, and Line1 and Line2 from annotated
     * keys. The four are separate values.
     */
    public class Addres_ {

        String Addr;
        String DAd;

        public String getAddr() {
            return Addr;
        }

        public String getDAd() {
            return DAd;
        }

        @Override
        public String toString() {
            return "Addres_{" +
                    "Addr='" + Addr + '\'' +
                    ", DAd='" + DAd + '\'' +
                    '}';
        }

        @SerializedName("Line1")
        private String line1;

        public String getLine1() {
            return line1;
        }

        @SerializedName("Line2")
        private String line2;

        public String getLine2() {
            return line2;
        }
    }

    /**
     * These three checks answer from the inherited CR field and ignore DO, so a response whose DO
     * parsed fully can still report an error or a redirect.
     */
    @Override
    public boolean isSystemError() {
        return CR.isSystemError();
    }

    @Override
    public boolean isRedirect() {
        return CR.isRedirect();
    }

    @Override
    public BaseResponse.CR getResult() {
        return CR;
    }

    /**
     * A plain string under "Benefits", separate from DO's DLBenefits list.
     */
    @SerializedName("Benefits")
    private String benefits;

    public String getBenefits() {
        return benefits;
    }

    /**
     * The user's data kept with this answer ("UserData"); registration stores the advertising id
     * it receives (330's AdId) here. Null when the answer carries none.
     */
    @SerializedName("UserData")
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }

    public static class UserData implements Serializable {
        @SerializedName("AdId")
        private String adId;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }
    }
}
