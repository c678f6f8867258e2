/*
 * Packs six request values into a nested vars object, and the shorter constructors chain to the
 * primary one, filling in the missing values.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface466Request(
    @Transient
    private val code: Int,
    @Transient
    private val tCode: Int,
    @Transient
    private val sort: Int,
    @Transient
    private val month: String,
    @Transient
    private val cNum: String,
    @Transient
    private val cIndexes: String
) : BaseRequest() {

    /**
     * Chains through the five-argument constructor, so code 7 yields tCode -1, sort -1, and an
     * empty month, cNum and cIndexes.
     */
    constructor(code: Int) : this(code, -1, -1, "", "")

    constructor(
        code: Int,
        tCode: Int,
        sort: Int,
        month: String,
        cNum: String
    ) : this(code, tCode, sort, month, cNum, "")

    @SerializedName("vars")
    private val vars = Vars(
        code = code,
        tCode = tCode,
        sort = sort,
        month = month,
        cNum = cNum,
        cIndexes = cIndexes
    )

    data class Vars(
        @SerializedName("code")
        private val code: Int = -1,
        @SerializedName("tCode")
        private val tCode: Int = -1,
        @SerializedName("sort")
        private val sort: Int = -1,
        @SerializedName("month")
        private val month: String = "",
        @SerializedName("cNum")
        private val cNum: String = "",
        @SerializedName("cIndexes")
        private val cIndexes: String = ""
    )
}
