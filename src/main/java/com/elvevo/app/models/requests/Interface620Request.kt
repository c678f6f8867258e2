/*
 * Packs start and end date strings, the country ISO codes as one string, a WhatsApp flag and an
 * optional vacationId into vars; only vars is serialized, the constructor fields being transient.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface620Request(
    @Transient
    private val startDate: String,
    @Transient
    private val endDate: String,
    @Transient
    private val countriesIsoCodes: String,
    @Transient
    private val whatsAppInd: Boolean,
    @Transient
    private val vacationId: Int?
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(startDate, endDate, countriesIsoCodes, whatsAppInd, vacationId)

    /**
     * None of these fields carries SerializedName, so the keys follow their names.
     */
    data class Vars(
        private val startDate: String,
        private val endDate: String,
        private val countriesIsoCodes: String,
        private val whatsAppInd: Boolean,
        private val vacationId: Int?
    )
}
