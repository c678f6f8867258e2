package com.raltevo.android.vhbuildertools.actions

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.bindings.SupportServiceSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment
import com.elvevo.app.models.response.ClientButton

/**
 * The travel lobby's service and support panel (panel id 613): the three buttons of the lobby's
 * ServiceAndSupport entry (contact, lost card, forgot details). A click runs the button's action.
 */
class ActionListener @JvmOverloads constructor(
    context: Context,
    homePageView: HomePageLayout.HomePageListener? = null
) : BaseCardView(context, homePageView), Refreshable {

    private lateinit var binding: SupportServiceSectionBinding

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        binding = SupportServiceSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        refresh()
    }

    /** Shows the buttons of the lobby data the travel lobby holds now. */
    override fun refresh() {
        binding.setServiceAndSupport(HomeTravelFragment.getServiceAndSupport())
        binding.setSupportModel(this)
        binding.executePendingBindings()
    }

    /** Called by the binding with the clicked button; a missing button does nothing. */
    fun onButtonClick(button: ClientButton?) {
        button ?: return
        when (button.action) {
            // Same action codes as the app's other server-driven buttons.
            16 -> AppUtils.openBrowserUrl(context, button.actionValue)
            22 -> AppUtils.handleSsoDeepLink(getMainActivity(), button.actionValue, button.actionParams)
            391 -> getMainActivity()?.navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE)
        }
    }
}
