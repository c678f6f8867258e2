/*
 * Reads the summary and contact-option sections of an Interface604Response's second screen once,
 * at construction. It exposes chosen fields as properties and as matching get functions. Each
 * contact value is the actionParams of one button. The get functions return the stored values
 * unchanged, under the names the binding reads.
 */
package com.raltevo.android.vhbuildertools.travelsummary

import com.elvevo.app.models.response.Interface604Response

class SummaryUiModel(interface604Response: Interface604Response) {

    /**
     * Both sections are read in the constructor, so later changes to the response are not seen.
     */
    private val section: Interface604Response.DO.SummarySection = interface604Response.dO.secondScreen.summarySection
    private val contactSection: Interface604Response.DO.ContactOptionSection = interface604Response.dO.secondScreen.contactOptionSection

    val title = section.screenTitle
    val subtitle = section.recipientLabel
    val amount = section.name
    val noteLabel = section.phone
    val note = section.commentLabel
    val transferredTo = section.comment
    val totalLabel = section.sumLabel
    val status = section.sum
    val buttonText = section.payments

    val contactTitle = contactSection.title
    /**
     * In order, the four contact values come from the whatsApp, sms, qrCode and manualCard
     * buttons.
     */
    val phoneNumber = contactSection.whatsAppButton.actionParams
    val email = contactSection.smsButton.actionParams
    val website = contactSection.qrCodeButton.actionParams
    val address = contactSection.manualCardButton.actionParams

    /** The values above under the names the share-options binding reads. */
    fun getSummaryTitle() = title
    fun getSummarySubtitle() = subtitle
    fun getSummaryAmount() = amount
    fun getSummaryLabel() = noteLabel
    fun getSummaryNote() = note
    fun getSummaryFooter() = transferredTo
    fun getSummaryValue() = totalLabel
    fun getSummaryStatus() = status
    fun getSummaryHint() = buttonText
    /**
     * These return the button actionParams read above.
     */
    fun getContactPhone() = phoneNumber
    fun getContactEmail() = email
    fun getContactWebsite() = website
    fun getContactAddress() = address
}
