/*
 * Displays a FinishScreen read from the "END_SCREEN" argument and picks one of two
 * ResendScreenType modes depending on whether its text2 is empty. onCreate reads the arguments
 * before calling super, and onViewCreated runs setupScreen before calling super. setupScreen binds
 * the data, passes the mode code to the layout, wires three click listeners and logs one analytics
 * event whose action matches the mode. The listeners navigate back, open button2's actionValue in
 * a browser, or pass text2 to AppUtils.dialCleanNumber. The first back press removes two
 * fragments.
 */
package com.elvevo.app.fragments.profile.profile_card_recover_password_success

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.SecretCodeEndScreenBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface438Response.FinishScreen

class SecretCodeEndScreenFragment : c() {

  companion object {
    @JvmStatic
    fun newInstance(bundle: Bundle?) = create(bundle)

    fun create(args: Bundle?): SecretCodeEndScreenFragment {
      val fragment = SecretCodeEndScreenFragment()
      fragment.arguments = args
      return fragment
    }
  }

  private lateinit var binding: SecretCodeEndScreenBinding
  private var finishScreen: FinishScreen? = null
  private var isBackHandled = false
  /**
   * Holds FINISH_SCREEN until setupScreen computes the real mode; trackScreenView reads this
   * field, so it must run after that computation.
   */
  private var screenType: com.raltevo.android.vhbuildertools.resendscreen.ResendScreenType =
    com.raltevo.android.vhbuildertools.resendscreen.ResendScreenType.FINISH_SCREEN

  /**
   * finishScreen stays null if there are no arguments or no "END_SCREEN" entry; every later read
   * either uses a safe call or passes the nullable value on.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    arguments?.let {
      finishScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getSerializable("END_SCREEN", FinishScreen::class.java)
      } else {
        it.getSerializable("END_SCREEN") as FinishScreen?
      }
    }
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = SecretCodeEndScreenBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // setupScreen runs first, so the title, the toolbar visibility and the bindings are in place
    // before super.onViewCreated runs.
    setupScreen()
    super.onViewCreated(view, savedInstanceState)
  }

  /**
   * Empty override: this screen does nothing when continueAfterLogin is called.
   */
  override fun continueAfterLogin() {}

  /**
   * Only the first back press is consumed and calls getMainActivity().popFragments(2); the flag is never reset, so later
   * presses return false and pass through.
   */
  override fun shouldInterceptBack(): Boolean {
    if (!isBackHandled) {
      isBackHandled = true
      getMainActivity().popFragments(2)
    } else {
      return false
    }
    return true
  }

  private fun setupScreen() {
    setTitleText(" ")
    setToolbarTitleRes(View.GONE)
    binding.setFinishScreen(finishScreen)
    // Example: text2 null or empty gives FINISH_SCREEN, and any non-empty text2 gives
    // TIMER_SCREEN; a null finishScreen also gives FINISH_SCREEN, because the safe call yields
    // null.
    screenType = if (finishScreen?.text2.isNullOrEmpty()) com.raltevo.android.vhbuildertools.resendscreen.ResendScreenType.FINISH_SCREEN
    else com.raltevo.android.vhbuildertools.resendscreen.ResendScreenType.TIMER_SCREEN
    // The layout receives the integer from toInt(), not the enum value itself.
    binding.setCode(screenType.toInt())
    // Click wiring: titleText navigates back, messageText opens the browser URL, and buttonText
    // dials text2.
    binding.titleText.setOnClickListener { onShareClick(it) }
    binding.messageText.setOnClickListener { onActionButtonClick(it) }
    binding.buttonText.setOnClickListener { onCopyClick(it) }
    trackScreenView()
  }

  private fun onCopyClick(view: View) {
    // text2 is the same value that selects TIMER_SCREEN, so in FINISH_SCREEN mode this call
    // receives null or an empty string.
    AppUtils.dialCleanNumber(finishScreen?.text2, getMainActivity())
  }

  private fun onActionButtonClick(view: View) {
    // If button2 or its actionValue is null, that null reaches openBrowserUrl unchanged.
    AppUtils.openBrowserUrl(
      context,
      finishScreen?.button2?.actionValue
    )
  }

  private fun onShareClick(view: View) {
    shareScreen()
  }

  private fun shareScreen() {
    // requireParentFragment throws IllegalStateException when this fragment is not nested inside
    // another fragment.
    com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(requireParentFragment(), getMainActivity())
  }

  private fun trackScreenView() {
    // Only the event action depends on screenType; the category and the label are the same in both
    // modes.
    val action = if (screenType == com.raltevo.android.vhbuildertools.resendscreen.ResendScreenType.FINISH_SCREEN)
      getString(R.string.recover_card_password_action_successfully_displayed)
    else
      getString(R.string.recover_card_password_action_time_to_view_expired)

    EventTracker.getInstance().logEvent(
      getString(R.string.recover_card_password_category),
      action,
      getString(R.string.recover_card_password_label_show)
    )
  }
}
