/*
 * Runs one countdown, sixty seconds by default, and when it ends posts whether resend is allowed.
 * allowResend and blockResend set that flag at any time before the end. setTimeoutSeconds must
 * come before the first startTimer, because the timer is built only once.
 */
package com.raltevo.android.vhbuildertools.resendtimer

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import java.util.concurrent.TimeUnit

class ResendTimerViewModel : ViewModel() {
    private var timeoutSeconds = TIMEOUT_SECONDS

    private var startTimeMs = -1L

    val resendLiveData: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()

    private var resendAllowed = false

    private var timer: CountDownTimer? = null

    override fun onCleared() {
        cancelTimer()

        super.onCleared()
    }

    fun setTimeoutSeconds(ets: Int) {
        this.timeoutSeconds = ets.toLong()
    }

    fun startTimer() {
        startTimeMs = System.currentTimeMillis()

        if (timer == null) {
            // startTimeMs was just set, so the remaining time is the full timeout; for example, 60
            // s gives 60000 ms. Later starts restart this same timer with that length.
            timer = object : CountDownTimer(getRemainingMillis(), TICK_INTERVAL_MS) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    resendLiveData.postValue(resendAllowed)
                }
            }
        }
        timer?.start()
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    fun allowResend() {
        resendAllowed = true
    }

    fun blockResend() {
        resendAllowed = false
    }

    private fun getRemainingMillis(): Long = TimeUnit.SECONDS.toMillis(timeoutSeconds) - (System.currentTimeMillis() - startTimeMs)

    companion object {
        private const val TIMEOUT_SECONDS = 60L
        private const val TICK_INTERVAL_MS = 1000L
    }
}
