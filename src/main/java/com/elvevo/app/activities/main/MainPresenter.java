/*
 * Sends the main screen's numbered interface requests and routes their answers to a MainView, to
 * ErrorDialogHandler or to the view's error call. Each send method may show the loader, builds a
 * request and hands it to the InterfaceRequestPresenter returned by requests(). Most
 * handle...Response methods then check the answer's system-error and redirect flags. When l() is
 * false, a handler stores its answer in a pending field, along with any extra value the view call
 * needs, and replayPendingResponses passes every stored answer back to its handler in a fixed
 * order. Several senders leave a tag, category, card, fragment, bundle, listener or mode in a
 * field for the answer to read, so that value always belongs to the latest request of its kind.
 * Some successful answers also write account or profile data into AppSession or NavigationManager,
 * and a block of small wrappers gives the activity named entry points onto the senders.
 */
package com.elvevo.app.activities.main;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.enums.ServiceType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.header.UpdateListener;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.requests.InterfaceRequestPresenter;
import com.raltevo.android.vhbuildertools.messages.ApiMessageType;
import com.elvevo.App;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface103Request;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.requests.Interface112Request;
import com.elvevo.app.models.requests.Interface114Request;
import com.elvevo.app.models.requests.Interface115Request;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface313Request;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.requests.Interface369Request;
import com.elvevo.app.models.requests.Interface371Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface373Request;
import com.elvevo.app.models.requests.Interface374Request;
import com.elvevo.app.models.requests.Interface375Request_new;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.requests.Interface384Request;
import com.elvevo.app.models.requests.Interface389Request;
import com.elvevo.app.models.requests.Interface390Request;
import com.elvevo.app.models.requests.Interface392Request;
import com.elvevo.app.models.requests.Interface401Request;
import com.elvevo.app.models.requests.Interface402Request;
import com.elvevo.app.models.requests.Interface410Request;
import com.elvevo.app.models.requests.Interface429Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface435Request;
import com.elvevo.app.models.requests.Interface440Request;
import com.elvevo.app.models.requests.Interface442Request;
import com.elvevo.app.models.requests.Interface451Request;
import com.elvevo.app.models.requests.Interface544Request;
import com.elvevo.app.models.requests.Interface545Request;
import com.elvevo.app.models.requests.Interface560Request;
import com.elvevo.app.models.requests.Interface574Request;
import com.elvevo.app.models.requests.Interface577Request;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.requests.Interface590Request;
import com.elvevo.app.models.requests.Interface593Request;
import com.elvevo.app.models.requests.Interface594Request;
import com.elvevo.app.models.requests.Interface596Request;
import com.elvevo.app.models.requests.Interface600Request;
import com.elvevo.app.models.requests.Interface601Request;
import com.elvevo.app.models.requests.Interface602Request;
import com.elvevo.app.models.requests.Interface604Request;
import com.elvevo.app.models.requests.Interface608Request;
import com.elvevo.app.models.requests.Interface613Request;
import com.elvevo.app.models.requests.Interface614Request;
import com.elvevo.app.models.requests.Interface631Request;
import com.elvevo.app.models.requests.Interface644Request;
import com.elvevo.app.models.requests.Interface645Request;
import com.elvevo.app.models.requests.Interface647Request;
import com.elvevo.app.models.requests.Interface648Request;
import com.elvevo.app.models.requests.Interface652Request;
import com.elvevo.app.models.requests.Interface653Request;
import com.elvevo.app.models.requests.Interface657Request;
import com.elvevo.app.models.requests.Interface660Request;
import com.elvevo.app.models.requests.Interface661Request;
import com.elvevo.app.models.requests.Interface688Request;
import com.elvevo.app.models.requests.Interface693Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface112Response;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface325Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface374Response;
import com.elvevo.app.models.response.Interface375Response_new;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface384Response;
import com.elvevo.app.models.response.Interface388Response;
import com.elvevo.app.models.response.Interface389Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface410Response;
import com.elvevo.app.models.response.Interface411Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface429Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.models.response.Interface437Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface445Response;
import com.elvevo.app.models.response.Interface451Response;
import com.elvevo.app.models.response.Interface459Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface544Response;
import com.elvevo.app.models.response.Interface545Response;
import com.elvevo.app.models.response.Interface555Response;
import com.elvevo.app.models.response.Interface558Response;
import com.elvevo.app.models.response.Interface560Response;
import com.elvevo.app.models.response.Interface561Response;
import com.elvevo.app.models.response.Interface574Response;
import com.elvevo.app.models.response.Interface577Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface590Response;
import com.elvevo.app.models.response.Interface593Response;
import com.elvevo.app.models.response.Interface594Response;
import com.elvevo.app.models.response.Interface596Response;
import com.elvevo.app.models.response.Interface600Response;
import com.elvevo.app.models.response.Interface601Response;
import com.elvevo.app.models.response.Interface602Response;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.models.response.Interface608Response;
import com.elvevo.app.models.response.Interface609Response;
import com.elvevo.app.models.response.Interface610Response;
import com.elvevo.app.models.response.Interface613Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface631Response;
import com.elvevo.app.models.response.Interface644Response;
import com.elvevo.app.models.response.Interface645Response;
import com.elvevo.app.models.response.Interface647Response;
import com.elvevo.app.models.response.Interface648Response;
import com.elvevo.app.models.response.Interface652Response;
import com.elvevo.app.models.response.Interface653Response;
import com.elvevo.app.models.response.Interface654Response;
import com.elvevo.app.models.response.Interface659Response;
import com.elvevo.app.models.response.Interface660Response;
import com.elvevo.app.models.response.Interface661Response;
import com.elvevo.app.models.response.Interface676Response;
import com.elvevo.app.models.response.Interface678Response;
import com.elvevo.app.models.response.Interface682Response;
import com.elvevo.app.models.response.Interface688Response;
import com.elvevo.app.models.response.Interface693Response;

/**
 * Presenter for the main application scope. Sends the interface requests and delivers their
 * responses to a {@link MainView}; responses that arrive while the view is detached are kept
 * and delivered later.
 */
public class MainPresenter extends b
{
	// region Inner classes
	public interface MainView extends b.b_2
	{
		/**
		 * Called from hideLoading, which checks l() first, and from hideAll, which does not. The
		 * showLoading call the senders make is declared on a supertype of MainView, not in this
		 * interface.
		 */
		void dismissLoading();

		/**
		 * View callbacks MainActivity overrides among the presenter answers (its own no-op hook and
		 * the profile main screen opener).
		 */
		void onDefaultEvent();

		void openProfileMain();

		/**
		 * Receives the result object of a failed answer. Handlers that split errors send only
		 * redirects here, because their system errors go to ErrorDialogHandler. Handlers with a
		 * single error branch send both kinds here.
		 */
		void showError(BaseResponse.CR result);

		/**
		 * Reached only when the 115 answer has neither a system error nor a redirect and its gen
		 * status equals the value of ResponseStatus.SUCCESS.
		 */
		void showInterface115Response(Interface115Response response);

		/**
		 * Takes no argument. handleInterface115Response calls it for a non-success gen status and
		 * for any system error or redirect, so the view cannot tell these cases apart.
		 */
		void showInterface115Error();

		/**
		 * Gets only the DO part of a successful 305 answer, not the response wrapper, so result
		 * fields are not available here.
		 */
		void showInterface305Data(DO305 data);

		/**
		 * The FragmentManager is the one the 325 handler was called with, or pendingTransaction
		 * when the answer is replayed after being stored.
		 */
		void showInterface325Response(Interface325Response response, FragmentManager transaction);

		/**
		 * serviceType is the field set by handleBiometricIdentificationRequest. The handler clears
		 * it after each successful call, so a second answer arriving without a new request passes
		 * null.
		 */
		void showInterface362Response(Interface362Response response, ServiceType serviceType);

		/**
		 * The DO arrives after the whole 365 answer and its DO318 part have already been stored in
		 * AppSession.
		 */
		void showInterface365Data(Interface365Response.DO data);

		/**
		 * Receives only redirects; a 365 system error goes to ErrorDialogHandler instead of here
		 * or showError.
		 */
		void showInterface365Error(BaseResponse.CR result);

		/**
		 * The DO arrives after the 364 answer and its payment list have been stored in AppSession.
		 */
		void showInterface364Data(Interface364Response.DO data);

		/**
		 * Receives only redirects, because 364 system errors go to ErrorDialogHandler.
		 */
		void showInterface364Error(BaseResponse.CR result);

		/**
		 * Takes no data: a successful 374 answer passes nothing of its content to the view.
		 */
		void showInterface374Success();

		/**
		 * tag is pendingTag as left by the latest handleInterface369Request or
		 * handleInterface682RequestWithTag call. The two paths share this field.
		 */
		void showInterface369Data(Interface369Response response, String tag);

		/**
		 * Chosen instead of showInterface369Data whenever the selectedSection field is non-null
		 * when the 369 answer is handled.
		 */
		void showInterface369DataWithSection(Interface369Response response, String tag, ProfileCardInfoControllerFragment.SelectedSection selectedSection);

		void showInterface375Response(Interface375Response_new response);

		/**
		 * Receives 369 redirects only; system errors go to ErrorDialogHandler.
		 */
		void showInterface369Error(BaseResponse.CR result);

		void showInterface410Response(Interface410Response response);

		void showInterface411Response(Interface411Response response);

		void showInterface415Response(Interface415Response response);

		void showInterface429Response(Interface429Response response);

		void showInterface372Response(Interface372Response response);

		void showInterface373Response(Interface373Response response);

		void showInterface445Response(Interface445Response response);

		/**
		 * category is pendingCategory, the value from the most recent handleInterface435Request,
		 * read when the answer is handled rather than when it was sent.
		 */
		void showInterface435Response(Interface435Response.DO data, int category);

		void showInterface313Data(Interface313Response.DO data);

		void showInterface437Response(Interface437Response response);

		/**
		 * Gets either benefit mode 3 with both stored benefit ids, or pendingMode with the benefit
		 * ids as they currently stand; handleInterface111Response picks which.
		 */
		void showInterface111Result(int benefitMode, int benefitIdOne, int benefitIdTwo);

		/**
		 * The Bundle is the one given to handleInterface382Request, or pendingCardBundle when the
		 * answer is replayed.
		 */
		void showInterface382Response(Interface382Response response, Bundle args);

		void showInterface395Response(Interface395Response response);

		/**
		 * selectedDlCard comes from the latest 442 request or selectCard call and is null when
		 * selectCard matched no card.
		 */
		void showInterface442Response(Interface442Response response, DO305.DLCards selectedDlCard);

		void showInterface434Response(Interface434Response response);

		void showInterface440Response(Interface440Response response);

		void showInterface451Response(Interface451Response response);

		void showInterface459Response(Interface459Response response);

		void showInterface475Response(Interface475Response response);

		/**
		 * updateListener is null when the request came from handleInterface544Request, and holds
		 * the caller's listener when it came from handleGetProfileUsingInterface544Response.
		 */
		void showInterface544Response(Interface544Response response, UpdateListener updateListener);

		void showInterface545Response(Interface545Response response);

		/**
		 * The Bundle is the one passed to handleInterface371Request, or pendingSettingsBundle on a
		 * replay.
		 */
		void showInterface371Response(Interface371Response response, Bundle args);

		/**
		 * permissionFragment is the fragment given to handleInterface390Request. The handler
		 * clears it after this call.
		 */
		void showInterface390Response(Interface390Response response, PermissionFragment permissionFragment);

		void showInterface558Response(Interface558Response response);

		void showInterface560Response(Interface560Response response);

		void showInterface561Response(Interface561Response response);

		void showInterface574Response(Interface574Response response);

		void showInterface577Response(Interface577Response response);

		void showInterface582Response(Interface582Response response);

		void showInterface590Response(Interface590Response response);

		void showInterface593Response(Interface593Response response);

		void showInterface594Response(Interface594Response response);

		void showInterface596Response(Interface596Response response);

		void showInterface631Response(Interface631Response response);

		/**
		 * handleInterface631Response sends every failed 631 answer here, system errors included,
		 * instead of to showError.
		 */
		void showInterface631Error(BaseResponse.CR result);

		void showInterface644Response(Interface644Response response);

		void showInterface645Response(Interface645Response response);

		void showInterface647Response(Interface647Response response);

		void showInterface648Response(Interface648Response response);

		/**
		 * mode is the int passed to the sending overload of handleInterface652Response, kept in
		 * pendingInterface652Mode when the answer had to be stored.
		 */
		void showInterface652Response(Interface652Response response, int mode);

		void showInterface653Response(Interface653Response response);

		void showInterface654Response(Interface654Response response);

		void showInterface659Response(Interface659Response response);

		void showInterface660Response(Interface660Response response);

		void showInterface661Response(Interface661Response response);

		void showInterface676Response(Interface676Response response);

		void showInterface678Response(Interface678Response response);

		void showInterface682Response(Interface682Response response);

		void showInterface384Response(Interface384Response response);

		void showInterface600Response(Interface600Response response);

		void showInterface601Response(Interface601Response response);

		void showInterface604Response(Interface604Response response);

		void showInterface608Response(Interface608Response response);

		void showInterface610Response(Interface610Response response);

		void showInterface602Response(Interface602Response response);

		void showInterface614Response(Interface614Response response);

		void showInterface401Response(Interface401Response response);

		void showInterface388Response(Interface388Response response);

		/**
		 * ssoObject is the handler's argument, or on a replay the field saved by
		 * handleInterface389Request.
		 */
		void showInterface389Response(Interface389Response response, SsoObject ssoObject);

		/**
		 * Chosen over showInterface682Response whenever pendingTag is non-null. Since pendingTag
		 * starts non-null, this is the usual path.
		 */
		void showInterface682ResponseWithTag(Interface682Response response, String tag);

		void showInterface112Response(Interface112Response response);

		/**
		 * fm and benefitHistory are the fields stored by the sending overload of
		 * handleInterface114Response, read when the answer is handled.
		 */
		void showInterface114Response(Interface114Response response, Fragment fm, DO115.BenefitHistory benefitHistory);

		void showInterface609Response(Interface609Response response);

		void showInterface613Response(Interface613Response response);

		/**
		 * token is the msisdn string given to the 688 sending overload, or pendingTokenOne on a
		 * replay.
		 */
		void showInterface688Response(Interface688Response response, String token);

		/**
		 * token is the msisdn given to the 693 sending overload, or pendingTokenTwo on a replay.
		 */
		void showInterface693Response(Interface693Response response, String token);
	}
	// endregion

	// region Members
	// Listener handed back to the view together with the 544 response
	UpdateListener updateListener;
	/**
	 * Each pending field holds one answer that arrived while l() was false. Only the latest one
	 * per interface is kept, since a second stored answer overwrites the first. The handler clears
	 * the field when it runs with l() true, and replayPendingResponses also clears it after
	 * passing it back.
	 */
	private Interface115Response pendingInterface115Response;
	private Interface111Response pendingInterface111Response;
	private Interface114Response pendingInterface114Response;
	private Interface112Response pendingInterface112Response;
	private Interface305Response pendingInterface305Response;
	private Interface369Response pendingInterface369Response = null;
	private Interface375Response_new pendingInterface375Response = null;
	private Interface364Response pendingInterface364Response;
	private Interface365Response pendingInterface365Response;
	private Interface325Response pendingInterface325Response;
	private Interface374Response pendingInterface374Response;
	private Interface372Response pendingInterface372Response = null;
	private Interface401Response pendingInterface401Response;
	/**
	 * Set by the 114 sending overload together with fragmentManager, and read by the 114 answer
	 * handler. The next 114 send overwrites both.
	 */
	private DO115.BenefitHistory benefitHistory;
	private Interface410Response pendingInterface410Response;
	private Interface411Response pendingInterface411Response;
	private Interface415Response pendingInterface415Response;
	private Interface429Response pendingInterface429Response;
	private Interface435Response pendingInterface435Response;
	private Interface313Response pendingInterface313Response;
	private Interface437Response pendingInterface437Response;
	private Interface362Response pendingInterface362Response;
	/**
	 * Kept from handleInterface390Request for the 390 answer and reset to null after a successful
	 * view call. A failed answer leaves it set.
	 */
	private PermissionFragment permissionFragment;
	/**
	 * Holds a Fragment, not a FragmentManager. It is set by the 114 sending overload and passed to
	 * showInterface114Response.
	 */
	private Fragment fragmentManager;
	private Interface434Response pendingInterface434Response;
	/**
	 * Written by handleInterface442Request and by selectCard, and read only by the 442 answer
	 * handler. Whichever of the two ran last decides the card shown.
	 */
	private DO305.DLCards selectedDlCard;
	private Interface440Response pendingInterface440Response;
	private Interface442Response pendingInterface442Response;
	private Interface445Response pendingInterface445Response;
	private Interface451Response pendingInterface451Response;
	private Interface459Response pendingInterface459Response;
	private Interface475Response pendingInterface475Response;
	private Interface544Response pendingInterface544Response;
	private Interface545Response pendingInterface545Response;
	private Interface558Response pendingInterface558Response;
	private Interface560Response pendingInterface560Response;
	private Interface561Response pendingInterface561Response;
	private Interface574Response pendingInterface574Response;
	private Interface577Response pendingInterface577Response;
	private Interface582Response pendingInterface582Response;
	private Interface590Response pendingInterface590Response;
	private Interface593Response pendingInterface593Response;
	private Interface594Response pendingInterface594Response;
	private Interface596Response pendingInterface596Response;
	private Interface631Response pendingInterface631Response;
	private Interface644Response pendingInterface644Response;
	private Interface645Response pendingInterface645Response;
	private Interface647Response pendingInterface647Response;
	private Interface648Response pendingInterface648Response;
	private Interface652Response pendingInterface652Response;
	/**
	 * Written only when a 652 answer is stored, and read by the replay. It is not reset
	 * afterwards, but it is only used together with a non-null stored answer.
	 */
	private int pendingInterface652Mode;
	private Interface653Response pendingInterface653Response;
	private Interface654Response pendingInterface654Response;
	private Interface659Response pendingInterface659Response;
	private Interface660Response pendingInterface660Response;
	private Interface661Response pendingInterface661Response;
	private Interface676Response pendingInterface676Response;
	private Interface678Response pendingInterface678Response;
	private Interface682Response pendingInterface682Response;
	private Interface384Response pendingInterface384Response;
	/**
	 * Bundle stored with a 371 answer that could not be shown yet. It is cleared together with
	 * that answer.
	 */
	private Bundle pendingSettingsBundle;
	private Interface373Response pendingInterface373Response;
	private Interface600Response pendingInterface600Response;
	private Interface601Response pendingInterface601Response;
	private Interface604Response pendingInterface604Response;
	private Interface608Response pendingInterface608Response;
	private Interface609Response pendingInterface609Response;
	private Interface610Response pendingInterface610Response;
	private Interface371Response pendingInterface371Response;
	private Interface602Response pendingInterface602Response;
	private Interface614Response pendingInterface614Response;
	private Interface613Response pendingInterface613Response;
	private Interface382Response pendingInterface382Response;
	private Interface395Response pendingInterface395Response = null;
	private Interface389Response pendingInterface389Response;
	private Interface390Response pendingInterface390Response;
	/**
	 * Bundle stored with a 382 answer that could not be shown yet. Both fields are cleared
	 * together.
	 */
	private Bundle pendingCardBundle;
	private Interface388Response pendingInterface388Response;
	/**
	 * Mode from the two-argument 111 sender. A value above 0 makes the 111 answer call the view
	 * unless pendingBenefitMode is 3. Only that sender writes it.
	 */
	private int pendingMode = 0;
	private Interface688Response pendingInterface688Response;
	private Interface693Response pendingInterface693Response;
	/**
	 * Written only by the four-argument 111 sender and never reset. Once it is 3, every later 111
	 * answer takes the benefit branch until another four-argument call changes it.
	 */
	private int pendingBenefitMode = 0;
	/**
	 * Both ids start at -1 and change only through the four-argument 111 sender. The two-argument
	 * sender leaves them as they were.
	 */
	private int pendingBenefitIdOne = -1;
	private int pendingBenefitIdTwo = -1;
	/**
	 * FragmentManager saved next to a stored 325 answer. Both the 325 handler and the replay clear
	 * it.
	 */
	private FragmentManager pendingTransaction;
	/**
	 * The SsoObject from the latest 389 request, used only when a stored 389 answer is replayed.
	 */
	private SsoObject ssoObject;
	/**
	 * msisdn values saved next to stored 688 and 693 answers. Each is cleared with its answer,
	 * both on direct handling and on replay.
	 */
	private String pendingTokenOne = null;
	private String pendingTokenTwo = null;

	/**
	 * Shared by the 369 and 682 paths: a tag set for one also reaches the next answer of the
	 * other. It starts as a non-null string.
	 */
	String pendingTag = "";

	/**
	 * Set only by the two-argument 369 sender and never cleared here. After one such call, every
	 * later 369 answer goes to showInterface369DataWithSection.
	 */
	ProfileCardInfoControllerFragment.SelectedSection selectedSection;

	/**
	 * Set by the biometric request, sent as an int in the 362 request, and cleared after a
	 * successful 362 view call.
	 */
	private ServiceType serviceType;
	/**
	 * -1 until a 435 request sets it. The 435 answer reads it when handled, not when sent.
	 */
	private int pendingCategory = -1;
	// endregion

	// region Constructor
	public MainPresenter(String tag)
	{
		super(tag);
	}
	// endregion

	// region Helper methods
	/**
	 * Returns the index of the card with the given number, or -1 if none matches.
	 */
	private int findCardIndexByNumber(String cardNumber)
	{
		// A null cardNumber, missing account info or a null card list each end at -1 without the
		// loop running. AppSession is asked again for each check rather than once.
		if (cardNumber != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null
				&& com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards() != null)
		{
			for (DO305.DLCards crd : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards())
			{
				// The first card whose number equals cardNumber wins. Later cards with the same
				// number are never reached.
				if (crd.getNumber().equals(cardNumber))
				{
					// Returns the card's own getIndex() value, not its position in the list. A
					// match at list position 0 therefore returns whatever index that card carries.
					return crd.getIndex();
				}
			}
		}

		return -1;
	}
	// endregion


	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen()
	{
		// Always reports the fixed MAIN_ACTIVITY screen constant, whatever the presenter's state.
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.MAIN_ACTIVITY;
	}

	// Delivers the responses that arrived while the view was detached
	@Override
	protected void replayPendingResponses(boolean isPaused)
	{
		// With isPaused true nothing happens and every pending field keeps its answer for a later
		// call.
		if (!isPaused)
		{
			// Each block hands the stored answer back to its own handler, then nulls the field.
			// The order of the blocks is the order in which the view receives several stored
			// answers.
			if (pendingInterface411Response != null)
			{
				handleInterface411Response(pendingInterface411Response);
				pendingInterface411Response = null;
			}

			if (pendingInterface415Response != null)
			{
				handleInterface415Response(pendingInterface415Response);
				pendingInterface415Response = null;
			}

			if (pendingInterface364Response != null)
			{
				handleInterface364Response(pendingInterface364Response);
				pendingInterface364Response = null;
			}

			if (pendingInterface365Response != null)
			{
				handleInterface365Response(pendingInterface365Response);
				pendingInterface365Response = null;
			}

			if (pendingInterface305Response != null)
			{
				handleInterface305Response(pendingInterface305Response);
				pendingInterface305Response = null;
			}

			if (pendingInterface325Response != null)
			{
				// The 325 answer is replayed with the FragmentManager stored beside it, and both
				// fields are cleared together.
				handleInterface325Response(pendingInterface325Response, pendingTransaction);
				pendingInterface325Response = null;
				pendingTransaction = null;
			}

			if (pendingInterface374Response != null)
			{
				handleInterface374Response(pendingInterface374Response);
				pendingInterface374Response = null;
			}

			if (pendingInterface388Response != null)
			{
				handleInterface388Response(pendingInterface388Response);
				pendingInterface388Response = null;
			}

			if (pendingInterface389Response != null)
			{
				// Uses the ssoObject field saved by the latest handleInterface389Request, not a
				// value stored with the answer.
				handleInterface389Response(pendingInterface389Response, ssoObject);
				pendingInterface389Response = null;
			}

			if (pendingInterface382Response != null)
			{
				// The bundle saved with the 382 answer goes back with it; the bundle field is
				// nulled before the answer field.
				handleInterface382Response(pendingInterface382Response, pendingCardBundle);
				pendingCardBundle = null;
				pendingInterface382Response = null;
			}

			if (pendingInterface371Response != null)
			{
				// The settings bundle stored with the 371 answer is passed back and cleared with
				// it.
				handleInterface371Response(pendingInterface371Response, pendingSettingsBundle);
				pendingSettingsBundle = null;
				pendingInterface371Response = null;
			}

			if (pendingInterface373Response != null)
			{
				handleInterface373Response(pendingInterface373Response);
				pendingInterface373Response = null;
			}

			if (pendingInterface390Response != null)
			{
				handleInterface390Response(pendingInterface390Response);
				pendingInterface390Response = null;
			}

			if (pendingInterface362Response != null)
			{
				// The 362 handler reads serviceType when the replay runs, so it gets the value of
				// the latest biometric request.
				handleInterface362Response(pendingInterface362Response);
				pendingInterface362Response = null;
			}

			if (pendingInterface384Response != null)
			{
				handleInterface384Response(pendingInterface384Response);
				pendingInterface384Response = null;
			}

			if (pendingInterface112Response != null)
			{
				handleInterface112Response(pendingInterface112Response);
				pendingInterface112Response = null;
			}

			if (pendingInterface114Response != null)
			{
				// The 114 handler reads fragmentManager and benefitHistory as they stand at replay
				// time, not as they were when the answer arrived.
				handleInterface114Response(pendingInterface114Response);
				pendingInterface114Response = null;
			}

			if (pendingInterface115Response != null)
			{
				handleInterface115Response(pendingInterface115Response);
				pendingInterface115Response = null;
			}

			if (pendingInterface111Response != null)
			{
				// The 111 handler reads pendingMode and the benefit fields at replay time, so a
				// send made in between changes what the view gets.
				handleInterface111Response(pendingInterface111Response);
				pendingInterface111Response = null;
			}

			if (pendingInterface369Response != null)
			{
				// pendingTag and selectedSection are read when this replay runs, so a newer 369 or
				// 682 request changes the tag shown with this older answer.
				handleInterface369Response(pendingInterface369Response);
				pendingInterface369Response = null;
			}

			if (pendingInterface375Response != null)
			{
				handleInterface375Response(pendingInterface375Response);
				pendingInterface375Response = null;
			}

			if (pendingInterface410Response != null)
			{
				handleInterface410Response(pendingInterface410Response);
				pendingInterface410Response = null;
			}

			if (pendingInterface429Response != null)
			{
				handleInterface429Response(pendingInterface429Response);
				pendingInterface429Response = null;
			}

			if (pendingInterface372Response != null)
			{
				handleInterface372Response(pendingInterface372Response);
				pendingInterface372Response = null;
			}

			if (pendingInterface445Response != null)
			{
				handleInterface445Response(pendingInterface445Response);
				pendingInterface445Response = null;
			}

			if (pendingInterface437Response != null)
			{
				handleInterface437Response(pendingInterface437Response);
				pendingInterface437Response = null;
			}

			if (pendingInterface313Response != null)
			{
				handleInterface313Response(pendingInterface313Response);
				pendingInterface313Response = null;
			}

			if (pendingInterface435Response != null)
			{
				// pendingCategory is read now, so the category is that of the latest 435 request.
				handleInterface435Response(pendingInterface435Response);
				pendingInterface435Response = null;
			}

			if (pendingInterface395Response != null)
			{
				handleInterface395Response(pendingInterface395Response);
				pendingInterface395Response = null;
			}

			if (pendingInterface442Response != null)
			{
				// selectedDlCard is read at replay time and may have been changed by selectCard
				// since the answer arrived.
				handleInterface442Response(pendingInterface442Response);
				pendingInterface442Response = null;
			}

			if (pendingInterface401Response != null)
			{
				handleInterface401Response(pendingInterface401Response);
				pendingInterface401Response = null;
			}

			if (pendingInterface440Response != null)
			{
				handleInterface440Response(pendingInterface440Response);
				pendingInterface440Response = null;
			}

			if (pendingInterface459Response != null)
			{
				handleInterface459Response(pendingInterface459Response);
				pendingInterface459Response = null;
			}

			if (pendingInterface475Response != null)
			{
				handleInterface475Response(pendingInterface475Response);
				pendingInterface475Response = null;
			}

			if (pendingInterface544Response != null)
			{
				// updateListener is read at replay time, so a later handleInterface544Request
				// would already have reset it to null.
				handleInterface544Response(pendingInterface544Response);
				pendingInterface544Response = null;
			}

			if (pendingInterface545Response != null)
			{
				handleInterface545Response(pendingInterface545Response);
				pendingInterface545Response = null;
			}

			if (pendingInterface434Response != null)
			{
				handleInterface434Response(pendingInterface434Response);
				pendingInterface434Response = null;
			}

			if (pendingInterface560Response != null)
			{
				handleInterface560Response(pendingInterface560Response);
				pendingInterface560Response = null;
			}

			if (pendingInterface558Response != null)
			{
				handleInterface558Response(pendingInterface558Response);
				pendingInterface558Response = null;
			}

			if (pendingInterface561Response != null)
			{
				handleInterface561Response(pendingInterface561Response);
				pendingInterface561Response = null;
			}

			if (pendingInterface574Response != null)
			{
				handleInterface574Response(pendingInterface574Response);
				pendingInterface574Response = null;
			}

			if (pendingInterface577Response != null)
			{
				handleInterface577Response(pendingInterface577Response);
				pendingInterface577Response = null;
			}

			if (pendingInterface582Response != null)
			{
				handleInterface582Response(pendingInterface582Response);
				pendingInterface582Response = null;
			}

			if (pendingInterface590Response != null)
			{
				handleInterface590Response(pendingInterface590Response);
				pendingInterface590Response = null;
			}

			if (pendingInterface593Response != null)
			{
				handleInterface593Response(pendingInterface593Response);
				pendingInterface593Response = null;
			}

			if (pendingInterface594Response != null)
			{
				handleInterface594Response(pendingInterface594Response);
				pendingInterface594Response = null;
			}

			if (pendingInterface596Response != null)
			{
				handleInterface596Response(pendingInterface596Response);
				pendingInterface596Response = null;
			}

			if (pendingInterface600Response != null)
			{
				handleInterface600Response(pendingInterface600Response);
				pendingInterface600Response = null;
			}

			if (pendingInterface601Response != null)
			{
				handleInterface601Response(pendingInterface601Response);
				pendingInterface601Response = null;
			}

			if (pendingInterface602Response != null)
			{
				handleInterface602Response(pendingInterface602Response);
				pendingInterface602Response = null;
			}

			if (pendingInterface604Response != null)
			{
				handleInterface604Response(pendingInterface604Response);
				pendingInterface604Response = null;
			}

			if (pendingInterface608Response != null)
			{
				handleInterface608Response(pendingInterface608Response);
				pendingInterface608Response = null;
			}

			if (pendingInterface609Response != null)
			{
				handleInterface609Response(pendingInterface609Response);
				pendingInterface609Response = null;
			}

			if (pendingInterface610Response != null)
			{
				handleInterface610Response(pendingInterface610Response);
				pendingInterface610Response = null;
			}

			if (pendingInterface613Response != null)
			{
				handleInterface613Response(pendingInterface613Response);
				pendingInterface613Response = null;
			}

			if (pendingInterface614Response != null)
			{
				handleInterface614Response(pendingInterface614Response);
				pendingInterface614Response = null;
			}

			if (pendingInterface631Response != null)
			{
				handleInterface631Response(pendingInterface631Response);
				pendingInterface631Response = null;
			}

			if (pendingInterface644Response != null)
			{
				handleInterface644Response(pendingInterface644Response);
				pendingInterface644Response = null;
			}

			if (pendingInterface645Response != null)
			{
				handleInterface645Response(pendingInterface645Response);
				pendingInterface645Response = null;
			}

			if (pendingInterface647Response != null)
			{
				handleInterface647Response(pendingInterface647Response);
				pendingInterface647Response = null;
			}

			if (pendingInterface648Response != null)
			{
				handleInterface648Response(pendingInterface648Response);
				pendingInterface648Response = null;
			}

			if (pendingInterface652Response != null)
			{
				// The mode stored with the 652 answer goes back with it; pendingInterface652Mode
				// itself is left as is.
				handleInterface652Response(pendingInterface652Response, pendingInterface652Mode);
				pendingInterface652Response = null;
			}

			if (pendingInterface653Response != null)
			{
				handleInterface653Response(pendingInterface653Response);
				pendingInterface653Response = null;
			}

			if (pendingInterface660Response != null)
			{
				handleInterface660Response(pendingInterface660Response);
				pendingInterface660Response = null;
			}

			if (pendingInterface661Response != null)
			{
				handleInterface661Response(pendingInterface661Response);
				pendingInterface661Response = null;
			}

			if (pendingInterface451Response != null)
			{
				handleInterface451Response(pendingInterface451Response);
				pendingInterface451Response = null;
			}

			if (pendingInterface654Response != null)
			{
				handleInterface654Response(pendingInterface654Response);
				pendingInterface654Response = null;
			}

			if (pendingInterface659Response != null)
			{
				handleInterface659Response(pendingInterface659Response);
				pendingInterface659Response = null;
			}

			if (pendingInterface676Response != null)
			{
				handleInterface676Response(pendingInterface676Response);
				pendingInterface676Response = null;
			}

			if (pendingInterface678Response != null)
			{
				handleInterface678Response(pendingInterface678Response);
				pendingInterface678Response = null;
			}

			if (pendingInterface682Response != null)
			{
				// The 682 handler reads pendingTag now to choose between its two view calls.
				handleInterface682Response(pendingInterface682Response);
				pendingInterface682Response = null;
			}

			if (pendingInterface688Response != null)
			{
				// The token stored with the 688 answer goes back with it and is cleared
				// afterwards.
				handleInterface688Response(pendingInterface688Response, pendingTokenOne);
				pendingInterface688Response = null;
				pendingTokenOne = null;
			}

			if (pendingInterface693Response != null)
			{
				// The token stored with the 693 answer goes back with it and is cleared
				// afterwards.
				handleInterface693Response(pendingInterface693Response, pendingTokenTwo);
				pendingInterface693Response = null;
				pendingTokenTwo = null;
			}
		}
	}

	/**
	 * view() is reached only when l() is true, so this can be called at any time without a view
	 * call happening otherwise.
	 */
	public void hideLoading()
	{
		if (l())
		{
			view().dismissLoading();
		}
	}

	/**
	 * requests() casts getRequestModule() to InterfaceRequestPresenter, so every send in this
	 * class throws ClassCastException if the module it returns is of another type.
	 */
	@Override
	protected InterfaceRequestPresenter createRequestModule()
	{
		return new InterfaceRequestPresenter(this);
	}

	/**
	 * Casts getAttachedView() to MainView. If getAttachedView() returns an object of another type, a ClassCastException is
	 * thrown.
	 */
	protected MainView view()
	{
		return (MainView) getAttachedView();
	}

	/**
	 * Casts getRequestModule() to w. The w returned by createRequestModule() is built around this presenter.
	 */
	protected InterfaceRequestPresenter requests()
	{
		// Every send method below goes through this cast before calling the module.
		return (InterfaceRequestPresenter) getRequestModule();
	}

	// region Interface requests
	public void handleInterface103Request(final String lang)
	{
		// The language is logged before the request is sent. view().showLoading() is called only when l()
		// is true, and the request is sent either way.
		App.logDebug("sendInterface103 : " + lang);
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface103(new Interface103Request(lang));
	}

	/**
	 * This overload sends rather than handles. It stores mode for the answer, shows the loader
	 * when l() is true, and sends 111 for cardIndex. For example, mode 2 makes the answer call
	 * showInterface111Result(2, ...) unless pendingBenefitMode is 3.
	 */
	public void handleInterface111Response(int cardIndex, int mode)
	{
		pendingMode = mode;
		if (l())
		{
			view().showLoading();
		}

		// The two doubles sent as latitude and longitude are read from AppSession's
		// getTotalAmount() and getTotalLimit() on each call, not cached.
		double latitude = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount();
		double longitude = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit();
		Log.d("onLocationChanged", "sendInterface111 -> lat -> " + latitude + " lon -> " + longitude);
		requests().sendInterface111(new Interface111Request(cardIndex, latitude, longitude));
	}

	/**
	 * Stores the mode and both ids for the answer but leaves pendingMode untouched. After an
	 * earlier two-argument call with mode 1, calling this with mode 2 and ids 5 and 6 makes the
	 * answer call showInterface111Result(1, 5, 6).
	 */
	public void handleInterface111Response(int cardIndex, int mode, int benefitIdOne, int benefitIdTwo)
	{
		pendingBenefitMode = mode;
		pendingBenefitIdOne = benefitIdOne;
		pendingBenefitIdTwo = benefitIdTwo;
		if (l())
		{
			view().showLoading();
		}
		double latitude = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount();
		double longitude = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit();
		Log.d("onLocationChanged", "sendInterface111 benefitId -> lat -> " + latitude + " lon -> " + longitude);

		// The benefit ids are not part of the request. They reach the view only through the
		// pending fields.
		requests().sendInterface111(new Interface111Request(cardIndex, latitude, longitude));
	}

	public void handleInterface644Request()
	{
		// Sent through the generic sendRequest with its interface id and response class. No loader
		// is shown first.
		requests().sendRequest(new Interface644Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_644, Interface644Response.class);
	}

	/**
	 * Any failed answer, system error or redirect alike, goes to showError. With l() false the
	 * answer is stored for replay instead.
	 */
	public void handleInterface644Response(Interface644Response interface644Response)
	{
		if (l())
		{
			pendingInterface644Response = null;
			if (!interface644Response.isSystemError() && !interface644Response.isRedirect())
			{
				view().showInterface644Response(interface644Response);
			}
			else
			{
				view().showError(interface644Response.getResult());
			}
		}
		else
		{
			pendingInterface644Response = interface644Response;
		}
	}

	/**
	 * This overload sends: it builds a 645 request with a null value and shows no loader.
	 */
	public void handleInterface645Response()
	{
		requests().sendRequest(new Interface645Request(null), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_645, Interface645Response.class);
	}

	/**
	 * Same two-way outcome as the 644 handler: success to the view, every failure to showError.
	 */
	public void handleInterface645Response(Interface645Response interface645Response)
	{
		if (l())
		{
			pendingInterface645Response = null;
			if (!interface645Response.isSystemError() && !interface645Response.isRedirect())
			{
				view().showInterface645Response(interface645Response);
			}
			else
			{
				view().showError(interface645Response.getResult());
			}
		}
		else
		{
			pendingInterface645Response = interface645Response;
		}
	}

	/**
	 * Sends 647 through sendRequest without a loader.
	 */
	public void handleInterface647Response()
	{
		requests().sendRequest(new Interface647Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_647, Interface647Response.class);
	}

	/**
	 * Every failure, including a system error, goes to the view's showError here.
	 */
	public void handleInterface647Response(Interface647Response interface647Response)
	{
		if (l())
		{
			pendingInterface647Response = null;
			if (!interface647Response.isSystemError() && !interface647Response.isRedirect())
			{
				view().showInterface647Response(interface647Response);
			}
			else
			{
				view().showError(interface647Response.getResult());
			}
		}
		else
		{
			pendingInterface647Response = interface647Response;
		}
	}

	/**
	 * Sends 648 without a loader; requestOffers reaches this overload.
	 */
	public void handleInterface648Response()
	{
		requests().sendRequest(new Interface648Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_648, Interface648Response.class);
	}

	/**
	 * Success shows the 648 answer; every failure goes to showError.
	 */
	public void handleInterface648Response(Interface648Response interface648Response)
	{
		if (l())
		{
			pendingInterface648Response = null;
			if (!interface648Response.isSystemError() && !interface648Response.isRedirect())
			{
				view().showInterface648Response(interface648Response);
			}
			else
			{
				view().showError(interface648Response.getResult());
			}
		}
		else
		{
			pendingInterface648Response = interface648Response;
		}
	}

	public void handleInterface652Response(final int interface652Request)
	{
		// The request carries the int and the app hash from SmsRetrieverHelper. The same int is
		// passed again as a second argument to sendInterface652.
		requests().sendInterface652(new Interface652Request(interface652Request, SmsRetrieverHelper.getInstance().getAppHash(App.getAppContext())), interface652Request);
	}

	/**
	 * On success the view gets the answer together with the int mode it came with. Both kinds of
	 * failure go to showError.
	 */
	public void handleInterface652Response(Interface652Response interface652Response, int interface652Request)
	{
		if (l())
		{
			pendingInterface652Response = null;
			if (!interface652Response.isSystemError() && !interface652Response.isRedirect())
			{
				view().showInterface652Response(interface652Response, interface652Request);
			}
			else
			{
				view().showError(interface652Response.getResult());
			}
		}
		else
		{
			// The mode passed with this response is kept alongside it.
			pendingInterface652Response = interface652Response;
			pendingInterface652Mode = interface652Request;
		}
	}

	public void handleInterface653Response(int interface653Request, Boolean isGUID)
	{
		// isGUID is a boxed Boolean and is passed to the request as is, without a null check here.
		requests().sendRequest(new Interface653Request(interface653Request, isGUID), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_653, Interface653Response.class);
	}

	/**
	 * Every failed 653 answer goes to showError.
	 */
	public void handleInterface653Response(Interface653Response interface653Response)
	{
		if (l())
		{
			pendingInterface653Response = null;
			if (!interface653Response.isSystemError() && !interface653Response.isRedirect())
			{
				view().showInterface653Response(interface653Response);
			}
			else
			{
				view().showError(interface653Response.getResult());
			}
		}
		else
		{
			pendingInterface653Response = interface653Response;
		}
	}

	public void handleInterface654Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Sends a plain BaseRequest under the 654 id, after the loader when l() is true.
		requests().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_654, Interface654Response.class);
	}

	/**
	 * Success goes to showInterface654Response; every failure goes to showError.
	 */
	public void handleInterface654Response(Interface654Response interface654Response)
	{
		if (l())
		{
			pendingInterface654Response = null;
			if (!interface654Response.isSystemError() && !interface654Response.isRedirect())
			{
				view().showInterface654Response(interface654Response);
			}
			else
			{
				view().showError(interface654Response.getResult());
			}
		}
		else
		{
			pendingInterface654Response = interface654Response;
		}
	}

	/**
	 * Shows the loader when l() is true and sends the mail string as a 657 request through
	 * sendRequest.
	 */
	public void handleInterface657Response(String mail)
	{
		if (l())
		{
			view().showLoading();
		}
		requests().sendRequest(new Interface657Request(mail), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_657, Interface654Response.class);
	}

	/**
	 * Every failed 659 answer goes to showError; a stored one waits for replay.
	 */
	public void handleInterface659Response(Interface659Response interface659Response)
	{
		if (l())
		{
			pendingInterface659Response = null;
			if (!interface659Response.isSystemError() && !interface659Response.isRedirect())
			{
				view().showInterface659Response(interface659Response);
			}
			else
			{
				view().showError(interface659Response.getResult());
			}
		}
		else
		{
			pendingInterface659Response = interface659Response;
		}
	}

	public void handleInterface660Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Sends 660 after showing the loader when l() is true.
		requests().sendRequest(new Interface660Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_660, Interface660Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface660Response(Interface660Response interface660Response)
	{
		if (l())
		{
			pendingInterface660Response = null;
			if (!interface660Response.isSystemError() && !interface660Response.isRedirect())
			{
				view().showInterface660Response(interface660Response);
			}
			else
			{
				view().showError(interface660Response.getResult());
			}
		}
		else
		{
			pendingInterface660Response = interface660Response;
		}
	}

	public void handleInterface661Request(ApiMessageType messageType, String cardNumber)
	{
		if (l())
		{
			view().showLoading();
		}
		// Both the message type and the card number go into the 661 request unchanged.
		requests().sendRequest(new Interface661Request(messageType, cardNumber), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_661, Interface661Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface661Response(Interface661Response interface661Response)
	{
		if (l())
		{
			pendingInterface661Response = null;
			if (!interface661Response.isSystemError() && !interface661Response.isRedirect())
			{
				view().showInterface661Response(interface661Response);
			}
			else
			{
				view().showError(interface661Response.getResult());
			}
		}
		else
		{
			pendingInterface661Response = interface661Response;
		}
	}

	public void handleInterface676Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Sends a plain BaseRequest under the 676 id.
		requests().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_676, Interface676Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface676Response(Interface676Response interface676Response)
	{
		if (l())
		{
			pendingInterface676Response = null;
			if (!interface676Response.isSystemError() && !interface676Response.isRedirect())
			{
				view().showInterface676Response(interface676Response);
			}
			else
			{
				view().showError(interface676Response.getResult());
			}
		}
		else
		{
			pendingInterface676Response = interface676Response;
		}
	}

	public void handleInterface678Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Sends a plain BaseRequest under the 678 id.
		requests().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_678, Interface678Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface678Response(Interface678Response interface678Response)
	{
		if (l())
		{
			pendingInterface678Response = null;
			if (!interface678Response.isSystemError() && !interface678Response.isRedirect())
			{
				view().showInterface678Response(interface678Response);
			}
			else
			{
				view().showError(interface678Response.getResult());
			}
		}
		else
		{
			pendingInterface678Response = interface678Response;
		}
	}

	public void handleInterface682Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Leaves pendingTag as it was, so the answer is still shown with whatever tag the last 369
		// or tagged 682 request set.
		requests().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_682, Interface682Response.class);
	}

	/**
	 * On success the tagged call runs whenever pendingTag is non-null. The plain call is reached
	 * only after a null tag was passed to a 369 or tagged 682 sender.
	 */
	public void handleInterface682Response(Interface682Response interface682Response)
	{
		if (l())
		{
			pendingInterface682Response = null;
			if (!interface682Response.isSystemError() && !interface682Response.isRedirect())
			{
				if (pendingTag != null)
				{
					view().showInterface682ResponseWithTag(interface682Response, pendingTag);
				}
				else
				{
					view().showInterface682Response(interface682Response);
				}
			}
			else
			{
				view().showError(interface682Response.getResult());
			}
		}
		else
		{
			pendingInterface682Response = interface682Response;
		}
	}

	public void handleInterface682RequestWithTag(String tag)
	{
		// Sets the shared pendingTag, which also affects the next 369 answer, then sends the same
		// request as the plain 682 sender.
		pendingTag = tag;
		if (l())
		{
			view().showLoading();
		}
		requests().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_682, Interface682Response.class);
	}

	public void handleInterface305Request(String first, String second, int index, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour)
	{
		if (l())
		{
			view().showLoading();
		}
		// Goes through the dedicated sendInterface305 method rather than the generic sendRequest.
		requests().sendInterface305(new Interface305Request(first, second, index, flagOne, flagThree, flagFour));
	}

	/**
	 * Success passes only getDO() to the view. On failure, a system error goes to
	 * ErrorDialogHandler.showResponseError with false, and any other failure, which here means a
	 * redirect, goes to showError.
	 */
	public void handleInterface305Response(Interface305Response interface305Response)
	{
		if (l())
		{
			pendingInterface305Response = null;
			if (!interface305Response.isSystemError() && !interface305Response.isRedirect())
			{
				view().showInterface305Data(interface305Response.getDO());
			}
			else
			{
				if (interface305Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface305Response.getResult(), false);
				}
				else
				{
					view().showError(interface305Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface305Response = interface305Response;
		}
	}

	/**
	 * Asks for the contact form (325); the answer opens it from the fragment current in the given
	 * fragment manager.
	 */
	public void handleInterface325Request(FragmentManager transaction)
	{
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface325(new com.elvevo.app.models.requests.Interface325Request(), transaction);
	}

	/**
	 * Both pending fields are cleared before dispatch. The view gets the transaction argument, not
	 * pendingTransaction.
	 */
	public void handleInterface325Response(Interface325Response interface325Response, FragmentManager transaction)
	{
		if (l())
		{
			pendingInterface325Response = null;
			pendingTransaction = null;

			if (!interface325Response.isSystemError() && !interface325Response.isRedirect())
			{
				view().showInterface325Response(interface325Response, transaction);
			}
			else
			{
				if (interface325Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface325Response.getResult(), false);
				}
				else
				{
					view().showError(interface325Response.getResult());
				}
			}
		}
		else
		{
			// The transaction is saved next to the answer so the replay can pass both back
			// together.
			pendingTransaction = transaction;
			pendingInterface325Response = interface325Response;
		}
	}

	/**
	 * Success only triggers showInterface374Success and none of the answer's content is passed on.
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface374Response(Interface374Response interface374Response)
	{
		if (l())
		{
			pendingInterface374Response = null;
			if (!interface374Response.isSystemError() && !interface374Response.isRedirect())
			{
				view().showInterface374Success();
			}
			else
			{
				if (interface374Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface374Response.getResult(), false);
				}
				else
				{
					view().showError(interface374Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface374Response = interface374Response;
		}
	}

	/**
	 * Only successes reach the view. A failed 384 answer with l() true is dropped without any
	 * error call.
	 */
	public void handleInterface384Response(Interface384Response interface384Response)
	{
		if (l())
		{
			pendingInterface384Response = null;
			if (!interface384Response.isSystemError() && !interface384Response.isRedirect())
			{
				view().showInterface384Response(interface384Response);
			}
		}
		else
		{
			pendingInterface384Response = interface384Response;
		}
	}

	/**
	 * This overload sends: it shows the loader when l() is true and builds the 384 request with
	 * the fixed value 4.
	 */
	public void handleInterface384Response()
	{
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface384(new Interface384Request(4));
	}

	/**
	 * The settings bundle goes to the view on success. Failures split between ErrorDialogHandler
	 * and showError, and the bundle is then not used.
	 */
	public void handleInterface371Response(Interface371Response interface371Response, Bundle settingsBundle)
	{
		if (l())
		{
			pendingInterface371Response = null;
			pendingSettingsBundle = null;
			if (!interface371Response.isSystemError() && !interface371Response.isRedirect())
			{
				view().showInterface371Response(interface371Response, settingsBundle);
			}
			else
			{
				if (interface371Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface371Response.getResult(), false);
				}
				else
				{
					view().showError(interface371Response.getResult());
				}
			}
		}
		else
		{
			pendingSettingsBundle = settingsBundle;
			pendingInterface371Response = interface371Response;
		}
	}

	public void handleInterface372Request(int cardIndex)
	{
		if (l())
		{
			view().showLoading();
		}
		// cardIndex goes into the 372 request through the dedicated sender.
		requests().sendInterface372(new Interface372Request(cardIndex));
	}

	/**
	 * Failures split between ErrorDialogHandler for system errors and showError for redirects.
	 */
	public void handleInterface372Response(Interface372Response interface372Response)
	{
		if (l())
		{
			pendingInterface372Response = null;
			if (!interface372Response.isSystemError() && !interface372Response.isRedirect())
			{
				view().showInterface372Response(interface372Response);
			}
			else
			{
				if (interface372Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface372Response.getResult(), false);
				}
				else
				{
					view().showError(interface372Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface372Response = interface372Response;
		}
	}

	/**
	 * Unlike the 372 handler, every failed 373 answer goes to showError.
	 */
	public void handleInterface373Response(Interface373Response interface373Response)
	{
		if (l())
		{
			pendingInterface373Response = null;
			if (!interface373Response.isSystemError() && !interface373Response.isRedirect())
			{
				view().showInterface373Response(interface373Response);
			}
			else
			{
				view().showError(interface373Response.getResult());
			}
		}
		else
		{
			pendingInterface373Response = interface373Response;
		}
	}

	public void handleInterface373Request(final String email)
	{
		if (l())
		{
			view().showLoading();
		}
		// The email travels in the 373 request; the loader is shown first when l() is true.
		requests().sendRequest(new Interface373Request(email), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_373, Interface373Response.class);
	}

	public void handleInterface374Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// requestUpdate reaches this sender; the request has no fields.
		requests().sendInterface374(new Interface374Request());
	}

	/**
	 * Failures split between ErrorDialogHandler for system errors and showError for redirects.
	 */
	public void handleInterface375Response(Interface375Response_new interface375ApiResponse)
	{
		if (l())
		{
			pendingInterface375Response = null;
			if (!interface375ApiResponse.isSystemError() && !interface375ApiResponse.isRedirect())
			{
				view().showInterface375Response(interface375ApiResponse);
			}
			else
			{
				if (interface375ApiResponse.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface375ApiResponse.getResult(), false);
				}
				else
				{
					view().showError(interface375ApiResponse.getResult());
				}
			}
		}
		else
		{
			pendingInterface375Response = interface375ApiResponse;
		}
	}

	public void handleInterface382Request(String first, Bundle bundle, String second)
	{
		if (l())
		{
			view().showLoading();
		}
		// The request is built from first, a fixed 0 and second. The bundle is not part of it and
		// is passed to sendInterface382 alongside it.
		requests().sendInterface382(new Interface382Request(first, 0, second), bundle);
	}

	/**
	 * The bundle passed in goes to the view on success. Both pending fields are cleared first.
	 */
	public void handleInterface382Response(Interface382Response interface382Response, Bundle cardBundle)
	{
		if (l())
		{
			pendingCardBundle = null;
			pendingInterface382Response = null;
			if (!interface382Response.isSystemError() && !interface382Response.isRedirect())
			{
				view().showInterface382Response(interface382Response, cardBundle);
			}
			else
			{
				if (interface382Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface382Response.getResult(), false);
				}
				else
				{
					view().showError(interface382Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface382Response = interface382Response;
			pendingCardBundle = cardBundle;
		}
	}

	public void handleInterface401Request(String token)
	{
		if (l())
		{
			view().showLoading();
		}
		// The split-payment-again flag in AppSession is reset to false before every 401 request,
		// and the request itself carries false as its second value.
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSplitPaymentAgainFlag(false);
		requests().sendInterface401(new Interface401Request(token, false));
	}

	/**
	 * Failures split between ErrorDialogHandler for system errors and showError for redirects.
	 */
	public void handleInterface401Response(Interface401Response interface401Response)
	{
		if (l())
		{
			if (!interface401Response.isSystemError() && !interface401Response.isRedirect())
			{
				view().showInterface401Response(interface401Response);
			}
			else
			{
				if (interface401Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface401Response.getResult(), false);
				}
				else
				{
					view().showError(interface401Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface401Response = interface401Response;
		}
	}

	/**
	 * Failures split between ErrorDialogHandler and showError; success passes the whole answer.
	 */
	public void handleInterface434Response(Interface434Response interface434Response)
	{
		if (l())
		{
			pendingInterface434Response = null;

			if (!interface434Response.isSystemError() && !interface434Response.isRedirect())
			{
				view().showInterface434Response(interface434Response);
			}
			else
			{
				if (interface434Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface434Response.getResult(), false);
				}
				else
				{
					view().showError(interface434Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface434Response = interface434Response;
		}
	}

	public void handleInterface442Request(int alertsMode, int transactionId, DO305.DLCards dlCardItem)
	{
		// The card is stored before sending, so the answer is shown with the card from the most
		// recent 442 request or selectCard call.
		selectedDlCard = dlCardItem;
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface442(new Interface442Request(alertsMode, transactionId));
	}

	public void handleInterface442Response(Interface442Response interface442Response)
	{
		if (l())
		{
			pendingInterface442Response = null;

			// The 442 flags are read from the answer's CR field, and that same CR is what the
			// error calls receive.
			if (!interface442Response.CR.isSystemError() && !interface442Response.CR.isRedirect())
			{
				view().showInterface442Response(interface442Response, selectedDlCard);
			}
			else
			{
				if (interface442Response.CR.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface442Response.CR, false);
				}
				else
				{
					view().showError(interface442Response.CR);
				}
			}
		}
		else
		{
			pendingInterface442Response = interface442Response;
		}
	}

	public void handleInterface435Request(int category)
	{
		// pendingCategory is reset to -1 and then set to category. If two requests are in flight,
		// both answers are shown with the second category, because the answer reads the field on
		// arrival.
		pendingCategory = -1;
		if (l())
		{
			view().showLoading();
		}
		pendingCategory = category;
		requests().sendInterface435(new Interface435Request(category));
	}

	/**
	 * The view gets getDO() and the current pendingCategory. Failures split between
	 * ErrorDialogHandler and showError.
	 */
	public void handleInterface435Response(Interface435Response interface435Response)
	{
		if (l())
		{
			pendingInterface435Response = null;

			if (!interface435Response.isSystemError() && !interface435Response.isRedirect())
			{
				view().showInterface435Response(interface435Response.getDO(), pendingCategory);
			}
			else
			{
				if (interface435Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface435Response.getResult(), false);
				}
				else
				{
					view().showError(interface435Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface435Response = interface435Response;
		}
	}

	public void handleInterface437Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// The 437 sender takes no request object.
		requests().sendInterface437();
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface437Response(Interface437Response interface437Response)
	{
		if (l())
		{
			pendingInterface437Response = null;
			if (!interface437Response.isSystemError() && !interface437Response.isRedirect())
			{
				view().showInterface437Response(interface437Response);
			}
			else
			{
				if (interface437Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface437Response.getResult(), false);
				}
				else
				{
					view().showError(interface437Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface437Response = interface437Response;
		}
	}

	public void handleInterface313Request(int number)
	{
		if (l())
		{
			view().showLoading();
		}
		// number goes into the 313 request unchanged.
		requests().sendInterface313(new Interface313Request(number));
	}

	public void handleInterface313Response(Interface313Response interface313Response)
	{
		if (l())
		{
			pendingInterface313Response = null;
			if (!interface313Response.isSystemError() && !interface313Response.isRedirect())
			{
				// The 313 success passes getPayload() to the view, where the other data handlers
				// pass getDO().
				view().showInterface313Data(interface313Response.getPayload());
			}
			else
			{
				if (interface313Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface313Response.getResult(), false);
				}
				else
				{
					view().showError(interface313Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface313Response = interface313Response;
		}
	}

	public void handleBiometricIdentificationRequest()
	{
		// The field is set before sending because the same value travels to the view with the
		// answer. The request carries only its int value.
		serviceType = ServiceType.BIOMETRIC_IDENTIFICATION;
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface362(new Interface362Request(serviceType.getIntValue()));
	}

	/**
	 * A failed fingerprint check (e.g. in the customer chat password popup) falls back to the
	 * password: the session's auth method becomes PASSWORD, as FingerprintHelper.onError does, so
	 * the typed password is asked for instead.
	 */
	public void handleFingerprintError()
	{
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAuthMethod(com.raltevo.android.vhbuildertools.enums.AuthMethod.PASSWORD);
	}

	/**
	 * Only success reaches the view, and serviceType is cleared right after. A failed answer is
	 * dropped silently and leaves serviceType set.
	 */
	public void handleInterface362Response(Interface362Response interface362Response)
	{
		if (l())
		{
			pendingInterface362Response = null;
			if (!interface362Response.isSystemError() && !interface362Response.isRedirect())
			{
				view().showInterface362Response(interface362Response, serviceType);
				serviceType = null;
			}
		}
		else
		{
			pendingInterface362Response = interface362Response;
		}
	}

	public void handleInterface445Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// The 445 sender takes no request object.
		requests().sendInterface445();
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface445Response(Interface445Response interface445Response)
	{
		if (l())
		{
			if (!interface445Response.isSystemError() && !interface445Response.isRedirect())
			{
				view().showInterface445Response(interface445Response);
			}
			else
			{
				if (interface445Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface445Response.getResult(), false);
				}
				else
				{
					view().showError(interface445Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface445Response = interface445Response;
		}
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface577Response(Interface577Response interface577Response)
	{
		if (l())
		{
			pendingInterface577Response = null;
			if (!interface577Response.isSystemError() && !interface577Response.isRedirect())
			{
				view().showInterface577Response(interface577Response);
			}
			else
			{
				if (interface577Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface577Response.getResult(), false);
				}
				else
				{
					view().showError(interface577Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface577Response = interface577Response;
		}
	}

	public void handleInterface577Request(String email)
	{
		// Sent without a loader; the email goes into the request unchanged.
		Interface577Request interface577Request = new Interface577Request(email);
		requests().sendRequest(interface577Request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_577, Interface577Response.class);
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface582Response(Interface582Response interface582Response)
	{
		if (l())
		{
			pendingInterface582Response = null;
			if (!interface582Response.isSystemError() && !interface582Response.isRedirect())
			{
				view().showInterface582Response(interface582Response);
			}
			else
			{
				if (interface582Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface582Response.getResult(), false);
				}
				else
				{
					view().showError(interface582Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface582Response = interface582Response;
		}
	}

	public void handleInterface582Request(int mode)
	{
		Interface582Request interface582Request;
		// -1 selects the request's no-argument constructor; any other value is passed in. For
		// example, mode 3 builds the request with 3, while -1 builds it with no value.
		if (mode != -1)
		{
			interface582Request = new Interface582Request(mode);
		}
		else
		{
			interface582Request = new Interface582Request();
		}
		requests().sendRequest(interface582Request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_582, Interface582Response.class);
	}

	/**
	 * This overload sends 593 without showing a loader.
	 */
	public void handleInterface593Response()
	{
		Interface593Request interface593Request = new Interface593Request();
		requests().sendRequest(interface593Request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_593, Interface593Response.class);
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface593Response(Interface593Response interface593Response)
	{
		if (l())
		{
			pendingInterface593Response = null;
			if (!interface593Response.isSystemError() && !interface593Response.isRedirect())
			{
				view().showInterface593Response(interface593Response);
			}
			else
			{
				if (interface593Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface593Response.getResult(), false);
				}
				else
				{
					view().showError(interface593Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface593Response = interface593Response;
		}
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface590Response(Interface590Response interface590Response)
	{
		if (l())
		{
			pendingInterface590Response = null;
			if (!interface590Response.isSystemError() && !interface590Response.isRedirect())
			{
				view().showInterface590Response(interface590Response);
			}
			else
			{
				if (interface590Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface590Response.getResult(), false);
				}
				else
				{
					view().showError(interface590Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface590Response = interface590Response;
		}
	}

	/**
	 * Sends 590 without a loader.
	 */
	public void handleInterface590Request()
	{
		Interface590Request interface590Request = new Interface590Request();
		requests().sendRequest(interface590Request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_590, Interface590Response.class);
	}

	public void handleInterface440Request(int position)
	{
		if (l())
		{
			view().showLoading();
		}
		// position goes straight into the 440 request; requestCardData reaches this with a card
		// id.
		requests().sendInterface440(new Interface440Request(position));
	}

	public void handleInterface440Response(Interface440Response interface440Response)
	{
		if (l())
		{
			pendingInterface440Response = null;

			// The 440 flags are read from getResult() rather than through helper methods on the
			// answer.
			if (!interface440Response.getResult().isSystemError() && !interface440Response.getResult().isRedirect())
			{
				view().showInterface440Response(interface440Response);
			}
			else
			{
				if (interface440Response.getResult().isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface440Response.getResult(), false);
				}
				else
				{
					view().showError(interface440Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface440Response = interface440Response;
		}
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface451Response(Interface451Response interface451Response)
	{
		if (l())
		{
			pendingInterface451Response = null;
			if (!interface451Response.isSystemError() && !interface451Response.isRedirect())
			{
				view().showInterface451Response(interface451Response);
			}
			else
			{
				if (interface451Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface451Response.getResult(), false);
				}
				else
				{
					view().showError(interface451Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface451Response = interface451Response;
		}
	}

	public void handleInterface451Request(int nonFinancialType)
	{
		if (l())
		{
			view().showLoading();
		}
		// The request carries nonFinancialType and a fixed true.
		requests().sendRequest(new Interface451Request(nonFinancialType, true), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_451, Interface451Response.class);
	}

	public void handleInterface459Response(Interface459Response interface459Response)
	{
		if (l())
		{
			pendingInterface459Response = null;
			// The 459 flags are read from the answer's CR field, which is also what both error
			// calls receive.
			if (!interface459Response.CR.isSystemError() && !interface459Response.CR.isRedirect())
			{
				view().showInterface459Response(interface459Response);
			}
			else
			{
				if (interface459Response.CR.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface459Response.CR, false);
				}
				else
				{
					view().showError(interface459Response.CR);
				}
			}
		}
		else
		{
			pendingInterface459Response = interface459Response;
		}
	}

	public void handleInterface475Response(Interface475Response interface475Response)
	{
		if (l())
		{
			pendingInterface475Response = null;
			if (!interface475Response.isSystemError() && !interface475Response.isRedirect())
			{
				// A DO with a non-null do305 is saved through NavigationManager.saveLoginData with
				// a null second value before the view call. When the DO or do305 is absent, the
				// save is skipped but the view is still called.
				if (interface475Response.getDO() != null && interface475Response.getDO().getDo305() != null)
				{
					NavigationManager.getInstance().saveLoginData(interface475Response.getDO().getDo305(), null);
				}
				view().showInterface475Response(interface475Response);
			}
			else
			{
				if (interface475Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface475Response.getResult(), false);
				}
				else
				{
					view().showError(interface475Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface475Response = interface475Response;
		}
	}

	public void handleInterface544Request(final String message)
	{
		// Clears any listener left by the profile variant, so this request's answer reaches the
		// view with a null listener.
		updateListener = null;
		if (l())
		{
			view().showLoading();
		}
		requests().sendRequest(new Interface544Request(message), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_544, Interface544Response.class);
	}

	public void handleGetProfileUsingInterface544Response(final String message, UpdateListener updateListener)
	{
		// Keeps the caller's listener for the answer. A later handleInterface544Request clears it
		// again, so whichever 544 sender ran last decides the listener the answer gets.
		this.updateListener = updateListener;
		if (l())
		{
			view().showLoading();
		}
		requests().sendRequest(new Interface544Request(message), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_544, Interface544Response.class);
	}

	/**
	 * Failures are dropped without any error call. Success passes the stored updateListener, which
	 * may be null.
	 */
	public void handleInterface544Response(Interface544Response interface544Response)
	{
		if (l())
		{
			pendingInterface544Response = null;
			if (!interface544Response.CR.isSystemError() && !interface544Response.CR.isRedirect())
			{
				view().showInterface544Response(interface544Response, updateListener);
			}
		}
		else
		{
			pendingInterface544Response = interface544Response;
		}
	}

	/**
	 * Every failed 545 answer goes to showError.
	 */
	public void handleInterface545Response(Interface545Response interface545Response)
	{
		if (l())
		{
			pendingInterface545Response = null;
			if (!interface545Response.isSystemError() && !interface545Response.isRedirect())
			{
				view().showInterface545Response(interface545Response);
			}
			else
			{
				view().showError(interface545Response.getResult());
			}
		}
		else
		{
			pendingInterface545Response = interface545Response;
		}
	}

	public void handleInterface545Request(int pointsCount)
	{
		// The request carries a null first value and pointsCount. No loader is shown.
		requests().sendRequest(new Interface545Request(null, pointsCount), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_545, Interface545Response.class);
	}

	public void handleInterface555Request()
	{
		// Sends a plain BaseRequest under the 555 id without a loader.
		BaseRequest request = new BaseRequest();
		requests().sendRequest(request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_555, Interface555Response.class);
	}

	public void handleInterface410Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Sent through the dedicated 410 sender after the loader.
		requests().sendInterface410(new Interface410Request());
	}

	public void handleInterface410Response(Interface410Response interface410Response)
	{
		if (l())
		{
			pendingInterface410Response = null;
			if (!interface410Response.isSystemError() && !interface410Response.isRedirect())
			{
				// Login data is saved from getPayload().getDO305() only when both are non-null.
				// The view call follows either way.
				if (interface410Response.getPayload() != null && interface410Response.getPayload().getDO305() != null)
				{
					NavigationManager.getInstance().saveLoginData(interface410Response.getPayload().getDO305(), null);
				}
				view().showInterface410Response(interface410Response);
			}
			else
			{
				if (interface410Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface410Response.getResult(), false);
				}
				else
				{
					view().showError(interface410Response.getResult());
				}

			}
		}
		else
		{
			pendingInterface410Response = interface410Response;
		}
	}

	public void handleInterface411Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// The 411 sender takes no request object.
		requests().sendInterface411();
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface411Response(Interface411Response interface411Response)
	{
		if (l())
		{
			if (!interface411Response.isSystemError() && !interface411Response.isRedirect())
			{
				view().showInterface411Response(interface411Response);
			}
			else
			{
				if (interface411Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface411Response.getResult(), false);
				}
				else
				{
					view().showError(interface411Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface411Response = interface411Response;
		}
	}

	public void handleInterface415Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// The 415 sender takes no request object.
		requests().sendInterface415();
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface415Response(Interface415Response interface415Response)
	{
		if (l())
		{
			if (!interface415Response.isSystemError() && !interface415Response.isRedirect())
			{
				view().showInterface415Response(interface415Response);
			}
			else
			{
				if (interface415Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface415Response.getResult(), false);
				}
				else
				{
					view().showError(interface415Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface415Response = interface415Response;
		}
	}

	public void handleInterface429Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Sent through the dedicated 429 sender after the loader.
		requests().sendInterface429(new Interface429Request());
	}

	public void handleInterface429Response(Interface429Response interface429Response)
	{
		// Unlike the other handlers, this tests view() against null instead of calling l(), and
		// passes every answer to the view without checking its error or redirect flags. The
		// pending field is cleared first and refilled only when view() is null.
		pendingInterface429Response = null;
		if (view() != null)
		{
			view().showInterface429Response(interface429Response);
		}
		else
		{
			pendingInterface429Response = interface429Response;
		}
	}

	public void handleInterface612Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Shows the loader when l() is true and sends a plain BaseRequest through
		// sendInterface475.
		requests().sendInterface475(new BaseRequest());
	}

	public void handleInterface560Request(String message)
	{
		// The message goes into the 560 request unchanged; no loader is shown. requestBuilderPage
		// reaches this.
		Interface560Request interface560Request = new Interface560Request(message);
		requests().sendInterface560(interface560Request);
	}

	public void handleInterface561Request()
	{
		// Sends a plain BaseRequest under the 561 id without a loader.
		BaseRequest request = new BaseRequest();
		requests().sendRequest(request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_561, Interface561Response.class);
	}

	public void requestInterface558()
	{
		// Sends a plain BaseRequest under the 558 id without a loader.
		requests().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_558, Interface558Response.class);
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface558Response(Interface558Response interface558Response)
	{
		if (l())
		{
			pendingInterface558Response = null;
			if (!interface558Response.isSystemError() && !interface558Response.isRedirect())
			{
				view().showInterface558Response(interface558Response);

			}
			else
			{
				if (interface558Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface558Response.getResult(), false);
				}
				else
				{
					view().showError(interface558Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface558Response = interface558Response;
		}
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface560Response(Interface560Response interface560Response)
	{
		if (l())
		{
			pendingInterface560Response = null;
			if (!interface560Response.isSystemError() && !interface560Response.isRedirect())
			{
				view().showInterface560Response(interface560Response);
			}
			else
			{
				if (interface560Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface560Response.getResult(), false);
				}
				else
				{
					view().showError(interface560Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface560Response = interface560Response;
		}
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface561Response(Interface561Response interface561Response)
	{
		if (l())
		{
			pendingInterface561Response = null;
			if (!interface561Response.isSystemError() && !interface561Response.isRedirect())
			{
				view().showInterface561Response(interface561Response);
			}
			else
			{
				if (interface561Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface561Response.getResult(), false);
				}
				else
				{
					view().showError(interface561Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface561Response = interface561Response;
		}
	}

	public void handleInterface574Request(String cardNumber, String alertName, String amount, final String sendMailerAlert)
	{
		// All four strings go into the 574 request unchanged, and no loader is shown.
		Interface574Request interface574Request = new Interface574Request(cardNumber, alertName, amount, sendMailerAlert);
		requests().sendInterface574(interface574Request);
	}

	/**
	 * Failures split between ErrorDialogHandler and showError.
	 */
	public void handleInterface574Response(Interface574Response interface574Response)
	{
		if (l())
		{
			pendingInterface574Response = null;
			if (!interface574Response.isSystemError() && !interface574Response.isRedirect())
			{
				view().showInterface574Response(interface574Response);
			}
			else
			{
				if (interface574Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface574Response.getResult(), false);
				}
				else
				{
					view().showError(interface574Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface574Response = interface574Response;
		}
	}

	public void handleInterface594Request(String invoiceNumber)
	{
		String inv = "";
		// A null invoice number is replaced before the request is built, so the request is never
		// given null here.
		if (invoiceNumber != null)
		{
			inv = invoiceNumber;
		}
		requests().sendRequest(new Interface594Request(inv), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_594, Interface594Response.class);
	}

	/**
	 * Only successes reach the view. A failed 594 answer with l() true is dropped without any
	 * error call.
	 */
	public void handleInterface594Response(Interface594Response interface594Response)
	{
		if (l())
		{
			pendingInterface594Response = null;
			if (!interface594Response.isSystemError() && !interface594Response.isRedirect())
			{
				view().showInterface594Response(interface594Response);
			}
		}
		else
		{
			pendingInterface594Response = interface594Response;
		}
	}

	/**
	 * This overload sends 596 with the invoice number as given, null included, and shows no
	 * loader.
	 */
	public void handleInterface596Response(final String invoiceNumber)
	{
		Interface596Request interface596Request = new Interface596Request(invoiceNumber);
		requests().sendRequest(interface596Request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_596, Interface596Response.class);
	}

	/**
	 * Every failed 596 answer goes to showError.
	 */
	public void handleInterface596Response(Interface596Response interface596Response)
	{
		if (l())
		{
			pendingInterface596Response = null;
			if (!interface596Response.isSystemError() && !interface596Response.isRedirect())
			{
				view().showInterface596Response(interface596Response);
			}
			else
			{
				view().showError(interface596Response.getResult());
			}
		}
		else
		{
			pendingInterface596Response = interface596Response;
		}
	}

	public void handleInterface600Request(String first, String second, String third)
	{
		// The three strings go into the 600 request in order; no loader is shown.
		requests().sendRequest(new Interface600Request(first, second, third), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_600, Interface600Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface600Response(Interface600Response interface600Response)
	{
		if (l())
		{
			pendingInterface600Response = null;
			if (!interface600Response.isSystemError() && !interface600Response.isRedirect())
			{
				view().showInterface600Response(interface600Response);
			}
			else
			{
				view().showError(interface600Response.getResult());
			}
		}
		else
		{
			pendingInterface600Response = interface600Response;
		}
	}

	public void handleInterface601Request(String value)
	{
		// The value goes into the 601 request unchanged.
		requests().sendRequest(new Interface601Request(value), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_601, Interface601Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface601Response(Interface601Response interface601Response)
	{
		if (l())
		{
			pendingInterface601Response = null;
			if (!interface601Response.isSystemError() && !interface601Response.isRedirect())
			{
				view().showInterface601Response(interface601Response);
			}
			else
			{
				view().showError(interface601Response.getResult());
			}
		}
		else
		{
			pendingInterface601Response = interface601Response;
		}
	}

	public void handleInterface631Request(int promoListPosition)
	{
		// The promo list position goes into the 631 request; no loader is shown.
		requests().sendRequest(new Interface631Request(promoListPosition), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_631, Interface631Response.class);
	}

	/**
	 * Every failure, system errors included, goes to showInterface631Error rather than showError.
	 */
	public void handleInterface631Response(Interface631Response interface631Response)
	{
		if (l())
		{
			pendingInterface631Response = null;
			if (!interface631Response.isSystemError() && !interface631Response.isRedirect())
			{
				view().showInterface631Response(interface631Response);
			}
			else
			{
				view().showInterface631Error(interface631Response.getResult());
			}
		}
		else
		{
			pendingInterface631Response = interface631Response;
		}
	}

	public void handleInterface614Request()
	{
		// Sends 614 without a loader.
		requests().sendRequest(new Interface614Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_614, Interface614Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface614Response(Interface614Response data)
	{
		if (l())
		{
			pendingInterface614Response = null;
			if (!data.isSystemError() && !data.isRedirect())
			{
				view().showInterface614Response(data);
			}
			else
			{
				view().showError(data.getResult());
			}
		}
		else
		{
			pendingInterface614Response = data;
		}
	}

	public void handleInterface613Request()
	{
		// Sends 613 without a loader; reload reaches this at startup.
		requests().sendRequest(new Interface613Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_613, Interface613Response.class);
	}

	public void handleInterface364Request(int pin)
	{
		if (l())
		{
			view().showLoading();
		}
		// The pin goes into the 364 request through the dedicated sender.
		requests().sendInterface364(new Interface364Request(pin));
	}

	public void handleInterface364Response(Interface364Response interface364Response)
	{
		if (l())
		{
			pendingInterface364Response = null;
			if (!interface364Response.isSystemError() && !interface364Response.isRedirect())
			{
				// The whole answer and its DO's payment list are stored in AppSession before the
				// view call, so a view reading AppSession already sees them. 365 answers write the
				// same Dl318 slot, so the later of the two wins.
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface364Response(interface364Response);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(interface364Response.getDO().getPaymentListResponse());
				view().showInterface364Data(interface364Response.getDO());
			}
			else
			{
				// A redirect goes to showInterface364Error rather than showError; system errors go
				// to ErrorDialogHandler.
				if (interface364Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface364Response.getResult(), false);
				}
				else
				{
					view().showInterface364Error(interface364Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface364Response = interface364Response;
		}
	}

	public void handleInterface365Request(final int cardIndex)
	{
		if (l())
		{
			view().showLoading();
		}
		// cardIndex goes into the 365 request through the dedicated sender.
		requests().sendInterface365(new Interface365Request(cardIndex));
	}

	public void handleInterface365Response(Interface365Response interface365Response)
	{
		if (l())
		{
			pendingInterface365Response = null;
			if (!interface365Response.isSystemError() && !interface365Response.isRedirect())
			{

				// The answer and its DO318 are stored in AppSession before the view call, in the
				// same Dl318 slot the 364 handler writes.
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface365Response(interface365Response);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(interface365Response.getDO().getDO318());
				view().showInterface365Data(interface365Response.getDO());
			}
			else
			{
				// A redirect goes to showInterface365Error rather than showError.
				if (interface365Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface365Response.getResult(), false);
				}
				else
				{
					view().showInterface365Error(interface365Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface365Response = interface365Response;
		}
	}

	public void handleInterface369Request(final String tag)
	{
		// Sets pendingTag but leaves selectedSection as it is, and always sends the request
		// without a card id.
		pendingTag = tag;
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface369(new Interface369Request());
	}

	public void handleInterface369Response(Interface369Response interface369Response)
	{
		if (l())
		{
			pendingInterface369Response = null;
			if (!interface369Response.isSystemError() && !interface369Response.isRedirect())
			{
				if (interface369Response.getDO() != null && interface369Response.getDO().getUserProfile() != null)
				{
					// The user profile is saved through NavigationManager only when the DO and
					// profile are both present. The view call follows either way.
					NavigationManager.getInstance().saveLoginData(interface369Response.getDO().getUserProfile(), null);
				}

				if (selectedSection == null)
				{
					view().showInterface369Data(interface369Response, pendingTag);
				}
				else
				{
					view().showInterface369DataWithSection(interface369Response, pendingTag, selectedSection);
				}
			}
			else
			{
				// System errors go to ErrorDialogHandler and redirects go to
				// showInterface369Error.
				if (interface369Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface369Response.getResult(), false);
				}
				else
				{
					view().showInterface369Error(interface369Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface369Response = interface369Response;
		}
	}

	public void handleInterface369Request(final String tag, ProfileCardInfoControllerFragment.SelectedSection section)
	{
		pendingTag = tag;
		selectedSection = section;
		if (l())
		{
			view().showLoading();
		}

		// The tag doubles as a card number. If an account card has that number, its getIndex()
		// goes into the request. If no card matches, as with a non-card tag or no account info
		// loaded, the request is built without a card id.
		int selectedCardId = findCardIndexByNumber(tag);
		if (selectedCardId != -1)
		{
			requests().sendInterface369(new Interface369Request(selectedCardId));
		}
		else
		{
			requests().sendInterface369(new Interface369Request());
		}
	}

	public void handleInterface371Request(final Bundle bundle)
	{
		if (l())
		{
			view().showLoading();
		}
		// The bundle is not part of the request; it is passed to sendInterface371 alongside it.
		requests().sendInterface371(new Interface371Request(), bundle);
	}

	public void handleInterface375Request()
	{
		if (l())
		{
			view().showLoading();
		}
		// Sends the 375 request through the dedicated sender after the loader.
		requests().sendInterface375(new Interface375Request_new());
	}

	public void handleInterface388Response(Interface388Response interface388Response)
	{
		if (l())
		{
			pendingInterface388Response = null;
			if (!interface388Response.isSystemError() && !interface388Response.isRedirect())
			{
				// The user profile is saved only when the DO and profile are both present; the
				// view call follows either way.
				if (interface388Response.getDO() != null && interface388Response.getDO().getUserProfile() != null)
				{
					NavigationManager.getInstance().saveLoginData(interface388Response.getDO().getUserProfile(), null);
				}
				view().showInterface388Response(interface388Response);
			}
			else
			{
				// Failures split between ErrorDialogHandler and showError.
				if (interface388Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface388Response.getResult(), false);
				}
				else
				{
					view().showError(interface388Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface388Response = interface388Response;
		}
	}

	public void handleInterface389Request(SsoObject ssoObj)
	{
		// ssoObj must not be null, because its token is read to build the request. It is stored
		// for a replayed answer and also passed to sendInterface389.
		ssoObject = ssoObj;
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface389(new Interface389Request(ssoObj.getToken()), ssoObj);
	}

	/**
	 * The ssoObject parameter shadows the field of the same name. A response delivered here uses
	 * the argument, while a replay from replayPendingResponses() passes the field.
	 */
	public void handleInterface389Response(Interface389Response interface389Response, SsoObject ssoObject)
	{
		if (l())
		{
			pendingInterface389Response = null;
			if (!interface389Response.isSystemError() && !interface389Response.isRedirect())
			{
				view().showInterface389Response(interface389Response, ssoObject);
			}
			else
			{
				// Every failed 389 answer goes to showError.
				view().showError(interface389Response.getResult());
			}
		}
		else
		{
			pendingInterface389Response = interface389Response;
		}
	}

	public void handleInterface390Request(final int cardIndex, final ServiceType serviceType, PermissionFragment permissionFragment)
	{
		if (l())
		{
			view().showLoading();
		}
		// The card index and service type go into the 390 request. The fragment is kept in a field
		// for the answer and is not sent.
		requests().sendInterface390(new Interface390Request(cardIndex, serviceType));
		this.permissionFragment = permissionFragment;
	}

	/**
	 * Failures split between ErrorDialogHandler and showError; permissionFragment is cleared only
	 * on success.
	 */
	public void handleInterface390Response(Interface390Response interface390Response)
	{
		if (l())
		{
			pendingInterface390Response = null;
			if (!interface390Response.isSystemError() && !interface390Response.isRedirect())
			{
				view().showInterface390Response(interface390Response, permissionFragment);
				permissionFragment = null;
			}
			else
			{
				if (interface390Response.isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface390Response.getResult(), false);
				}
				else
				{
					view().showError(interface390Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface390Response = interface390Response;
		}
	}

	public void handleInterface392Response(final int cardIndex)
	{
		// paymentMode is fixed at 2 for every 392 request sent from here.
		int paymentMode = 2;
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface392(new Interface392Request(cardIndex, paymentMode));
	}

	public void handleInterface395Response(Interface395Response interface395Response)
	{
		if (l())
		{
			pendingInterface395Response = null;
			// The 395 response is checked through getResult(). Its user data is also written to
			// AppSession through applyAccountInfo before being passed to NavigationManager's saveLoginData.
			if (!interface395Response.getResult().isSystemError() && !interface395Response.getResult().isRedirect())
			{
				if (interface395Response.getDO() != null && interface395Response.getDO().getDo305() != null)
				{
					com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(interface395Response.getDO().getDo305());
					NavigationManager.getInstance().saveLoginData(interface395Response.getDO().getDo305(), null);
				}
				view().showInterface395Response(interface395Response);
			}
			else
			{
				if (interface395Response.getResult().isSystemError())
				{
					com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(interface395Response.getResult(), false);
				}
				else
				{
					view().showError(interface395Response.getResult());
				}
			}
		}
		else
		{
			pendingInterface395Response = interface395Response;
		}
	}

	/**
	 * This overload sends 402 with both card numbers and the third string after the loader.
	 * reportCrashOrder reaches it.
	 */
	public void handleInterface402Response(final String oldCardNumber, final String newCardNumber, final String isSwitchDebitToCash)
	{
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface402(new Interface402Request(oldCardNumber, newCardNumber, isSwitchDebitToCash));
	}

	public void handleInterface434Request(int mode, String dlCardItem)
	{
		// Sent without a loader; the mode and the card string go into the request unchanged.
		Interface434Request interface434Request = new Interface434Request(mode, dlCardItem);
		requests().sendRequest(interface434Request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_434, Interface434Response.class);
	}

	/**
	 * This overload sends 112 for the card and record number after the loader.
	 */
	public void handleInterface112Response(int cardIndex, int recordNumber)
	{
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface112(new Interface112Request(cardIndex, recordNumber));
	}

	/**
	 * Only successes reach the view. A failed 112 answer with l() true is dropped without any
	 * error call.
	 */
	public void handleInterface112Response(Interface112Response interface112Response)
	{
		if (l())
		{
			pendingInterface112Response = null;
			if (!interface112Response.isSystemError() && !interface112Response.isRedirect())
			{
				view().showInterface112Response(interface112Response);
			}
		}
		else
		{
			pendingInterface112Response = interface112Response;
		}
	}

	public void handleInterface114Response(int cardIndex, double latitude, double longitude, int recordNumber, int txType, String beneficiaryAdr, Fragment fm, DO115.BenefitHistory data)
	{
		// benefitHistory and fm are stored in fields before sending; they are not part of the
		// request and are read back by the answer handler.
		benefitHistory = data;
		fragmentManager = fm;
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface114(new Interface114Request(cardIndex, latitude, longitude, recordNumber, txType, beneficiaryAdr));
	}

	/**
	 * Every failure goes to showError. Success passes the stored fragment and benefit history, as
	 * they stand when the answer is handled.
	 */
	public void handleInterface114Response(Interface114Response interface114Response)
	{
		if (l())
		{
			pendingInterface114Response = null;
			if (!interface114Response.isSystemError() && !interface114Response.isRedirect())
			{
				view().showInterface114Response(interface114Response, fragmentManager, benefitHistory);
			}
			else
			{
				view().showError(interface114Response.getResult());
			}
		}
		else
		{
			pendingInterface114Response = interface114Response;
		}
	}

	/**
	 * This overload sends 115 after the loader; the request has no fields.
	 */
	public void handleInterface115Response()
	{
		if (l())
		{
			view().showLoading();
		}
		requests().sendInterface115(new Interface115Request());
	}

	/**
	 * Every failed answer, system error or redirect, ends in showInterface115Error rather than
	 * showError.
	 */
	public void handleInterface115Response(Interface115Response interface115Response)
	{
		if (l())
		{
			pendingInterface115Response = null;
			if (!interface115Response.isSystemError() && !interface115Response.isRedirect())
			{
				// A response without system error or redirect is still shown as an error unless
				// its gen status equals ResponseStatus.SUCCESS.
				if (interface115Response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue())
				{
					view().showInterface115Response(interface115Response);
				}
				else
				{
					view().showInterface115Error();
				}

			}
			else
			{
				view().showInterface115Error();
			}
		}
		else
		{
			pendingInterface115Response = interface115Response;
		}
	}

	/**
	 * The view call at the end runs whether or not the answer was an error; only the data hand-off
	 * depends on success and a non-null DO.
	 */
	public void handleInterface111Response(Interface111Response interface111Response)
	{
		App.logDebug("onInterface111Success interfaceData module");
		if (l())
		{
			pendingInterface111Response = null;
			if (!interface111Response.isSystemError() && !interface111Response.isRedirect())
			{
				if (interface111Response.getDO() != null)
				{
					com.raltevo.android.vhbuildertools.re.b.f().i(interface111Response);
				}
			}

			// Benefit mode 3 is checked first and wins over pendingMode. Otherwise a pendingMode
			// above 0 is shown with the current benefit ids, and with pendingMode 0, as after
			// navigateToOverviewOld, nothing reaches the view.
			if (pendingBenefitMode == 3)
			{
				view().showInterface111Result(pendingBenefitMode, pendingBenefitIdOne, pendingBenefitIdTwo);
				return;
			}
			else if (pendingMode > 0)
			{
				view().showInterface111Result(pendingMode, pendingBenefitIdOne, pendingBenefitIdTwo);
			}
		}
		else
		{
			pendingInterface111Response = interface111Response;
		}
	}

	public void handleInterface602Response(final String cardNumber, final String mode)
	{
		try
		{
			// The card number must parse as a decimal int. "12" sends card index 12, while "12a"
			// or null throws NumberFormatException, which is printed, and no request is sent.
			int cardIndex = Integer.parseInt(cardNumber);
			requests().sendRequest(new Interface602Request(cardIndex, mode), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_602, Interface602Response.class);
		}
		catch (NumberFormatException ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface602Response(Interface602Response interface602Response)
	{
		if (l())
		{
			pendingInterface602Response = null;
			if (!interface602Response.isSystemError() && !interface602Response.isRedirect())
			{
				view().showInterface602Response(interface602Response);
			}
			else
			{
				view().showError(interface602Response.getResult());
			}
		}
		else
		{
			pendingInterface602Response = interface602Response;
		}
	}

	public void handleInterface604Response(int cardIndex)
	{
		// This overload sends 604 with the int unchanged; openProfileTab reaches it with a tab
		// number.
		requests().sendRequest(new Interface604Request(cardIndex), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_604, Interface604Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface604Response(Interface604Response interface604Response)
	{
		if (l())
		{
			pendingInterface604Response = null;
			if (!interface604Response.isSystemError() && !interface604Response.isRedirect())
			{
				view().showInterface604Response(interface604Response);
			}
			else
			{
				view().showError(interface604Response.getResult());
			}
		}
		else
		{
			pendingInterface604Response = interface604Response;
		}
	}

	public void handleInterface608Response(int cardIndex)
	{
		// This overload sends 608 for the card index without a loader.
		requests().sendRequest(new Interface608Request(cardIndex), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_608, Interface608Response.class);
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface608Response(Interface608Response interface608Response)
	{
		if (l())
		{
			pendingInterface608Response = null;
			if (!interface608Response.isSystemError() && !interface608Response.isRedirect())
			{
				view().showInterface608Response(interface608Response);
			}
			else
			{
				view().showError(interface608Response.getResult());
			}
		}
		else
		{
			pendingInterface608Response = interface608Response;
		}
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface609Response(Interface609Response interface609Response)
	{
		if (l())
		{
			pendingInterface609Response = null;
			if (!interface609Response.isSystemError() && !interface609Response.isRedirect())
			{
				view().showInterface609Response(interface609Response);
			}
			else
			{
				view().showError(interface609Response.getResult());
			}
		}
		else
		{
			pendingInterface609Response = interface609Response;
		}
	}

	/**
	 * Every failure goes to showError.
	 */
	public void handleInterface610Response(Interface610Response interface610Response)
	{
		if (l())
		{
			pendingInterface610Response = null;

			if (!interface610Response.isSystemError() && !interface610Response.isRedirect())
			{
				view().showInterface610Response(interface610Response);
			}
			else
			{
				view().showError(interface610Response.getResult());
			}
		}
		else
		{
			pendingInterface610Response = interface610Response;
		}
	}

	/**
	 * Only successes reach the view. A failed 613 answer with l() true is dropped without any
	 * error call.
	 */
	public void handleInterface613Response(Interface613Response interface613Response)
	{
		if (l())
		{
			pendingInterface613Response = null;

			if (!interface613Response.isSystemError() && !interface613Response.isRedirect())
			{
				view().showInterface613Response(interface613Response);
			}
		}
		else
		{
			pendingInterface613Response = interface613Response;
		}
	}

	public void handleInterface688Response(final String msisdn)
	{
		if (l())
		{
			view().showLoading();
		}
		// msisdn goes into the request and again as a second argument to sendInterface688.
		requests().sendInterface688(new Interface688Request(msisdn), msisdn);
	}

	/**
	 * Both pending fields are cleared before dispatch. Every failure goes to showError.
	 */
	public void handleInterface688Response(Interface688Response interface688Response, String msisdn)
	{
		if (l())
		{
			pendingInterface688Response = null;
			pendingTokenOne = null;
			if (!interface688Response.isSystemError() && !interface688Response.isRedirect())
			{
				view().showInterface688Response(interface688Response, msisdn);
			}
			else
			{
				view().showError(interface688Response.getResult());
			}
		}
		else
		{
			pendingInterface688Response = interface688Response;
			pendingTokenOne = msisdn;
		}
	}

	public void handleInterface693Response(final String msisdn)
	{
		if (l())
		{
			view().showLoading();
		}
		// msisdn goes into the request and again as a second argument to sendInterface693.
		requests().sendInterface693(new Interface693Request(msisdn), msisdn);
	}

	/**
	 * Both pending fields are cleared before dispatch. Every failure goes to showError.
	 */
	public void handleInterface693Response(Interface693Response interface693Response, String msisdn)
	{
		if (l())
		{
			pendingInterface693Response = null;
			pendingTokenTwo = null;
			if (!interface693Response.isSystemError() && !interface693Response.isRedirect())
			{
				view().showInterface693Response(interface693Response, msisdn);
			}
			else
			{
				view().showError(interface693Response.getResult());
			}
		}
		else
		{
			pendingInterface693Response = interface693Response;
			pendingTokenTwo = msisdn;
		}
	}
	// endregion

	// region Activity controller
	// MainActivity reaches these through getActivityController(); each goes to the sender whose
	// answer the activity's view callback handles for that job.

	/**
	 * Clears what the activity shows over the current screen (its loader) before a login screen
	 * leaves for recovery or drops an agreement it asked for.
	 */
	public void hideAll()
	{
		// Calls the view without the l() check that hideLoading makes.
		view().dismissLoading();
	}

	/**
	 * Ends the logged-in session the way a session timeout does: the session timer stops, the next
	 * login asks for the password, and the account info is dropped.
	 */
	public void clearSession()
	{
		// Only session state outside this presenter changes. Pending answers, tags, the selected
		// card and the other fields here keep their values.
		com.raltevo.android.vhbuildertools.loginflow.SessionManager.getInstance().cancelTimer();
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAuthMethod(com.raltevo.android.vhbuildertools.enums.AuthMethod.PASSWORD);
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSessionActive(false);
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(null);
	}

	/** Startup refresh (no loader): the benefits record (613), which the view keeps in ResponseCache. */
	public void reload()
	{
		handleInterface613Request();
	}

	/** Selects the account card with this index for the card requests; -1 (or no match) clears it. */
	public void selectCard(int cardIndex)
	{
		DO305 accountInfo = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo();
		// -1, missing account info or a null card list all leave selectedDlCard null. Otherwise
		// findCardByIndex decides, and its result may also be null. The next 442 request
		// overwrites this choice.
		selectedDlCard = cardIndex != -1 && accountInfo != null && accountInfo.getCards() != null ? accountInfo.findCardByIndex(cardIndex) : null;
	}

	/**
	 * An SSO action (the 560 answer's action value is the card id): 652 for that card, whose answer
	 * opens the SSO URL (or billing / digital card OTP). The tag names the screen that asked.
	 */
	public void requestSso(int cardId, String tag)
	{
		App.logDebug("requestSso " + cardId + " from " + tag);
		// The int overload of handleInterface652Response sends, so cardId becomes both the 652
		// request value and the mode the answer is shown with.
		handleInterface652Response(cardId);
	}

	/** The card looked up by selectDataOption (kept in backStackDepth): 440, whose answer opens that card's credit-limit screen. */
	public void requestCardData(int cardId)
	{
		// The card id goes to the 440 sender as its position value, after the loader when l() is
		// true.
		handleInterface440Request(cardId);
	}

	/** A stored card order (old card, new card, switch flag) left by a crash is sent again as 402. */
	public void reportCrashOrder(String oldCardNumber, String newCardNumber, String orderId)
	{
		// orderId is passed as the third value of the 402 request, in the isSwitchDebitToCash
		// position.
		handleInterface402Response(oldCardNumber, newCardNumber, orderId);
	}

	/** Push action 334 (offers): 648, whose answer opens the family cards offer screen. */
	public void requestOffers()
	{
		// The no-argument 648 overload sends, and no loader is shown.
		handleInterface648Response();
	}

	/** Push action 100: the builder page named by the scroll value goes out as 560; its answer carries the action. */
	public void requestBuilderPage(String scroll)
	{
		// No loader is shown; the scroll value becomes the 560 request's message.
		handleInterface560Request(scroll);
	}

	/** Text the screens report (provisioning steps and the like) joins the log stack trace. */
	public void setSecondaryText(String text)
	{
		// Appends the text to the log stack trace unchanged; nothing is shown on screen.
		com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace(text);
	}

	public void setInstructionText(String instructionText)
	{
		// Does the same as setSecondaryText: the text is only appended to the log stack trace.
		com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace(instructionText);
	}

	public void forwardText(String info)
	{
		// Unlike the two setters above, the text is also written to the debug log before it joins
		// the log stack trace.
		App.logDebug(info);
		com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace(info);
	}

	/** The update ping (374, no fields); its success only dismisses the loader the caller showed. */
	public void requestUpdate()
	{
		// The 374 sender itself also shows the loader when l() is true before sending.
		handleInterface374Request();
	}

	/** The currency/biometric popup's action button: the biometric identification request (362). */
	public void performAction()
	{
		// Also sets serviceType to BIOMETRIC_IDENTIFICATION, which comes back with a successful
		// 362 answer.
		handleBiometricIdentificationRequest();
	}

	/** The old overview is the home page's own data: 111 for the first card, mode 0 (as goToHomePage). */
	public void navigateToOverviewOld()
	{
		// Mode 0 leaves pendingMode at 0, so the 111 answer calls the view only if
		// pendingBenefitMode is still 3 from an earlier four-argument call.
		handleInterface111Response(0, 0);
	}

	/** Opens the profile on the given tab: 604 with the tab, as selectTab does. */
	public void openProfileTab(int profileTab)
	{
		// The tab number becomes the int of the 604 request; no loader is shown.
		handleInterface604Response(profileTab);
	}
	// endregion

    /**
     * Marks the message with the given id as read in the cached messages JSON (type 1), as the
     * Flutter screens do; nothing is saved when the messages or their list are not loaded.
     */
    public void markMessageRead(int messageId) {
        // The cached JSON is parsed into a fresh object on every call, so the change lasts only
        // through the setMessagesJson write at the end.
        com.elvevo.app.models.response.Interface537Response interface537Response = new com.google.gson.Gson().fromJson(
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getMessagesJson(),
                com.elvevo.app.models.response.Interface537Response.class);
        if (interface537Response == null) return; // the messages were not loaded yet
        com.elvevo.app.models.response.Interface537Response.DO.Messages messages = interface537Response.getDO().getScreen().getMessages();
        if (messages != null) {
            // Every item with that id is set to type 1, not just the first, and an item already at
            // type 1 is simply set again.
            for (com.elvevo.app.models.response.Interface537Response.DO.Items item : messages.getItems()) {
                if (item.getId() == messageId) {
                    item.setType(1);
                }
            }
            // The whole parsed object is written back whenever the messages are present, so the
            // cached string is replaced even when no item matched.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setMessagesJson(new com.google.gson.Gson().toJson(interface537Response));
        }
    }
}
