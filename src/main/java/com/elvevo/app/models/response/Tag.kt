/*
 * Models one analytics tag parsed from JSON and sends it to EventTracker. trackTag sends a single
 * tag, while trackFirstOfType maps each raw Type through getTagType and sends only the first
 * match. Both paths end in the private sendEvent, which passes category, action, label and value
 * in that order.
 */
package com.elvevo.app.models.response

import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tag(
    @SerializedName("Action")
    val action: String = "",
    @SerializedName("Category")
    val category: String = "",
    @SerializedName("Label")
    val label: String = "",
    @SerializedName("Value")
    val value: String = "",
    @SerializedName("Type")
    val type: Int = 0,
) : Serializable {

    /**
     * The same Value, under the name most callers read it by.
     */
    val value5: String
        get() = value

    fun getTagType(): TagType {
        // A Type with no matching entry, such as 7 or -1, falls back to NONE instead of failing.
        return TagType.values().firstOrNull { it.value == type } ?: TagType.NONE
    }

    enum class TagType(val value: Int) {
        NONE(0),
        CLICK(1),
        SHOW(2),
        SHOW_PRIMARY_BUTTON(3),
        SHOW_SECONDARY_BUTTON(4),
        CLICK_PRIMARY_BUTTON(5),
        CLICK_SECONDARY_BUTTON(6)
    }

}

fun Tag.trackTag() {
    sendEvent(this.category, this.action, this.label, this.value)
}

private fun sendEvent(category: String, action: String, label: String, value: String) {
    EventTracker.getInstance().logEventWithValue(
        category,
        action,
        label,
        value
    )
}

fun List<Tag>.trackFirstOfType(type: Tag.TagType) {
    // An empty list or no match sends nothing, and any later matches are ignored.
    val tag = firstOrNull { it.getTagType() == type }
    tag?.let {
        sendEvent(it.category, it.action, it.label, it.value)
    }
}
