/*
 * Declares no fields or vars of its own beyond BaseRequest.
 */
package com.elvevo.app.models.requests

class Interface593Request : BaseRequest()
