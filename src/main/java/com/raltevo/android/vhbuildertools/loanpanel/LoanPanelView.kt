/*
 * Hosts one loan proposal panel, inflating either a static layout or a Lottie-animated one, and
 * expands or collapses it on request. bindProposal must run with non-null panels before
 * animateExpand, because it assigns the two views the expand animation works on.
 */
package com.raltevo.android.vhbuildertools.loanpanel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.animation.ExpandAnimations
import com.raltevo.android.vhbuildertools.bindings.CreditProductsProposalAnimatedViewBinding
import com.raltevo.android.vhbuildertools.bindings.CreditProductsProposalBinding
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener
import com.elvevo.app.models.response.Interface503Response

class LoanPanelView(context: Context) : RelativeLayout(context) {
    private lateinit var animatedView: ViewGroup
    private lateinit var expandView: ViewGroup

    init {
        // Lets the child views draw outside this layout's bounds instead of being clipped.
        clipChildren = false
    }

    fun bindProposal(
        proposalLoanPanels: Interface503Response.DO.Pnl.ProposalLoanPanels?,
        viewModel: ScreenActionListener,
    ) {
        // Null panels inflate nothing and leave both views unassigned; each non-null call attaches
        // one more child layout.
        proposalLoanPanels?.let {
            // A background type of 1 selects the static layout; any other value selects the
            // animated one.
            if (it.backgroundType == 1) {
                val proposalView = CreditProductsProposalBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
                )
                proposalView.proposalLoanPanels = it
                proposalView.viewModel = viewModel
                expandView = proposalView.headerLayout
                animatedView = proposalView.containerLayout
            } else {
                val animationView = CreditProductsProposalAnimatedViewBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
                )
                animationView.proposalLoanPanels = it
                animationView.panelViewModel = viewModel
                // An empty URL skips loading; load failures go to logError instead of being
                // thrown.
                if (it.lottieIcon.isNotEmpty()) {
                    animationView.animationView.setAnimationFromUrl(it.lottieIcon)
                    animationView.animationView.setFailureListener { t -> logError(t) }
                }
                expandView = animationView.secondaryLayout
                animatedView = animationView.rootLayout
            }
        }
    }

    fun animateExpand(expand: Boolean) {
        // Throws UninitializedPropertyAccessException if bindProposal has not yet assigned the two
        // views.
        ExpandAnimations.animateIcon(animatedView, expandView, expand)
    }

    companion object {
        private fun logError(t: Throwable) {
            t.printStackTrace()
        }
    }
}
