/*
 * Models the response that fills a screen for adding a vacation: its title, subtitle, finish
 * button, a country picker with its list, from and to date placeholders with error texts, and an
 * optional WhatsApp checkbox section. Gson fills each field from the key named in its
 * SerializedName. Most fields are var, so the decoded model can be changed in place, and each
 * nested class is Serializable so the DO tree can be serialized as a whole.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Declared as a plain class, not a data class, so it gets no generated equals, hashCode or copy.
 */
class Interface618Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("AddVacationScreen") var addVacationScreen: AddVacationScreen = AddVacationScreen()
    ) : Serializable {
        data class AddVacationScreen(
                @SerializedName("ScreenTitle") var title: String = "",
                @SerializedName("ScreenSubTitle") var subtitle: String = "",
                @SerializedName("Button") var finishButton: ClientButton = ClientButton(),
                @SerializedName("AddCountryInput") var addCountryInput: AddCountryInput = AddCountryInput(),
                @SerializedName("AddCountryButtonText") var addCountryButtonText: String = "",
                @SerializedName("FromDatePlaceholder") var fromDatePlaceholder: String = "",
                @SerializedName("ToDatePlaceholder") var toDatePlaceholder: String = "",
                @SerializedName("FromDateErrorText") var fromDateErrorText: String = "",
                @SerializedName("ToDateErrorText") var toDateErrorText: String = "",
                @SerializedName("WhatsappSection") val whatsappSection: WhatsappSection? = null
        ) : Serializable {
            data class AddCountryInput(
                    @SerializedName("AddCountryPlaceholder") var addCountryPlaceholder: String = "",
                    @SerializedName("ErrorText") var errorText: String = "",
                    @SerializedName("CountriesList") var countriesList: ArrayList<CountriesList> = arrayListOf()
            ) : Serializable {
                /**
                 * The ISO code is stored as an Int and defaults to -1 when the key is absent.
                 */
                data class CountriesList(
                        @SerializedName("CountryIsoCode") var countryIsoCode: Int = -1,
                        @SerializedName("CountryName") var countryName: String = "",
                        @SerializedName("CountryImgUrl") var countryImgUrl: String = ""
                ) : Serializable
            }
            /**
             * In AddVacationScreen only this section is nullable, so callers must handle null,
             * while every other field falls back to an empty default.
             */
            data class WhatsappSection(
                    @SerializedName("Title") var title: String = "",
                    @SerializedName("CheckBoxText") var checkboxText: String = ""
            ) : Serializable
        }
    }
}
