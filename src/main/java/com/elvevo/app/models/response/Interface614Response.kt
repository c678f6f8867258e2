package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for absent keys. An explicit JSON null still lands in non-null fields.
 */
data class Interface614Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO

    /**
     * State stays -1 when the key is absent.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("State")
        val state: Int = -1,
        @SerializedName("VacationId")
        var vacationId: Int? = null,
        @SerializedName("BeforeTravelScreen")
        val beforeTravelScreen: BeforeTravelScreen? = null,
        @SerializedName("WithTravelScreen")
        val withTravelScreen: WithTravelScreen? = null,
        @SerializedName("TravelingScreen")
        val travelingScreen: TravelingScreen? = null,
    ) : Serializable
    {
        /** The status block: the same object as gen. */
        val result: Gen
            get() = gen

        /** The current checklist id: the same field as vacationId. */
        var checklistId: Int?
            get() = vacationId
            set(value) {
                vacationId = value
            }
    }

    data class BeforeTravelScreen(
        @SerializedName("NavBarTitle")
        val navBarTitle: String = "",
        @SerializedName("TravelLobbyTabs")
        val travelLobbyTabs: List<TravelLobbyTab>? = null,
    ) : Serializable

    data class WithTravelScreen(
        @SerializedName("NavBarTitle")
        val navBarTitle: String = "",
        @SerializedName("TravelLobbyTabs")
        val travelLobbyTabs: ArrayList<TravelLobbyTab>? = null,
        @SerializedName("RemoveTravelPopup")
        val removeTravelPopup: ClientPopUp? = null,
        @SerializedName("CountryCodes")
        val countryCodes: String? = null,
    ) : Serializable

    data class TravelingScreen(
        @SerializedName("NavBarTitle")
        val navBarTitle: String = "",
        @SerializedName("TravelLobbyTabs")
        val travelLobbyTabs: ArrayList<TravelLobbyTab>? = null,
        @SerializedName("RemoveTravelPopup")
        val removeTravelPopup: ClientPopUp? = null,
        @SerializedName("CountryCodes")
        val countryCodes: String? = null,
    ) : Serializable

    data class TravelLobbyTab(
        @SerializedName("TabName")
        val tabName: String = "",
        @SerializedName("Panels")
        val panels: ArrayList<Panels> = ArrayList(),
        @SerializedName("Counter")
        val counter: Counter = Counter(),
        @SerializedName("RemoveTravelButton")
        val removeTravelButton: ClientButton? = null,
        @SerializedName("ButtonPanel")
        val buttonPanel: ButtonPanel? = ButtonPanel(),
        @SerializedName("ServiceAndSupport")
        val serviceAndSupport: ServiceAndSupport? = null,
    ) : Serializable

    data class Panels(
        @SerializedName("Id")
        val id: Int = -1,
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("Description")
        val description: String = "",
        @SerializedName("Show")
        val show: Boolean = false,
        @SerializedName("ErrorTitle")
        val errorTitle: String = "",
        @SerializedName("ErrorText")
        var errorText: String = "",
        @SerializedName("ErrorButtonText")
        val errorButtonText: String = "",
    ) : Serializable
    {
        /** Read by the data-binding classes under this name. */
        fun getTitle() = errorTitle

        /** Read by the data-binding classes under this name. */
        fun getText() = errorText

        /** Read by the data-binding classes under this name. */
        fun getButtonText() = errorButtonText
    }

    data class Counter(
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("SubText")
        val subtext: String = "",
        @SerializedName("VacationStartDate")
        val vacationStartDate:String = "",
        @SerializedName("VacationEndDate")
        val vacationEndDate:String = "",
        @SerializedName("CountryImageUrl")
        val countryImageUrl:String = ""

        ): Serializable {

        /**
         * Both ends go through formatDate, so either date being unparseable leaves that end
         * empty.
         */
        val vacationPeriod: String
            get() = formatDate(vacationStartDate) + " - " + formatDate(vacationEndDate)

        /**
         * Parses the server timestamp and rewrites it as dd.MM.yy, dropping the time and the
         * century. Text that does not match the pattern, including the empty default, yields "".
         */
        private fun formatDate(dateToFormat: String): String {
            // Locale.US keeps parsing and the output digits independent of the device locale.
            val locale = Locale.US
            val oldSdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                locale
            )
            val date: Date? = oldSdf.parse(dateToFormat, ParsePosition(0))
            return if (date != null) {
                val newSdf = SimpleDateFormat(
                    "dd.MM.yy",
                    locale
                )
                newSdf.format(date)
            } else ""
        }

        /**
         * The pattern carries no zone, so the millis depend on the device's default time zone. -1
         * covers an unparseable or empty date.
         */
        fun getVacationStartMillis():Long{
            val oldSdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.US
            )
            val date: Date? = oldSdf.parse(vacationStartDate, ParsePosition(0))
            return date?.time ?: -1


        }
    }

    /**
     * The wire names Button1, Button2 and Button3 map to the contact, lost and forgot buttons, in
     * that order.
     */
    data class ServiceAndSupport(
        @SerializedName("Button1")
        val contactButton: ClientButton? = null,
        @SerializedName("Button2")
        val lostButton: ClientButton? = null,
        @SerializedName("Button3")
        val forgotButton: ClientButton? = null,
    ) : Serializable


    data class ButtonPanel(
        @SerializedName("Button")
        val button: ClientButton? = ClientButton(),
        @SerializedName("ButtonTitle")
        val buttonTitle: String? = null,
    ) : Serializable
    {
        /** Read by the data-binding classes under this name. */
        fun getTitle() = buttonTitle
    }

    /**
     * The wire keys are abbreviated: Tt, Txt, Btn and Btn2.
     */
    data class ClientPopUp(
        @SerializedName("Tt")
        val title: String = "",
        @SerializedName("Txt")
        val text: String = "",
        @SerializedName("Btn")
        val button: ClientButton? = null,
        @SerializedName("Btn2")
        val button2: ClientButton? = null,
    ) : Serializable
    {
        /** Read by the data-binding classes under this name. */
        fun getApproveButton() = button

        /** Read by the data-binding classes under this name. */
        fun getCancelButton() = button2

        /** Read by the data-binding classes under this name. */
        fun getMessage() = text
    }
}
