/*
 * Shows the order screen for one benefit read from the serialized BENEFIT_CELL argument. setupView
 * turns its variant groups into ordered rows for BenefitsOrderAdapter and counts the user's
 * eligible cards. The adapter calls back through the listener interfaces. onOrderConfirmed checks
 * the cards and then either opens BenefitsOrderDialog or books directly, and onBookOrder opens the
 * registered or unregistered details screen with the cell and the order list. Guest, register and
 * authenticated clicks lead to a guest popup, the login screen or a request-backed calculation
 * screen.
 */
package com.elvevo.app.fragments.benefits.benefits_order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.benefits2.GuestOrderPopup;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.benefits9.BenefitDetails;
import com.raltevo.android.vhbuildertools.benefits9.TermsOfOrderDialog;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.benefits.benefit_pinukim_calculation.BenefitPinukimCalculationFragment;
import com.elvevo.app.models.requests.Interface437Request;
import com.elvevo.app.models.response.DO117;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface437Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BenefitsOrderFragment extends com.raltevo.android.vhbuildertools.Qf.c implements BenefitsOrderAdapter.BenefitsOrderListener, BenefitsOrderDialog.BookOrderListener, GuestOrderPopup.OrderPopupListener{

	private BenefitsOrderAdapter adapter;
	private View rootView;
		/**
		 * Host cast in onAttach and cleared in onDetach. Both places that use it check it for null
		 * first.
		 */
		private FragmentHost listener;

	/**
	 * Read from the arguments in setupView. The booking, dialog and analytics paths read it later
	 * and assume it was set there.
	 */
	private Interface114Response.DO benefitCell;

	private DO117 benefitDetails;

	public static BenefitsOrderFragment newInstance(Bundle arguments) {
		BenefitsOrderFragment fragment = new BenefitsOrderFragment();
		if (arguments == null) arguments = new Bundle();
		fragment.setArguments(arguments);
		return fragment;
	}

	public static BenefitsOrderFragment newInstance() {
		BenefitsOrderFragment fragment = new BenefitsOrderFragment();
		Bundle arguments = new Bundle();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Cards only matter when the session has a card key, and then at least one eligible card is
	 * needed. validCardsCount stays 0 when setupView found no benefit details, so such a session
	 * fails this check.
	 */
	private boolean isValidCardsCount() {
		if (AppSession.getInstance().hasCardKey()) {
			return validCardsCount != 0;
		}
		return true;
	}

	/**
	 * Validate if user have any valid cards
	 * @return whether user have any card
	 */
	private boolean hasValidCards() {
		if (isValidCardsCount()) return true;
		String validationMessage = getString(R.string.benefits_order_no_valid_cards);
		if (listener != null) {
			// The popup goes through the host and is skipped after detach. The analytics event is
			// logged either way.
			listener.showAnalyticsPopup(null, validationMessage, null, 0);
		}
		EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben),
				getString(R.string.analytics_action_ben_oreder_validation),
				getString(R.string.benefits_order_no_valid_cards));
		return false;
	}

	@SuppressLint("WrongConstant")
	private void setupView(View rootView) {
		setTitleRes(R.string.benefits_order_title);
		// The view starts hidden and is made visible only when the benefit has no variants.
		// Tapping it pops the whole back stack.
		final View searchAnother = (TextView) rootView.findViewById(R.id.benefits_order_search_another);
		searchAnother.setVisibility(View.GONE);
		searchAnother.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popBackStackAll();
			}
		});
		List<BenefitDetails> items = new ArrayList<>();
		// These defaults reach the adapter unchanged when the arguments hold no usable cell or
		// when the type 11 branch runs.
		boolean hasNoStock = true;
		int userCardKeyQuantity = 0;
		Bundle arguments = getArguments();
		if (arguments != null) {
			benefitCell = (Interface114Response.DO) arguments.getSerializable("BENEFIT_CELL");
			if (benefitCell != null && benefitCell.getBen() != null && benefitCell.getDO117() != null) {
				EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_single_choose), benefitCell.getBen().getTt()));

				benefitDetails = benefitCell.getDO117();	
				List<DO305.DLCards> validCards = new ArrayList<>();
				if (benefitDetails.getCards() != null) {
					for (DO305.DLCards card : benefitDetails.getCards()) {
						if (isCardEligible(card)) {
							validCards.add(card);
						}
					}
				}
				// Counts the cards that pass isCardEligible; isValidCardsCount reads this count
				// later.
				validCardsCount = validCards.size();
				BenefitDetails benefitDetail;
				// Gen type 11 uses a fixed in-stock header title and skips the stock scan, so
				// hasNoStock and userCardKeyQuantity keep their defaults.
				if (benefitCell.getDO117().getGen() != null && benefitCell.getDO117().getGen().getType() == 11) {
					benefitDetail = new BenefitDetails();
					benefitDetail.setBenefit(benefitCell.getBen());
					benefitDetail.setTitle(getString(R.string.benefits_order_in_stock_header));
					benefitDetail.setBenefitIndex(0);
					items.add(benefitDetail);
					List<DO117.DLVar> slimVariants = benefitCell.getDO117().getVariants();
					// With no variants at all, the header gets the zero-stock title,
					// search-another becomes visible and no footer row is added. The other branch
					// handles this case the same way.
					if (slimVariants == null || slimVariants.isEmpty()) {
						benefitDetail.setTitle(getString(R.string.benefits_order_in_stock_0_header));
						searchAnother.setVisibility(View.VISIBLE);
					} else {
						for (int i = 0; i < slimVariants.size(); i++) {
							DO117.DLVar variant = slimVariants.get(i);
							List<DO117.DLBenVar> variants = variant.getBenVars();
							// A group with no variants is skipped entirely, header included. If
							// every group is empty, only the header and footer rows remain and
							// search-another stays hidden.
							if (variants == null || variants.isEmpty()) continue;
							for (int j = 0; j < variants.size(); j++) {
								DO117.DLBenVar var = variants.get(j);
								// The first variant of each group emits the group's header row
								// before its own row.
								if (j == 0) {
									BenefitDetails bene = new BenefitDetails();
									bene.setBenefitIndex(1);
									bene.setTitle(slimVariants.get(i).getTt());
									bene.setCode(slimVariants.get(i).getToolTip());
									// Usage text appears only on the first group's header, and
									// only when that group's first variant has a non-zero limit.
									// For example, i = 0 with limit 2 gets it, and i = 1 never
									// does.
									bene.setSubtitle(i == 0 && variants.get(j).getLimit() != 0 ? benefitCell.getDO117().getUsage() : null);
									items.add(bene);
								}
								BenefitDetails benefitVariant = new BenefitDetails();
								benefitVariant.setBenefitIndex(2);
								benefitVariant.setBenefitVar(var);
								items.add(benefitVariant);
							}
						}
						BenefitDetails footer = new BenefitDetails();
						footer.setBenefit(benefitCell.getBen());
						footer.setBenefitIndex(3);
						items.add(footer);
						searchAnother.setVisibility(View.GONE);
					}
				} else {
					benefitDetail = new BenefitDetails();
					benefitDetail.setBenefit(benefitCell.getBen());
					benefitDetail.setBenefitIndex(0);
					items.add(benefitDetail);//Benefit Header
					List<DO117.DLVar> slimVariants = benefitCell.getDO117().getVariants();
					if (slimVariants == null || slimVariants.isEmpty()) {
						benefitDetail.setTitle(getString(R.string.benefits_order_in_stock_0_header));
						searchAnother.setVisibility(View.VISIBLE);
					} else {
						hasNoStock = true;
						for (int i = 0; i < slimVariants.size(); i++) {//loop on sliced variants
							DO117.DLVar variant = slimVariants.get(i);
							List<DO117.DLBenVar> variants = variant.getBenVars();
							if (variants == null || variants.isEmpty()) continue;
							for (int j = 0; j < variants.size(); j++) {//loop on variants
								DO117.DLBenVar var = variants.get(j);
								if (j == 0) {
									// cleared once any variant has stock, and stays cleared
									for (DO117.DLBenVar benVar : variants) {
										if (benVar.getStock() > 0) hasNoStock = false;
									}
									// Example: group A with stocks 0 and 0 leaves hasNoStock true
									// and sets the in-stock title. A later group B with a stock of
									// 3 clears the flag and the title becomes empty, and a third
									// group without stock keeps it empty.
									benefitDetail.setTitle(hasNoStock ? getString(R.string.benefits_order_in_stock) : "");

									BenefitDetails bene = new BenefitDetails();
									bene.setBenefitIndex(1);
									bene.setTitle(slimVariants.get(i).getTt());//variants headers
									bene.setCode(slimVariants.get(i).getToolTip());
									bene.setSubtitle(i == 0 && variants.get(j).getLimit() != 0 ? benefitCell.getDO117().getUsage() : null);
									items.add(bene);
								}
								BenefitDetails benefitVariant = new BenefitDetails();
								benefitVariant.setBenefitIndex(2);//set item type as benefit
								benefitVariant.setBenefitVar(var);
								items.add(benefitVariant);
							}
						}
						// With a card key, the per-user quantity comes from the benefit's usage
						// number; without one, the fixed 4 is passed to the adapter.
						if (AppSession.getInstance().hasCardKey()) {
							userCardKeyQuantity = benefitCell.getDO117().getUsageNum();
						} else {
							userCardKeyQuantity = 4;
						}
						BenefitDetails footer = new BenefitDetails();
						footer.setBenefit(benefitCell.getBen());
						footer.setBenefitIndex(3);
						items.add(footer);
						searchAnother.setVisibility(View.GONE);
					}
				}
			}
		}
		// hasNoStock reaches the adapter as true whenever no variant with stock was seen,
		// including the type 11 branch and missing arguments.
		adapter = new BenefitsOrderAdapter(items, hasNoStock, userCardKeyQuantity, null);
		final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.benefits_order_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL , false));
		// Item animations are off and the list size is declared fixed. The listener is set before
		// the adapter is attached.
		recyclerView.setItemAnimator(null);
		recyclerView.setHasFixedSize(true);
		adapter.setListener(this);
		recyclerView.setAdapter(adapter);
	}

	private boolean isCardEligible(DO305.DLCards card) {
		// A card qualifies when its status equals one of the five listed codes and its card number
		// is non-empty. getStatus must not return null here.
		return (card.getStatus().equals(" ") || card.getStatus().equals("P") || card.getStatus().equals("Z") || card.getStatus().equals("Y") || card.getStatus().equals("G")) &&
				!TextUtils.isEmpty(card.getCardNumber());
	}

	private int validCardsCount;

	private void showDialog(DialogFragment dialogFragment) {
		Activity activity = getActivity();
		// The dialog is shown only while the activity is alive and not finishing; otherwise it is
		// not shown at all.
		if (activity != null && !activity.isFinishing()) {
			dialogFragment.show(getChildFragmentManager(), null);
		}
	}

	public BenefitsOrderFragment() {}

	@Override
	public void showValidationError(String error) {
		if (listener != null) {
			listener.showAnalyticsPopup(null, error, null, 0);
		}
	}

	@Override
	public void onBookOrder(List<BenefitDetails> orderDetails) {

		// Every link of the splash response chain must be present, and the pay popup type must
		// differ from 17, to reach the registered details screen. A missing link or type 17 leads
		// to the unregistered screen. Both branches pass the same BENEFIT_CELL and ORDER_LIST
		// keys, and the order list must be Serializable for the cast.
		if (AppSession.getInstance().getSplashResponse() != null && AppSession.getInstance().getSplashResponse().getResponseData() != null &&
				AppSession.getInstance().getSplashResponse().getResponseData().getPayPopup() != null && AppSession.getInstance().getSplashResponse().getResponseData().getPayPopup().getConfig() != null
				&& AppSession.getInstance().getSplashResponse().getResponseData().getPayPopup().getConfig().getType() != 17) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("BENEFIT_CELL", benefitCell);
			bundle.putSerializable("ORDER_LIST", (Serializable)orderDetails);
			openFragment(DrillDownFragment.ScreenType.BENEFIT_USER_DETAILS_REGISTER, bundle);
			EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_order_pay), benefitCell.getBen().getTt()));

		}else{
			Bundle bundle = new Bundle();
			bundle.putSerializable("BENEFIT_CELL", benefitCell);
			bundle.putSerializable("ORDER_LIST", (Serializable)orderDetails);
			openFragment(DrillDownFragment.ScreenType.BENEFIT_USER_DETAILS_UNREGISTER, bundle);
			EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_screen_analytics_ben_order_guest), benefitCell.getBen().getTt()));
		}

	}

	@Override
	public void onAuthenticatedClick() {
		// The indicator is shown before the request is sent. The result body's SData becomes the
		// arguments of the calculation screen, and this fragment is passed to the cache along with
		// the callback.
		LoadingIndicator.show(getMainActivity());
		getGenericRequestCache().sendRequest(new Interface437Request(), InterfaceId.INTERFACE_437, Interface437Response.class, new GenericResponseCache.GenericResultCallback<Interface437Response>() {
			@Override
			public void onResult(Interface437Response result, InterfaceId id) {
				Bundle arguments = BenefitPinukimCalculationFragment.createArguments(result.getBody().getSData());
				openFragment(DrillDownFragment.ScreenType.BENEFIT_PINUKIM_CALCULATION, arguments);
			}
		}, this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setToolbarTitleRes(4);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
		// No view listener is given to the presenter.
		return null;
	}

	@Override
	public void onTermsClicked(String[] tooltips) {
		// The tooltips are passed under the key toolTip. The dialog is shown with the child
		// fragment manager without the activity check that showDialog makes.
		TermsOfOrderDialog dialog = new TermsOfOrderDialog();
		Bundle args = new Bundle();
		args.putStringArray("toolTip", tooltips);
		dialog.setArguments(args);
		dialog.show(getChildFragmentManager(), "terms_of");
	}

	@Override
	public void onOrderConfirmed(List<BenefitDetails> orderDetails) {
		boolean isTrprogram = false;//trprogram=10
		boolean isClubMessage = false;// benefit type 15
		// Benefit type 15 marks a club message, and any variant with isTrProgram10 marks the
		// program. The card check runs before the variant scan and returns after its popup.
		int isDc = benefitCell.getBen().getBenefitType();
		if (isDc == 15) {
			isClubMessage = true;
		}
		if (!hasValidCards()) return;// if user doesnt have any valid cards get out of here
		boolean tmp = false;

		for (BenefitDetails details : orderDetails) {
			DO117.DLBenVar benefitVar = details.getBenefitVar();
			// Header and footer rows carry no variant and are skipped.
			if (benefitVar == null) continue;
			if (benefitVar.isTrProgram10()) {
				isTrprogram = true;
			}
			if (benefitVar.isConfirmRequired()) {
				tmp = true;
			}

		}
		// The dialog needs a club message or the program flag, together with at least one variant
		// that needs confirmation. For example, type 15 with one confirm-required variant opens
		// the dialog with is_club_message true and is_trprogram_10 false, while type 15 with no
		// such variant books directly.
		if ((isTrprogram || isClubMessage ) && tmp) {

			// open dialog only when a variant requires it and trprog or club is set
			Bundle bundle = new Bundle();
			bundle.putBoolean("is_trprogram_10", isTrprogram);
			bundle.putBoolean("is_club_message", isClubMessage);
			bundle.putSerializable("BENEFIT_CELL", benefitCell);
			bundle.putSerializable("ORDER_LIST", (Serializable)orderDetails);
			BenefitsOrderDialog dialog = BenefitsOrderDialog.newInstance(this, bundle);
			showDialog(dialog);

		} else {
			// otherwise book the order directly
			onBookOrder(orderDetails);
		}

	}

	@Override
	public void onAttach(Context context) {
		try {
			// The host must implement FragmentHost, or attaching fails with a ClassCastException
			// whose message names the context.
			listener = (FragmentHost) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement Listener");
		}
		super.onAttach(context);
	}

	@Override
	public void onGuestClick() {
		// The guest popup is opened through showOnce with an empty bundle and this fragment as its
		// listener.
		GuestOrderPopup.showOnce(getChildFragmentManager(), BenefitsOrderFragment.this, new Bundle());
	}

	@Override
	public void onRegister() {
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_encorage_reg));
		getMainActivity().navigateTo(MainActivity.Screen.LOGIN_USERNAME_PASSWORD, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view and its rows are built only on the first call. Later calls return the kept
		// root, which onDestroyView detached from its old parent.
		if (rootView == null) {
			View view = inflater.inflate(R.layout.fragment_benefits_order, container, false);
			rootView = view;
			setupView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching the kept root lets the next onCreateView return it without it already having a
		// parent.
		if (rootView.getParent() != null) {
			((ViewGroup)rootView.getParent()).removeView(rootView);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the host means popups requested after detach are skipped instead of going to a
		// departed host.
		listener = null;
	}
}
