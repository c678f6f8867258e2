package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * A request a Flutter module asks its host to send for one of its interfaces: the module's own
 * vars go out unchanged next to the common fields of BaseRequest.
 */
class FlutterInterfaceRequest(
    @SerializedName("vars") private val vars: Any?
) : BaseRequest()
