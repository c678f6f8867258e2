package com.raltevo.android.vhbuildertools.finishviewmodel

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.elvevo.app.models.response.BaseResponse

/**
 * Events the registration finish screen observes: a card result, the end of registration, a
 * failed response and the end of loading.
 */
class FinishViewModel : ViewModel() {
    val cardEvent = SingleLiveEvent<Boolean>()
    val finishEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<BaseResponse.CR?>()
    val loadingEvent = SingleLiveEvent<Boolean>()
}
