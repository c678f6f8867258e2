package com.elvevo.base.flutter.analytics

import android.content.Context
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import org.json.JSONException
import org.json.JSONObject

/**
 * Logs what a Flutter module reports. Events come as JSON objects with "category", "action",
 * "label" and an optional "value"; sections are screen names.
 */
object AnalyticsHelper {

    /** An event the module tracked; text that is not such an object is not logged. */
    @JvmStatic
    fun logAnalyticsValue(value: String) {
        try {
            val json = JSONObject(value)
            val category = json.optString("category")
            val action = json.optString("action")
            val label = json.optString("label")
            if (json.has("value")) {
                EventTracker.getInstance().logEventWithValue(category, action, label, json.optString("value"))
            } else {
                EventTracker.getInstance().logEvent(category, action, label)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** The module showed the section (screen) named value. */
    @JvmStatic
    fun logSection(value: String) {
        EventTracker.getInstance().trackScreen(value)
    }

    /** An event the module asked the host to track; a null context (detached screen) logs nothing. */
    @JvmStatic
    fun logEvent(context: Context?, event: String) {
        if (context == null) return
        logAnalyticsValue(event)
    }
}
