/*
 * Has no members, so it serializes only the fields inherited from BaseRequest.
 */
package com.elvevo.app.models.requests

class Interface644Request : BaseRequest()
