/*
 * Runs a registration screen that takes an ID number or passport, a phone and an email, and turns
 * server results into navigation. onCreate wraps the arguments' RegisterScreenData in a
 * LoginViewModel held in registerData, which data binding and field setup read. onViewCreated gets
 * the activity-scoped LoginRegisterViewModel, attaches observers to its LiveData and then binds
 * the views. A valid submit calls register without override, and the results lead to the OTP
 * screen, a popup that can resubmit with override, or an error under the button. The agreement
 * link asks for an agreement and opens the profile terms screen with it.
 */
package com.elvevo.app.fragments.login_mvp.login_register_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginRegisterBinding
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.identification.IdentificationType
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.requests.Interface661Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface661Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.RegisterScreenData
import java.io.Serializable

class LoginRegisterFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    /**
     * Stays null when the arguments lack REGISTER_SCREEN_DATA, and then every ?. setup step below
     * is skipped.
     */
    private var registerData: com.raltevo.android.vhbuildertools.login.LoginViewModel? = null
    /**
     * Assigned in onViewCreated, so register and requestAgreement calls made before that do
     * nothing.
     */
    private var viewModel: com.raltevo.android.vhbuildertools.login4.LoginRegisterViewModel? = null

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginRegisterBinding

    /**
     * Category and action are fixed and only the label varies: show_label from onCreate, the t or
     * p click label from onSubmitClicked.
     */
    private fun trackEvent(text: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.personal_details_action),
            text
        )
    }

    private fun observeViewModel(): com.raltevo.android.vhbuildertools.login4.LoginRegisterViewModel {
        val owner = requireActivity()
        // The owner is the activity, so this instance outlives the fragment and is shared with
        // other fragments of the same activity.
        return ViewModelProvider(owner).get(com.raltevo.android.vhbuildertools.login4.LoginRegisterViewModel::class.java).apply {
            setupObservers()
        }
    }

    private fun com.raltevo.android.vhbuildertools.login4.LoginRegisterViewModel.setupObservers() {

        // registerResult and loginResult are unwrapped with !!, so a posted null throws
        // NullPointerException. Observers are bound to viewLifecycleOwner and stop when the view
        // is destroyed.
        registerResult.observe(viewLifecycleOwner) { handleScreenData(it!!) }
        popupData.observe(viewLifecycleOwner) { handlePopupData(it) }
        errorMessage.observe(viewLifecycleOwner) { showError(it) }
        loginResult.observe(viewLifecycleOwner) { handleProfileData(it!!) }
        failResponse.observe(viewLifecycleOwner) { handleErrorResponse(it) }
        loading.observe(viewLifecycleOwner) { handleLoadingState(it) }
    }


    private fun handleScreenData(registerCuResult: Interface661Response.DO) {
        navigateToOtp(registerCuResult)
    }

    /**
     * A null popup falls back to the base error. Action 1020 closes this fragment, and any code
     * not listed does nothing.
     */
    private fun handlePopupData(data: LoginPopupData?) {
        if (data == null) {
            showError(null)
        } else {
            com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment.show(data, parentFragmentManager) {
                when (it.action) {
                    // 28 resubmits overriding the existing registration, 1030 leaves the screen
                    28 -> submitRegistration(true)
                    1020 -> closeFragment()
                    1030 -> getMainActivity().onBackPressed()
                }
            }
        }
    }

    /**
     * A null text goes to the base class error handling, while a real message is shown under the
     * primary button.
     */
    override fun showError(errorText: String?) {
        if (errorText == null) {
            super.showError(null)
        } else {
            binding.primaryButton.setErrorTextAndShow(errorText)
        }
    }

    private fun handleProfileData(login: DO372) {
        navigateToProfile(login)
    }

    /**
     * A null response and a null messageText both end in showError(null).
     */
    private fun handleErrorResponse(response: BaseResponse.CR?) {
        showError(response?.messageText)
    }

    /**
     * The indicator shows only while an activity is attached, but dismiss runs either way.
     */
    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            activity?.let {
                LoadingIndicator.show(it)
            }
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun setupViews() {

        setTitleText(registerData?.title)
        setToolbarTitleRes(4)
        // Starts as ID, matching the ID number data put into textInputField below.
        com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.setIdentificationType(IdentificationType.ID)
        binding.setViewModel(registerData)
        binding.setFragment(this@LoginRegisterFragment)
        com.raltevo.android.vhbuildertools.Qe.ViewHelpers.hideKeyboardOnOutsideTouch(binding.relativeLayout)
        // One input field is switched between ID and passport data. If the chosen field data is
        // null, the field and the identification type stay as they were.
        binding.radioButton.setCheckedListener { id ->
            when (id) {
                R.id.radio1 -> registerData?.idNumberField?.let {
                    binding.textInputField.setInputFieldData(it)
                    binding.textInputField.setIdNumberType()
                    com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.setIdentificationType(IdentificationType.ID)
                }

                R.id.radio2 -> registerData?.passportField?.let {
                    binding.textInputField.setInputFieldData(it)
                    binding.textInputField.setPassportType()
                    com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.setIdentificationType(IdentificationType.PASSPORT)
                }
            }

        }
        // textInputField holds the ID or passport, textInputField3 the phone and textInputField2
        // the email, the same order register receives them.
        registerData?.idNumberField?.let { binding.textInputField.setInputFieldData(it) }
        registerData?.phoneField?.let { binding.textInputField3.setInputFieldData(it) }
        registerData?.emailField?.let { binding.textInputField2.setInputFieldData(it) }

        binding.checkBoxView.setLinkClickListener {
            submitProfileId()
        }
    }

    /**
     * The first four calls run every check so each field shows its own error. The return line
     * repeats them and && stops at the first failure. With an invalid ID, phone, email and
     * checkbox are still validated above.
     */
    private fun validateFields(): Boolean {
        binding.textInputField.validateId()
        binding.textInputField3.validateId()
        binding.textInputField2.validateId()
        binding.checkBoxView.validate()
        return (binding.textInputField.validateId() && binding.textInputField3.validateId() && binding.textInputField2.validateId() && binding.checkBoxView.validate())
    }

    private fun navigateToOtp(otpScreenResponseBody: Interface661Response.DO) {
        // screenTypeFor picks the destination from the response screenId, and the OTP screen data
        // goes under "OTP_SCREEN_DATA".
        val navigation = com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(otpScreenResponseBody.screenId)

        openFragment(navigation, Bundle().apply {
            putSerializable(
                "OTP_SCREEN_DATA", otpScreenResponseBody.otpScreen
            )
        })
    }

    private fun navigateToProfile(it: DO372) {
        val navigation = DrillDownFragment.ScreenType.PROFILE_TAKANON
        // Only the first agreement is passed. An empty list throws IndexOutOfBoundsException and a
        // non-Serializable item throws ClassCastException.
        openFragment(navigation, Bundle().apply { putSerializable("BundleProfileTakanon", it.agreements.get(0) as Serializable) })
    }

    private fun submitProfileId() {
        registerData?.checkBox?.let { item ->
            // only a checkbox link of code 372 carries an agreement id
            if (item.code == 372) {
                // A value of "15" requests agreement 15, while "abc" gives null and falls through
                // to the error.
                item.value.toIntOrNull()?.let { id ->
                    viewModel?.requestAgreement(id)
                    // Returning skips the fallback. Reaching showError(null) means there is no item, its
                    // code is not 372, or its id is not an integer.
                    return
                }
            }
        }
        showError(null)
    }

    private fun submitRegistration(overrideRegistration: Boolean) {
        // Argument order: ID or passport text, ID type, phone, email, override flag.
        viewModel?.register(
            binding.textInputField.getText(),
            selectedIdType(),
            binding.textInputField3.getText(),
            binding.textInputField2.getText(),
            overrideRegistration
        )
    }

    fun onSubmitClicked() {
        // When validation fails, nothing is tracked or sent.
        if (validateFields()) {
            val text = getString(
                when (selectedIdType()) {
                    Interface661Request.IdType.IdNumber -> R.string.click_with_t_label
                    Interface661Request.IdType.Passport -> R.string.click_with_p_label
                }
            )
            trackEvent(text)
            continueAfterLogin()
        }
    }

    private fun selectedIdType(): Interface661Request.IdType {
        // Any checked id other than radio1, including none, counts as Passport.
        return if (binding.radioButton.getCheckedId() == R.id.radio1)
            Interface661Request.IdType.IdNumber
        else
            Interface661Request.IdType.Passport
    }

    /**
     * A normal submit never overrides; only popup action 28 sends true.
     */
    override fun continueAfterLogin() {
        submitRegistration(false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate. API 33 and newer use the typed
        // getSerializable, and older versions use a cast.
        arguments?.let { arg ->
            val data: RegisterScreenData? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arg.getSerializable("REGISTER_SCREEN_DATA", RegisterScreenData::class.java)
                else
                    arg.getSerializable("REGISTER_SCREEN_DATA") as RegisterScreenData?
            data?.let { registerData = com.raltevo.android.vhbuildertools.login.LoginViewModel(it) }
        }
        super.onCreate(savedInstanceState)
        // Logged on every onCreate, including recreation after a configuration change.
        trackEvent(getString(R.string.show_label))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's container attaches the root itself, so attachToParent is false.
        binding = FragmentLoginRegisterBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because observers need viewLifecycleOwner and touch binding, which exist only
        // from onCreateView onward.
        viewModel = observeViewModel()
        setupViews()
    }


    /**
     * newInstance and create build the same fragment with args as its arguments.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(arg: Bundle) = create(arg)

        @JvmStatic
        fun create(args: Bundle) =
            LoginRegisterFragment().apply {
                arguments = args
            }
    }
}
