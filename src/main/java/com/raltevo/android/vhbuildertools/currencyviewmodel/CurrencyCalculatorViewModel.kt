package com.raltevo.android.vhbuildertools.currencyviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface627Response

/**
 * The travel lobby's currency calculator: loads the exchange rates (627). The first load shows the
 * card's progress animation; a refresh after an error shows the loading indicator instead.
 */
class CurrencyCalculatorViewModel : ViewModel() {

    private val requestClient = GenericResponseCache("CurrencyCalculatorViewModel")

    /** Makes load send one request only; refresh always sends. */
    private var requested = false

    /** True while a refresh runs. */
    val loading = SingleLiveEvent<Boolean>()

    /** True while the first load runs. */
    val progress = MutableLiveData<Boolean>()

    val failure = SingleLiveEvent<BaseResponse.CR>()

    val rates = MutableLiveData<Interface627Response.DO>()

    /** Emitted when the answer has no rates panel, so the calculator panel is taken off the lobby. */
    val panelMissing = SingleLiveEvent<Boolean>()

    val errorMessage = SingleLiveEvent<String>()

    /** True when the rates could not be loaded. */
    val error = MutableLiveData<Boolean>()

    fun load() {
        if (!requested) {
            requested = true
            progress.value = true
            fetchRates()
        }
    }

    fun refresh() {
        requested = true
        loading.value = true
        fetchRates()
    }

    private fun fetchRates() {
        error.value = false
        requestClient.sendRequest(
            BaseRequest(), InterfaceId.INTERFACE_627, Interface627Response::class.java,
            { response, _ ->
                requestDone()
                if (response.dO.gen.status == ResponseStatus.SUCCESS.value) {
                    if (response.dO.isCurrencyRatesPanelMissing) {
                        panelMissing.value = true
                    } else {
                        rates.value = response.dO
                    }
                } else {
                    errorMessage.value = response.dO.gen.errorMessage
                    error.value = true
                }
            }, ratesListener
        )
    }

    private fun requestDone() {
        progress.value = false
        loading.value = false
    }

    private val ratesListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {}

        override fun onDataReady(error: VolleyError, id: InterfaceId) {
            requestDone()
            this@CurrencyCalculatorViewModel.error.value = true
        }

        override fun onErrorResponse(error: BaseResponse.CR, id: InterfaceId) {
            requestDone()
            failure.value = error
            this@CurrencyCalculatorViewModel.error.value = true
        }
    }
}
