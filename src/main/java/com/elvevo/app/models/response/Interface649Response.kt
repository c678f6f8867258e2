/*
 * Response model for Gson, whose DO holds a Gen status block and an optional MyMaxPanel. The panel
 * carries texts, a button and tags.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface649Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("MyMaxPanel") val myMaxPanel: MyMaxPanel? = null
    ) : Serializable {

        /**
         * True when the MyMaxPanel key was absent or null, since the field defaults to null.
         */
        val isMyMaxPanelMissing get() = this.myMaxPanel == null

        data class MyMaxPanel(
            @SerializedName("PanelTitle") val panelTitle: String = "",
            @SerializedName("Title") val title: String = "",
            @SerializedName("Subtitle") val subtitle: String = "",
            @SerializedName("Button") val Button: ClientButton = ClientButton(),
            @SerializedName("AsteriskText") val asteriskText: String = "",
            @SerializedName("Tags") val tags: List<Tag> = emptyList()
        ) : Serializable {
            /**
             * Scans tags in list order and returns the first with type 2. It returns null on an
             * empty list or no match; types [1, 2, 2] yield the tag at index 1.
             */
            fun findTypeTwoTag() : Tag? {
                for (tag in this.tags){
                    if (tag.type == 2)
                        return tag
                }
                return null
            }
        }
    }
}
