/*
 * Takes the 653 answer's DO from the arguments in onCreate. Once the view exists, it turns on the
 * secure flag and fills texts and click handlers from the DO's Screen. A CountDownTimer started
 * from the screen's timer seconds writes the time left into statusText each second. The timer's
 * end and the action button both go through showEndScreen, which navigates once and stops the
 * timer. onDestroyView cancels the timer and turns the secure flag off again.
 */
package com.elvevo.app.fragments.digital_card_details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.FragmentDigitalCardDetailsBinding
import com.raltevo.android.vhbuildertools.util.ScreenshotSharer
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.Interface653Response

/**
 * The digital card's details (653): full number, expiry and CVV, shown for the screen's timer only
 * and with screenshots blocked. When the time runs out the timer-ended screen follows; the
 * screen's button ends the viewing with the log-out screen. Tapping a value copies it.
 */
class DigitalCardDetailsFragment : BaseFragment() {

    companion object {
        /**
         * Argument key of the 653 answer's DO, read back in onCreate.
         */
        const val DO653 = "DO653"
        const val CINDEX = "CINDEX"
        const val IS_GOOGLE_PAY_REGISTER = "IS_GOOGLE_PAY_REGISTER"
        /**
         * Key under which showEndScreen hands the chosen end screen to the end-screen destination.
         */
        private const val END_SCREEN = "END_SCREEN"

        @JvmStatic
        fun newInstance(args: Bundle?): DigitalCardDetailsFragment {
            val fragment = DigitalCardDetailsFragment()
            fragment.applyArguments(args)
            return fragment
        }
    }

    private lateinit var binding: FragmentDigitalCardDetailsBinding

    /**
     * Stays null when the arguments lack DO653; then bindScreen binds nothing and
     * continueAfterLogin passes a null end screen.
     */
    private var details: Interface653Response.DO? = null
    private var timer: CountDownTimer? = null
    /**
     * Set by the first showEndScreen call, so a button press and the timer's end cannot both
     * navigate.
     */
    private var ended = false

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // The typed getSerializable overload exists only from API 33; older releases use the
            // untyped one with a cast.
            details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(DO653, Interface653Response.DO::class.java)
            } else {
                it.getSerializable(DO653) as Interface653Response.DO?
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDigitalCardDetailsBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { ScreenshotSharer.setSecureFlag(it, true) }
        bindScreen()
    }

    override fun onDestroyView() {
        // Cancelling here stops ticks and the onFinish navigation once the view is gone.
        timer?.cancel()
        timer = null
        activity?.let { ScreenshotSharer.setSecureFlag(it, false) }
        super.onDestroyView()
    }

    override fun continueAfterLogin() {
        showEndScreen(details?.logOutScreen)
    }

    private fun bindScreen() {
        val screen = details?.screen ?: return
        setToolbarTitle(screen.screenTitle)
        // the binding's first pass (no screen variable) would blank the texts set below
        binding.executePendingBindings()

        binding.labelText.text = screen.cardNumberLabel
        binding.numberText.text = screen.cardNumber
        // The expiry label goes into dateText and the CVV label into holderText.
        binding.dateText.text = screen.cardExpirationLabel
        binding.expiryText.text = screen.cardExpiration
        binding.holderText.text = screen.cvvLabel
        binding.valueText.text = screen.cvv
        binding.footerText.text = screen.instructionsText
        binding.actionButton.text = screen.button.name

        binding.numberText.setOnClickListener { copy(screen.cardNumber, screen.copySnackBarText) }
        binding.expiryText.setOnClickListener { copy(screen.cardExpiration, screen.copySnackBarText) }
        binding.valueText.setOnClickListener { copy(screen.cvv, screen.copySnackBarText) }
        binding.actionButton.setOnClickListener { continueAfterLogin() }

        startTimer(screen)
    }

    private fun startTimer(screen: Interface653Response.Screen) {
        // A timer of zero or less shows no countdown, and the details stay until the button is
        // pressed.
        if (screen.timer <= 0) {
            binding.statusText.visibility = View.GONE
            return
        }
        timer = object : CountDownTimer(screen.timer * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, split into minutes and zero-padded seconds: 75 seconds left
                // shows as the timer label followed by 1:15.
                val seconds = (millisUntilFinished / 1000L).toInt()
                binding.statusText.text = String.format("%s %d:%02d", screen.timerLabel, seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                showEndScreen(details?.timerEndedScreen)
            }
        }.start()
    }

    private fun copy(value: String, message: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied value carries a null clip label; the toast appears only when the message is
        // non-empty.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, value))
        if (message.isNotEmpty()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Leaves the details for the given end screen, once.
     */
    private fun showEndScreen(endScreen: Interface653Response.EndScreen?) {
        // When the timer ends after the button was pressed, this returns at once; cancelling the
        // timer here also keeps onFinish from firing after a button press.
        if (ended) return
        ended = true
        timer?.cancel()
        getMainActivity().navigateTo(MainActivity.Screen.DIGITAL_CARD_DETAILS_END_SCREEN, Bundle().apply {
            putSerializable(END_SCREEN, endScreen)
        })
    }
}
