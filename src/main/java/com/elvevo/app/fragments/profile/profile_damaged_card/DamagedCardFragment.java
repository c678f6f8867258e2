/*
 * Lets the user report a damaged card by choosing one of three problem types and accepting terms,
 * then submits the choice through DamagedCardPresenter. The card and a list of server texts arrive
 * as Serializable arguments. setupViews shows the single card in the selector, hides the
 * contactless option for cards that already are contactless, and fills the terms section from a
 * matching text entry, with link and bold styling from applyClickableText. Three boolean flags
 * hold the selection, kept exclusive by onClick. They drive validation, the submitted action code
 * and the analytics labels. The presenter answers through showSuccess or showError, and both
 * dismiss the loader that submitCard started.
 */
package com.elvevo.app.fragments.profile.profile_damaged_card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.FailDialog;
import com.raltevo.android.vhbuildertools.profilepopup.ProfileCardPopupFragment;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.Interface425Response;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

import java.util.ArrayList;
import java.util.List;

public class DamagedCardFragment extends com.raltevo.android.vhbuildertools.Qf.c implements DamagedCardPresenter.DamagedCardView, View.OnClickListener, CardSelectorAdapter.CardClickListener, ProfileCardPopupFragment.ProfileCardPopupListener
{
    /**
     * Read from the arguments in setupViews and used later for the request index and for the
     * contactless check.
     */
    private DO305.DLCards card;

    private ImageButton brokenButton;
    private ImageButton posButton;
    private ImageButton contactLessButton;
    private TextView selectorError;
    private SwitchCompat termsSwitch;

    /**
     * At most one flag is true at a time, since each onClick branch sets one and clears the other
     * two. All false means nothing has been chosen yet.
     */
    private boolean isBroken = false;
    private boolean isPos = false;
    private boolean isContactLess = false;

    /**
     * Later checks overwrite earlier ones, so if several flags were set, pos would win. With the
     * exclusive flags from onClick only one applies, and with nothing chosen the result is an
     * empty string.
     */
    private String getAnalyticsAction()
    {
        String action = "";

        if (isBroken)
            action = getString(R.string.analytics_action_profile_damaged_card_broken);

        if (isContactLess)
            action = getString(R.string.analytics_action_profile_damaged_card_contact_less);

        if (isPos)
            action = getString(R.string.analytics_action_profile_damaged_card_pos);

        return action;
    }

    /**
     * Maps the chosen flag to the CardAction code passed to requestCard. For example, choosing pos
     * gives NotWorking, value 1, and no choice gives NoAction, -1, a case validateSelection keeps
     * from being submitted.
     */
    private int getActionValue()
    {
        if (isBroken)
            return CardAction.PealedOrBroken.getValue();

        if (isContactLess)
            return CardAction.ContactLess.getValue();

        if (isPos)
            return CardAction.NotWorking.getValue();

        return CardAction.NoAction.getValue();
    }

    private void setupViews(View view)
    {
        // The screen view and the step-1 info event are logged each time the view is set up.
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_profile_damaged_card));
        EventTracker.getInstance().logEventWithSteps (
                getString(R.string.analytics_category_profile_damaged_card),
                getString(R.string.analytics_action_profile_damaged_card_info),
                getString(R.string.analytics_label_profile_damaged_card_present),
                getString(R.string.analytics_label_profile_damaged_card_wd),
                getString(R.string.analytics_label_profile_damaged_card_step_1),
                getString(R.string.analytics_label_profile_damaged_card_wt),
                getString(R.string.analytics_label_profile_damaged_card_si)
        );
        setTitle(getString(R.string.profile_damaged_card_title));

        setToolbarTitleRes(4);

        // This is an unchecked cast from Serializable. The result is null when no DLASTXT argument
        // was given, which the null check further down allows.
        List<DO369.DLAsTxt> dLAsTxts = (List<DO369.DLAsTxt>) getArguments().getSerializable("DLASTXT");

        card = (DO305.DLCards) getArguments().getSerializable("CARD305");
        // The selector takes a list, so the one card is wrapped in a list and selected at index 0.
        List<DO305.DLCards> cards = new ArrayList<>();
        cards.add(card);

        CreditCardSelectorDL cardSelector = view.findViewById(R.id.profile_damaged_card_CraditCardSelector);
        cardSelector.setSelectableAdapter(cards, getFragmentManager(), getTag());
        cardSelector.setSelectedCard(0);

        brokenButton = view.findViewById(R.id.profile_damaged_card_broken);
        brokenButton.setOnClickListener(this);

        contactLessButton = view.findViewById(R.id.profile_damaged_card_contact_less);
        contactLessButton.setOnClickListener(this);

        // The button's parent view is hidden for a contactless card, so that option cannot be
        // chosen for it.
        if (card.isContactless())
        {
            ((View) contactLessButton.getParent()).setVisibility(View.GONE);
        } else
        {
            ((View) contactLessButton.getParent()).setVisibility(View.VISIBLE);
        }

        posButton = view.findViewById(R.id.profile_damaged_card_pos);
        posButton.setOnClickListener(this);

        selectorError = view.findViewById(R.id.profile_damaged_card_selector_error);

        termsSwitch = view.findViewById(R.id.profile_damaged_card_terms_switch);
        TextView termsTitle = view.findViewById(R.id.profile_damaged_card_terms_title);
        TextView termsText = view.findViewById(R.id.profile_damaged_card_terms_text);

        if (dLAsTxts != null)
        {
            for (DO369.DLAsTxt dLAsTxt : dLAsTxts)
            {
                // Null entries in the server list are skipped instead of failing the loop.
                if (dLAsTxt == null)
                    continue;

                // the first text entry that targets screen 3 fills the terms section
                if (dLAsTxt.getSType().contains(3))
                {
                    termsTitle.setText(dLAsTxt.getTt());
                    // With a link the text gets clickable and bold spans, and without one it is
                    // set as plain text. With no text object, the title is still set but the text
                    // view keeps its layout text.
                    if (dLAsTxt.getTxt()!= null && dLAsTxt.getTxt().getLink()!= null) {
                        applyClickableText(termsText, dLAsTxt.getTxt());
                    } else if (dLAsTxt.getTxt() != null)
                        termsText.setText(dLAsTxt.getTxt().getTxt());

                    break;
                }
            }
        }

        TextView btnSubmit = view.findViewById(R.id.profile_damaged_card_button);

        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Submitting and the accept analytics event happen only after both checks pass.
                if (validateSelection())
                {
                    submitCard();

                    EventTracker.getInstance().logEventWithSteps (
                            getString(R.string.analytics_category_profile_damaged_card),
                            getString(R.string.analytics_action_profile_damaged_card_accept),
                            getString(R.string.analytics_label_profile_damaged_card_pressed),
                            getString(R.string.analytics_label_profile_damaged_card_wd),
                            getString(R.string.analytics_label_profile_damaged_card_step_2),
                            getString(R.string.analytics_label_profile_damaged_card_wt),
                            getString(R.string.analytics_label_profile_damaged_card_si)
                    );
                }

            }
        });


    }

    private boolean validateSelection()
    {
        // The selection is checked before the terms. A user who has done neither first sees only
        // the selector error, and the terms dialog appears on a later tap.
        if (!isBroken && !isContactLess && !isPos)
        {
            showSelectorError(true);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_validation_er), getString(R.string.profile_damaged_card_selector_error));
            return false;
        }

        if (!termsSwitch.isChecked())
        {
            FailDialog.showOnce(getFragmentManager(), getString(R.string.profile_damaged_card_terms_approval_title), getString(R.string.profile_damaged_card_terms_approval_message));
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_validation_er), getString(R.string.profile_damaged_card_terms_approval_message));

            return false;
        }

        return true;
    }

    private void submitCard()
    {
        // The loader started here is dismissed in showSuccess or showError when the presenter
        // answers.
        LoadingIndicator.show(getActivity());
        // The request is just the card index and the action code from getActionValue, for example
        // the shown card's index with 0 for broken.
        getPresenter().requestCard(card.getIndex(), getActionValue());
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_profile_damaged_card));
    }

    private void showSelectorError(boolean show)
    {
        selectorError.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showDialog(androidx.fragment.app.DialogFragment dialog, String tag)
    {
        // getActivity() is null once the fragment is detached, and a finishing activity gets no
        // dialog, so both cases skip it. The host activity must implement FragmentHost, or the
        // cast throws.
        Activity activity = getActivity();

        if (activity != null && !activity.isFinishing())
            ((FragmentHost) activity).showDialog(dialog, tag);
    }
    
    @Override
    public ScreenFactory.Screen getPresenterScreen()
    {
        return ScreenFactory.Screen.DAMAGED_CARD;
    }

    @Override
    public DamagedCardPresenter.DamagedCardView getPresenterView()
    {
        return this;
    }

    @Override
    public DamagedCardPresenter getPresenter()
    {
        return (DamagedCardPresenter) getBasePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.profile_damaged_card_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v)
    {
        // Each branch sets its own flag, clears the other two, swaps all three button images to
        // match, and hides any selector error raised by validateSelection.
        switch (v.getId())
        {
            case R.id.profile_damaged_card_broken:
                isBroken = true;
                isContactLess = false;
                isPos = false;

                brokenButton.setImageResource(R.drawable.broken_button_selected);
                contactLessButton.setImageResource(R.drawable.contactless_button);
                posButton.setImageResource(R.drawable.card_pos_button);

                showSelectorError(false);
                break;
            case R.id.profile_damaged_card_pos:
                isBroken = false;
                isContactLess = false;
                isPos = true;

                brokenButton.setImageResource(R.drawable.broken_button);
                contactLessButton.setImageResource(R.drawable.contactless_button);
                posButton.setImageResource(R.drawable.card_pos_button_selected);

                showSelectorError(false);
                break;
            case R.id.profile_damaged_card_contact_less:
                isBroken = false;
                isContactLess = true;
                isPos = false;

                brokenButton.setImageResource(R.drawable.broken_button);
                contactLessButton.setImageResource(R.drawable.contactless_button_selected);
                posButton.setImageResource(R.drawable.card_pos_button);

                showSelectorError(false);
                break;
        }
    }

    @Override
    public void onCardSelected(int actionCode)
    {

    }

    @Override
    public void onCardClicked(int actionCode, DO305.DLCards card)
    {

    }

    public void onPopupCancel()
    {

    }

    /**
     * This navigates back only while isActive() is true and a main activity exists, so a detached
     * fragment does nothing.
     */
    @Override
    public void onDismiss()
    {
        if (isActive() && getMainActivity() != null)
            getMainActivity().onBackPressed();
    }

    @Override
    public void showSuccess(Interface425Response.DO data)
    {
        LoadingIndicator.dismiss();
        Bundle arguments = new Bundle();
        // The server's message is passed to the popup as a Serializable argument.
        arguments.putSerializable("PROFILE_CARD_MESSAGE", data.getSMsg());

        // This fragment is passed to the popup as its listener.
        showDialog(ProfileCardPopupFragment.newInstance(this, arguments), ProfileCardPopupFragment.TAG);

        String analyticSuccessScreen = getString(R.string.analytics_screen_analytics_screen_profile_damaged_card_action_success);
        // The success screen name is a format string, filled with the text of the chosen option
        // from getSelectedActionText.
        EventTracker.getInstance().trackScreen (String.format(analyticSuccessScreen, getSelectedActionText()));

        EventTracker.getInstance().logEventWithSteps (
                getString(R.string.analytics_category_profile_damaged_card),
                getAnalyticsAction(),
                getString(R.string.analytics_label_profile_damaged_card_success),
                getString(R.string.analytics_label_profile_damaged_card_wd),
                getString(R.string.analytics_label_profile_damaged_card_step_3),
                getString(R.string.analytics_label_profile_damaged_card_wt),
                getString(R.string.analytics_label_profile_damaged_card_si)
        );
    }
    
    @Override
    public void showError(Interface425Response.DO data)
    {
        LoadingIndicator.dismiss();
        // The error is shown as a toast with the server's message, and the screen stays open so
        // the user can submit again.
        DialogManager.getInstance()
                .showToast(data.getGen().getMsg());
    }

    /**
     * The values are the codes that getActionValue passes to requestCard.
     */
    public enum CardAction
    {
        NoAction(-1),
        PealedOrBroken(0),
        NotWorking(1),
        ContactLess(2);

        private final int value;

        CardAction(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }

        @NonNull
        public static CardAction fromInt(int value)
        {
            for (CardAction action : CardAction.values())
            {
                if (action.getValue() == value)
                {
                    return action;
                }
            }
            return NoAction;
        }
    }

    /**
     * A null bundle is replaced with an empty one so getArguments() is non-null. setupViews still
     * needs the CARD305 entry, since it reads the card's properties.
     */
    public static DamagedCardFragment newInstance(Bundle arguments)
    {
        DamagedCardFragment damagedCardFragment = new DamagedCardFragment();
        if (arguments == null)
            arguments = new Bundle();
        damagedCardFragment.setArguments(arguments);
        return damagedCardFragment;
    }

    /**
     * Precondition: txtObj has an event whose pattern occurs in the text, since the pattern's
     * first occurrence marks the clickable range.
     */
    private void applyClickableText(TextView textView, DO369.DLAsTxt.AsteriksText txtObj) {
        String text = txtObj.getTxt();
        SpannableString spannableString = new SpannableString(text);

        android.text.style.ClickableSpan phoneClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Event type 1 dials the event string as a phone number and type 2 opens it as a
                // browser URL. Any other type makes the tap do nothing.
                if (txtObj.getEvent().getType() == 1 ) {
                    AppUtils.dialNumber(getContext(), txtObj.getEvent().getEvent());
                }
                if (txtObj.getEvent().getType() == 2 ) {
                    AppUtils.openBrowserUrl (getContext(), txtObj.getEvent().getEvent());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The superclass applies the default link color and underline, and both are
                // overridden afterwards, so the link is recolored and shown without an underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#036cf0"));
                ds.setUnderlineText(false);
            }
        };

        // Only the first occurrence of the pattern becomes clickable. For example, the pattern
        // "call" in "call us or call later" links characters 0 to 4.
        int phoneLinkStartIndex = txtObj.getTxt().indexOf(txtObj.getEvent().getPattern());
        spannableString.setSpan(
                phoneClick,
                phoneLinkStartIndex,
                phoneLinkStartIndex + txtObj.getEvent().getPattern().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        List<String> boldWord = txtObj.getBoldWords();
        if (boldWord != null)
        {
            for (String style : boldWord)
            {
                // Every occurrence of each bold word is styled, with each search starting at the
                // end of the previous match. With text "a b a" and the word "a", spans cover 0 to
                // 1 and 4 to 5.
                if (text.contains(style))
                {
                    int start = text.indexOf(style);
                    while (start >= 0)
                    {
                        int end = start + style.length();
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = text.indexOf(style, end);
                    }
                }
            }
        }

        // Without LinkMovementMethod the ClickableSpan would not receive taps on the text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * Uses the same precedence as getAnalyticsAction but returns the option's display text, or an
     * empty string when nothing is chosen.
     */
    private String getSelectedActionText()
    {
        String actionText = "";
        if (isBroken)
            actionText = getString(R.string.profile_damaged_card_broken);
        if (isContactLess)
            actionText = getString(R.string.profile_damaged_card_contact_less);
        if (isPos)
            actionText = getString(R.string.profile_damaged_card_pos);
        return actionText;
    }
}
