/*
 * Carries Gson-mapped title, subtitle, separate push and mail-and-SMS texts, and a single button,
 * and is Serializable so it can be passed whole between components.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton

import java.io.Serializable

data class NotificationAndMarketingApprovalScreenData(

        @SerializedName("Title")
        var title: String,

        @SerializedName("SubTitle")
        var subtitle: String,

        @SerializedName("PushText")
        var pushText: String,

        @SerializedName("MailAndSmsText")
        var mailAndSmsText: String,

        @SerializedName("Button1")
        var button1: ClientButton

) : Serializable
