package com.elvevo.app.models.response

import com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson keeps these defaults
 * for absent keys.
 */
internal data class Interface689Response @JvmOverloads constructor(
        @SerializedName("DO")
        val dO: DO = DO()
) : BaseResponse() {

    internal data class DO @JvmOverloads constructor(
            @SerializedName("Gen")
            val gen: Gen = Gen(),

            @SerializedName("FailedPopup")
            val failPopup: DrawerGenericPopupData? = null,
            @SerializedName("ErrorTag")
            val errorTag: Tag? = null
    ) : Serializable

}
