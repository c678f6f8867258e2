/*
 * Models a Gson-mapped response whose DO body holds a Gen block and a screen with a main title, a
 * title and an ordered list of panels. Each panel carries a PanelType code, its text and a
 * TextEvent that pairs a text pattern with an action. The two enums turn coded JSON strings into
 * constants, and NONE is the default where a constant is needed. Equals and hashCode compare every
 * field at every level, so a change anywhere in the panel list changes equality.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface398Resposne(
	@SerializedName("DO")
	val dO: DO = DO()
) : BaseResponse(), Serializable {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Interface398Resposne) return false

		if (dO != other.dO) return false

		return true
	}

	override fun hashCode(): Int {
		return dO.hashCode()
	}

	override fun toString(): String {
		return "Interface398Resposne(dO=$dO)"
	}

	/**
	 * Codes 375 and 396 map to NOTIFICATIONS and OPT_OUT. NONE has no SerializedName, so Gson
	 * matches it only by its own name, and it is the default for TextEvent.event.
	 */
	enum class ActionType {
		@SerializedName("375")
		NOTIFICATIONS,

		@SerializedName("396")
		OPT_OUT,

		NONE
	}

	/**
	 * Constants are matched by their SerializedName codes 1 to 4, so declaration order does not
	 * affect parsing. NONE is the default for Panel.type.
	 */
	enum class PanelType {
		@SerializedName("1")
		DESCRIBE,

		@SerializedName("2")
		EDIT,

		@SerializedName("3")
		NOTIFICATION,

		@SerializedName("4")
		OPT_OUT,

		NONE
	}

	class DO(
		@SerializedName("Gen")
		val gen: Gen = Gen(),

		@SerializedName("Screen")
		val screen: Screen = Screen()


	) : Serializable {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is DO) return false

			if (gen != other.gen) return false
			if (screen != other.screen) return false

			return true
		}

		override fun hashCode(): Int {
			var result = gen.hashCode()
			result = 31 * result + screen.hashCode()
			return result
		}

		override fun toString(): String {
			return "DO(gen=$gen, screen=$screen)"
		}

		class Screen(
			@SerializedName("MTt")
			val mTt: String = "",

			@SerializedName("Tt")
			val tt: String = "",

			@SerializedName("Panels")
			val panels: List<Panel> = emptyList(),

			) : Serializable {
			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is Screen) return false

				if (mTt != other.mTt) return false
				if (tt != other.tt) return false
				// List equality checks the size and then each Panel in order, so the same panels
				// in a different order make two screens unequal.
				if (panels != other.panels) return false

				return true
			}

			/**
			 * Worked case: a default Screen hashes its two empty strings to 0 and its empty list
			 * to 1. That gives 31*0+0 = 0 and then 31*0+1 = 1, so a default Screen hashes to 1.
			 */
			override fun hashCode(): Int {
				var result = mTt.hashCode()
				result = 31 * result + tt.hashCode()
				result = 31 * result + panels.hashCode()
				return result
			}

			override fun toString(): String {
				return "Screen(mTt=$mTt, tt=$tt, panels=$panels)"
			}

			class Panel(
				@SerializedName("Type")
				val type: PanelType = PanelType.NONE,

				@SerializedName("Txt")
				val txt: String = "",

				@SerializedName("TextEvent")
				val textEvent: TextEvent = TextEvent()
			) : Serializable {
				override fun equals(other: Any?): Boolean {
					if (this === other) return true
					if (other !is Panel) return false

					if (type != other.type) return false
					if (txt != other.txt) return false
					if (textEvent != other.textEvent) return false

					return true
				}

				override fun hashCode(): Int {
					var result = type.hashCode()
					result = 31 * result + txt.hashCode()
					result = 31 * result + textEvent.hashCode()
					return result
				}

				override fun toString(): String {
					return "Panel(type=$type, txt=$txt, textEvent=$textEvent)"
				}

				/**
				 * Here type is a plain Int, while Panel.type is a PanelType, so the two Type keys
				 * are read differently even though they share a name.
				 */
				class TextEvent(
					@SerializedName("Ptr")
					val ptr: String = "",

					@SerializedName("Event")
					val event: ActionType = ActionType.NONE,

					@SerializedName("Type")
					val type: Int = 0
				) : Serializable {
					override fun equals(other: Any?): Boolean {
						if (this === other) return true
						if (other !is TextEvent) return false

						if (ptr != other.ptr) return false
						if (event != other.event) return false
						if (type != other.type) return false

						return true
					}

					/**
					 * Combines ptr, event and type with the factor 31, matching the three fields
					 * that equals compares.
					 */
					override fun hashCode(): Int {
						var result = ptr.hashCode()
						result = 31 * result + event.hashCode()
						result = 31 * result + type.hashCode()
						return result
					}

					override fun toString(): String {
						return "TextEvent(ptr=$ptr, event=$event, type=$type)"
					}

					/** The pattern in the panel text to highlight: the Ptr value. */
					val highlight: String
						get() = ptr

					/** The action a tap on the highlighted text runs: the Event value. */
					val action: ActionType
						get() = event
				}
			}
		}

	}
}
