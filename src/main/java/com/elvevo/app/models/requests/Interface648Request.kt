/*
 * Declares no fields, so the JSON carries only what BaseRequest serializes.
 */
package com.elvevo.app.models.requests

class Interface648Request : BaseRequest()
