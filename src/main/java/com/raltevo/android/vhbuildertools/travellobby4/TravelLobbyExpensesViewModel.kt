/*
 * Sends the four travel lobby requests for a vacation through one GenericResponseCache and turns
 * their replies into LiveData. Loading details, adding or removing an expense and attaching a card
 * each post the returned vacation data to vacationDetails when the reply's gen status equals
 * ResponseStatus.SUCCESS. Failures raise loadError for the initial load and actionError for the
 * three actions. Each request pairs a result callback for parsed replies with one of two listeners
 * that handle the remaining failure paths.
 */
package com.raltevo.android.vhbuildertools.travellobby4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback
import com.elvevo.app.models.requests.Interface628Request
import com.elvevo.app.models.requests.Interface633Request
import com.elvevo.app.models.requests.Interface635Request
import com.elvevo.app.models.requests.Interface642Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface628Response
import com.elvevo.app.models.response.Interface633Response
import com.elvevo.app.models.response.Interface635Response
import com.elvevo.app.models.response.Interface642Response

class TravelLobbyExpensesViewModel : ViewModel() {

    private val requestHelper = GenericResponseCache("TravelLobbyExpensesViewModel")
    /**
     * Every successful reply writes here, so observers see the latest vacation state whichever
     * request produced it. postValue lets the callbacks run off the main thread.
     */
    val vacationDetails = MutableLiveData<Interface628Response.DO>()
    /**
     * Set to true when the details cannot be loaded. Any successful request of the four resets it
     * to false.
     */
    val loadError = SingleLiveEvent<Boolean>()
    /**
     * Set to true when an add, remove or attach request fails. removeExpense and attachCard clear
     * it on success.
     */
    val actionError = SingleLiveEvent<Boolean>()

    /**
     * Shared by the three action requests. Both failure paths it receives raise actionError, and
     * onPrepare does nothing.
     */
    private val expenseCallback =
        object : GenericResponseListener {
            override fun onPrepare() {
            }

            override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
                actionError.postValue(true)
            }

            override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
                actionError.postValue(true)
            }
        }

    /**
     * Used only by loadVacationDetails, so its failures raise loadError instead.
     */
    private val detailsCallback =
        object : GenericResponseListener {
            override fun onPrepare() {
            }

            override fun onDataReady(volleyError: com.android.volley.VolleyError, requestType: InterfaceId) {
                loadError.postValue(true)
            }

            override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId) {
                loadError.postValue(true)
            }
        }

    /**
     * A null response, or a null anywhere in details.gen.status, falls to the else branch. A
     * missing reply therefore counts as a load error, just as a non-success status does.
     */
    fun loadVacationDetails(startDate: String, endDate: String, vacationId: Int) {
        requestHelper.sendRequest(
            Interface628Request(startDate, endDate, vacationId),
            InterfaceId.INTERFACE_628,
            Interface628Response::class.java,
            GenericResultCallback<Interface628Response> { response, _ ->
                when (response?.details?.gen?.status) {
                    ResponseStatus.SUCCESS.value -> {
                        vacationDetails.postValue(response.details)
                        loadError.postValue(false)
                    }
                    else -> loadError.postValue(true)
                }
            },
            detailsCallback,
        )
    }

    /**
     * The dates arrive second and third but are passed to Interface633Request after paymentType,
     * in the order its constructor takes them. A transactionId of 5 is sent as 5, while both null
     * and -1 are sent as null.
     */
    fun addExpense(
        vacationId: Int,
        startDate: String,
        endDate: String,
        purchaseDate: String,
        merchantName: String,
        actualPaymentAmount: Double,
        paymentCurrency: Int,
        paymentType: Int,
        transactionId: Int?,
    ) {
        requestHelper.sendRequest(
            Interface633Request(
                vacationId,
                purchaseDate,
                merchantName,
                actualPaymentAmount,
                paymentCurrency,
                paymentType,
                startDate,
                endDate,
                // -1 stands for "no transaction" and is sent as null
                transactionId?.takeIf { it != -1 },
            ),
            InterfaceId.INTERFACE_633,
            Interface633Response::class.java,
            GenericResultCallback<Interface633Response> { response, _ ->
                when (response?.dO?.gen?.status) {
                    ResponseStatus.SUCCESS.value -> {
                        // details is read through a safe call, so a success reply without it posts
                        // null to vacationDetails.
                        vacationDetails.postValue(response.dO?.details)
                        loadError.postValue(false)
                    }
                    else -> actionError.postValue(true)
                }
            },
            expenseCallback,
        )
    }

    fun removeExpense(vacationId: Int, startDate: String, endDate: String, expenseId: Int) {
        requestHelper.sendRequest(
            Interface635Request(vacationId, startDate, endDate, expenseId),
            InterfaceId.INTERFACE_635,
            Interface635Response::class.java,
            GenericResultCallback<Interface635Response> { response, _ ->
                when (response?.dO?.gen?.status) {
                    // On success both error flags are cleared, so any failure flag left by an
                    // earlier request is reset.
                    ResponseStatus.SUCCESS.value -> {
                        vacationDetails.postValue(response.dO?.details)
                        loadError.postValue(false)
                        actionError.postValue(false)
                    }
                    else -> actionError.postValue(true)
                }
            },
            expenseCallback,
        )
    }

    /**
     * tdmarn is forwarded unchanged. The reply carries the refreshed vacation in interface628Data,
     * a value that vacationDetails accepts just like the one loadVacationDetails posts.
     */
    fun attachCard(vacationId: Int, startDate: String, endDate: String, tdmarn: String) {
        requestHelper.sendRequest(
            Interface642Request(vacationId, startDate, endDate, tdmarn),
            InterfaceId.INTERFACE_642,
            Interface642Response::class.java,
            GenericResultCallback<Interface642Response> { response, _ ->
                when (response?.dO?.gen?.status) {
                    ResponseStatus.SUCCESS.value -> {
                        vacationDetails.postValue(response.dO?.interface628Data)
                        loadError.postValue(false)
                        actionError.postValue(false)
                    }
                    else -> actionError.postValue(true)
                }
            },
            expenseCallback,
        )
    }
}
