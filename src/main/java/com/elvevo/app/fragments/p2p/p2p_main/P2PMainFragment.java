/*
 * Hosts the P2P main screen: a tabbed pager of transaction pages plus request-money and send-money
 * buttons, acting as the P2PMainPresenter view. Decline and cancel callbacks show LoadingIndicator
 * and call the presenter's fetch methods. The presenter's handlers then call the show methods
 * here, which dismiss the indicator and do one of four things: refresh the pages from a new DO318,
 * go back behind a success popup, open the chat screen, or show a message. AppSession card status
 * and user level are reset to Non when the views are built and again on back.
 */
package com.elvevo.app.fragments.p2p.p2p_main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltevo.android.vhbuildertools.listeners.P2pActionListener;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.enums.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.p2p2.P2pMainPagerAdapter;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.views.sliding_tabs.LeumiSlidingTabLayout;
import com.elvevo.app.views.sliding_tabs.LeumiViewPager;

import java.io.Serializable;

public class P2PMainFragment extends com.raltevo.android.vhbuildertools.Qf.c implements P2PMainPresenter.P2PMainView, View.OnClickListener, P2pActionListener {

	/**
	 * The adapter and views are found in initViews. onDestroyView sets viewPager and both buttons
	 * to null, and the next view creation assigns them again.
	 */
	private PagerAdapter pagerAdapter;
	private View requestButton;
	private View sendButton;

	private LeumiViewPager viewPager;

	private LeumiSlidingTabLayout tabStrip;

	public P2PMainFragment() {
	}
	
	/**
	 * Creates the fragment with an empty arguments Bundle, so getArguments() returns a Bundle
	 * rather than null.
	 */
	public static P2PMainFragment newInstance() {
		P2PMainFragment fragment = new P2PMainFragment();
		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Copies the caller's entries into a fresh Bundle, so keys later added to or removed from the
	 * caller's Bundle do not change the fragment's arguments.
	 */
	public static P2PMainFragment newInstance(Bundle bundle) {
		P2PMainFragment fragment = new P2PMainFragment();
		Bundle args = new Bundle();
		args.putAll(bundle);

		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.P2P_MAIN;
	}
	
	/**
	 * Runs from onViewCreated with the inflated p2p_main layout. The card status and user level
	 * are set to Non here on every view creation, which clears values such as AskStart or
	 * SendStart stored by the buttons.
	 */
	private void initViews(View view) {
		setToolbarTitleRes(4);
		setTitleText(getString(R.string.p2p_main));
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_main));
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCardStatus(AnalyticsEvent.Non);
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Non);
		viewPager = (LeumiViewPager) view.findViewById(R.id.p2p_view_pager);
		
		if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response() != null
				&& (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response().getPays() == null
						|| com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response().getPays().size() <= 0)
				&& com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response().getRequests() != null) {
			// the count is read but not used
			com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response().getRequests().size();
		}

				tabStrip = (LeumiSlidingTabLayout) view.findViewById(R.id.p2p_tab_strip);
				tabStrip.setTextUnitSp(true);
				// The fragment passes itself to the adapter along with its child fragment manager.
				pagerAdapter = new P2pMainPagerAdapter(getChildFragmentManager(), this);
				if (viewPager != null) {

					viewPager.setAdapter(pagerAdapter);
					tabStrip.setViewPager(viewPager);
					// Opens on the last page without the scroll animation. With five pages that is
					// index 4, the page logged as all actions. The page-change listener is added
					// after this call, so the initial selection logs no analytics event.
					viewPager.setCurrentItem(pagerAdapter.getCount() - 1, false);
					viewPager.setVisibility(View.VISIBLE);

				}
				viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// Positions map to labels in order: 0 rejected, 1 money sent, 2 money
						// received, 3 pending approval, 4 all actions. Any other position logs
						// nothing.
						switch (position) {
							case 0:
								EventTracker.getInstance().logEvent(getString(R.string.analytics_category_p2p),
										getString(R.string.analytics_action_main_screen_enterance),
										getString(R.string.analytics_label_rejected_transactions));
								break;
							case 1:
								EventTracker.getInstance().logEvent(getString(R.string.analytics_category_p2p),
										getString(R.string.analytics_action_main_screen_enterance),
										getString(R.string.analytics_label_money_i_sent));
								break;

							case 2:
								EventTracker.getInstance().logEvent(getString(R.string.analytics_category_p2p),
										getString(R.string.analytics_action_main_screen_enterance),
										getString(R.string.analytics_label_money_i_recieved));
								break;
							case 3:
								EventTracker.getInstance().logEvent(getString(R.string.analytics_category_p2p),
										getString(R.string.analytics_action_main_screen_enterance),
										getString(R.string.analytics_label_pending_approval));
								break;
							case 4:
								EventTracker.getInstance().logEvent(getString(R.string.analytics_category_p2p),
										getString(R.string.analytics_action_main_screen_enterance),
										getString(R.string.analytics_label_all_actions));
								break;

						}
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}

				});
				requestButton = view.findViewById(R.id.p2p_main_request_button);
				requestButton.setOnClickListener(this);
				sendButton = view.findViewById(R.id.p2p_main_send_button);
				sendButton.setOnClickListener(this);
			}

		/**
		 * Clears the view references after the base teardown, because the fragment instance can
		 * outlive its view. initViews sets them again when a new view is created.
		 */
		@Override
		public void onDestroyView() {
		super.onDestroyView();
				viewPager = null;
				requestButton = null;
				sendButton = null;
			}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.p2p_main, container, false);
				}

		/**
		 * All three error callbacks behave the same way: each hands the result's flag and this
		 * fragment to ErrorDialogHandler.handleLoginNavigation.
		 */
		@Override
		public void showServerError(BaseResponse.CR result) {
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
				}

		@Override
		public void showPopupError(BaseResponse.CR result) {
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
				}

		@Override
		public void showConnectionError(BaseResponse.CR result) {
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
				}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

				initViews(view);
			}

			@Override
			public P2PMainPresenter.P2PMainView getPresenterView() {
				return this;
			}

			@Override
			public P2PMainPresenter getPresenter() {
				return (P2PMainPresenter) getBasePresenter();
			}

			@Override
			public boolean shouldInterceptBack() {
				// The home page title is restored only when y0() is ProfileEventType.fromPushOrSso. Both flows
				// are reset before super.shouldInterceptBack() runs.
				if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.fromPushOrSso)) {
					setTitleText(getString(R.string.home_page_fragment_title));
				}
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCardStatus(AnalyticsEvent.Non);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Non);
				return super.shouldInterceptBack();
			}

			@Override
			public void onDeclineResult(boolean isReject, int id) {
		// isReject selects the 365 request, and otherwise the 364 request is sent. LoadingIndicator.show runs
		// before either request, and LoadingIndicator.dismiss runs at the start of each success handler.
		LoadingIndicator.show(getActivity());
				if (isReject) {
					getPresenter().fetchInterface365(id);
					EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_history_receive_reject));
				} else {
					getPresenter().fetchInterface364(id);
					EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_history_reject));
				}

			}

			@Override
			public void onClick(View view) {
		App.delayUiReadyShort();
		switch (view.getId()) {
			case R.id.p2p_main_request_button:
				// AskStart is stored before the ask-for-money screen opens, and that screen
				// receives null arguments.
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCardStatus(AnalyticsEvent.AskStart);
				openFragment(DrillDownFragment.ScreenType.ASK_FOR_MONEY, null);
				EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_p2p),
						App.getAppContext().getString(R.string.analytics_action_p2p_history),
						App.getAppContext().getString(R.string.analytics_p2p_history_ask));

				break;

			case R.id.p2p_main_send_button:

				// Unlike the request branch, the analytics event is logged before the card status
				// is stored.
				EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_p2p),
						App.getAppContext().getString(R.string.analytics_action_p2p_history),
						App.getAppContext().getString(R.string.analytics_p2p_history_send));

				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCardStatus(AnalyticsEvent.SendStart);

				Bundle bundle = new Bundle();

				// The send screen gets an empty Bundle, whereas the ask screen gets null.
				openFragment(DrillDownFragment.ScreenType.SEND_MONEY, bundle);
				break;

			default:
				break;
		}

	}

	/**
	 * Left empty. The presenter calls it before each fetch, but the visible loading state comes
	 * from LoadingIndicator.show in onDeclineResult and onCancelPayment.
	 */
	@Override
	public void showLoading() {

	}

	/**
	 * Status 0 with a DO318 stores it and refreshes the pages in place. Status 0 without a DO318
	 * shows a type-100 success popup and goes back. Status -1 shows the server message with the CC
	 * phone. Any other status only dismisses the indicator.
	 */
	@Override
	public void showInterface364Success(Interface364Response.DO data) {
		Interface364Response.Gen gen = data.getGen();
		// The indicator is dismissed before the status checks, so it closes whatever status
		// arrives.
		LoadingIndicator.dismiss();

		if (gen.getStatus() == 0) {
			DO318 dO318 = data.getDO318();
			// The presenter has already copied this DO318 into AppSession, null included, before
			// calling here. This null check only decides between refreshing the pages and leaving
			// the screen.
			if (dO318 != null) {
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(dO318);
				refreshChildFragments();
			} else {
				RecoverFinishPopupFD recoverFinishPopupFD = RecoverFinishPopupFD.newInstance();
				recoverFinishPopupFD.setPopupType(100);
				recoverFinishPopupFD.setText3(getString(R.string.p2p_decline_popup_success));
				// The popup goes onto the activity's fragment manager, so it stays attached to the
				// activity while onBackPressed pops this screen.
				recoverFinishPopupFD.show(getActivity().getSupportFragmentManager(), RecoverFinishPopupFD.TAG);
				getActivity().onBackPressed();
			}
		} else if (gen.getStatus() == -1) {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getMsg(),
					gen.getCCPhone(), 0);
		}

	}

	/**
	 * Calls refresh() on each child fragment that is a P2pTransactionsFragment and skips every
	 * other child type. With no such children it does nothing.
	 */
	private void refreshChildFragments() {
		for(Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof com.raltevo.android.vhbuildertools.p2p2.P2pTransactionsFragment)
                ((com.raltevo.android.vhbuildertools.p2p2.P2pTransactionsFragment) fragment).refresh();
		}
	}

	/**
	 * Same flow as showInterface364Success, applied to the Gen and DO318 of the 365 response.
	 */
	@Override
	public void showInterface365Success(Interface365Response.DO data) {
		Interface365Response.Gen gen = data.getGen();
		LoadingIndicator.dismiss();

		if (gen.getStatus() == 0) {
			DO318 dO318 = data.getDO318();
			if (dO318 != null) {
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(dO318);
				refreshChildFragments();
			} else {
				RecoverFinishPopupFD recoverFinishPopupFD = RecoverFinishPopupFD.newInstance();
				recoverFinishPopupFD.setPopupType(100);
				recoverFinishPopupFD.setText3(getString(R.string.p2p_decline_popup_success));
				recoverFinishPopupFD.show(getActivity().getSupportFragmentManager(), RecoverFinishPopupFD.TAG);
				getActivity().onBackPressed();
			}
		} else if (gen.getStatus() == -1) {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getMsg(),
					gen.getCCPhone(), 0);
		}

	}

	@Override
	public void showInterface318Success(DO318 data) {
		// Dismisses the indicator that onCancelPayment showed. Status 0 opens the chat screen,
		// status -1 shows a toast with the error message, and any other status does nothing
		// further.
		LoadingIndicator.dismiss();
		if (data.getResult().getStatus() == 0) {
			Bundle args = new Bundle();
			// The casts throw ClassCastException unless the returned lists are Serializable. A
			// null list passes through the cast and is stored as null.
			args.putSerializable("interface318ResponseReq", (Serializable) data.getRequests());
			args.putSerializable("interface318ResponsePay", (Serializable) data.getPays());
			openFragment(DrillDownFragment.ScreenType.P2P_CHAT, args);
		} else if (data.getResult().getStatus() == -1) {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(data.getResult().getErrorMessage());
		}

	}

	/**
	 * Shows the indicator and then asks the presenter for the 318 data of the given transaction.
	 * On success, showInterface318Success opens the chat screen with that transaction's requests
	 * and pays.
	 */
	@Override
	public void onCancelPayment(int transactionID) {
		LoadingIndicator.show(getActivity());
		getPresenter().fetchInterface318(transactionID);

	}

}
