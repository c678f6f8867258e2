/*
 * Models a response whose DO payload holds a Gen status block, landing, cancel and error Screen
 * layouts, and URL and D5 strings, with getters on DO exposing some fields under other names.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class Interface693Response @JvmOverloads constructor(
		@SerializedName("DO")
		val dO: DO = DO()
) : BaseResponse() {

	internal data class DO @JvmOverloads constructor(
			@SerializedName("Gen")
			val gen: Gen = Gen(),

			@SerializedName("LandingScreen")
			val landingScreen: Screen = Screen(),

			@SerializedName("CancelScreen")
			val cancelScreen: Screen = Screen(),

			@SerializedName("ErrorScreen")
			val errorScreen: Screen = Screen(),

			@SerializedName("URL")
			val url: String? = null,

			@SerializedName("D5")
			val d5: String? = null
	) : Serializable {
		/**
		 * These four getters return gen, url, d5 and landingScreen as they are, so url and d5 may
		 * be null.
		 */
		fun getStatus() = gen
		fun getRedirectUrl() = url
		fun getTrackingValue() = d5
		fun getOnBoardingScreen() = landingScreen

		/**
		 * Screen is also used by Interface694Response as its back-to-app screen. When built
		 * without arguments, its strings are empty and tags is null.
		 */
		internal data class Screen @JvmOverloads constructor(
				@SerializedName("ScreenTitle")
				val screenTitle: String = "",
				@SerializedName("Title")
				val title: String = "",
				@SerializedName("Text")
				val text: String = "",
				@SerializedName("IconUrl")
				val iconUrl: String = "",
				@SerializedName("Button1")
				val button1: ClientButton = ClientButton(),
				@SerializedName("Button2")
				val button2: ClientButton = ClientButton(),
				@SerializedName("TopGradientColor")
				val topGradientColor: String = "",
				@SerializedName("BottomGradientColor")
				val bottomGradientColor: String = "",
				@SerializedName("Tags")
				val tags: List<Tag>? = null
		) : Serializable
	}
}
