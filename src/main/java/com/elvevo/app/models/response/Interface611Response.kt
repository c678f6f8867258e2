/*
 * Models a Gson-parsed response whose DO block holds a Gen object, screen content and a DO372
 * object. @SerializedName binds each field to its JSON key. Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor and keys missing from the JSON keep those
 * defaults. Button and event codes arrive as raw ints, with enums listing the known codes.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data getter returns this same dO instance on every read, so both names refer to one object.
 */
data class Interface611Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /** The DO block under the name the payment-method view model reads. */
    val data: DO
        get() = dO

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen(),
        @SerializedName("DO372") val dO372: DO372 = DO372()

    ) : Serializable {

        data class Screen(
            @SerializedName("ScreenTitle") val screenTitle: String = "",
            @SerializedName("Title") val title: String = "",
            @SerializedName("Text") val text: String = "",
            @SerializedName("PhoneNumberLabel") val phoneNumberLabel: String = "",
            @SerializedName("PhoneNumber") val phoneNumber: String = "",
            @SerializedName("EmailLabel") val emailLabel: String = "",
            @SerializedName("Emails") val emails: List<String> = listOf(),
            @SerializedName("PrepTitle") val prepTitle: String = "",
            @SerializedName("PrepText") val prepText: String = "",
            @SerializedName("Button") val button: Button = Button(),
            @SerializedName("ToggleText") val toggleText: ToggleText = ToggleText()


            ) : Serializable {

            /**
             * Action and Type are private ints that default to -1, which matches no constant in
             * either enum below, so a missing key maps to no button type or action.
             */
            data class Button(
                @SerializedName("Name") val name: String = "",
                @SerializedName("Action") private val _action: Int = -1,
                @SerializedName("Type") private val _type: Int = -1

            ) : Serializable {

                enum class ButtonType(val value: Int) {
                    LINK(1), GREEN_RECTANGLE(2);
                }

                enum class ButtonActionType(val value: Int) {
                    NONE(0),
                    BACK(8),
                    HOME_PAGE(391),
                    ECO_BILL_REGISTRATION_PERSONAL_DETAILS_SCREEN(617);
                }
            }

            /**
             * Each pattern pairs a Ptrn string with an event. The list defaults to empty, so a
             * toggle with no EPtrns carries only its text.
             */
            data class ToggleText(
                @SerializedName("Txt") val txt: String = "",
                @SerializedName("EPtrns") val eventPatterns: List<ClientTextEventPattern> = listOf()

            ) : Serializable {

                data class ClientTextEventPattern(
                    @SerializedName("Ptrn") val pattern: String = "",
                    @SerializedName("Event") val event: ClientTextEvent = ClientTextEvent()


                ) : Serializable {

                    /**
                     * Type defaults to -1, not SCREEN's code of 4, so an event parsed without Type
                     * matches no EventType.
                     */
                    data class ClientTextEvent(
                        @SerializedName("Type") private val _type: Int = -1,
                        @SerializedName("Value") val value: String = ""
                    ) : Serializable {
                        enum class EventType(val value: Int) {
                            SCREEN(4);
                        }
                    }
                }
            }
        }
    }
}
