/*
 * Lets the user pick a card and then continues a card action, showing a popup for that card first
 * if one is configured. onCreate unpacks an Interface681Response.DO from the
 * "PROFILE_CARD_SELECTION_SCREEN_KEY" argument into the screen, the card data, the card popups and
 * the tags, and maps the screen button's action number to a CardAction. populateViews fills the
 * texts and the card selector and wires the submit button. On submit, the button shows the screen
 * error if no card is selected; otherwise it either hands a matching popup to handleCardAction or
 * calls continueFlow. continueFlow passes the action, the card data and the selected card's cIndex
 * to runSuccessSessionFlow.
 */
package com.elvevo.app.fragments.profile.profile_cards_selection

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.bindings.ProfileCardSelectionBinding
import com.raltevo.android.vhbuildertools.action.AbstractCardActionFragment
import com.raltevo.android.vhbuildertools.action.CardAction
import com.elvevo.app.models.response.CardMenuResponse
import com.elvevo.app.models.response.Interface681Response
import com.elvevo.app.models.response.Tag
import com.elvevo.app.models.response.trackFirstOfType

class ProfileCardSelectionFragment : AbstractCardActionFragment() {

  companion object {

    @JvmStatic
    fun newInstance(bundle: Bundle) = create(bundle)

    fun create(args: Bundle): ProfileCardSelectionFragment {
      val fragment = ProfileCardSelectionFragment()
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Non-null only between onCreateView and onDestroyView; reading binding outside that window
   * makes the !! throw NullPointerException.
   */
  private var _binding: ProfileCardSelectionBinding? = null
  private val binding: ProfileCardSelectionBinding get() = _binding!!

  private var screen: Interface681Response.Screen? = null
  private var cardData: CardMenuResponse.Data? = null
  private var cardsPopups: List<Interface681Response.CardsPopup>? = null
  /**
   * Starts as NoAction and is set in onCreate; the submit handler overwrites it when a matched
   * popup's button action is 434.
   */
  private var action: CardAction = CardAction.NoAction
  private var tags: List<Tag> = emptyList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val payload = arguments?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getSerializable("PROFILE_CARD_SELECTION_SCREEN_KEY", Interface681Response.DO::class.java)
      } else {
        it.getSerializable("PROFILE_CARD_SELECTION_SCREEN_KEY") as Interface681Response.DO?
      }
    }
    screen = payload?.screen

    // A missing screen, button or action number is looked up as -1.
    action = CardAction.findByAction(screen?.button?.action ?: -1)
    cardData = payload?.data

    cardsPopups = payload?.cardsPopups

    // A null tag list becomes empty, so the tracking calls here and in the click handler need no
    // null check.
    tags = payload?.tags ?: emptyList()

    tags.trackFirstOfType(Tag.TagType.SHOW)

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = ProfileCardSelectionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun continueFlow() {
    // Dereferences binding, so continueFlow must only run while the view exists; if no card is
    // selected, the cIndex passed is null.
    runSuccessSessionFlow(action, cardData, binding.cardSelector.selectedCard?.cIndex)
  }

  override val screenName: String
    get() = getCurrentFragmentTag()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    populateViews()
    observeViewModel()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the destroyed view hierarchy is not kept after onDestroyView.
    _binding = null
  }

  private fun populateViews() {
    setToolbarTitleRes(View.INVISIBLE)
    setTitleText(screen?.screenTitle)

    binding.subtitle.text = screen?.subtitle
    binding.title.text = screen?.title

    binding.cardSelector.setData(screen?.cards?: emptyList())

    val submitButton = screen?.button?.name
    binding.submitButton.setText(submitButton)

    binding.submitButton.setOnClickListener {
      tags.trackFirstOfType(Tag.TagType.CLICK_PRIMARY_BUTTON)
      // The click is tracked before the check, so a press with no card selected still logs
      // CLICK_PRIMARY_BUTTON; if the screen has no error configured, nothing else happens.
      if (binding.cardSelector.selectedCard == null) {
        screen?.error?.let { error ->
          binding.submitButton.setErrorTextAndShow(error)
        }
        return@setOnClickListener
      }

      // The first popup whose cIndexes holds the selected index wins; with no cardsPopups or no
      // match, continueFlow() runs directly.
      cardsPopups?.let { cardsPopups ->
        val popup = cardsPopups.find {
          // Example: with popups whose cIndexes are [1,2] and [2,3], a selected cIndex of 2 picks
          // the first popup, and a selected cIndex of 4 matches neither, so continueFlow runs.
          it.cIndexes.contains(binding.cardSelector.selectedCard?.cIndex)
        }
          ?.popup

        if (popup != null) {
          // The popup is stored on whatever the static getSelectedAction returns; if that is null,
          // nothing is stored and handleCardAction still runs.
          AbstractCardActionFragment.getSelectedAction()?.actionPopup = popup
          // a popup button with action 434 also replaces the card action
          if (popup.button?.action == 434) {
            // The replaced action stays in the field, so later continueFlow() calls use it even after
            // another card is chosen.
            action = CardAction.findByAction(popup.button!!.action)
          }
          // continueFlow is not called on this path; handling continues from the popup's
          // handleCardAction.
          popup.handleCardAction()
        } else {
          continueFlow()
        }
      } ?: continueFlow()
    }
  }

  //region OBSERVE VIEW MODELS

  private fun observeViewModel() {

  }

  //endregion

}
