/*
 * Request type with nothing of its own beyond BaseRequest.
 */
package com.elvevo.app.models.requests

class Interface683Request : BaseRequest()
