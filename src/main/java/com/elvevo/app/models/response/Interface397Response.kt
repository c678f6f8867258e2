/*
 * Describes a Gson-mapped response whose DO body holds a Gen block, a pop-up with up to two
 * buttons, and the DO301, DO395, DO369 and DO682 sections, each read from the JSON key named in
 * its SerializedName. Every constructor parameter has a default. Most defaults are new empty
 * objects or empty strings, but do301 and the two pop-up buttons default to null. Equality and
 * hashing are written by hand at each level and walk the same tree of fields, so two responses
 * match only when every nested value matches.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface397Response(
	@SerializedName("DO")
	val dO: DO = DO()

) : BaseResponse() {
	/**
	 * Compares only dO, so two responses with equal bodies are equal whatever else BaseResponse
	 * may hold.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Interface397Response) return false

		if (dO != other.dO) return false

		return true
	}

	/**
	 * Hashes dO alone to stay consistent with equals.
	 */
	override fun hashCode(): Int {
		return dO.hashCode()
	}

	override fun toString(): String {
		return "Interface397Response(dO=$dO)"
	}

	/**
	 * Gson reads the JSON strings "0" and "397" into these constants through their SerializedName
	 * values, not their Kotlin names.
	 */
	enum class ActionType {
		@SerializedName("0")
		NONE,

		@SerializedName("397")
		DO_397
	}

	class DO(
		@SerializedName("Gen")
		val gen: Gen = Gen(),

		@SerializedName("PopUp")
		val popUp: PopUp = PopUp(),

		@SerializedName("DO301")
		val do301: DO301? = null,

		@SerializedName("DO395")
		val do395: Interface395Response.DO = Interface395Response.DO(),

		@SerializedName("DO369")
		val do369: DO369 = DO369(),

		@SerializedName("DO682")
		val do682: CardMenuResponse = CardMenuResponse()

	) : Serializable {
		/** The account details section: the same object as do301. */
		val notice: DO301?
			get() = do301

		/** The DO369 section: the same object as do369. */
		val footer: DO369
			get() = do369

		/** The DO395 section: the same object as do395. */
		val section395: Interface395Response.DO
			get() = do395

		/** The card menu section: the same object as do682. */
		val settings: CardMenuResponse
			get() = do682

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is DO) return false

			if (gen != other.gen) return false
			if (popUp != other.popUp) return false
			if (do301 != other.do301) return false
			if (do395 != other.do395) return false
			if (do369 != other.do369) return false
			if (do682 != other.do682) return false

			return true
		}

		/**
		 * Folds the six fields in constructor order with the factor 31. A null do301 adds 0, so
		 * that step is just 31 times the running result.
		 */
		override fun hashCode(): Int {
			var result = gen.hashCode()
			result = 31 * result + popUp.hashCode()
			result = 31 * result + (do301?.hashCode() ?: 0)
			result = 31 * result + do395.hashCode()
			result = 31 * result + do369.hashCode()
			result = 31 * result + do682.hashCode()
			return result
		}

		override fun toString(): String {
			return "DO(gen=$gen, popUp=$popUp, do301=$do301, do395=$do395, do369=$do369, do682=$do682)"

		}

		/**
		 * Both action and type are nullable, so either can arrive as null even though action
		 * starts at NONE.
		 */
		class ClientButton(
			@SerializedName("Action")
			val action: ActionType? = ActionType.NONE,

			@SerializedName("Name")
			val name: String = "",

			@SerializedName("Type")
			val type: Int? = null
		) : Serializable {
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is ClientButton) return false

				if (action != other.action) return false
				if (name != other.name) return false
				if (type != other.type) return false

				return true
			}

			/**
			 * Worked case: a null action gives 0. Then 31*0 plus the hash of an empty name (0)
			 * gives 0, and a null type keeps it at 0, so a blank button hashes to 0.
			 */
			override fun hashCode(): Int {
				var result = action?.hashCode() ?: 0
				result = 31 * result + name.hashCode()
				result = 31 * result + (type?.hashCode() ?: 0)
				return result
			}

			override fun toString(): String {
				return "ClientButton(action=$action, name=$name, type=$type)"
			}
		}

		/**
		 * Btn maps to btn1 and Btn2 maps to btn2, and either button may be null. img is a plain
		 * Int that defaults to 0.
		 */
		class PopUp(
			@SerializedName("Img")
			val img: Int = 0,

			@SerializedName("Tt")
			val tt: String = "",

			@SerializedName("Txt")
			val txt: String = "",

			@SerializedName("STt")
			val subTitle: String = "",

			@SerializedName("Btn")
			val btn1: ClientButton? = null,

			@SerializedName("Btn2")
			val btn2: ClientButton? = null
		) : Serializable {
			/** The same text as tt. */
			val title: String
				get() = tt

			/** The same text as txt. */
			val text: String
				get() = txt

			/** The button that goes on: the same object as btn1. */
			val continueButton: ClientButton?
				get() = btn1

			/** The button that stays: the same object as btn2. */
			val cancelButton: ClientButton?
				get() = btn2

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is PopUp) return false

				if (img != other.img) return false
				if (tt != other.tt) return false
				if (txt != other.txt) return false
				if (subTitle != other.subTitle) return false
				if (btn1 != other.btn1) return false
				if (btn2 != other.btn2) return false

				return true
			}

			/**
			 * Uses the same 31-fold as DO over img, the three strings and the two optional
			 * buttons, with a null button adding 0.
			 */
			override fun hashCode(): Int {
				var result = img.hashCode()
				result = 31 * result + tt.hashCode()
				result = 31 * result + txt.hashCode()
				result = 31 * result + subTitle.hashCode()
				result = 31 * result + (btn1?.hashCode() ?: 0)
				result = 31 * result + (btn2?.hashCode() ?: 0)
				return result
			}

			override fun toString(): String {
				return "PopUp(img=$img, tt=$tt, txt=$txt, subTitle=$subTitle, btn1=$btn1, btn2=$btn2)"
			}
		}
	}
}
