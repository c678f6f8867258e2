/*
 * Holds one display panel of crypto data and lets it be passed between Android components through
 * a Parcel. The three secondary constructors map crypto, recommendation and error panels from the
 * response into this one shape. Derived values are computed from the stored fields when read: the
 * icon, the first two percent entries and the width of the wider percent label. writeToParcel and
 * CREATOR must keep the same field order: two ints, four strings, the percent count followed by
 * that many serialized items, the tooltip string, then two serialized objects.
 */
package com.raltevo.android.vhbuildertools.crypto

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue

import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface587Response

data class CryptoDataObject(
    val pnlType: Int = 1,
    val coinType: Int = -1,
    private val coinFormat: String = "",
    val title: String = "",
    val subTitle: String = "",
    val sum: String = "",
    private val percents: List<Interface587Response.DO.Panels.Percents> = emptyList(),
    val conversionsToolTip: String = "",
    private val conversions: Interface587Response.DO.Panels.Conversions = Interface587Response.DO.Panels.Conversions(),
    val btn: ClientButton = ClientButton(),
) : Parcelable {
    /** Read by the data-binding classes under this name. */
    fun getButton() = btn

    /** Read by the data-binding classes under this name. */
    fun getButtonText() = btn.name


    constructor(cryptoPanel: Interface587Response.DO.Panels.CryptoPanel) : this(
        pnlType = cryptoPanel.pnlType,
        coinType = cryptoPanel.coinType,
        coinFormat = cryptoPanel.coinFormat,
        title = cryptoPanel.title,
        subTitle = cryptoPanel.subTitle,
        sum = cryptoPanel.sum,
        percents = cryptoPanel.percents,
        conversionsToolTip = cryptoPanel.conversionsToolTip,
        conversions = cryptoPanel.conversions,
        btn = cryptoPanel.btn,
    )

    /**
     * The panel's text goes into subTitle, and coinFormat, sum, percents, conversionsToolTip and
     * conversions keep their empty defaults.
     */
    constructor(recommendationPanels: Interface587Response.DO.Panels.RecommendationPanels) : this(
        pnlType = recommendationPanels.pnlType,
        coinType = recommendationPanels.coinType,
        title = recommendationPanels.title,
        subTitle = recommendationPanels.text,
        btn = recommendationPanels.btn,
    )

    /**
     * Uses the same mapping as the recommendation constructor, so an error panel also carries no
     * sum, percents or conversions.
     */
    constructor(errorPanels: Interface587Response.DO.Panels.ErrorRecommendationPanel) : this(
        pnlType = errorPanels.pnlType,
        coinType = errorPanels.coinType,
        title = errorPanels.title,
        subTitle = errorPanels.text,
        btn = errorPanels.btn,
    )

    /**
     * Computed once, on first read, from coinType: 0 gives the bitcoin drawable, 1 the ethereum
     * drawable, and any other value, including the default -1, falls back to bitcoin.
     */
    val iconResId: Int by lazy {
        iconResFor(this)
    }

    /**
     * Builds a new Paint and loads the font from app assets on every call, then returns the width
     * in whole pixels. The 14dp size uses system display metrics and is truncated to whole pixels
     * first: at density 2.0 it becomes 28px.
     */
    private fun measureText(text: String): Int {
        val mPaint = Paint()
        mPaint.color = Color.BLACK
        mPaint.style = Paint.Style.FILL
        mPaint.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14F, Resources.getSystem().displayMetrics).toInt()
                .toFloat()
        val typeface = Typeface.createFromAsset(App.getAppContext().assets, "Max-Font/maxbeta6_light.ttf")
        mPaint.typeface = typeface

        return mPaint.measureText(text, 0, text.length).toInt()
    }

    /**
     * Returns null instead of throwing when the list has index or fewer entries, so an empty list
     * gives null for both accessors below.
     */
    private fun percentAt(index: Int): Interface587Response.DO.Panels.Percents? {
        return if (percents.size > index) {
            percents[index]
        } else {
            null
        }
    }

    val firstPercent: Interface587Response.DO.Panels.Percents?
        get() = percentAt(0)

    val secondPercent: Interface587Response.DO.Panels.Percents?
        get() = percentAt(1)

    /**
     * A missing percent is measured as an empty string, so the result is the wider of the two
     * labels and 0 when both are absent. The list always has two elements, so maxOrNull never
     * returns null here.
     */
    fun getMaxTextWidth(): Int = listOf(
        measureText(firstPercent?.percent ?: ""),
        measureText(secondPercent?.percent ?: "")
    ).maxOrNull() ?: 0

    val buttonName: String
        get() = btn.name

    /**
     * True only when the button name is non-empty.
     */
    fun hasButtonText(): Boolean = buttonName.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The percent count is written before the items so that CREATOR knows how many serialized
     * entries to read back. Any change to this order must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(pnlType)
            writeInt(coinType)
            writeString(coinFormat)
            writeString(title)
            writeString(subTitle)
            writeString(sum)
            //Percents list
            writeInt(percents.size)
            percents.forEach {
                writeSerializable(it)
            }
            writeString(conversionsToolTip)
            writeSerializable(conversions)
            writeSerializable(btn)
        }
    }

    companion object {
        private const val K35c_C_bitcoin = R.drawable.bitcoin_icon
        private const val K35c_C_ethereum = R.drawable.ethereum_icon

        private fun iconResFor(cryptoData: CryptoDataObject): Int = when (cryptoData.coinType) {
            0 -> K35c_C_bitcoin
            1 -> K35c_C_ethereum
            else -> K35c_C_bitcoin //default
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CryptoDataObject> {
            // Reads fields in exactly the order writeToParcel wrote them. The `!!` on each
            // readString throws if a null string is read.
            override fun createFromParcel(parcel: Parcel): CryptoDataObject {
                return parcel.run {
                    return CryptoDataObject(
                        pnlType = readInt(),
                        coinType = readInt(),
                        coinFormat = readString()!!,
                        title = readString()!!,
                        subTitle = readString()!!,
                        sum = readString()!!,
                        percents = (readInt()).let {
                            // Reads exactly the count written earlier; a count of 0 gives an empty
                            // list.
                            val array = mutableListOf<Interface587Response.DO.Panels.Percents>()
                            for (i in 0 until it) {
                                array.add(readSerializable() as Interface587Response.DO.Panels.Percents)
                            }
                            array
                        },
                        conversionsToolTip = readString()!!,
                        conversions = readSerializable() as Interface587Response.DO.Panels.Conversions,
                        btn = readSerializable() as ClientButton,
                    )
                }
            }

            // Required by Parcelable.Creator for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<CryptoDataObject?> {
                return arrayOfNulls(size)
            }

        }
    }
}
