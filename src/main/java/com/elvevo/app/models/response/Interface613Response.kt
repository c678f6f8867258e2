/*
 * Models a benefits response: DO holds a Gen block, a list title, Benefit items, a
 * NoMoreBenefitsObject and a zone button, with strings and lists defaulting to empty.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is a plain class rather than a data class, so two instances compare by identity.
 */
class Interface613Response(@SerializedName("DO") val dO: DO = DO()) :
	BaseResponse() {

	data class DO(
		@SerializedName("Gen") val gen: Gen = Gen(),
		@SerializedName("BenefitsTitle") val benefitsTitle: String = "",
		@SerializedName("Benefits") val benefits: List<Benefit> = emptyList(),
		@SerializedName("NoMoreBenefitsObject") val noMoreBenefits: NoMoreBenefitsObject = NoMoreBenefitsObject(),
		@SerializedName("BenefitsZoneButton") val zoneButton: ClientButton = ClientButton()
	) : Serializable {
	    /** The Gen status block under the name the Java callers use. */
	    fun getStatus() = gen
	}

	/**
	 * Fields are var, so items can be changed after parsing; the nullable flags stay null when
	 * their key is absent.
	 */
	data class Benefit(
		val type: Int = 1,
		@SerializedName("Tt") var title: String = "",
		@SerializedName("STt") var subTitle: String = "",
		@SerializedName("ETx") var ETx: String? = null,
		@SerializedName("ClET") var ClET: Boolean? = null,
		@SerializedName("Im") var im: String = "",
		@SerializedName("Id") var Id: Int = -1,
		@SerializedName("NOV") var NOV: String? = null,
		@SerializedName("DTSCatNum") var DTSCatNum: String = "",
		@SerializedName("NSInsAgr") var NSInsAgr: Boolean? = null,
		@SerializedName("GroupForTravelLobby") var travelLobbyGroup: Int = -1
	) : Serializable

	/**
	 * The type field has no SerializedName, so Gson reads the key "type"; its default of 2 differs
	 * from Benefit's 1.
	 */
	data class NoMoreBenefitsObject(
		val type: Int = 2,
		@SerializedName("Icon") val icon: Int = -1,
		@SerializedName("Title") val title: String = "",
		@SerializedName("ReloadButton") val reloadButton: ClientButton = ClientButton()
	) : Serializable
}
