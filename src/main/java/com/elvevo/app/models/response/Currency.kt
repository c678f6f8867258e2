/*
 * Gives each currency its numeric code; Gson reads the JSON value "376" as ILS.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

enum class Currency(val code: Int) {
  @SerializedName("376")  ILS(376),
  @SerializedName("840")  DOLLAR(840),
  @SerializedName("978") EURO(978),
  @SerializedName("0")NONE(0)
}
