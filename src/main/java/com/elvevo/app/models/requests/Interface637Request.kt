package com.elvevo.app.models.requests


/**
 * Defines no fields of its own; the body is whatever BaseRequest serializes.
 */
class Interface637Request : BaseRequest()
