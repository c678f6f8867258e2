package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName
import java.util.Locale


/**
 * Asks for the 3-D Secure purchase that a link's token names (BaseRequest's body plus vars).
 */
class Interface637Request(@Transient private val token: String = "") : BaseRequest()
{
    /** The 3-D Secure link's token (vars token and lang, as 638 and 641 send them). */
    @SerializedName("vars")
    private val vars = Interface641Request.Vars(token, Locale.getDefault().language)
}
