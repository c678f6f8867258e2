package com.raltevo.android.vhbuildertools.vacation

import com.elvevo.app.models.response.Interface618Response

/**
 * The texts of the add-vacation form (interface 618), read by the form's binding: the subtitle,
 * the date fields' hints and error texts, the add-country button and the WhatsApp section.
 */
class VacationFormState(private val response: Interface618Response.DO) {

    private val screen: Interface618Response.DO.AddVacationScreen
        get() = response.addVacationScreen

    /** Screen subtitle. */
    fun subtitle(): String = screen.subtitle

    /** Error text under the start date. */
    fun fromDateErrorText(): String = screen.fromDateErrorText

    /** Hint of the start date field. */
    fun fromDatePlaceholder(): String = screen.fromDatePlaceholder

    /** Screen title. */
    fun title(): String = screen.title

    /** Error text under the end date. */
    fun toDateErrorText(): String = screen.toDateErrorText

    /** Hint of the end date field. */
    fun toDatePlaceholder(): String = screen.toDatePlaceholder

    /** Title of the WhatsApp agreement section; empty when the server sent none. */
    fun whatsappSectionTitle(): String = screen.whatsappSection?.title ?: ""

    /** Text of the add-country button. */
    fun addCountryButtonText(): String = screen.addCountryButtonText
}
