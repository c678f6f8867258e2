package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property is named mdo because do is a Kotlin keyword; the JSON key stays "DO".
 */
data class Interface467Response(@SerializedName("DO") val mdo: Do) : BaseResponse() {

    /** The same object as mdo, under the name the callers use. */
    val responseData: Do
        get() = mdo

    /**
     * Not every parameter has a default, so there is no no-arg constructor and Gson builds this
     * without running one. A missing object key leaves a non-null field null, and a missing
     * Boolean reads as false.
     */
    data class Do(@SerializedName("Gen") val gen: Gen,
        @SerializedName("DO301") val do301: DO301,
        @SerializedName("DO524") val do524: DO524,
        @SerializedName("ChangeDCCPopUp") val changeDCCPopUp: ChangeDCCPopUp,
        @SerializedName("Screen") val screen: Screen,
        @SerializedName("GBActiv") val isGBActiv: Boolean,
        @SerializedName("FPSDK") val isFPSDKActive: Boolean
    ) : Serializable {
        /** The flags and the Gen under the names the callers use. */
        fun isGlassboxEnabled() = isGBActiv
        fun isFlagSet() = isFPSDKActive
        fun getCode() = gen

        /**
         * As with Do, there is no no-arg constructor. Absent keys give null strings and lists and
         * 0 for dcIndex, despite the non-null types.
         */
        data class Screen(
            @SerializedName("STt") val STt: String,
            @SerializedName("MTt") val MTt: String,
            @SerializedName("ATxt") val ATxt: String,
            @SerializedName("Transaction") val transaction: Transaction,
            @SerializedName("Btn") val listBtn: List<Btns>,
            @SerializedName("DCIndex") val dcIndex: Int,
            @SerializedName("Cards") val listCards: List<DO305.DLCards>,
            @SerializedName("Payments") val payments: Payments,
            @SerializedName("BillingAddress") var billingAddress: BillingAddress) : Serializable {

            /**
             * Properties bind by their SerializedName key. Renaming a property is harmless, but
             * changing a key string makes that field stop parsing without any error.
             */
            data class Cards(
                @SerializedName("BlockCode") val blockCode: String,
                @SerializedName("Index") val index: Int,
                @SerializedName("Number") val number: String,
                @SerializedName("Name") val name: String,
                @SerializedName("HolderName") val holderName: String,
                @SerializedName("Type") val type: Int,
                @SerializedName("ExpDate") val expDate: String,
                @SerializedName("LimitType") val limitType: Int,
                @SerializedName("FCardId") val fCardId: String,
                @SerializedName("IsRegHolder") val isRegHolder: Boolean,
                @SerializedName("ImageUrl") val imageUrl: String,
                @SerializedName("Catalog") val catalog: Int,
                @SerializedName("AcStatus") val acStatus: Int,
                @SerializedName("Balance") val balance: String,
                @SerializedName("CatalogImage") val catalogImage: Int,
                @SerializedName("IssuerID") val issuerID: Int,
                @SerializedName("IsBankLeumiPepper") val isBankLeumiPepper: Boolean,
                @SerializedName("IsDigCardApp") val IsDigitalCardApproved: Boolean
            ) : Serializable

            /**
             * Every parameter has a default, so Gson uses the generated no-arg constructor and a
             * missing key keeps "".
             */
            data class Btns(
                @SerializedName("Action") val action: String = "",
                @SerializedName("Name") val name: String = "",
                @SerializedName("Type") val type: String = ""
            ) : Serializable

            /**
             * The -1 defaults are what an absent key leaves, so they cannot be told apart from a
             * -1 the server sent.
             */
            data class Payments(
                @SerializedName("PType") val pType: Int = -1,
                @SerializedName("NumOfPay") val numOfPay: PaymentItem = PaymentItem(),
                @SerializedName("FPay") val fPay: PaymentItem = PaymentItem(),
                @SerializedName("OPay") val oPay: PaymentItem = PaymentItem(),
                @SerializedName("TPays") val tPays: List<TablePaymentsData> = emptyList(),
            ) : Serializable {

                data class PaymentItem(@SerializedName("Tt") val tt: String = "", @SerializedName("Val") val valP: String = "") : Serializable

                data class TablePaymentsData(@SerializedName("NumOfPay") val numOfPay: Int = -1, @SerializedName("FPayVal") val fPayVal: String = "", @SerializedName("OPayVal") val oPayVal: String = "") : Serializable
            }

            data class BillingAddress(
                @SerializedName("Title") val title: String = "",
                @SerializedName("FullDetails") val fullDetails: String = "",
                @SerializedName("UpdateLink") val updateLink: UpdateLink = UpdateLink(),
                @SerializedName("SaveAdressCb") val saveAddressCb: SaveAddressCb = SaveAddressCb(),
                @SerializedName("UpdateSection") val updateSection: UpdateSection = UpdateSection()
            ) : Serializable {

                /**
                 * key is nullable because an explicit JSON null overwrites the "" default; only an
                 * absent key keeps "".
                 */
                data class Location(@SerializedName("Key") val key: String? = "", @SerializedName("Value") val value: String = "") : Serializable
                {
                    /** The location's code: the same value as key. */
                    val code: String?
                        get() = key

                    /** The location's display name: the same text as value. */
                    val name: String
                        get() = value
                }

                data class UpdateLink(@SerializedName("Name") val name: String = "", @SerializedName("Action") val action: String = "", @SerializedName("Type") val type: String = "") : Serializable

                data class SaveAddressCb(@SerializedName("Txt") val txt: String = "", @SerializedName("State") val state: Boolean = false) : Serializable

                /**
                 * Numbers fall back to -1 when their key is absent, e.g. a response without "Zip"
                 * gives zip == -1.
                 */
                data class UpdateSection(@SerializedName("FName") val firstName: String = "", @SerializedName("LName") val lastName: String = "", @SerializedName("City") val city: Location = Location(),
                    @SerializedName("Street") val street: Location = Location(), @SerializedName("HouseNum") val houseNum: Int = -1, @SerializedName("FlatNum") val flatNum: Int = -1,
                    @SerializedName("POBox") val poBox: Int = -1, @SerializedName("Zip") val zip: Int = -1, @SerializedName("Comment") val comment: String = "",
                    @SerializedName("Buttons") val btns: List<ClientButton> = emptyList()) : Serializable

            }

            data class Transaction(
                @SerializedName("TtName") val x1: String = "",
                @SerializedName("Name") val x2: String = "",
                @SerializedName("TtAmount") val x3: String = "",
                @SerializedName("Amount") val x4: String = ""
            ) : Serializable
        }

        data class ChangeDCCPopUp(
            @SerializedName("Txt") val txt: String = "",
            @SerializedName("Btn") val btn: ClientButton = ClientButton(),
            @SerializedName("Btn2") val btn2: ClientButton = ClientButton(),
        ) : Serializable
    }
}
