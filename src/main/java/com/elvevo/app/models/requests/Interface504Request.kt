/*
 * Builds the body of request 504 by copying its transient constructor values into a "vars" object,
 * where gc, action and actionIndex may each be null.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface504Request(@Transient val gc: Int? = null, @Transient val action: Int? = null, @Transient val actionIndex: Int? = null): BaseRequest() {

    /**
     * Only gc is set, so action and actionIndex stay null.
     */
    constructor(gcNumber: Int): this(gc = gcNumber)

    /**
     * gc is passed as null; for example, (2, 5) gives vars gc=null, action=2, actionIndex=5.
     */
    constructor(action: Int, actionIndex: Int): this (null, action, actionIndex)

    constructor(gcNumber: Int, action: Int, actionIndex: Int?): this(gc = gcNumber, action = action, actionIndex = actionIndex)

    data class Vars(@SerializedName("gc") val gc: Int? = null,  @SerializedName("action") val action: Int? = null, @SerializedName("actionIndex") val actionIndex: Int? = null)

    @SerializedName("vars")
    private val vars = Vars(gc, action, actionIndex)
}
