/*
 * Turns a network response into a parcelable screen model and lets the model travel through
 * Android parcels. The secondary constructors map the response into nested data classes
 * (WhiteArea, GreyArea with Loans, two Popups, ControlDates). Along the way they join text lists
 * into single strings, add bold spans and parse date strings into Date objects. Each class writes
 * its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order. The
 * outer class delegates to the nested writeToParcel methods and CREATORs, so any change to a
 * field's position must be made on both the write side and the read side.
 */
package com.raltevo.android.vhbuildertools.creditlaw

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter
import com.elvevo.app.models.response.Interface454Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The default arguments give an empty model: blank strings, empty spans and dates set to the
 * moment of construction.
 */
data class CreditLawDataModel(
    val title: String = "",
    val whiteArea: WhiteArea = WhiteArea(),
    val greyArea: GreyArea = GreyArea(),
    val approveBtn: String = "",
    val declineBtn: String = "",
    val shortPeriodPopup: Popup = Popup(),
    val refuseSigningPopup: Popup = Popup(),
    val controlDates: ControlDates = ControlDates()
) : Parcelable {

    /**
     * Unwraps the response and hands its inner object to the mapping constructor below.
     */
    constructor(networkData: Interface454Response) : this(networkData.dO)

    /**
     * Maps every screen field. This throws if any date string does not parse, because parseDate is
     * called directly on the response values.
     */
    constructor(networkData: Interface454Response.DO) : this(
        title = networkData.content.screen.title,
        whiteArea = with(networkData.content.screen.whiteArea) {
            // Texts are joined with a blank line between them, so ["a","b","c"] becomes
            // "a\n\nb\n\nc". The takeIf guard turns an empty list into "" because reduce throws on
            // an empty collection.
            WhiteArea(
                title = title,
                texts = texts.takeIf { it.isNotEmpty() }?.reduce { acc, s -> acc + "\n\n" + s } ?: "",
                dateText = dateText
            )
        },
        greyArea = with(networkData.content.screen.greyArea) {
            // With ["x","y","z"], the lambda's index is 1 for "y" and 2 for "z", which gives "x,
            // y, z.". A single-element list never reaches the lambda, so it stays "x" with no
            // period.
            GreyArea(
                // Comma-separated details; a period follows the item appended at the last index
                details = details.takeIf { it.isNotEmpty() }?.reduceIndexed { index, acc, s ->
                    if (index == networkData.content.screen.greyArea.details.size - 1)
                        "$acc, $s."
                    else
                        "$acc, $s"
                } ?: "",
                decleration = declaration,
                loans = with(loans) {
                    // Each loan string passes through AppUtils.wrapRtlMark before it is stored.
                    // The order of the list is kept.
                    Loans(
                        title = title,
                        loans = loans.map { AppUtils.wrapRtlMark(it) }
                    )
                },
                agreemnetFirstLine = agreementFirstLine,
                agreementRest = BudgetTextFormatter.setBoldSpannes(agreementText, agreementBoldText)
            )
        },
        approveBtn = networkData.content.screen.buttons.approveBtn,
        declineBtn = networkData.content.screen.buttons.declineBtn,
        controlDates = with(networkData.content.screen.greyArea) {
            // minimumDate is parsed twice here. The suggested date therefore gets its own Date
            // instance, and shifting it leaves minimumDate unchanged.
            ControlDates(
                defaultDate = parseDate(defaultDate),
                minimumDate = parseDate(minimumDate),
                // Minimum date moved forward by the given number of months
                minimumSuggestedDate = parseDate(minimumDate).apply {
                    // Calendar.add clamps the day to the end of the target month. For example, day
                    // 31 plus one month into a 30-day month lands on day 30. A negative
                    // monthsOffset moves the date backward.
                    val calendar = Calendar.getInstance()
                    calendar.time = this
                    calendar.add(Calendar.MONTH, monthsOffset)
                    // This mutates the freshly parsed Date in place, so the apply block returns
                    // the shifted date.
                    time = calendar.timeInMillis
                }
            )
        },
        refuseSigningPopup = with(networkData.content.refuseSigningPopup) {
            // Both popups map their fields the same way: the button texts and their integer action
            // codes are copied, and the text gets bold spans over boldText.
            Popup(
                text = BudgetTextFormatter.setBoldSpannes(text, boldText),
                positiveBtn = positiveButton.text,
                positiveAction = positiveButton.action,
                negativeBtn = negativeButton.text,
                negativeAction = negativeButton.action
            )
        },
        shortPeriodPopup = with(networkData.content.shortPeriodPopup) {
            Popup(
                text = BudgetTextFormatter.setBoldSpannes(text, boldText),
                positiveBtn = positiveButton.text,
                positiveAction = positiveButton.action,
                negativeBtn = negativeButton.text,
                negativeAction = negativeButton.action
            )
        }
    )

    /**
     * The write order is title, whiteArea, greyArea, approveBtn, declineBtn, shortPeriodPopup,
     * refuseSigningPopup, controlDates. createFromParcel must read fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        whiteArea.writeToParcel(parcel, flags)
        greyArea.writeToParcel(parcel, flags)
        parcel.writeString(approveBtn)
        parcel.writeString(declineBtn)
        // shortPeriodPopup is written before refuseSigningPopup, so the first Popup read back
        // fills shortPeriodPopup.
        shortPeriodPopup.writeToParcel(parcel, flags)
        refuseSigningPopup.writeToParcel(parcel, flags)
        controlDates.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditLawDataModel> = object : Parcelable.Creator<CreditLawDataModel> {
            override fun createFromParcel(parcel: Parcel): CreditLawDataModel {
                // The arguments are positional and follow the write order. The !! on readString
                // throws if a null string was written.
                return CreditLawDataModel(
                    parcel.readString()!!,
                    WhiteArea.CREATOR.createFromParcel(parcel),
                    GreyArea.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Popup.CREATOR.createFromParcel(parcel),
                    Popup.CREATOR.createFromParcel(parcel),
                    ControlDates.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CreditLawDataModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Day, month and four-digit year separated by dots.
         */
        private const val DATE_PATTERN = "dd.MM.yyyy"

        /**
         * Locale.US keeps number formatting fixed whatever the device locale is. The formatter is
         * lenient by default, so day 32 rolls into the next month instead of failing.
         */
        private val dateFormat: SimpleDateFormat = SimpleDateFormat(DATE_PATTERN, Locale.US)

        /**
         * Produces the same dd.MM.yyyy text that parseDate accepts.
         */
        fun formatDate(date: Date): String = dateFormat.format(date)

        /**
         * SimpleDateFormat.parse throws ParseException when the start of the input cannot be
         * parsed. Kotlin does not force callers to handle it.
         */
        fun parseDate(input: String): Date {
            return dateFormat.parse(input)
        }
    }

    /**
     * Holds three plain strings, written and read in the order title, texts, dateText.
     */
    data class WhiteArea(
        val title: String = "",
        val texts: String = "",
        val dateText: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(texts)
            parcel.writeString(dateText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WhiteArea> = object : Parcelable.Creator<WhiteArea> {
                override fun createFromParcel(parcel: Parcel): WhiteArea {
                    return WhiteArea(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<WhiteArea?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds the joined details string, the loans block and the agreement text with its bold spans.
     */
    data class GreyArea(
        val details: String = "",
        val decleration: String = "",
        val loans: Loans = Loans(),
        val agreemnetFirstLine: String = "",
        val agreementRest: Spannable = SpannableString("")
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(details)
            parcel.writeString(decleration)
            // Loans sits between two strings in the parcel, so its CREATOR must be called at the
            // same point when reading.
            loans.writeToParcel(parcel, flags)
            parcel.writeString(agreemnetFirstLine)
            // The Spannable goes through writeValue rather than writeString, which prefixes a type
            // tag that readValue uses to rebuild the object.
            parcel.writeValue(agreementRest)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GreyArea> = object : Parcelable.Creator<GreyArea> {
                override fun createFromParcel(parcel: Parcel): GreyArea {
                    // readValue gets GreyArea's class loader to resolve the stored value's type,
                    // and its result is cast to Spannable.
                    return GreyArea(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        Loans.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readValue(GreyArea::class.java.classLoader) as Spannable
                    )
                }

                override fun newArray(size: Int): Array<GreyArea?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds a title plus an ordered list of strings. writeStringList and createStringArrayList
     * keep the list's order and its length.
     */
    data class Loans(
        val title: String = "",
        val loans: List<String> = emptyList()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeStringList(loans)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Loans> = object : Parcelable.Creator<Loans> {
                override fun createFromParcel(parcel: Parcel): Loans {
                    return Loans(
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!
                    )
                }

                override fun newArray(size: Int): Array<Loans?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds the popup text with spans, two button labels and two integer action codes. The codes
     * are copied from the response unchanged.
     */
    data class Popup(
        val text: Spannable = SpannableString(""),
        val positiveBtn: String = "",
        val positiveAction: Int = 0,
        val negativeBtn: String = "",
        val negativeAction: Int = 0
    ) : Parcelable {

        /**
         * The text goes first, through writeValue. The strings and ints follow and alternate, so
         * reading back must match that pattern.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(text)
            parcel.writeString(positiveBtn)
            parcel.writeInt(positiveAction)
            parcel.writeString(negativeBtn)
            parcel.writeInt(negativeAction)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Popup> = object : Parcelable.Creator<Popup> {
                override fun createFromParcel(parcel: Parcel): Popup {
                    return Popup(
                        parcel.readValue(Popup::class.java.classLoader) as Spannable,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Popup?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds three dates. Each default is the time the object was created.
     */
    data class ControlDates(
        val defaultDate: Date = Date(),
        val minimumDate: Date = Date(),
        val minimumSuggestedDate: Date = Date()
    ) : Parcelable {

        /**
         * Each Date is written as a Serializable, which keeps its full millisecond time.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(defaultDate)
            parcel.writeSerializable(minimumDate)
            parcel.writeSerializable(minimumSuggestedDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ControlDates> = object : Parcelable.Creator<ControlDates> {
                override fun createFromParcel(parcel: Parcel): ControlDates {
                    // Each readSerializable result is cast back to Date, in the order default,
                    // minimum, suggested.
                    return ControlDates(
                        parcel.readSerializable() as Date,
                        parcel.readSerializable() as Date,
                        parcel.readSerializable() as Date
                    )
                }

                override fun newArray(size: Int): Array<ControlDates?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
