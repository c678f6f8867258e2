package com.raltevo.android.vhbuildertools.freelancers

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface603Response

/**
 * What the freelancers fail screen shows, taken from the fail screen of interface 603: title,
 * image, text and its two buttons.
 */
class FreelancersFailScreenInfo(response: Interface603Response) {
    private val failScreen: Interface603Response.DO.FailScreen = response.dO.failScreen

    val title: String
        get() = failScreen.title

    val image: Int
        get() = failScreen.image

    val text: String
        get() = failScreen.text

    val primaryButton: ClientButton
        get() = failScreen.btn1

    val secondaryButton: ClientButton
        get() = failScreen.btn2

    val primaryButtonText: String?
        get() = failScreen.btn1.name

    val secondaryButtonText: String?
        get() = failScreen.btn2.name

    /** The text and button texts under the names the fail screen layout binding reads. */
    fun getMessage(): String = text
    fun getPrimaryText(): String? = primaryButtonText
    fun getSecondaryText(): String? = secondaryButtonText
}
