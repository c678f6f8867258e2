/*
 * Shows a form where the user picks a vacation's start and end dates and one or more destination
 * countries, then submits it through the response cache. onCreate reads the screen's texts and
 * country list (Interface618Response.DO), an optional vacation id and a scheme flag from the
 * arguments. onCreateView inflates the binding, and onViewCreated builds the form and its first
 * country row. Every row edits two shared lists, availableCountries and selectedCountries, so a
 * country chosen in one row leaves the other rows' suggestions. The slide button runs validation,
 * then submitRequest, and on success either navigates to the travel lobby or closes the fragment.
 */
package com.elvevo.app.fragments.add_flight

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.addflight.AutoCompleteAdapter
import com.raltevo.android.vhbuildertools.vacation.VacationFormState
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.bindings.AddFlightBinding
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.google.android.material.textfield.TextInputLayout
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.requests.Interface620Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface618Response
import com.elvevo.app.models.response.Interface620Response
import com.elvevo.app.utils.DataSecure
import com.elvevo.app.views.InstantAutoComplete
import java.util.Calendar

class AddFlightFragment : com.raltevo.android.vhbuildertools.Qf.c(), GenericResponseCache.GenericResponseListener, View.OnClickListener {
    /**
     * Number of country rows currently in formContainer; close buttons are shown only while it is
     * above 1.
     */
    private var countryRowCount = 0
    /**
     * Country names not chosen in any row; each row's adapter is given this list, and names
     * returned to it are re-sorted.
     */
    private var availableCountries:ArrayList<String> = ArrayList()
    /**
     * Country names currently chosen in some row; buildCountriesParam turns these into the
     * request's country codes.
     */
    private var selectedCountries:ArrayList<String> = ArrayList()
    private lateinit var binding: AddFlightBinding
    /**
     * Assigned in onCreate from the arguments; setupViews and every row builder read it
     * afterwards.
     */
    private lateinit var response618: Interface618Response.DO
    /**
     * Null when the arguments carry no "vacationId" or carry -1.
     */
    private var vacationId: Int? = null
    private var isFromScheme: Boolean = false
    /**
     * Last picked dates in millis, used to reopen each picker on its date and to bound the other
     * picker.
     */
    private var startDateMillis: Long? = null
    private var endDateMillis: Long? = null
    /**
     * Activity-scoped, so the lobby update event posted here reaches other screens of the same
     * activity.
     */
    private var viewModel: AddVacationViewModel? = null

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): AddFlightFragment {
            val fragment = AddFlightFragment()
            // A null argument bundle becomes an empty one, so onCreate always sees non-null
            // arguments.
            fragment.arguments = args ?: Bundle()
            return fragment
        }
    }

    /**
     * Appends one destination row: its own adapter over availableCountries, hint and error text
     * from response618, a watcher that moves names between the two lists, and item-click handling.
     */
    private fun addCountryRow() {
        countryRowCount++
        if (countryRowCount == 2){
            showCloseButton(binding.formContainer.getChildAt(0))
        }
        val adapter = AutoCompleteAdapter(requireContext(), availableCountries, false)
        val countryLayout = LayoutInflater.from(requireContext()).inflate(R.layout.add_flight_add_country_layout, null)
        countryLayout.findViewById<TextInputLayout>(R.id.destination_country_input_layout)?.let {
            it.hint = response618.addVacationScreen.addCountryInput.addCountryPlaceholder
        }
        val error = countryLayout.findViewById<AppCompatTextView>(R.id.destination_country_error)
        countryLayout.findViewById<InstantAutoComplete>(R.id.destination_country_auto_complete)?.let {
            it.setAdapter(adapter)
            it.setOnClickListener { _ -> it.showDropDown() }
            // previousText is captured before each edit, so afterTextChanged can hand back the
            // country the row showed before.
            it.addTextChangedListener(object : TextWatcher {
                private var previousText = ""

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    previousText = s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // A name still available or already selected counts as valid; it is moved to
                    // selectedCountries, with a guard against adding it twice.
                    if (availableCountries.contains(s.toString()) || selectedCountries.contains(s.toString())) {
                        error.visibility = View.GONE
                        availableCountries.remove(s.toString())
                         if(!selectedCountries.contains(s.toString()))
                            selectedCountries.add(s.toString())
                        // Return the previously chosen country when the row switches to another one
                        if (previousText != s.toString() && selectedCountries.contains(previousText) && !isCountryInAnyRow(previousText)) {
                            selectedCountries.remove(previousText)
                            availableCountries.add(previousText)
                            availableCountries.sort()
                        }
                        notifyAdapters()
                    } else {
                        // Text that matches no known name, such as "Franc" after one deleted
                        // letter, shows the error and releases the name the row showed before.
                        error.visibility = View.VISIBLE
                        // Return the previously chosen country to the available list
                        if (selectedCountries.contains(previousText) && !isCountryInAnyRow(previousText)) {
                            selectedCountries.remove(previousText)
                            availableCountries.add(previousText)
                            availableCountries.sort()
                            notifyAdapters()
                        }
                    }
                    // Rerun after every edit; areAllCountriesValid can also reveal errors on other
                    // rows here.
                    updateAddButtonVisibility()
                }
            })
            if (countryRowCount > 1) showCloseButton(countryLayout)
            // A picked suggestion is set as the text, which fires the watcher above, and then the
            // keyboard is hidden.
            it.setOnItemClickListener() { adapter, _, position, _ ->
                val selectedItem = adapter.getItemAtPosition(position) as String
                it.setText(selectedItem)
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        error.text = response618.addVacationScreen.addCountryInput.errorText
        // Each new row starts without an error even though its text is empty.
        error.visibility = View.GONE
        binding.formContainer.addView(countryLayout)
        // With a single row, its close drawable and touch handler are cleared.
        if (countryRowCount == 1)
            hideCloseButton(binding.formContainer.getChildAt(0))
    }

    /**
     * Puts a close icon at the row's left edge. An ACTION_UP whose rawX falls within the left
     * padding plus the icon width removes the row. Any other touch calls performClick, which opens
     * the dropdown, and returns false so normal handling continues.
     */
    private fun showCloseButton(countryLayout: View) {
        countryLayout.findViewById<InstantAutoComplete>(R.id.destination_country_auto_complete)?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close, 0, 0, 0)
            it.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && event.rawX <= (it.compoundPaddingLeft + it.compoundDrawables[0].bounds.width())) {
                    removeCountryRow(countryLayout, it.text.toString())
                    notifyAdapters()
                    true
                } else {
                    it.performClick() // Trigger onClick when not touching the close button
                    false
                }
            }
        }
    }

    /**
     * Keeps countriesList entries whose name is selected, in the list's own order, and joins their
     * ISO codes with commas, for example "FR,IT". No selection yields an empty string.
     */
    private fun buildCountriesParam(): String {
        val all = response618.addVacationScreen.addCountryInput.countriesList
        val validCountries: List<Interface618Response.DO.AddVacationScreen.AddCountryInput.CountriesList> =
            all.filter { it.countryName in selectedCountries }
        return validCountries.map { "${it.countryIsoCode}" }.joinToString(",")
    }

    /**
     * Must run after onCreate and onCreateView, since it reads response618 and binding.
     * availableCountries is filled before the first row is added so that row's adapter has names.
     */
    private fun setupViews() {
        setTitleText(response618.addVacationScreen.title)
        setToolbarVisibility(View.INVISIBLE)
        binding.viewModel = VacationFormState(response618)
        binding.slideButton.setTitle(response618.addVacationScreen.finishButton.text)
        binding.vacationEndEditText.setOnClickListener(this)
        binding.vacationStartEditText.setOnClickListener(this)
        binding.addCountryButton.setOnClickListener(this)
        binding.slideButton.setOnSlideCompleteListener { onSubmitClicked() }
        // The WhatsApp agreement block, and its show event, appear only when the screen data has a
        // whatsappSection.
        binding.whatsappAgreementSection.visibility = if (response618.addVacationScreen.whatsappSection != null) View.VISIBLE else View.GONE
        if (binding.whatsappAgreementSection.visibility == View.VISIBLE) {
            EventTracker.getInstance().logEvent(getString(R.string.add_vacation_category), getString(R.string.whatsapp_agreement_action), getString(R.string.add_vacation_label_show))
        }
        availableCountries = ArrayList(response618.addVacationScreen.addCountryInput.countriesList.map { it.countryName })
        addCountryRow()
    }

    /**
     * A row is valid when its text is in either list; an empty row is normally invalid. Every row
     * is checked, not just up to the first failure, so each invalid row shows its error.
     */
    private fun areAllCountriesValid(): Boolean {
        var isValid = true
        for (i in 0 until binding.formContainer.childCount) {
            val countryLayout = binding.formContainer.getChildAt(i)
            val autoCompleteTextView = countryLayout.findViewById<InstantAutoComplete>(R.id.destination_country_auto_complete)
            if (!availableCountries.contains(autoCompleteTextView.text.toString()) && !selectedCountries.contains(autoCompleteTextView.text.toString())) {
                countryLayout.findViewById<AppCompatTextView>(R.id.destination_country_error).visibility = View.VISIBLE
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Country rows are checked first, so their errors appear even when a date is missing. Each
     * failing field logs its own error event, and the two date labels are shown or hidden to
     * match.
     */
    private fun validateInputs(): Boolean {
        val isDepartureError = binding.vacationStartEditText.text.toString() == ""
        val isArrivalError = binding.vacationEndEditText.text.toString() == ""
        val isValidCountries = areAllCountriesValid()
        if (isValidCountries && !isDepartureError && !isArrivalError)
            return true

        if (!isValidCountries)
            EventTracker.getInstance().logEvent(getString(R.string.add_vacation_category), getString(R.string.add_vacation_action_take_off), "${getString(R.string.add_vacation_label_error)} destination country")
        if (isArrivalError)
            EventTracker.getInstance().logEvent(getString(R.string.add_vacation_category), getString(R.string.add_vacation_action_take_off), "${getString(R.string.add_vacation_label_error)} to date")
        if (isDepartureError)
            EventTracker.getInstance().logEvent(getString(R.string.add_vacation_category), getString(R.string.add_vacation_action_take_off), "${getString(R.string.add_vacation_label_error)} from date")

        binding.departureLabel.visibility = if (isDepartureError) View.VISIBLE else View.GONE
        binding.arrivalLabel.visibility = if (isArrivalError) View.VISIBLE else View.GONE
        return false
    }

    private fun onSubmitClicked() {
        EventTracker.getInstance().logEvent(
            getString(R.string.add_vacation_category),
            getString(R.string.add_vacation_action_take_off),
            getString(R.string.add_vacation_label_click)
        )
        // On failure the slider is reset so the user can slide again.
        if (validateInputs())
            submitRequest()
        else
            binding.slideButton.resetSlider(false, false)
    }

    /**
     * The view is removed before isCountryInAnyRow runs, so the removed row's own text does not
     * keep its country marked as selected.
     */
    private fun removeCountryRow(countryLayout: View, countryName: String) {
        binding.formContainer.removeView(countryLayout)
        countryRowCount--
        if (countryRowCount == 1)
            hideCloseButton(binding.formContainer.getChildAt(0))
        if(selectedCountries.contains(countryName) && !isCountryInAnyRow(countryName)) {
            availableCountries.add(countryName)
            availableCountries.sort()
            selectedCountries.remove(countryName)
        }
    }

    /**
     * Clears the icon and touch handler so taps go straight to the row's click listener.
     */
    private fun hideCloseButton(countryLayout: View) {
        countryLayout.findViewById<InstantAutoComplete>(R.id.destination_country_auto_complete)?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            it.setOnTouchListener(null)
        }
    }

    private fun submitRequest() {
        LoadingIndicator.show(activity)

        // Dates are typed as "dd.MM.yyyy"; the request gets "dd/MM/yyyy".
        val fromDate = binding.vacationStartEditText.text.toString().replace(".", "/")
        val toDate = binding.vacationEndEditText.text.toString().replace(".", "/")

        // The fragment is passed as the listener, so failed requests reach onErrorResponse, which
        // resets the slider.
        responseCache.sendRequest(
            Interface620Request(fromDate,toDate,buildCountriesParam(), binding.agreeCheckBox.isChecked, vacationId),
            InterfaceId.INTERFACE_620,
            Interface620Response::class.java,
            GenericResponseCache.GenericResultCallback { responseObject: Interface620Response?, _: InterfaceId ->
                val response = responseObject?.dO?.gen
                // The loader is dismissed and the result handled only when both the response and
                // its gen part are present.
                if (responseObject != null && response != null) {
                    LoadingIndicator.dismiss()
                    // Status 0 is success; any other status shows the server's error message as a
                    // toast and resets the slider.
                    if (response.status == 0) {

                        EventTracker.getInstance().logEvent(
                            getString(R.string.add_vacation_category),
                            getString(R.string.add_vacation_action_success),
                            getString(R.string.add_vacation_label_show)
                        )

                        if (binding.agreeCheckBox.isChecked) {
                            // WhatsApp agreement approved
                            EventTracker.getInstance().logEvent(
                                getString(R.string.add_vacation_category), getString(R.string.whatsapp_agreement_action),
                                getString(R.string.click_confirm_label)
                            )
                        }

                        // Stores the returned 614 data in the session and sets the vacation
                        // preference to -1.
                        AppSession.getInstance().interface614Response = responseObject.dO.do614
                        DataSecure.getInstance().putIntPref(AppConfig.VACATION_PREF_KEY, -1)

                        // Both paths post the lobby update event; when opened from a scheme the
                        // fragment navigates to the travel lobby, otherwise it just closes.
                        if (isFromScheme) {
                            viewModel?.updateLobbyEvent()?.value = true
                            mainActivity.navigateToScreenWithBundle(
                                MainActivity.Screen.TRAVEL_LOBBY_MAIN,
                                Bundle()
                            )
                        } else {
                            viewModel?.updateLobbyEvent()?.value = true
                            closeFragment()
                        }
                    } else {
                        DialogManager.getInstance().showToast(response.errorMessage)
                        binding.slideButton.resetSlider(false, false)
                    }
                }
            },
            this
        )
    }

    private fun updateAddButtonVisibility() {
        // The add button shows once there is more than one row or every row holds a valid country.
        binding.addCountryButton.visibility = if (countryRowCount > 1 || areAllCountriesValid()) View.VISIBLE else View.GONE
    }

    /**
     * Opens a date picker on the field's last chosen date, or today. The result is written as
     * "dd.MM.yyyy" with zero padding. The 0-based month is shifted by one: month 8 becomes "09"
     * and month 9 becomes "10", and day 5 becomes "05".
     */
    private fun showDatePicker(v: View) {
        val calendar = Calendar.getInstance()
        when (v.id) {
            R.id.vacation_end_edit_text -> endDateMillis?.let { calendar.timeInMillis = it }
            R.id.vacation_start_edit_text -> startDateMillis?.let { calendar.timeInMillis = it }
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
                val dayString = if (selectedDay > 9) "$selectedDay" else "0$selectedDay"
                val monthString =
                    if (selectedMonth > 8) "${selectedMonth + 1}" else "0${selectedMonth + 1}"
                val selectedDate = "$dayString.$monthString.$selectedYear"
                val selectedCalendar = Calendar.getInstance()
                // Only the date is set, so the stored millis keep the current time of day.
                selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
                when (v.id) {
                    R.id.vacation_end_edit_text -> {
                        binding.vacationEndEditText.setText(selectedDate)
                        binding.arrivalLabel.visibility = View.GONE
                        endDateMillis = selectedCalendar.timeInMillis
                    }
                    R.id.vacation_start_edit_text -> {
                        binding.vacationStartEditText.setText(selectedDate)
                        binding.departureLabel.visibility = View.GONE
                        startDateMillis = selectedCalendar.timeInMillis
                    }
                }
            }, year, month, day)
        when (v.id) {
            R.id.vacation_start_edit_text -> {
                // The start date can't be in the past or after a chosen end date.
                datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
                endDateMillis?.let { datePickerDialog.datePicker.maxDate = it }
            }

            R.id.vacation_end_edit_text -> {
                // The end date cannot be before the start date. If no start date is chosen, the
                // limit is now.
                datePickerDialog.datePicker.minDate = startDateMillis ?: Calendar.getInstance().timeInMillis
            }
        }
        datePickerDialog.show()
    }

    /**
     * Refreshes every row's suggestions after the shared lists change; each adapter is the
     * AutoCompleteAdapter set in addCountryRow.
     */
    private fun notifyAdapters() {
        for (i in 0 until binding.formContainer.childCount) {
            val countryLayout = binding.formContainer.getChildAt(i)
            val autoCompleteView = countryLayout.findViewById<InstantAutoComplete>(R.id.destination_country_auto_complete)
            (autoCompleteView.adapter as AutoCompleteAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Exact text match against every row still in formContainer.
     */
    private fun isCountryInAnyRow(countryName: String): Boolean {
        for (i in 0 until binding.formContainer.childCount) {
            val autoCompleteView = binding.formContainer.getChildAt(i).findViewById<InstantAutoComplete>(R.id.destination_country_auto_complete)
            if (autoCompleteView?.text.toString() == countryName) return true
        }
        return false
    }

    /*-- override funs */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the form only once the view exists, after binding was inflated in onCreateView.
        setupViews()
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        return this
    }

    override fun handleBaseError(cr: BaseResponse.CR?) {
        super.handleBaseError(cr)
        // Base errors also reset the slider so a failed submit can be retried.
        binding.slideButton.resetSlider(false, false)
    }

    override fun onActiveChanged(newViewCreated: Boolean) {
        super.onActiveChanged(newViewCreated)
        // Clears focus from the country rows whenever the fragment's active state changes.
        binding.formContainer.clearFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_country_button -> addCountryRow()
            R.id.vacation_start_edit_text, R.id.vacation_end_edit_text -> showDatePicker(v)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and later use the typed getSerializable overload; older versions cast the
            // untyped result.
            response618 = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("response 618", Interface618Response.DO::class.java) as Interface618Response.DO
            } else {
                it.getSerializable("response 618") as Interface618Response.DO
            }
            // -1 is the missing-value default and maps to a null vacationId.
            vacationId = it.getInt("vacationId", -1).takeIf { it != -1 }
            isFromScheme = it.getBoolean("IS_FROM_SCHEME")
        }
        EventTracker.getInstance().logEvent(getString(R.string.add_vacation_category), getString(R.string.add_vacation_action), getString(R.string.add_vacation_label_show))
    }

    override fun onErrorResponse(failResponse: BaseResponse.CR?, requestType: InterfaceId?) {
        super.onErrorResponse(failResponse, requestType)
        binding.slideButton.resetSlider(false, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is requested from the activity so it is shared with the activity's other
        // screens.
        viewModel = ViewModelProvider(requireActivity()).get(AddVacationViewModel::class.java)
        binding = AddFlightBinding.inflate(inflater)
        return binding.getRoot()
    }
}
