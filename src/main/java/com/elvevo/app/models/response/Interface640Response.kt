/*
 * Gson-mapped response whose DO carries a Gen block, an optional title and an optional Panel with
 * an icon, texts and a button with its type, URL and action data. Equality, hashing and toString
 * compare values at every level: the outer response delegates to DO, which compares all three of
 * its fields, and Panel compares all eight of its fields. Panel also offers read accessors under
 * other names for binding code.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface640Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * Two responses are equal exactly when their DO payloads are equal, and DO compares gen, title
     * and panel field by field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface640Response) return false

        if (dO != other.dO) return false

        return true
    }

    override fun hashCode(): Int {
        return dO.hashCode()
    }

    override fun toString(): String {
        return "Interface640Response(dO=$dO)"
    }

    class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Panel") val panel: Panel? = null
    ) : Serializable {
        /**
         * True only when panel is null, as when the JSON lacks "Panel"; a "Panel": {} object still
         * yields a Panel with all-null fields, so this is then false.
         */
        val isPanelAbsent: Boolean get() = panel == null

        /** The status block: the same object as gen. */
        val result: Gen
            get() = gen

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false
            if (gen != other.gen) return false
            if (title != other.title) return false
            if (panel != other.panel) return false
            return true
        }

        /**
         * A null title or panel adds 0; for example, with both null the hash is gen.hashCode() *
         * 31 * 31.
         */
        override fun hashCode(): Int {
            var result = gen.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (panel?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DO(gen=$gen, title=$title, panel=$panel)"
        }
    }

    class Panel(
        @SerializedName("Icon") val icon: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("SubTitle") val subTitle: String? = null,
        @SerializedName("ButtonText") val buttonText: String? = null,
        @SerializedName("ButtonType") val buttonType: Int? = null,
        @SerializedName("ButtonSchemaExtraData") val extraData: String? = null,
        @SerializedName("ButtonSchemaActionType") val actionType: String? = null,
        @SerializedName("ButtonURL") val buttonUrl: String? = null
    ) : Serializable {
        /** Read by the data-binding classes under this name. */
        fun getImageUrl() = icon

        /** Read by the data-binding classes under this name. */
        fun getSubtitleText() = subTitle

        /** The panel's own title and button text, as the home section shows them. */
        fun getDetailText() = title
        /**
         * Returns buttonText unchanged under this name, with no formatting, so a null value passes
         * through as null.
         */
        fun getPriceText() = buttonText


        /**
         * All eight fields take part, including the button type, URL and schema data, so panels
         * with identical texts but different button targets are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Panel) return false
            if (icon != other.icon) return false
            if (title != other.title) return false
            if (subTitle != other.subTitle) return false
            if (buttonText != other.buttonText) return false
            if (buttonType != other.buttonType) return false
            if (extraData != other.extraData) return false
            if (actionType != other.actionType) return false
            if (buttonUrl != other.buttonUrl) return false
            return true
        }

        /**
         * Fields fold in declaration order with multiplier 31, and nulls count as 0; a Panel with
         * every field null hashes to 0, and Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = icon?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subTitle?.hashCode() ?: 0)
            result = 31 * result + (buttonText?.hashCode() ?: 0)
            result = 31 * result + (buttonType?.hashCode() ?: 0)
            result = 31 * result + (extraData?.hashCode() ?: 0)
            result = 31 * result + (actionType?.hashCode() ?: 0)
            result = 31 * result + (buttonUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Panel(icon=$icon, title=$title, subTitle=$subTitle, buttonText=$buttonText, " +
                    "buttonType=$buttonType, extraData=$extraData, actionType=$actionType, buttonUrl=$buttonUrl)"
        }
    }
}
