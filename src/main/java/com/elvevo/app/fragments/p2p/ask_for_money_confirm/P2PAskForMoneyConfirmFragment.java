/*
 * Confirmation screen for an ask-for-money request. It reads the sum, an optional message and the
 * recipient phone numbers from its arguments, then shows the per-person sum, the total (sum times
 * the number of recipients), the message bubble, the profile image and the recipients. Send builds
 * a recipients string from the scroller and passes it, with the sum and message, to the presenter.
 * The presenter calls back onSuccess or onError. readArguments has to run before bindViews,
 * because the formatting uses sum and phoneNumbers.
 */
package com.elvevo.app.fragments.p2p.ask_for_money_confirm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.analytics2.ContactPlugin;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.confirm.ContactsListDialog;
import com.raltevo.android.vhbuildertools.attachment.Attachment;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.util.NavigationHelper;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface366Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.contacts_scroller.ContactsScroller;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class P2PAskForMoneyConfirmFragment extends com.raltevo.android.vhbuildertools.Qf.c implements AskForMoneyConfirmPresenter.AskForMoneyConfirmView,
		View.OnClickListener {

	private TextView bubbleTextView;
	private View messageLayout;
	private TextView sumOfOneView;

	private TextView totalSumView;
	private ContactsScroller contactsScroller;

	private View sendButton;
	/**
	 * Defaults to empty, but readArguments may set it to null when the key is absent; bindViews
	 * checks both.
	 */
	String mark = "";
	ArrayList<String> phoneNumbers = new ArrayList<String>();
	/**
	 * Evaluated at construction, before newInstance calls setArguments, so it starts as null until
	 * readArguments replaces it.
	 */
	Bundle args = getArguments();
	ArrayList<Attachment> recipients;
	private View scrollerView;
	private View dropShadowView;
	private int sum;

	private String sumOfOneText;
	private String totalSumText;

	/**
	 * Iterates the contacts in the contacts scroller and builds a formatted string
	 * @return formatted contacts
	 */
	private String buildRecipientsString() {
		StringBuilder sb = new StringBuilder();
		List<Attachment> ph = contactsScroller.getContacts();
		for(Attachment string : ph) {
			// Each contact is formatted from its type and label and appended with no separator of
			// its own.
			sb.append(String.format(getString(R.string.ask_for_money_string_build_to_server), string.getType(), string.getLabel()));
		}
		// Removes the last character the format produced for the final contact, so a trailing
		// character in that format is not sent at the end of the string.
		sb.deleteCharAt(sb.length()-1);

		return sb.toString();
	}

	private void bindViews(View view) {
		getArguments();
		bubbleTextView = (TextView) view.findViewById(R.id.p2p_ask_for_money_confirm_bubble_text);
		messageLayout = view.findViewById(R.id.p2p_ask_for_money_confirm_message_layout);
		sumOfOneView = (TextView) view.findViewById(R.id.p2p_ask_for_money_confirm_ask_for_sum_of_one);
		totalSumView = (TextView) view.findViewById(R.id.p2p_ask_for_money_confirm_total_sum);

		sumOfOneText = String.format(getString(R.string.p2p_ask_for_money_ask_for_sum_of_one_format), sum);
		// Example: a sum of 50 and 3 numbers gives a total of 150 and a count of 3.
		totalSumText = String.format(getString(R.string.p2p_ask_for_money_confirm_total_sum_format), sum * phoneNumbers.size(), phoneNumbers.size());

		contactsScroller = (ContactsScroller) view.findViewById(R.id.p2p_ask_for_money_confirm_recipients);

		String path = DataSecure.getInstance().getStringPref(AppConfig.PROFILE_IMAGE_PATH);
		// The image is decoded only for a non-empty stored path; if decoding returns null, the
		// layout's default image stays.
		if(!"".equals(path)) {
			Bitmap profile = loadBitmap(path);

			if(profile != null) {
				ImageView imageView = (ImageView) view.findViewById(R.id.p2p_ask_for_money_confirm_image);
				imageView.setImageBitmap(profile);
			}
		}

		SpannableString sumOfOneTxt1 = new SpannableString(sumOfOneText);
		sumOfOneView.setText(sumOfOneTxt1);
		SpannableString totalSumText1 = new SpannableString(totalSumText);

		// From 20 recipients up, the scroller is hidden. The nine characters that start where the
		// contacts string appears in the total text become a link that opens ContactsListDialog
		// with every number.
		if(phoneNumbers.size()>19){
			contactsScroller.setVisibility(View.GONE);
			int idx = totalSumText.indexOf(getString(R.string.ask_for_money_contacts));

			totalSumText1.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View view1) {
					ContactsListDialog.newInstance(getTag(),phoneNumbers).show(getFragmentManager(),null);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(Color.rgb(3, 108, 240));
					ds.setUnderlineText(false);
				}
			}, idx, idx+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			totalSumView.setText(totalSumText1);

			// A ClickableSpan only receives taps when the TextView has LinkMovementMethod.
			totalSumView.setMovementMethod(LinkMovementMethod.getInstance());
		}

		// Runs in both cases; with 19 or fewer recipients, the text carries no span.
		totalSumView.setText(totalSumText1);

		if(mark != null && !mark.isEmpty()) {
			bubbleTextView.setText(mark);
		} else {
			// INVISIBLE rather than GONE, so the empty bubble keeps its space in the layout.
			messageLayout.setVisibility(View.INVISIBLE);
		}

		sendButton = view.findViewById(R.id.p2p_ask_for_money_confirm_send_btn);
		sendButton.setOnClickListener(this);

		// buildRecipientsString later reads these same contacts back from the scroller.
		recipients = new ArrayList<>();
		if(phoneNumbers != null){
			for(String ph : phoneNumbers){
				recipients.add(ContactPlugin.getContact(ph));
			}
		}
		contactsScroller.setList(recipients);
		scrollerView = view.findViewById(R.id.scrollerViewAskConfirm);
		dropShadowView = view.findViewById(R.id.p2p_ask__money_confirm_drop_shadow);
		LinearLayout linearLayout = view.findViewById(R.id.linearLayoutAskConfirm);
		// A one-shot listener that removes itself first. Example: content 1200 px tall in a 900 px
		// scroller makes the drop shadow visible.
		linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if(linearLayout.getMeasuredHeight() > scrollerView.getMeasuredHeight()){
					dropShadowView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.p2p_ask_for_money_confirm, container, false);
	}
	
	private void showSuccessDialog() {
		RecoverFinishPopupFD d = RecoverFinishPopupFD.newInstance();
		d.setPopupType(100);
		d.setText3(getString(R.string.p2p_decline_popup_success));
		d.show(getActivity().getSupportFragmentManager(), RecoverFinishPopupFD.TAG);
	}

	private void readArguments(Bundle bundle) {
		args = bundle;
		// getInt returns 0 when "sum" is missing.
		sum = bundle.getInt("sum");
		mark = args.getString("mark");
		phoneNumbers = args.getStringArrayList("phoneList");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setNavBarType(4);
		setBarTitle(R.string.p2p_ask_for_money_sumerize);
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_ask_for_money_confirmation));
		readArguments(getArguments());
		bindViews(view);
		super.onViewCreated(view, savedInstanceState);
	}

	public static P2PAskForMoneyConfirmFragment newInstance(Bundle arguments) {
		P2PAskForMoneyConfirmFragment fragment = new P2PAskForMoneyConfirmFragment();
		// With an empty bundle, readArguments gets sum 0 and null for both mark and phoneList.
		if(arguments == null) {
			arguments = new Bundle();
		}
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Left empty because onClick already shows LoadingIndicator directly.
	 */
	@Override
	public void showLoading() {
	}
	
	
	@Override
	public void onSuccess(Interface366Response.DO response) {
		LoadingIndicator.dismiss();
		Interface366Response.Gen g = response.getGen();
		if(g.getStatus()==0){
			DO318 r = response.getDO318();
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_ask_for_money_confirmation_success));
			if(r!=null){
				AppSession.getInstance().setDl318Response(r);
				// Users who came from push or SSO go back and then to the P2P main screen; the
				// three P2P contact entry levels go to the home page.
				if(AppSession.getInstance().getUserLevel().equals(ProfileEventType.fromPushOrSso)){
					getActivity().onBackPressed();
					getMainActivity().navigateToScreen(MainActivity.Screen.P2P_MAIN);
				}else if(AppSession.getInstance().getUserLevel().equals(ProfileEventType.P2PAddContact) || AppSession.getInstance().getUserLevel().equals(ProfileEventType.P2PSpecificContact) ||
						AppSession.getInstance().getUserLevel().equals(ProfileEventType.P2PAskAction)){
					showSuccessDialog();
					getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE,null);

				}else{
					showSuccessDialog();
					finishFlow();
				}
			}else{
				showSuccessDialog();
				NavigationHelper.getInstance().navigateBack(getParentFragment(),getMainActivity());
			}
		}else if(g.getStatus()==-1){
			DialogManager.getInstance().showToast(g.getMsg());
		}
		
	}
	
	
	@Override
	public void onError(BaseResponse.CR result) {
		// Passes the result flag to ErrorDialogHandler, which decides where to navigate.
		ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
	}
	
	@Override
	public AskForMoneyConfirmPresenter.AskForMoneyConfirmView getPresenterView() {
		return this;
	}

	@Override
	public void onClick(View view) {
		App.onUserInteraction();
		if (view.getId() == R.id.p2p_ask_for_money_confirm_send_btn) {
			LoadingIndicator.show(getActivity());
			// The indicator shown here is dismissed in onSuccess. Sum and mark are read again from
			// the arguments, and recipients come from the scroller.
			getPresenter().sendRequest(getArguments().getInt("sum"), getArguments().getString("mark"), buildRecipientsString());
		}
	}

	@Override
	public void onDestroyView() {
		// The fragment can outlive its view, so these references are dropped with it.
		super.onDestroyView();
		contactsScroller = null;
		sumOfOneView = null;
		totalSumView = null;
		sendButton = null;
		messageLayout = null;
		bubbleTextView = null;
	}

	/**
	 * Decodes with default options; BitmapFactory returns null when the file cannot be decoded.
	 */
	public Bitmap loadBitmap(String path){
		File imgFile = new  File(path);

		BitmapFactory.Options options = new BitmapFactory.Options();

		Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

		return myBitmap;
	}

	@Override
	public ScreenFactory.Screen getPresenterScreen() {
		return ScreenFactory.Screen.P2P_ASK_FOR_MONEY_CONFIRM;
	}

	@Override
	public AskForMoneyConfirmPresenter getPresenter() {
		// The cast requires the base presenter to be an AskForMoneyConfirmPresenter.
		return (AskForMoneyConfirmPresenter) getBasePresenter();
	}

}
