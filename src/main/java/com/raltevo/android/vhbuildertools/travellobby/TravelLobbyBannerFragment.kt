/*
 * Shows a home-page card offering a travel lobby banner with a slide-to-act button, driven by
 * TravelLobbyBannerViewModel. initView inflates the layout and hooks the slide and close gestures;
 * bindLifecycle gets the activity-scoped view model, starts the banner load and observes its
 * LiveData fields. A completed slide shows a loading indicator and requests payment, and the reply
 * either navigates to the travel lobby screen or shows a toast; both paths dismiss the indicator.
 * Closing the banner hides the content, records the close time and count, and passes the banner's
 * snackbar fields to the home page as a promo. binding is assigned only in initView, so the
 * observers need initView to have run first.
 */
package com.raltevo.android.vhbuildertools.travellobby

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyBannerBinding
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager
import com.raltevo.android.vhbuildertools.promo.PromoWaveModel
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener
import com.elvevo.app.models.response.Interface612Response
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.utils.DataSecure
import com.elvevo.app.views.sliding_button.SlideToActView
import java.util.Calendar

class TravelLobbyBannerFragment(context: Context, homePageView: HomePageListener) :
    BaseCardView(context, homePageView) {

    private lateinit var binding: TravelLobbyBannerBinding
    private lateinit var viewModel: TravelLobbyBannerViewModel
    /**
     * Last banner passed to displayBanner; stays null until one arrives, and showBanner posts a
     * promo only when it is set.
     */
    private var banner: Interface612Response.DO? = null

    override fun initView(context: Context, homePageView: HomePageListener) {
        // Inflated with attachToParent true, so the banner layout becomes a child of this card
        // view.
        binding = TravelLobbyBannerBinding.inflate(LayoutInflater.from(context), this, true).apply {
            slideButton.setOnSlideCompleteListener(object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    onSlideActionComplete()
                }
            })

            // A close click goes to showBanner, which records the close and hides the card.
            slideButton.setOnCloseButtonClickListener(object : SlideToActView.OnCloseButtonClickListener {
                override fun onCloseButtonClick() {
                    showBanner()
                }
            })
        }
    }

override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        val activity = requireActivity()
        // Scoped to the activity, so any owner in the same activity gets this same instance, and
        // it outlives this card's lifecycle owner.
        viewModel = ViewModelProvider(activity)[TravelLobbyBannerViewModel::class.java]

        // Started before the observers attach; LiveData hands an observer its latest value once it
        // is active, so a result set early is still delivered.
        viewModel.loadBanner()

        viewModel.bannerData.observe(lifecycleOwner) {
            displayBanner(it)
        }

        viewModel.bannerErrorState.observe(lifecycleOwner) {
            // Comparing with true also covers a null value; false leaves the content's visibility
            // unchanged.
            if (it == true) {
                binding.content.visibility = GONE
            }
        }

        viewModel.loading.observe(lifecycleOwner) {
            setLoading(it)
        }

        viewModel.paymentResponse.observe(lifecycleOwner) {
            navigateToTravelLobby(it)
        }

        viewModel.errorMessage.observe(lifecycleOwner) {
            // The view model emits an empty string on payment success, so this filter keeps a
            // blank toast from appearing.
            if (it != "") showError(it)
        }
    }

    private fun onSlideActionComplete() {
        // The indicator stays up until navigateToTravelLobby or showError dismisses it.
        LoadingIndicator.show(activity)
        viewModel.requestPayment()
        binding.slideButton.resetSlider(false, false)
        EventTracker.getInstance().logEvent(
            getString(R.string.lobbi_banner_category),
            getString(R.string.lobbi_banner_action),
            getString(R.string.lobbi_banner_label_click)
        )
    }

    private fun showError(errorMessage: String) {
        LoadingIndicator.dismiss()
        DialogManager.getInstance().showToast(errorMessage)
        binding.slideButton.resetSlider(false, false)
        // Enabled again so the user can retry the slide after a failed payment.
        binding.slideButton.isEnabled = true
    }

    private fun navigateToTravelLobby(response: Interface614Response) {
        LoadingIndicator.dismiss()
        // The payment data is placed in the session before navigation is triggered.
        AppSession.getInstance().interface614Response = response.dO
        getMainActivity().navigateTo(MainActivity.Screen.TRAVEL_LOBBY_MAIN, Bundle())
        binding.slideButton.resetSlider(false, false)
    }

    private fun showBanner() {
        // Remember when the banner was closed and how many times
        SharedPreferencesManager.putLong(
            App.getAppContext(),
            AppConfig.TRAVEL_BANNER_CLOSE_TIME,
            Calendar.getInstance().time.time
        )
        // -1 is treated as no stored count: -1 writes 1, while a stored 2 writes 3.
        val counter = SharedPreferencesManager.getInt2(context, AppConfig.TRAVEL_BANNER_CLOSE_COUNT)
        if (counter != -1) {
            DataSecure.getInstance().putIntPref(AppConfig.TRAVEL_BANNER_CLOSE_COUNT, counter + 1)
        } else {
            DataSecure.getInstance().putIntPref(AppConfig.TRAVEL_BANNER_CLOSE_COUNT, 1)
        }
        binding.content.visibility = GONE
        // No promo is posted when no banner has been displayed.
        banner?.let {
            homePageView.showPromo(PromoWaveModel(it.snackbarText, it.snackbarColor))
        }
        EventTracker.getInstance().logEvent(
            getString(R.string.lobbi_banner_category),
            getString(R.string.lobbi_banner_action),
            getString(R.string.lobbi_banner_label_close)
        )
    }

    /**
     * true plays the animation and shows the animation and header views; false cancels the
     * animation and hides both.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.animation.playAnimation()
            binding.animation.visibility = VISIBLE
            binding.header.visibility = VISIBLE
        } else {
            binding.animation.cancelAnimation()
            binding.animation.visibility = GONE
            binding.header.visibility = GONE
        }
    }

    /**
     * Called for each bannerData value; it also logs a show event every time.
     */
    fun displayBanner(data: Interface612Response.DO) {
        banner = data
        binding.slideButton.setTitle(data.title)
        binding.slideButton.setSubtitle(data.subtitle)

        EventTracker.getInstance().logEvent(
            getString(R.string.lobbi_banner_category),
            getString(R.string.lobbi_banner_action),
            getString(R.string.lobbi_banner_label_show)
        )
    }

    override fun clearListener() {}
}
