/*
 * Shows a full-screen popup dialog for either a new gift card or a new money pocket, built from
 * one splash-screen object. show stamps the popup type onto that object, serializes it into the
 * fragment arguments and launches the dialog. onCreateView reads it back, logs a show event for
 * gift cards, gets the activity's ProductsViewModel, inflates the binding and wires the click
 * targets. onViewCreated then fills the views. Both screen and binding are lateinit, so bindScreen
 * and onClick depend on onCreateView having run first.
 */
package com.raltevo.android.vhbuildertools.giftcard2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.actions.ProductsSectionView
import com.raltevo.android.vhbuildertools.actions.ProductsViewModel
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.NewGiftCardPopupBinding
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface300Response
import com.squareup.picasso.Picasso

class GiftCardPopupFragment : DialogFragment(), View.OnClickListener {
    private lateinit var binding: NewGiftCardPopupBinding
    private lateinit var screen: Interface300Response.NewGCSplash
    /**
     * Comes from the host activity's ViewModelProvider, so actionLiveData holds the products
     * section shown behind the popup.
     */
    private var viewModel: ProductsViewModel? = null

    enum class PopupType {
        NEW_GIFT_CARD_POPUP,
        NEW_MONEY_POCKET_POPUP
    }

    companion object {
        val tag: String = "newGiftCardPopup"
        val className: String = GiftCardPopupFragment::class.java.simpleName

        @JvmStatic
        fun show(fragmentManager: androidx.fragment.app.FragmentManager, screen: Interface300Response.NewGCSplash, popupType: PopupType) {
            // The type travels inside the serialized screen object, and the fragment reads it only
            // from there, so it must be set before putSerializable.
            screen.popupType = popupType
            val bundle = Bundle().apply { putSerializable(tag, screen) }
            GiftCardPopupFragment().apply {
                this.setArguments(bundle)
                FragmentLauncher.showDialog(this, fragmentManager, className)
            }
        }
    }

    private fun bindScreen() {
        binding.giftCardPopup = GiftCardPopupContent(screen)
        // The popup type decides the images: a gift card shows the gift-card image and card title,
        // while a money pocket shows only the money-pocket image.
        binding.newGiftCardPopupImage.visibility = if (screen.popupType == PopupType.NEW_GIFT_CARD_POPUP) View.VISIBLE else View.GONE
        binding.newMoneyPocketPopupImage.visibility = if (screen.popupType == PopupType.NEW_MONEY_POCKET_POPUP) View.VISIBLE else View.GONE
        binding.newGiftCardPopupCardTitle.visibility = if (screen.popupType == PopupType.NEW_GIFT_CARD_POPUP) View.VISIBLE else View.GONE
        if (screen.popupType == PopupType.NEW_GIFT_CARD_POPUP) {
            // When cardImage is empty, nothing is loaded and the image view keeps whatever the
            // layout gives it.
            if (screen.cardImage.isNotEmpty())
                Picasso.get().load(screen.cardImage).into(binding.newGiftCardPopupImage)

        }
    }


    override fun onStart() {
        super.onStart()
        val window = getDialog()?.window
        if (window != null) {
            // Dimming is removed and the popup_background colour covers the whole window instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawableResource(R.color.popup_background)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs binding and screen, which onCreateView has already set.
        bindScreen()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClick(view: View?) {
        // A null view model or an empty actionLiveData gives a null section, so the update below
        // is skipped.
        val section = viewModel?.actionLiveData?.value as ProductsSectionView?
        if (screen.popupType == PopupType.NEW_GIFT_CARD_POPUP) {
            section?.refreshItems()
        } else {
            section?.resetItems()
        }

        // The press event is logged only for the confirm button and only for gift-card popups.
        if (view == binding.confirmButton) {
            if (screen.popupType == PopupType.NEW_GIFT_CARD_POPUP) {
                EventTracker.getInstance().logEvent(
                    getString(R.string.new_gift_card_popup_category),
                    getString(R.string.new_gift_card_popup_action),
                    getString(R.string.new_gift_card_label_button_pressed)
                )
            }
        }
        // Every click closes the dialog, after the section update and any logging.
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getDialog()?.window?.let { it.attributes.windowAnimations = R.style.DialogAnimation }
        // Reads the same key that show used when it wrote the arguments.
        screen = (getArguments()?.get(GiftCardPopupFragment.tag)) as Interface300Response.NewGCSplash
        if (screen.popupType == PopupType.NEW_GIFT_CARD_POPUP) {
            EventTracker.getInstance().logEvent(
                getString(R.string.new_gift_card_popup_category),
                getString(R.string.new_gift_card_popup_action),
                getString(R.string.new_gift_card_label_show)
            )
        }

        // Scoped to the activity, not this fragment, so the view model outlives the dialog.
        val provider = ViewModelProvider(requireActivity())
        viewModel = provider.get(ProductsViewModel::class.java)
        binding = NewGiftCardPopupBinding.inflate(inflater)
        binding.confirmButton.setOnClickListener(this)
        binding.imageContainer.setOnClickListener(this)
        return binding.getRoot()
    }

}
