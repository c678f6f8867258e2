/*
 * Shows a home-page card that converts an amount typed by the user into NIS using exchange rates
 * from a shared view model. bindLifecycle gets the activity-scoped CurrencyCalculatorViewModel and
 * subscribes this card to its loading, progress, failure, rates, missing-panel, error-message and
 * error streams, then starts the load. When rates arrive, bindRates fills the spinner and installs
 * a selection listener and a text watcher; both share the captured amount and rate to rewrite the
 * result line. errorData must be assigned before any error or missing-panel event arrives, because
 * it is lateinit.
 */
package com.raltevo.android.vhbuildertools.currencycalc

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.bindings.ConversionCalculatorSectionBinding
import com.raltevo.android.vhbuildertools.currencyviewmodel.CurrencyCalculatorViewModel
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.renletix.leumicard.R
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface627Response
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class CurrencyCalculatorView : BaseCardView, Refreshable {

    /**
     * Null until bindLifecycle runs, so refresh does nothing before then.
     */
    private var viewModel: CurrencyCalculatorViewModel? = null
    /**
     * Null until bindLifecycle runs, so notifyErrorPanel posts nothing before then.
     */
    private var navigator: AddVacationViewModel? = null
    private lateinit var binding: ConversionCalculatorSectionBinding
    /**
     * Holds the watcher added by the latest bindRates call. The next call removes it first;
     * otherwise every rates emission would stack one more listener on the same input.
     */
    private var amountWatcher: TextWatcher? = null

    @JvmOverloads
    constructor(context: Context, homePageView: HomePageLayout.HomePageListener? = null) : super(context, homePageView)

    /**
     * Must be set by the caller before updateErrorView(true) or notifyErrorPanel runs, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var errorData: Interface614Response.Panels

    /**
     * True titles the card from errorData and shows the error panel bound to it. False only hides
     * the panel and leaves the title unchanged.
     */
    private fun updateErrorView(isError: Boolean) {
        if (isError) {
            setCalculatorTitle(errorData.errorTitle)
            binding.includedBinding.apply {
                panels = errorData
                loadingErrorView.visibility = VISIBLE
                counterItem = this@CurrencyCalculatorView
            }
        } else {
            binding.includedBinding.loadingErrorView.visibility = GONE
        }
    }

    /**
     * Each observer is tied to the given owner's lifecycle, so updates stop once that owner is
     * destroyed.
     */
    private fun bindViewModel(lifecycleOwner: LifecycleOwner): CurrencyCalculatorViewModel {
        // Scoped to the activity, so every caller in the same activity shares one instance and its
        // loaded data.
        val viewModel = ViewModelProvider(requireActivity())[CurrencyCalculatorViewModel::class.java]
        viewModel.loading.observe(lifecycleOwner, this::setLoading)
        viewModel.progress.observe(lifecycleOwner, this::updateProgress)
        viewModel.failure.observe(lifecycleOwner, this::onFailure)
        viewModel.rates.observe(lifecycleOwner, this::bindRates)
        // The emitted value is ignored; any emission asks for the panel to be removed.
        viewModel.panelMissing.observe(lifecycleOwner) { notifyErrorPanel() }
        viewModel.errorMessage.observe(lifecycleOwner, this::showErrorMessage)
        viewModel.error.observe(lifecycleOwner, this::updateErrorView)
        return viewModel
    }

    /**
     * Drives only the animation inside this card; setLoading handles the activity-wide indicator.
     */
    private fun updateProgress(isLoading: Boolean) {
        binding.statusLayout.apply {
            if (isLoading) {
                progressAnimation.playAnimation()
                progressAnimation.visibility = VISIBLE
            } else {
                progressAnimation.cancelAnimation()
                progressAnimation.visibility = GONE
            }
        }
    }

    private fun showErrorMessage(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    private fun notifyErrorPanel() {
        // postValue allows this to be called from a background thread and delivers errorData to
        // observers of removePanelEvent.
        navigator?.removePanelEvent?.postValue(errorData)
    }

    // US currency format with the currency symbol stripped
    private fun formatCurrency(value: Double): String {
        // Example: 1234.5 formats as "1,234.50", because the US currency pattern keeps two
        // decimals and grouping while the symbol is blanked.
        val formatter =
            NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols
        symbols.currencySymbol = ""
        // The getter returns a copy, so the blank symbol only takes effect once the symbols are
        // set back.
        formatter.decimalFormatSymbols = symbols
        return formatter.format(value)
    }

    /**
     * amount and rate are locals captured by both listeners below, so they share state. Each call
     * starts them again at 0.0 and null.
     */
    private fun bindRates(currencyData: Interface627Response.DO) {
        binding.currencyRatesPanel = currencyData.currencyRatesPanel
        binding.executePendingBindings()
        var amount = 0.0
        var rate: Interface627Response.Rates? = null

        val currencySpinner = binding.currencySpinner
        // When the panel or its rates are null, the spinner keeps whatever adapter it had.
        currencyData.currencyRatesPanel?.rates?.let {
            currencySpinner.adapter = RatesAdapter(currencySpinner.context, it)
        }

        currencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                rate = parent.getItemAtPosition(position) as Interface627Response.Rates
                // Uses the amount stored by the watcher rather than reparsing the input. Example:
                // amount 100, label USD, yazigRate 3.7 gives "100.00 USD = 370.00 NIS"; an empty
                // input gives "1 USD = 3.7 NIS".
                binding.convertedAmountText.text =
                    if (binding.amountInput.text.isNullOrEmpty())
                        "1 ${rate?.label} = ${rate?.yazigRate.toString()} NIS"
                    else
                        "${formatCurrency(amount)} ${rate?.label} = ${
                            rate?.yazigRate?.times(amount)?.let { formatCurrency(it) }
                        } NIS"

                if (!binding.convertedAmountText.text.isNullOrEmpty())
                    // Logs only when the loaded rates response has isTagSupported set to true.
                    if (viewModel?.rates?.value?.isTagSupported == true)
                        EventTracker.getInstance().logEvent(
                            getString(R.string.vacation_mode_category),
                            getString(R.string.exchange_coin_action),
                            rate?.name
                        )
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Callback method to be invoked when the selection disappears from this view
            }
        }

        // Drops the watcher from a previous bindRates call before adding the new one.
        amountWatcher?.let { binding.amountInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Text that does not parse as a double, such as "." or "1,5", counts as 0.0 and
                // shows as 0.00.
                amount = if (s.isNullOrEmpty()) 0.0 else s.toString().toDoubleOrNull() ?: 0.0
                binding.convertedAmountText.text =
                    if (s.isNullOrEmpty())
                        "1 ${rate?.label} = ${rate?.yazigRate.toString()} NIS"
                    else
                        "${formatCurrency(amount)} ${rate?.label} = ${
                            rate?.yazigRate?.times(amount)?.let { formatCurrency(it) }
                        } NIS"

                // Logs an event on each change that leaves the field non-empty. The font switches
                // to medium while there is input and back to light when the field is cleared.
                if (!binding.amountInput.text.isNullOrEmpty()) {
                    if (viewModel?.rates?.value?.isTagSupported == true)
                        EventTracker.getInstance().logEvent(
                            getString(R.string.vacation_mode_category),
                            getString(R.string.exchange_coin_action),
                            rate?.name
                        )
                    binding.amountInput.typeface =
                        ResourcesCompat.getFont(binding.amountInput.context, R.font.maxbeta6_medium)
                } else {
                    binding.amountInput.typeface =
                        ResourcesCompat.getFont(binding.amountInput.context, R.font.maxbeta6_light)
                }
            }
        }
        amountWatcher = watcher
        binding.amountInput.addTextChangedListener(watcher)
    }

    private fun setCalculatorTitle(title: String) {
        binding.rateLabel.text = title
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) LoadingIndicator.show(mainActivity) else LoadingIndicator.dismiss()
    }

    override fun performPendingAction() {
    }

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        // Attaches the inflated layout to this card. It must run before any method reads the
        // lateinit binding.
        binding = ConversionCalculatorSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun refresh() {
        viewModel?.refresh()
    }

    /**
     * The view model is assigned and observed before load() is called, so the first emissions
     * reach this card.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        viewModel = bindViewModel(lifecycleOwner)
        viewModel?.load()
        navigator = ViewModelProvider(requireActivity())[AddVacationViewModel::class.java]
    }
}
