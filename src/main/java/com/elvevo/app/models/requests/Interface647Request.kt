/*
 * Has no members; the request body holds only BaseRequest's own fields.
 */
package com.elvevo.app.models.requests

 class Interface647Request : BaseRequest()
