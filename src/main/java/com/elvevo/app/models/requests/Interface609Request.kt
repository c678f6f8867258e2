/*
 * Adds no fields or vars object; its body is whatever BaseRequest serializes.
 */
package com.elvevo.app.models.requests

class Interface609Request : BaseRequest() {
}
