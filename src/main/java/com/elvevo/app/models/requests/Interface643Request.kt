/*
 * Declares no fields of its own; the body is whatever BaseRequest contributes.
 */
package com.elvevo.app.models.requests

class Interface643Request : BaseRequest()
