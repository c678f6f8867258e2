/*
 * Carries any caller-built object, or null, as the vars field.
 */
package com.elvevo.app.models.requests

data class InterfaceFlutterRequest(
    private val vars: Any? = null
) : BaseRequest()
