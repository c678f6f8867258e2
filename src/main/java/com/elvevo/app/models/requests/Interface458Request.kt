/*
 * Declares a request with no vars payload; it adds nothing to BaseRequest.
 */
package com.elvevo.app.models.requests

class Interface458Request : BaseRequest()
