/*
 * Maps the popup image code to an enum.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads "1" as SUCCESS and "2" as FAIL; any other value yields null.
 */
enum class PopUpImg {
    @SerializedName("1") SUCCESS,
    @SerializedName("2") FAIL
}
