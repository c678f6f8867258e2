/*
 * Sends the Boolean isAgree inside "vars". Being non-null, it always appears as true or false.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface690Request(
    @Transient private val isAgree: Boolean
  ) : BaseRequest() {
    @SerializedName("vars") private val vars: Vars = Vars(isAgree)
    data class Vars(
         @SerializedName("isAgree") private val isAgree: Boolean
      )
  }
