package com.raltevo.android.vhbuildertools.login5

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface300Response

/**
 * Properties are copied from screen when the object is built. Equality and hashing use screen
 * alone, so objects whose screens are equal are equal.
 */
class LoginStartData(private val screen: Interface300Response.HomePageUnregisteredScreen) {
    /** Read by the data-binding classes under this name. */
    fun getPrimaryButton() = firstButton

    /** Read by the data-binding classes under this name. */
    fun getSignUpButton() = secondButton

    /** Read by the data-binding classes under this name. */
    fun getNiceToMeetYou() = title

    /** Read by the data-binding classes under this name. */
    fun getOppsNeedTo() = altTitle


    val maxTitle: String = screen.maxTitle
    val title: String = screen.title
    val altTitle: String? = screen.altTitle
    val firstButton: ClientButton = screen.firstButton
    val secondButton: ClientButton = screen.secondButton
    val bottomBackgroundColor: String? = screen.bottomBackgroundColor
    val topBackgroundColor: String? = screen.topBackgroundColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginStartData) return false

        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        return screen.hashCode()
    }

    override fun toString(): String {
        return "LoginStartDataObject(screen=$screen)"
    }
}
