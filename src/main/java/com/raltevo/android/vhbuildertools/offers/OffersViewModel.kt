/*
 * Loads the offers list through Interface 683 and opens offer links through Interface 434, each
 * with its own loading flag and callback on one shared apiClient. showAndLoadOffers sets loading
 * to true. A successful 683 response stores offersData and sets visible to false, while any other
 * status or failure sets visible to true; every path sets loading back to false. openUrl sets
 * oaLoading to true, and handleOaResponse or oaCallback clears it, publishing oaData on success,
 * errorMessage on a FAIL return code, or failEvent for server errors.
 */
package com.raltevo.android.vhbuildertools.offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface683Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface683Response

/**
 * ViewModel for offers (Interface 683 + Interface 434).
 */
class OffersViewModel : ViewModel() {

    private val apiClient = GenericResponseCache("OffersViewModel")

    val oaLoading = SingleLiveEvent<Boolean?>()
    val errorMessage = SingleLiveEvent<String?>()
    val failEvent = SingleLiveEvent<BaseResponse.CR?>()
    /**
     * loading, visible and offersData are MutableLiveData, so a new observer gets their last
     * value, unlike the SingleLiveEvent fields above.
     */
    val loading = MutableLiveData<Boolean?>()
    /**
     * Set to true whenever the offers request ends without success and to false only when offers
     * arrive.
     */
    val visible = MutableLiveData<Boolean?>()
    val offersData = MutableLiveData<Interface683Response.DO?>()
    val oaData = SingleLiveEvent<Interface434Response.DO?>()

    /**
     * This class never reads or writes this flag itself.
     */
    var initialized = false

    private val offersCallback = object : GenericResponseListener {
        override fun onPrepare() = Unit

        // On a transport failure no error value is published, so the screen can only learn of it
        // through visible and loading.
        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            visible.value = true
            loading.value = false
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            visible.value = true
            loading.value = false
        }
    }

    private val oaCallback = object : GenericResponseListener {
        override fun onPrepare() = Unit

        override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
            oaLoading.value = false
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            failEvent.value = failResponse
            oaLoading.value = false
        }
    }

    /**
     * Nothing beyond clearing oaLoading happens when the response, data or gen is null, or when
     * returnCode is neither SUCCESS nor FAIL. This handler checks gen.returnCode, while the 683
     * handler checks gen.status.
     */
    private fun handleOaResponse(response: BaseResponse?, requestType: InterfaceId?) {
        oaLoading.value = false
        (response as Interface434Response?)?.let {
            if (it.data?.gen != null) {
                when (it.data.gen.returnCode) {
                    ResponseStatus.SUCCESS.value -> {
                        oaData.value = it.data
                    }
                    ResponseStatus.FAIL.value -> {
                        errorMessage.value = it.data.gen.errorMessage
                    }
                }
            }
        }
    }

    private fun handleOffersResponse(response: BaseResponse?, requestType: InterfaceId?) {
        // The cast has no null check, so this handler expects a non-null Interface683Response.
        val data = response as Interface683Response
        if (data.dO.gen.status == ResponseStatus.SUCCESS.value) {
            loading.value = false
            visible.value = false
            offersData.value = data.dO
        } else {
            loading.value = false
            visible.value = true
        }
    }

    /**
     * loadOffers is reached only through showAndLoadOffers, which sets the loading state first.
     */
    private fun loadOffers() {
        apiClient.sendRequest(
            Interface683Request(),
            InterfaceId.INTERFACE_683,
            Interface683Response::class.java,
            { res, requestType -> handleOffersResponse(res, requestType) },
            offersCallback
        )
    }

    fun showAndLoadOffers() {
        loading.value = true
        loadOffers()
    }

    /**
     * The url is sent with the action value 42 in Interface434Request, and the result goes to
     * handleOaResponse or oaCallback.
     */
    fun openUrl(url: String) {
        oaLoading.value = true
        apiClient.sendRequest(
            Interface434Request(42, url),
            InterfaceId.INTERFACE_434,
            Interface434Response::class.java,
            { res, requestType -> handleOaResponse(res, requestType) },
            oaCallback
        )
    }

}
