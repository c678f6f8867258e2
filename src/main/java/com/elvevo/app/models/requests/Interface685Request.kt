/*
 * Sends a "vars" object holding a nullable hash, which defaults to null.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface685Request : BaseRequest() {
    @SerializedName("vars") private var vars: Vars = Vars()
    data class Vars(@SerializedName("hash") var hash: String? = null)

    /**
     * This transient field is separate from vars.hash and is never serialized.
     */
    @Transient private var hash: String? = null
}
