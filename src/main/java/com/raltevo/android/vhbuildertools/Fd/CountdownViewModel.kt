/*
 * Counts down to an end time given in epoch milliseconds and, on each one-second tick, publishes
 * the time left as four strings: whole days, then two-digit hours, minutes and seconds. start sets
 * the end time and launches a CountDownTimer, and stop cancels it. onCleared calls stop so no
 * timer keeps running after the ViewModel is cleared.
 */
package com.raltevo.android.vhbuildertools.Fd

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import java.util.concurrent.TimeUnit

class CountdownViewModel : ViewModel() {

    val timeLeftParts = SingleLiveEvent<List<String>>()

    private lateinit var timer: CountDownTimer
    /**
     * End time in epoch milliseconds; it stays 0 until start is first called.
     */
    private var endTimeMillis: Long = 0L
    /**
     * Makes repeated stop calls no-ops until the next start resets it.
     */
    private var stopped = false

    /**
     * Turns negative once the end time has passed; it is read only when a timer is built, so each
     * timer's length is fixed at that moment.
     */
    private fun remainingMillis(): Long {
        return endTimeMillis - System.currentTimeMillis()
    }

    fun stop() {
        if (!stopped) {
            stopped = true
            // start may never have run, and touching an uninitialized lateinit timer would throw.
            if (::timer.isInitialized) {
                timer.cancel()
            }
        }
    }

    fun start(ets: Long) {
        endTimeMillis = ets
        stopped = false
        // A new timer is built on each call, so its length follows the latest ets.
        // Any earlier timer is cancelled first.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        run {
            timer = object : CountDownTimer(remainingMillis(), 1000) {


                override fun onFinish() {
                }

                // Publishes days, hours, minutes and seconds left
                override fun onTick(millisUntilFinished: Long) {
                    // Example: 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1 second, each
                    // step removing the whole units already counted, and publishes ["1", "01",
                    // "01", "01"].
                    val remainingTimeCopy = millisUntilFinished - TimeUnit.DAYS.toMillis(TimeUnit.DAYS.convert(millisUntilFinished, TimeUnit.MILLISECONDS))
                    val hours = TimeUnit.HOURS.convert(remainingTimeCopy, TimeUnit.MILLISECONDS)
                    val remainingTimeCopy2 = remainingTimeCopy - TimeUnit.HOURS.toMillis(hours)
                    val minutes = TimeUnit.MINUTES.convert(remainingTimeCopy2, TimeUnit.MILLISECONDS)
                    val remainingTimeCopy3 = remainingTimeCopy2 - TimeUnit.MINUTES.toMillis(minutes)
                    val seconds = TimeUnit.SECONDS.convert(remainingTimeCopy3, TimeUnit.MILLISECONDS)
                    timeLeftParts.postValue(listOf(
                        TimeUnit.DAYS.convert(millisUntilFinished, TimeUnit.MILLISECONDS).toString(),
                        String.format("%02d", hours),
                        String.format("%02d", minutes),
                        String.format("%02d", seconds)
                    ))
                }
            }
        }
        timer.start()
    }

    override fun onCleared() {
        stop()
        super.onCleared()
    }
}
