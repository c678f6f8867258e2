/*
 * Holds the Gson-parsed data of interface 609: a general section, a main screen and a details
 * screen, each with titles, a button and an icon. Every constructor parameter has a default, so
 * Kotlin generates a no-argument constructor, and keys missing from the JSON leave empty strings,
 * empty lists or -1 codes. Icon codes are kept as private raw integers, and public getters map
 * them to EcoBillIcons through findByValue on every read.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.renletix.leumicard.R
import java.io.Serializable

/**
 * Interface 609 is the one for Eco Bill services
 */
class Interface609Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {


    /**
     * Pairs each integer icon code from the response with a drawable resource. UNKNOWN has no
     * drawable, so callers must handle a null iconDrawable.
     */
    enum class EcoBillIcons(val value: Int, val iconDrawable: Int?) {
        UNKNOWN(-1, null),
        ECO_BILL_ICON(0, R.drawable.eco_bill_icon),
        PAPERS(1, R.drawable.eco_bill_papers),
        SMS(2, R.drawable.eco_bill_sms),
        PHONE_AND_CARDS(3, R.drawable.eco_bill_phone_and_cards),
        FLYING_COIN(4, R.drawable.eco_bill_flying_coin),
        PHONE_HANDLING(5, R.drawable.eco_bill_phone_handling);

        companion object {
            /**
             * Scans the entries in declaration order and returns the first whose code matches. Any
             * other code falls back to UNKNOWN rather than throwing. For example, 7 or the default
             * -1 both give UNKNOWN, whose iconDrawable is null.
             */
            fun findByValue(value: Int): EcoBillIcons {
                for (icons in values()) {
                    if (icons.value == value) {
                        return icons
                    }
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Root payload under the "DO" key. Each of its three sections falls back to an empty default
     * instance when its key is absent.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),

        @SerializedName("EcoBillJoinMainScreen")
        val ecoBillJoinMainScreen: EcoBillJoinMainScreen = EcoBillJoinMainScreen(),

        @SerializedName("EcoBillJoinDetailsScreen")
        val ecoBillJoinDetailsScreen: EcoBillJoinDetailsScreen = EcoBillJoinDetailsScreen()
    ) : Serializable {

        /**
         * description is declared in the class body, not in the constructor. So equals, hashCode,
         * toString and copy ignore it, and copy() resets it to "".
         */
        data class EcoBillTitles(
            @SerializedName("ScreenTitle")
            val screenTitle: String = "",

            @SerializedName("Title")
            val title: String = "",

            @SerializedName("Subtitle")
            val subtitle: String = ""
        ) : Serializable
        {
            /** The description line under the title; "" when the key is absent. */
            @SerializedName("Description")
            val description: String = ""
        }

        /**
         * Unlike button, each panel's panelLink below is nullable, so a panel may have no link.
         */
        data class EcoBillJoinMainScreen(
            @SerializedName("EcoBillTitles")
            val ecoBillTitles: EcoBillTitles = EcoBillTitles(),

            @SerializedName("EcoBillPanels")
            val ecoBillPanels: List<EcoBillPanel> = emptyList(),

            @SerializedName("EcoBillIcon")
            private val _ecoBillIcon: Int = -1,

            @SerializedName("Button")
            val button: Button = Button()
        ) : Serializable {

            /** The main screen icon, mapped from the raw code on each read. */
            val ecoBillIcon: EcoBillIcons
                get() = EcoBillIcons.findByValue(_ecoBillIcon)

            data class EcoBillPanel(
                @SerializedName("PanelTitle")
                val panelTitle: String = "",

                @SerializedName("PanelSubTitle")
                val panelSubTitle: String = "",

                @SerializedName("PanelEcoBillIcon")
                private val _panelEcoBillIcon: Int = -1,

                @SerializedName("PanelLink")
                val panelLink: Button? = null
            ) : Serializable {

                // Mapped on each read, so a code with no matching entry shows as UNKNOWN.
                val icon: EcoBillIcons
                    get() = EcoBillIcons.findByValue(_panelEcoBillIcon)
            }
        }

        /**
         * The bullet groups are listed in JSON order, and orString is a plain text field, "" when
         * absent.
         */
        data class EcoBillJoinDetailsScreen(
            @SerializedName("EcoBillTitles")
            val ecoBillTitles: EcoBillTitles = EcoBillTitles(),

            @SerializedName("EcoBillIconAndBullets")
            val ecoBillIconAndBullets: List<EcoBillIconAndBullet> = emptyList(),

            @SerializedName("OrString")
            val orString: String = "",

            @SerializedName("EcoBillIcon")
            private val _ecoBillIcon: Int = -1,

            @SerializedName("Button")
            val button: Button = Button()
        ) : Serializable {

            /** The details screen icon, mapped from the raw code on each read. */
            val ecoBillIcon: EcoBillIcons
                get() = EcoBillIcons.findByValue(_ecoBillIcon)

            /**
             * Each entry pairs one icon and subtitle with its own list of bullet strings.
             */
            data class EcoBillIconAndBullet(
                @SerializedName("Icon")
                private val _icon: Int = -1,

                @SerializedName("IconSubtitle")
                val iconSubtitle: String = "",

                @SerializedName("Bullets")
                val bullets: List<String> = emptyList()
            ) : Serializable {

                // Any unmatched or missing Icon code gives UNKNOWN.
                val icon: EcoBillIcons
                    get() = EcoBillIcons.findByValue(_icon)
            }
        }

        /**
         * action and type stay -1 when their keys are absent. The code here gives no meaning to
         * either value.
         */
        data class Button(
            @SerializedName("Name")
            val name: String = "",

            @SerializedName("Action")
            val action: Int = -1,

            @SerializedName("Type")
            val type: Int = -1
        ) : Serializable
    }
}
