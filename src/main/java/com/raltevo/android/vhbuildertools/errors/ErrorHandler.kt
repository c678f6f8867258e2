package com.raltevo.android.vhbuildertools.errors

/**
 * Handles a [Failure] of an asynchronous operation: it either produces a replacement result of
 * type [T] or throws.
 */
interface ErrorHandler<T> {
    suspend fun handle(ex: Failure): T

    /**
     * A screen that reports the failures of its own requests (BaseFragment2 does both: the CR of a
     * failed answer, and a failure the response cache reports for an interface).
     */
    interface ErrorListener {
        fun handleBaseError(cr: com.elvevo.app.models.response.BaseResponse.CR?)
        fun onErrorResponse(failResponse: com.elvevo.app.models.response.BaseResponse.CR?, requestType: com.raltevo.android.vhbuildertools.api.InterfaceId?)
    }
}
