package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface678Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getBody() = dO
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen()
    ) : Serializable {
        fun getScreenData() = screen
        /** The car-lead screen: the same object as screen. */
        fun getCarLeadData() = screen
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }

    /**
     * Every property has a default, so keys the server omits read as empty strings, -1, or empty
     * input and button objects. Only secondaryButton can be null.
     */
    data class Screen(
        @SerializedName("ScreenTitle") val screenTitle: String = "",
        @SerializedName("Title") val title: String = "",
        @SerializedName("SubTitle") val subtitle: String = "",
        @SerializedName("Icon") private val icon: Int = -1,
        @SerializedName("UserNameKey") val userNameKey: String = "",
        @SerializedName("UserNameValue") val userNameValue: String = "",
        @SerializedName("PhoneInput") val phoneField: InputField = InputField(),
        @SerializedName("MailInput") val mailField: InputField = InputField(),
        @SerializedName("AsteriskText") val asteriskText: String = "",
        @SerializedName("Button1") val mainButton: ClientButton = ClientButton(),
        @SerializedName("Button2") val secondaryButton: ClientButton? = null,
    ) : Serializable
}
