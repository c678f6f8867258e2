/*
 * Request 496 adds no fields of its own to BaseRequest.
 */
package com.elvevo.app.models.requests

class Interface496Request : BaseRequest()
