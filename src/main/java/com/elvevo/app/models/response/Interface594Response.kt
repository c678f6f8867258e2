/*
 * Declares a reply carrying only what BaseResponse defines, adding nothing.
 */
package com.elvevo.app.models.response

class Interface594Response : BaseResponse()
