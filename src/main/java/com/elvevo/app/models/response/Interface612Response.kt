/*
 * Models one response body whose DO payload carries a Gen block, title, subtitle, snackbar text
 * and colour; the strings default to empty.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface612Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
	data class DO(
		@SerializedName("Gen") val gen: Gen = Gen(),
		@SerializedName("Title") val title: String = "",
		@SerializedName("Subtitle") val subtitle: String = "",
		@SerializedName("SnackbarText") val snackbarText: String = "",
		@SerializedName("SnackbarColor") val snackbarColor: String = ""
	) : Serializable
}
