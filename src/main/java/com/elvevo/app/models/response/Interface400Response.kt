package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor and
 * Gson fills in only the keys present. A missing "DO" keeps an empty DO instead of null.
 */
data class Interface400Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * Java serialization of DO walks every nested field, so every type reachable from here must
     * stay Serializable. Otherwise it throws NotSerializableException.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen()
    ) : Serializable {

        /** The same block as gen. */
        fun getStatus() = gen

        /**
         * Absent keys keep their empty-string defaults, but a key sent as JSON null is still
         * written as null by Gson's reflection, despite the non-null types.
         */
        data class Screen(
            @SerializedName("MTt") val mTt: String = "",
            @SerializedName("Tt") var tt: String = "",
            @SerializedName("STt") var sTt: String = "",
            @SerializedName("AvPayAmount") var avPayAmount: AvPayAmount = AvPayAmount(),
            @SerializedName("AmountBefDep") var amountBefDep: AmountBefDep = AmountBefDep(),
            @SerializedName("AmountAftDep") var amountAftDep: AmountAftDep = AmountAftDep(),
            @SerializedName("PersDet") var persDet: PersDet = PersDet(),
            @SerializedName("PersNom") var persNom: PersNom = PersNom(),
            @SerializedName("PersAnn") var persAnn: PersAnn = PersAnn(),
            @SerializedName("PersDetTt") var persDetTt: String = "",
            @SerializedName("PayTabDet") var payTabDet: String = "",
            @SerializedName("ATxt") var aTxt: String = "",
            @SerializedName("BtnTxt") var btnTxt: String = ""

        ) : Serializable {
            /** Read by the data-binding classes under this name. */
            fun getMainTitle() = mTt

            /** Read by the data-binding classes under this name. */
            fun getSubtitle() = sTt

            /** Read by the data-binding classes under this name. */
            fun getDetailsTitle() = persDetTt

            /** Read by the data-binding classes under this name. */
            fun getDetailsText() = payTabDet

            /** Read by the data-binding classes under this name. */
            fun getStatusText() = aTxt

            /** The tooltips of the three credit-law rows, in screen order: details, nominal, annual. */
            fun getFirstTooltip() = persDet

            fun getSecondTooltip() = persNom

            fun getThirdTooltip() = persAnn


            data class PersAnn(
                @SerializedName("Tt") var tt: String = "",
                @SerializedName("Value") var value: String = "",
                @SerializedName("Desc") var desc: String = ""
            ) : Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getTitle() = tt

                /** The tooltip text: the row's description. */
                fun getText() = desc
            }

            data class PersNom(
                @SerializedName("Tt") var tt: String = "",
                @SerializedName("Value") var value: String = "",
                @SerializedName("Desc") var desc: String = ""
            ) : Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getTitle() = tt

                /** The tooltip text: the row's description. */
                fun getDescription() = desc
            }


            data class PersDet(
                @SerializedName("MTt") val mTt: String = "",
                @SerializedName("Tt") var tt: String = "",
                @SerializedName("Txt") var txt: String = "",
                @SerializedName("Value") var value: String = "",
                @SerializedName("Desc") var desc: String = ""
            ) : Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getTitle() = tt

                /** Read by the data-binding classes under this name. */
                fun getText() = txt

                /** Read by the data-binding classes under this name. */
                fun getDescription() = desc
            }

            data class AmountAftDep(
                @SerializedName("Tt") var tt: String = "",
                @SerializedName("Value") var Value: String = ""
            ) : Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getTitle() = tt
            }

            data class AmountBefDep(
                @SerializedName("Tt") var tt: String = "",
                @SerializedName("Value") var Value: String = ""
            ) : Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getTitle() = tt
            }

            data class AvPayAmount(
                @SerializedName("Tt") var tt: String = "",
                @SerializedName("Value") var Value: String = ""
            ) : Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getTitle() = tt
            }
        }
    }
}
