package com.renletix.leumicard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.bindings.AbroadErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.AbroadRemoveTravelBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.AbroadSuggestionsCarouselBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.AbroadVacationInvitationBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.AcceptMarketingMailingFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ActivateCardBenefitRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ActivateCardPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ActivateCardSuccessFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.AdventuresSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.AllCardsItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.AllMyAppCardsItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ApproveNotificationsPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.BeforeTravelFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.BenefitGcUserPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.BenefitTravelPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.BudgetCategoryCellBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.BudgetOnBoardingDialogBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CarLeadPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CardSelectorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CardSelectorLayoutBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CategoriesListItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CategoriesListViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CategoriesSectionViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ChangeAppNameDialogBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CollapsibleAgreementBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CollapsibleErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CollapsibleListBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CollapsibleListKtxBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CollapsibleTestItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ConversionCalculatorSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CounterTravelSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CreditCardSelectorItemMediumSingleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CreditCardsActionsFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CreditLawLayoutBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CreditProductsAggregatedRegularItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CreditProductsAggregatedTitleItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CreditProductsErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CreditProductsProposalAnimatedViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CreditProductsProposalViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CryptoRecommendationRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CryptoRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.CurrencyPocketItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.DialogExternalServiceStatusBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.DialogFailedApproveBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.DialogPerutHiyuvimCustomTagBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.DigitalCardErrorPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.DisputeSameDayPurchasesBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.DisputeTipBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.DisputeTipTitleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.DrawerGenericPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.EcoBillJoinPanelBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.EcoBillOrPanelBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.EcoBillPaymentMethodBulletBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.EcoBillPaymentMethodPanelBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.EcoBillPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ErrorLayoutBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ExpensesDetailsSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ExportPdfExcelPopupNewStyleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FamilyCardPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FargmentLoginIdentificationSelectBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FilterChoosingPopupNewStyleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentAddFlightBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentInsuranceCustomPopUpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentAllCardsPopUpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentBampyardPaymentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentBenefitRegisterPromotionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentBudgetCategoriesBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentBudgetEmptySingleMonthBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentBudgetSingleMonthBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentCarLeadBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentInsurancePreliminaryRegistrationBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentCryptoSectionViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentCurrencyPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentDigitalCardDetailsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentDigitalCardDetailsEndScreenBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentDigitalCardOtpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentEcoBillChooseCardBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentEcoBillJoinBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentEcoBillPaymentMethodBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentEcoBillPersonalInfoBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentEndOfServicePopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentExternalServicesBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentFamilyCardsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentFreelancersFailScreenBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentFreelancersFirstScreenBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentFreelancersPhase2BindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentFreelancersSuccessScreenBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentGiftCardBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentGiftCardFailureBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentGiftCardSuccessBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentGooglePayCardsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentGooglePayFailScreenBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentGooglePayInfoBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentGooglePaySuccessPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentGooglePaySuccessScreenBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHceGenericPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageBudgetCombinedBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageBudgetWaveBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageGiftCardMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageGuestMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageHceMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageHeaderBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageLoansMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageManagementMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageMobilePaymentsMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageMyGiftCardOfferMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageMyGiftRegistrationOfferMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageNewHeaderBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePagePerutMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePagePinukimMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePagePinukimPointsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePagePointsMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentHomePageQuickInformationMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentInsuranceSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoanLobbyBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLocationAutoCompleteBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginApproveNotificationsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginCardIdentificationBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginCreatePasswordBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginExistUserBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginFinishBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginGiftCardBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginJoinBiometricIdentificationBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginOtpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginQuickInfoBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginRegisterBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginScanovateIdentificationBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginStartBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginUsernamePasswordBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentMailingFinishedBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentAppPayCardPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentMoneyPlusSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentMoneyPlusSsoPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentMySavingsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentNavigationLayoutBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentNewStyleUpdateVersionPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentNewVersionPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentPayWithAppDetailsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentPersonalCubeSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentPersoneticsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentPerutHiyuvimCardChargeFeeBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentPreliminaryRegistrationBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentPreliminaryRegistrationOtpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentPreliminaryRegistrationSecondStepBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentProfileBenefitDialogBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentReciteCameraBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentRefundsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentSecretCodeEndScreenBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentSellingCaruselNewSectionViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentSellingsCaruselBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentSenderPopUpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentServiceAndSupportNewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentSplashRetroactiveBillingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTransactionResultBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTrasnactionConfitmationBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelExternalSsoBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelLobbiBannerBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelLobbyCheckListBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelLobbyExpensesBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelLobbySummaryBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelSummaryCategoryPageBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelSummaryEndPageBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelSummaryErrorScreenBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelSummaryRegularPageBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelSummaryStartPageBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentUnavailableDigitalBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FragmentWhatsappAgreementBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.FreelancersFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GenericPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GenericWebFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GenericWebviewFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GiftCardCompletedPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GiftCardGenericPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GlobalPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GooglePayMultiCardItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.GooglePaySingleCardItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HighlightItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HighlightsListTitleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HiyuvDetailsInfoRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HiyuvDetailsPanelBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HiyuvItemSplitPaymentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageCollapsibleErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageCollapsibleInsurancesItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageCollapsibleListBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageCreditProductsViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageCreditsProductSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageCryptoErrorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageCryptoInitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageCryptoProductSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitFooterNovBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitHeaderNovBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitHeaderNovMyAppBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitItemNovBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitRechargeableNovBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitsMultiSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitsProductSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitsSingleSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageErrorLoadingItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageFamilyProductSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageFreelanceProductSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageGiftCardErrorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageGiftCardInitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageGiftcardProductSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageInitLoadingItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageInsuranceSectionViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageInsurancesCollapsibleListBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageLoanProposalItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageLoansBannerBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageLoansRegularItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageManagementErrorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageManagementInitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageMoneyPlusErrorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageMoneyPlusInitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageMoneyPocketsProductSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageMultiErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageMyGiftCardOfferRowItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePagePinukimErrorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePagePinukimInitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePagePointsErrorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePagePointsInitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageProductErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageProductsSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageRefundErrorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageRefundsInitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageSavingsErrorItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageSavingsInitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageSavingsProductSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.HomePageSingleErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.InsightRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.InsightsFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.InsuranceAgencyBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ItemRepaymetDealBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LayoutBudgetMoreInfoBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LayoutManageExpenseLimitBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LayoutRegistrationBlockedBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LayoutRepaymentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawBulletTextValueBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawItemMainBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawItemTitleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawItemWhiteHorizontallyTextValueBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawSeparationLineBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawSplitItemMainBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawSplitItemTitleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoansCreditLawWhiteItemMainTextValueBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.LoginPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MarketingMailingItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusAgreementSingleRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusRecommendRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusSingleRowBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusTimeoutDialogBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusWebFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MoneyPocketItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MultiRowRefundsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MyAppCardsItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.MyAppHeaderBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.NewGenericPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.NewGiftCardPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.NewStrategyFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.NewVersionPagerItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.NotActiveFamilyCardPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.P2pCancelActionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvDisputeBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimCategoryFooterBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimCategoryItemsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimCustomTagBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimGraphAriaBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimHeaderItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSalesItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSalesZoneBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSortAndExportAreaBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentApprovedBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentApprovedAgainBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentListBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimSplitPaymentListItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimTagBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PeurtHiyuvDetailsNewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PopularActionsItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PopularActionsViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PrivacyLayoutBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProductAnimatedFooterItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProductHeaderItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProductRegularItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileActionsAddToWalletItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileActionsNewActionItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileActionsPromotedItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileCardActionsMainBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileCardInfoItemProgressBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileCardRecoverPasswordOtpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileCardSelectionFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileGiftCardRechargeBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ProfileRecoverPasswordDisplayBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.PwmPaymentsDetailsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RecoverPasswordFailPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RegularCardsItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RemoveChecklistPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RemoveTravelPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowAbroadCarouselBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowCityBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowExternalServiceRegisterBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowExternalServiceRemoveBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowFamilyAddCardButtonBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowFamilyAsteriskBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowFamilyCardBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowFreelancersBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowInsuranceBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowMultiSellingCaruselBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowRefundsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowSavingsBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowSellingCaruselNewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowSingleSellingCaruselBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowStreetBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.RowUpsellBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.ScanovateWebviewFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.SecondStagePopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.SectionLoginStartMvpBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.SpinnerItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.SpinnerPreviewItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.SubCategoriesItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.SubCategoriesTitleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.SuccessStagePopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.SupportServiceSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TaggingAddNewItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TaggingListItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TempCollapsibleListKtxBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TemplateFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TrasferDigitalBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelBenefitItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelBenefitNoMoreItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelBenefitsSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelCheklistIndicatorSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelCurrencyPocketsCarouselSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelCurrencyPocketsSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyAddChecklistItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyAddExpensePopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyChecklistAddItemsPopupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyChecklistItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyChecklistOptionsItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyChecklistOptionsPreviewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyChecklistTitleItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyCoinSpinnerItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyCoinSpinnerPreviewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyCollapsibleAgreementBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyCollapsibleErrorLoadingBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyExpensesGroupBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyExpensesItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyExpensesTitleBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyInsuranceSectionViewBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyMainFragmentBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyOffersSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyPaymentTypeSpinnerItemBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.TravelingHeaderSectionBindingImpl;
import com.raltevo.android.vhbuildertools.bindings.WhatsappAgreementPopupBindingImpl;
import com.raltevo.android.vhbuildertools.databinding.DataBinderMapper;
import com.raltevo.android.vhbuildertools.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout id to its generated binding class. Each layout id is first turned into a dense
 * local id from 1 to 358 through INTERNAL_LAYOUT_ID_LOOKUP. The local id then picks a group method
 * and a case inside it. For each layout, three things must stay in step: its put in the static
 * block, a case with the same number in the group that (id - 1) / 50 selects, and the exact
 * "layout/<name>_0" tag string in that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are the layoutId values that getDataBinder receives. Values are local ids from 1 to
     * 358, each used once, so each one leads to exactly one case. If two layouts shared a local
     * id, the layout whose tag the case does not expect would always throw. Only the static block
     * writes this map.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // The initial capacity equals the number of puts below, so filling the map needs no
        // regrowth. Going past 358 entries still works, because the map grows, but the capacity
        // then no longer matches.
        SparseIntArray sparseIntArray = new SparseIntArray(358);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key that is
        // absent, and getDataBinder reads 0 as "not handled here". A layout put with the value 0
        // would never get a binding.
        sparseIntArray.put(R.layout.abroad_currency_error_loading, 1);
        sparseIntArray.put(R.layout.abroad_error_loading, 2);
        sparseIntArray.put(R.layout.abroad_remove_travel, 3);
        sparseIntArray.put(R.layout.abroad_suggestions_carousel, 4);
        sparseIntArray.put(R.layout.abroad_vacation_invitation, 5);
        sparseIntArray.put(R.layout.accept_marketing_mailing_fragment, 6);
        sparseIntArray.put(R.layout.activate_card_benefit_row, 7);
        sparseIntArray.put(R.layout.activate_card_info_row, 8);
        sparseIntArray.put(R.layout.activate_card_popup, 9);
        sparseIntArray.put(R.layout.activate_card_success_fragment, 10);
        sparseIntArray.put(R.layout.adventures_section, 11);
        sparseIntArray.put(R.layout.all_cards_item, 12);
        sparseIntArray.put(R.layout.all_my_max_cards_item, 13);
        sparseIntArray.put(R.layout.approve_notifications_popup, 14);
        sparseIntArray.put(R.layout.before_travel_fragment, 15);
        sparseIntArray.put(R.layout.benefit_gc_user_popup, 16);
        sparseIntArray.put(R.layout.benefit_travel_popup, 17);
        sparseIntArray.put(R.layout.budget_category_cell, 18);
        sparseIntArray.put(R.layout.budget_on_boarding_dialog, 19);
        sparseIntArray.put(R.layout.car_lead_popup, 20);
        sparseIntArray.put(R.layout.card_selector_item, 21);
        sparseIntArray.put(R.layout.card_selector_layout, 22);
        sparseIntArray.put(R.layout.categories_list_item, 23);
        sparseIntArray.put(R.layout.categories_list_view, 24);
        sparseIntArray.put(R.layout.categories_section_view, 25);
        sparseIntArray.put(R.layout.change_app_name_dialog, 26);
        sparseIntArray.put(R.layout.collapsible_agreement, 27);
        sparseIntArray.put(R.layout.collapsible_error_loading, 28);
        sparseIntArray.put(R.layout.collapsible_list, 29);
        sparseIntArray.put(R.layout.collapsible_list_ktx, 30);
        sparseIntArray.put(R.layout.collapsible_test_item, 31);
        sparseIntArray.put(R.layout.conversion_calculator_section, 32);
        sparseIntArray.put(R.layout.counter_travel_section, 33);
        sparseIntArray.put(R.layout.credit_card_selector_item_medium_single, 34);
        sparseIntArray.put(R.layout.credit_cards_actions_fragment, 35);
        sparseIntArray.put(R.layout.credit_law_layout, 36);
        sparseIntArray.put(R.layout.credit_products_aggregated_regular_item, 37);
        sparseIntArray.put(R.layout.credit_products_aggregated_title_item, 38);
        sparseIntArray.put(R.layout.credit_products_error_loading, 39);
        sparseIntArray.put(R.layout.credit_products_proposal_animated_view, 40);
        sparseIntArray.put(R.layout.credit_products_proposal_view, 41);
        sparseIntArray.put(R.layout.crypto_recommendation_row, 42);
        sparseIntArray.put(R.layout.crypto_row, 43);
        sparseIntArray.put(R.layout.currency_pocket_item, 44);
        sparseIntArray.put(R.layout.dialog_external_service_status, 45);
        sparseIntArray.put(R.layout.dialog_failed_approve, 46);
        sparseIntArray.put(R.layout.dialog_perut_hiyuvim_custom_tag, 47);
        sparseIntArray.put(R.layout.digital_card_error_popup, 48);
        sparseIntArray.put(R.layout.dispute_same_day_purchases, 49);
        sparseIntArray.put(R.layout.dispute_tip, 50);
        sparseIntArray.put(R.layout.dispute_tip_title, 51);
        sparseIntArray.put(R.layout.drawer_generic_popup, 52);
        sparseIntArray.put(R.layout.eco_bill_join_panel, 53);
        sparseIntArray.put(R.layout.eco_bill_or_panel, 54);
        sparseIntArray.put(R.layout.eco_bill_payment_method_bullet, 55);
        sparseIntArray.put(R.layout.eco_bill_payment_method_panel, 56);
        sparseIntArray.put(R.layout.eco_bill_popup, 57);
        sparseIntArray.put(R.layout.error_layout, 58);
        sparseIntArray.put(R.layout.expenses_details_section, 59);
        sparseIntArray.put(R.layout.export_pdf_excel_popup_new_style, 60);
        sparseIntArray.put(R.layout.family_card_popup, 61);
        sparseIntArray.put(R.layout.fargment_login_identification_select, 62);
        sparseIntArray.put(R.layout.filter_choosing_popup_new_style, 63);
        sparseIntArray.put(R.layout.fragment_add_flight, 64);
        sparseIntArray.put(R.layout.fragment_aig_custom_pop_up, 65);
        sparseIntArray.put(R.layout.fragment_all_cards_pop_up, 66);
        sparseIntArray.put(R.layout.fragment_bampyard_payment, 67);
        sparseIntArray.put(R.layout.fragment_benefit_register_promotion, 68);
        sparseIntArray.put(R.layout.fragment_budget_categories, 69);
        sparseIntArray.put(R.layout.fragment_budget_empty_single_month, 70);
        sparseIntArray.put(R.layout.fragment_budget_single_month, 71);
        sparseIntArray.put(R.layout.fragment_car_lead, 72);
        sparseIntArray.put(R.layout.fragment_clal_preliminary_registration, 73);
        sparseIntArray.put(R.layout.fragment_crypto_section_view, 74);
        sparseIntArray.put(R.layout.fragment_currency_popup, 75);
        sparseIntArray.put(R.layout.fragment_digital_card_details, 76);
        sparseIntArray.put(R.layout.fragment_digital_card_details_end_screen, 77);
        sparseIntArray.put(R.layout.fragment_digital_card_otp, 78);
        sparseIntArray.put(R.layout.fragment_eco_bill_choose_card, 79);
        sparseIntArray.put(R.layout.fragment_eco_bill_join, 80);
        sparseIntArray.put(R.layout.fragment_eco_bill_payment_method, 81);
        sparseIntArray.put(R.layout.fragment_eco_bill_personal_info, 82);
        sparseIntArray.put(R.layout.fragment_end_of_service_popup, 83);
        sparseIntArray.put(R.layout.fragment_external_services, 84);
        sparseIntArray.put(R.layout.fragment_family_cards, 85);
        sparseIntArray.put(R.layout.fragment_freelancers_fail_screen, 86);
        sparseIntArray.put(R.layout.fragment_freelancers_first_screen, 87);
        sparseIntArray.put(R.layout.fragment_freelancers_phase2, 88);
        sparseIntArray.put(R.layout.fragment_freelancers_success_screen, 89);
        sparseIntArray.put(R.layout.fragment_gift_card, 90);
        sparseIntArray.put(R.layout.fragment_gift_card_failure, 91);
        sparseIntArray.put(R.layout.fragment_gift_card_success, 92);
        sparseIntArray.put(R.layout.fragment_google_pay_cards, 93);
        sparseIntArray.put(R.layout.fragment_google_pay_fail_screen, 94);
        sparseIntArray.put(R.layout.fragment_google_pay_info, 95);
        sparseIntArray.put(R.layout.fragment_google_pay_success_popup, 96);
        sparseIntArray.put(R.layout.fragment_google_pay_success_screen, 97);
        sparseIntArray.put(R.layout.fragment_hce_generic_popup, 98);
        sparseIntArray.put(R.layout.fragment_home_page_budget_combined, 99);
        sparseIntArray.put(R.layout.fragment_home_page_budget_wave, 100);
        sparseIntArray.put(R.layout.fragment_home_page_gift_card_mvp, 101);
        sparseIntArray.put(R.layout.fragment_home_page_guest_mvp, 102);
        sparseIntArray.put(R.layout.fragment_home_page_hce_mvp, 103);
        sparseIntArray.put(R.layout.fragment_home_page_header, 104);
        sparseIntArray.put(R.layout.fragment_home_page_loans_mvp, 105);
        sparseIntArray.put(R.layout.fragment_home_page_management_mvp, 106);
        sparseIntArray.put(R.layout.fragment_home_page_mobile_payments_mvp, 107);
        sparseIntArray.put(R.layout.fragment_home_page_my_gift_card_offer_mvp, 108);
        sparseIntArray.put(R.layout.fragment_home_page_my_gift_registration_offer_mvp, 109);
        sparseIntArray.put(R.layout.fragment_home_page_new_header, 110);
        sparseIntArray.put(R.layout.fragment_home_page_perut_mvp, 111);
        sparseIntArray.put(R.layout.fragment_home_page_pinukim_mvp, 112);
        sparseIntArray.put(R.layout.fragment_home_page_pinukim_points, 113);
        sparseIntArray.put(R.layout.fragment_home_page_points_mvp, 114);
        sparseIntArray.put(R.layout.fragment_home_page_quick_information_mvp, 115);
        sparseIntArray.put(R.layout.fragment_insurance_section, 116);
        sparseIntArray.put(R.layout.fragment_loan_lobby, 117);
        sparseIntArray.put(R.layout.fragment_location_auto_complete, 118);
        sparseIntArray.put(R.layout.fragment_login_approve_notifications, 119);
        sparseIntArray.put(R.layout.fragment_login_card_identification, 120);
        sparseIntArray.put(R.layout.fragment_login_create_password, 121);
        sparseIntArray.put(R.layout.fragment_login_exist_user, 122);
        sparseIntArray.put(R.layout.fragment_login_finish, 123);
        sparseIntArray.put(R.layout.fragment_login_gift_card, 124);
        sparseIntArray.put(R.layout.fragment_login_join_biometric_identification, 125);
        sparseIntArray.put(R.layout.fragment_login_otp, 126);
        sparseIntArray.put(R.layout.fragment_login_quick_info, 127);
        sparseIntArray.put(R.layout.fragment_login_register, 128);
        sparseIntArray.put(R.layout.fragment_login_scanovate_identification, 129);
        sparseIntArray.put(R.layout.fragment_login_start, 130);
        sparseIntArray.put(R.layout.fragment_login_username_password, 131);
        sparseIntArray.put(R.layout.fragment_mailing_finished, 132);
        sparseIntArray.put(R.layout.fragment_max_pay_card_popup, 133);
        sparseIntArray.put(R.layout.fragment_money_plus_section, 134);
        sparseIntArray.put(R.layout.fragment_money_plus_sso_popup, 135);
        sparseIntArray.put(R.layout.fragment_my_savings, 136);
        sparseIntArray.put(R.layout.fragment_navigation_layout, 137);
        sparseIntArray.put(R.layout.fragment_new_style_update_version_popup, 138);
        sparseIntArray.put(R.layout.fragment_new_version_popup, 139);
        sparseIntArray.put(R.layout.fragment_pay_with_max_details, 140);
        sparseIntArray.put(R.layout.fragment_personal_cube_section, 141);
        sparseIntArray.put(R.layout.fragment_personetics, 142);
        sparseIntArray.put(R.layout.fragment_perut_hiyuvim_card_charge_fee, 143);
        sparseIntArray.put(R.layout.fragment_preliminary_registration, 144);
        sparseIntArray.put(R.layout.fragment_preliminary_registration_otp, 145);
        sparseIntArray.put(R.layout.fragment_preliminary_registration_second_step, 146);
        sparseIntArray.put(R.layout.fragment_profile_benefit_dialog, 147);
        sparseIntArray.put(R.layout.fragment_recite_camera, 148);
        sparseIntArray.put(R.layout.fragment_refunds, 149);
        sparseIntArray.put(R.layout.fragment_secret_code_end_screen, 150);
        sparseIntArray.put(R.layout.fragment_selling_carusel_new_section_view, 151);
        sparseIntArray.put(R.layout.fragment_sellings_carusel, 152);
        sparseIntArray.put(R.layout.fragment_sender_pop_up, 153);
        sparseIntArray.put(R.layout.fragment_service_and_support_new, 154);
        sparseIntArray.put(R.layout.fragment_splash_retroactive_billing, 155);
        sparseIntArray.put(R.layout.fragment_transaction_result, 156);
        sparseIntArray.put(R.layout.fragment_trasnaction_confitmation, 157);
        sparseIntArray.put(R.layout.fragment_travel_external_sso, 158);
        sparseIntArray.put(R.layout.fragment_travel_lobbi_banner, 159);
        sparseIntArray.put(R.layout.fragment_travel_lobby_check_list, 160);
        sparseIntArray.put(R.layout.fragment_travel_lobby_expenses, 161);
        sparseIntArray.put(R.layout.fragment_travel_lobby_summary, 162);
        sparseIntArray.put(R.layout.fragment_travel_summary_category_page, 163);
        sparseIntArray.put(R.layout.fragment_travel_summary_end_page, 164);
        sparseIntArray.put(R.layout.fragment_travel_summary_error_screen, 165);
        sparseIntArray.put(R.layout.fragment_travel_summary_regular_page, 166);
        sparseIntArray.put(R.layout.fragment_travel_summary_start_page, 167);
        sparseIntArray.put(R.layout.fragment_unavailable_digital, 168);
        sparseIntArray.put(R.layout.fragment_whatsapp_agreement, 169);
        sparseIntArray.put(R.layout.freelancers_fragment, 170);
        sparseIntArray.put(R.layout.generic_popup, 171);
        sparseIntArray.put(R.layout.generic_web_fragment, 172);
        sparseIntArray.put(R.layout.generic_webview_fragment, 173);
        sparseIntArray.put(R.layout.gift_card_completed_popup, 174);
        sparseIntArray.put(R.layout.gift_card_generic_popup, 175);
        sparseIntArray.put(R.layout.global_popup, 176);
        sparseIntArray.put(R.layout.google_pay_multi_card_item, 177);
        sparseIntArray.put(R.layout.google_pay_single_card_item, 178);
        sparseIntArray.put(R.layout.highlight_item, 179);
        sparseIntArray.put(R.layout.highlights_list_title, 180);
        sparseIntArray.put(R.layout.hiyuv_details_info_row, 181);
        sparseIntArray.put(R.layout.hiyuv_details_panel, 182);
        sparseIntArray.put(R.layout.hiyuv_item_split_payment, 183);
        sparseIntArray.put(R.layout.home_page_collapsible_error_loading, 184);
        sparseIntArray.put(R.layout.home_page_collapsible_insurances_item, 185);
        sparseIntArray.put(R.layout.home_page_collapsible_list, 186);
        sparseIntArray.put(R.layout.home_page_credit_products_view, 187);
        sparseIntArray.put(R.layout.home_page_credits_product_section, 188);
        sparseIntArray.put(R.layout.home_page_crypto_error_item, 189);
        sparseIntArray.put(R.layout.home_page_crypto_init_item, 190);
        sparseIntArray.put(R.layout.home_page_crypto_product_section, 191);
        sparseIntArray.put(R.layout.home_page_debit_footer_nov, 192);
        sparseIntArray.put(R.layout.home_page_debit_header_nov, 193);
        sparseIntArray.put(R.layout.home_page_debit_header_nov_my_max, 194);
        sparseIntArray.put(R.layout.home_page_debit_item, 195);
        sparseIntArray.put(R.layout.home_page_debit_item_nov, 196);
        sparseIntArray.put(R.layout.home_page_debit_rechargeable_nov, 197);
        sparseIntArray.put(R.layout.home_page_debits_multi_section, 198);
        sparseIntArray.put(R.layout.home_page_debits_product_section, 199);
        sparseIntArray.put(R.layout.home_page_debits_single_section, 200);
        sparseIntArray.put(R.layout.home_page_error_loading_item, 201);
        sparseIntArray.put(R.layout.home_page_family_product_section, 202);
        sparseIntArray.put(R.layout.home_page_freelance_product_section, 203);
        sparseIntArray.put(R.layout.home_page_gift_card_error_item, 204);
        sparseIntArray.put(R.layout.home_page_gift_card_init_item, 205);
        sparseIntArray.put(R.layout.home_page_giftcard_product_section, 206);
        sparseIntArray.put(R.layout.home_page_init_loading_item, 207);
        sparseIntArray.put(R.layout.home_page_insurance_section_view, 208);
        sparseIntArray.put(R.layout.home_page_insurances_collapsible_list, 209);
        sparseIntArray.put(R.layout.home_page_loan_proposal_item, 210);
        sparseIntArray.put(R.layout.home_page_loans_banner, 211);
        sparseIntArray.put(R.layout.home_page_loans_regular_item, 212);
        sparseIntArray.put(R.layout.home_page_management_error_item, 213);
        sparseIntArray.put(R.layout.home_page_management_init_item, 214);
        sparseIntArray.put(R.layout.home_page_money_plus_error_item, 215);
        sparseIntArray.put(R.layout.home_page_money_plus_init_item, 216);
        sparseIntArray.put(R.layout.home_page_money_pockets_product_section, 217);
        sparseIntArray.put(R.layout.home_page_multi_error_loading, 218);
        sparseIntArray.put(R.layout.home_page_my_gift_card_offer_row_item, 219);
        sparseIntArray.put(R.layout.home_page_pinukim_error_item, 220);
        sparseIntArray.put(R.layout.home_page_pinukim_init_item, 221);
        sparseIntArray.put(R.layout.home_page_points_error_item, 222);
        sparseIntArray.put(R.layout.home_page_points_init_item, 223);
        sparseIntArray.put(R.layout.home_page_product_error_loading, 224);
        sparseIntArray.put(R.layout.home_page_products_section, 225);
        sparseIntArray.put(R.layout.home_page_refund_error_item, 226);
        sparseIntArray.put(R.layout.home_page_refunds_init_item, 227);
        sparseIntArray.put(R.layout.home_page_savings_error_item, 228);
        sparseIntArray.put(R.layout.home_page_savings_init_item, 229);
        sparseIntArray.put(R.layout.home_page_savings_product_section, 230);
        sparseIntArray.put(R.layout.home_page_single_error_loading, 231);
        sparseIntArray.put(R.layout.insight_row, 232);
        sparseIntArray.put(R.layout.insights_fragment, 233);
        sparseIntArray.put(R.layout.insurance_agency, 234);
        sparseIntArray.put(R.layout.item_repaymet_deal, 235);
        sparseIntArray.put(R.layout.layout_budget_more_info, 236);
        sparseIntArray.put(R.layout.layout_manage_expense_limit, 237);
        sparseIntArray.put(R.layout.layout_registration_blocked, 238);
        sparseIntArray.put(R.layout.layout_repayment, 239);
        sparseIntArray.put(R.layout.loans_credit_law, 240);
        sparseIntArray.put(R.layout.loans_credit_law_bullet_text_value, 241);
        sparseIntArray.put(R.layout.loans_credit_law_item_main, 242);
        sparseIntArray.put(R.layout.loans_credit_law_item_title, 243);
        sparseIntArray.put(R.layout.loans_credit_law_item_white_horizontally_text_value, 244);
        sparseIntArray.put(R.layout.loans_credit_law_separation_line, 245);
        sparseIntArray.put(R.layout.loans_credit_law_split_item_main, 246);
        sparseIntArray.put(R.layout.loans_credit_law_split_item_title, 247);
        sparseIntArray.put(R.layout.loans_credit_law_white_item_main_text_value, 248);
        sparseIntArray.put(R.layout.login_popup, 249);
        sparseIntArray.put(R.layout.marketing_mailing_item, 250);
        sparseIntArray.put(R.layout.money_plus_agreement_single_row, 251);
        sparseIntArray.put(R.layout.money_plus_recommend_row, 252);
        sparseIntArray.put(R.layout.money_plus_single_row, 253);
        sparseIntArray.put(R.layout.money_plus_timeout_dialog, 254);
        sparseIntArray.put(R.layout.money_plus_web_fragment, 255);
        sparseIntArray.put(R.layout.money_pocket_item, 256);
        sparseIntArray.put(R.layout.multi_row_refunds, 257);
        sparseIntArray.put(R.layout.my_max_cards_item, 258);
        sparseIntArray.put(R.layout.my_max_header, 259);
        sparseIntArray.put(R.layout.new_generic_popup, 260);
        sparseIntArray.put(R.layout.new_gift_card_popup, 261);
        sparseIntArray.put(R.layout.new_strategy_fragment, 262);
        sparseIntArray.put(R.layout.new_version_pager_item, 263);
        sparseIntArray.put(R.layout.not_active_family_card_popup, 264);
        sparseIntArray.put(R.layout.p2p_cancel_action, 265);
        sparseIntArray.put(R.layout.perut_hiyuv_dispute, 266);
        sparseIntArray.put(R.layout.perut_hiyuvim_category_footer, 267);
        sparseIntArray.put(R.layout.perut_hiyuvim_category_items, 268);
        sparseIntArray.put(R.layout.perut_hiyuvim_custom_tag, 269);
        sparseIntArray.put(R.layout.perut_hiyuvim_graph_aria, 270);
        sparseIntArray.put(R.layout.perut_hiyuvim_header_item, 271);
        sparseIntArray.put(R.layout.perut_hiyuvim_sales_item, 272);
        sparseIntArray.put(R.layout.perut_hiyuvim_sales_zone, 273);
        sparseIntArray.put(R.layout.perut_hiyuvim_sort_and_export_area, 274);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment, 275);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment_approved, 276);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment_approved_again, 277);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment_list, 278);
        sparseIntArray.put(R.layout.perut_hiyuvim_split_payment_list_item, 279);
        sparseIntArray.put(R.layout.perut_hiyuvim_tag, 280);
        sparseIntArray.put(R.layout.peurt_hiyuv_details_new, 281);
        sparseIntArray.put(R.layout.popular_actions_item, 282);
        sparseIntArray.put(R.layout.popular_actions_view, 283);
        sparseIntArray.put(R.layout.privacy_layout, 284);
        sparseIntArray.put(R.layout.product_animated_footer_item, 285);
        sparseIntArray.put(R.layout.product_header_item, 286);
        sparseIntArray.put(R.layout.product_regular_item, 287);
        sparseIntArray.put(R.layout.profile_actions_add_to_wallet_item, 288);
        sparseIntArray.put(R.layout.profile_actions_new_action_item, 289);
        sparseIntArray.put(R.layout.profile_actions_promoted_item, 290);
        sparseIntArray.put(R.layout.profile_card_actions_main, 291);
        sparseIntArray.put(R.layout.profile_card_info_item_progress, 292);
        sparseIntArray.put(R.layout.profile_card_recover_password_otp, 293);
        sparseIntArray.put(R.layout.profile_card_selection_fragment, 294);
        sparseIntArray.put(R.layout.profile_gift_card_recharge, 295);
        sparseIntArray.put(R.layout.profile_recover_password_display, 296);
        sparseIntArray.put(R.layout.pwm_payments_details, 297);
        sparseIntArray.put(R.layout.recover_password_fail_popup, 298);
        sparseIntArray.put(R.layout.regular_cards_item, 299);
        sparseIntArray.put(R.layout.remove_checklist_popup, 300);
        sparseIntArray.put(R.layout.remove_travel_popup, 301);
        sparseIntArray.put(R.layout.row_abroad_carousel, 302);
        sparseIntArray.put(R.layout.row_city, 303);
        sparseIntArray.put(R.layout.row_external_service_register, 304);
        sparseIntArray.put(R.layout.row_external_service_remove, 305);
        sparseIntArray.put(R.layout.row_family_add_card_button, 306);
        sparseIntArray.put(R.layout.row_family_asterisk, 307);
        sparseIntArray.put(R.layout.row_family_card, 308);
        sparseIntArray.put(R.layout.row_freelancers, 309);
        sparseIntArray.put(R.layout.row_insurance, 310);
        sparseIntArray.put(R.layout.row_multi_selling_carusel, 311);
        sparseIntArray.put(R.layout.row_refunds, 312);
        sparseIntArray.put(R.layout.row_savings, 313);
        sparseIntArray.put(R.layout.row_selling_carusel_new, 314);
        sparseIntArray.put(R.layout.row_single_selling_carusel, 315);
        sparseIntArray.put(R.layout.row_street, 316);
        sparseIntArray.put(R.layout.row_upsell, 317);
        sparseIntArray.put(R.layout.scanovate_webview_fragment, 318);
        sparseIntArray.put(R.layout.second_stage_popup, 319);
        sparseIntArray.put(R.layout.section_login_start_mvp, 320);
        sparseIntArray.put(R.layout.spinner_item, 321);
        sparseIntArray.put(R.layout.spinner_preview_item, 322);
        sparseIntArray.put(R.layout.sub_categories_item, 323);
        sparseIntArray.put(R.layout.sub_categories_title, 324);
        sparseIntArray.put(R.layout.success_stage_popup, 325);
        sparseIntArray.put(R.layout.support_service_section, 326);
        sparseIntArray.put(R.layout.tagging_add_new_item, 327);
        sparseIntArray.put(R.layout.tagging_list_item, 328);
        sparseIntArray.put(R.layout.temp_collapsible_list_ktx, 329);
        sparseIntArray.put(R.layout.template_fragment, 330);
        sparseIntArray.put(R.layout.trasfer_digital, 331);
        sparseIntArray.put(R.layout.travel_benefit_item, 332);
        sparseIntArray.put(R.layout.travel_benefit_no_more_item, 333);
        sparseIntArray.put(R.layout.travel_benefits_section, 334);
        sparseIntArray.put(R.layout.travel_cheklist_indicator_section, 335);
        sparseIntArray.put(R.layout.travel_currency_pockets_carousel_section, 336);
        sparseIntArray.put(R.layout.travel_currency_pockets_section, 337);
        sparseIntArray.put(R.layout.travel_error_loading, 338);
        sparseIntArray.put(R.layout.travel_lobby_add_checklist_item, 339);
        sparseIntArray.put(R.layout.travel_lobby_add_expense_popup, 340);
        sparseIntArray.put(R.layout.travel_lobby_checklist_add_items_popup, 341);
        sparseIntArray.put(R.layout.travel_lobby_checklist_item, 342);
        sparseIntArray.put(R.layout.travel_lobby_checklist_options_item, 343);
        sparseIntArray.put(R.layout.travel_lobby_checklist_options_preview, 344);
        sparseIntArray.put(R.layout.travel_lobby_checklist_title_item, 345);
        sparseIntArray.put(R.layout.travel_lobby_coin_spinner_item, 346);
        sparseIntArray.put(R.layout.travel_lobby_coin_spinner_preview, 347);
        sparseIntArray.put(R.layout.travel_lobby_collapsible_agreement, 348);
        sparseIntArray.put(R.layout.travel_lobby_collapsible_error_loading, 349);
        sparseIntArray.put(R.layout.travel_lobby_expenses_group, 350);
        sparseIntArray.put(R.layout.travel_lobby_expenses_item, 351);
        sparseIntArray.put(R.layout.travel_lobby_expenses_title, 352);
        sparseIntArray.put(R.layout.travel_lobby_insurance_section_view, 353);
        sparseIntArray.put(R.layout.travel_lobby_main_fragment, 354);
        sparseIntArray.put(R.layout.travel_lobby_offers_section, 355);
        sparseIntArray.put(R.layout.travel_lobby_payment_type_spinner_item, 356);
        sparseIntArray.put(R.layout.traveling_header_section, 357);
        // 358 is the highest local id. It must match the capacity given above, and it stays inside
        // group 7 only while it is at most 400. A new layout can take 359: (359 - 1) / 50 = 7, so
        // its case goes in createBindingGroup7.
        sparseIntArray.put(R.layout.whatsapp_agreement_popup, 358);
    }

    /**
     * Handles local ids 1 to 50. For an id with a case, it returns the binding only when the tag
     * equals the expected string, and otherwise throws IllegalArgumentException. For any other id
     * it returns null. The comparison is "literal".equals(tag), so a tag that is not a String
     * fails the match instead of causing a ClassCastException. A null tag cannot arrive from
     * getDataBinder, which rejects it first.
     */
    private final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 1:
                // The expected tag is fixed for each case. Any other value, including the tag of a
                // different layout from this table, falls through to the throw below.
                if ("layout/abroad_currency_error_loading_0".equals(tag)) {
                    // Written with its full name because this class is not in the import list.
                    // Case 8 does the same.
                    return new com.raltevo.android.vhbuildertools.bindings.AbroadCurrencyErrorLoadingBindingImpl(bindingComponent, view);
                }
                // The message names the layout, not the binding class, and includes the tag that
                // was received, so a mismatch can be traced back to the layout file.
                throw new IllegalArgumentException(
                        "The tag for abroad_currency_error_loading is invalid. Received: " + tag);
            case 2:
                if ("layout/abroad_error_loading_0".equals(tag)) {
                    return new AbroadErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for abroad_error_loading is invalid. Received: " + tag);
            case 3:
                if ("layout/abroad_remove_travel_0".equals(tag)) {
                    return new AbroadRemoveTravelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for abroad_remove_travel is invalid. Received: " + tag);
            case 4:
                if ("layout/abroad_suggestions_carousel_0".equals(tag)) {
                    return new AbroadSuggestionsCarouselBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for abroad_suggestions_carousel is invalid. Received: " + tag);
            case 5:
                if ("layout/abroad_vacation_invitation_0".equals(tag)) {
                    return new AbroadVacationInvitationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for abroad_vacation_invitation is invalid. Received: " + tag);
            case 6:
                if ("layout/accept_marketing_mailing_fragment_0".equals(tag)) {
                    return new AcceptMarketingMailingFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for accept_marketing_mailing_fragment is invalid. Received: " + tag);
            case 7:
                if ("layout/activate_card_benefit_row_0".equals(tag)) {
                    return new ActivateCardBenefitRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activate_card_benefit_row is invalid. Received: " + tag);
            case 8:
                if ("layout/activate_card_info_row_0".equals(tag)) {
                    return new com.raltevo.android.vhbuildertools.bindings.ActivateCardInfoRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activate_card_info_row is invalid. Received: " + tag);
            case 9:
                if ("layout/activate_card_popup_0".equals(tag)) {
                    return new ActivateCardPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activate_card_popup is invalid. Received: " + tag);
            case 10:
                if ("layout/activate_card_success_fragment_0".equals(tag)) {
                    return new ActivateCardSuccessFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activate_card_success_fragment is invalid. Received: " + tag);
            case 11:
                if ("layout/adventures_section_0".equals(tag)) {
                    return new AdventuresSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adventures_section is invalid. Received: " + tag);
            case 12:
                if ("layout/all_cards_item_0".equals(tag)) {
                    return new AllCardsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for all_cards_item is invalid. Received: " + tag);
            case 13:
                if ("layout/all_my_max_cards_item_0".equals(tag)) {
                    // The binding class name here does not follow the layout name. The tag string
                    // and the error message follow the layout name, so search by layout name to
                    // find this case.
                    return new AllMyAppCardsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for all_my_max_cards_item is invalid. Received: " + tag);
            case 14:
                if ("layout/approve_notifications_popup_0".equals(tag)) {
                    return new ApproveNotificationsPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for approve_notifications_popup is invalid. Received: " + tag);
            case 15:
                if ("layout/before_travel_fragment_0".equals(tag)) {
                    return new BeforeTravelFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for before_travel_fragment is invalid. Received: " + tag);
            case 16:
                if ("layout/benefit_gc_user_popup_0".equals(tag)) {
                    return new BenefitGcUserPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for benefit_gc_user_popup is invalid. Received: " + tag);
            case 17:
                if ("layout/benefit_travel_popup_0".equals(tag)) {
                    return new BenefitTravelPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for benefit_travel_popup is invalid. Received: " + tag);
            case 18:
                if ("layout/budget_category_cell_0".equals(tag)) {
                    return new BudgetCategoryCellBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for budget_category_cell is invalid. Received: " + tag);
            case 19:
                if ("layout/budget_on_boarding_dialog_0".equals(tag)) {
                    return new BudgetOnBoardingDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for budget_on_boarding_dialog is invalid. Received: " + tag);
            case 20:
                if ("layout/car_lead_popup_0".equals(tag)) {
                    return new CarLeadPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for car_lead_popup is invalid. Received: " + tag);
            case 21:
                if ("layout/card_selector_item_0".equals(tag)) {
                    return new CardSelectorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_selector_item is invalid. Received: " + tag);
            case 22:
                if ("layout/card_selector_layout_0".equals(tag)) {
                    return new CardSelectorLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for card_selector_layout is invalid. Received: " + tag);
            case 23:
                if ("layout/categories_list_item_0".equals(tag)) {
                    return new CategoriesListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for categories_list_item is invalid. Received: " + tag);
            case 24:
                if ("layout/categories_list_view_0".equals(tag)) {
                    return new CategoriesListViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for categories_list_view is invalid. Received: " + tag);
            case 25:
                if ("layout/categories_section_view_0".equals(tag)) {
                    return new CategoriesSectionViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for categories_section_view is invalid. Received: " + tag);
            case 26:
                if ("layout/change_app_name_dialog_0".equals(tag)) {
                    return new ChangeAppNameDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for change_app_name_dialog is invalid. Received: " + tag);
            case 27:
                if ("layout/collapsible_agreement_0".equals(tag)) {
                    return new CollapsibleAgreementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsible_agreement is invalid. Received: " + tag);
            case 28:
                if ("layout/collapsible_error_loading_0".equals(tag)) {
                    return new CollapsibleErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for collapsible_error_loading is invalid. Received: " + tag);
            case 29:
                if ("layout/collapsible_list_0".equals(tag)) {
                    return new CollapsibleListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsible_list is invalid. Received: " + tag);
            case 30:
                if ("layout/collapsible_list_ktx_0".equals(tag)) {
                    return new CollapsibleListKtxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsible_list_ktx is invalid. Received: " + tag);
            case 31:
                if ("layout/collapsible_test_item_0".equals(tag)) {
                    return new CollapsibleTestItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsible_test_item is invalid. Received: " + tag);
            case 32:
                if ("layout/conversion_calculator_section_0".equals(tag)) {
                    return new ConversionCalculatorSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for conversion_calculator_section is invalid. Received: " + tag);
            case 33:
                if ("layout/counter_travel_section_0".equals(tag)) {
                    return new CounterTravelSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for counter_travel_section is invalid. Received: " + tag);
            case 34:
                if ("layout/credit_card_selector_item_medium_single_0".equals(tag)) {
                    return new CreditCardSelectorItemMediumSingleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_card_selector_item_medium_single is invalid. Received: " + tag);
            case 35:
                if ("layout/credit_cards_actions_fragment_0".equals(tag)) {
                    return new CreditCardsActionsFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_cards_actions_fragment is invalid. Received: " + tag);
            case 36:
                if ("layout/credit_law_layout_0".equals(tag)) {
                    return new CreditLawLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for credit_law_layout is invalid. Received: " + tag);
            case 37:
                if ("layout/credit_products_aggregated_regular_item_0".equals(tag)) {
                    return new CreditProductsAggregatedRegularItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_aggregated_regular_item is invalid. Received: " + tag);
            case 38:
                if ("layout/credit_products_aggregated_title_item_0".equals(tag)) {
                    return new CreditProductsAggregatedTitleItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_aggregated_title_item is invalid. Received: " + tag);
            case 39:
                if ("layout/credit_products_error_loading_0".equals(tag)) {
                    return new CreditProductsErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_error_loading is invalid. Received: " + tag);
            case 40:
                if ("layout/credit_products_proposal_animated_view_0".equals(tag)) {
                    return new CreditProductsProposalAnimatedViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_proposal_animated_view is invalid. Received: " + tag);
            case 41:
                if ("layout/credit_products_proposal_view_0".equals(tag)) {
                    return new CreditProductsProposalViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for credit_products_proposal_view is invalid. Received: " + tag);
            case 42:
                if ("layout/crypto_recommendation_row_0".equals(tag)) {
                    return new CryptoRecommendationRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for crypto_recommendation_row is invalid. Received: " + tag);
            case 43:
                if ("layout/crypto_row_0".equals(tag)) {
                    return new CryptoRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for crypto_row is invalid. Received: " + tag);
            case 44:
                if ("layout/currency_pocket_item_0".equals(tag)) {
                    return new CurrencyPocketItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for currency_pocket_item is invalid. Received: " + tag);
            case 45:
                if ("layout/dialog_external_service_status_0".equals(tag)) {
                    return new DialogExternalServiceStatusBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_external_service_status is invalid. Received: " + tag);
            case 46:
                if ("layout/dialog_failed_approve_0".equals(tag)) {
                    return new DialogFailedApproveBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_failed_approve is invalid. Received: " + tag);
            case 47:
                if ("layout/dialog_perut_hiyuvim_custom_tag_0".equals(tag)) {
                    return new DialogPerutHiyuvimCustomTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_perut_hiyuvim_custom_tag is invalid. Received: " + tag);
            case 48:
                if ("layout/digital_card_error_popup_0".equals(tag)) {
                    return new DigitalCardErrorPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for digital_card_error_popup is invalid. Received: " + tag);
            case 49:
                if ("layout/dispute_same_day_purchases_0".equals(tag)) {
                    return new DisputeSameDayPurchasesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for dispute_same_day_purchases is invalid. Received: " + tag);
            case 50:
                if ("layout/dispute_tip_0".equals(tag)) {
                    return new DisputeTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dispute_tip is invalid. Received: " + tag);
            // An id in this group's range with no case would yield null here rather than fail.
            // Every id from 1 to 50 has a case.
            default:
                return null;
        }
    }

    /**
     * Handles local ids 51 to 100. It has the same contract as createBindingGroup0: the binding
     * when the tag matches, IllegalArgumentException when it does not, and null for ids without a
     * case.
     */
    private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 51:
                if ("layout/dispute_tip_title_0".equals(tag)) {
                    return new DisputeTipTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dispute_tip_title is invalid. Received: " + tag);
            case 52:
                if ("layout/drawer_generic_popup_0".equals(tag)) {
                    return new DrawerGenericPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for drawer_generic_popup is invalid. Received: " + tag);
            case 53:
                if ("layout/eco_bill_join_panel_0".equals(tag)) {
                    return new EcoBillJoinPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for eco_bill_join_panel is invalid. Received: " + tag);
            case 54:
                if ("layout/eco_bill_or_panel_0".equals(tag)) {
                    return new EcoBillOrPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for eco_bill_or_panel is invalid. Received: " + tag);
            case 55:
                if ("layout/eco_bill_payment_method_bullet_0".equals(tag)) {
                    return new EcoBillPaymentMethodBulletBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for eco_bill_payment_method_bullet is invalid. Received: " + tag);
            case 56:
                if ("layout/eco_bill_payment_method_panel_0".equals(tag)) {
                    return new EcoBillPaymentMethodPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for eco_bill_payment_method_panel is invalid. Received: " + tag);
            case 57:
                if ("layout/eco_bill_popup_0".equals(tag)) {
                    return new EcoBillPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for eco_bill_popup is invalid. Received: " + tag);
            case 58:
                if ("layout/error_layout_0".equals(tag)) {
                    return new ErrorLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
            case 59:
                if ("layout/expenses_details_section_0".equals(tag)) {
                    return new ExpensesDetailsSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for expenses_details_section is invalid. Received: " + tag);
            case 60:
                if ("layout/export_pdf_excel_popup_new_style_0".equals(tag)) {
                    return new ExportPdfExcelPopupNewStyleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for export_pdf_excel_popup_new_style is invalid. Received: " + tag);
            case 61:
                if ("layout/family_card_popup_0".equals(tag)) {
                    return new FamilyCardPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for family_card_popup is invalid. Received: " + tag);
            case 62:
                if ("layout/fargment_login_identification_select_0".equals(tag)) {
                    return new FargmentLoginIdentificationSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fargment_login_identification_select is invalid. Received: " + tag);
            case 63:
                if ("layout/filter_choosing_popup_new_style_0".equals(tag)) {
                    return new FilterChoosingPopupNewStyleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for filter_choosing_popup_new_style is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_add_flight_0".equals(tag)) {
                    return new FragmentAddFlightBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_flight is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_aig_custom_pop_up_0".equals(tag)) {
                    // The binding class name does not follow the layout name. The tag and the
                    // message use the layout name.
                    return new FragmentInsuranceCustomPopUpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_aig_custom_pop_up is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_all_cards_pop_up_0".equals(tag)) {
                    return new FragmentAllCardsPopUpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_all_cards_pop_up is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_bampyard_payment_0".equals(tag)) {
                    return new FragmentBampyardPaymentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_bampyard_payment is invalid. Received: " + tag);
            case 68:
                if ("layout/fragment_benefit_register_promotion_0".equals(tag)) {
                    return new FragmentBenefitRegisterPromotionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_benefit_register_promotion is invalid. Received: " + tag);
            case 69:
                if ("layout/fragment_budget_categories_0".equals(tag)) {
                    return new FragmentBudgetCategoriesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_budget_categories is invalid. Received: " + tag);
            case 70:
                if ("layout/fragment_budget_empty_single_month_0".equals(tag)) {
                    return new FragmentBudgetEmptySingleMonthBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_budget_empty_single_month is invalid. Received: " + tag);
            case 71:
                if ("layout/fragment_budget_single_month_0".equals(tag)) {
                    return new FragmentBudgetSingleMonthBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_budget_single_month is invalid. Received: " + tag);
            case 72:
                if ("layout/fragment_car_lead_0".equals(tag)) {
                    return new FragmentCarLeadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_car_lead is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_clal_preliminary_registration_0".equals(tag)) {
                    // The binding class name does not follow the layout name. The tag and the
                    // message use the layout name.
                    return new FragmentInsurancePreliminaryRegistrationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_clal_preliminary_registration is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_crypto_section_view_0".equals(tag)) {
                    return new FragmentCryptoSectionViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_crypto_section_view is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_currency_popup_0".equals(tag)) {
                    return new FragmentCurrencyPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_currency_popup is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_digital_card_details_0".equals(tag)) {
                    return new FragmentDigitalCardDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_digital_card_details is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_digital_card_details_end_screen_0".equals(tag)) {
                    return new FragmentDigitalCardDetailsEndScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_digital_card_details_end_screen is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_digital_card_otp_0".equals(tag)) {
                    return new FragmentDigitalCardOtpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_digital_card_otp is invalid. Received: " + tag);
            case 79:
                if ("layout/fragment_eco_bill_choose_card_0".equals(tag)) {
                    return new FragmentEcoBillChooseCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_eco_bill_choose_card is invalid. Received: " + tag);
            case 80:
                if ("layout/fragment_eco_bill_join_0".equals(tag)) {
                    return new FragmentEcoBillJoinBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_eco_bill_join is invalid. Received: " + tag);
            case 81:
                if ("layout/fragment_eco_bill_payment_method_0".equals(tag)) {
                    return new FragmentEcoBillPaymentMethodBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_eco_bill_payment_method is invalid. Received: " + tag);
            case 82:
                if ("layout/fragment_eco_bill_personal_info_0".equals(tag)) {
                    return new FragmentEcoBillPersonalInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_eco_bill_personal_info is invalid. Received: " + tag);
            case 83:
                if ("layout/fragment_end_of_service_popup_0".equals(tag)) {
                    return new FragmentEndOfServicePopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_end_of_service_popup is invalid. Received: " + tag);
            case 84:
                if ("layout/fragment_external_services_0".equals(tag)) {
                    return new FragmentExternalServicesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_external_services is invalid. Received: " + tag);
            case 85:
                if ("layout/fragment_family_cards_0".equals(tag)) {
                    return new FragmentFamilyCardsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_family_cards is invalid. Received: " + tag);
            case 86:
                if ("layout/fragment_freelancers_fail_screen_0".equals(tag)) {
                    return new FragmentFreelancersFailScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_freelancers_fail_screen is invalid. Received: " + tag);
            case 87:
                if ("layout/fragment_freelancers_first_screen_0".equals(tag)) {
                    return new FragmentFreelancersFirstScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_freelancers_first_screen is invalid. Received: " + tag);
            case 88:
                if ("layout/fragment_freelancers_phase2_0".equals(tag)) {
                    return new FragmentFreelancersPhase2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_freelancers_phase2 is invalid. Received: " + tag);
            case 89:
                if ("layout/fragment_freelancers_success_screen_0".equals(tag)) {
                    return new FragmentFreelancersSuccessScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_freelancers_success_screen is invalid. Received: " + tag);
            case 90:
                if ("layout/fragment_gift_card_0".equals(tag)) {
                    return new FragmentGiftCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift_card is invalid. Received: " + tag);
            case 91:
                if ("layout/fragment_gift_card_failure_0".equals(tag)) {
                    return new FragmentGiftCardFailureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_gift_card_failure is invalid. Received: " + tag);
            case 92:
                if ("layout/fragment_gift_card_success_0".equals(tag)) {
                    return new FragmentGiftCardSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_gift_card_success is invalid. Received: " + tag);
            case 93:
                if ("layout/fragment_google_pay_cards_0".equals(tag)) {
                    return new FragmentGooglePayCardsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_cards is invalid. Received: " + tag);
            case 94:
                if ("layout/fragment_google_pay_fail_screen_0".equals(tag)) {
                    return new FragmentGooglePayFailScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_fail_screen is invalid. Received: " + tag);
            case 95:
                if ("layout/fragment_google_pay_info_0".equals(tag)) {
                    return new FragmentGooglePayInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_info is invalid. Received: " + tag);
            case 96:
                if ("layout/fragment_google_pay_success_popup_0".equals(tag)) {
                    return new FragmentGooglePaySuccessPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_success_popup is invalid. Received: " + tag);
            case 97:
                if ("layout/fragment_google_pay_success_screen_0".equals(tag)) {
                    return new FragmentGooglePaySuccessScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_google_pay_success_screen is invalid. Received: " + tag);
            case 98:
                if ("layout/fragment_hce_generic_popup_0".equals(tag)) {
                    return new FragmentHceGenericPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_hce_generic_popup is invalid. Received: " + tag);
            case 99:
                if ("layout/fragment_home_page_budget_combined_0".equals(tag)) {
                    return new FragmentHomePageBudgetCombinedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_budget_combined is invalid. Received: " + tag);
            case 100:
                if ("layout/fragment_home_page_budget_wave_0".equals(tag)) {
                    return new FragmentHomePageBudgetWaveBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_budget_wave is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Handles local ids 101 to 150, with the same tag contract as the other group methods.
     */
    private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 101:
                if ("layout/fragment_home_page_gift_card_mvp_0".equals(tag)) {
                    return new FragmentHomePageGiftCardMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_gift_card_mvp is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_home_page_guest_mvp_0".equals(tag)) {
                    return new FragmentHomePageGuestMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_guest_mvp is invalid. Received: " + tag);
            case 103:
                if ("layout/fragment_home_page_hce_mvp_0".equals(tag)) {
                    return new FragmentHomePageHceMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_hce_mvp is invalid. Received: " + tag);
            case 104:
                if ("layout/fragment_home_page_header_0".equals(tag)) {
                    return new FragmentHomePageHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_header is invalid. Received: " + tag);
            case 105:
                if ("layout/fragment_home_page_loans_mvp_0".equals(tag)) {
                    return new FragmentHomePageLoansMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_loans_mvp is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_home_page_management_mvp_0".equals(tag)) {
                    return new FragmentHomePageManagementMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_management_mvp is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_home_page_mobile_payments_mvp_0".equals(tag)) {
                    return new FragmentHomePageMobilePaymentsMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_mobile_payments_mvp is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_home_page_my_gift_card_offer_mvp_0".equals(tag)) {
                    return new FragmentHomePageMyGiftCardOfferMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_my_gift_card_offer_mvp is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_home_page_my_gift_registration_offer_mvp_0".equals(tag)) {
                    return new FragmentHomePageMyGiftRegistrationOfferMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_my_gift_registration_offer_mvp is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_home_page_new_header_0".equals(tag)) {
                    return new FragmentHomePageNewHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_new_header is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_home_page_perut_mvp_0".equals(tag)) {
                    return new FragmentHomePagePerutMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_perut_mvp is invalid. Received: " + tag);
            case 112:
                if ("layout/fragment_home_page_pinukim_mvp_0".equals(tag)) {
                    return new FragmentHomePagePinukimMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_pinukim_mvp is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_home_page_pinukim_points_0".equals(tag)) {
                    return new FragmentHomePagePinukimPointsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_pinukim_points is invalid. Received: " + tag);
            case 114:
                if ("layout/fragment_home_page_points_mvp_0".equals(tag)) {
                    return new FragmentHomePagePointsMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_points_mvp is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_home_page_quick_information_mvp_0".equals(tag)) {
                    return new FragmentHomePageQuickInformationMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_home_page_quick_information_mvp is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_insurance_section_0".equals(tag)) {
                    return new FragmentInsuranceSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_insurance_section is invalid. Received: " + tag);
            case 117:
                if ("layout/fragment_loan_lobby_0".equals(tag)) {
                    return new FragmentLoanLobbyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loan_lobby is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_location_auto_complete_0".equals(tag)) {
                    return new FragmentLocationAutoCompleteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_location_auto_complete is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_login_approve_notifications_0".equals(tag)) {
                    return new FragmentLoginApproveNotificationsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_approve_notifications is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_login_card_identification_0".equals(tag)) {
                    return new FragmentLoginCardIdentificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_card_identification is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_login_create_password_0".equals(tag)) {
                    return new FragmentLoginCreatePasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_create_password is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_login_exist_user_0".equals(tag)) {
                    return new FragmentLoginExistUserBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_exist_user is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_login_finish_0".equals(tag)) {
                    return new FragmentLoginFinishBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_finish is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_login_gift_card_0".equals(tag)) {
                    return new FragmentLoginGiftCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_gift_card is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_login_join_biometric_identification_0".equals(tag)) {
                    return new FragmentLoginJoinBiometricIdentificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_join_biometric_identification is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_login_otp_0".equals(tag)) {
                    return new FragmentLoginOtpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_otp is invalid. Received: " + tag);
            case 127:
                if ("layout/fragment_login_quick_info_0".equals(tag)) {
                    return new FragmentLoginQuickInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_quick_info is invalid. Received: " + tag);
            case 128:
                if ("layout/fragment_login_register_0".equals(tag)) {
                    return new FragmentLoginRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_register is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_login_scanovate_identification_0".equals(tag)) {
                    return new FragmentLoginScanovateIdentificationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_scanovate_identification is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_login_start_0".equals(tag)) {
                    return new FragmentLoginStartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_start is invalid. Received: " + tag);
            case 131:
                if ("layout/fragment_login_username_password_0".equals(tag)) {
                    return new FragmentLoginUsernamePasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_login_username_password is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_mailing_finished_0".equals(tag)) {
                    return new FragmentMailingFinishedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_mailing_finished is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_max_pay_card_popup_0".equals(tag)) {
                    // The binding class name does not follow the layout name. The tag and the
                    // message use the layout name.
                    return new FragmentAppPayCardPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_max_pay_card_popup is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_money_plus_section_0".equals(tag)) {
                    return new FragmentMoneyPlusSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_money_plus_section is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_money_plus_sso_popup_0".equals(tag)) {
                    return new FragmentMoneyPlusSsoPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_money_plus_sso_popup is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_my_savings_0".equals(tag)) {
                    return new FragmentMySavingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_savings is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_navigation_layout_0".equals(tag)) {
                    return new FragmentNavigationLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_navigation_layout is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_new_style_update_version_popup_0".equals(tag)) {
                    return new FragmentNewStyleUpdateVersionPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_new_style_update_version_popup is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_new_version_popup_0".equals(tag)) {
                    return new FragmentNewVersionPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_new_version_popup is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_pay_with_max_details_0".equals(tag)) {
                    // The binding class name does not follow the layout name. The tag and the
                    // message use the layout name.
                    return new FragmentPayWithAppDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_pay_with_max_details is invalid. Received: " + tag);
            case 141:
                if ("layout/fragment_personal_cube_section_0".equals(tag)) {
                    return new FragmentPersonalCubeSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_personal_cube_section is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_personetics_0".equals(tag)) {
                    return new FragmentPersoneticsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personetics is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_perut_hiyuvim_card_charge_fee_0".equals(tag)) {
                    return new FragmentPerutHiyuvimCardChargeFeeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_perut_hiyuvim_card_charge_fee is invalid. Received: " + tag);
            case 144:
                if ("layout/fragment_preliminary_registration_0".equals(tag)) {
                    return new FragmentPreliminaryRegistrationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_preliminary_registration is invalid. Received: " + tag);
            case 145:
                if ("layout/fragment_preliminary_registration_otp_0".equals(tag)) {
                    return new FragmentPreliminaryRegistrationOtpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_preliminary_registration_otp is invalid. Received: " + tag);
            case 146:
                if ("layout/fragment_preliminary_registration_second_step_0".equals(tag)) {
                    return new FragmentPreliminaryRegistrationSecondStepBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_preliminary_registration_second_step is invalid. Received: " + tag);
            case 147:
                if ("layout/fragment_profile_benefit_dialog_0".equals(tag)) {
                    return new FragmentProfileBenefitDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_profile_benefit_dialog is invalid. Received: " + tag);
            case 148:
                if ("layout/fragment_recite_camera_0".equals(tag)) {
                    return new FragmentReciteCameraBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recite_camera is invalid. Received: " + tag);
            case 149:
                if ("layout/fragment_refunds_0".equals(tag)) {
                    return new FragmentRefundsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refunds is invalid. Received: " + tag);
            case 150:
                if ("layout/fragment_secret_code_end_screen_0".equals(tag)) {
                    return new FragmentSecretCodeEndScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_secret_code_end_screen is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Handles local ids 151 to 200, with the same tag contract as the other group methods.
     */
    private final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 151:
                if ("layout/fragment_selling_carusel_new_section_view_0".equals(tag)) {
                    return new FragmentSellingCaruselNewSectionViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_selling_carusel_new_section_view is invalid. Received: " + tag);
            case 152:
                if ("layout/fragment_sellings_carusel_0".equals(tag)) {
                    return new FragmentSellingsCaruselBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_sellings_carusel is invalid. Received: " + tag);
            case 153:
                if ("layout/fragment_sender_pop_up_0".equals(tag)) {
                    return new FragmentSenderPopUpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_sender_pop_up is invalid. Received: " + tag);
            case 154:
                if ("layout/fragment_service_and_support_new_0".equals(tag)) {
                    return new FragmentServiceAndSupportNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_service_and_support_new is invalid. Received: " + tag);
            case 155:
                if ("layout/fragment_splash_retroactive_billing_0".equals(tag)) {
                    return new FragmentSplashRetroactiveBillingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_splash_retroactive_billing is invalid. Received: " + tag);
            case 156:
                if ("layout/fragment_transaction_result_0".equals(tag)) {
                    return new FragmentTransactionResultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_transaction_result is invalid. Received: " + tag);
            case 157:
                if ("layout/fragment_trasnaction_confitmation_0".equals(tag)) {
                    return new FragmentTrasnactionConfitmationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_trasnaction_confitmation is invalid. Received: " + tag);
            case 158:
                if ("layout/fragment_travel_external_sso_0".equals(tag)) {
                    return new FragmentTravelExternalSsoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_external_sso is invalid. Received: " + tag);
            case 159:
                if ("layout/fragment_travel_lobbi_banner_0".equals(tag)) {
                    return new FragmentTravelLobbiBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_lobbi_banner is invalid. Received: " + tag);
            case 160:
                if ("layout/fragment_travel_lobby_check_list_0".equals(tag)) {
                    return new FragmentTravelLobbyCheckListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_lobby_check_list is invalid. Received: " + tag);
            case 161:
                if ("layout/fragment_travel_lobby_expenses_0".equals(tag)) {
                    return new FragmentTravelLobbyExpensesBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_lobby_expenses is invalid. Received: " + tag);
            case 162:
                if ("layout/fragment_travel_lobby_summary_0".equals(tag)) {
                    return new FragmentTravelLobbySummaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_lobby_summary is invalid. Received: " + tag);
            case 163:
                if ("layout/fragment_travel_summary_category_page_0".equals(tag)) {
                    return new FragmentTravelSummaryCategoryPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_category_page is invalid. Received: " + tag);
            case 164:
                if ("layout/fragment_travel_summary_end_page_0".equals(tag)) {
                    return new FragmentTravelSummaryEndPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_end_page is invalid. Received: " + tag);
            case 165:
                if ("layout/fragment_travel_summary_error_screen_0".equals(tag)) {
                    return new FragmentTravelSummaryErrorScreenBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_error_screen is invalid. Received: " + tag);
            case 166:
                if ("layout/fragment_travel_summary_regular_page_0".equals(tag)) {
                    return new FragmentTravelSummaryRegularPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_regular_page is invalid. Received: " + tag);
            case 167:
                if ("layout/fragment_travel_summary_start_page_0".equals(tag)) {
                    return new FragmentTravelSummaryStartPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_travel_summary_start_page is invalid. Received: " + tag);
            case 168:
                if ("layout/fragment_unavailable_digital_0".equals(tag)) {
                    return new FragmentUnavailableDigitalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_unavailable_digital is invalid. Received: " + tag);
            case 169:
                if ("layout/fragment_whatsapp_agreement_0".equals(tag)) {
                    return new FragmentWhatsappAgreementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_whatsapp_agreement is invalid. Received: " + tag);
            case 170:
                if ("layout/freelancers_fragment_0".equals(tag)) {
                    return new FreelancersFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for freelancers_fragment is invalid. Received: " + tag);
            case 171:
                if ("layout/generic_popup_0".equals(tag)) {
                    return new GenericPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for generic_popup is invalid. Received: " + tag);
            case 172:
                if ("layout/generic_web_fragment_0".equals(tag)) {
                    return new GenericWebFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for generic_web_fragment is invalid. Received: " + tag);
            case 173:
                if ("layout/generic_webview_fragment_0".equals(tag)) {
                    return new GenericWebviewFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for generic_webview_fragment is invalid. Received: " + tag);
            case 174:
                if ("layout/gift_card_completed_popup_0".equals(tag)) {
                    return new GiftCardCompletedPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for gift_card_completed_popup is invalid. Received: " + tag);
            case 175:
                if ("layout/gift_card_generic_popup_0".equals(tag)) {
                    return new GiftCardGenericPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gift_card_generic_popup is invalid. Received: " + tag);
            case 176:
                if ("layout/global_popup_0".equals(tag)) {
                    return new GlobalPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for global_popup is invalid. Received: " + tag);
            case 177:
                if ("layout/google_pay_multi_card_item_0".equals(tag)) {
                    return new GooglePayMultiCardItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for google_pay_multi_card_item is invalid. Received: " + tag);
            case 178:
                if ("layout/google_pay_single_card_item_0".equals(tag)) {
                    return new GooglePaySingleCardItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for google_pay_single_card_item is invalid. Received: " + tag);
            case 179:
                if ("layout/highlight_item_0".equals(tag)) {
                    return new HighlightItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for highlight_item is invalid. Received: " + tag);
            case 180:
                if ("layout/highlights_list_title_0".equals(tag)) {
                    return new HighlightsListTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for highlights_list_title is invalid. Received: " + tag);
            case 181:
                if ("layout/hiyuv_details_info_row_0".equals(tag)) {
                    return new HiyuvDetailsInfoRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for hiyuv_details_info_row is invalid. Received: " + tag);
            case 182:
                if ("layout/hiyuv_details_panel_0".equals(tag)) {
                    return new HiyuvDetailsPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for hiyuv_details_panel is invalid. Received: " + tag);
            case 183:
                if ("layout/hiyuv_item_split_payment_0".equals(tag)) {
                    return new HiyuvItemSplitPaymentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for hiyuv_item_split_payment is invalid. Received: " + tag);
            case 184:
                if ("layout/home_page_collapsible_error_loading_0".equals(tag)) {
                    return new HomePageCollapsibleErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_collapsible_error_loading is invalid. Received: " + tag);
            case 185:
                if ("layout/home_page_collapsible_insurances_item_0".equals(tag)) {
                    return new HomePageCollapsibleInsurancesItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_collapsible_insurances_item is invalid. Received: " + tag);
            case 186:
                if ("layout/home_page_collapsible_list_0".equals(tag)) {
                    return new HomePageCollapsibleListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_collapsible_list is invalid. Received: " + tag);
            case 187:
                if ("layout/home_page_credit_products_view_0".equals(tag)) {
                    return new HomePageCreditProductsViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_credit_products_view is invalid. Received: " + tag);
            case 188:
                if ("layout/home_page_credits_product_section_0".equals(tag)) {
                    return new HomePageCreditsProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_credits_product_section is invalid. Received: " + tag);
            case 189:
                if ("layout/home_page_crypto_error_item_0".equals(tag)) {
                    return new HomePageCryptoErrorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_crypto_error_item is invalid. Received: " + tag);
            case 190:
                if ("layout/home_page_crypto_init_item_0".equals(tag)) {
                    return new HomePageCryptoInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_crypto_init_item is invalid. Received: " + tag);
            case 191:
                if ("layout/home_page_crypto_product_section_0".equals(tag)) {
                    return new HomePageCryptoProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_crypto_product_section is invalid. Received: " + tag);
            case 192:
                if ("layout/home_page_debit_footer_nov_0".equals(tag)) {
                    return new HomePageDebitFooterNovBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_footer_nov is invalid. Received: " + tag);
            case 193:
                if ("layout/home_page_debit_header_nov_0".equals(tag)) {
                    return new HomePageDebitHeaderNovBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_header_nov is invalid. Received: " + tag);
            case 194:
                if ("layout/home_page_debit_header_nov_my_max_0".equals(tag)) {
                    // The binding class name does not follow the layout name. The tag and the
                    // message use the layout name.
                    return new HomePageDebitHeaderNovMyAppBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_header_nov_my_max is invalid. Received: " + tag);
            case 195:
                if ("layout/home_page_debit_item_0".equals(tag)) {
                    return new HomePageDebitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for home_page_debit_item is invalid. Received: " + tag);
            case 196:
                if ("layout/home_page_debit_item_nov_0".equals(tag)) {
                    return new HomePageDebitItemNovBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_item_nov is invalid. Received: " + tag);
            case 197:
                if ("layout/home_page_debit_rechargeable_nov_0".equals(tag)) {
                    return new HomePageDebitRechargeableNovBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debit_rechargeable_nov is invalid. Received: " + tag);
            case 198:
                if ("layout/home_page_debits_multi_section_0".equals(tag)) {
                    return new HomePageDebitsMultiSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debits_multi_section is invalid. Received: " + tag);
            case 199:
                if ("layout/home_page_debits_product_section_0".equals(tag)) {
                    return new HomePageDebitsProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debits_product_section is invalid. Received: " + tag);
            case 200:
                if ("layout/home_page_debits_single_section_0".equals(tag)) {
                    return new HomePageDebitsSingleSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_debits_single_section is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Handles local ids 201 to 250, with the same tag contract as the other group methods.
     */
    private final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 201:
                if ("layout/home_page_error_loading_item_0".equals(tag)) {
                    return new HomePageErrorLoadingItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_error_loading_item is invalid. Received: " + tag);
            case 202:
                if ("layout/home_page_family_product_section_0".equals(tag)) {
                    return new HomePageFamilyProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_family_product_section is invalid. Received: " + tag);
            case 203:
                if ("layout/home_page_freelance_product_section_0".equals(tag)) {
                    return new HomePageFreelanceProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_freelance_product_section is invalid. Received: " + tag);
            case 204:
                if ("layout/home_page_gift_card_error_item_0".equals(tag)) {
                    return new HomePageGiftCardErrorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_gift_card_error_item is invalid. Received: " + tag);
            case 205:
                if ("layout/home_page_gift_card_init_item_0".equals(tag)) {
                    return new HomePageGiftCardInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_gift_card_init_item is invalid. Received: " + tag);
            case 206:
                if ("layout/home_page_giftcard_product_section_0".equals(tag)) {
                    return new HomePageGiftcardProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_giftcard_product_section is invalid. Received: " + tag);
            case 207:
                if ("layout/home_page_init_loading_item_0".equals(tag)) {
                    return new HomePageInitLoadingItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_init_loading_item is invalid. Received: " + tag);
            case 208:
                if ("layout/home_page_insurance_section_view_0".equals(tag)) {
                    return new HomePageInsuranceSectionViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_insurance_section_view is invalid. Received: " + tag);
            case 209:
                if ("layout/home_page_insurances_collapsible_list_0".equals(tag)) {
                    return new HomePageInsurancesCollapsibleListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_insurances_collapsible_list is invalid. Received: " + tag);
            case 210:
                if ("layout/home_page_loan_proposal_item_0".equals(tag)) {
                    return new HomePageLoanProposalItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_loan_proposal_item is invalid. Received: " + tag);
            case 211:
                if ("layout/home_page_loans_banner_0".equals(tag)) {
                    return new HomePageLoansBannerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for home_page_loans_banner is invalid. Received: " + tag);
            case 212:
                if ("layout/home_page_loans_regular_item_0".equals(tag)) {
                    return new HomePageLoansRegularItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_loans_regular_item is invalid. Received: " + tag);
            case 213:
                if ("layout/home_page_management_error_item_0".equals(tag)) {
                    return new HomePageManagementErrorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_management_error_item is invalid. Received: " + tag);
            case 214:
                if ("layout/home_page_management_init_item_0".equals(tag)) {
                    return new HomePageManagementInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_management_init_item is invalid. Received: " + tag);
            case 215:
                if ("layout/home_page_money_plus_error_item_0".equals(tag)) {
                    return new HomePageMoneyPlusErrorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_money_plus_error_item is invalid. Received: " + tag);
            case 216:
                if ("layout/home_page_money_plus_init_item_0".equals(tag)) {
                    return new HomePageMoneyPlusInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_money_plus_init_item is invalid. Received: " + tag);
            case 217:
                if ("layout/home_page_money_pockets_product_section_0".equals(tag)) {
                    return new HomePageMoneyPocketsProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_money_pockets_product_section is invalid. Received: " + tag);
            case 218:
                if ("layout/home_page_multi_error_loading_0".equals(tag)) {
                    return new HomePageMultiErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_multi_error_loading is invalid. Received: " + tag);
            case 219:
                if ("layout/home_page_my_gift_card_offer_row_item_0".equals(tag)) {
                    return new HomePageMyGiftCardOfferRowItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_my_gift_card_offer_row_item is invalid. Received: " + tag);
            case 220:
                if ("layout/home_page_pinukim_error_item_0".equals(tag)) {
                    return new HomePagePinukimErrorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_pinukim_error_item is invalid. Received: " + tag);
            case 221:
                if ("layout/home_page_pinukim_init_item_0".equals(tag)) {
                    return new HomePagePinukimInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_pinukim_init_item is invalid. Received: " + tag);
            case 222:
                if ("layout/home_page_points_error_item_0".equals(tag)) {
                    return new HomePagePointsErrorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_points_error_item is invalid. Received: " + tag);
            case 223:
                if ("layout/home_page_points_init_item_0".equals(tag)) {
                    return new HomePagePointsInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_points_init_item is invalid. Received: " + tag);
            case 224:
                if ("layout/home_page_product_error_loading_0".equals(tag)) {
                    return new HomePageProductErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_product_error_loading is invalid. Received: " + tag);
            case 225:
                if ("layout/home_page_products_section_0".equals(tag)) {
                    return new HomePageProductsSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_products_section is invalid. Received: " + tag);
            case 226:
                if ("layout/home_page_refund_error_item_0".equals(tag)) {
                    return new HomePageRefundErrorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_refund_error_item is invalid. Received: " + tag);
            case 227:
                if ("layout/home_page_refunds_init_item_0".equals(tag)) {
                    return new HomePageRefundsInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_refunds_init_item is invalid. Received: " + tag);
            case 228:
                if ("layout/home_page_savings_error_item_0".equals(tag)) {
                    return new HomePageSavingsErrorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_savings_error_item is invalid. Received: " + tag);
            case 229:
                if ("layout/home_page_savings_init_item_0".equals(tag)) {
                    return new HomePageSavingsInitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_savings_init_item is invalid. Received: " + tag);
            case 230:
                if ("layout/home_page_savings_product_section_0".equals(tag)) {
                    return new HomePageSavingsProductSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_savings_product_section is invalid. Received: " + tag);
            case 231:
                if ("layout/home_page_single_error_loading_0".equals(tag)) {
                    return new HomePageSingleErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for home_page_single_error_loading is invalid. Received: " + tag);
            case 232:
                if ("layout/insight_row_0".equals(tag)) {
                    return new InsightRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for insight_row is invalid. Received: " + tag);
            case 233:
                if ("layout/insights_fragment_0".equals(tag)) {
                    return new InsightsFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for insights_fragment is invalid. Received: " + tag);
            case 234:
                if ("layout/insurance_agency_0".equals(tag)) {
                    return new InsuranceAgencyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for insurance_agency is invalid. Received: " + tag);
            case 235:
                if ("layout/item_repaymet_deal_0".equals(tag)) {
                    return new ItemRepaymetDealBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_repaymet_deal is invalid. Received: " + tag);
            case 236:
                if ("layout/layout_budget_more_info_0".equals(tag)) {
                    return new LayoutBudgetMoreInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_budget_more_info is invalid. Received: " + tag);
            case 237:
                if ("layout/layout_manage_expense_limit_0".equals(tag)) {
                    return new LayoutManageExpenseLimitBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_manage_expense_limit is invalid. Received: " + tag);
            case 238:
                if ("layout/layout_registration_blocked_0".equals(tag)) {
                    return new LayoutRegistrationBlockedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_registration_blocked is invalid. Received: " + tag);
            case 239:
                if ("layout/layout_repayment_0".equals(tag)) {
                    return new LayoutRepaymentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_repayment is invalid. Received: " + tag);
            case 240:
                if ("layout/loans_credit_law_0".equals(tag)) {
                    return new LoansCreditLawBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loans_credit_law is invalid. Received: " + tag);
            case 241:
                if ("layout/loans_credit_law_bullet_text_value_0".equals(tag)) {
                    return new LoansCreditLawBulletTextValueBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_bullet_text_value is invalid. Received: " + tag);
            case 242:
                if ("layout/loans_credit_law_item_main_0".equals(tag)) {
                    return new LoansCreditLawItemMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_item_main is invalid. Received: " + tag);
            case 243:
                if ("layout/loans_credit_law_item_title_0".equals(tag)) {
                    return new LoansCreditLawItemTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_item_title is invalid. Received: " + tag);
            case 244:
                if ("layout/loans_credit_law_item_white_horizontally_text_value_0".equals(tag)) {
                    return new LoansCreditLawItemWhiteHorizontallyTextValueBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_item_white_horizontally_text_value is invalid. Received: " + tag);
            case 245:
                if ("layout/loans_credit_law_separation_line_0".equals(tag)) {
                    return new LoansCreditLawSeparationLineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_separation_line is invalid. Received: " + tag);
            case 246:
                if ("layout/loans_credit_law_split_item_main_0".equals(tag)) {
                    return new LoansCreditLawSplitItemMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_split_item_main is invalid. Received: " + tag);
            case 247:
                if ("layout/loans_credit_law_split_item_title_0".equals(tag)) {
                    return new LoansCreditLawSplitItemTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_split_item_title is invalid. Received: " + tag);
            case 248:
                if ("layout/loans_credit_law_white_item_main_text_value_0".equals(tag)) {
                    return new LoansCreditLawWhiteItemMainTextValueBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for loans_credit_law_white_item_main_text_value is invalid. Received: " + tag);
            case 249:
                if ("layout/login_popup_0".equals(tag)) {
                    return new LoginPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_popup is invalid. Received: " + tag);
            case 250:
                if ("layout/marketing_mailing_item_0".equals(tag)) {
                    return new MarketingMailingItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for marketing_mailing_item is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Handles local ids 251 to 300, with the same tag contract as the other group methods.
     */
    private final ViewDataBinding createBindingGroup5(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 251:
                if ("layout/money_plus_agreement_single_row_0".equals(tag)) {
                    return new MoneyPlusAgreementSingleRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for money_plus_agreement_single_row is invalid. Received: " + tag);
            case 252:
                if ("layout/money_plus_recommend_row_0".equals(tag)) {
                    return new MoneyPlusRecommendRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for money_plus_recommend_row is invalid. Received: " + tag);
            case 253:
                if ("layout/money_plus_single_row_0".equals(tag)) {
                    return new MoneyPlusSingleRowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for money_plus_single_row is invalid. Received: " + tag);
            case 254:
                if ("layout/money_plus_timeout_dialog_0".equals(tag)) {
                    return new MoneyPlusTimeoutDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for money_plus_timeout_dialog is invalid. Received: " + tag);
            case 255:
                if ("layout/money_plus_web_fragment_0".equals(tag)) {
                    return new MoneyPlusWebFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for money_plus_web_fragment is invalid. Received: " + tag);
            case 256:
                if ("layout/money_pocket_item_0".equals(tag)) {
                    return new MoneyPocketItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for money_pocket_item is invalid. Received: " + tag);
            case 257:
                if ("layout/multi_row_refunds_0".equals(tag)) {
                    return new MultiRowRefundsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for multi_row_refunds is invalid. Received: " + tag);
            case 258:
                if ("layout/my_max_cards_item_0".equals(tag)) {
                    // The binding class name does not follow the layout name. The tag and the
                    // message use the layout name.
                    return new MyAppCardsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_max_cards_item is invalid. Received: " + tag);
            case 259:
                if ("layout/my_max_header_0".equals(tag)) {
                    // The binding class name does not follow the layout name. The tag and the
                    // message use the layout name.
                    return new MyAppHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_max_header is invalid. Received: " + tag);
            case 260:
                if ("layout/new_generic_popup_0".equals(tag)) {
                    return new NewGenericPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_generic_popup is invalid. Received: " + tag);
            case 261:
                if ("layout/new_gift_card_popup_0".equals(tag)) {
                    return new NewGiftCardPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_gift_card_popup is invalid. Received: " + tag);
            case 262:
                if ("layout/new_strategy_fragment_0".equals(tag)) {
                    return new NewStrategyFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_strategy_fragment is invalid. Received: " + tag);
            case 263:
                if ("layout/new_version_pager_item_0".equals(tag)) {
                    return new NewVersionPagerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_version_pager_item is invalid. Received: " + tag);
            case 264:
                if ("layout/not_active_family_card_popup_0".equals(tag)) {
                    return new NotActiveFamilyCardPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for not_active_family_card_popup is invalid. Received: " + tag);
            case 265:
                if ("layout/p2p_cancel_action_0".equals(tag)) {
                    return new P2pCancelActionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for p2p_cancel_action is invalid. Received: " + tag);
            case 266:
                if ("layout/perut_hiyuv_dispute_0".equals(tag)) {
                    return new PerutHiyuvDisputeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuv_dispute is invalid. Received: " + tag);
            case 267:
                if ("layout/perut_hiyuvim_category_footer_0".equals(tag)) {
                    return new PerutHiyuvimCategoryFooterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_category_footer is invalid. Received: " + tag);
            case 268:
                if ("layout/perut_hiyuvim_category_items_0".equals(tag)) {
                    return new PerutHiyuvimCategoryItemsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_category_items is invalid. Received: " + tag);
            case 269:
                if ("layout/perut_hiyuvim_custom_tag_0".equals(tag)) {
                    return new PerutHiyuvimCustomTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_custom_tag is invalid. Received: " + tag);
            case 270:
                if ("layout/perut_hiyuvim_graph_aria_0".equals(tag)) {
                    return new PerutHiyuvimGraphAriaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuvim_graph_aria is invalid. Received: " + tag);
            case 271:
                if ("layout/perut_hiyuvim_header_item_0".equals(tag)) {
                    return new PerutHiyuvimHeaderItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_header_item is invalid. Received: " + tag);
            case 272:
                if ("layout/perut_hiyuvim_sales_item_0".equals(tag)) {
                    return new PerutHiyuvimSalesItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuvim_sales_item is invalid. Received: " + tag);
            case 273:
                if ("layout/perut_hiyuvim_sales_zone_0".equals(tag)) {
                    return new PerutHiyuvimSalesZoneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuvim_sales_zone is invalid. Received: " + tag);
            case 274:
                if ("layout/perut_hiyuvim_sort_and_export_area_0".equals(tag)) {
                    return new PerutHiyuvimSortAndExportAreaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_sort_and_export_area is invalid. Received: " + tag);
            case 275:
                if ("layout/perut_hiyuvim_split_payment_0".equals(tag)) {
                    return new PerutHiyuvimSplitPaymentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment is invalid. Received: " + tag);
            case 276:
                if ("layout/perut_hiyuvim_split_payment_approved_0".equals(tag)) {
                    return new PerutHiyuvimSplitPaymentApprovedBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment_approved is invalid. Received: " + tag);
            case 277:
                if ("layout/perut_hiyuvim_split_payment_approved_again_0".equals(tag)) {
                    return new PerutHiyuvimSplitPaymentApprovedAgainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment_approved_again is invalid. Received: " + tag);
            case 278:
                if ("layout/perut_hiyuvim_split_payment_list_0".equals(tag)) {
                    return new PerutHiyuvimSplitPaymentListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment_list is invalid. Received: " + tag);
            case 279:
                if ("layout/perut_hiyuvim_split_payment_list_item_0".equals(tag)) {
                    return new PerutHiyuvimSplitPaymentListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for perut_hiyuvim_split_payment_list_item is invalid. Received: " + tag);
            case 280:
                if ("layout/perut_hiyuvim_tag_0".equals(tag)) {
                    return new PerutHiyuvimTagBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for perut_hiyuvim_tag is invalid. Received: " + tag);
            case 281:
                if ("layout/peurt_hiyuv_details_new_0".equals(tag)) {
                    return new PeurtHiyuvDetailsNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for peurt_hiyuv_details_new is invalid. Received: " + tag);
            case 282:
                if ("layout/popular_actions_item_0".equals(tag)) {
                    return new PopularActionsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popular_actions_item is invalid. Received: " + tag);
            case 283:
                if ("layout/popular_actions_view_0".equals(tag)) {
                    return new PopularActionsViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for popular_actions_view is invalid. Received: " + tag);
            case 284:
                if ("layout/privacy_layout_0".equals(tag)) {
                    return new PrivacyLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for privacy_layout is invalid. Received: " + tag);
            case 285:
                if ("layout/product_animated_footer_item_0".equals(tag)) {
                    return new ProductAnimatedFooterItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for product_animated_footer_item is invalid. Received: " + tag);
            case 286:
                if ("layout/product_header_item_0".equals(tag)) {
                    return new ProductHeaderItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_header_item is invalid. Received: " + tag);
            case 287:
                if ("layout/product_regular_item_0".equals(tag)) {
                    return new ProductRegularItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for product_regular_item is invalid. Received: " + tag);
            case 288:
                if ("layout/profile_actions_add_to_wallet_item_0".equals(tag)) {
                    return new ProfileActionsAddToWalletItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_actions_add_to_wallet_item is invalid. Received: " + tag);
            case 289:
                if ("layout/profile_actions_new_action_item_0".equals(tag)) {
                    return new ProfileActionsNewActionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_actions_new_action_item is invalid. Received: " + tag);
            case 290:
                if ("layout/profile_actions_promoted_item_0".equals(tag)) {
                    return new ProfileActionsPromotedItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_actions_promoted_item is invalid. Received: " + tag);
            case 291:
                if ("layout/profile_card_actions_main_0".equals(tag)) {
                    return new ProfileCardActionsMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_card_actions_main is invalid. Received: " + tag);
            case 292:
                if ("layout/profile_card_info_item_progress_0".equals(tag)) {
                    return new ProfileCardInfoItemProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_card_info_item_progress is invalid. Received: " + tag);
            case 293:
                if ("layout/profile_card_recover_password_otp_0".equals(tag)) {
                    return new ProfileCardRecoverPasswordOtpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_card_recover_password_otp is invalid. Received: " + tag);
            case 294:
                if ("layout/profile_card_selection_fragment_0".equals(tag)) {
                    return new ProfileCardSelectionFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_card_selection_fragment is invalid. Received: " + tag);
            case 295:
                if ("layout/profile_gift_card_recharge_0".equals(tag)) {
                    return new ProfileGiftCardRechargeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_gift_card_recharge is invalid. Received: " + tag);
            case 296:
                if ("layout/profile_recover_password_display_0".equals(tag)) {
                    return new ProfileRecoverPasswordDisplayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for profile_recover_password_display is invalid. Received: " + tag);
            case 297:
                if ("layout/pwm_payments_details_0".equals(tag)) {
                    return new PwmPaymentsDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pwm_payments_details is invalid. Received: " + tag);
            case 298:
                if ("layout/recover_password_fail_popup_0".equals(tag)) {
                    return new RecoverPasswordFailPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for recover_password_fail_popup is invalid. Received: " + tag);
            case 299:
                if ("layout/regular_cards_item_0".equals(tag)) {
                    return new RegularCardsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for regular_cards_item is invalid. Received: " + tag);
            case 300:
                if ("layout/remove_checklist_popup_0".equals(tag)) {
                    return new RemoveChecklistPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for remove_checklist_popup is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Handles local ids 301 to 350, with the same tag contract as the other group methods.
     */
    private final ViewDataBinding createBindingGroup6(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 301:
                if ("layout/remove_travel_popup_0".equals(tag)) {
                    return new RemoveTravelPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for remove_travel_popup is invalid. Received: " + tag);
            case 302:
                if ("layout/row_abroad_carousel_0".equals(tag)) {
                    return new RowAbroadCarouselBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_abroad_carousel is invalid. Received: " + tag);
            case 303:
                if ("layout/row_city_0".equals(tag)) {
                    return new RowCityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_city is invalid. Received: " + tag);
            case 304:
                if ("layout/row_external_service_register_0".equals(tag)) {
                    return new RowExternalServiceRegisterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_external_service_register is invalid. Received: " + tag);
            case 305:
                if ("layout/row_external_service_remove_0".equals(tag)) {
                    return new RowExternalServiceRemoveBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_external_service_remove is invalid. Received: " + tag);
            case 306:
                if ("layout/row_family_add_card_button_0".equals(tag)) {
                    return new RowFamilyAddCardButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_family_add_card_button is invalid. Received: " + tag);
            case 307:
                if ("layout/row_family_asterisk_0".equals(tag)) {
                    return new RowFamilyAsteriskBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_family_asterisk is invalid. Received: " + tag);
            case 308:
                if ("layout/row_family_card_0".equals(tag)) {
                    return new RowFamilyCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_family_card is invalid. Received: " + tag);
            case 309:
                if ("layout/row_freelancers_0".equals(tag)) {
                    return new RowFreelancersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_freelancers is invalid. Received: " + tag);
            case 310:
                if ("layout/row_insurance_0".equals(tag)) {
                    return new RowInsuranceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_insurance is invalid. Received: " + tag);
            case 311:
                if ("layout/row_multi_selling_carusel_0".equals(tag)) {
                    return new RowMultiSellingCaruselBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_multi_selling_carusel is invalid. Received: " + tag);
            case 312:
                if ("layout/row_refunds_0".equals(tag)) {
                    return new RowRefundsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_refunds is invalid. Received: " + tag);
            case 313:
                if ("layout/row_savings_0".equals(tag)) {
                    return new RowSavingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_savings is invalid. Received: " + tag);
            case 314:
                if ("layout/row_selling_carusel_new_0".equals(tag)) {
                    return new RowSellingCaruselNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_selling_carusel_new is invalid. Received: " + tag);
            case 315:
                if ("layout/row_single_selling_carusel_0".equals(tag)) {
                    return new RowSingleSellingCaruselBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for row_single_selling_carusel is invalid. Received: " + tag);
            case 316:
                if ("layout/row_street_0".equals(tag)) {
                    return new RowStreetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_street is invalid. Received: " + tag);
            case 317:
                if ("layout/row_upsell_0".equals(tag)) {
                    return new RowUpsellBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_upsell is invalid. Received: " + tag);
            case 318:
                if ("layout/scanovate_webview_fragment_0".equals(tag)) {
                    return new ScanovateWebviewFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for scanovate_webview_fragment is invalid. Received: " + tag);
            case 319:
                if ("layout/second_stage_popup_0".equals(tag)) {
                    return new SecondStagePopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for second_stage_popup is invalid. Received: " + tag);
            case 320:
                if ("layout/section_login_start_mvp_0".equals(tag)) {
                    return new SectionLoginStartMvpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for section_login_start_mvp is invalid. Received: " + tag);
            case 321:
                if ("layout/spinner_item_0".equals(tag)) {
                    return new SpinnerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for spinner_item is invalid. Received: " + tag);
            case 322:
                if ("layout/spinner_preview_item_0".equals(tag)) {
                    return new SpinnerPreviewItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for spinner_preview_item is invalid. Received: " + tag);
            case 323:
                if ("layout/sub_categories_item_0".equals(tag)) {
                    return new SubCategoriesItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sub_categories_item is invalid. Received: " + tag);
            case 324:
                if ("layout/sub_categories_title_0".equals(tag)) {
                    return new SubCategoriesTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sub_categories_title is invalid. Received: " + tag);
            case 325:
                if ("layout/success_stage_popup_0".equals(tag)) {
                    return new SuccessStagePopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for success_stage_popup is invalid. Received: " + tag);
            case 326:
                if ("layout/support_service_section_0".equals(tag)) {
                    return new SupportServiceSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for support_service_section is invalid. Received: " + tag);
            case 327:
                if ("layout/tagging_add_new_item_0".equals(tag)) {
                    return new TaggingAddNewItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tagging_add_new_item is invalid. Received: " + tag);
            case 328:
                if ("layout/tagging_list_item_0".equals(tag)) {
                    return new TaggingListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tagging_list_item is invalid. Received: " + tag);
            case 329:
                if ("layout/temp_collapsible_list_ktx_0".equals(tag)) {
                    return new TempCollapsibleListKtxBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for temp_collapsible_list_ktx is invalid. Received: " + tag);
            case 330:
                if ("layout/template_fragment_0".equals(tag)) {
                    return new TemplateFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for template_fragment is invalid. Received: " + tag);
            case 331:
                if ("layout/trasfer_digital_0".equals(tag)) {
                    return new TrasferDigitalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trasfer_digital is invalid. Received: " + tag);
            case 332:
                if ("layout/travel_benefit_item_0".equals(tag)) {
                    return new TravelBenefitItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for travel_benefit_item is invalid. Received: " + tag);
            case 333:
                if ("layout/travel_benefit_no_more_item_0".equals(tag)) {
                    return new TravelBenefitNoMoreItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_benefit_no_more_item is invalid. Received: " + tag);
            case 334:
                if ("layout/travel_benefits_section_0".equals(tag)) {
                    return new TravelBenefitsSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for travel_benefits_section is invalid. Received: " + tag);
            case 335:
                if ("layout/travel_cheklist_indicator_section_0".equals(tag)) {
                    return new TravelCheklistIndicatorSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_cheklist_indicator_section is invalid. Received: " + tag);
            case 336:
                if ("layout/travel_currency_pockets_carousel_section_0".equals(tag)) {
                    return new TravelCurrencyPocketsCarouselSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_currency_pockets_carousel_section is invalid. Received: " + tag);
            case 337:
                if ("layout/travel_currency_pockets_section_0".equals(tag)) {
                    return new TravelCurrencyPocketsSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_currency_pockets_section is invalid. Received: " + tag);
            case 338:
                if ("layout/travel_error_loading_0".equals(tag)) {
                    return new TravelErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for travel_error_loading is invalid. Received: " + tag);
            case 339:
                if ("layout/travel_lobby_add_checklist_item_0".equals(tag)) {
                    return new TravelLobbyAddChecklistItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_add_checklist_item is invalid. Received: " + tag);
            case 340:
                if ("layout/travel_lobby_add_expense_popup_0".equals(tag)) {
                    return new TravelLobbyAddExpensePopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_add_expense_popup is invalid. Received: " + tag);
            case 341:
                if ("layout/travel_lobby_checklist_add_items_popup_0".equals(tag)) {
                    return new TravelLobbyChecklistAddItemsPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_add_items_popup is invalid. Received: " + tag);
            case 342:
                if ("layout/travel_lobby_checklist_item_0".equals(tag)) {
                    return new TravelLobbyChecklistItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_item is invalid. Received: " + tag);
            case 343:
                if ("layout/travel_lobby_checklist_options_item_0".equals(tag)) {
                    return new TravelLobbyChecklistOptionsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_options_item is invalid. Received: " + tag);
            case 344:
                if ("layout/travel_lobby_checklist_options_preview_0".equals(tag)) {
                    return new TravelLobbyChecklistOptionsPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_options_preview is invalid. Received: " + tag);
            case 345:
                if ("layout/travel_lobby_checklist_title_item_0".equals(tag)) {
                    return new TravelLobbyChecklistTitleItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_checklist_title_item is invalid. Received: " + tag);
            case 346:
                if ("layout/travel_lobby_coin_spinner_item_0".equals(tag)) {
                    return new TravelLobbyCoinSpinnerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_coin_spinner_item is invalid. Received: " + tag);
            case 347:
                if ("layout/travel_lobby_coin_spinner_preview_0".equals(tag)) {
                    return new TravelLobbyCoinSpinnerPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_coin_spinner_preview is invalid. Received: " + tag);
            case 348:
                if ("layout/travel_lobby_collapsible_agreement_0".equals(tag)) {
                    return new TravelLobbyCollapsibleAgreementBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_collapsible_agreement is invalid. Received: " + tag);
            case 349:
                if ("layout/travel_lobby_collapsible_error_loading_0".equals(tag)) {
                    return new TravelLobbyCollapsibleErrorLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_collapsible_error_loading is invalid. Received: " + tag);
            case 350:
                if ("layout/travel_lobby_expenses_group_0".equals(tag)) {
                    return new TravelLobbyExpensesGroupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_expenses_group is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Handles local ids 351 to 400, though cases exist only up to 358. Ids 359 to 400 reach this
     * method and return null until a case is added.
     */
    private final ViewDataBinding createBindingGroup7(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 351:
                if ("layout/travel_lobby_expenses_item_0".equals(tag)) {
                    return new TravelLobbyExpensesItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_expenses_item is invalid. Received: " + tag);
            case 352:
                if ("layout/travel_lobby_expenses_title_0".equals(tag)) {
                    return new TravelLobbyExpensesTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_expenses_title is invalid. Received: " + tag);
            case 353:
                if ("layout/travel_lobby_insurance_section_view_0".equals(tag)) {
                    return new TravelLobbyInsuranceSectionViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_insurance_section_view is invalid. Received: " + tag);
            case 354:
                if ("layout/travel_lobby_main_fragment_0".equals(tag)) {
                    return new TravelLobbyMainFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_main_fragment is invalid. Received: " + tag);
            case 355:
                if ("layout/travel_lobby_offers_section_0".equals(tag)) {
                    return new TravelLobbyOffersSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_offers_section is invalid. Received: " + tag);
            case 356:
                if ("layout/travel_lobby_payment_type_spinner_item_0".equals(tag)) {
                    return new TravelLobbyPaymentTypeSpinnerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for travel_lobby_payment_type_spinner_item is invalid. Received: " + tag);
            case 357:
                if ("layout/traveling_header_section_0".equals(tag)) {
                    return new TravelingHeaderSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for traveling_header_section is invalid. Received: " + tag);
            case 358:
                if ("layout/whatsapp_agreement_popup_0".equals(tag)) {
                    return new WhatsappAgreementPopupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(
                        "The tag for whatsapp_agreement_popup is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Returns the other mappers to consult as well as this one. A new list is built on every call,
     * so a caller that changes it does not affect later calls.
     */
    @Override // com.raltevo.android.vhbuildertools.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single add below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Needs the full name because its simple name is the same as this class's own name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not in the
     * lookup, or when the local id falls outside every group. It throws RuntimeException when the
     * view has no tag, and IllegalArgumentException when the tag is not the one the layout's case
     * expects. The view is only dereferenced once the layout is known to be mapped.
     */
    @Override // com.raltevo.android.vhbuildertools.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 means the key was never put, since every local id stored is 1 or more.
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be mapped. An untagged view for a
            // layout that is not handled here therefore gets null rather than an exception.
            Object tag = view.getTag();
            // A missing tag fails with a plain RuntimeException, not IllegalArgumentException, so
            // a caller that catches only the latter will not catch this case.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each group method handles a block of 50 local layout ids.
            switch ((localizedLayoutId - 1) / 50) {
                // Worked numbers for the switch below: local id 50 gives (50 - 1) / 50 = 0, so
                // group 0; 51 gives 50 / 50 = 1, so group 1; 358 gives 357 / 50 = 7, so group 7.
                // Subtracting 1 first keeps each multiple of 50 in the lower group, and the case
                // lists in the group methods follow that split. If a case moves across a 50
                // boundary without moving to the matching group method, that layout quietly gets
                // null.
                case 0:
                    return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
                case 1:
                    return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
                case 2:
                    return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
                case 3:
                    return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
                case 4:
                    return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
                case 5:
                    return createBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
                case 6:
                    return createBindingGroup6(bindingComponent, view, localizedLayoutId, tag);
                case 7:
                    return createBindingGroup7(bindingComponent, view, localizedLayoutId, tag);
                // Reached only for local ids above 400. With 358 entries, nothing reaches it at
                // present. A layout numbered 401 or higher needs a new group method and a new case
                // here, or it gets null.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Multi-view overload. It never builds a binding: every path either returns null or throws. It
     * returns null when views is null or empty, when the layout is not mapped, or when the first
     * view carries a tag. It throws only for a mapped layout whose first view has no tag. Only
     * views[0] is inspected.
     */
    @Override // com.raltevo.android.vhbuildertools.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks come before views[0] is read, so an empty array returns null
        // instead of throwing ArrayIndexOutOfBoundsException. The lookup test also runs before any
        // view is touched, so an unmapped layout never throws here. A null element at index 0
        // would still throw NullPointerException on the next line.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
