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

    /** The same object as dO, under the name the flutter actions use. */
    val data: DO
        get() = dO

    internal data class DO @JvmOverloads constructor(
            @SerializedName("Gen")
            val gen: Gen = Gen(),

            @SerializedName("FailedPopup")
            val failPopup: DrawerGenericPopupData? = null,
            @SerializedName("ErrorTag")
            val errorTag: Tag? = null
    ) : Serializable
    {
        /** The status block: the same object as gen. */
        val status: Gen
            get() = gen

        /** The popup shown on failure: the same object as failPopup. */
        val popup: DrawerGenericPopupData?
            get() = failPopup

        /** The same object as failPopup, under the name the flutter actions use. */
        val popupData: DrawerGenericPopupData?
            get() = failPopup

        /** The same object as failPopup, under the name the card screen uses. */
        val drawerPopup: DrawerGenericPopupData?
            get() = failPopup

        /** The analytics tag of the failure: the same object as errorTag. */
        val tag: Tag?
            get() = errorTag
    }

}
