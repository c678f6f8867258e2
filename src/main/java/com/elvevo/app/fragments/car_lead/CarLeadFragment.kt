/*
 * Shows a car lead form built from a serialized Screen taken from the arguments, and sends the
 * entered phone and field text to CarLeadViewModel. onCreate reads the Screen and logs a load
 * event. onCreateView inflates the binding, and onViewCreated binds the texts and buttons before
 * it starts observing the view model. The view model's details open a popup whose dismissal goes
 * to the home page. Its error, loading and failure streams drive the error display, a loading
 * indicator and the base error handler. The binding lives only between onCreateView and
 * onDestroyView.
 */
package com.elvevo.app.fragments.car_lead

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.CarLeadFragmentBinding
import com.raltevo.android.vhbuildertools.carlead.CarLeadViewModel
import com.raltevo.android.vhbuildertools.fieldtype.PhoneFieldType
import com.raltevo.android.vhbuildertools.o6.InputFieldData
import com.raltevo.android.vhbuildertools.o6.toInputFieldData
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.InputField
import com.elvevo.app.models.response.Interface678Response

class CarLeadFragment : BaseFragment() {

  private val viewModel: CarLeadViewModel by viewModels()

  private var binding: CarLeadFragmentBinding? = null
  /**
   * Throws if read outside the view's lifetime, since binding is null before onCreateView and
   * after onDestroyView.
   */
  private val getBinding: CarLeadFragmentBinding get() = binding!!
  private var screen: Interface678Response.Screen? = null

  /**
   * Appends a copy of the first error retyped as PHONE_PREFIX. For example, errors [a, b] become
   * [a, b, a'], an empty list stays empty because the null copy is filtered out, and null errors
   * stay null.
   */
  private fun InputField.buildPhoneField(): InputFieldData = copy(
      errors = errors?.let { errors ->
        errors + errors.firstOrNull()?.copy(type = PhoneFieldType.PHONE_PREFIX.type)
      }?.filterNotNull()
  ).toInputFieldData()

  private fun observeViewModel() {
    // Each details emission opens a popup with its text, and closing it returns to the home page.
    viewModel.details.observe(viewLifecycleOwner) {
      CarLeadDialogFragment.show(parentFragmentManager, it.popupText) {
        mainActivity.navigateTo(MainActivity.Screen.HOME_PAGE, null)
      }
    }
    // A popup made anew with this screen (the phone turned) returns to the home page too.
    (parentFragmentManager.findFragmentByTag(CarLeadDialogFragment::class.java.simpleName) as? CarLeadDialogFragment)?.onDismiss = {
      mainActivity.navigateTo(MainActivity.Screen.HOME_PAGE, null)
    }
    viewModel.errorMessage.observe(viewLifecycleOwner) {
      trackEvent(R.string.car_lead_label_error)
      showError(it)
    }
    // The indicator is shown only while an activity is attached, but it is dismissed regardless.
    viewModel.loading.observe(viewLifecycleOwner) { loading ->
      if (loading) activity?.let { LoadingIndicator.show(it) } else LoadingIndicator.dismiss()
    }
    viewModel.failure.observe(viewLifecycleOwner) { handleBaseError(it) }
  }

  private fun bindScreen() {
    getBinding.run {
      disclaimerText.text = screen?.title
      termsText.text = screen?.subtitle
      subtitleText.text = screen?.userNameKey
      footnoteText.text = screen?.userNameValue

      // The screen's mailField data fills the view named nameField; a missing field leaves that
      // view unset.
      screen?.phoneField?.buildPhoneField()?.run(phoneField::setInputFieldData)
      screen?.mailField?.toInputFieldData()?.run(nameField::setInputFieldData)

      headerText.text = screen?.asteriskText
      submitButton.setText(screen?.mainButton?.name)
      submitButton.setOnClickListener {
        // Both fields must report valid before the click is logged and the request is sent.
        if (getBinding.phoneField.isValid() && getBinding.nameField.isValid()) {
          trackEvent(R.string.car_lead_label_click)
          submitForm()
        }
      }
      // The cancel button appears only when the screen defines a secondary button.
      cancelButton.isVisible = screen?.secondaryButton != null
      cancelButton.text = screen?.secondaryButton?.name
      cancelButton.setOnClickListener {
        // actionParams is used as the number in a tel: URI, and ACTION_DIAL only opens the dialer
        // without placing a call.
        screen?.secondaryButton?.actionParams?.let { phone ->
          try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
          } catch (e: Exception) {
            // the dial screen could not be opened; nothing else to do
          }
        }
      }
    }
  }

  /**
   * The category and action are always the same, so only the label separates the load, click and
   * error events.
   */
  private fun trackEvent(label: Int) {
    EventTracker.getInstance().logEvent(
        getString(R.string.car_lead_category),
        getString(R.string.car_lead_action),
        getString(label)
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = CarLeadFragmentBinding.inflate(inflater, container, false)
    return getBinding.root
  }

  override fun onActiveChanged(newViewCreated: Boolean) {
    super.onActiveChanged(newViewCreated)
    setToolbarStyle(4)
    // Re-applied each time the fragment becomes active, using the title from the stored Screen.
    setTitleText(screen?.screenTitle)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindScreen()
    observeViewModel()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    screen = arguments?.run {
      // From API 33 the typed getSerializable is used, while older versions cast the untyped
      // result. With no arguments, screen stays null and every bound text is null.
      if (Build.VERSION.SDK_INT >= 33) {
        getSerializable("CAR_LEAD_SCREEN_DATA", Interface678Response.Screen::class.java)
      } else {
        @Suppress("DEPRECATION")
        getSerializable("CAR_LEAD_SCREEN_DATA") as Interface678Response.Screen?
      }
    }
    trackEvent(R.string.car_lead_label_load)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the view binding so the views are not held after the view is destroyed.
    binding = null
  }

  private fun submitForm() {
    viewModel.requestCarLead(getBinding.phoneField.getText(), getBinding.nameField.getText())
  }

  companion object {
    @JvmStatic
    fun newInstance(args: Bundle) = CarLeadFragment().apply { arguments = args }
  }
}
