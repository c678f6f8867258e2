/*
 * Copies the tt, txt, btn and btn2 values of the response's screen into a title, a subtitle and
 * two optional buttons, once at construction.
 */
package com.raltevo.android.vhbuildertools.cardscreen

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface645Response

class CardScreenModel(Interface645Response: Interface645Response.DO) {

    private val screen = Interface645Response.screen

    val title: String = screen.tt
    val subtitle: String = screen.txt
    val primaryButton: ClientButton? = screen.btn
    val secondaryButton: ClientButton? = screen.btn2
}
