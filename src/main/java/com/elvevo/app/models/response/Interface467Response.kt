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

    /** The same object as mdo, under the name the payment screens read. */
    fun getData(): Do = mdo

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
        /** The digital-card transfer block (DO524), under the name the payment screen reads. */
        fun getTransferDigitalData() = do524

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

            /** Fields under the names the payment screen reads: the main title, the cards, the
             * buttons, the preselected card index and the billing address behind "more info". */
            fun getTitle() = MTt
            fun getCards() = listCards
            fun getBtns() = listBtn
            fun getSelectedCardIndex() = dcIndex
            fun getMoreInfo() = billingAddress

            /** The total line of the payments screen (key chosen like STt/MTt). */
            @SerializedName("TTt") var total: String? = null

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
            ) : Serializable {
                /** The button's label, as the payment screen reads it. */
                fun getText() = name
            }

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

                /** PType picks the layout; FPay, OPay and NumOfPay are the first payment, the other
                 * payments and the number of payments, under the names the payment screen reads. */
                fun getDisplayMode() = pType
                fun getDisplay() = fPay
                fun getSecondary() = oPay
                fun getInstallments() = numOfPay
                fun getTablePaymentsData() = tPays

                data class PaymentItem(@SerializedName("Tt") val tt: String = "", @SerializedName("Val") val valP: String = "") : Serializable
                {
                    /** The item's title and value, under the names the payment screen reads. */
                    fun getName() = tt
                    fun getNumber() = valP
                }

                data class TablePaymentsData(@SerializedName("NumOfPay") val numOfPay: Int = -1, @SerializedName("FPayVal") val fPayVal: String = "", @SerializedName("OPayVal") val oPayVal: String = "") : Serializable
                {
                    /** Rows sort by their number of payments. */
                    fun getSortValue() = numOfPay
                    /** The first payment and each other payment of this plan. */
                    fun getDisplayNumber() = fPayVal
                    fun getSecondaryNumber() = oPayVal
                }
            }

            data class BillingAddress(
                @SerializedName("Title") val title: String = "",
                @SerializedName("FullDetails") val fullDetails: String = "",
                @SerializedName("UpdateLink") val updateLink: UpdateLink = UpdateLink(),
                @SerializedName("SaveAdressCb") val saveAddressCb: SaveAddressCb = SaveAddressCb(),
                @SerializedName("UpdateSection") val updateSection: UpdateSection = UpdateSection()
            ) : Serializable
            {

                /** The address text and the editable section, as the "more info" link reads them. */
                fun getContent() = fullDetails
                fun getDetails() = updateSection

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
            {
                /** The transaction's texts under the names the payments binding reads. */
                fun getTtAmount() = x3
                fun getName() = x2
                fun getAmount() = x4
            }
        }

        data class ChangeDCCPopUp(
            @SerializedName("Txt") val txt: String = "",
            @SerializedName("Btn") val btn: ClientButton = ClientButton(),
            @SerializedName("Btn2") val btn2: ClientButton = ClientButton(),
        ) : Serializable
        {
            /** The popup's text and its two buttons, in the order GeneralPopupObj takes them. */
            fun getTitle() = txt
            fun getBodyText() = btn
            fun getChangeToNis() = btn2
        }
    }
}
