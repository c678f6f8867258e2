/*
 * Lets any thread reply to a Flutter method channel by posting each reply to a main-looper
 * Handler. There, a companion helper reads the wrapped result, forwards the reply and nulls the
 * field. All reads and clears run on one thread in post order, so the first posted reply is the
 * one delivered.
 */
package com.elvevo.base.flutter.wrapper

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel

/**
 * Wraps a method channel result so calls happen on the main thread and are forwarded at most once.
 */
class ResultWrapper(private var methodResult: MethodChannel.Result?) : MethodChannel.Result {
    /**
     * Bound to the main looper, so every posted reply runs on the UI thread whatever thread called
     * in.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun success(result: Any?) {
        // Posting means the reply is delivered after this method returns, not during it.
        handler.post { replySuccess(this, result) }
    }

    override fun error(
        errorCode: String,
        errorMessage: String?,
        errorDetails: Any?
    ) {
        handler.post { replyError(this, errorCode, errorMessage, errorDetails) }
    }

    override fun notImplemented() {
        handler.post { replyNotImplemented(this) }
    }

    companion object {
        /**
         * Takes the wrapper as a parameter so it can clear that instance's field; if success and
         * then error are posted, success forwards and error finds null.
         */
        private fun replySuccess(flutterResult: ResultWrapper, result: Any?) {
            val methodResult = flutterResult.methodResult
            if (methodResult != null) {
                methodResult.success(result)
                // Clearing after the first forward makes any later success, error or notImplemented() call a
                // no-op.
                flutterResult.methodResult = null
            }
        }

        private fun replyError(
            flutterResult: ResultWrapper, errorCode: String, errorMessage: String?, errorDetails: Any?
        ) {
            val methodResult = flutterResult.methodResult
            if (methodResult != null) {
                methodResult.error(errorCode, errorMessage, errorDetails)
                flutterResult.methodResult = null
            }
        }

        private fun replyNotImplemented(flutterResult: ResultWrapper) {
            val methodResult = flutterResult.methodResult
            if (methodResult != null) {
                methodResult.notImplemented()
                flutterResult.methodResult = null
            }
        }
    }
}
