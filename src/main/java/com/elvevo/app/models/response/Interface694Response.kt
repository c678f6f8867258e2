/*
 * Models a response whose DO payload holds a Gen status block, a Screen with time, URL and Lottie
 * links, and a back-to-app screen that reuses Interface693Response's Screen layout.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class Interface694Response @JvmOverloads constructor(
		@SerializedName("DO")
		val dO: DO = DO()
) : BaseResponse() {

	internal data class DO @JvmOverloads constructor(
			@SerializedName("Gen")
			val gen: Gen = Gen(),

			@SerializedName("Screen")
			val screen: Screen = Screen(),

			@SerializedName("BackToAppScreen")
			val backToAppScreen: Interface693Response.DO.Screen = Interface693Response.DO.Screen()
	) : Serializable {
		/**
		 * Every field here is nullable and defaults to null, so callers must handle a missing
		 * time, url, lottieUrl or tags.
		 */
		internal data class Screen @JvmOverloads constructor(
				@SerializedName("Time")
				val time: Int? = null,

				@SerializedName("Url")
				val url: String? = null,

				@SerializedName("LottieUrl")
				val lottieUrl: String? = null,

				@SerializedName("Tags")
				val tags: List<Tag>? = null,
		): Serializable
	}
}
