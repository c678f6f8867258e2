/*
 * Assigns an integer code to each login flow, with NONE at -1.
 */
package com.elvevo.app.models.response.login_screens

enum class LoginProcess(val value: Int) {

    NONE(-1),

    NEW_USER(1),
    LOGIN(2),
    NO_LOGIN_RECOVER_PASSWORD(3),
    LOGIN_RECOVER_PASSWORD(4),
    GIFT_CARD(5)

}
