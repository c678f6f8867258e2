package com.raltevo.android.vhbuildertools.results

import android.os.Bundle
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.BaseResponse
import com.raltevo.android.vhbuildertools.listeners.ClearableListener

/**
 * The travel screen that hosts the lobby cards registers itself as this listener in the shared
 * AddVacationViewModel; the cards hand it their failures and the screens they want opened.
 */
interface ResultListener : ClearableListener {
    fun onFailResponse(resultCode: BaseResponse.CR?, listener: ClearableListener?)

    fun navigateTo(screenType: DrillDownFragment.ScreenType?, bundle: Bundle?)
}
