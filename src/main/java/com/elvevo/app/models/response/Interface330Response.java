/*
 * Maps a reply whose DO payload gathers several blocks: BUs, DO301, DO305, an
 * Interface497Response.DO, a Gen, a banner list and other blocks typed from Interface300Response,
 * plus plain string fields and a nested General block. DO is a static nested class with an
 * implicit no-arg constructor, so Gson runs its field initializers, and panelPriority and
 * travelLobbyBannerConfig keep their defaults when their keys are absent. General extends Gen, so
 * a "General" object fills the same Msg and Status fields as a "Gen" object, plus a credential
 * pair. Result checks delegate to the inherited CR.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Interface330Response extends BaseResponse {

    DO DO;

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

    public DO getData( ){
        return DO;
    }

    public static class DO {
        BUs BUs;
        DO301 DO301;
        DO305 DO305;
        /**
         * The field name DO497 is the JSON key; getPanelPayload returns this block.
         */
        Interface497Response.DO DO497;
        Gen Gen;
        /**
         * Filled from the "GooglePayBanners" key; null, not an empty list, when that key is
         * absent.
         */
        public List<Interface300Response.GooglePay> GooglePayBanners;
        @Expose
        @SerializedName("AllCardsShowTransferScreen")
        Interface300Response.AllCardsShowTransferScreen allCardsShowTransferScreenData;
        @Expose
        @SerializedName("MPRegWel")
        private Interface300Response.MPRegWel mPRegWel;
        /**
         * A public field with a "" default, so readers get an empty string rather than null when
         * "PanelPriority" is absent.
         */
        @SerializedName("PanelPriority")
        public String panelPriority = "";

        /**
         * Starts as a fresh object, so the field is non-null when "TravelLobbyBannerConfig" is
         * absent.
         */
        @SerializedName("TravelLobbyBannerConfig")
        public Interface300Response.TravelLobbyBannerConfig travelLobbyBannerConfig = new Interface300Response.TravelLobbyBannerConfig();

        public Interface300Response.AllCardsShowTransferScreen getAllCardsShowTransferScreenData() {
            return allCardsShowTransferScreenData;
        }

        public BUs getBusinessUnits() {
            return BUs;
        }

        public DO301 getItemInfo() {
            return DO301;
        }

        public DO305 getUserProfile() {
            return DO305;
        }

        public Interface497Response.DO getPanelPayload() {
            return DO497;
        }

        public Gen getGen() {
            return Gen;
        }

        public List<Interface300Response.GooglePay> getGooglePayBanners() {
            return GooglePayBanners;
        }

        public Interface300Response.MPRegWel getMPRegWel() {
            return mPRegWel;
        }



        @SerializedName("AdId")
        private String adId;

        public String getAdId() {
            return adId;
        }

        @SerializedName("Content")
        private String content;

        public String getContent() {
            return content;
        }

        @SerializedName("Features")
        private String features;

        public String getFeatures() {
            return features;
        }



        /**
         * Kept as a single string, handed on as sent with no splitting.
         */
        @SerializedName("SecondaryAccountIds")
        private String secondaryAccountIds;

        public String getSecondaryAccountIds() {
            return secondaryAccountIds;
        }

        @SerializedName("Settings")
        private String settings;

        public String getSettings() {
            return settings;
        }

        @SerializedName("General")
        private Interface330Response.DO.General general;

        public Interface330Response.DO.General getGeneral() {
            return general;
        }

        /**
         * The "General" block of the registration answer: its status and message (the fields of
         * Gen, which the terms screen reads as the result) and the credential pair it stores.
         */
        public static class General extends Interface330Response.Gen implements Serializable {

            /**
             * Gen is not Serializable, so Java serialization of a General writes only this
             * credential pair; the inherited Gen fields come back with their defaults.
             */
            @SerializedName("CredentialKey")
            private String credentialKey;

            public String getCredentialKey() {
                return credentialKey;
            }

            @SerializedName("CredentialValue")
            private String credentialValue;

            public String getCredentialValue() {
                return credentialValue;
            }
        }
    }

    /**
     * The exponent and modulus strings are returned as sent; RC and UserId are read from the reply
     * but have no getter.
     */
    public static class Gen {
        String BioPKeyExponent;
        String BioPKeyModulus;
        String Msg;
        int RC;
        int Status;
        String UserId;

        public String getBioPKeyExponent() {
            return BioPKeyExponent;
        }

        public String getBioPKeyModulus() {
            return BioPKeyModulus;
        }

        public String getMsg() {
            return Msg;
        }

        public int getStatus() {
            return Status;
        }


    }
}
