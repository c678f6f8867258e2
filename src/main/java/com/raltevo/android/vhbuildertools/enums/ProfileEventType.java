package com.raltevo.android.vhbuildertools.enums;

/** The screen or event a push, deep link or menu tap asked for; read once the target screen opens. */
public enum ProfileEventType {
    Non, fromPushOrSso, homePageNotif, Benefits, PersonalMessages, ProfileFastInfo, ProfileTouch, BudgetSetting, MyCardsProfile, ProfileOurServices, ProfileUNotification, ProfileUserDetails, ProfileReplaceUser, ProfileAccessibility, ProfileCheckBillMailRegistration, ProfileUCards, ExternalServices, Hce, CustomerService, PerutHiyuvim, P2PMain, P2PAddContact, P2PSpecificContact, P2PAskAction, LoansContactMe, LoansFixChargeCancle, LoansFixChargeContinue, LoansWizerd1, QuickInformation, Loans
}
