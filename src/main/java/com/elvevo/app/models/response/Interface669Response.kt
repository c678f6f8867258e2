/*
 * Holds a Gson-parsed reply whose "DO" object carries a screen id, the notification and marketing
 * approval screen and a process code.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.NotificationAndMarketingApprovalScreenData
import java.io.Serializable

/**
 * A plain class rather than a data class, so it gets no generated equals, hashCode or copy.
 */
class Interface669Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screen") val notificationAndMarketingApprovalScreenData: NotificationAndMarketingApprovalScreenData? = null,
        @SerializedName("Process") val _process: Int = -1,
    ) : Serializable
}
