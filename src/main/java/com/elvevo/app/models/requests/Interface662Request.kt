package com.elvevo.app.models.requests

/**
 * A request that declares no fields of its own beyond BaseRequest.
 */
class Interface662Request : BaseRequest() {
}
