/*
 * Data classes that Gson fills from a JSON response, with a default for every field so that keys
 * missing from the JSON leave empty strings, empty lists or -1 codes. DO holds the general block,
 * the ordered list of screens, a header and an optional error screen. Each Screen carries integer
 * codes for its type, subtype and icon. Screen resolves these codes by scanning the matching enum
 * for the same value.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.renletix.leumicard.R
import java.io.Serializable

class Interface654Response : BaseResponse() {
    /**
     * Starts as an empty DO, so data is non-null even when the response has no "DO" key.
     */
    @SerializedName("DO")
    val data = DO()

    /** The same object as data. */
    fun getDO(): DO = data

    /**
     * Every constructor parameter has a default, so Kotlin generates a no-argument constructor.
     * errorScreen is the only field that stays null when its key is absent.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screens")
        val screens: List<Screen> = listOf(),
        @SerializedName("Header")
        val header: Header = Header(),
        @SerializedName("ErrorScreen")
        val errorScreen: ErrorScreen? = null,
        ) : Serializable
    {
        // Returns the screens list itself rather than a copy, the same list that items exposes.
        fun getSummaryItems() = screens
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
        /** The summary screens: the same list as screens. */
        val items: List<Screen>
            get() = screens
    }

    data class Header(
        @SerializedName("Text")
        val text1: String = "",
        @SerializedName("CountryImageUrl")
        val countryImageUrl: String = "",
    ) : Serializable

    /**
     * The value is compared with Screen.type in getScreenType.
     */
    enum class ScreenType(val value: Int) {
        REGULAR(0),
        CATEGORY(1),
        START(2),
        END(3),
    }

    /**
     * The default icon of -1 matches no Icon value.
     */
    data class ErrorScreen(
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("SubTitle")
        val subTitle: String = "",
        @SerializedName("Icon")
        val icon: Int = -1,
        @SerializedName("Button1")
        val button1: ClientButton = ClientButton(),
    ) : Serializable

    /**
     * The value is the code sent in the icon field, and resources is the drawable id shown for it.
     * For example, code 183 maps to the lifebuoy drawable.
     */
    enum class Icon(val value: Int, val resources: Int) {
        SUITCASE_AND_HALF_HAT(179, R.drawable.travel_summary_suitcase_and_half_hat),
        BAG_AND_HALF_HAT(180, R.drawable.travel_summary_bag_and_half_hat),
        SUITCASE(181, R.drawable.travel_summary_suitcase),
        CARDBOARD_DELIVERY(182, R.drawable.travel_summary_cardboard_delivery),
        LIFEBUOY(183, R.drawable.travel_summary_lifebuoy),
        SUITCASE_AND_NECK_PILLOW(184, R.drawable.travel_summary_suitcase_and_neck_pillow),
        SUITCASE_AND_CAMERA(185, R.drawable.travel_summary_suitcase_and_camera),
        TWO_SUITCASE(186, R.drawable.travel_summary_two_suitcase),
    }

    /**
     * The value is compared with Screen.subType in getScreenSubType.
     */
    enum class ScreenSubType(val value: Int) {
        OPEN_SCREEN(0),
        CATEGORIES(1),
        EXPENSES(2),
        BENEFITS(3),
        FOREIGN_CURRENCY(4),
        RECOMMENDATION(5),
        END_SCREEN(6),
    }

    /**
     * The default codes of -1 match no enum entry, so the lookups below fall back for a screen
     * missing those keys.
     */
    data class Screen(
        @SerializedName("Type")
        val type: Int = -1,
        @SerializedName("SubType")
        val subType: Int = -1,
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("SubTitle")
        val subTitle: String = "",
        @SerializedName("Icon")
        val icon: Int = -1,

        @SerializedName("Text1")
        val text1: String = "",
        @SerializedName("Text2")
        val text2: String = "",
        @SerializedName("BottomAsterisk")
        val bottomAsterisk: String = "",

        @SerializedName("DateSpan")
        val dataSpan: String = "",
        @SerializedName("Countries")
        val countries: String = "",

        @SerializedName("Categories")
        val categories: List<Category> = listOf(),

        @SerializedName("Button1")
        val button1: ClientButton = ClientButton(),
        @SerializedName("Button2")
        val button2: ClientButton = ClientButton(),

        @SerializedName("TagsData")
        val tagsData: List<TagData> = listOf(),
    ) : Serializable {
        /**
         * Scans Icon in declaration order and returns the drawable of the first matching code.
         * Icon 181 gives the suitcase drawable, while -1 or any unlisted code such as 200 gives
         * back_turtle.
         */
        fun getIconResource(): Int {
            Icon.values().forEach {
                if (icon == it.value)
                    return it.resources
            }
            return R.drawable.back_turtle
        }

        /**
         * Returns null for any code outside 0 to 3, including the default -1, so callers must
         * handle null.
         */
        fun getScreenType(): ScreenType? {
            ScreenType.values().forEach {
                if (type == it.value)
                    return it
            }
            return null
        }

        /**
         * Returns null for any code outside 0 to 6. For example, 6 gives END_SCREEN and -1 gives
         * null.
         */
        fun getScreenSubType(): ScreenSubType? {
            ScreenSubType.values().forEach {
                if (subType == it.value)
                    return it
            }
            return null
        }
    }

    data class Category(
        @SerializedName("Id")
        val id: Int = -1,
        @SerializedName("Name")
        val name: String = "",
    ) : Serializable

    data class TagData(
        @SerializedName("Type")
        val type: Int = -1,
        @SerializedName("Category")
        val category: String = "",
        @SerializedName("Action")
        val action: String = "",
        @SerializedName("Label")
        val label: String = "",
        @SerializedName("Value")
        val value: String = "",
    ) : Serializable {
        /**
         * Read-only alias that returns value unchanged.
         */
        val value4: String
            get() = value
    }

}
