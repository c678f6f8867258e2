/*
 * Sends the card index, amount and pay as integers inside "vars". For example, (2, 500, 1) gives
 * {"vars":{"cIndex":2,"amount":500,"pay":1}}.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Interface447Request(
	@Transient private val cardIndex: Int,
	@Transient private val amount: Int,
	@Transient private val pay: Int
) : BaseRequest() {
	@Expose
	@SerializedName("vars")
	private val vars = Vars(cardIndex, amount, pay)

	/**
	 * The JSON keys come from SerializedName, so the property spellings here never appear in the
	 * output.
	 */
	data class Vars(
		@Expose
		@SerializedName("cIndex")
		private val cradIndex: Int,

		@Expose
		@SerializedName("amount")
		private val amont: Int,

		@Expose
		@SerializedName("pay")
		private val pay: Int
	)
}
