package com.raltevo.android.vhbuildertools.scanovate

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.ScanovateScreenData

/**
 * The texts of the identification-by-document screen, read from its screen data: the title and
 * highlights, the ID option (label and description, from the ID button), the driving-licence
 * option (from the licence button), the no-selection error and the continue button.
 */
class ButtonContentModel(val data: ScanovateScreenData) {
    val title: String get() = data.title
    val highlightsTitle: String get() = data.highlightsTitle
    val highlights: List<String>? get() = data.highlights
    val idLabel: String? get() = data.idButton?.title
    val idDescription: String? get() = data.idButton?.description
    val licenseLabel: String? get() = data.licenseButton?.title
    val licenseDescription: String? get() = data.licenseButton?.description
    val error: String? get() = data.error
    val button: ClientButton? get() = data.button

    override fun equals(other: Any?): Boolean = other is ButtonContentModel && data == other.data

    override fun hashCode(): Int = data.hashCode()
}
