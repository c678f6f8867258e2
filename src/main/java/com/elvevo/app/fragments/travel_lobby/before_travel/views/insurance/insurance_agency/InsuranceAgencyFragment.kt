/*
 * newInstance puts the response in the arguments but keeps the card only in a plain field,
 * onViewCreated binds the response to the layout, and onDismiss calls back to the card.
 */
package com.elvevo.app.fragments.travel_lobby.before_travel.views.insurance.insurance_agency

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.raltevo.android.vhbuildertools.bindings.InsuranceAgencyBinding
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.elvevo.app.models.response.Interface465Response

/**
 * Shows the user's insurance agency (interface 465) over the travel insurance card. When it is
 * closed, the card that opened it loads its data again.
 */
class InsuranceAgencyFragment : DialogFragment() {

    companion object {
        private const val AGENCY = "INTERFACE_465"

        @JvmStatic
        fun newInstance(card: Refreshable?, response: Interface465Response): InsuranceAgencyFragment {
            val fragment = InsuranceAgencyFragment()
            // Held outside the arguments, so a fragment recreated by the system has no card and
            // its dismiss refreshes nothing.
            fragment.card = card
            fragment.arguments = Bundle().apply { putSerializable(AGENCY, response) }
            return fragment
        }
    }

    private var card: Refreshable? = null
    private var binding: InsuranceAgencyBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val agencyBinding = InsuranceAgencyBinding.inflate(inflater, container, false)
        binding = agencyBinding
        return agencyBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(AGENCY) as Interface465Response?)?.let {
            binding?.setAgency(it)
            binding?.executePendingBindings()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from a button, back or outside tap.
        card?.refresh()
    }

    override fun onDestroyView() {
        // Cleared before super so no binding outlives the view.
        binding = null
        super.onDestroyView()
    }
}
