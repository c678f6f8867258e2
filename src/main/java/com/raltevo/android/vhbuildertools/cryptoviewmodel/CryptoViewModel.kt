package com.raltevo.android.vhbuildertools.cryptoviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.android.volley.VolleyError
import com.elvevo.App
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface587Response
import com.elvevo.app.models.response.Interface588Response

/**
 * The home page crypto product section's view model. The crypto panels (587) load through the
 * crypto2 view model this extends; the external link (588) is requested here, so that a failed
 * link reports its message to the section instead of its error row.
 */
class CryptoViewModel : com.raltevo.android.vhbuildertools.crypto2.CryptoViewModel() {

    private val linkSender = GenericResponseCache("CryptoSectionViewModel")
    private val errorMessage = SingleLiveEvent<String>()
    private val remove = MediatorLiveData<Boolean>()

    init {
        // An answer holding none of the crypto panels removes the product from the home page.
        remove.addSource(responseLiveData) { response -> if (response.dO.isEmpty()) remove.value = true }
    }

    /** True while the external link is requested; the section shows the loading indicator. */
    val loadingEvent: LiveData<Boolean> get() = submittingLiveData

    val failResponseEvent: LiveData<BaseResponse.CR> get() = crResultLiveData

    /** The message of a failed external link request. */
    val errorMessageEvent: LiveData<String> get() = errorMessage

    val cryptoDataLiveData: LiveData<Interface587Response> get() = responseLiveData

    val removeEvent: LiveData<Boolean> get() = remove

    val errorVisibilityLiveData: LiveData<Boolean> get() = errorLiveData

    /** The first load: shows the progress once and requests the panels. */
    fun load() {
        init()
    }

    /** Requests the panels again, after the error row's retry. */
    fun refresh() {
        retry()
    }

    /** Requests the panels again, when the home page data changed. */
    fun reload() {
        retry()
    }

    /** Requests the external link (588) and opens it in the browser. */
    fun openExternalLink() {
        submittingLiveData.value = true
        linkSender.sendRequest(
            BaseRequest(), InterfaceId.INTERFACE_588, Interface588Response::class.java,
            { response, _ ->
                submittingLiveData.value = false
                val result = response.getData().getResult()
                if (result.statusCode == ResponseStatus.SUCCESS.value) {
                    val url = response.getData().getUrl()
                    if (url.isNotEmpty()) AppUtils.openBrowserUrl(App.getAppContext(), url)
                } else {
                    errorMessage.value = result.message
                }
            }, linkListener
        )
    }

    private val linkListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            submittingLiveData.value = false
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            submittingLiveData.value = false
            crResultLiveData.value = error
        }
    }
}
