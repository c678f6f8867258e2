/*
 * Describes, for Gson, the reply whose "DO" object holds a status block, a date-display flag and
 * an insights panel with a title and a list of insights. Each insight carries identifier, date and
 * text strings, tags, a watched flag, an image URL and a button whose fields are private. Gson
 * fills the tree from the keys in the SerializedName annotations, and Kotlin defaults stand in for
 * missing keys. Each class compares and hashes by value over its fields, down to the button.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface591Response(@SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    override fun toString(): String {
        return "Interface591Response(dO=$dO)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface591Response) return false

        if (dO != other.dO) return false

        return true
    }

    override fun hashCode(): Int {
        return dO.hashCode()
    }

    /**
     * The "InsightsPanel" key fills the field named insights, and that InsightsScreen holds its
     * own insights list, so dO.insights.insights reaches the entries.
     */
    class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("InsightsPanel") val insights: InsightsScreen = InsightsScreen(),
        @SerializedName("ShowDates") val showDates: Boolean = false
    ) : Serializable {

        override fun toString(): String {
            return "DO(gen=$gen, insights=$insights, showDates=$showDates)"
        }

        /**
         * Compares the status block, the whole insights panel and showDates; a change to any
         * single insight makes two blocks unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false

            if (gen != other.gen) return false
            if (insights != other.insights) return false
            if (showDates != other.showDates) return false

            return true
        }

        /**
         * showDates adds 1231 when true or 1237 when false, after the status and panel hashes are
         * folded with factor 31.
         */
        override fun hashCode(): Int {
            var result = gen.hashCode()
            result = 31 * result + insights.hashCode()
            result = 31 * result + showDates.hashCode()
            return result
        }

        // region Insight Panel
        class InsightsScreen(
            @SerializedName("Title") var title: String = "",
            @SerializedName("Insights") var insights: List<Insight> = emptyList()
        ) : Serializable {

            override fun toString(): String {
                return "InsightsScreen(title=$title, insights=$insights)"
            }

            /**
             * The title and the insight list must both match; the list compares element by element
             * in order through Insight.equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InsightsScreen) return false

                if (title != other.title) return false
                if (insights != other.insights) return false

                return true
            }

            /**
             * Uses the same fold as equals, so the order of the list changes the hash too.
             */
            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + insights.hashCode()
                return result
            }

            /**
             * One entry of the "Insights" array. date is kept as the raw JSON string and is not
             * parsed here; panelImageUrl comes from "ImageUrl", and watched is false when the key
             * is absent.
             */
            class Insight(
                @SerializedName("InsightID") var insightId: String = "",
                @SerializedName("InstanceID") var instanceId: String = "",
                @SerializedName("Date") var date: String = "",
                @SerializedName("Title") var title: String = "",
                @SerializedName("Text") var text: String = "",
                @SerializedName("Button") var insightButton: InsightButton = InsightButton(),
                @SerializedName("Tags") var tags: List<Tag> = emptyList(),
                @SerializedName("Watched") var watched: Boolean = false,
                @SerializedName("ImageUrl") var panelImageUrl: String = "",
            ) : Serializable {

                /**
                 * InsightButton has no toString of its own, so it prints as its class name, an @
                 * and its value-based hashCode in hex, not its fields.
                 */
                override fun toString(): String {
                    return "Insight(insightId=$insightId, instanceId=$instanceId, date=$date, title=$title, text=$text, insightButton=$insightButton, tags=$tags, watched=$watched, panelImageUrl=$panelImageUrl)"
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Insight) return false

                    if (insightId != other.insightId) return false
                    if (instanceId != other.instanceId) return false
                    if (date != other.date) return false
                    if (title != other.title) return false
                    if (text != other.text) return false
                    // InsightButton compares by value, so two Insights parsed separately are equal
                    // when every field, button included, carries the same JSON values.
                    if (insightButton != other.insightButton) return false
                    // Tags compare as a list, in order, each tag by Tag's own equals.
                    if (tags != other.tags) return false
                    if (watched != other.watched) return false
                    if (panelImageUrl != other.panelImageUrl) return false

                    return true
                }

                /**
                 * Fields are folded in declaration order with factor 31, wrapping on overflow.
                 * insightButton adds its value-based hash, so look-alike Insights from separate
                 * parses hash the same.
                 */
                override fun hashCode(): Int {
                    var result = insightId.hashCode()
                    result = 31 * result + instanceId.hashCode()
                    result = 31 * result + date.hashCode()
                    result = 31 * result + title.hashCode()
                    result = 31 * result + text.hashCode()
                    result = 31 * result + insightButton.hashCode()
                    result = 31 * result + tags.hashCode()
                    result = 31 * result + watched.hashCode()
                    result = 31 * result + panelImageUrl.hashCode()
                    return result
                }

                /**
                 * The fields are private and only equals and hashCode read them, yet Gson still
                 * sets them by reflection. bType stays -1 when "BType" is missing.
                 */
                class InsightButton : Serializable {
                    /**
                     * bType is compared and hashed as a plain integer; no range is enforced here.
                     */
                    @SerializedName("BType") private var bType: Int = -1
                    @SerializedName("BTxt") private var bTxt: String = ""
                    @SerializedName("BAction") private var bAction: String = ""
                    @SerializedName("ExtraData") private var extraData: String = ""

                    /**
                     * All four fields take part, the type number included.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is InsightButton) return false

                        if (bType != other.bType) return false
                        if (bTxt != other.bTxt) return false
                        if (bAction != other.bAction) return false
                        if (extraData != other.extraData) return false

                        return true
                    }

                    /**
                     * Starts from bType itself, since an Int is its own hash, then folds in the
                     * three strings with factor 31. For bType 2 the running value is 2, and after
                     * bTxt it is 62 plus bTxt's hash.
                     */
                    override fun hashCode(): Int {
                        var result = bType
                        result = 31 * result + bTxt.hashCode()
                        result = 31 * result + bAction.hashCode()
                        result = 31 * result + extraData.hashCode()
                        return result
                    }
                }
            }
        }
        // endregion
    }
}
