package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Defaults cover missing keys. Nested types must stay Serializable, or serializing a Benefit
 * throws NotSerializableException.
 */
data class Benefit (

	@SerializedName("Texts")
	val Texts: TextsItems = TextsItems(),

	@SerializedName("Interest")
	var Interest: InterestItems = InterestItems()

) : Serializable {

	/** The zero-percent interest lines, as the fixed-charge success screen reads them. */
	fun getZeroPercent() = Interest

	data class InterestItems (

		@SerializedName("Txt1")
		val Txt1: String = "",

		@SerializedName("Txt2")
		val Txt2: String = "",

		@SerializedName("Txt3")
		val Txt3: String = ""
	) : Serializable
	{
		/** The three lines under the names the fixed-charge success screen reads. */
		fun getFirstLine() = Txt1
		fun getSecondLine() = Txt2
		fun getThirdLine() = Txt3
	}

	data class TextsItems (

		@SerializedName("Tt")
		val Tt: String = "",

		@SerializedName("Txt1")
		val Txt1: String = "",

		@SerializedName("Txt2")
		val Txt2: String = ""
	) : Serializable
}
