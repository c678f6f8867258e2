package com.raltevo.android.vhbuildertools.template

import com.elvevo.app.models.response.ClientButton

/**
 * What a template screen shows (TemplateFragmentBinding, ClientButtonDetailBinding): a text and
 * a client button whose name is the title. An empty model shows nothing.
 */
data class TemplateModel(
    var text: String? = null,
    var clientButton: ClientButton? = null
)
