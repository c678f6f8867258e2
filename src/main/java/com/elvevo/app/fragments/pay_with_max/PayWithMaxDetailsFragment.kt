/*
 * Shows an editable billing-address form prefilled from the UpdateSection passed in the fragment
 * arguments, lets the user pick a city and a street from filterable lists, and sends the edited
 * values as an Interface559Request through the view model. onCreate must read the arguments before
 * onViewCreated runs, because onViewCreated wires the view model's LiveData to four observers and
 * then fills the fields. Typing in the city or street input filters that input's LocationAdapter,
 * and tapping an item calls back into onCitySelected or onStreetSelected. A response with status
 * code 0 stores the new billing address in the AppSession copy of Interface467Response and calls
 * popBackStackTo(1); any other code shows its message as a toast.
 */
package com.elvevo.app.fragments.pay_with_max

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.Qe.ViewHelpers
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.bindings.FragmentPayWithMaxDetailsBinding
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.models.requests.Interface559Request
import com.elvevo.app.models.response.Interface467Response
import com.elvevo.app.models.response.Interface554Response
import com.elvevo.app.models.response.Interface559Response

/**
 * Acts as its own click listener for the two button texts and as the LocationClickListener for
 * both adapters.
 */
class PayWithMaxDetailsFragment : c(), View.OnClickListener, LocationAdapter.LocationClickListener {

    /**
     * Both adapters report selections back to this fragment; being lazy, they are first created
     * when populateFields attaches them to the lists.
     */
    private val cityAdapter: LocationAdapter by lazy {  LocationAdapter(this) }

    private val streetAdapter: LocationAdapter by lazy {  LocationAdapter(this) }

    private lateinit var viewModel: com.raltevo.android.vhbuildertools.Yb.c
    private lateinit var binding: FragmentPayWithMaxDetailsBinding
    /**
     * Set in onCreate and read by populateFields and setupViewModel, so any use before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var updateSection: Interface467Response.Do.Screen.BillingAddress.UpdateSection

    override fun getPresenter(): com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache {
        return getBasePresenter() as com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitleRes(View.GONE)

        // The cast to a non-null type throws if the argument is missing or holds another type;
        // newInstance callers must supply it.
        updateSection = getArguments()?.getSerializable("PAY_WITH_MAX_INFO") as Interface467Response.Do.Screen.BillingAddress.UpdateSection
        EventTracker.getInstance().logEventFromResources(
            context, R.string.analytics_category_pwm, R.string.analytics_action_update_billing_info, R.string.analytics_label_pwm_update_appear
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel runs first so the observers exist before populateFields attaches the
        // adapters they fill.
        setupViewModel()
        populateFields()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayWithMaxDetailsBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    private fun populateFields() {
        // Fields are matched by position, not by view name: first name, last name, city and street
        // go into cardNumberInput, cvvInput, phoneInput and addressInput, and submitForm reads
        // them back from the same views.
        binding.cardNumberInput.setText(updateSection.firstName)
        binding.cvvInput.setText(updateSection.lastName)
        binding.phoneInput.setText(updateSection.city.name)
        binding.addressInput.setText(updateSection.street.name)
        // -1 marks a number that is not set
        if (updateSection.houseNum != -1) {
            binding.expiryInput.setText(updateSection.houseNum.toString())
        }
        if (updateSection.flatNum != -1) {
            binding.emailInput.setText(updateSection.flatNum.toString())
        }
        if (updateSection.poBox != -1) {
            binding.nameInput.setText(updateSection.poBox.toString())
        }
        if (updateSection.zip != -1) {
            binding.postalInput.setText(updateSection.zip.toString())
        }
        binding.subtitleText.text = updateSection.comment
        // btns needs at least two entries or this throws; btns[0] labels headerText, which
        // submits, and btns[1] labels titleText, which goes back.
        binding.headerText.text = updateSection.btns[0].name
        binding.titleText.text = updateSection.btns[1].name

        // The text watchers are added after the fields are prefilled, so the setText calls above
        // do not trigger any filtering.
        binding.listView.adapter = cityAdapter
        binding.secondListView.adapter = streetAdapter
        // Focusing the city input shows detailsContainer; onCitySelected hides it again.
        binding.phoneInput.setOnFocusChangeListener { _, hasFocus ->
            binding.detailsContainer.setVisible(hasFocus)
        }
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
                // Both branches filter with the current text, so an empty field filters with the
                // empty string. Every edit also resets the text colour to grey.
                if (query.toString().isNotEmpty()) {
                    cityAdapter.getFilter().filter(query.toString())
                } else {
                    cityAdapter.getFilter().filter("")
                }
                binding.phoneInput.setTextColor(androidx.core.content.ContextCompat.getColor(binding.phoneInput.context, R.color.battle_ship_Grey))
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.addressInput.setOnFocusChangeListener { _, hasFocus ->
            binding.buttonContainer.setVisible(hasFocus)
        }
        binding.addressInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
                if (query.toString().isNotEmpty()) {
                    streetAdapter.getFilter().filter(query.toString())
                } else {
                    streetAdapter.getFilter().filter("")
                }
                binding.addressInput.setTextColor(androidx.core.content.ContextCompat.getColor(binding.addressInput.context, R.color.battle_ship_Grey))
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.headerText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(com.raltevo.android.vhbuildertools.Yb.c::class.java)
        // A null or empty city code is passed as -1; otherwise it is parsed with toInt, so "4000"
        // becomes 4000 and non-numeric text throws NumberFormatException.
        viewModel.q(getGenericRequestCache(), updateSection.city.code.let { if (it.isNullOrEmpty()) -1 else it.toInt() })
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // resume with the next view.
        viewModel.j().observe(getViewLifecycleOwner(), loadingObserver)
        viewModel.i().observe(getViewLifecycleOwner(), cityObserver)
        viewModel.k().observe(getViewLifecycleOwner(), streetObserver)
        viewModel.l().observe(getViewLifecycleOwner(), responseObserver)
    }

    override fun onClick(v: View?) {
        // Views are compared by reference against the two bound texts; clicks from other views do
        // nothing.
        if (v == binding.headerText) {
            submitForm()
        } else if (v == binding.titleText) {
            goBackWithAnalytics()
        }
    }

    override fun onCitySelected(city: Interface554Response.DO.Location.City) {
        // The street list is emptied and o is called with the selected city code before any street
        // can be picked for that city.
        streetAdapter.clearLocations()
        viewModel.o(city.code.toInt())
        binding.detailsContainer.visibility = View.GONE
        val textAddress = binding.phoneInput.text.toString()
        // Compares the typed text with the chosen name before overwriting it: typing "Hai" and
        // picking "Haifa" clears the street input, while re-picking the city already shown keeps
        // it.
        if (textAddress.isNotEmpty()) {
            if (textAddress != city.name) {
                binding.addressInput.setText(null)
                streetAdapter.clearLocations()
            }
        }
        // This setText fires the city text watcher, which filters the list by the full chosen
        // name, and clearFocus fires the focus listener.
        binding.phoneInput.setText(city.name)
        binding.phoneInput.clearFocus()
    }

    override fun onStreetSelected(street: Interface554Response.DO.Location.Street) {
        binding.buttonContainer.visibility = View.GONE
        // Setting the text fires the street watcher, filtering the street list by the chosen name.
        binding.addressInput.setText(street.name)
        binding.addressInput.clearFocus()
    }

    fun onSelectionCleared() {
    }

    private val cityObserver = Observer<List<Interface554Response.DO.Location.City>> {
        // Reapplies the current trimmed input as the filter, so a list that arrives after the user
        // has typed still shows only matching entries.
        cityAdapter.addLocations(it)
        cityAdapter.getFilter().filter(ViewHelpers.trimmedText(binding.phoneInput))
    }

    private val streetObserver = Observer<List<Interface554Response.DO.Location.Street>> {
        streetAdapter.addLocations(it)
        streetAdapter.getFilter().filter(ViewHelpers.trimmedText(binding.addressInput))
    }

    private val responseObserver = Observer<Interface559Response.DO> {
        // Status code 0 is treated as success; the session copy is updated before leaving, so
        // screens reading AppSession see the new address.
        if (it.status.code == 0) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().responseData.screen.billingAddress = it.billingAddress
            popBackStackTo(1)
        } else {
            DialogManager.getInstance().showToast(it.status.message)
        }
    }

    private val loadingObserver = Observer<Boolean> {
        // True shows the indicator on the hosting activity; false dismisses it.
        if (it) {
            LoadingIndicator.show(getActivity())
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun goBackWithAnalytics() {
        // Logs the back event, then calls popBackStackTo(1), the same call used after a successful
        // update.
        EventTracker.getInstance().logEventFromResources(
            context, R.string.analytics_category_pwm, R.string.analytics_action_update_billing_info, R.string.analytics_label_pwm_update_back
        )
        popBackStackTo(1)
    }

    private fun submitForm() {
        val firstName = ViewHelpers.trimmedText(binding.cardNumberInput)
        val lastName = ViewHelpers.trimmedText(binding.cvvInput)
        val city = ViewHelpers.trimmedText(binding.phoneInput)
        val street = ViewHelpers.trimmedText(binding.addressInput)
        val houseNum = ViewHelpers.trimmedText(binding.expiryInput)
        val flatNum = ViewHelpers.trimmedText(binding.emailInput)
        val poBox = ViewHelpers.trimmedText(binding.nameInput)
        val zip = ViewHelpers.trimmedText(binding.postalInput)
        // Checks run in order: first name, last name, then city. The first failure sets an error,
        // scrolls to the top and returns without sending a request. Errors go to addressLayout for
        // the first name, cityLayout for the last name and cardLayout for the city.
        if (firstName.isEmpty()) {
            binding.addressLayout.setError(getString(R.string.pwm_first_name_missing))
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }
        // matches needs the whole string to fit, and ".*\\d.*" fits any text with a digit
        // anywhere, so "Dana2" is rejected and "Dana" passes.
        if (firstName.matches(".*\\d.*".toRegex())) {
            binding.addressLayout.setError(getString(R.string.pwm_first_name_error))
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }
        // A field's error is cleared only once that field passes its checks.
        binding.addressLayout.setError(null)
        if (lastName.isEmpty()) {
            binding.cityLayout.setError(getString(R.string.pwm_last_name_missing))
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }
        if (lastName.matches(".*\\d.*".toRegex())) {
            binding.cityLayout.setError(getString(R.string.pwm_last_name_error))
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }
        binding.cityLayout.setError(null)
        if (city.isEmpty()) {
            binding.cardLayout.setError(getString(R.string.pwm_city_missing))
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }
        binding.cardLayout.setError(null)

        // Reached only after all three checks pass; street, house, flat, PO box and zip are sent
        // unchecked and may be empty strings.
        EventTracker.getInstance().logEventFromResources(
            context, R.string.analytics_category_pwm, R.string.analytics_action_update_billing_info, R.string.analytics_label_pwm_update_update
        )
        viewModel.m(Interface559Request(
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getGuid(),
            "",
            "",
            firstName,
            lastName,
            city,
            street,
            houseNum,
            flatNum,
            poBox,
            zip
        ))
    }

    private fun View.setVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden container takes up no layout space.
        this.visibility = if (isVisible) View.VISIBLE else View.GONE

    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): PayWithMaxDetailsFragment {
            return PayWithMaxDetailsFragment().apply {
                setArguments(bundle)
            }
        }
    }
}
