/*
 * Loads the before-travel benefits list once, from ResponseCache if it holds a copy and otherwise
 * through an INTERFACE_613 request, and turns it into ItemDetails rows. On demand it also fetches
 * a category (INTERFACE_111) or a benefit detail (INTERFACE_114) and hands the result to the
 * screen as a Bundle through one-shot events. Every result is published with postValue, so the
 * request callbacks may run on any thread. The loaded and firstLoad flags control when loadOnce
 * actually loads, and reset clears both. A separate 4-second countdown reports its end through
 * timerFinished.
 */
package com.raltevo.android.vhbuildertools.beforetravel2

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.benefits.ItemDetails
import com.raltevo.android.vhbuildertools.cache.ResponseCache
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface111Request
import com.elvevo.app.models.requests.Interface114Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface111Response
import com.elvevo.app.models.response.Interface114Response
import com.elvevo.app.models.response.Interface613Response

class BeforeTravelBenefitViewModel : ViewModel() {
    /**
     * Guards loadOnce so the list is read or requested at most once until reset clears it.
     */
    private var loaded = false
    /**
     * Makes cancelTimer act only once per startTimer call.
     */
    private var timerStopped = false

    private var apiClient: GenericResponseCache? = null
    /**
     * Lets startLoading show the spinner and clear the error state only on the first load after
     * construction or reset.
     */
    private var firstLoad = true

    val timerFinished: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    private var countDownTimer: CountDownTimer? = null

    val loading = MutableLiveData<Boolean>()
    val benefitLoading = SingleLiveEvent<Boolean>()
    val failResponse = SingleLiveEvent<BaseResponse.CR>()
    val errorMessage = SingleLiveEvent<String>()
    val showError = MutableLiveData<Boolean?>()
    val infoMessage = MutableLiveData<String?>()

    val benefitItems = MutableLiveData<MutableList<ItemDetails>>()

    val categoryDetails = MutableLiveData<Interface613Response.DO?>()

    val benefitBundle = SingleLiveEvent<Bundle>()
    val categoryBundle = SingleLiveEvent<Bundle>()

    init {
        apiClient = GenericResponseCache("BeforeTravelBenefitViewModel")
    }

    /**
     * Shared by the INTERFACE_613 request: both a network error and a failed response end loading
     * and switch to the error state.
     */
    private val benefitsCallback: GenericResponseListener = object : GenericResponseListener {
        override fun onPrepare() {}
        override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
            loading.postValue(false)
            showError.postValue(true)
        }

        override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
            loading.postValue(false)
            showError.postValue(true)
        }
    }

    private fun loadBenefits() {
        apiClient?.sendRequest(
            BaseRequest(),
            InterfaceId.INTERFACE_613,
            Interface613Response::class.java,
            { response: BaseResponse?, requestType: InterfaceId? ->
                loading.postValue(false)
                // Only a SUCCESS code caches and shows the data; any other code only sets the
                // error state and stores nothing.
                val stubResponse = response as Interface613Response
                if (stubResponse.dO.gen.code == ResponseStatus.SUCCESS.value) {
                    // loadOnce checks ResponseCache.load before sending a request, so storing here
                    // lets a later load take this copy.
                    ResponseCache.save(stubResponse)
                    populateBenefits(stubResponse.dO)
                } else {
                    showError.postValue(true)
                }
            },
            benefitsCallback
        )
    }

    private fun startLoading() {
        if (firstLoad) {
            loading.postValue(true)
            showError.postValue(false)
            firstLoad = false
        }
    }

    /**
     * Builds one row per benefit plus a final row from noMoreBenefits, so 3 benefits give 4 rows.
     * A null response posts nothing and leaves the previous values in place.
     */
    private fun populateBenefits(response: Interface613Response.DO?) {
        val catDetails: MutableList<ItemDetails> = ArrayList<ItemDetails>()
        if (response != null) {
            catDetails.addAll(response.benefits.map { dl -> ItemDetails(dl) })
            catDetails.add(ItemDetails(response.noMoreBenefits))
            categoryDetails.postValue(response)
            benefitItems.postValue(catDetails)
        }
    }

    /**
     * Requests category data with the session's current total amount and limit, then hands back to
     * loadCategoryBundle. That call only happens once DLCat is present, so it never loops back
     * here.
     */
    private fun fetchCategory(catId: Int) {
        val currentMFP = AppSession.getInstance().getTotalAmount()
        val currentLimit = AppSession.getInstance().getTotalLimit()
        val request = Interface111Request(0, currentMFP, currentLimit)

        // Every listener path below sets this back to false.
        benefitLoading.postValue(true)
        val callback: GenericResponseListener = object : GenericResponseListener {
            override fun onPrepare() {}
            override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
                benefitLoading.postValue(false)
            }

            override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
                benefitLoading.postValue(false)
                this@BeforeTravelBenefitViewModel.failResponse.postValue(failResponse)
            }
        }

        val resultListener = { response1: BaseResponse?, requestType1: InterfaceId? ->
            benefitLoading.postValue(false)
            if (!response1!!.isSystemError && !response1.isRedirect) {
                val baseResponse = response1 as Interface111Response
                // The response is stored in the session whenever DO exists, even if it has no
                // category list.
                if (baseResponse.getDO() != null) {
                    AppSession.getInstance().interface111Response = baseResponse
                }
                if (baseResponse.getDO()?.getCat()?.getDLCat() != null) {
                    loadCategoryBundle(catId)
                } else {
                    errorMessage.postValue("")
                }
            } else {
                errorMessage.postValue("")
            }
        }

        apiClient?.sendRequest(
            request,
            InterfaceId.INTERFACE_111,
            Interface111Response::class.java, resultListener, callback
        )
    }

    /**
     * Reuses the INTERFACE_111 response already in AppSession. If it has a DLCat list, the first
     * entry whose id equals catId is posted with its title, bIds and kosher flag. For example,
     * catId 7 with an entry of id 7 posts a bundle, while a list without id 7 posts nothing.
     */
    fun loadCategoryBundle(catId: Int) {
        val response111 = AppSession.getInstance().interface111Response
        if (response111 != null && response111.DO != null) {
            val doResponse = response111.DO
            doResponse.getCat()?.getDLCat()?.let { subCategoriesList ->
                for (subCategoryItem in subCategoriesList) {
                    if (subCategoryItem.id == catId) {
                        val bundle = Bundle()
                        bundle.putString("title", subCategoryItem.name)
                        bundle.putIntArray("catIds", subCategoryItem.bIds)
                        bundle.putBoolean("isKosher", subCategoryItem.isKosher)
                        categoryBundle.postValue(bundle)
                        break
                    }
                }
                // Returns whenever the list exists, even with no match, so only a missing
                // response, DO or list leads to a network fetch.
                return
            }
        }
        fetchCategory(catId)
    }

    /**
     * Sends the benefit id with the session totals and the fixed values 1, 1 and null.
     */
    private fun fetchBenefit(benefitId: Int) {
        val currentMFP = AppSession.getInstance().getTotalAmount()
        val currentLimit = AppSession.getInstance().getTotalLimit()
        val request = Interface114Request(benefitId, currentMFP, currentLimit, 1, 1, null)
        benefitLoading.postValue(true)
        val callback: GenericResponseListener = object : GenericResponseListener {
            override fun onPrepare() {}

            public override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
                benefitLoading.postValue(false)
            }

            public override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
                benefitLoading.postValue(false)
                this@BeforeTravelBenefitViewModel.failResponse.postValue(failResponse)
            }
        }
        val resultListener = { response: BaseResponse?, requestType1: InterfaceId? ->
            benefitLoading.postValue(false)
            val benefitCellResponse = response as Interface114Response?
            if (benefitCellResponse!!.getData().getResult().getCode() == ResponseStatus.SUCCESS.value) {
                val bundle = Bundle()
                bundle.putSerializable("BENEFIT_CELL", benefitCellResponse.DO)
                benefitBundle.postValue(bundle)
            } else if (benefitCellResponse.getData()
                    .getResult().getCode() == ResponseStatus.FAIL.value
            ) {
                errorMessage.postValue(benefitCellResponse.getData().getResult().getErrorMessage())
            }
        }

        apiClient?.sendRequest(
            request,
            InterfaceId.INTERFACE_114, Interface114Response::class.java,
            resultListener,
            callback
        )
    }


    fun loadBenefitDetail(benefitId: Int) {
        fetchBenefit(benefitId)
    }

    /**
     * Creates the timer on the first call and reuses it afterwards. onTick does nothing, so only
     * the finish after 4000 ms matters, and it posts true.
     */
    fun startTimer() {
        timerStopped = false
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(4000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    timerFinished.postValue(true)
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancels only if startTimer ran since the last cancel.
     */
    fun cancelTimer() {
        if (!timerStopped) {
            timerStopped = true
            countDownTimer?.cancel()
        }
    }

    /**
     * A cached 613 response fills the list with no spinner and no request. Otherwise the spinner
     * shows and the request is sent.
     */
    fun loadOnce() {
        if (!loaded) {
            loaded = true
            val stubResponse613: Interface613Response? = ResponseCache.load()
            if (stubResponse613 != null) {
                populateBenefits(stubResponse613.dO)
            } else {
                startLoading()
                loadBenefits()
            }
        }
    }

    /**
     * Clearing both flags makes loadOnce run again and show the spinner again when it has to go to
     * the network.
     */
    fun reset() {
        loaded = false
        firstLoad = true
        loadOnce()
    }
}
