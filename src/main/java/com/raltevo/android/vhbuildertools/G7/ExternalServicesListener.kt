/*
 * Callback for a tapped service button, receiving the service code and its button object.
 */
package com.raltevo.android.vhbuildertools.G7

import com.elvevo.app.models.response.Interface558Response
import java.io.Serializable

interface ExternalServicesListener : Serializable {
    fun onServiceButtonClick(code: Int, btn: Interface558Response.Btn)
}
