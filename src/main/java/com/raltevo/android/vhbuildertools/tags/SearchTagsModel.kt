package com.raltevo.android.vhbuildertools.tags

import com.elvevo.app.models.response.Interface515Response

/**
 * The texts of the custom-tag screen (tags_search / perut_hiyuvim_custom_tag layouts), read from
 * the 515 answer's screen: main title, subtitle, the field's label, its helper text and the
 * secondary title shown next to the tag count.
 */
class SearchTagsModel(private val screen: Interface515Response.Screen) {
    val titleText: String get() = screen.mTt
    val subtitleText: String get() = screen.subTt
    val labelText: String get() = screen.tt
    val helperText: String get() = screen.txt
    val counterText: String get() = screen.sTt
}
