/*
 * Shows a template screen whose data comes from a TemplateViewModel shared with the host activity.
 * onCreateView inflates the binding and subscribes to the view model's details, failure and
 * loading streams. onViewCreated then attaches the TemplateModel to the binding and requests the
 * template, and onResume requests it again. Results and loading updates close the
 * LoadingIndicator, and failures go to the base fragment's error handling.
 */
package com.elvevo.app.fragments.template_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.TemplateFragmentBinding
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.template.TemplateModel
import com.raltevo.android.vhbuildertools.template.TemplateViewModel
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface373Response

class TemplateFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle) = create(bundle)

        @JvmStatic
        fun create(_args: Bundle) = TemplateFragment().apply{
            arguments = _args
        }
    }

    /**
     * Null until observeViewModel runs, and stays null if no activity is attached then, so every
     * later request and observer is silently skipped.
     */
    private var viewModel: TemplateViewModel? = null
    private var uiState: TemplateModel = TemplateModel()
    private lateinit var binding: TemplateFragmentBinding
    private fun bindState() {
        binding.templateModel = uiState

        viewModel?.requestTemplate()
    }

    private fun observeViewModel() {
        // The view model is shared with the hosting activity
        viewModel = activity?.let{ _activity ->
            ViewModelProvider(_activity)[TemplateViewModel::class.java]
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on the next onCreateView.
        viewModel?.details?.observe(viewLifecycleOwner) {v -> handleInterfaceResponse(v)}
        viewModel?.failure?.observe(viewLifecycleOwner) {cr -> handleBaseResponse(cr)}
        viewModel?.loading?.observe(viewLifecycleOwner) {b -> handleBooleanResult(b)}
    }

    private fun handleInterfaceResponse(v: Interface373Response.DO) {
        LoadingIndicator.dismiss()
    }

    private fun handleBaseResponse(cr: BaseResponse.CR) {
        handleBaseError(cr)
    }

    private fun handleBooleanResult(b: Boolean) {
        LoadingIndicator.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TemplateFragmentBinding.inflate(inflater)

        // Subscribing here, before bindState makes the first request, means the first response
        // reaches the handlers.
        observeViewModel()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindState()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel?.requestTemplate()
    }
}
