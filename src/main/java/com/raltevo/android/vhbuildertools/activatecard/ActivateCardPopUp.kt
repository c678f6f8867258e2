/*
 * Shows a card-activation dialog built from a card and a pop-up description that showPopUp
 * serializes into the arguments. When the pop-up has a button, view setup starts a countdown whose
 * length in minutes comes from that button. When the countdown finishes it only sets a flag, and
 * dismissing or cancelling the dialog stops it. A click then runs the activity's pending action
 * for a success pop-up, passes the card to the activity-scoped HomePageViewModel once the timer
 * has expired, or else only selects the card's index.
 */
package com.raltevo.android.vhbuildertools.activatecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.ActivateCardPopupBinding
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.DO305.DLCards
import com.elvevo.app.models.response.Interface420Response
import com.elvevo.app.models.response.Interface420Response.PopUp
import java.util.concurrent.TimeUnit

class ActivateCardPopUp : DialogFragment() {

    private lateinit var binding: ActivateCardPopupBinding
    private var popUp: Interface420Response.PopUp? = null
    private var card: DLCards? = null
    /**
     * Wall-clock start of the current countdown; it stays -1 until startTimer runs.
     */
    private var startTimeMillis: Long = -1L
    /**
     * Countdown length in minutes; it stays 2 unless onViewCreated takes a value from the pop-up's
     * button.
     */
    private var timeoutMinutes = 2L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only the timer's onFinish sets this, and onActionClick reads it to choose between
     * setCardsData and setSelectedIndex.
     */
    private var timerExpired = false
    private lateinit var sharedViewModel: HomePageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by showPopUp. From API 33 the typed getSerializable
        // overload is used, and older versions cast the untyped result, so a missing key leaves
        // the field null.
        arguments?.let {
            card =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(CARD305, DLCards::class.java) else it.getSerializable(
                    CARD305) as DLCards?
            popUp =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(ACTIVATE_POPUP,
                    PopUp::class.java) else it.getSerializable(ACTIVATE_POPUP) as PopUp?
        }
    }

    private fun logActivateSuccessWithPin() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_activate_card),
            getString(R.string.analytics_action_activate_card_success_with_pin),
            getString(R.string.analytics_label_activate_card_present))
    }

    private fun logActivateSuccessWithoutPin() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_activate_card),
            getString(R.string.analytics_action_activate_card_success_without_pin),
            getString(R.string.analytics_label_activate_card_present))
    }

    private fun logActivateClick() {
        EventTracker.getInstance().logEventWithSteps(getString(R.string.analytics_category_activate_card),
            getString(R.string.analytics_action_activate_card_click),
            getString(R.string.analytics_label_activate_card_show_code_click),
            getString(R.string.analytics_activate_card_show_code_wd),
            getString(R.string.analytics_activate_card_step_1),
            getString(R.string.analytics_activate_card_step_3),
            getString(R.string.analytics_activate_card_step_4))
    }

    private fun initViewModel() {
        // Scoped to the hosting activity, so changes made here reach anything else that gets
        // HomePageViewModel from that activity; onActionClick depends on it being set.
        sharedViewModel = ViewModelProvider(requireActivity())[HomePageViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ActivateCardPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    // State-loss errors on showing are ignored
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Uses commit rather than commitAllowingStateLoss, so after the state is saved this
            // throws and the dialog is simply not shown.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (_: IllegalStateException) {
        }
    }


    /**
     * Time left measured from startTimeMillis: with timeoutMinutes 2 the limit is 120000 ms minus
     * the elapsed time, and the result goes negative once that window has passed.
     */
    private fun getRemainingMillis(): Long {
        val timeLimit = TimeUnit.MINUTES.toMillis(timeoutMinutes)
        return timeLimit - (System.currentTimeMillis() - startTimeMillis)
    }


    private fun startTimer() {
        Log.d("ActivateCardPopUp", "Timer start")
        startTimeMillis = System.currentTimeMillis()
        // startTimeMillis was set on the line above, so the timer gets the full window, for
        // example 180000 ms for 3 minutes; it ticks every second but the ticks do nothing.
        countDownTimer = object : CountDownTimer(getRemainingMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                setTimerExpired(true)
                Log.d("ActivateCardPopUp", "Timer finish")
            }
        }.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(R.color.transparent)
                setWindowAnimations(R.style.DialogAnimation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a pop-up nothing is bound and no timer or analytics run, but the view model is
        // still obtained.
        popUp?.let {
            binding.popUp = it
            binding.viewModel = this
            binding.executePendingBindings()
            if (it.button != null) {
                binding.titleText.visibility = View.VISIBLE
                // The button's actionParams gives the number of minutes; startTimer must come
                // after this assignment so that it uses the new length.
                timeoutMinutes = it.button.actionParams.toLong()
                startTimer()
                logActivateSuccessWithPin()
            } else logActivateSuccessWithoutPin()

            it.successPopup?.let {
                binding.titleText.visibility = View.VISIBLE
            }
        }
        initViewModel()

    }

    // Once the timer has run out, the card is activated instead of only being selected
    fun onActionClick() {
        // A success pop-up skips card handling and analytics, and it runs the pending action only
        // when the host is MainActivity.
        if (popUp?.successPopup != null) {
            (activity as? MainActivity)?.runPendingAction()
        } else {
            if (timerExpired) {
                sharedViewModel.setCardsData(card)
            } else sharedViewModel.setSelectedIndex(card?.index)
            logActivateClick()
        }

        // Every branch closes the dialog, which also stops the countdown through onDismiss.
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelTimer()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cancelTimer()
    }

    private fun setTimerExpired(value: Boolean) {
        timerExpired = value
    }

    companion object {
        private const val CARD305 = "CARD305"
        private const val ACTIVATE_POPUP = "ACTIVATE_POPUP"

        /**
         * The only place the arguments are written. Both values may be null, and the dialog is
         * added under a fixed tag through the overridden show.
         */
        fun showPopUp(
            fragmentManager: FragmentManager,
            card: DLCards?,
            popUp: PopUp?,
        ) {
            ActivateCardPopUp().apply {
                val bundle = Bundle()
                bundle.putSerializable(CARD305, card)
                bundle.putSerializable(ACTIVATE_POPUP, popUp)
                arguments = bundle
                show(fragmentManager, "ActivateCardPopUp")
            }
        }
    }
}
